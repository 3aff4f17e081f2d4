/*
 * Lists an order's goods as rows built from OrderCarBean.DataBean.GoodsBean. onBindViewHolder
 * fills each row with the cover image, name, quantity, option name and exchange price. Unlike the
 * confirmation adapters, it has no language switch. The option name is shown bare, and the price
 * goes through the money_unit string resource.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.order.OrderCarBean;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * 订单管理
 */
public class SureCarGoodsAdapter extends RecyclerView.Adapter<SureCarGoodsAdapter.ViewHolder>{

    private List<OrderCarBean.DataBean.GoodsBean> mGoodsList;
    private LayoutInflater inflater;
    private Context mContext;

    public SureCarGoodsAdapter(Context context, List<OrderCarBean.DataBean.GoodsBean> list) {
        mContext = context;
        mGoodsList=list;
        if(mContext!=null){
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_sure_goods, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        OrderCarBean.DataBean.GoodsBean bean = mGoodsList.get(position);
        String picUrl = bean.getCover();
        GlideUtils.display(mContext,picUrl, viewHolder.ivPic);

        String goodsNmae = bean.getName();
        String choseSpecId = bean.getOption_name();
        // The bean's exchange price field is the one shown as the row price.
        double goodsPrice= bean.getPrice_exchange();
        int count = bean.getQuantity();

        viewHolder.tvGoodsName.setText(goodsNmae);
        viewHolder.tvNumber.setText("x "+count);
        // The option name is shown on its own, with no spec label in front.
        viewHolder.tvSpec.setText(choseSpecId);

        // money_unit is a format resource. The double is converted to text first, so 12.5 is
        // passed as "12.5" and placed wherever the resource puts its argument.
        viewHolder.tvPrice.setText(mContext.getString(R.string.money_unit, ""+goodsPrice));

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return (mGoodsList == null) ? 0 : mGoodsList.size();
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setData(List<OrderCarBean.DataBean.GoodsBean> list){
        this.mGoodsList = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvGoodsName;
        TextView tvSpec;
        TextView tvPrice;
        TextView tvNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvSpec = (TextView) itemView.findViewById(R.id.tv_spec);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }
}
