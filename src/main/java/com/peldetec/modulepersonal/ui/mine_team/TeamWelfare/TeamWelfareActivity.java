/*
 * Shows the team's level, member count and discount plus counts of coupons by state, and lets the
 * user open coupon lists from six tappable rows. initData shows the loading view and asks
 * TeamWelfarePresenter for the counts, or shows the retry view when offline. The result comes back
 * in showCouponNumInfo, which fills the views and clears isFirst. Failures come back in showError.
 * Once a load has succeeded, onResume fetches again each time the screen returns. Each row opens
 * one of two routed screens with a nowPage index of 0, 1 or 2.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamWelfare;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.databean.CouponCenterInfo;
import com.peldetec.libdata.databean.CouponNumInfo;
import com.peldetec.libdata.mybean.CouponTypeInfo;
import com.peldetec.modulepersonal.R;

/**
 * 团队福利的
 */
public class TeamWelfareActivity extends BaseActivity<TeamWelfarePresenter> implements TeamWelfareContract.View, View.OnClickListener {

    /**
     * Its left button calls onBackPressed, and it is passed to ImmersionBar as the title bar, with
     * dark status bar text.
     */
    private SimpleToolBar toolBar;
    private TextView tvTeamLevel;//级别
    private TextView tvTeamNumber;//团队人数
    private TextView tvTeamDiscount;//折扣
    private TextView tvCouponUnused;//未使用优惠卷数量
    private TextView tvCouponUsed;//已使用优惠券数量
    private TextView tvCouponInvlid;//失效优惠券数量
    private TextView tvFreeCouponUnused;//免运费卷未用数量
    private TextView tvFreeCouponUsed;//免运费卷已用数量
    private TextView tvFreeCouponInvalid;//免运费卷失效数量
    /**
     * All six rows below use this activity as their click listener, and onClick tells them apart
     * by view id.
     */
    private LinearLayout llCouponLeft;//优惠券立即使用的左侧按钮
    private LinearLayout llshippingLeft;//免邮费卷立即使用的左侧按钮
    private LinearLayout llCoponCenter;//优惠卷的中间按钮
    private LinearLayout llshippingCenter;//免费卷的中间按钮
    private LinearLayout llCoponright;//优惠卷的右边按钮
    private LinearLayout llshippingRight;//免邮费卷的右边按钮
    private StateView stateView;
    /**
     * True from initData until the first non-null result reaches showCouponNumInfo. It decides
     * whether errors show the retry view and whether onResume fetches again.
     */
    private boolean isFirst;

