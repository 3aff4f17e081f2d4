/*
 * A bottom-anchored dialog that shows a price breakdown: goods price, shop coupon discount, total
 * discount, final amount, and the promo codes in use. The caller passes every value through
 * setContentInfo before showing it. onCreateView binds the views, then initRecycleview filters the
 * codes into the list and initData writes the amount texts. All values are read once, when the
 * view is created.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.CartShopCouponCodeInfo;
import com.peldetec.libdata.dialog.shopCar.adapter.ShopCarDiscountAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 商品活动优惠细则弹窗
 */

public class ShopCarMoneyDialog extends DialogFragment {
    private View rootview;
    private Context mContext;
    private RecyclerView rv_goods_discount;
    private RelativeLayout rl_close;

    /**
     * Holds only the codes whose isUse is true. It stays null when the input list is null or empty
     * and is handed to the adapter that way.
     */
    private List<CartShopCouponCodeInfo.AvailableListBean> mCodelist;
    private List<CartShopCouponCodeInfo.AvailableListBean> mAvailableCodelist;
    private TextView tv_goods_price;
    private TextView tv_shop_money;
    private TextView tv_all_money;
    private TextView tv_coupon_all_money;
    /**
     * The amounts default to 0, so a dialog shown without setContentInfo displays zero values.
     */
    private double mGoogsMoney = 0;
    private double mShopCouponMoney = 0;
    private double mShopCodeMoney = 0;
    /**
     * Already a string, so it is shown as given without keep2money formatting.
     */
    private String goodsAllmoney;

    /**
     * Only stores values; the views are filled when onCreateView runs, so this must be called
     * before showing.
     */
    public void setContentInfo(List<CartShopCouponCodeInfo.AvailableListBean> availableCodelist, double googsMoney, double shopCouponMoney, double shopCodeMoney, String allmoney) {
        this.mAvailableCodelist = availableCodelist;
        this.mGoogsMoney = googsMoney;
        this.mShopCouponMoney = shopCouponMoney;
        this.mShopCodeMoney = shopCodeMoney;
        this.goodsAllmoney = allmoney;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.SkuDialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog takes full width and 0.85 of the screen height (for example 1700 px on a 2000
        // px screen). It sits at the bottom and closes on an outside tap.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        double w = dm.heightPixels;
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (w * 0.85));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootview = View.inflate(getActivity(), R.layout.dialog_shop_car_money_des, null);
        rl_close = rootview.findViewById(R.id.rl_close);
        rv_goods_discount = rootview.findViewById(R.id.rv_goods_discount);
        tv_goods_price = rootview.findViewById(R.id.tv_goods_price);
        tv_shop_money = rootview.findViewById(R.id.tv_shop_money);
        tv_coupon_all_money = rootview.findViewById(R.id.tv_coupon_all_money);
        tv_all_money = rootview.findViewById(R.id.tv_all_money);
        rl_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
        initRecycleview();
        initData();
        return rootview;
    }

    private void initData() {
        // The total discount is coupon plus code money: 5 and 2.5 give 7.5, which keep2money
        // formats for display.
        double all = mShopCouponMoney + mShopCodeMoney;
        tv_goods_price.setText("$" + NumberUtils.keep2money(mGoogsMoney));
        // The coupon amount is formatted with keep2money, like the other money fields.
        tv_shop_money.setText("-$" + NumberUtils.keep2money(mShopCouponMoney));
        // The final amount comes straight from the caller's string rather than being computed from
        // the values above.
        tv_all_money.setText("$" + goodsAllmoney);
        tv_coupon_all_money.setText("$" + NumberUtils.keep2money(all));
    }

    private void initRecycleview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_goods_discount.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为纵向排列

        // Keeps only codes in use: for three codes where two have isUse true, the list shows two
        // rows.
        if (mAvailableCodelist != null && mAvailableCodelist.size() > 0) {
            mCodelist = new ArrayList<>();
            for (CartShopCouponCodeInfo.AvailableListBean bean : mAvailableCodelist) {
                if (bean.isUse()) {
                    mCodelist.add(bean);
                }
            }
        }

        // The adapter always gets mCodelist, even when the filter above did not run.
        ShopCarDiscountAdapter shopCarDiscountAdapter = new ShopCarDiscountAdapter(getActivity(), mCodelist);
        rv_goods_discount.setAdapter(shopCarDiscountAdapter);
    }
}
