/*
 * Shows a paged list of fans with pull-to-refresh and load-more, and lets the user follow a fan
 * from the list. It shows the signed-in user's fans, or another customer's fans when a customer_id
 * extra is given. Requests go through FollowfansPresenter, which answers through the View
 * callbacks here: showMineFansInfo answers requestFansData and showfollowCustomer answers
 * requestAttentionData. Paging state lives in pageIndex, isLoadMore and fansList. getFans reads
 * these fields to build a request, and showMineFansInfo updates them when the reply arrives.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.forumfollowfans.adapter.CusFansAdapter;
import com.peldetec.baozi.ui.khforum.forumfollowfans.mvp.FollowfansContract;
import com.peldetec.baozi.ui.khforum.forumfollowfans.mvp.FollowfansPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.mybean.FollowCustomerInfo;
import com.peldetec.libdata.mybean.MineFansInfo;
import com.peldetec.libdata.mybean.MineFollowedInfo;

import java.util.List;
import java.util.Map;

@Route(path = "/app/cus_fans_activity")
public class CustomerFansActivity extends BaseActivity<FollowfansPresenter> implements FollowfansContract.View,CusFansAdapter.onFansClickListener {
    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_fans;
    private StateView stateView;

    /**
     * Page number sent as "page", and 1 for a fresh load. Only a load-more reply moves it forward,
     * in showMineFansInfo, so a load-more that gets no reply leaves it on the last page shown.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per request, sent as "limit".
     */
    private int pageSize = 15;
    /**
     * Rows currently shown. A fresh load replaces this list, and each load-more page is appended
     * to it, but only when the list is non-null.
     */
    private List<MineFansInfo.FansListBean> fansList;
    /**
     * True until the first reply arrives, and set again by retry. Only while it is true does
     * initData show the loading view.
     */
    private boolean isFirst;
    private CusFansAdapter cusFansAdapter;
    /**
     * Row whose follow button was tapped last. showfollowCustomer refreshes only this row, and a
     * later tap replaces it.
     */
    private int followPos;
    /**
     * Decides whether a fans reply replaces the list or is appended to it. The refresh and
     * load-more handlers set it before they send a request.
     */
    private boolean isLoadMore;
    /**
     * Customer whose fans are listed. When it is null or empty, the user's own fans are shown and
     * no customer_id is sent.
     */
    private String customer_id;


    @Override
    protected FollowfansPresenter createPresenter() {
        return new FollowfansPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_fans;
    }

    @Override
    protected void initView() {
        toolBar=findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar) .statusBarDarkFont(true).init();
        refreshLayout = findViewById(R.id.refreshLayout);
        rv_fans=findViewById(R.id.rv_fans);
        stateView=findViewById(R.id.stateView);
        isFirst=true;
        initRecyclerView();
        //数据传递
        Bundle extras = getIntent().getExtras();
        // Without extras, customer_id stays null, so the list falls back to the user's own fans
        // and no title is set here.
        if (extras!=null){
            customer_id = extras.getString("customer_id");
            if (FormatUtil.isNull(customer_id)){
                toolBar.setTitle(getResources().getString(R.string.rebate_mine_fans));
            }else {
                toolBar.setTitle(getResources().getString(R.string.rebate_ta_fans));
            }
        }
    }

    // 初始化recycleView
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fans.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // With no network, no request is sent. The retry button calls initData again.
        boolean netConnected = NetWorkUtils.isNetConnected(this);
        if (netConnected){
            if (isFirst){
                stateView.showLoading();
            }
            // A full load always starts again from the first page.
            pageIndex=1;
            getFans();

        }else {
            //没有网络
            ToastUtils.showShort(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                CustomerFansActivity.this.onBackPressed();
            }
        });
        //智能刷新布局
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Worked case: on page 2, pageIndex becomes 3 and the request asks for page=3, then
            // pageIndex drops back to 2. When that reply arrives as a load-more, showMineFansInfo
            // raises it to 3.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载更多
                pageIndex++;
                isLoadMore=true;
                getFans();
                // The page only stays advanced once its response arrives.
                pageIndex--;
                // The footer closes as soon as the request is sent, not when the reply arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                pageIndex=1;
                // With isLoadMore cleared, the reply replaces the shown list instead of being
                // appended to it.
                isLoadMore=false;
                getFans();
                // The header closes as soon as the request is sent.
                refreshLayout.finishRefresh();
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Treating the next load as the first brings the loading view back.
                isFirst=true;
                initData();

            }
        });
    }

    /**
     * Builds the fans query for the current pageIndex and hands it to the presenter, and the reply
     * returns through showMineFansInfo or showError. For example, page 1 of the user's own fans
     * sends t=2, page=1 and limit=15.
     */
    private void getFans() {
        Map<String, String> params = new ArrayMap<>();
        params.put("t","2");
        params.put("page", "" +pageIndex );
        params.put("limit", "" +pageSize );
        if (!FormatUtil.isNull(customer_id)){
            params.put("customer_id", "" +customer_id);
        }
        mPresenter.requestFansData(params);
    }

    @Override
    public void showError(String msg, boolean isTokenErro) {
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showMineFansInfo(MineFansInfo info) {
        // Any reply, even an empty one, ends the first-load state and removes the loading view
        // before content or the empty view is chosen.
        isFirst=false;
        stateView.showContent();
        if (info!=null){
                if (!isLoadMore){
                    // A fresh load keeps the returned list as fansList so that later pages can be
                    // appended to it. A missing or empty list shows the empty view.
                    fansList = info.getFans_list();
                    if (fansList !=null && fansList.size() > 0){
                        setDatas(fansList);
                    }else {
                        stateView.showEmpty();
                    }
                }else {
                    List<MineFansInfo.FansListBean> gList = info.getFans_list();
                    // The page counter advances only here, when a load-more reply arrives, even
                    // when that page comes back empty.
                    pageIndex++;
                    setDatas(gList);
                    refreshLayout.finishLoadMore();
                }
        }else {
            stateView.showEmpty();
        }
    }

    /**
     * On a fresh load, the adapter is built once with customer_id and this activity as its click
     * listener, and later fresh loads reuse it through setData. On load-more, new rows are added
     * to fansList and the whole list is passed again. An empty page only shows a no-more message.
     */
    private void setDatas(List<MineFansInfo.FansListBean> gList) {

        if (!isLoadMore){
            if (cusFansAdapter==null){
                cusFansAdapter = new CusFansAdapter(this, gList,customer_id);
                cusFansAdapter.setOnFansgListener(this);
                rv_fans.setAdapter(cusFansAdapter);
            }else {
                cusFansAdapter.setData(gList);
            }
        } else {
            if (gList != null && gList.size() > 0){
                if (fansList !=null){
                    fansList.addAll(gList);
                }
                cusFansAdapter.setData(fansList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }

    }

    @Override
    public void showMineFollowedInfo(MineFollowedInfo info) {

    }

    @Override
    public void showfollowCustomer(FollowCustomerInfo info) {
        if (info!=null){
            // The reply's is_follow is read as an int and passed as the payload of
            // notifyItemChanged, so only the tapped row is bound again with its new follow state.
            int is_follow = Integer.parseInt(info.getIs_follow());
            if (cusFansAdapter!=null){
                cusFansAdapter.notifyItemChanged(followPos,is_follow);
            }
        }
    }

    @Override
    public void showForummessageList(FormationBean info) {

    }

    @Override
    public void showclearRemind(Object info) {

    }

    //ADAPTER关注回调
    @Override
    public void onFollowListener(String customerId,int position) {
            // The position is stored before the request goes out, so the reply can find the row it
            // belongs to.
            followPos=position;
            Map<String, String> params = new ArrayMap<>();
            params.put("t", "2");
            params.put("customer_id", ""+customerId);
            mPresenter.requestAttentionData(params);
    }

    @Override
    public void onCusListener(String customerId) {
        // Opens the tapped fan's forum page through the router and passes the fan's id as
        // customer_id.
        Bundle bundle=new Bundle();
        bundle.putString("customer_id",customerId);
        ARouterUtil.goActivity("/app/forum_manager_activity",bundle);
    }
}
