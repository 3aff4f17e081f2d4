/*
 * Shows a single-selection list of strings. mGoodsType holds the index of the selected row. A tap
 * reports the position and text to the listener, makes the tapped row the selected one and redraws
 * all rows. setType moves the selection from outside, and a row shows the indicator and highlight
 * colour only when its position equals mGoodsType.
 */
package com.peldetec.modulegoods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.modulegoods.R;

import java.util.List;

public class GoodsSortAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mImgeList;

    private static final int HEAD_VIEWTYPE = 0;
    private int mGoodsType;

    /**
     * goodstype is the starting selected index; a value outside 0 to size minus 1 leaves no row
     * highlighted.
     */
    public GoodsSortAdapte(Context context, List<String> brandlist, int goodstype) {
        this.mContext = context;
        this.mImgeList = brandlist;
        this.mGoodsType = goodstype;
        if (context != null)
            inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_goods_sort, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String brandName = mImgeList.get(position);

        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).tvBrandName.setText(brandName);
            ((HeadViewHolder) holder).flBrand.setOnClickListener(v -> {
                // Selection only moves on a tap when a listener is set.
                if (mlistener != null) {
                    mlistener.onChoseClick(position,brandName);
                    // The position captured at bind time becomes the new selection, and the full
                    // redraw clears the highlight from the previously selected row.
                    mGoodsType = position;
                    notifyDataSetChanged();
                }
            });
            // With items A, B and C and mGoodsType 1, B shows the indicator and highlight colour
            // while A and C hide the indicator and use black text.
            if (position == mGoodsType){
                ((HeadViewHolder) holder).viewChose.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tvBrandName.setTextColor(Color.parseColor("#D81D40"));
            } else {
                ((HeadViewHolder) holder).viewChose.setVisibility(View.GONE);
                ((HeadViewHolder) holder).tvBrandName.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    /**
     * Sets the selected index directly and redraws all rows, without calling the listener.
     */
    public void setType(int type){
        this.mGoodsType = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mImgeList == null ? 0 : mImgeList.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvBrandName;
        FrameLayout flBrand;
        ImageView viewChose;

        public HeadViewHolder(View itemView) {
            super(itemView);
            flBrand = itemView.findViewById(R.id.fl_brand);
            viewChose = itemView.findViewById(R.id.iv_chose);
            tvBrandName = itemView.findViewById(R.id.tv_brand_name);
        }
    }

    //设置条目点击监听
    private ChoseClickListener mlistener;

    public void setOnChosecListener(ChoseClickListener onChosecListener) {
        this.mlistener = onChosecListener;
    }

    public interface ChoseClickListener {
        void onChoseClick(int position,String brandId);
    }
}