    @Override
    protected TeamWelfarePresenter createPresenter() {
        return new TeamWelfarePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_welfare;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        llCouponLeft = findViewById(R.id.ll_coupon_left);
        llshippingLeft = findViewById(R.id.ll_shipping_left);
        llCoponCenter = findViewById(R.id.ll_coupon_center);
        llshippingCenter = findViewById(R.id.ll_shipping_center);
        llCoponright = findViewById(R.id.ll_coupon_right);
        llshippingRight = findViewById(R.id.ll_shipping_right);
        stateView = findViewById(R.id.stateView);
        tvTeamLevel = (TextView) findViewById(R.id.tv_team_level);
        tvTeamNumber = (TextView) findViewById(R.id.tv_team_number);
        tvTeamDiscount = (TextView) findViewById(R.id.tv_team_discount);
        tvCouponUnused = (TextView) findViewById(R.id.tv_coupon_unused);
        tvCouponUsed = (TextView) findViewById(R.id.tv_coupon_used);
        tvCouponInvlid = (TextView) findViewById(R.id.tv_coupon_invlid);
        tvFreeCouponUnused = (TextView) findViewById(R.id.tv_free_coupon_unused);
        tvFreeCouponUsed = (TextView) findViewById(R.id.tv_free_coupon_used);
        tvFreeCouponInvalid = (TextView) findViewById(R.id.tv_free_coupon_invalid);
        llCouponLeft.setOnClickListener(this);
        llCoponCenter.setOnClickListener(this);
        llCoponright.setOnClickListener(this);
        llshippingLeft.setOnClickListener(this);
        llshippingCenter.setOnClickListener(this);
        llshippingRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Loading is shown before the network check, so the offline branch replaces it with the
        // retry view.
        stateView.showLoading();
        isFirst = true;
        if (NetworkUtils.isConnected(this)) {
            // AppConstants.T is passed as the token argument of the count request.
            mPresenter.requestCouponNumInfo(AppConstants.T);
        } else {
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

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // A retry sends the request again without the network check or loading view used
                // in initData; a failure comes back through showError.
                mPresenter.requestCouponNumInfo(AppConstants.T);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first fetch is left to initData. After a successful load, each return to this screen
        // fetches the counts again, so changes made on the coupon screens show up.
        if (!isFirst) {
            mPresenter.requestCouponNumInfo(AppConstants.T);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The left, center and right coupon rows open the coupon manager route with nowPage 0, 1
        // and 2.
        if (id == R.id.ll_coupon_left) {
            Bundle data = new Bundle();
            data.putInt("nowPage", 0);
            ARouterUtil.goActivity("/personal/coupon_manager_activity", data);
        } else if (id == R.id.ll_coupon_center) {
            Bundle data = new Bundle();
            data.putInt("nowPage", 1);
            ARouterUtil.goActivity("/personal/coupon_manager_activity", data);
        } else if (id == R.id.ll_coupon_right) {
            Bundle data = new Bundle();
            data.putInt("nowPage", 2);
            ARouterUtil.goActivity("/personal/coupon_manager_activity", data);
        } else if (id == R.id.ll_shipping_left) {
            Bundle data2 = new Bundle();
            data2.putInt("nowPage", 0);
            ARouterUtil.goActivity("/personal/coupon_free_activity", data2);
        } else if (id == R.id.ll_shipping_center) {
            Bundle data2 = new Bundle();
            data2.putInt("nowPage", 1);
            ARouterUtil.goActivity("/personal/coupon_free_activity", data2);
        } else if (id == R.id.ll_shipping_right) {
            Bundle data2 = new Bundle();
            data2.putInt("nowPage", 2);
            ARouterUtil.goActivity("/personal/coupon_free_activity", data2);
        }
    }

    @Override
    public void showCouponNumInfo(CouponNumInfo content) {
        // A null result changes nothing: the loading or retry view stays and isFirst keeps its
        // value.
        if (content != null) {
            isFirst = false;
            stateView.showContent();
            CouponNumInfo.CouponInfoBean coupon_info = content.getCoupon_info();
            // A missing coupon_info or groupJoin block skips only its own views, which keep their
            // earlier text.
            if (coupon_info != null) {
                int couponCount = coupon_info.getUsableCoupon();
                int couponUsed = coupon_info.getUsedCoupon();
                int couponInvlid = coupon_info.getUnusableCoupon();
                // The ints are turned into strings because TextView.setText(int) would read them
                // as string resource ids.
                tvCouponUnused.setText(couponCount + "");
                tvCouponUsed.setText(couponUsed + "");
                tvCouponInvlid.setText(couponInvlid + "");
            }
            CouponNumInfo.GroupJoinBean groupJoin = content.getGroupJoin();
            if (groupJoin != null) {
                String level_name = groupJoin.getName();
                int team_numbeer = groupJoin.getPeople_number();
                double team_discount = groupJoin.getDiscount();
                tvTeamLevel.setText(level_name);
                tvTeamNumber.setText(team_numbeer + "");
                // The discount is a fraction and is rounded to a whole percent: 0.85 shows "85%",
                // and 0.29 shows "29%".
                tvTeamDiscount.setText(Math.round(team_discount * 100) + "%");
            }
        }
    }

    /**
     * The callbacks below are part of the shared View contract and are left empty here, except
     * showError.
     */
    @Override
    public void showCountryArea(CouponTypeInfo content) {

    }

    @Override
    public void showCouponCenter(CouponCenterInfo content) {

    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo content) {

    }

    @Override
    public void showError(String msg, boolean isShowDialog) {
        ReminderUtils.showMessage(msg);
        // Only a failed first load swaps in the retry view. Later failures, such as a refresh from
        // onResume, only show the message and keep the counts already on screen.
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showRecivedCoupon(Object content) {

    }
}
