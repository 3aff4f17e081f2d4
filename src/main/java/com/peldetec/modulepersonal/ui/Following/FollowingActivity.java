/*
 * Shows the shops the user follows as a paged, swipe-to-delete list. initData sends the first
 * request for page 1. Pull-to-refresh resets to page 1, and load-more asks for the next page, each
 * through FollowingPresenter. The presenter answers with showfollowList or showError. The fields
 * pageIndex, isLoadMore and isFirst are shared by these callbacks: they decide whether a page
 * replaces or extends the list and which StateView screen appears. Deleting a row sends a
 * shop-follow request. When that succeeds, the list is reloaded from page 1.
 */
package com.peldetec.modulepersonal.ui.Following;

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
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.personal.FollowAllInfo;
import com.peldetec.modulepersonal.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:  关注的店铺
 */
public class FollowingActivity extends BaseActivity<FollowingPresenter> implements FollowingContract.View,FollowingAdapter.FollowingClickListener {

    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_following;
    /**
     * Set by the listeners before each request; showfollowList and setDatas read it to choose
     * between replacing the list and appending to it.
     */
    private boolean isLoadMore;
    /**
     * 1-based page sent as "page"; load-more increments it, and refresh or a successful delete
     * resets it to 1.
     */
    private int pageIndex=1;
    private int pageSize=15;

    private StateView stateView;
    /**
     * True until the first successful list response, and set again by retry; while true, errors
     * switch the whole screen to the retry view instead of only showing a message.
     */
    private boolean isFirst;//是否第一次进来
    private FollowingAdapter followingAdapter;
    /**
     * The same list instance is handed to the adapter when it is first created, so appending to it
     * on load-more changes what the adapter shows.
     */
    private List<FollowAllInfo.FollowListBean> follow_list;//关注的店铺列表


    @Override
    protected FollowingPresenter createPresenter() {
        return new FollowingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_following;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        refreshLayout = findViewById(R.id.refreshLayout);
        rv_following = (RecyclerView) findViewById(R.id.rv_following);
        stateView=findViewById(R.id.stateView);
        isFirst=true;
        initRecyclerView();
    }
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_following.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // Offline, no request is made; the message and retry view appear instead, and retry calls
        // this method again.
        if(NetWorkUtils.isNetConnected(this)){
            // The full-screen loading view is shown only for the first load or a retry, not for
            // refreshes, which show their own indicator.
            if(isFirst){
                stateView.showLoading();
            }
            Map<String, String> map = new ArrayMap<>();
            map.put("t","2");
            map.put("page",pageIndex+"");
            map.put("limit",pageSize+"");
            // Uses the current pageIndex, so a reload after a delete (which reset it to 1) fetches
            // the first page.
            mPresenter.requestFollowingInfo( map);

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
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; showError takes it back if this page fails.
                pageIndex++;
                isLoadMore = true;
                Map<String, String> map = new ArrayMap<>();
                map.put("t","2");
                map.put("page",pageIndex+"");
                map.put("limit",pageSize+"");
                mPresenter.requestFollowingInfo( map);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                Map<String, String> map = new ArrayMap<>();
                map.put("t","2");
                map.put("page",pageIndex+"");
                map.put("limit",pageSize+"");
                mPresenter.requestFollowingInfo( map);
                // Closes any load-more indicator still open, since the list is now being replaced
                // from page 1.
                refreshLayout.finishLoadMore();
            }
        });

        //错误机制重新加载
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                isFirst=true;
                initData();
            }
        });

    }

    @Override
    public void showError(String msg,boolean isShowDialog) {
        ReminderUtils.showMessage(msg);
        if(isFirst){
            stateView.showRetry(false);
        }
        // Only a failed load-more beyond page 1 rolls the page back; for example, if page 3 fails,
        // pageIndex returns to 2, so the next load-more asks for page 3 again.
        if(refreshLayout.getState()==RefreshState.Loading&&pageIndex>1){
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showfollowList(FollowAllInfo followAllInfo) {
        stateView.showContent();
        isFirst=false;
        if(followAllInfo!=null){
            stateView.showContent();
            // On the non-load-more path (initial, refresh or post-delete), the stored list is
            // replaced by the response; an empty first page shows the empty view.
            if(!isLoadMore){//不加载更多
                follow_list = followAllInfo.getFollow_list();
                refreshLayout.finishRefresh();
                if(follow_list!=null&&follow_list.size()>0){
                    setDatas(follow_list);
                }else {
                    stateView.showEmpty();
                }
            }else {//加载更多
                // Deliberately local: the page is passed to setDatas, which appends it to the
                // field list rather than replacing it.
                List<FollowAllInfo.FollowListBean> follow_list = followAllInfo.getFollow_list();
                setDatas(follow_list);
                refreshLayout.finishLoadMore();
            }
        }else {
            stateView.showEmpty();
        }

    }



    @Override
    public void showShopFollow(ShopFlollowInfo shopFlollowInfo) {
        // A non-null result requests the list again from the first page, replacing it.
        if(shopFlollowInfo!=null){
            pageIndex = 1;
            isLoadMore = false;
            initData();
        }
    }

    /**
     * Receives a page of shops. On the replace path, the first call creates the adapter around the
     * field list and registers this activity for delete clicks; later calls give the adapter the
     * new list. On the append path, a non-empty page is added to the shared list and the adapter
     * redraws.
     */
    public void setDatas(List<FollowAllInfo.FollowListBean> follow_list) {
        if (!isLoadMore) {
            if (followingAdapter==null) {
                followingAdapter = new FollowingAdapter(this, this.follow_list);
                rv_following.setAdapter(followingAdapter);
                followingAdapter.setOnFollowingListener(this);
            } else {
                followingAdapter.setData(follow_list);
            }
        } else {//加载更多
            if (follow_list != null && follow_list.size() > 0) {
                if(this.follow_list!=null){
                    this.follow_list.addAll(follow_list);
                }
                followingAdapter.setData(this.follow_list);
            }else {
                // An empty load-more page means there is nothing further; a message is shown and
                // the list is left unchanged.
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }

    }

    @Override
    public void onDelListener(String shop_id) {
        Map<String, String> map = new HashMap<>();
        map.put("t","2");
        map.put("shop_id",shop_id);
        mPresenter.requesShopFollow(map);
    }
}
