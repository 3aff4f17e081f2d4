/*
 * Shows the shop's popular goods as a vlayout section whose row holds a horizontal gallery
 * carousel. The row count comes from the mIsshow int given to the constructor or setData. Each
 * bind attaches a new GalleryLayoutManager and Transformer to the holder's nested list and sets a
 * fresh IndexChildHeatAdapte2 over the whole list. Add-to-cart taps in that child adapter are
 * forwarded to OnRebateOrderClickListener.OnJoinCarClick with the goods and sku ids.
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
import com.peldetec.modulegoods.ui.merchantStore.adapter.child.IndexChildHeatAdapte2;

import java.util.List;

public class IndexShopHeatgoodsAdapte extends DelegateAdapter.Adapter<IndexShopHeatgoodsAdapte.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The whole list backs the carousel; the section's row position does not select from it.
     */
    private List<ShopDecorationInfo.ShopGoodsDTO> mHeatGoodsList;
    private String mLanguageType;
    /**
     * Used directly as the item count: 0 hides the section and 1 shows one carousel.
     */
    private int mIsshow;
    private OnRebateOrderClickListener mListener = null;

    public IndexShopHeatgoodsAdapte(Context mContext, List<ShopDecorationInfo.ShopGoodsDTO> heatlist, String languageType, int isshow) {
        inflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.mLanguageType = languageType;
        this.mHeatGoodsList = heatlist;
        this.mIsshow = isshow;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_heat_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // A null or empty list leaves the nested carousel unset on this bind.
        if (mHeatGoodsList == null || mHeatGoodsList.size() == 0) {
            return;
        }
        GalleryLayoutManager mHeatLayoutManager = new GalleryLayoutManager(0);
        // Any fling listener left on the nested list from an earlier bind of this holder is
        // cleared before the new layout manager attaches.
        holder.rv_heat.setOnFlingListener(null);
        mHeatLayoutManager.attach(holder.rv_heat, 1000000);
        mHeatLayoutManager.setItemTransformer(new Transformer());
        // Each bind builds a new child adapter over the list held at that moment.
        IndexChildHeatAdapte2 childHeatAdapte2 = new IndexChildHeatAdapte2(context, mHeatGoodsList);
        holder.rv_heat.setAdapter(childHeatAdapte2);

        childHeatAdapte2.setOnGoodsListener(new IndexChildHeatAdapte2.ShopJoinClickListener() {
            @Override
            public void onJoinCar(String goodsId, String skuId) {
                // The listener is looked up when the tap happens, so taps before
                // setOnHeatClickListener are ignored.
                if (mListener != null) {
                    mListener.OnJoinCarClick(goodsId, skuId);
                }
            }
        });


    }

    /**
     * The list and the show count are replaced together, and notifyDataSetChanged makes the next
     * bind rebuild the carousel.
     */
    public void setData(List<ShopDecorationInfo.ShopGoodsDTO> heatlist, int isshow) {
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
         * The nested list that hosts the carousel.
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


    public void setOnHeatClickListener(OnRebateOrderClickListener listener) {
        this.mListener = listener;
    }

    public interface OnRebateOrderClickListener {
        void OnJoinCarClick(String goodsId, String skuId);
    }

}
