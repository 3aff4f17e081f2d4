/*
 * Binds a list of gift goods into a RecyclerView, giving every cell the same layout: a name and a
 * square cover image. The constructor stores the context, the list and a width that is used to
 * size the images. onBindViewHolder reads the bean at each position, makes the image a third of
 * the usable width, loads the cover and wires a tap on the cell to the registered listener with
 * that goods id. setData swaps the list and redraws every cell. The click handler reads mListener
 * only when tapped, so setOnChildClickListener may be called before or after binding.
 */
package com.peldetec.baozi.ui.home.adapter.childAdpter;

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
import com.peldetec.libdata.bean.home.HomeInfo;

import java.util.List;

/**
 * Description:   卡滑礼物自适应二级适配器
 */
public class KhgiftChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HomeInfo.BoxGoodsBean.GoodsBeanX> mGoodsList;
    /**
     * Width in pixels passed in by the caller; the image side is derived from it on every bind.
     */
    private int screenWidth;
    /**
     * The only view type getItemViewType returns, so every cell uses one layout and one holder
     * class.
     */
    private static final int HEAD_VIEWTYPE = 0;
    private LayoutInflater inflater;
    private OnCouponClickLintener mListener;

    public KhgiftChildAdapte(Context context, List<HomeInfo.BoxGoodsBean.GoodsBeanX> goodsList, int width) {

        this.mContext = context;
        this.mGoodsList = goodsList;
        this.screenWidth = width;

        // With a null context the inflater stays null; onCreateViewHolder needs it to be set.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_kh_gift_child, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        HomeInfo.BoxGoodsBean.GoodsBeanX bean = mGoodsList.get(position);
        String name = bean.getName();
        String cover = bean.getCover();
        String goods_id = bean.getGoods_id();
        // three square images per row
        int w = (screenWidth - 80 - FormatUtil.dip2px(mContext, 20.0F)) / 3;
        // onCreateViewHolder only creates HeadViewHolder, so this check holds for every holder
        // bound here.
        if (holder instanceof HeadViewHolder) {

            HeadViewHolder viewHolder = (HeadViewHolder) holder;

            // Width and height both get w, which keeps the image square; with a screenWidth of
            // 1080 and a dip2px result of 60, w = (1080 - 80 - 60) / 3 = 313 pixels.
            ViewGroup.LayoutParams layoutParams = viewHolder.iv_goods.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = w;

            viewHolder.tv_goods_name.setText(name);
            GlideUtils.display(mContext, cover, viewHolder.iv_goods);
            // goods_id is captured at each bind, so a tap reports the bean bound to the cell at
            // that moment.
            viewHolder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // When no listener is registered, taps do nothing.
                    if (mListener != null) {
                        mListener.OnGoodsClick(goods_id);
                    }

                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list is reported as zero items, so onBindViewHolder never reads from it.
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;

        TextView tv_goods_name;

        ImageView iv_goods;

        public HeadViewHolder(View view) {
            super(view);

            ll_content = view.findViewById(R.id.ll_content);

            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            iv_goods = view.findViewById(R.id.iv_goods);
        }
    }

    public void setData(List<HomeInfo.BoxGoodsBean.GoodsBeanX> goodsList) {
        mGoodsList = goodsList;
        // Redraws every cell, because no finer-grained change information is kept.
        notifyDataSetChanged();
    }

    /**
     * Callback for a tap on a cell; it receives that cell's goods id.
     */
    public interface OnCouponClickLintener {
        void OnGoodsClick(String goods_id);
    }

    public void setOnChildClickListener(OnCouponClickLintener listener) {
        mListener = listener;
    }

}
