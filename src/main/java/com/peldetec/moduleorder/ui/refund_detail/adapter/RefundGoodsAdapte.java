/*
 * Binds refund detail goods to rows of item_refund_goods, showing each item's cover image, name,
 * spec text and refunded quantity. The list comes from the constructor or setData, and each bind
 * reads one bean by position; setData swaps in a new list and redraws every row.
 */
package com.peldetec.moduleorder.ui.refund_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.order.RefundDetailInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

public class RefundGoodsAdapte extends DelegateAdapter.Adapter<RefundGoodsAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<RefundDetailInfo.RefundGoodsBean> mGoodsInfoList;

    /**
     * Keeps the caller's list reference rather than copying it, so changes to that list show up on
     * the next bind.
     */
    public RefundGoodsAdapte(Context context, List<RefundDetailInfo.RefundGoodsBean> mGoodsInfoList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mGoodsInfoList = mGoodsInfoList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_refund_goods, parent, false);
        return new MyHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Each field is read from the bean at this position, so the list must hold a non-null bean
        // there.
        RefundDetailInfo.RefundGoodsBean bean = mGoodsInfoList.get(position);
        String cover = bean.getCover();
        String name = bean.getName();
        String option_name = bean.getOption_name();
        String refund_quantity = bean.getRefund_quantity();
        holder.tv_goods_name.setText(name);
        // The spec label is the shop_car_spec_1 string followed directly by the option name, with
        // no separator added.
        holder.tv_goods_norm.setText(context.getResources().getString(R.string.shop_car_spec_1)+option_name);
        // The quantity is shown after an "x " prefix, e.g. a refund_quantity of "2" reads "x 2".
        holder.tv_goods_num.setText("x "+refund_quantity);
        // Loads the cover path into the goods image view through GlideUtils.
        GlideUtils.display(context,cover,holder.iv_goods_img);
    }


    public void setData(List<RefundDetailInfo.RefundGoodsBean> mGoodsInfoList) {
        // Replaces the list reference rather than its contents, then redraws every row.
        this.mGoodsInfoList = mGoodsInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mGoodsInfoList == null ? 0 : mGoodsInfoList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Goods rows are placed in a single linear column of the vlayout delegate.
        return new LinearLayoutHelper();
    }


    /**
     * Holds the four views of a goods row, found once so that binding does not search the layout
     * again.
     */
    public class MyHolder extends RecyclerView.ViewHolder{
        ImageView iv_goods_img;
        TextView tv_goods_name;
        TextView tv_goods_norm;
        TextView tv_goods_num;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_norm = itemView.findViewById(R.id.tv_goods_norm);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);

        }
    }
}
