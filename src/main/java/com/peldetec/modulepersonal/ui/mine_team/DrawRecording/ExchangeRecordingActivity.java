/*
 * Presents a pull-to-refresh list screen for exchange records, built on the same contract and
 * presenter as the withdrawal screen. Its fields track the page number, whether the last gesture
 * was load-more, and whether any reply has come yet. The listeners only update pageIndex and
 * isLoadMore. The two view callbacks read isLoadMore to decide whether to close the load-more
 * footer or the refresh header, and read isFirtst to decide whether the full-screen StateView
 * shows retry.
 */
package com.peldetec.modulepersonal.ui.mine_team.DrawRecording;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.databean.RecordingInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.adapter.ExchangeRecordingAdapter;

import java.util.List;

public class ExchangeRecordingActivity extends BaseActivity<DrawRecordingPresenter> implements DrawRecordingContract.View{

    private SmartRefreshLayout refreshLayout;//刷新加载控件
    private RecyclerView rvDrawRecording;
    private SimpleToolBar toolBar;

    private ExchangeRecordingAdapter teamConsumeAdapter;
    private int pageIndex = 1;
    private int pageSize = 15;
    private StateView stateView;
    private boolean isLoadMore;
    /**
     * Set true in initView and cleared by the first successful reply. Unlike the withdrawal
     * screen, a retry click does not set it again.
     */
    private boolean isFirtst;
    //积分类型：1代表兑换积分；2：提现
    private int integralType = 1;
    private int group_id;


    private List<RecordingInfo.WithdrawListBean> drawRecordingList;

    @Override
    protected DrawRecordingPresenter createPresenter() {
        return new DrawRecordingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_recording;
    }

    @Override
    protected void initView() {

        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();

        rvDrawRecording = findViewById(R.id.rv_exchange_recording);
        refreshLayout = findViewById(R.id.refreshLayout);
        stateView = findViewById(R.id.stateView);
        isFirtst = true;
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
        // Read again on every initData call, including calls from the retry listener.
        group_id = GlobalUtils.get("groupId",0);
        // Without a network a short toast appears and the retry view is shown; its listener calls
        // initData again.
        if ( NetWorkUtils.isNetConnected(this)) {
            if (isFirtst) {
                stateView.showLoading();
            }
            isLoadMore = false;
        }else {
            ToastUtils.showShort(getResources().getString(R.string.no_net));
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
                // Advances the page and marks the next reply as a load-more reply; showError rolls
                // the page back.
                pageIndex += 1;
                isLoadMore = true;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Returns to page 1, so the next reply counts as a first page.
                pageIndex = 1;
                isLoadMore = false;
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

    }

    @Override
    public void showError(String msg, boolean show) {
        // Here the rollback follows isLoadMore rather than the footer state, and the same flag
        // chooses whether the footer or the header is finished. For example, a failure after
        // load-more on page 3 returns pageIndex to 2 and closes the footer.
        if (isLoadMore) {
            pageIndex -= 1;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        // Only before the first successful reply does a failure replace the screen with the retry
        // view; later failures show just the message.
        if (isFirtst) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showTeamConsumeInfo(RecordingInfo recordingInfo) {
        isFirtst = false;
        // A null result only switches to the empty view, and neither the header nor the footer is
        // finished.
        if (recordingInfo != null){
            stateView.showContent();
            // The load-more footer or the refresh header is finished here.
            if (isLoadMore){
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
        }else {
            stateView.showEmpty();
        }

    }



}
