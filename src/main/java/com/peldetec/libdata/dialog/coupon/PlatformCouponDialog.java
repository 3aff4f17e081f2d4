/*
 * Shows the user's platform coupons as a bottom sheet whose height is 70% of the screen. The
 * caller passes the list and a used flag through setPostageBean before the dialog is shown, then
 * reads the choice through its own listener. onCreateView finds the views and sets the checkbox,
 * then fills a vertical list from PlatfromCouponAdapter or shows an empty state. A tap on a coupon
 * row or on the platform row calls the caller's listener with a used flag and then closes the
 * dialog.
 */
package com.peldetec.libdata.dialog.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.PlatformCouponData;

import java.util.List;

public class PlatformCouponDialog extends DialogFragment implements PlatfromCouponAdapter.OnCouponClickLintener {

    public Context mContext;

    private RelativeLayout rlColse;
    private RecyclerView rvShopCoupon;
    private StateView stateView;
    private RelativeLayout rlcheck;
    private BCheckBox bCheckBox;


    private String platformCouponId;
    private double mPlatformCouponMoney;
    private OnCouponClickLintener mListener;

    private List<PlatformCouponData.PlatformCouponListBean> couponBeanList;
    /**
     * Comes in through setPostageBean and sets the checkbox. Before each listener call it is set
     * again: true for the platform row, false for a single coupon.
     */
    private boolean mIsUsedCoupon;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置style
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SkuDialog);
    }

    /**
     * Call this before the view is created: initData reads the list only once, in onCreateView, so
     * a later call does not change rows already shown.
     */
    public void setPostageBean(List<PlatformCouponData.PlatformCouponListBean> couponBeanList, boolean isUsedCoupon) {
        this.couponBeanList = couponBeanList;
        this.mIsUsedCoupon = isUsedCoupon;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for initData and onStart, both of which run after onAttach in the fragment
        // lifecycle.
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_platform_coupon, container);

        rlColse = view.findViewById(R.id.rl_close);
        rvShopCoupon = view.findViewById(R.id.rv_shop_coupon);
        rlcheck = view.findViewById(R.id.rl_platform_copon);
        bCheckBox = view.findViewById(R.id.cb_choose);
        stateView = view.findViewById(R.id.stateView);

        rlColse.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        rlcheck.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A tap on this row always reports isUsedCoupon as true, whatever the checkbox
                // showed.
                mIsUsedCoupon = true;
                if (mListener != null) {
                    mListener.OnCouponUseClick(platformCouponId, mPlatformCouponMoney, mIsUsedCoupon);
                }
                dismiss();

            }
        });


        // The checkbox only mirrors the flag given to setPostageBean; its own taps are not read
        // here.
        bCheckBox.setChecked(mIsUsedCoupon);

        // The order matters: initData runs second and may swap the layout manager that
        // initRecyclerView set.
        initRecyclerView();
        initData();

        return view;
    }

    private void initRecyclerView() {
        // This two-column grid stays in place only when the list is empty; with any coupons,
        // initData replaces it with a vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvShopCoupon.setLayoutManager(manager);
    }


    private void initData() {
        String languageType = GlobalUtils.getLanguageType();
        // A null list and an empty list both take the else branch, which hides the platform row
        // and shows the empty image and text.
        if (couponBeanList != null && couponBeanList.size() > 0) {
            stateView.showContent();
            rlcheck.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvShopCoupon.setLayoutManager(linearLayoutManager);
            PlatfromCouponAdapter couponAdapter = new PlatfromCouponAdapter(getActivity(), couponBeanList,languageType);
            rvShopCoupon.setAdapter(couponAdapter);
            // The dialog itself listens to the adapter, so a coupon tap comes back through
            // OnGoodsClick below.
            couponAdapter.setOnCouponClickListener(this);
        } else {
            rlcheck.setVisibility(View.GONE);
            stateView.showEmpty(R.drawable.bg_no_coupon,""+ getResources().getString(R.string.shop_car_no_coupon));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //获取屏幕高度
        double herght = mContext.getResources().getDisplayMetrics().heightPixels;
        Window window = getDialog().getWindow();
        //设置弹窗高度为屏幕高度的0.7
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (herght * 0.7));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
        // Besides the close row, a tap outside the sheet also closes it, and in that case no
        // listener is called.
        getDialog().setCanceledOnTouchOutside(true);
    }
    public void setOnCouponClickListener(OnCouponClickLintener lintener) {
        mListener = lintener;
    }

    @Override
    public void OnGoodsClick(String couponId, int PreferentialAmount) {
        // The int amount widens to the listener's double, so 5 arrives as 5.0, and the flag is
        // false to mark a single-coupon choice.
        mIsUsedCoupon = false;
        if (mListener != null) {
        mListener.OnCouponUseClick(couponId, PreferentialAmount,mIsUsedCoupon);
        }
        dismiss();
    }


    /**
     * Reports a coupon id, its amount and whether the platform row (true) or a single coupon
     * (false) was picked.
     */
    public interface OnCouponClickLintener {
        void OnCouponUseClick(String couponId, double PreferentialAmount, boolean isUsedCoupon);

    }

}
