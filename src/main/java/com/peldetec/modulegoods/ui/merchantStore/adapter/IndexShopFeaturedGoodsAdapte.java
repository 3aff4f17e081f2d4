/*
 * Shows the shop's featured goods as a vlayout section whose row holds a horizontal gallery
 * carousel. The row count is the mIsshow int, and on each bind a new GalleryLayoutManager with a
 * Transformer is attached to the holder's nested list. A new IndexChildFeatureAdapte is then set
 * over the whole featured list. Add-to-cart taps in the carousel reach
 * OnFeatureCarClickListener.onFeatureJoinCar with the goods id and sku id.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.libdata.databean.ShopDecorationInfo;
import com.peldetec.libdata.widget.GalleryLayoutManager;
import com.peldetec.libdata.widget.Transformer;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.merchantStore.adapter.child.IndexChildFeatureAdapte;

import java.util.List;

public class IndexShopFeaturedGoodsAdapte extends DelegateAdapter.Adapter<IndexShopFeaturedGoodsAdapte.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The full list feeds the carousel; it is not indexed by the section's row position.
     */
    private List<ShopDecorationInfo.FeaturedGoodsDTO> mHeatGoodsList;
    private String mLanguageType;
    /**
     * Used directly as the item count, so 0 hides the section and 1 shows one carousel.
     */
    private int mIsshow;
    private OnFeatureCarClickListener mListener = null;

    public IndexShopFeaturedGoodsAdapte(Context mContext, List<ShopDecorationInfo.FeaturedGoodsDTO> heatlist, String languageType, int isshow) {
        inflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.mLanguageType = languageType;
        this.mHeatGoodsList = heatlist;
        this.mIsshow = isshow;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_featured_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // With a null or empty list the nested carousel is not set up on this bind.
        if (mHeatGoodsList == null || mHeatGoodsList.size() == 0) {
            return;
        }
        GalleryLayoutManager mHeatLayoutManager = new GalleryLayoutManager(0);
        // The holder may be rebound, so any fling listener left on the nested list is cleared
        // before the new layout manager attaches.
        holder.rv_heat.setOnFlingListener(null);
        mHeatLayoutManager.attach(holder.rv_heat, 1000000);
        mHeatLayoutManager.setItemTransformer(new Transformer());
        // A fresh child adapter is made on every bind and receives the list held at that moment.
        IndexChildFeatureAdapte childFeatureAdapte = new IndexChildFeatureAdapte(context, mHeatGoodsList);
        holder.rv_heat.setAdapter(childFeatureAdapte);

        childFeatureAdapte.setOnGoodsListener(new IndexChildFeatureAdapte.ShopJoinClickListener() {
            @Override
            public void onJoinCar(String goodsId, String skuId) {
                // The listener is read at tap time, so add-to-cart taps before
                // setOnFeatureClickListener are dropped.
                if (mListener != null) {
                    mListener.onFeatureJoinCar(goodsId, skuId);
                }
            }
        });
    }

    /**
     * The list and the show count change together, and the rebind rebuilds the carousel from the
     * new list.
     */
    public void setData(List<ShopDecorationInfo.FeaturedGoodsDTO> heatlist, int isshow) {
        this.mHeatGoodsList = heatlist;
        this.mIsshow = isshow;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mIsshow;
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        /**
         * The nested list that hosts the gallery carousel.
         */
        RecyclerView rv_heat;

        public MyHolder(View view) {
            super(view);
            rv_heat = (RecyclerView) view.findViewById(R.id.rv_heat);
        }
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks the section's rows vertically.
        return new LinearLayoutHelper();
    }


    public void setOnFeatureClickListener(OnFeatureCarClickListener listener) {
        this.mListener = listener;
    }

    public interface OnFeatureCarClickListener {
        void onFeatureJoinCar(String goodsId, String skuId);
    }

}
