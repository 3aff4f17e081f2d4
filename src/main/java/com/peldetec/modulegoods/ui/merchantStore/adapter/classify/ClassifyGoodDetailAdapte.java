/*
 * Lists the subcategories of one shop category as cards with a cover and a name, laid out in a
 * grid by the caller. Tapping a card opens the category detail route with the subcategory's name,
 * its id as text and an isShop flag. All cards use one holder type, and the list is read at the
 * exact position with no wrapping.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter.classify;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.SellerCategoryInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

/**
 * 商品详情右边列表
 */
public class ClassifyGoodDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * Used to load cover images, and to create the inflater in the constructor.
     */
    private Context mContext ;
    /**
     * Only created when the constructor receives a non-null context.
     */
    private LayoutInflater inflater;
    private List<SellerCategoryInfo.DownBean> mKhCommodityList;

    private final static int HEAD_VIEWTYPE = 0 ;


    /**
     * Stored by setOnTypeListener.
     */
    private OnClassifyClickListener mListener;

    public ClassifyGoodDetailAdapte(Context context, List<SellerCategoryInfo.DownBean> khCommodityList) {
        this.mContext = context;
        this.mKhCommodityList = khCommodityList;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    /**
     * Inflates the classify card for every position, because there is only a single view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view = inflater.inflate(R.layout.item_shop_classify, parent, false);
        return new HeadViewHolder(view);
    }

    /**
     * Reads the item at the exact position, so the list must not change size without notifying the
     * adapter. The name and id are captured when binding, so a tap always opens the subcategory
     * the card shows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder){
            SellerCategoryInfo.DownBean khCommodity = mKhCommodityList.get(position);
            String cover = khCommodity.getCover();
            String name = khCommodity.getName();
            int id = khCommodity.getId();
            final HeadViewHolder   headHolder = (HeadViewHolder) holder;
            GlideUtils.display(mContext,cover,headHolder.ivGoods);
            headHolder.tvGoodsName.setText(name);
            headHolder.llGoodsDetail.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("classify_name",name);
                    // The numeric id is sent as a string, so id 42 becomes "42".
                    bundle.putString("classify_id",""+id);
                    // The detail screen receives isShop set to true on every tap from this list.
                    bundle.putBoolean("isShop",true);
                    ARouterUtil.goActivity("/goods/classify_detail",bundle);
                }
            });
        }
    }

    /**
     * A null list reports zero items instead of failing.
     */
    @Override
    public int getItemCount() {
        return mKhCommodityList == null ? 0 : mKhCommodityList.size();
    }

    public void setOnTypeListener(OnClassifyClickListener onPresetItemClickListener) {
        this.mListener = onPresetItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    /**
     * 头部 Item类
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        LinearLayout llGoodsDetail;
        TextView tvGoodsName, tvPrice;

        /**
         * Finds the card's views once per holder, so binding only sets values on them.
         */
        public HeadViewHolder(View view) {
            super(view);
            llGoodsDetail =  view.findViewById(R.id.ll_goods_detail);
            ivGoods =  view.findViewById(R.id.iv_goods);
            tvPrice =  view.findViewById(R.id.tv_price);
            tvGoodsName =  view.findViewById(R.id.tv_goods_name);
        }
    }

    public interface OnClassifyClickListener {
        void onTopicGoodsClick(String id, String optionsId);
    }
}
