/*
 * Shows the user's used or expired coupons in a pull-to-refresh list, loaded through
 * CouponPresenter.requestCloseCouponsData with type 1 and delivered back to showCloseCoupons. It
 * follows the same flow as the usable-coupon tab: initView binds the views, subscribes to
 * CouponEvent and requests the first page. Bus events with index 1 switch edit mode on or off, and
 * the delete button sends the chosen coupon ids. showDelCoupons then reloads the list and leaves
 * edit mode. Only a refresh listener is installed here, so pull-up paging is not wired up in this
 * class.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.lib.api.CouponEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.goods.UsableCouponsInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.coupons.adapter.CouponUsedAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * 已使用/已失效优惠券的界面
 */
public class CouponUsedFragment extends BaseFragment<CouponPresenter> implements CouponContract.View, CouponUsedAdapter.OnTopClickLintener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvEvaluate;
    /**
     * 1-based page number sent as "page"; refresh and the delete click set it back to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private static String TAG = "CouponContent";
    private CouponUsedAdapter evaluateAdapter;
    private boolean isFirst;
    private StateView stateView;
    private TextView tvDelete;
    private String mChooseFootId;
    private LinearLayout llcheckBox;
    /**
     * Set in onAttach by casting the host, so any host other than CouponManagerActivity throws
     * ClassCastException there.
     */
    private CouponManagerActivity activity;
    private boolean editSate;
    /**
     * RxBus subscription from initEvent, disposed in onDestroy.
     */
    private Disposable subscribe;
    private boolean isLoadMore;
    private boolean isVisibleToUser;
    private int picType = 0;
    /**
     * Value 1 is sent as "type" on refresh, as "state" on the reload after deletion, and is passed
     * to the adapter.
     */
    private int couponType = 1;
    private boolean chooseAll;
    /**
     * Groups currently shown; the delete button scans them for chosen coupons.
     */
    private List<UsableCouponsInfo.CouponBeanX> couponList;
    private String languageType;
    private int couponCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_uesd;
    }

    @Override
    protected void initView(View view) {
        // Bound before initEvent and initData, which use llcheckBox and tvDelete.
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvEvaluate = view.findViewById(R.id.rv_evaluate);
        stateView = view.findViewById(R.id.stateView);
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
    public static CouponUsedFragment getNewInstance(int type) {
        CouponUsedFragment usedFragment = new CouponUsedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("couponType", type);
        usedFragment.setArguments(bundle);
        return usedFragment;
    }

    @Override
    public void initData() {
        // Requests page pageIndex with t=2, type=1 and limit=10, and resets the delete label to a
        // count of 0.
        Map<String, String> map = new ArrayMap<>();
        map.put("t", 2 + "");
        map.put("page", pageIndex + "");
        map.put("type", 1 + "");
        map.put("limit", pageSize + "");
        mPresenter.requestCloseCouponsData(map);
        tvDelete.setText(getResources().getString(R.string.personal_my_collection_del) + "(" + 0 + ")");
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
                        // Only events with index 1 belong to this tab. The activity's upCount gets
                        // the same flag, and true enters edit mode while false leaves it. The
                        // adapter null check covers events that arrive before the first page.
                        int index = couponEvent.getIndex();
                        boolean loginType = couponEvent.getLoginType();
                        if (index == 1) {//已使用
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
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CouponManagerActivity) getActivity();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts again from page 1 and leaves edit mode. The request uses couponType,
                // which equals the literal 1 used in initData.
                pageIndex = 1;
                isLoadMore = false;
                if (llcheckBox != null)
                    llcheckBox.setVisibility(View.GONE);
                if (evaluateAdapter != null)
                    evaluateAdapter.setEdit(false);

                if (activity != null)
                    activity.upCount(false);

                Map<String, String> map = new ArrayMap<>();
                map.put("t", 2 + "");
                map.put("type", couponType + "");
                map.put("page", pageIndex + "");
                map.put("limit", pageSize + "");
                mPresenter.requestCloseCouponsData(map);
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
                // Joins the customer_coupon_id of every chosen coupon with commas and drops the
                // trailing one, e.g. ids 3 and 7 give "3,7". When nothing is chosen no request is
                // sent.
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

    public void setChooseAll(boolean isChooseAll) {
        chooseAll = isChooseAll;
    }

    @Override
    public void showError(String msg, boolean isReload) {
        // Only shows the message; pageIndex and isLoadMore are left as they are.
        ReminderUtils.showMessage(msg);
    }

    /**
     * 显示可使用优惠券
     *
     * @param usableCouponsInfo
     */
    @Override
    public void showUsableCoupons(UsableCouponsInfo usableCouponsInfo) {

    }

    /**
     * 显示已失效优惠券
     *
     * @param usableCouponsInfo
     */
    @Override
    public void showCloseCoupons(UsableCouponsInfo usableCouponsInfo) {
        // A null answer, or a fresh load with no groups, shows the empty state. Otherwise a fresh
        // load replaces couponList and fills the adapter, and the other path hands the new groups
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
    }

    /**
     * 设置适配器数据
     *
     * @param userList
     */
    private void setDatas(List<UsableCouponsInfo.CouponBeanX> userList) {
        // The first fresh load creates the adapter with couponType and registers this fragment as
        // its click listener, and later loads hand it the new list. Appending adds the page to
        // couponList in place; an empty or null page turns load-more off and shows the no-more
        // message.
        if (!isLoadMore) {
            if (evaluateAdapter == null) {
                evaluateAdapter = new CouponUsedAdapter(getActivity(), userList, editSate, languageType, couponType);
                rvEvaluate.setAdapter(evaluateAdapter);
                evaluateAdapter.setOnTopClickListener(this);
            } else {
                evaluateAdapter.setData(userList, couponType);
            }
        } else {
            if (userList != null && userList.size() > 0) {
                if (couponList != null)
                    couponList.addAll(userList);
                evaluateAdapter.setData(couponList, couponType);
            } else {
                refreshLayout.setEnableLoadMore(false);
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void showDelCoupons(Object delfoot) {
        // After a delete succeeds, this reloads page pageIndex with couponType under the key state
        // and leaves edit mode. It also resets the activity's count, the checkbox bar and the
        // delete label.
        Map<String, String> map = new ArrayMap<>();
        map.put("t", 2 + "");
        map.put("state", couponType + "");
        map.put("page", pageIndex + "");
        map.put("limit", pageSize + "");
        mPresenter.requestCloseCouponsData(map);
        evaluateAdapter.setEdit(false);
        evaluateAdapter.notifyDataSetChanged();
        ReminderUtils.showMessage(getResources().getString(R.string.personal_my_collection_del_success));
        activity.upCount(false);
        llcheckBox.setVisibility(View.GONE);
        tvDelete.setText(getResources().getString(R.string.personal_my_collection_del) + "(" + 0 + ")");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A hidden tab leaves edit mode. The null checks cover calls made before the views are
        // bound or before the adapter exists.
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
        // Stops bus events from reaching this fragment's views once it is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    @Override
    public void onCouponClick(String coupon) {

    }

}
