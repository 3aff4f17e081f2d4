/*
 * Shows gift box goods as RecyclerView rows of one type, each with a square cover image and a
 * name. On every bind, the image is resized to one third of the constructor's width after fixed
 * margins, the cover is loaded through GlideUtils, and a click handler passes the goods id to the
 * listener. setData swaps the list and rebinds all rows.
 */
package com.peldetec.baozi.ui.acitive.giftArea.adapter.child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.GiftBoxListInfo;

import java.util.List;

public class GliftCategoryChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final int HEAD_VIEWTYPE = 0;
    /**
     * Set only when the constructor gets a non-null context, and onCreateViewHolder depends on it.
     */
    private LayoutInflater inflater;
    private Context mContext;

    private List<GiftBoxListInfo.ActivityBean.ActivityGoodsBean> mActivityList;
    /**
     * Width given by the caller; its only use is the item width, where it is combined with a
     * dip2px result.
     */
    private int screenWidth;

    private OnGiftClickListener mListener;

    public GliftCategoryChildAdapte(Context context,List<GiftBoxListInfo.ActivityBean.ActivityGoodsBean> changeListBeans, int w){
        this.mContext = context;
        this.mActivityList = changeListBeans;
        this.screenWidth = w;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This single layout serves every position, since getItemViewType returns one constant.
        View itemView = inflater.inflate(R.layout.item_gift_category_child, parent, false);
        return new HeadViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {
        // square image, three per row
        int itemWidth = (screenWidth - 40 - FormatUtil.dip2px(mContext, 20.0F)) / 3;

        // Only reached for positions below getItemCount, which is 0 while the list is null.
        GiftBoxListInfo.ActivityBean.ActivityGoodsBean dataBean = mActivityList.get(position);
        String goodsId = dataBean.getGoods_id();
        String goodsName = dataBean.getName();
        String goodsUrl = dataBean.getCover();

        if (holder instanceof HeadViewHolder){
            ViewGroup.LayoutParams goodsLayoutParams = ((HeadViewHolder) holder).iv_goods.getLayoutParams();
            // Width and height get the same value, which makes the image square. For example,
            // screenWidth 1080 and a dip2px result of 60 give (1080 - 40 - 60) / 3 = 326, with
            // integer division dropping any remainder.
            goodsLayoutParams.width = itemWidth;
            goodsLayoutParams.height = itemWidth;
            ((HeadViewHolder) holder).ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The goods id is captured per bind, so a recycled row reports its current
                    // item. The null check allows binding before any listener is set.
                    if (mListener != null){
                        mListener.OnGiftTypeClick(goodsId);
                    }
                }
            });
            ((HeadViewHolder) holder).tv_goods_name.setText(goodsName);
            GlideUtils.display(mContext,goodsUrl,((HeadViewHolder) holder).iv_goods);
        }

    }

    /**
     * Keeps the given list reference rather than a copy, then rebinds every row.
     */
    public void setData(List<GiftBoxListInfo.ActivityBean.ActivityGoodsBean> changeListBeans){
        this.mActivityList = changeListBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mActivityList == null ? 0:mActivityList.size();
    }

    public void setOnGiftClickListener(OnGiftClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }


    /**
     * Caches the content container, image and name views of one inflated row.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_content;
        ImageView iv_goods;
        TextView tv_goods_name;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content               = itemView.findViewById(R.id.ll_content);
            iv_goods               = itemView.findViewById(R.id.iv_goods);
            tv_goods_name               = itemView.findViewById(R.id.tv_goods_name);
        }
    }


    /**
     * Called with the goods id of the tapped row.
     */
    public interface OnGiftClickListener {
        void OnGiftTypeClick(String goodsId);
    }
}
