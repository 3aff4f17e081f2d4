/*
 * A bottom-anchored dialog that lists a shop's coupons in up to three stacked sections (available,
 * unreceived, unavailable) inside one RecyclerView driven by a vlayout DelegateAdapter. The caller
 * stores data with setContentInfo and a callback with setOnClickListener before showing it.
 * onCreateView then builds the list, and iniData creates each section adapter the first time its
 * list is non-null; later setData calls refresh those adapters in place. The section adapters
 * report clicks back through the three listener interfaces this class implements, and selection
 * and claim actions are forwarded to the caller's OnCouponClick.
 */
package com.peldetec.libdata.dialog.shopCar;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.CartShopCouponInfo;
import com.peldetec.libdata.dialog.shopCar.childAdapter.ShopAvailableCouponAdapter;
import com.peldetec.libdata.dialog.shopCar.childAdapter.ShopUnavailableCouponAdapter;
import com.peldetec.libdata.dialog.shopCar.childAdapter.ShopUnreceivedCouponAdapter;

import java.util.List;

/**
 * @category 商家优惠券弹窗
 */

public class ShopCarCouponDialog extends DialogFragment implements ShopUnreceivedCouponAdapter.OnCouponClickLintener, ShopAvailableCouponAdapter.OnCouponClickLintener, ShopUnavailableCouponAdapter.OnCouponClickLintener {
    private View rootview;
    /**
     * Saved in onAttach and read in onStart to get the screen size.
     */
    private Context mContext;
    private RecyclerView rv_shop_coupon;
    private RelativeLayout rl_close;

    /**
     * Each section adapter stays null until iniData first sees a non-null list for it; the
     * DelegateAdapter shows sections in the order they were added.
     */
    private ShopUnreceivedCouponAdapter shopUnreceivedCouponAdapter;
    private ShopAvailableCouponAdapter shopAvailableCouponAdapter;
    private ShopUnavailableCouponAdapter shopUnavailableCouponAdapter;
    private DelegateAdapter delegateAdapter;
    private CartShopCouponInfo shopCouponInfo;//商家优惠券信息
    /**
     * Kept as a field so onCouponReceiveAllClick can collect the ids of every claimable coupon; it
     * is reloaded on each iniData run.
     */
    private List<CartShopCouponInfo.UnreceivedListBean> unreceived_list;//商家可领取的优惠券
    /**
     * Passed to the available-coupon adapter so it can mark the currently chosen coupon.
     */
    private String mShopCouponId;//选中的商家优惠券ID
    /**
     * While null, check and single-receive clicks are ignored, and a check click also leaves the
     * dialog open.
     */
    private OnCouponClick mlistener;
    private boolean isCustomer_coupon;
    private boolean isShowAdd;//是否显示我要加购

    /**
     * Only stores values and touches no views, so it must run before the view is created.
     * mLanguageType and isShowAdd are read only when a section adapter is first built, so later
     * changes do not reach existing sections.
     */
    public void setContentInfo(CartShopCouponInfo shopCouponInfo, String shopCouponId, String mLanguageType, boolean isCustomer_coupon, boolean isShowAdd) {
        this.shopCouponInfo = shopCouponInfo;
        this.mLanguageType = mLanguageType;
        this.mShopCouponId = shopCouponId;
        this.isCustomer_coupon = isCustomer_coupon;
        this.isShowAdd = isShowAdd;
    }

