/*
 * Shows a shop's coupons as a bottom sheet that fills the screen width and 70% of its height. The
 * caller gives the list and a language code through setPostageBean, then gets taps through its own
 * listener. onCreateView sets a vertical list, then initData either binds a ShopCouponAdapter or
 * shows the empty state. A tap on a coupon's get button passes its id to the caller and leaves the
 * dialog open; only the close row or a tap outside closes it.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;

import java.util.List;

public class ShopCouponDialog extends DialogFragment implements ShopCouponAdapter.OnCouponClickLintener {

    public Context mContext;
    private RelativeLayout rlColse;
    private RecyclerView rvShopCoupon;
    private StateView stateView;

    private OnCouponClickLintener mListener;

    private List<ShopCouponInfo.CouponsBean> couponBeanList;
    private String mLanguageType;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置style
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SkuDialog);
    }

    /**
     * Call this before the view is created, since initData reads both values once in onCreateView.
     */
    public void setPostageBean(List<ShopCouponInfo.CouponsBean> couponBeanList, String languageType) {
        this.couponBeanList = couponBeanList;
        this.mLanguageType = languageType;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needed by initData for the window service and by onStart for the display height.
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_shop_coupon, container);

        rlColse = view.findViewById(R.id.rl_close);
        rvShopCoupon = view.findViewById(R.id.rv_shop_coupon);
        stateView = view.findViewById(R.id.stateView);

        rlColse.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        // initRecyclerView sets the vertical list first, so the adapter that initData may set has
        // a layout manager.
        initRecyclerView();
        initData();

        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvShopCoupon.setLayoutManager(manager);
    }


    private void initData() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The display width goes to the adapter's constructor together with the language code.
        int width = wm.getDefaultDisplay().getWidth();
        // A null list and an empty list both show StateView's default empty state.
        if (couponBeanList != null && couponBeanList.size() > 0) {
            stateView.showContent();
            ShopCouponAdapter couponAdapter = new ShopCouponAdapter(getActivity(), couponBeanList,width,mLanguageType);
            // The dialog listens to the adapter itself and passes each coupon id on through
            // OnGoodsClick.
            couponAdapter.setOnCouponClickListener(this);
            rvShopCoupon.setAdapter(couponAdapter);
        } else {
            stateView.showEmpty();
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
        getDialog().setCanceledOnTouchOutside(true);
    }


    public void setOnCouponClickListener(OnCouponClickLintener lintener) {
        mListener = lintener;
    }

    @Override
    public void OnGoodsClick(String couponId) {
        // Unlike PlatformCouponDialog, this forwards the id without dismissing, so the user can
        // get several coupons in one visit.
        if (mListener != null) {
            mListener.OnGoodsClick(couponId);
        }

    }


    /**
     * Gets the id of the coupon whose get button was tapped.
     */
    public interface OnCouponClickLintener {
        void OnGoodsClick(String couponId);

    }

}
