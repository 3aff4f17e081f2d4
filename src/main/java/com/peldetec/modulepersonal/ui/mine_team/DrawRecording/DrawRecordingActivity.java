/*
 * Shows a paged list of records taken from getWithdraw_list, with pull-to-refresh and load-more.
 * initData and both refresh-layout listeners build the same query (t, page, limit) and pass it to
 * DrawRecordingPresenter.requestGroupInfo. Results return through showTeamConsumeInfo or
 * showError. Three fields are shared by these paths: pageIndex, isLoadMore and isFirst. isLoadMore
 * decides whether a reply replaces or extends the list, and isFirst decides whether the
 * full-screen StateView shows loading or retry.
 */
package com.peldetec.modulepersonal.ui.mine_team.DrawRecording;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.databean.RecordingInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.adapter.DrawRecordingAdapter;

import java.util.List;
import java.util.Map;

public class DrawRecordingActivity extends BaseActivity<DrawRecordingPresenter> implements DrawRecordingContract.View{

    private SmartRefreshLayout refreshLayout;//刷新加载控件
    private RecyclerView rvDrawRecording;
    private SimpleToolBar toolBar;

    private DrawRecordingAdapter teamConsumeAdapter;
    /**
     * This is a 1-based page number. Load-more raises it before sending the request, and showError
     * lowers it again when the failure comes while the footer is loading. For example, after page
     * 1 has loaded, load-more asks for page 2; if that fails, pageIndex goes back to 1, so the
     * next load-more asks for page 2 again.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private StateView stateView;
    /**
     * Set by the listeners and initData before each request; the reply handlers read it to choose
     * between append and replace.
     */
    private boolean isLoadMore;
    /**
     * True from initView and after a retry click, and false once any successful reply arrives.
     * While it is true, loading and failure use the full-screen StateView instead of only a toast.
     */
    private boolean isFirst;
    //积分类型：1代表兑换积分；2：提现
    private int integralType = 2;


    /**
     * Holds the list from the latest first-page reply. Later pages are appended into this same
     * list object, which is then given to the adapter.
     */
    private List<RecordingInfo.WithdrawListBean> drawRecordingList;

    @Override
    protected DrawRecordingPresenter createPresenter() {
        return new DrawRecordingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_recording;
    }

    @Override
    protected void initView() {

        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();

        rvDrawRecording = findViewById(R.id.rv_draw_recording);
        refreshLayout = findViewById(R.id.refreshLayout);
        stateView = findViewById(R.id.stateView);
        isFirst = true;
        initRecyclerView();
    }
    private void initRecyclerView(){
        //创建布局管理
        LinearLayoutManager layoutlManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        layoutlManager.setOrientation(RecyclerView.VERTICAL);
        //设置布局管理器
        rvDrawRecording.setLayoutManager(layoutlManager);
    }
    @Override
    protected void initData() {
        // With no network nothing is requested; the retry view lets the user run initData again.
        if ( NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> p = new ArrayMap();
            p.put("t", "2");
            p.put("page", pageIndex +"");//当前页
            p.put("limit", pageSize + "");//条数

            mPresenter.requestGroupInfo(p);
            // Cleared so that this reply is treated as a first page and replaces the list.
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

        //刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; a failed load-more is rolled back in
                // showError.
                pageIndex += 1;
                isLoadMore = true;
                Map<String, String> p = new ArrayMap();
                p.put("t", "2");
                p.put("page", pageIndex +"");//当前页
                p.put("limit", pageSize + "");//条数

                mPresenter.requestGroupInfo(p);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, and its reply replaces the whole list.
                pageIndex = 1;
                isLoadMore = false;
                Map<String, String> p = new ArrayMap();
                p.put("t", "2");
                p.put("page", pageIndex +"");//当前页
                p.put("limit", pageSize + "");//条数

                mPresenter.requestGroupInfo(p);
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Setting isFirst again makes initData show the full-screen loading state instead
                // of a silent reload.
                isFirst = true;
                initData();
            }
        });

    }

    @Override
    public void showError(String msg, boolean show) {
        if (isFirst) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(msg);
        refreshLayout.finishRefresh();
        // The footer state is read before finishLoadMore, while it can still be Loading. Because
        // of this, only a failed load-more rolls back pageIndex, and a failed refresh leaves it at
        // 1.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showTeamConsumeInfo(RecordingInfo recordingInfo) {
        isFirst = false;
        if (recordingInfo != null){
            stateView.showContent();
            if (!isLoadMore){
                drawRecordingList = recordingInfo.getWithdraw_list();
                // An empty or missing first page shows the empty view and leaves the adapter as it
                // was.
                if (drawRecordingList != null && drawRecordingList.size() != 0){
                    setDatas(drawRecordingList);

                }else {
                    stateView.showEmpty();
                }
                refreshLayout.finishRefresh();
            }else {
                // A later page is passed on even when null; setDatas treats a null or empty page
                // as the end of the data.
                setDatas(recordingInfo.getWithdraw_list());
                refreshLayout.finishLoadMore();
            }
        }else {
            stateView.showEmpty();
        }

    }

    private void setDatas(List<RecordingInfo.WithdrawListBean> withdrawListBeans){

        if (!isLoadMore){
            // A first page turns load-more back on, since an earlier empty page may have switched
            // it off.
            refreshLayout.setEnableLoadMore(true);
            // The adapter is created on the first data that arrives and reused through setData
            // after that.
            if (teamConsumeAdapter == null){
                teamConsumeAdapter = new DrawRecordingAdapter(this,withdrawListBeans);
                rvDrawRecording.setAdapter(teamConsumeAdapter);
            }else {
                teamConsumeAdapter.setData(withdrawListBeans);
            }
        }else {
            if (withdrawListBeans != null && withdrawListBeans.size() > 0){
                // New rows are appended to the list kept from the first page, and the combined
                // list goes to the adapter. For example, 15 rows on page 1 plus 15 on page 2 give
                // the adapter 30 rows.
                if (drawRecordingList != null){
                    drawRecordingList.addAll(withdrawListBeans);
                }
                teamConsumeAdapter.setData(drawRecordingList);
            }else {
                // An empty later page means there are no more records, so load-more stays off
                // until the next refresh.
                refreshLayout.setEnableLoadMore(false);
                ReminderUtils.showMessage(R.string.load_normore);
            }

        }
    }


}
