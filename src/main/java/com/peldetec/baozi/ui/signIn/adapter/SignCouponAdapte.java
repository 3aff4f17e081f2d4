/*
 * Supplies one section of a vlayout DelegateAdapter page: a two-column grid of exchangeable
 * products, each showing image, name and exchange price. Rows are read straight from mProductList
 * by position, and setData swaps that list and redraws the whole section. Tapping a row's exchange
 * view hands the product's object_id and type to the listener registered through
 * setOnExchangeClickListener, and nothing happens until one is set.
 */
package com.peldetec.baozi.ui.signIn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.SignCusInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class SignCouponAdapte extends DelegateAdapter.Adapter<SignCouponAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<SignCusInfo.ProductBean> mProductList;
    private String mLanguageType;

    private String mBanner;
    private OnExchangeClickLintener mListener = null;

    public SignCouponAdapte(Context context, List<SignCusInfo.ProductBean> productList, String languageType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        mLanguageType = languageType;
        // The list reference is kept as given, so changes made to it elsewhere only show after a
        // notify call such as the one in setData.
        mProductList = productList;

    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sign_coupon, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        SignCusInfo.ProductBean productBean = mProductList.get(position);
        String image = productBean.getImage();
        String name = productBean.getName();
        String type = productBean.getType();
        String object_id = productBean.getObject_id();
        String platform_currency_exchange = productBean.getPlatform_currency_exchange();
        holder.tv_goods_des.setText(name);
        holder.tv_kh_money.setText(platform_currency_exchange);

        GlideUtils.display(context, image, holder.iv_goods);
        // object_id and type are captured for each bind, while mListener is read at click time, so
        // a listener set after binding still receives clicks.
        holder.tv_coupon_type.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onExchangeClick(object_id, type);
                }
            }
        });


    }

    public void setData(List<SignCusInfo.ProductBean> productList) {
        mProductList = productList;
        // A full refresh, since no diff is made between the old and new lists.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // A null list, whether from the constructor or setData, yields an empty section rather
        // than an exception.
        return mProductList == null ? 0 : mProductList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns with 10 px gaps in both directions and a 25 px margin on every side.
        GridLayoutHelper mStickyLayoutHelper = new GridLayoutHelper(2);

        //设置item子元素之间的间隔
        mStickyLayoutHelper.setGap(10);
        //设置Layout内item子元素之间垂直间隔的像素值
        mStickyLayoutHelper.setVGap(10);
        //设置Layout内item子元素之间水平间隔的像素值
        mStickyLayoutHelper.setHGap(10);
        //设置Layout的margin
        mStickyLayoutHelper.setMargin(25, 25, 25, 25);
        // With auto-expand off, an odd last item keeps one column's width; with 3 products, the
        // third sits alone in the left half instead of stretching across the row.
        mStickyLayoutHelper.setAutoExpand(false);
        return mStickyLayoutHelper;
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        RCImageView iv_goods;
        TextView tv_kh_money;
        TextView tv_goods_des;
        TextView tv_coupon_type;

        public MyHolder(View view) {
            super(view);
            iv_goods = view.findViewById(R.id.iv_goods);
            tv_goods_des = view.findViewById(R.id.tv_goods_des);
            tv_kh_money = view.findViewById(R.id.tv_kh_money);
            tv_coupon_type = view.findViewById(R.id.tv_coupon_type);

        }
    }

    public void setOnExchangeClickListener(OnExchangeClickLintener listener) {
        this.mListener = listener;
    }

    public interface OnExchangeClickLintener {
        /**
         * object_id and type are passed through exactly as the product bean returned them.
         */
        void onExchangeClick(String object_id, String type);
    }
}
