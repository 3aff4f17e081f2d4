/*
 * Lists a team's consumption records page by page, with pull-to-refresh and load-more. initData
 * and the refresh, load-more and retry listeners each ask TeamConsumePresenter for one page of
 * pageSize rows. The presenter answers through showTeamConsumeInfo or showError. Shared fields
 * pageIndex, isLoadMore and isFirst tell each answer whether to replace or extend the list and
 * whether to drive the full-screen state view.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamConsume;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.databean.MemberConsumeInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.adapter.TeamConsumeAdapter;

import java.util.List;

/**
 * describe：团队消费页面
 */
public class TeamConsumeActivity extends BaseActivity<TeamConsumePresenter> implements TeamConsumeContract.View {

    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvTeamConsume;
    private StateView stateView;
    private TeamConsumeAdapter teamConsumeAdapter;
    /**
     * isLoadMore marks whether the next answer extends the list; isFirst keeps the full-screen
     * loading and retry states only until the first successful answer.
     */
    private boolean isLoadMore, isFirst;
    private int group_id;//团队id
    /**
     * 1-based page number; load-more increments it before requesting, refresh and retry reset it
     * to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * The first page's list, kept as the collection later pages are appended to and the adapter
     * displays.
     */
    private List<MemberConsumeInfo.GroupIncomeBean> groupIncomeList;
    @Override
    protected TeamConsumePresenter createPresenter() {
        return new TeamConsumePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_consume;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        refreshLayout = findViewById(R.id.refreshLayout);
        rvTeamConsume = findViewById(R.id.rv_team_consume);
        stateView = findViewById(R.id.stateView);

        isFirst = true;
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TeamConsumeActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTeamConsume.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // Team id read from global storage, 0 when none is saved.
        group_id= GlobalUtils.get("groupId",0);
        // Without a network no request is made and the retry view is shown; tapping retry runs
        // initData again.
        if (NetWorkUtils.isNetConnected(TeamConsumeActivity.this)){
            if (isFirst){
                stateView.showLoading();
            }
            mPresenter.requestGroupInfo(AppConstants.T,group_id,pageIndex,pageSize);
            isLoadMore = false;
        }else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }

    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        //刷新/加载数据
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                isLoadMore = true;
                mPresenter.requestGroupInfo(AppConstants.T,group_id,pageIndex,pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                mPresenter.requestGroupInfo(AppConstants.T,group_id,pageIndex,pageSize);
            }
        });
        //重新请求数据
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Restores full-screen state handling and starts over from page 1.
                isFirst = true;
                pageIndex = 1;
                initData();
            }
        });

    }

    @Override
    public void showError(String message, boolean isNetError) {
        ReminderUtils.showMessage(message);
        // A failed load-more rolls the page back, so if page 3 fails pageIndex returns to 2 and
        // the next load-more asks for page 3 again.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
        }
        // Both indicators are finished because either a refresh or a load-more may be the request
        // that failed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only before any successful answer does an error replace the screen with the retry view;
        // later errors just show the message.
        if (isFirst){
            stateView.showRetry(false);
        }
    }

    /**
     * 展示团队消费信息
     * @param memberConsumeInfo
     */
    @Override
    public void showTeamConsumeInfo(MemberConsumeInfo memberConsumeInfo) {
        isFirst = false;
        if (memberConsumeInfo != null){
            stateView.showContent();
            if (!isLoadMore){
                // A first page replaces the kept list with the response's own list, which later
                // pages are appended to.
                groupIncomeList = memberConsumeInfo.getGroup_income();
                if (groupIncomeList != null && groupIncomeList.size() > 0){
                    setDatas(groupIncomeList);
                    refreshLayout.finishRefresh();
                }else {
                    // An empty first page shows the empty state rather than an empty list.
                    stateView.showEmpty();
                    refreshLayout.finishRefresh();
                }
            }else {
                setDatas(memberConsumeInfo.getGroup_income());
                refreshLayout.finishLoadMore();
            }
        }else if (isLoadMore){
            // A load-more answered without content keeps the rows loaded so far.
            refreshLayout.finishLoadMore();
        }else {
            stateView.showEmpty();
            refreshLayout.finishRefresh();
        }

    }

    /**
     * On a first page the adapter is created once and afterwards reused through setData. On
     * load-more the new rows are appended to the kept list and the whole list is handed to the
     * adapter; an empty page only shows the no-more message and leaves the rows unchanged.
     */
    private void setDatas(List<MemberConsumeInfo.GroupIncomeBean> groupIncomeList) {
        if (!isLoadMore){
            if (teamConsumeAdapter == null){
                teamConsumeAdapter = new TeamConsumeAdapter(TeamConsumeActivity.this,groupIncomeList);
                rvTeamConsume.setAdapter(teamConsumeAdapter);
            }else {
                teamConsumeAdapter.setData(groupIncomeList);
            }
        }else {
            if (groupIncomeList != null && groupIncomeList.size() > 0){
                if (this.groupIncomeList != null){
                    this.groupIncomeList.addAll(groupIncomeList);
                }
                teamConsumeAdapter.setData(this.groupIncomeList);
            }else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }
}
