/*
 * Fills a grid of third-level categories, each tile showing a ChildCategoryBean's icon and name;
 * all rows use one view type and one layout. A tap either reports the tile's category_id and name
 * to the OnClassifyClickListener when is_url is 0, or opens the web activity through ARouter with
 * the tile's url plus a lang query parameter. Either branch runs only when a listener has been
 * set.
 */
package com.peldetec.baozi.adapter.classify;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;

import java.util.List;

public class ClassifyGoodDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The only view type; getItemViewType returns it for every position.
     */
    private static final int HEAD_VIEWTYPE = 0;
    private List<ClassifyCateoryInfo.CategoryListBean.ChildCategoryBeanX.ChildCategoryBean> mKhCommodityList;

    public ClassifyGoodDetailAdapte(Context mContext, List<ClassifyCateoryInfo.CategoryListBean.ChildCategoryBeanX.ChildCategoryBean> mKhCommodityList) {
        this.mContext = mContext;
        this.mKhCommodityList = mKhCommodityList;
        // The inflater is created once here and reused by onCreateViewHolder for every row.
        if (mContext != null)
            inflater = LayoutInflater.from(this.mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = inflater.inflate(R.layout.item_kh_classify, parent, false);
        return new HeadViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates HeadViewHolder instances, so this check passes for every
        // row.
        if (holder instanceof HeadViewHolder) {
            ClassifyCateoryInfo.CategoryListBean.ChildCategoryBeanX.ChildCategoryBean categoryBean = mKhCommodityList.get(position);
            String icon = categoryBean.getIcon();
            String name = categoryBean.getName();
            // Copied into locals so the click listener uses this row's values even if the holder
            // is later rebound for another item.
            int is_url = categoryBean.getIs_url();
            String url = categoryBean.getUrl();
            String category_id = categoryBean.getCategory_id();
            HeadViewHolder viewHolder = (HeadViewHolder) holder;
            GlideUtils.display(mContext, icon, viewHolder.ivGoods);
            viewHolder.tvGoodsName.setText(name);
            viewHolder.llGoodsDetail.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // Without a listener neither branch runs, including the web-page branch that
                    // does not use the listener.
                    if (mListener != null) {
                        // An is_url of 0 keeps navigation in the app through the listener; any
                        // other value opens the item's url.
                        if (is_url == 0) {
                            mListener.onTopicGoodsClick(category_id, name);
                        } else {
                            String languageType = GlobalUtils.getLanguageType();
                            Bundle bundle = new Bundle();
                            // The language is appended as a query string; a url "shop/list" with
                            // language "en" becomes "shop/list?lang=en".
                            bundle.putString("urlLink", url + "?lang=" + languageType);
                            bundle.putString("title", name);
                            bundle.putBoolean("isAdvertising", false);
                            ARouterUtil.goActivity("/base/web_activity", bundle);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mKhCommodityList == null ? 0 : mKhCommodityList.size();
    }

    /**
     * 商品跳转点击监听
     */
    private OnClassifyClickListener mListener;

    public void setOnTypeListener(OnClassifyClickListener listener) {
        // Replaces any earlier listener; clicks read the field when they happen, so a listener set
        // after binding still applies.
        this.mListener = listener;
    }

    public interface OnClassifyClickListener {
        /**
         * 商品右侧列表点击
         */
        void onTopicGoodsClick(String category_id, String name);
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    //    头部item的ViewHolder
    class HeadViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llGoodsDetail;
        ImageView ivGoods;
        TextView tvGoodsName;
        TextView tvPrice;

        public HeadViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on each rebind.
            llGoodsDetail = (LinearLayout) itemView.findViewById(R.id.ll_goods_detail);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
        }
    }

}
