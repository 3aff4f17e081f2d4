/*
 * Shows the user's usable coupons in a pull-to-refresh list that pages ten at a time through
 * CouponPresenter, and lets the user pick coupons and delete them. initView binds the views,
 * subscribes to CouponEvent on RxBus and sends the first page request. The presenter answers
 * through showUsableCoupons, showError or showDelCoupons. The isLoadMore flag decides whether an
 * answer replaces couponList or is appended to it, and pageIndex holds the page last asked for.
 * Edit mode means the adapter is in edit state and the checkbox bar is visible; bus events with
 * index 0 switch it on or off, and refresh, hiding the tab and a finished delete switch it off.
 */
package com.peldetec.modulepersonal.ui.coupons;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.api.CouponEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.goods.UsableCouponsInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.router.JumpRouterUtils;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.coupons.adapter.CouponUnusedAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * 可使用优惠券的界面
 */
public class CouponUnusedFragment extends BaseFragment<CouponPresenter> implements CouponContract.View, CouponUnusedAdapter.OnTopClickLintener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvEvaluate;
    /**
     * 1-based page number sent as "page": load-more raises it, refresh and delete set it back to
     * 1, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Sent as "limit" with every list request.
     */
    private int pageSize = 10;
    private static String TAG = "CouponContent";
    private CouponUnusedAdapter evaluateAdapter;
    private boolean isFirst;
    private StateView stateView;
    private TextView tvDelete;
    private String mChooseFootId;
    private LinearLayout llcheckBox;
    /**
     * Set in onAttach by casting the host, so hosting this fragment in any other activity throws
     * ClassCastException there.
     */
    private CouponManagerActivity activity;
    /**
     * Handed to the adapter as its starting edit flag when the adapter is first created.
     */
    private boolean editSate;
    /**
     * RxBus subscription from initEvent, disposed in onDestroy.
     */
    private Disposable subscribe;
    private boolean isLoadMore;
    private boolean isVisibleToUser;
    /**
     * Groups currently shown; later pages are appended to this same list, and the delete button
     * and OnChoiseClick scan it for chosen coupons.
     */
    private List<UsableCouponsInfo.CouponBeanX> couponList;
    private String languageType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_unused;
    }

    @Override
    protected void initView(View view) {
        // The views are bound before initEvent and initData run, because the event callback and
        // initData both use llcheckBox and tvDelete.
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvEvaluate = view.findViewById(R.id.rv_evaluate);
        stateView = view.findViewById(R.id.stateView);
        tvDelete = view.findViewById(R.id.tv_delete);
        llcheckBox = view.findViewById(R.id.ll_checkbox);
        tvDelete = view.findViewById(R.id.tv_delete);
        llcheckBox = view.findViewById(R.id.ll_checkbox);
        isFirst = true;
        initRecyclerView();
        initEvent();//事件监听
        initData();
        languageType = GlobalUtils.getLanguageType();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        linearLayout.setOrientation(RecyclerView.VERTICAL);
        rvEvaluate.setLayoutManager(linearLayout);
    }

    /**
     * Creates the fragment with the given type stored in its arguments under the key couponType.
     */
    public static CouponUnusedFragment getNewInstance(int type) {
        CouponUnusedFragment usedFragment = new CouponUnusedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("couponType", type);
        usedFragment.setArguments(bundle);
        return usedFragment;
    }

    @Override
    public void initData() {
        // Requests page pageIndex with t=2, limit=10 and type=0; on first show this is page=1. The
        // delete label is reset to a count of 0 because nothing is chosen yet.
        Map<String, String> map = new ArrayMap<>();
        map.put("t", 2 + "");
        map.put("page", pageIndex + "");
        map.put("limit", pageSize + "");
        map.put("type", 0 + "");
        mPresenter.requestUsableCouponsData(map);
        tvDelete.setText(getResources().getString(R.string.personal_my_collection_del) + "(0)");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CouponManagerActivity) getActivity();
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    private void initEvent() {
        subscribe = RxBus.getDefault().toObservable(CouponEvent.class)
                .subscribe(new Consumer<CouponEvent>() {
                    @Override
                    public void accept(CouponEvent couponEvent) throws Exception {
                        // Only events with index 0 belong to this tab. The activity's upCount gets
                        // the same flag, and true enters edit mode while false leaves it. The
                        // adapter is null until a first page has arrived, so in that case only the
                        // checkbox bar is toggled.
                        int index = couponEvent.getIndex();
                        boolean loginType = couponEvent.getLoginType();
                        if (index == 0) {//可使用优惠券
                            activity.upCount(loginType);

                            if (loginType) {
                                if (evaluateAdapter != null)
                                    evaluateAdapter.setEdit(true);
                                llcheckBox.setVisibility(View.VISIBLE);
                            } else {
                                if (evaluateAdapter != null)
                                    evaluateAdapter.setEdit(false);
                                llcheckBox.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before asking for it, e.g. page 1 becomes 2.
                pageIndex++;
                // This makes showUsableCoupons and setDatas append the returned page instead of
                // replacing the list. It is cleared once that page or its failure arrives.
                isLoadMore = true;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", 2 + "");
                map.put("page", pageIndex + "");
                map.put("limit", pageSize + "");
                map.put("type", 0 + "");
                mPresenter.requestUsableCouponsData(map);
                // The loading indicator is closed at once, before any answer; showUsableCoupons
                // closes it again when the page arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts again from page 1 and leaves edit mode. It turns load-more back on,
                // because setDatas turns it off once a load-more page comes back empty.
                pageIndex = 1;
                isLoadMore = false;
                refreshLayout.setEnableLoadMore(true);
                if (llcheckBox != null)
                    llcheckBox.setVisibility(View.GONE);
                if (evaluateAdapter != null)
                    evaluateAdapter.setEdit(false);

                if (activity != null)
                    activity.upCount(false);

                Map<String, String> map = new ArrayMap<>();
                map.put("t", 2 + "");
                map.put("page", pageIndex + "");
                map.put("limit", pageSize + "");
                map.put("type", 0 + "");
                mPresenter.requestUsableCouponsData(map);
                refreshLayout.finishRefresh();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Reloads whatever page pageIndex points at.
                isFirst = true;
                initData();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the customer_coupon_id of every chosen coupon in every group with commas
                // and cuts the trailing comma, e.g. ids 5 and 9 give "5,9". When nothing is chosen
                // no request is sent.
                StringBuilder footID = new StringBuilder();
                if (couponList == null || couponList.size() == 0) return;
                for (UsableCouponsInfo.CouponBeanX bean : couponList) {
                    List<UsableCouponsInfo.CouponBeanX.CouponBean> couponX = bean.getCoupon();
                    for (int i = 0; i < couponX.size(); i++) {
                        UsableCouponsInfo.CouponBeanX.CouponBean couponBean = couponX.get(i);
                        if (couponBean.isChoose()) {
                            footID.append(couponBean.getCustomer_coupon_id() + ",");
                        }
                    }
                }

                if (!TextUtils.isEmpty(footID)) {
                    mChooseFootId = footID.substring(0, footID.length() - 1);

                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("customer_coupon_id", mChooseFootId);
                    mPresenter.requestDelCouponsData(map);
                    // Makes the reload in showDelCoupons ask for the first page.
                    pageIndex = 1;
                }
            }
        });
    }


    @Override
    public void showError(String msg, boolean isReload) {
        ReminderUtils.showMessage(msg);
        // A failed load-more gives its page back, so the next one asks for that page again.
        if (isLoadMore) {
            pageIndex--;
            isLoadMore = false;
        }
    }

    /**
     * 显示可使用优惠券
     *
     * @param usableCouponsInfo
     */
    @Override
    public void showUsableCoupons(UsableCouponsInfo usableCouponsInfo) {
        // A null answer shows the empty state. For a refresh, the answer replaces couponList, or
        // shows the empty state when it has no groups. For a load-more, the new groups are handed
        // to setDatas to append.
        isFirst = false;
        if (usableCouponsInfo != null) {
            stateView.showContent();
            if (!isLoadMore) {
                couponList = usableCouponsInfo.getCoupon();
                if (couponList != null && couponList.size() > 0) {
                    setDatas(couponList);
                    refreshLayout.finishRefresh();
                } else {
                    stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.personal_no_coupon));
                }
            } else {

                List<UsableCouponsInfo.CouponBeanX> couponsListData = usableCouponsInfo.getCoupon();
                setDatas(couponsListData);
                refreshLayout.finishLoadMore();
            }
        } else {
            stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.personal_no_coupon));
        }
        // Cleared on every path, so the next answer counts as a fresh load unless onLoadMore sets
        // the flag again.
        isLoadMore = false;
    }

    /**
     * 设置适配器数据
     *
     * @param userList
     */
    private void setDatas(List<UsableCouponsInfo.CouponBeanX> userList) {
        // On a fresh load, the first call creates the adapter and registers this fragment for its
        // clicks, and later calls give it the new list.
        if (!isLoadMore) {
            if (evaluateAdapter == null) {
                evaluateAdapter = new CouponUnusedAdapter(getActivity(), userList, editSate, languageType);
                rvEvaluate.setAdapter(evaluateAdapter);
                evaluateAdapter.setOnTopClickListener(this);
            } else {
                evaluateAdapter.setData(userList);
            }
        } else {
            // On load-more, a non-empty page is appended to couponList in place and the whole list
            // is handed to the adapter. An empty or null page turns load-more off and shows the
            // no-more toast.
            if (userList != null && userList.size() > 0) {
                if (couponList != null)
                    couponList.addAll(userList);
                evaluateAdapter.setData(couponList);
            } else {
                refreshLayout.setEnableLoadMore(false);
                ToastUtils.showShort(R.string.load_normore);
            }
        }
    }

    /**
     * 显示已失效优惠券
     *
     * @param usableCouponsInfo
     */
    @Override
    public void showCloseCoupons(UsableCouponsInfo usableCouponsInfo) {

    }

    @Override
    public void showDelCoupons(Object delfoot) {
        // After a delete succeeds, this reloads page pageIndex (1, set by the delete click) with
        // t=AppConstants.T. It then leaves edit mode, tells the activity, hides the bar and resets
        // the delete label to 0.
        isLoadMore = false;
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("page", pageIndex + "");
        map.put("limit", pageSize + "");
        mPresenter.requestUsableCouponsData(map);
        evaluateAdapter.setEdit(false);
        evaluateAdapter.notifyDataSetChanged();
        ReminderUtils.showMessage(getResources().getString(R.string.personal_my_collection_del_success));
        activity.upCount(false);
        llcheckBox.setVisibility(View.GONE);
        tvDelete.setText(getResources().getString(R.string.personal_my_collection_del) + "(" + 0 + ")");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A hidden tab leaves edit mode. The null checks cover calls made before initView has
        // bound the views or before the adapter exists.
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            if (llcheckBox != null)
                llcheckBox.setVisibility(View.GONE);
            if (evaluateAdapter != null)
                evaluateAdapter.setEdit(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching this fragment's views after it is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    @Override
    public void OnShopClick(int tupe, JumpValueBean object) {
        // Type 4 opens the goods detail route with goods_id in the bundle; every other type goes
        // through JumpRouterUtils.jumpType.
        if (tupe == 4) {
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", object.getGoods_id());
            ARouterUtil.goActivity("/goods/goods_detail", bundle);
        } else {
            JumpRouterUtils.jumpType(tupe, object);
        }
    }


    /**
     * 单个优惠券选择，更新删除按钮上的数量
     */
    @Override
    public void OnChoiseClick() {
        // Counts chosen coupons across all groups and shows the total on the delete label, e.g.
        // groups with 1 and 2 chosen give "(3)". With no list loaded, the label is left unchanged.
        if (couponList == null) return;
        int count = 0;
        for (UsableCouponsInfo.CouponBeanX bean : couponList) {
            List<UsableCouponsInfo.CouponBeanX.CouponBean> couponX = bean.getCoupon();
            for (int i = 0; i < couponX.size(); i++) {
                UsableCouponsInfo.CouponBeanX.CouponBean couponBean = couponX.get(i);
                if (couponBean.isChoose()) {
                    count++;
                }
            }
        }

        tvDelete.setText(getResources().getString(R.string.personal_my_collection_del) + "(" + count + ")");
    }


}
