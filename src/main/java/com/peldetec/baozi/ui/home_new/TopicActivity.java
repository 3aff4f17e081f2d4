/*
 * Shows one home topic module: a header section and a goods list stacked in a single RecyclerView
 * through VirtualLayoutManager and DelegateAdapter. The module id and title come from the
 * launching intent. initData asks TopicPresenter for the module, and the presenter answers through
 * requestHomeModuleSuccess or showError, which switch the StateView. Tapping a list item's collect
 * icon sends a collection request carrying the item position; showCollectionGoods then uses that
 * position to mark the item collected. Pull-to-refresh and the retry view both go back through
 * initData.
 */
package com.peldetec.baozi.ui.home_new;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home_new.adapter.TopicHeaderAdapter;
import com.peldetec.baozi.ui.home_new.adapter.TopicListAdapter;
import com.peldetec.baozi.ui.home_new.contract.TopicContract;
import com.peldetec.baozi.ui.home_new.presenter.TopicPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.home.TopicBean;

import java.util.List;
import java.util.Map;

/**
 * description：首页主题
 */
public class TopicActivity extends BaseActivity<TopicPresenter> implements TopicContract.View {

    private SimpleToolBar mToolBar;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private StateView mStateView;

    private VirtualLayoutManager mVirtualLayoutManager;
    private DelegateAdapter mDelegateAdapter;
    private TopicHeaderAdapter mTopicHeaderAdapter;
    private TopicListAdapter mTopicListAdapter;

    /**
     * Stays 0 when the intent has no "module_id" extra, and that 0 is what gets requested.
     */
    private int mModuleId = 0;
    private String mTitle;

    @Override
    protected int getLayoutId() {
        // initView reads mTitle, which is set here, so this method must run before initView.
        mModuleId = getIntent().getIntExtra("module_id", 0);
        mTitle = getIntent().getStringExtra("title");
        return R.layout.activity_topic;
    }

    @Override
    protected void initView() {
        mToolBar = findViewById(R.id.toolbar);
        mRecyclerView = findViewById(R.id.recycler_view);
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mStateView = findViewById(R.id.state_view);

        ImmersionBar.with(this)
                .titleBar(mToolBar)
                .statusBarDarkFont(true)
                .init();

        mToolBar.setTitle(mTitle);

        initRecyclerview();
        initAdapter();

        // The loading view stays up until requestHomeModuleSuccess switches it to content, or
        // showError to the retry view.
        mStateView.showLoading();
    }

    @Override
    protected void initData() {
        // With no connection no request is made, and the retry view is shown straight away.
        if (NetWorkUtils.isNetConnected(this)) {
            mPresenter.requestHomeModule(mModuleId);
        } else {
            mStateView.showRetry(false);
        }
    }

    @Override
    protected TopicPresenter createPresenter() {
        return new TopicPresenter();
    }

    @Override
    protected void initListener() {
        mToolBar.setLeftClickListener(this::onBackPressed);
        // Retry runs the same connectivity check and request as the first load.
        mStateView.setOnRetryClickListener(this::initData);
    }

    private void initRecyclerview() {
        //创建VirtualLayoutManager对象
        mVirtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mVirtualLayoutManager);

        //创建DelegateAdapter对象,负责数据的加载
        mDelegateAdapter = new DelegateAdapter(mVirtualLayoutManager);

        //绑定适配器
        mRecyclerView.setAdapter(mDelegateAdapter);

        //屏蔽图片刷新时的闪烁
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh runs the full module request again, and a successful reply replaces
                // the data in both adapters.
                initData();
                // The refresh indicator closes after 1500 ms whether or not the request has
                // finished.
                refreshLayout.finishRefresh(1500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    private void initAdapter() {
        mTopicHeaderAdapter = new TopicHeaderAdapter();
        // DelegateAdapter places sections in the order they are added, so the header sits above
        // the goods list.
        mDelegateAdapter.addAdapter(mTopicHeaderAdapter);

        mTopicHeaderAdapter.setOnItemClickListener((position, item) -> {
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", item.getGoods_id());
            ARouterUtil.goActivity("/goods/goods_detail", bundle);
        });

        mTopicListAdapter = new TopicListAdapter();
        mDelegateAdapter.addAdapter(mTopicListAdapter);

        mTopicListAdapter.setOnItemClickListener((view, item, pos) -> {
            // The list adapter reports which child view was tapped: the card container opens the
            // detail page, and the collect icon goes to the collection branch.
            if (view.getId() == R.id.cl_container) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", item.getGoods_id());
                ARouterUtil.goActivity("/goods/goods_detail", bundle);

            } else if (view.getId() == R.id.iv_collect) {
                if (GlobalUtils.isLogin()) {
                    // Only items not yet collected (flag 0) send a request; tapping an item
                    // already collected does nothing.
                    if (item.getIs_collection() == 0) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        map.put("goods_id", item.getGoods_id());
                        // pos travels with the request so the reply can find the same row in
                        // showCollectionGoods.
                        mPresenter.requestCollectionData(map, pos);
                    }

                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
    }

    @Override
    public void requestHomeModuleSuccess(TopicBean bean) {
        mStateView.showContent();
        // The header gets the picture and the activity goods, and the list gets the plain goods
        // list.
        mTopicHeaderAdapter.setData(bean.getPic(), bean.getActivity_goods_list());
        mTopicListAdapter.setData(bean.getGoods_list());
    }

    @Override
    public void showError(String msg, boolean tag) {
        // A failed first load turns the loading view into the retry view; later failures leave
        // the loaded content.
        if (mStateView.getVisibility() == View.VISIBLE) {
            mStateView.showRetry(false);
        }
    }

    @Override
    public void showCollectionGoods(Object result, int pos) {
        List<TopicBean.GoodsListBean> listBeans = mTopicListAdapter.getData();
        // The position must still exist in the current list: with 5 items, pos 4 is updated and
        // pos 5 is ignored, for example when a refresh shortened the list before the reply
        // arrived.
        if (listBeans != null && listBeans.size() - 1 >= pos) {
            listBeans.get(pos).setIs_collection(1);
            // The whole list is rebound so that the collect icon shows the new flag.
            mTopicListAdapter.notifyDataSetChanged();
        }
    }
}
