/*
 * Lists a gift box's selectable goods as a two-column vlayout grid, one cell per SelectGoodsBean.
 * Each bind fills the name, activity price, description and cover image from the bean at that
 * position. It also wires two click areas, a join-cart area and a goods-detail area, which both
 * report that same bean through onGoodsClickLintener. setData swaps the list and refreshes the
 * grid, and a null list shows no cells.
 */
package com.peldetec.baozi.ui.acitive.giftArea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.GiftBoxGoodsInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class GiftDetailGoodsAdapte extends DelegateAdapter.Adapter<GiftDetailGoodsAdapte.MyHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<GiftBoxGoodsInfo.SelectGoodsBean> mGoodsBeanList;

    public GiftDetailGoodsAdapte(Context context, List<GiftBoxGoodsInfo.SelectGoodsBean> goodsBeanList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mGoodsBeanList = goodsBeanList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gift_detail_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // position runs from 0 to size minus one, because getItemCount reports the size of this
        // same list.
        GiftBoxGoodsInfo.SelectGoodsBean goodsBean = mGoodsBeanList.get(position);
        String cover = goodsBean.getCover();
        String activity_price = goodsBean.getActivity_price();
        String detail = goodsBean.getDetail();
        String name = goodsBean.getName();

        holder.tv_goods_name.setText(name);
        // The activity price string is shown exactly as supplied, with no formatting.
        holder.tv_goods_price.setText(activity_price);
        // When FormatUtil.isNull reports the detail as empty, the name is repeated in the
        // description line so that line is not left blank.
        if(FormatUtil.isNull(detail)){
            holder.tv_goods_des.setText(name);
        }else {
            holder.tv_goods_des.setText(detail);
        }

        GlideUtils.display(context, cover, holder.ivGoods);

        // Both listeners capture goodsBean from this bind, and each bind replaces the previous
        // listeners, so a recycled holder reports the bean it currently shows.
        holder.ll_join_car.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The listener is read when tapped; without one, taps do nothing.
                if(mListener != null){
                    mListener.onGoodsClick(goodsBean);
                }
            }
        });

        holder.ll_goods_detail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if(mListener != null){
                    mListener.onGoodsLookClick(goodsBean);
                }
            }
        });

    }

    public void setData(List<GiftBoxGoodsInfo.SelectGoodsBean> goodsBeanList){
        mGoodsBeanList = goodsBeanList;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mGoodsBeanList == null? 0: mGoodsBeanList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns: a list of 5 goods fills three rows, and the last row has a single cell.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        // The same 20 is used for the overall gap and for the vertical and horizontal gaps, so
        // rows and columns are spaced alike, and the outer margin is also 20 on every side.
        gridLayoutHelper.setGap(20);
        gridLayoutHelper.setVGap(20);
        gridLayoutHelper.setHGap(20);
        gridLayoutHelper.setMargin(20, 20, 20, 20);
        return gridLayoutHelper;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RCImageView ivGoods;
        LinearLayout ll_join_car;
        LinearLayout ll_goods_detail;
        TextView tv_goods_name;
        TextView tv_goods_des;
        TextView tv_goods_price;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            ll_goods_detail = itemView.findViewById(R.id.ll_goods_detail);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_des = itemView.findViewById(R.id.tv_goods_des);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            ll_join_car = itemView.findViewById(R.id.ll_join_car);
        }
    }


    /**
     * One listener receives both kinds of tap; setOnGoodsClickListener replaces any earlier one.
     */
    private onGoodsClickLintener mListener = null;
    public void setOnGoodsClickListener(onGoodsClickLintener listener){
        mListener = listener;
    }
    public interface onGoodsClickLintener {
        void onGoodsClick(GiftBoxGoodsInfo.SelectGoodsBean selectGoodsBean);
        void onGoodsLookClick(GiftBoxGoodsInfo.SelectGoodsBean selectGoodsBean);
    }
}
