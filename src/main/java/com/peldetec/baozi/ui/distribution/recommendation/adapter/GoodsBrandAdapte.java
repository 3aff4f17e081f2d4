/*
 * Shows a list of brand chips, each drawn red with white text when its DisBrandsInfo is checked
 * and gray with black text when not. A tap on a chip flips that bean's checked flag, reports the
 * brand id to the ChoseClickListener and restyles the chip in place. Selection lives on the beans
 * themselves, so setData or any rebind redraws whatever state they hold. getItemCount can cap how
 * many chips appear, depending on the goods type.
 */
package com.peldetec.baozi.ui.distribution.recommendation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.libdata.databean.DisBrandsInfo;

import java.util.List;

/**
 * 发现 商品品牌的
 */
public class GoodsBrandAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int HEAD_VIEWTYPE = 0;
    private Context mContext;
    private List<DisBrandsInfo> mBrandList;

    private ChoseClickListener mlistener;
    private LayoutInflater inflater;
    private int mGoodsType;

    public GoodsBrandAdapte(Context context, List<DisBrandsInfo> brandList, int goodsType) {
        mContext = context;
        mBrandList = brandList;
        mGoodsType = goodsType;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the same type, so onCreateViewHolder always builds a HeadViewHolder
        // and the instanceof check in onBindViewHolder always passes.
        return  HEAD_VIEWTYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        view = inflater.inflate(R.layout.item_dis_goods_brand, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DisBrandsInfo info = mBrandList.get(position);

        String brand_name = info.getName();
        String brand_id = info.getBrand_id();
        boolean isChecked = info.isChecked();

        if (holder instanceof HeadViewHolder) {
            final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.tvBrandName.setText(brand_name);

            headViewHolder.tvBrandName.setBackgroundResource(isChecked ? R.drawable.shape_red_price_22 : R.drawable.shape_gray_price_22);
            headViewHolder.tvBrandName.setTextColor(ContextCompat.getColor(mContext,isChecked ? R.color.white : R.color.black ));
            // The click reads info.isChecked() at tap time rather than the isChecked captured at
            // bind, so repeated taps keep toggling false, true, false. With no listener set, a tap
            // changes nothing.
            headViewHolder.llBrand.setOnClickListener(view -> {
                if (mlistener != null) {
                    boolean mChecked = !info.isChecked();
                    info.setChecked(mChecked);

                    mlistener.onChoseClick(brand_id);
                    // Restyles this chip directly instead of calling notifyItemChanged, using the
                    // same red/white versus gray/black pairing as the bind above.
                    headViewHolder.tvBrandName.setBackgroundResource(mChecked ? R.drawable.shape_red_price_22 : R.drawable.shape_gray_price_22);
                    headViewHolder.tvBrandName.setTextColor(ContextCompat.getColor(mContext,mChecked ? R.color.white : R.color.black ));

                }

            });
        }


    }

    @Override
    public int getItemCount() {
        // With goodsType 9 the count is capped at 9, and never exceeds the list size.
        if (mGoodsType == 9) { //类型9最多显示9个
            // Example: 12 brands with type 9 show 9 chips; 5 brands show 5.
            return mBrandList == null ? 0 : Math.min(9, mBrandList.size());
        }
        return mBrandList == null ? 0 : mBrandList.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llBrand;
        TextView tvBrandName;

        public HeadViewHolder(View itemView) {
            super(itemView);
            llBrand= itemView.findViewById(R.id.ll_brand);
            tvBrandName= itemView.findViewById(R.id.tv_brand_name);

        }
    }

    /**
     * Replaces the list and the type together. A type of 9 switches getItemCount to the capped
     * count.
     */
    public void setData(List<DisBrandsInfo> brandList, int goodsType) {
        mBrandList = brandList;
        mGoodsType = goodsType;
        // Rebinds every visible chip, so each one is restyled from its bean's current checked
        // flag.
        notifyDataSetChanged();
    }

    public void setOnChosecListener(ChoseClickListener listener) {
        mlistener = listener;
    }

    public interface ChoseClickListener {
        void onChoseClick(String id);
    }



}
