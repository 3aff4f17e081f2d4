/*
 * Shows brand entries as toggleable chips, each drawn from a shared list of beans with a name, id
 * and checked flag. Binding paints a row from the bean's checked flag, and tapping a row flips
 * that flag in place, reports the brand id to the listener and repaints only that row. setData
 * swaps in a new list and type and redraws every row. The constructor needs a non-null context,
 * because the inflater is only created then and every row is inflated through it.
 */
package com.peldetec.modulegoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.bean.goods.BrandListBean;
import com.peldetec.modulegoods.R;

import java.util.List;

public class GoodsBrandAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<BrandListBean.BrandBean> mBrandList;

    private static final int HEAD_VIEWTYPE = 0;
    private int mGoodsType;

    public GoodsBrandAdapte(Context context, List<BrandListBean.BrandBean> brandlist, int goodstype) {
        this.mContext = context;
        this.mBrandList = brandlist;
        this.mGoodsType = goodstype;
        if (context != null)
            inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_goods_brand, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position is always below getItemCount, which can be smaller than the list when the type
        // cap applies.
        BrandListBean.BrandBean data = mBrandList.get(position);
        String name = data.getName();
        String brandId = data.getBrand_id();
        boolean checked = data.isChecked();

        // Only one view type exists, so every holder is a HeadViewHolder and this check always
        // passes.
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).tvBrandName.setText(name);
            ((HeadViewHolder) holder).tvBrandName.setBackgroundResource(checked ? R.drawable.shape_red_price_22 : R.drawable.shape_gray_price_22);
            ((HeadViewHolder) holder).tvBrandName.setTextColor(ContextCompat.getColor(mContext, checked ? R.color.colorffffff : R.color.color_black));
            ((HeadViewHolder) holder).llBrand.setOnClickListener(v -> {
                // Without a listener a tap changes nothing: the flag is flipped only inside this
                // branch.
                if (mlistener != null) {
                    boolean nowChecked = !data.isChecked();
                    // Storing the new state on the bean keeps it across scrolling, since binding
                    // reads isChecked again. For example, an unchecked bean becomes checked and
                    // the row turns to the red shape with the light text colour.
                    data.setChecked(nowChecked);
                    // The listener receives only the id; the new state can be read from the bean,
                    // which has already been updated.
                    mlistener.onChoseClick(brandId);
                    ((HeadViewHolder) holder).tvBrandName.setBackgroundResource(nowChecked ? R.drawable.shape_red_price_22 : R.drawable.shape_gray_price_22);
                    ((HeadViewHolder) holder).tvBrandName.setTextColor(ContextCompat.getColor(mContext, nowChecked ? R.color.colorffffff : R.color.color_black));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    @Override
    public int getItemCount() {
        // When goodstype is 9 the count is capped at nine, and never exceeds the list size.
        int size = mBrandList == null ? 0 : mBrandList.size();
        if (mGoodsType == 9) return Math.min(9, size);
        return size;
    }

    /**
     * Replaces the list reference and the type together and redraws all rows, so the type cap in
     * getItemCount applies to the new list.
     */
    public void setData(List<BrandListBean.BrandBean> brandlist, int goodstype) {
        this.mBrandList = brandlist;
        this.mGoodsType = goodstype;
        notifyDataSetChanged();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvBrandName;
        LinearLayout llBrand;

        public HeadViewHolder(View itemView) {
            super(itemView);
            llBrand = itemView.findViewById(R.id.ll_brand);
            tvBrandName = itemView.findViewById(R.id.tv_brand_name);
        }
    }

    //设置条目点击监听
    private ChoseClickListener mlistener;

    /**
     * Taps do nothing until a listener is set here.
     */
    public void setOnChosecListener(ChoseClickListener onChosecListener) {
        this.mlistener = onChosecListener;
    }

    public interface ChoseClickListener {
        void onChoseClick(String brandId);
    }
}