    /**
     * Replaces the coupon data and selected id, then reruns iniData; this reaches the list only
     * after onCreateView has created delegateAdapter.
     */
    public void setData(CartShopCouponInfo shopCouponInfo, String shopCouponId) {
        this.shopCouponInfo = shopCouponInfo;
        this.mShopCouponId = shopCouponId;
        if (shopCouponInfo != null) {
            this.unreceived_list = shopCouponInfo.getUnreceived_list();
        }
        iniData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog object is built, so the frameless SkuDialog style
        // takes effect.
        setStyle(STYLE_NO_FRAME, R.style.SkuDialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Set only through setContentInfo and handed to each section adapter when it is created.
     */
    private String mLanguageType;

    @Override
    public void onStart() {
        super.onStart();
        // The variable w holds the screen height: a 2000 px tall screen gives a dialog 1700 px
        // tall (0.85 of it), with full width.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        double w = dm.heightPixels;
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (w * 0.85));
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity with the tall layout makes the dialog rise from the bottom edge; a tap
        // outside it dismisses it.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before the content view is returned, while the window can
        // still accept it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootview = View.inflate(getActivity(), R.layout.dialog_shop_car_coupon, null);
        rv_shop_coupon = rootview.findViewById(R.id.rv_shop_coupon);
        rl_close = rootview.findViewById(R.id.rl_close);
        // initRecycleview must run first, because iniData adds section adapters to the
        // delegateAdapter it creates.
        initRecycleview();
        iniData();
        return rootview;
    }

    private void initRecycleview() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        rv_shop_coupon.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        // Clearing the old section adapters makes a recreated view build fresh ones and add them
        // to the new DelegateAdapter, instead of refreshing adapters attached to the previous one.
        shopAvailableCouponAdapter = null;
        shopUnreceivedCouponAdapter = null;
        shopUnavailableCouponAdapter = null;
        rv_shop_coupon.setAdapter(delegateAdapter);
        rl_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Sections are added in the order available, unreceived, unavailable. This order is fixed when
     * the view is created. A list that is null on the first pass is appended after the existing
     * sections when it appears later.
     */
    private void iniData() {
        if (shopCouponInfo != null) {
            unreceived_list = shopCouponInfo.getUnreceived_list();
            List<CartShopCouponInfo.AvailableListBean> available_list = shopCouponInfo.getAvailable_list();
            List<CartShopCouponInfo.UnavailableListBean> unavailable_list = shopCouponInfo.getUnavailable_list();

            // The sizes are computed only for the log lines below; the null checks avoid calling
            // size on a missing list.
            int unreceived_list_size = unreceived_list != null ? unreceived_list.size() : 0;
            int available_list_size = available_list != null ? available_list.size() : 0;
            int unavailable_list_size = unavailable_list != null ? unavailable_list.size() : 0;
            KLog.info("test", "unreceived_list_size" + unreceived_list_size);
            KLog.info("test", "available_list_size" + available_list_size);
            KLog.info("test", "unavailable_list_size" + unavailable_list_size);


            // A null list leaves its section out, while an empty list still creates an adapter
            // with no rows.
            if (available_list != null) {
                if (shopAvailableCouponAdapter == null) {
                    shopAvailableCouponAdapter = new ShopAvailableCouponAdapter(getActivity(), available_list, mLanguageType, mShopCouponId, isCustomer_coupon);
                    delegateAdapter.addAdapter(shopAvailableCouponAdapter);
                    shopAvailableCouponAdapter.setOnShopClickListener(this);
                } else {
                    // The existing adapter is refreshed rather than added again, so the number of
                    // sections does not grow on repeated calls.
                    shopAvailableCouponAdapter.setData(available_list, mShopCouponId, isCustomer_coupon);
                }
            }
            if (unreceived_list != null) {
                if (shopUnreceivedCouponAdapter == null) {
                    shopUnreceivedCouponAdapter = new ShopUnreceivedCouponAdapter(getActivity(), unreceived_list, mLanguageType);
                    delegateAdapter.addAdapter(shopUnreceivedCouponAdapter);
                    shopUnreceivedCouponAdapter.setOnShopClickListener(this);
                } else {
                    shopUnreceivedCouponAdapter.setData(unreceived_list);
                }
            }

            if (unavailable_list != null) {
                if (shopUnavailableCouponAdapter == null) {
                    shopUnavailableCouponAdapter = new ShopUnavailableCouponAdapter(getActivity(), unavailable_list, mLanguageType, isShowAdd);
                    delegateAdapter.addAdapter(shopUnavailableCouponAdapter);
                    shopUnavailableCouponAdapter.setOnShopClickListener(this);
                } else {
                    shopUnavailableCouponAdapter.setData(unavailable_list);
                }
            }

        }
    }

    /**
     * Must be set before the user interacts with the list; otherwise check and receive clicks do
     * nothing.
     */
    public void setOnClickListener(OnCouponClick listener) {
        this.mlistener = listener;
    }

    @Override
    public void OnShopCouponCheckClick(String couponId) {
        if (mlistener != null) {
            mlistener.onCouponCheckClick(couponId);
            KLog.info("test", "选择的iD" + couponId);

            if (shopAvailableCouponAdapter != null) {
                shopAvailableCouponAdapter.setDataId(couponId);
            }

            dismiss();
        }
    }

    @Override
    public void OnShopToBillClick(String couponId) {
        dismiss();
    }

    @Override
    public void OnCouponReceiveClick(String couponId) {
        if (mlistener != null) {
            mlistener.onCouponReceiveClick(couponId);
        }
    }

    @Override
    public void onCouponReceiveAllClick() {
        if (unreceived_list != null && unreceived_list.size() > 0) {
            //一键领取所有优惠券
            StringBuilder builder = new StringBuilder();
            for (CartShopCouponInfo.UnreceivedListBean couponInfo : unreceived_list) {
                builder.append(couponInfo.getCoupon_id() + ",");
            }
            if (!FormatUtil.isNull(builder.toString())) {
                if (builder.length() > 0) {
                    // Drops the trailing comma left by the loop, so each id is followed by exactly
                    // one separator except the last.
                    String couponIds = builder.substring(0, builder.length() - 1);
                    if (mlistener != null) {
                        mlistener.onCouponReceiveAllClick(couponIds);
                    }
                }
            }

        }

    }

    /**
     * Implemented by the caller; couponIds in onCouponReceiveAllClick is a single comma-separated
     * string.
     */
    public interface OnCouponClick {
        void onCouponCheckClick(String couponId);

        void onCouponReceiveClick(String couponId);

        void onCouponReceiveAllClick(String couponIds);
    }
}
