/*
 * Shows a list of new-customer gift package images in a RecyclerView and reports which goods was
 * tapped. The list from the constructor or from setData is read by position in onBindViewHolder,
 * which loads each image through GlideUtils and attaches a click listener carrying that entry's
 * goods id. Callers register an OnCouponClickLintener with setOnCouponClickListener, and taps made
 * before one is set are dropped. Every row uses the same layout and holder, since getItemViewType
 * returns one constant.
 */
package com.peldetec.baozi.ui.acitive.newcomer.adapter.child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.libdata.bean.home.NewsComerInfo;

import java.util.List;

public class IndexNewsCouponDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type; every position maps to it.
     */
    private static final int HEAD_VIEWTYPE = 0;
    private List<NewsComerInfo.GiftPackageBean> mCouponsList;
    private LayoutInflater inflater;
    private Context mContext;
    private int screenWidth;
    private OnCouponClickLintener mListener;

    /**
     * The list reference is kept as given rather than copied, so changes the caller makes to it
     * are seen at the next bind.
     */
    public IndexNewsCouponDetailAdapte(Context context, List<NewsComerInfo.GiftPackageBean> mCouponList,int screenWidth) {
        this.mContext = context;
        this.mCouponsList = mCouponList;
        this.screenWidth=screenWidth;
        // The inflater is built once here and reused for every row created in onCreateViewHolder.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mInflater = inflater.inflate(R.layout.item_news_coupon, parent, false);
        return new HeadViewHolder(mInflater);
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IndexNewsCouponDetailAdapte.HeadViewHolder) {
            // The position indexes straight into the list, so getItemCount must match its size; a
            // null list gives a count of 0 and this line is never reached.
            NewsComerInfo.GiftPackageBean giftPackageBean = mCouponsList.get(position);
            String xin_customer_gift_package = giftPackageBean.getXin_customer_gift_package();
            // Captured per bind so the listener below sends the goods id of the entry currently
            // shown, even after the holder is recycled for another position.
            String goods_id = giftPackageBean.getGoods_id();
            GlideUtils.display(mContext, xin_customer_gift_package, ((HeadViewHolder) holder).iv_coupon);
            ((HeadViewHolder) holder).iv_coupon.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // A tap before a listener is registered is ignored.
                    if (mListener != null) {
                        mListener.OnGoodsClick(goods_id);
                    }
                }
            });
        }
    }

    /**
     * Replaces the whole list and rebinds every row; passing null empties the list because
     * getItemCount treats null as zero.
     */
    public void setData(List<NewsComerInfo.GiftPackageBean> mCouponsList) {
        this.mCouponsList = mCouponsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCouponsList == null ? 0 : mCouponsList.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        AutoFixImageView iv_coupon;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_coupon = itemView.findViewById(R.id.iv_coupon);
        }
    }

    public void setOnCouponClickListener(OnCouponClickLintener listener) {
        this.mListener = listener;
    }

    public interface OnCouponClickLintener {
        // 优惠券点击
        void OnGoodsClick(String goodsid);
    }
}
