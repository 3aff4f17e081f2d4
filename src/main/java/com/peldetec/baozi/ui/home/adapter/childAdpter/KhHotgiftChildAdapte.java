/*
 * Shows a row of gift goods, each a square image with its name. Image sizes are computed from the
 * width passed to the constructor so that three items fit across. Clicking an item passes its
 * goods id to the OnGoodsClickLintener set with setOnGoodsClickListener. setData replaces the
 * goods list and redraws.
 */
package com.peldetec.baozi.ui.home.adapter.childAdpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

/**
 * describe：考核礼包
 */
public class KhHotgiftChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private static final int HEAD_VIEWTYPE = 0;
    /**
     * The width in pixels supplied by the caller, used only to size the images.
     */
    private int screenWidth;
    private OnGoodsClickLintener mListener;
    private List<HomeInfo.HotListBean.GoodsBeanXX> mGoodsList;

    public KhHotgiftChildAdapte( Context context, List<HomeInfo.HotListBean.GoodsBeanXX> goodsList,int width) {
        mContext = context;
        mGoodsList = goodsList;
        screenWidth = width;
        if(context != null){
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = inflater.inflate(R.layout.item_kh_gift_child, parent, false);
        viewHolder = new HeadViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Subtracts 80 raw pixels and 20dp from the width, then splits the rest three ways with
        // integer division. With a width of 1080 and dip2px returning 60, this gives (1080 - 80 -
        // 60) / 3 = 313 pixels.
        int itemWidth = (screenWidth -80 - FormatUtil.dip2px(mContext,20.0f))/3;
        if (holder instanceof HeadViewHolder) {
            // The image is made square by using itemWidth for both width and height.
            ViewGroup.LayoutParams layoutParams = ((HeadViewHolder) holder).iv_goods.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
            HomeInfo.HotListBean.GoodsBeanXX goodsBeanXX = mGoodsList.get(position);
            String name = goodsBeanXX.getName();
            String cover = goodsBeanXX.getCover();
            String goods_id = goodsBeanXX.getGoods_id();
            GlideUtils.display(mContext,cover,((HeadViewHolder) holder).iv_goods);
            ((HeadViewHolder) holder).iv_goods.setLayoutParams(layoutParams);
            ((HeadViewHolder) holder).tv_goods_name.setText(name);
            ((HeadViewHolder) holder).ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // goods_id is captured from this bind. The listener is replaced on every bind
                    // because rows are recycled.
                    if(mListener != null){
                        mListener.OnGoodsClick(goods_id);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    /**
     * A null list makes getItemCount return 0.
     */
    public void setData(List<HomeInfo.HotListBean.GoodsBeanXX> goodsList) {
        mGoodsList = goodsList;
        notifyDataSetChanged();
    }

    public interface OnGoodsClickLintener{
        void OnGoodsClick(String goodsId);
    }

    public void setOnGoodsClickListener(OnGoodsClickLintener listenter) {
        this.mListener = listenter;
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    /**
     * Looks up the image, name and click container once for each recycled row.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        RCImageView iv_goods;
        TextView tv_goods_name;
        LinearLayout ll_content;
        public HeadViewHolder(View itemView) {
            super(itemView);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            iv_goods = (RCImageView) itemView.findViewById(R.id.iv_goods);
        }
    }

}
