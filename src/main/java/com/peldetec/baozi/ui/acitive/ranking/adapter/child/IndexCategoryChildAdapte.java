/*
 * Shows a list of goods as square image tiles with their names, three to a row by width, and
 * reports a tap on a tile as that goods' id. The list passed to the constructor or to setData is
 * read on every bind, and getItemCount treats a null list as empty. Every position uses the same
 * view type and layout, so every holder is a HeadViewHolder. The click listener is set apart from
 * the data and is looked up only when a tile is tapped.
 */
package com.peldetec.baozi.ui.acitive.ranking.adapter.child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.RankingListInfo;

import java.util.List;

public class IndexCategoryChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private LayoutInflater inflater;
    private List<RankingListInfo.ActivityBean.GoodsBean> mGoodslist;
    private static final int HEAD_VIEWTYPE = 0;

    private int screenWidth;
    private OnGoodsClickLintener mListener;

    public IndexCategoryChildAdapte(Context context, List<RankingListInfo.ActivityBean.GoodsBean> mGoodslist, int screenWidth) {
        this.mContext = context;
        this.mGoodslist = mGoodslist;
        this.screenWidth = screenWidth;
        // Only a non-null context gets an inflater; onCreateViewHolder uses it without a check.
        if (null != context) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ranking_cateory_goods, parent,
                false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Tile side in pixels: the screen width minus 40 raw pixels and 20dp, split three ways
        // with integer division. For example, 1080 px at density 3 gives (1080 - 40 - 60) / 3 =
        // 326.
        int itemWidth = (screenWidth - 40 - FormatUtil.dip2px(mContext,20.0F))/3;
        // Binding only happens for positions below getItemCount, which is 0 for a null list, so
        // the list is non-null here.
        RankingListInfo.ActivityBean.GoodsBean goodsBean = mGoodslist.get(position);
        String cover = goodsBean.getCover();
        String name = goodsBean.getName();
        final String goods_id = goodsBean.getGoods_id();

        if (holder instanceof HeadViewHolder) {
            final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = headViewHolder.iv_goods.getLayoutParams();
            // Width and height both take the same value, which keeps the image square whatever the
            // layout file declares.
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
            GlideUtils.displayRadios(mContext,cover,headViewHolder.iv_goods,10);
            headViewHolder.tv_goods_name.setText(name);
            // goods_id is captured for this position on each bind. mListener is read at tap time,
            // so a listener set after binding still receives taps.
            headViewHolder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(null != mListener){
                        mListener.OnGoodsClick(goods_id);
                    }

                }
            });
        }
    }

    /**
     * Replaces the list reference and redraws every row; passing null empties the view.
     */
    public void setData(List<RankingListInfo.ActivityBean.GoodsBean> mGoodslist) {
        this.mGoodslist = mGoodslist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mGoodslist == null ? 0 : mGoodslist.size();
    }

    public interface OnGoodsClickLintener{
        void OnGoodsClick(String goods_id);
    }
    public void  setOnGoodsClickListener(OnGoodsClickLintener listener){
        this.mListener = listener;
    }
    /**
     * Always 0, so onCreateViewHolder ignores viewType and the instanceof check in
     * onBindViewHolder always passes.
     */
    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods;
        TextView tv_goods_name;
        LinearLayout ll_content;
        public HeadViewHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
        }
    }
}
