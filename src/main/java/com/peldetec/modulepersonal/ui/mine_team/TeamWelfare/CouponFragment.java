/*
 * Shows one paged coupon list for the id the fragment was created with, and lets the user take
 * coupons or follow a held coupon's link. initView sets up the list and requests page 1. Each
 * answer arrives at showCouponCenter, which replaces the list on a first load or refresh and
 * appends a page on load more. isLoadMore tells the two cases apart, and pageIndex holds the last
 * page requested. Taking a coupon goes to requescollarCoupon, and a successful answer in
 * showcollarCoupon reloads from page 1.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamWelfare;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.CouponCenterInfo;
import com.peldetec.libdata.databean.CouponNumInfo;
import com.peldetec.libdata.mybean.CouponTypeInfo;
import com.peldetec.libdata.router.JumpRouterUtils;
import com.peldetec.modulepersonal.R;

import java.util.List;
import java.util.Map;

/**
 * 优惠券领中心
 */

public class CouponFragment extends BaseFragment<TeamWelfarePresenter> implements TeamWelfareContract.View, CouponDetailAdapter.OnTopClickLintener {

    private static String TAG = "CouponContent";
    private RecyclerView rvEvaluate;
    private SmartRefreshLayout refreshLayout;


    private CouponDetailAdapter couponDetailAdapter;
    private String languageType;
    /**
     * Page number of the last request, starting at 1. Refresh resets it, load more raises it, and
     * showError lowers it again after a failed load more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String couponType;
    /**
     * Set before each request so that showCouponCenter and setDatas know whether the answer
     * replaces the list or extends it.
     */
    private boolean isLoadMore;

    /**
     * The list the adapter shows; later pages are added to this same list.
     */
    private List<CouponCenterInfo.CouponBean> couponList;
    private StateView stateView;
    private boolean isFirst;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_center;
    }


    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvEvaluate = view.findViewById(R.id.rv_evaluate);
        stateView = view.findViewById(R.id.stateView);
        isFirst = true;
        initRecyclerView();
        initData();
        languageType = GlobalUtils.getLanguageType();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEvaluate.setLayoutManager(layoutManager);

    }

    /**
     * The tag is stored as the couponType argument, which initData reads back and sends as
     * country_id in every list request.
     */
    public static CouponFragment getNewInstance(String tag) {
        CouponFragment couponCenterFragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("couponType", tag);
        couponCenterFragment.setArguments(bundle);
        return couponCenterFragment;
    }


    @Override
    public void initData() {
        // The arguments are set by getNewInstance, so the fragment has to be built through it.
        couponType = getArguments().getString("couponType");
        Map<String, String> map = new ArrayMap<>();
        // Every list request sends t=2, the coupon id as country_id, the current page and a page
        // size of 10.
        map.put("t", "2");
        map.put("country_id", "" + couponType);
        map.put("page", "" + pageIndex);
        map.put("limit", "" + pageSize);
        mPresenter.requestCouponcenter(map);
    }

    @Override
    protected TeamWelfarePresenter createPresenter() {
        return new TeamWelfarePresenter();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is raised before the request goes out; if the request fails, showError
                // lowers it again.
                pageIndex++;
                isLoadMore = true;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("country_id", "" + couponType);
                map.put("page", "" + pageIndex);
                map.put("limit", "" + pageSize);
                mPresenter.requestCouponcenter(map);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                // Refresh turns load more back on after an empty page had turned it off.
                refreshLayout.setEnableLoadMore(true);
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("country_id", "" + couponType);
                map.put("page", "" + pageIndex);
                map.put("limit", "" + pageSize);
                mPresenter.requestCouponcenter(map);
                // Closes any load-more indicator still open. The refresh indicator is closed in
                // showCouponCenter when the first page arrives, empty or not.
                refreshLayout.finishLoadMore();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry reuses initData, so it asks for the current pageIndex and keeps the
                // current isLoadMore handling.
                isFirst = true;
                initData();
            }
        });
    }

    @Override
    public void showError(String errMsg, boolean isError) {
        ReminderUtils.showMessage(errMsg);
        // Only a failed load more rolls back the page. If page 3 fails, pageIndex goes back to 2,
        // so the next load more asks for 3 again. Both indicators are then closed, whichever
        // request failed.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showCountryArea(CouponTypeInfo couponcenterInfo) {

    }

    /**
     * 加载数据
     *
     * @param list
     */
    private void setDatas(List<CouponCenterInfo.CouponBean> list) {
        if (!isLoadMore) {
            if (couponDetailAdapter == null) {

                couponDetailAdapter = new CouponDetailAdapter(getActivity(), list, languageType);
                rvEvaluate.setAdapter(couponDetailAdapter);
                couponDetailAdapter.setOnTopClickListener(this);
            } else {
                if (list == null || list.size() == 0) {
                    stateView.showEmpty();
                }
                couponDetailAdapter.setData(list, languageType);
            }
        } else {
            // An empty page ends paging: load more stays off until the next refresh, and a no-more
            // message is shown.
            if (list == null || list.size() <= 0) {
                refreshLayout.setEnableLoadMore(false);
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            } else {
                // Appends to the first page's list, which the adapter already holds, and then
                // redraws.
                if (couponList != null)
                    couponList.addAll(list);
                couponDetailAdapter.setData(couponList, languageType);
            }
        }
    }

    @Override
    public void showCouponCenter(CouponCenterInfo couponcenterInfo) {
        isFirst = false;
        if (couponcenterInfo != null) {
            stateView.showContent();
            // A first load or refresh with no coupons shows the empty state; setDatas is not
            // called, so the adapter keeps its old rows.
            if (!isLoadMore) {
                couponList = couponcenterInfo.getCoupon();
                if (couponList != null && couponList.size() > 0) {
                    setDatas(couponList);
                    refreshLayout.finishRefresh();
                } else {
                    stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.personal_no_coupon));
                    refreshLayout.finishRefresh();
                }
            } else {
                setDatas(couponcenterInfo.getCoupon());
                refreshLayout.finishLoadMore();
            }
        } else {
            // A null answer shows the empty state and leaves the refresh and load-more indicators
            // as they are.
            stateView.showEmpty(R.drawable.ic_coupon_empty, getResources().getString(R.string.personal_no_coupon));
        }

    }

    @Override
    public void showCouponNumInfo(CouponNumInfo couponcenterInfo) {

    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo info) {
        // A null info does nothing.
        if (info != null) {
            int is_collar = info.getIs_collar();
            // is_collar 1 shows the success message and requests the list again from page 1.
            // Any other value shows the personal_no_times message.
            if (is_collar == 1) {
                ReminderUtils.showMessage(getResources().getString(R.string.shop_car_coupon_suc));
                pageIndex = 1;
                isLoadMore = false;
                refreshLayout.setEnableLoadMore(true);
                initData();
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_no_times));
            }

        }
    }

    @Override
    public void showRecivedCoupon(Object couponcenterInfo) {

    }

    @Override
    public void OnCouponClick(String id, int type) {
        //领取点击优惠券后，需要刷新列表。使用请求的列表接口。
        Map<String, String> map = new ArrayMap<>();
        // type carries the coupon's status and source is fixed at 1; the answer comes back in
        // showcollarCoupon.
        map.put("t", AppConstants.T);
        map.put("coupon_id", id);
        map.put("type", "" + type);
        map.put("source", "1");
        mPresenter.requescollarCoupon(map);

    }

    @Override
    public void OnCouponDetailClick(int type, JumpValueBean bean) {
        // Both values come from the clicked coupon's action_id and jump_value.
        JumpRouterUtils.jumpType(type, bean);

    }
}
