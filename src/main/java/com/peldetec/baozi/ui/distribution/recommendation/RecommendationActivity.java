/*
 * Shows a paged list of recommended distribution goods, with pull-to-refresh, load-more and an
 * edit mode for deleting several items at once. initView attaches a VirtualLayoutManager and
 * DelegateAdapter to the RecyclerView and registers one RecomendContentAdapter; initData requests
 * the page held in pageIndex, and results arrive through the contract callbacks
 * showDistributionRecommend or showError. isLoadMore decides whether a response replaces
 * recommendList or is appended to it. Item check changes come back through onRecommendGoodsChose,
 * which rebuilds the id string that deleteData sends, and a delete response reloads page one.
 */
package com.peldetec.baozi.ui.distribution.recommendation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.distribution.recommendation.adapter.RecomendContentAdapter;
import com.peldetec.baozi.ui.distribution.recommendation.mvp.DisGoodsContract;
import com.peldetec.baozi.ui.distribution.recommendation.mvp.DisGoodsPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.databean.DisBrandsInfo;
import com.peldetec.libdata.databean.DisListGoodsInfo;
import com.peldetec.libdata.databean.DisRecommendGoodsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * des:推荐商品
 */
public class RecommendationActivity extends BaseActivity<DisGoodsPresenter> implements DisGoodsContract.View,
        RecomendContentAdapter.OnRecommendGoodsClick {
    private SimpleToolBar toolBar;
    private RecyclerView rv_recommend;
    private StateView stateView;
    private LinearLayout ll_choose_all;
    /**
     * True while edit (delete) mode is on. It is flipped by the toolbar's right text and again by
     * a delete response, and refresh and load-more are disabled while it is true.
     */
    private boolean isEdite;
    private String languageType;
    private FrameLayout fl_delete;
    private BCheckBox cb_choose;
    private LinearLayout ll_delete;
    /**
     * 1-based page sent as "page". Load-more increments it, refresh and a delete response reset it
     * to 1, and showError steps it back after a failed load-more.
     */
    private int pageIndex = 1;
    /**
     * True until the first successful response, and set again by retry. It drives the full-screen
     * loading view in initData and makes chooseAllGoods ignore the select-all checkbox.
     */
    private boolean isFirst;
    /**
     * Mirrors whether every loaded item is checked; chooseAllGoods compares the checkbox state
     * against it to skip redundant passes.
     */
    private boolean chooseAll = false;  //是否为全选
    /**
     * Replaced by reference on page-one responses, so it may become the response's own list or
     * null; on load-more the new items are appended to it.
     */
    private List<DisRecommendGoodsInfo.DataBean> recommendList = new ArrayList<>();
    private RecomendContentAdapter recomendContentAdapter;
    private DelegateAdapter delegateAdapter;
    private SmartRefreshLayout refreshLayout;
    private boolean isLoadMore;
    private List<DisRecommendGoodsInfo.DataBean> mChooseGoodsList = new ArrayList<>();
    private String mChooseId;

    @Override
    protected DisGoodsPresenter createPresenter() {
        return new DisGoodsPresenter();
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        rv_recommend = findViewById(R.id.rv_recommend);
        ll_choose_all = findViewById(R.id.ll_choose_all);
        stateView = findViewById(R.id.stateView);
        StatusColorUtils.setStatusColor(this, R.color.white);
        fl_delete = findViewById(R.id.fl_delete);
        cb_choose = findViewById(R.id.cb_choose);
        ll_delete = findViewById(R.id.ll_delete);
        languageType = GlobalUtils.getLanguageType();
        refreshLayout = findViewById(R.id.refreshLayout);
        // Must run before initDelegateAdapter, which calls delegateAdapter.addAdapter and would
        // hit a null field otherwise.
        inirecyclerview();
        initDelegateAdapter();
        isFirst = true;
    }

    private void initDelegateAdapter() {
        // The adapter starts with the current isEdite (false here) and the recommendList
        // reference; later data reaches it through setData.
        recomendContentAdapter = new RecomendContentAdapter(RecommendationActivity.this,
                recommendList, isEdite, languageType);
        delegateAdapter.addAdapter(recomendContentAdapter);
        recomendContentAdapter.setOnRecommendClickListener(this);
    }


    private void inirecyclerview() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rv_recommend.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rv_recommend.setAdapter(delegateAdapter);
    }

    @Override
    protected void initData() {
        if (NetWorkUtils.isNetConnected(this)) {
            // Only the first load or a retry shows the full-screen loading view; refresh and
            // load-more rely on the refresh layout's own indicators.
            if (isFirst) {
                stateView.showLoading();
            }
            // Request parameters are the constant "t" and the page number as text, for example "3"
            // after two load-mores from page 1.
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("page", pageIndex + "");
            mPresenter.requestDistributionRecommend(map);

        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }


    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                RecommendationActivity.this.onBackPressed();
            }
        });
        // Entering edit mode disables refresh and load-more so the list cannot change while items
        // are being selected, and shows the delete bar. Both directions reset the adapter's
        // selection through chooseAll(false).
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                if (isEdite) {
                    isEdite = false;
                    toolBar.setRightText(getResources().getString(R.string.distribution_goods_delete));
                    fl_delete.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                } else {
                    toolBar.setRightText(getResources().getString(R.string.distribution_goods_completed));
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    fl_delete.setVisibility(View.VISIBLE);
                    isEdite = true;
                }
                if (recomendContentAdapter != null) {
                    recomendContentAdapter.setEdit(isEdite);
                    recomendContentAdapter.chooseAll(false);
                }

            }
        });
        ll_choose_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row only toggles the checkbox; the checkbox listener then runs
                // chooseAllGoods.
                cb_choose.setChecked(!cb_choose.isChecked(), true);
            }
        });
        // The listener is detached before the reset so setting false does not reach
        // chooseAllGoods, then attached again.
        cb_choose.setOnCheckedChangeListener(null);
        cb_choose.setChecked(false);
        cb_choose.setOnCheckedChangeListener((buttonView, isChecked) -> chooseAllGoods(isChecked));
        ll_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                deleteData();
            }
        });

        /*** 刷新/加载more*/
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page and sets isLoadMore so the response is appended;
                // showError undoes the increment if the request fails.
                pageIndex++;
                isLoadMore = true;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from page 1 with isLoadMore false so the response replaces the list.
                pageIndex = 1;
                isLoadMore = false;
                initData();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry counts as a first load, so the loading view is shown again.
                isFirst = true;
                initData();
            }
        });
    }

    /***删除分销推荐*/
    private void deleteData() {
        // Nothing is sent offline; only the no-network message appears.
        if (NetWorkUtils.isNetConnected(RecommendationActivity.this)) {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            // ids is the comma-joined id string built in onRecommendGoodsChose. It is empty
            // when no item is checked.
            if (TextUtils.isEmpty(mChooseId)) {
                return;
            }
            map.put("ids", mChooseId + "");
            mPresenter.requestDistriDeleteRecommend(map);

        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * 选择当前是否全选还是反选
     */
    private void chooseAllGoods(boolean isChecked) {
        // Before the first successful load, checkbox changes only reset chooseAll and leave the
        // items untouched.
        if (isFirst) {
            setChooseAll(false);
            return;
        }
        if (recommendList != null) {
            // Skips the pass when the requested state already equals chooseAll. For example,
            // onRecommendGoodsChose sets chooseAll false before unchecking the box, so a resulting
            // call here does nothing instead of unchecking every item.
            if (isChecked!= chooseAll) {
                for (DisRecommendGoodsInfo.DataBean mData : recommendList) {
                    mData.setChecked(isChecked);
                }
                setChooseAll(isChecked);
                // recomendContentAdapter is used without a null check; it is created in initView.
                recomendContentAdapter.chooseAll(isChecked);
            }
        }
    }

    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommendation;
    }


    @Override
    public void showError(String msg, boolean isMySelectLanguage) {
        ReminderUtils.showMessage(msg);
        // Only a failed load-more (state Loading) on a page above 1 is rolled back. For example, a
        // failure on page 3 sets pageIndex to 2, so the next load-more asks for page 3 again.
        if (refreshLayout.getState() == RefreshState.Loading && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // On a failed first load the loading view is swapped for the content view.
        if (isFirst) {
            stateView.showContent();
        }
    }

    @Override
    public void showDistributionRecommend(DisRecommendGoodsInfo mData) {
        // The first successful response clears isFirst, which lets chooseAllGoods act on the
        // checkbox from then on.
        isFirst = false;
        stateView.showContent();
        if (mData != null) {
            if (!isLoadMore) {
                // A page-one response replaces the list. An empty or null list blanks the
                // toolbar's delete text and shows the empty view.
                recommendList = mData.getData();
                refreshLayout.finishRefresh();
                if (recommendList != null && recommendList.size() > 0) {
                    setDatas(recommendList);
                    toolBar.setRightText(getResources().getString(R.string.distribution_goods_delete));
                } else {
                    toolBar.setRightText("");
                    stateView.showEmpty(R.drawable.bg_dis_no_goods, getResources()
                            .getString(R.string.distribution_goods_no_goods));
                }
            } else {
                // Load-more hands only the new page to setDatas, which appends it to
                // recommendList.
                setDatas(mData.getData());
                refreshLayout.finishLoadMore();
            }
        } else {
            // A null response is treated like an empty page-one result.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            toolBar.setRightText("");
            stateView.showEmpty(R.drawable.bg_dis_no_goods, getResources()
                    .getString(R.string.distribution_goods_no_goods));
        }
    }

    /**
     * Replaces the adapter's data on page-one loads. On load-more it appends non-empty pages to
     * recommendList and re-sets the whole list, and an empty page only shows the no-more message.
     */
    private void setDatas(List<DisRecommendGoodsInfo.DataBean> mData) {
        if (!isLoadMore) {
            recomendContentAdapter.setData(mData);
        } else {
            if (mData != null && mData.size() > 0) {
                if (recommendList != null) {
                    recommendList.addAll(mData);
                }
                recomendContentAdapter.setData(recommendList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }

    }


    @Override
    public void showDisBrandsInfo(List<DisBrandsInfo> mDisBrandsData) {

    }


    @Override
    public void showDisListGoodsInfo(DisListGoodsInfo mDisListGoodsInfo) {

    }

    @Override
    public void showDisListGoodsnInfo(DisListGoodsInfo mDisBrandsData) {

    }

    @Override
    public void showDisBrandsnInfo(List<DisBrandsInfo> mDisBrandsData) {

    }

    /**
     * Flips edit mode the same way the toolbar does. A delete is sent from edit mode, so this
     * normally leaves edit mode and turns refresh and load-more back on.
     */
    @Override
    public void showDisRecommendDeleteInfo(Object mData) {
        if (isEdite) {
            isEdite = false;
            toolBar.setRightText(getResources().getString(R.string.distribution_goods_delete));
            fl_delete.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        } else {
            toolBar.setRightText(getResources().getString(R.string.distribution_goods_completed));
            fl_delete.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            isEdite = true;
        }
        // Reloads from the first page, replacing the list, then clears the adapter's selection
        // and edit state.
        pageIndex = 1;
        isLoadMore = false;
        initData();
        recomendContentAdapter.chooseAll(false);
        recomendContentAdapter.setEdit(false);
    }

    /**
     * Rebuilds the selection from scratch by scanning every item's checked flag. For example, ids
     * 12, 34 and 56 with the first two checked give mChooseId "12,34" and two entries in
     * mChooseGoodsList.
     */
    @Override
    public void onRecommendGoodsChose() {
        mChooseGoodsList.clear();
        List<String> checked_goods_ids = new ArrayList<>();
        StringBuilder goodsIds = new StringBuilder();
        for (DisRecommendGoodsInfo.DataBean data : recommendList) {
            if (data.isChecked()) {
                String goodsId = data.getId();
                checked_goods_ids.add(goodsId);
                goodsIds.append(goodsId + ",");
                mChooseGoodsList.add(data);
            }
        }
        // Drops the trailing comma, for example "12,34," becomes "12,34". If nothing is checked,
        // mChooseId is cleared.
        if (!TextUtils.isEmpty(goodsIds)) {
            mChooseId = goodsIds.substring(0, goodsIds.length() - 1);
        } else {
            mChooseId = null;
        }
        // goods_size and checkedsize are always equal, because both lists grow in the same loop;
        // the select-all box is checked only when every loaded item is checked. For example, 2 of
        // 3 checked leaves it unchecked, and 3 of 3 checks it.
        int goods_size = mChooseGoodsList.size();
        int list_size = recommendList.size();
        int checkedsize = checked_goods_ids.size();
        if (goods_size != 0) {
            if (goods_size != list_size) {
                chooseAll = false;
                cb_choose.setChecked(false);
            } else {
                if (checkedsize != 0 && checkedsize == list_size) {
                    cb_choose.setChecked(true);
                    chooseAll = true;
                } else {
                    cb_choose.setChecked(false);
                    chooseAll = false;
                }
            }
        } else {
            chooseAll = false;
            cb_choose.setChecked(false);
        }

    }

    @Override
    public void onGoodsShare(String goods_id, String distribution_price) {
        // The share screen receives the goods id and the distribution price through the routing
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        bundle.putString("distribution_price", distribution_price);
        ARouterUtil.goActivity("/app/distribution_share_activity", bundle);
    }

    @Override
    public void onGoodsDetail(String goods_id) {
        // Opens goods detail with goods_type fixed at 1 for goods reached from this list.
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        bundle.putInt("goods_type", 1);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }
}
