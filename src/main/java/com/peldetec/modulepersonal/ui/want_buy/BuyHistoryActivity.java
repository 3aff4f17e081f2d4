/*
 * Shows the paged history of want-to-buy requests, with pull-to-refresh and load-more. initView
 * builds a VirtualLayoutManager and a DelegateAdapter holding one BuyHisAdapte over history_list.
 * initData asks WantHistoryPresenter for the first page, and the refresh callbacks ask for page 1
 * or the next page. The presenter answers through showhistoryComplain or showError. Both read the
 * shared pageIndex, isLoadMore and isFirst to decide whether rows are replaced or appended and
 * which StateView screen appears. Image taps come back through OnImgClick and open the photo
 * viewer.
 */
package com.peldetec.modulepersonal.ui.want_buy;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.personal.HistoryWantInfo;
import com.peldetec.modulepersonal.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：历史想购买界面
 */
public class BuyHistoryActivity extends BaseActivity<WantHistoryPresenter> implements WantHistoryContract.View , BuyHisAdapte.OnTopClickLintener {

    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent as page; pageSize goes out as limit, so each page asks for up to
     * 10 rows.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * isLoadMore tells showhistoryComplain whether a response replaces the rows or is appended to
     * them. isFirst decides whether the full-screen loading view is shown, and whether a failure
     * replaces it with the retry view.
     */
    private boolean isLoadMore,isFirst;
    /**
     * Starts empty and is handed to the adapter. A replacing response swaps it for the response's
     * own list, and later pages are appended to that list.
     */
    private List<HistoryWantInfo.HistoryListBean> history_list = new ArrayList<>();
    private RecyclerView rvWantHistory;

    private DelegateAdapter delegateAdapter ;
    private BuyHisAdapte hisAdapter;
    private StateView stateView;

    @Override
    protected WantHistoryPresenter createPresenter() {
        return new WantHistoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_history;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        refreshLayout = findViewById(R.id.refreshLayout);
        rvWantHistory = findViewById(R.id.rv_want_history);
        stateView = findViewById(R.id.stateView);
        isFirst = true;

        initRecyclerView();
    }

    @Override
    protected void initData() {


        // Without a connection no request is sent; the retry view replaces the loading view, and
        // its retry button comes back here.
        if (NetWorkUtils.isNetConnected(this)){

            if (isFirst){
                stateView.showLoading();
            }

            // The query holds t=2, the page number and the page size, all as strings; onLoadMore
            // and onRefresh rebuild the same three keys.
            Map<String,String> maps = new ArrayMap<>();
            maps.put("t","2");
            maps.put("page",""+pageIndex);
            maps.put("limit",""+ pageSize);

            mPresenter.requestHistoryWantInfo(maps);
            // Clearing the flag makes the answer to this request replace the rows rather than
            // append to them.
            isLoadMore = false;
        }else{
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }

    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvWantHistory.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvWantHistory.setAdapter(delegateAdapter);

        // The adapter starts on the same list object this activity holds.
        hisAdapter = new BuyHisAdapte(this,history_list);
        delegateAdapter.addAdapter(hisAdapter);
        hisAdapter.setOnTopClickListener(this);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and rolled back on failure, not on an
                // empty page.
                pageIndex++;
                isLoadMore = true;
                Map<String,String> maps = new ArrayMap<>();
                maps.put("t","2");
                maps.put("page",""+pageIndex);
                maps.put("limit",""+ pageSize);
                mPresenter.requestHistoryWantInfo(maps);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Refresh starts over: after pages 1 to 3 are loaded, pageIndex drops from 3 to 1
                // and the answer replaces all 30 rows.
                pageIndex = 1;
                isLoadMore = false;

                Map<String,String> maps = new ArrayMap<>();
                maps.put("t","2");
                maps.put("page",""+pageIndex);
                maps.put("limit",""+ pageSize);
                mPresenter.requestHistoryWantInfo(maps);

                // Stops any load-more still shown on the layout once a refresh has been sent.
                refreshLayout.finishLoadMore();

            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener(){
            @Override
            public void onRetryClick() {
                // Setting isFirst again makes initData show the full-screen loading view and lets
                // a new failure bring back the retry view.
                isFirst = true;
                initData();
            }
        });

    }

    @Override
    public void showError(String msg, boolean isNetError) {
        ReminderUtils.showMessage(msg);
        // Only a failed load-more, when the layout is in the Loading state, steps the page back.
        // For example, a failed request for page 4 returns pageIndex to 3, so the next pull asks
        // for page 4 again. A failed refresh leaves it at 1.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
        }
        // The retry view appears only before the first answer arrives; later failures keep the
        // current rows and only show the message.
        if (isFirst){
            stateView.showRetry(false);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showhistoryComplain(HistoryWantInfo wantInfo) {
        // Cleared on any answer, even an empty one, so later failures no longer switch to the
        // retry view.
        isFirst = false;
        if (wantInfo != null){
            stateView.showContent();

            if (!isLoadMore){

                 // The field now points to the response's list, which later load-more pages are
                 // appended to.
                 history_list = wantInfo.getHistory_list();

                if (null != history_list && history_list.size() > 0){
                    setDatas(history_list);
                    refreshLayout.finishRefresh();
                }else{
                    stateView.showEmpty();
                    refreshLayout.finishRefresh();
                }

            }else {
                // setDatas either appends the page or shows the no-more message, and then the
                // load-more indicator is closed.
                setDatas(wantInfo.getHistory_list());
                refreshLayout.finishLoadMore();
            }
        }else{
            // A null page, on either path, shows the empty view.
            stateView.showEmpty();
        }

    }

    private void setDatas(List<HistoryWantInfo.HistoryListBean> historyList){

        if (!isLoadMore){
            hisAdapter.setData(historyList);
        }else{
            // A null or empty page appends nothing. For example, with 25 rows, page 4 comes back
            // empty: the list stays at 25 and the no-more toast is shown.
            if (null != historyList && historyList.size() > 0){


                // If the last replacing answer carried a null list, history_list is null here, so
                // the new page is not kept and the adapter receives null and shows no rows.
                if (null != history_list){
                    history_list.addAll(historyList);
                }
                hisAdapter.setData(history_list);
            }else {

                ToastUtils.showShort(getResources().getString(R.string.load_normore));
            }
        }

    }

    @Override
    public void OnImgClick(int position, List<String> urls) {
        // The grid supplies a List, but Bundle.putStringArrayList needs an ArrayList, so the URLs
        // are copied into one in order.
        ArrayList<String> urlList = new ArrayList<>();
        for (int i=0; i<urls.size(); i++){
            urlList.add(urls.get(i));
        }
        Bundle paramsBundle = new Bundle();
        paramsBundle.putStringArrayList("urlList",urlList);
        // urlPos is the index of the tapped image within urlList.
        paramsBundle.putInt("urlPos",position);
        ARouterUtil.goActivity("/photo/photoview", paramsBundle);
    }
}
