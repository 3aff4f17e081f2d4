/*
 * Lists the available coupon codes of a cart, one row each with the code and its amount, plus a
 * description label shown on the first row only. Rows are read-only, since binding sets up no
 * click handling.
 */
package com.peldetec.libdata.dialog.shopCar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.CartShopCouponCodeInfo;

import java.util.List;

public class ShopCarDiscountAdapter extends RecyclerView.Adapter<ShopCarDiscountAdapter.ViewHolder> {

    private OnCouponClickLintener mListener;
    private Context mContext;
    private List<CartShopCouponCodeInfo.AvailableListBean> mAvailableCodelist;
    private List<String> mCouponList;
    private LayoutInflater inflater;
    private int screenWidth;
    private String mLanguageType;


    /**
     * The inflater is only made for a non-null context, and onCreateViewHolder needs it to build
     * rows.
     */
    public ShopCarDiscountAdapter(Context mContext, List<CartShopCouponCodeInfo.AvailableListBean> mAvailableCodelist) {
        this.mContext = mContext;
        this.mAvailableCodelist = mAvailableCodelist;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_car_discount, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<String> couponList) {
        this.mCouponList = couponList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The label shows on row 0 only; other rows use INVISIBLE rather than GONE, so the label
        // still takes up its space in every row.
        if (position == 0) {
            holder.tv_discount_des.setVisibility(View.VISIBLE);
        } else {
            holder.tv_discount_des.setVisibility(View.INVISIBLE);
        }

        CartShopCouponCodeInfo.AvailableListBean availableListBean = mAvailableCodelist.get(position);
        String code = availableListBean.getCode();
        double coupon_money = availableListBean.getCoupon_money();
        // The amount is a double joined into the text, so a value of 5 shows as -$5.0.
        holder.tv_discount_money.setText("-$" + coupon_money);
        // Appending an empty string turns the code into a String, so a null code shows as the text
        // null.
        holder.tv_discount_code.setText(code + "");
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows.
        return mAvailableCodelist == null ? 0 : mAvailableCodelist.size();
    }

    public void setOnCouponClickListener(OnCouponClickLintener listener) {
        this.mListener = listener;
    }

    public interface OnCouponClickLintener {
        void OnGoodsClick(String good_id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_discount_des, tv_discount_code, tv_discount_money;

        public ViewHolder(View view) {
            super(view);
            tv_discount_des = view.findViewById(R.id.tv_discount_des);
            tv_discount_code = view.findViewById(R.id.tv_discount_code);
            tv_discount_money = view.findViewById(R.id.tv_discount_money);
        }
    }
}
