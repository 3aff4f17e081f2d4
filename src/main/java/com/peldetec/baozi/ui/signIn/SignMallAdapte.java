/*
 * Two-column grid section of exchangeable coupons for a delegate-adapter list. Each cell binds one
 * CouponBean's name, exchange price and image. A click on the cell's exchange view passes that
 * coupon's object_id and type to the listener registered through setOnExchangeClickListener.
 * setData swaps the whole list and redraws every cell, and a null list shows no cells.
 */
package com.peldetec.baozi.ui.signIn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.KhExchangeGoodsInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

//口碑币适配器
public class SignMallAdapte extends DelegateAdapter.Adapter<SignMallAdapte.MyHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<KhExchangeGoodsInfo.CouponBean> mProductList;
    /**
     * Stays null until setOnExchangeClickListener is called; clicks made before then are ignored.
     */
    private OnExchangeClickLintener mListener = null;
    private String mLanguageType;

    public SignMallAdapte(Context context, List<KhExchangeGoodsInfo.CouponBean> productList, String languageType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = languageType;
        this.mProductList = productList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sign_mall_coupon, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Only called for positions below getItemCount, so a null list never reaches this get.
        KhExchangeGoodsInfo.CouponBean couponBean = mProductList.get(position);
        String imageUrl = couponBean.getImage();
        String name = couponBean.getName();
        String type = couponBean.getType();
        String object_id = couponBean.getObject_id();
        String platform_currency_exchange = couponBean.getPlatform_currency_exchange();

        holder.tv_goods_des.setText(name);
        holder.tv_kh_money.setText(platform_currency_exchange);
        GlideUtils.display(context, imageUrl, holder.iv_goods);
        // A new listener is set on every bind, so a recycled holder reports the object_id and type
        // of the coupon it now shows.
        holder.tv_coupon_type.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onExchangeCouponClick(object_id, type);
                }
            }
        });
    }


    public void setData(List<KhExchangeGoodsInfo.CouponBean> productList) {
        this.mProductList = productList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty, so the section takes no rows before data arrives.
        return mProductList == null ? 0 : mProductList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns with 10 between cells in both directions and a margin of 25 on every side.
        // Auto-expand is off, so a lone item in the last row keeps one column's width.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setGap(10);
        gridLayoutHelper.setVGap(10);
        gridLayoutHelper.setHGap(10);
        gridLayoutHelper.setMargin(25, 25, 25, 25);
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_coupon_type;
        RCImageView iv_goods;
        TextView tv_goods_des;
        TextView tv_kh_money;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_goods_des = itemView.findViewById(R.id.tv_goods_des);
            tv_kh_money = itemView.findViewById(R.id.tv_kh_money);
            tv_coupon_type = itemView.findViewById(R.id.tv_coupon_type);
        }
    }


    /**
     * Implemented by the screen hosting the grid, which turns each click into an exchange request.
     */
    public interface OnExchangeClickLintener {
        void onExchangeCouponClick(String object_id, String type);
    }

    public void setOnExchangeClickListener(OnExchangeClickLintener listener) {
        this.mListener = listener;
    }
}
