/*
 * Lists the goods inside a transport shop on the order confirmation screen, one row per GoodsBean
 * from GoodsBalanceInfo2's transport section. Binding loads the cover through GlideUtils and
 * writes the name and "x " plus the quantity string. It adds a spec label, English when the
 * language type contains "en" and Chinese otherwise, and the price string after "$". Rows use
 * their own layout, item_order_sure_transport_goods.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo2;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * 确认订单商品列表
 */
public class SureCarTransportGoodsAdapter extends RecyclerView.Adapter<SureCarTransportGoodsAdapter.ViewHolder>{

    private List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean.GoodsBean> mGoodsList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Language code from the caller, only tested for containing "en".
     */
    private String mLanguaeType;

    public SureCarTransportGoodsAdapter(Context context, List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean.GoodsBean> list,String languaeType) {
        mContext = context;
        mGoodsList=list;
        mLanguaeType=languaeType;
        if(mContext!=null){
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row's root layout attributes are not resolved against
        // the RecyclerView during inflation.
        View view = inflater.inflate(R.layout.item_order_sure_transport_goods, null,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The position stays below getItemCount, so it indexes into the current list.
        GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean.GoodsBean bean = mGoodsList.get(position);
        String picUrl = bean.getCover();
        GlideUtils.display(mContext,picUrl, viewHolder.ivPic);

        String goodsNmae = bean.getName();
        String choseSpecId = bean.getOption_name();
        String goodsPrice= bean.getPrice();
        // Quantity is a string here, so "2" shows as "x 2" without parsing.
        String count = bean.getQuantity();

        viewHolder.tvGoodsName.setText(goodsNmae);
        viewHolder.tvNumber.setText("x "+count);
        // For example, "en_US" shows "Specification ：" and "zh_CN" shows "规格：", each followed by
        // the option name.
        if (!FormatUtil.isNull(mLanguaeType) && mLanguaeType.contains("en")) {
            //英语
            viewHolder.tvSpec.setText("Specification ："+choseSpecId);
        }else {
            viewHolder.tvSpec.setText("规格："+choseSpecId);
        }

        // The price string is shown as received, with only a dollar sign in front.
        viewHolder.tvPrice.setText("$"+goodsPrice);

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return (mGoodsList == null) ? 0 : mGoodsList.size();
    }

    /**
     * Keeps the new list by reference and redraws every row.
     */
    public void setData(List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean.GoodsBean> list){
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
