/*
 * Shows a list of gift goods, each row with a cover image, name, option text and a count with
 * minus and plus buttons. The count lives on each GoodsBean itself: the buttons change it in
 * place, redraw the number and then tell the optional OnCarClickLintener, so the host hears of
 * each change after the row already shows it. Plus stops at the item's limit and shows a message
 * instead, while a minus that reaches zero reports a delete instead of a decrement. A thin line is
 * shown under the last row only.
 */
package com.peldetec.libdata.dialog.shopCar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;

import java.util.List;

public class GiftCarAdapter extends RecyclerView.Adapter<GiftCarAdapter.ViewHolder> {

    private OnCarClickLintener mListener;
    private Context mContext;
    private List<GoodsMainInfo.GoodsBean> mGoodsList;
    private LayoutInflater inflater;

    /**
     * The inflater is only created for a non-null context, and onCreateViewHolder inflates through
     * it, so a context is needed before any row is built.
     */
    public GiftCarAdapter(Context mContext, List<GoodsMainInfo.GoodsBean> mGoodsList) {
        this.mContext = mContext;
        this.mGoodsList = mGoodsList;
        if(mContext != null){
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gift_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        GoodsMainInfo.GoodsBean goodsBean = mGoodsList.get(position);
        String name = goodsBean.getName();
        String goods_id = goodsBean.getGoods_id();
        final int limit_num = goodsBean.getLimit_num();
        int goodsNumer = goodsBean.getGoodsNumer();
        holder.tv_goods_num.setText(goodsNumer+"");
        String goodsOptionDes = goodsBean.getGoodsOptionDes();
        String cover = goodsBean.getCover();
        GlideUtils.display(mContext,cover,holder.iv_goods_img);
        holder.tv_goods_name.setText(name);
        holder.tv_goods_option.setText(goodsOptionDes);
        // Only the last row shows its bottom line; every other row sets it to GONE, which also
        // resets a recycled row that was last before.
        if(position == mGoodsList.size() - 1){
            holder.view_line.setVisibility(View.VISIBLE);
        }else {
            holder.view_line.setVisibility(View.GONE);
        }

        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the count again from the bean rather than using the value read at bind
                // time, because earlier clicks on this row have already changed it.
                int goodsNumer = goodsBean.getGoodsNumer();
                // The limit is inclusive: with limit_num 3, counts 0 to 2 step up by one, and at 3
                // the limited message is shown with 3 appended and the listener is not called.
                if(goodsNumer < limit_num){
                    goodsNumer += 1;
                    goodsBean.setGoodsNumer(goodsNumer);
                    holder.tv_goods_num.setText(goodsNumer+"");
                    if(mListener != null){
                        mListener.OnCarAddClick(goods_id);
                    }

                }else {
                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.shop_order_limited)+limit_num);
                }
            }
        });

        holder.iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int goodsNumer = goodsBean.getGoodsNumer();
                goodsNumer -= 1;
                goodsBean.setGoodsNumer(goodsNumer);
                holder.tv_goods_num.setText(goodsNumer+"");
                // A count of 1 becomes 0 here and reports OnCarDeleteClick with the bound position
                // and goods id; any other result reports OnCarSubClick with the goods id.
                if(goodsNumer == 0){
                    if(mListener != null){
                        mListener.OnCarDeleteClick(position,goods_id);
                    }
                }else {
                    if(mListener != null){
                        mListener.OnCarSubClick(goods_id);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<GoodsMainInfo.GoodsBean> goodsList) {
        this.mGoodsList = goodsList;
        notifyDataSetChanged();
    }

    public void setOnCarClickListener(OnCarClickLintener listener){
        this.mListener = listener;
    }

    public interface OnCarClickLintener{
        void OnCarDeleteClick(int position,String goodsId);
        void OnCarAddClick(String good_id);
        void OnCarSubClick(String good_id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_goods_img;
        TextView tv_goods_name, tv_goods_option,tv_goods_num;
        ImageView iv_sub,iv_add;
        View view_line;

        public ViewHolder(View view) {
            super(view);
            iv_goods_img = view.findViewById(R.id.iv_goods_img);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_goods_option = view.findViewById(R.id.tv_goods_option);
            view_line = view.findViewById(R.id.view_line);
            tv_goods_num = view.findViewById(R.id.tv_goods_num);
            iv_sub = view.findViewById(R.id.iv_sub);
            iv_add = view.findViewById(R.id.iv_add);

        }
    }
}
