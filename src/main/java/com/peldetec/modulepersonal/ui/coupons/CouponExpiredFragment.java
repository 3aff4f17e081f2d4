/*
 * Lists the user's closed coupons a page of ten at a time, lets the user tick coupons in an edit
 * mode and deletes the ticked ones in one request. Loads go through CouponPresenter, which calls
 * back showCloseCoupons on success or showError on failure. A delete calls back showDelCoupons,
 * which reloads the list and leaves edit mode. Edit mode is switched on and off by CouponEvent
 * messages on RxBus with index 2, and is turned off on pull-to-refresh, when the tab is hidden and
 * after a delete. The fragment must be attached to a CouponManagerActivity, because onAttach casts
 * its host to that type.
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
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.goods.UsableCouponsInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.coupons.adapter.CouponUsedAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CouponExpiredFragment extends BaseFragment<CouponPresenter> implements CouponContract.View, CouponUsedAdapter.OnTopClickLintener {
    private RecyclerView rvEvaluate;
    private SmartRefreshLayout refreshLayout;
    private StateView stateView;
    /**
     * Page number sent as "page". It starts at 1 and is set back to 1 on refresh and once a delete
     * is sent.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * When true, showCloseCoupons appends the page to couponList instead of replacing it. Refresh
     * sets it back to false.
     */
    private boolean isLoadMore;
    private TextView tvDelete;
    /**
     * Set true before a first or retried load, and set false once any close-coupon result arrives.
     */
    private boolean isFirst;
    /**
     * Initial edit flag handed to a newly created adapter. It is false by default.
     */
    private boolean editSate;
    /**
     * Host screen, captured in onAttach. Edit-mode changes are reported to it through upCount.
     */
    private CouponManagerActivity activity;
    private CouponUsedAdapter evaluateAdapter;
    private LinearLayout llcheckBox;
    /**
     * RxBus subscription for edit-mode events. It is disposed in onDestroy.
     */
    private Disposable subscribe;
    /**
     * Coupon groups from the last full load. The delete handler reads each coupon's choose flag
     * from this list.
     */
    private List<UsableCouponsInfo.CouponBeanX> couponList;
    /**
     * Comma-joined ids of the coupons last sent for deletion.
     */
    private String mChooseFootId;
    private boolean isVisibleToUser;
    private String languageType;
    private static String TAG = "CouponContent";
    /**
     * Sent as "state" in every list request and passed to the adapter. It is fixed at 2 here.
     */
    private int couponType = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_expired;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvEvaluate = view.findViewById(R.id.rv_evaluate);
        stateView = view.findViewById(R.id.stateView);
        tvDelete = view.findViewById(R.id.tv_delete);
        llcheckBox = view.findViewById(R.id.ll_checkbox);
        isFirst = true;
        initRecyclerView();
        initEvent();
        // Starts the first page load as soon as the view is built. tvDelete must already be bound,
        // because initData sets its label.
        initData();
        languageType = GlobalUtils.getLanguageType();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEvaluate.setLayoutManager(linearLayoutManager);
    }

    /**
     * The subscription lasts until onDestroy. Events for any other index belong to other tabs and
     * are ignored. A true loginType enters edit mode, showing the adapter's selection and the
     * checkbox bar, and false leaves it.
     */
    private void initEvent() {
        // Edit mode toggled from the manager activity for tab index 2
        subscribe = RxBus.getDefault().toObservable(CouponEvent.class)
                .subscribe(new Consumer<CouponEvent>() {
                    @Override
                    public void accept(CouponEvent couponEvent) {
                        boolean loginType = couponEvent.getLoginType();
                        int index = couponEvent.getIndex();
                        if (index == 2) {
                            activity.upCount(loginType);
                            if (loginType) {
                                // The adapter does not exist until the first non-empty page
                                // arrives, so before that only the bar is toggled.
                                if (evaluateAdapter != null) {
                                    evaluateAdapter.setEdit(true);
                                }
                                llcheckBox.setVisibility(View.VISIBLE);
                            } else {
                                if (evaluateAdapter != null) {
                                    evaluateAdapter.setEdit(false);
                                }
                                llcheckBox.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    /**
     * 获得Fragment实例
     */
    public static CouponExpiredFragment getNewInstance(int position) {
        // Stores position in the arguments under "couponType". For example, getNewInstance(2)
        // gives arguments {couponType=2}.
        CouponExpiredFragment fragment = new CouponExpiredFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("couponType", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CouponManagerActivity) getActivity();
    }

    @Override
    public void initData() {
        // Builds the first-page query. With the defaults it is {t=2, state=2, page=1, limit=10,
        // type=2}.
        Map<String, String> paramMap = new ArrayMap<>();
        paramMap.put("t", "2");
        paramMap.put("state", couponType + "");
        paramMap.put("page", pageIndex + "");
        paramMap.put("limit", pageSize + "");
        paramMap.put("type", "2");
        mPresenter.requestCloseCouponsData(paramMap);

        // Resets the delete label to its text followed by "(0)", the count shown before anything
        // is ticked.
        tvDelete.setText(getResources().getString(R.string.personal_my_collection_del) + "(0" + ")");

    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh goes back to page 1 and leaves edit mode before reloading, so the new
        // list starts outside edit mode. showCloseCoupons finishes the refresh animation when the
        // result arrives, and any pending load-more indicator is closed here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                if (llcheckBox != null) {
                    llcheckBox.setVisibility(View.GONE);
                }
                if (evaluateAdapter != null) {
                    evaluateAdapter.setEdit(false);
                }
                if (activity != null) {
                    activity.upCount(false);
                }
                Map<String, String> paramMap = new ArrayMap<>();
                paramMap.put("t", "2");
                paramMap.put("state", couponType + "");
                paramMap.put("page", pageIndex + "");
                paramMap.put("limit", pageSize + "");
                paramMap.put("type", "2");
                mPresenter.requestCloseCouponsData(paramMap);
                refreshLayout.finishLoadMore();
            }

        });
        // Retry re-runs initData with the current pageIndex and marks the load as a first load
        // again.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                isFirst = true;
                initData();
            }
        });
        // Collects the ids of every ticked coupon across all groups into one comma-separated
        // string. If no list has loaded or the list is empty, nothing is sent.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                if (couponList == null || couponList.size() == 0) {
                    return;
                }
                // 遍历所有优惠券
                for (UsableCouponsInfo.CouponBeanX couponsList : couponList) {
                    List<UsableCouponsInfo.CouponBeanX.CouponBean> coupon = couponsList.getCoupon();
                    for (int j = 0; j < coupon.size(); j++) {
                        UsableCouponsInfo.CouponBeanX.CouponBean couponBean = coupon.get(j);
                        if (couponBean.isChoose()) {
                            stringBuilder.append(couponBean.getCustomer_coupon_id() + ",");
                        }
                    }
                }
                // An empty builder means no coupon was ticked, so no request is made.
                if (!TextUtils.isEmpty(stringBuilder)) {
                    // Drops the trailing comma. For example, ticked ids 11 and 12 build "11,12,"
                    // and send "11,12".
                    mChooseFootId = stringBuilder.substring(0, stringBuilder.length() - 1);
                    Map<String, String> params = new ArrayMap<>();
                    params.put("t", AppConstants.T);
                    params.put("customer_coupon_id", mChooseFootId);
                    // pageIndex is reset to 1 right after sending, so the reload in showDelCoupons
                    // asks for the first page.
                    mPresenter.requestDelCouponsData(params);
                    //重新加载数据
                    pageIndex = 1;
                }
            }
        });

    }

    @Override
    public void showError(String msg, boolean isRefresh) {
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showUsableCoupons(UsableCouponsInfo usableCoupons) {

    }

    /**
     * On a normal load, a non-empty group list replaces couponList and is shown, while an empty or
     * missing list shows the empty-coupon state. In both cases the refresh animation is finished.
     * With isLoadMore set, the page is appended through setDatas and the load-more indicator is
     * closed.
     */
    @Override
    public void showCloseCoupons(UsableCouponsInfo usableCoupons) {
        isFirst = false;
        if (usableCoupons != null) {
            stateView.showContent();
            if (!isLoadMore) {
                couponList = usableCoupons.getCoupon();
                if (couponList != null && couponList.size() > 0) {
                    setDatas(couponList);
                    refreshLayout.finishRefresh();
                } else {
                    stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.personal_no_coupon));
                    refreshLayout.finishRefresh();
                }
            } else {
                setDatas(usableCoupons.getCoupon());
                refreshLayout.finishLoadMore();
            }
        } else {
            stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.personal_no_coupon));
        }
    }

    /**
     * On a normal load the adapter is created once, with this fragment as its click listener, and
     * later loads reuse it through setData. On load-more, a non-empty page is appended to the held
     * couponList and the whole list is handed back to the adapter. An empty page only shows a
     * no-more toast.
     */
    private void setDatas(List<UsableCouponsInfo.CouponBeanX> couponList) {
        if (!isLoadMore) {
            if (evaluateAdapter == null) {
                evaluateAdapter = new CouponUsedAdapter(getActivity(), couponList, editSate, languageType, couponType);
                rvEvaluate.setAdapter(evaluateAdapter);
                evaluateAdapter.setOnTopClickListener(this);
            } else {
                evaluateAdapter.setData(couponList, couponType);
            }
        } else {
            if (couponList != null && couponList.size() > 0) {
                if (null != this.couponList) {
                    this.couponList.addAll(couponList);
                }
                evaluateAdapter.setData(this.couponList, couponType);
            } else {
                ToastUtils.showShort(R.string.load_normore);
            }
        }

    }

    /**
     * Runs after a delete succeeds. It asks for page pageIndex again and the result comes back
     * through showCloseCoupons. It also leaves edit mode in the adapter and the host, scrolls to
     * the top, confirms with a message, hides the checkbox bar and resets the label to "(0)".
     */
    @Override
    public void showDelCoupons(Object footPrintInfo) {
        Map<String, String> paramMap = new ArrayMap<>();
        paramMap.put("t", "2");
        paramMap.put("state", couponType + "");
        paramMap.put("page", pageIndex + "");
        paramMap.put("limit", pageSize + "");
        mPresenter.requestCloseCouponsData(paramMap);
        //取消编辑状态
        evaluateAdapter.setEdit(false);
        evaluateAdapter.notifyDataSetChanged();
        activity.upCount(false);
        rvEvaluate.scrollToPosition(0);
        ReminderUtils.showMessage(getResources().getString(R.string.personal_my_collection_del_success));
        llcheckBox.setVisibility(View.GONE);
        tvDelete.setText(getResources().getString(R.string.personal_my_collection_del) + "(0" + ")");
    }

    @Override
    public void onCouponClick(String id) {

    }

    /**
     * 当前Fragment是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager calls this when the tab is shown or hidden, possibly before the views exist,
        // which is why each view is null-checked. Hiding the tab leaves edit mode, so the tab
        // starts outside edit mode when it is shown again.
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            if (llcheckBox != null) {
                llcheckBox.setVisibility(View.GONE);
            }
            if (evaluateAdapter != null) {
                evaluateAdapter.setEdit(false);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消订阅
        if (null != subscribe && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
    }

}
