/*
 * RecyclerView adapter that shows the goods entries of one order as rows, each with a cover image,
 * name, option text, price and a quantity. The constructor keeps the context and the list it is
 * given. onCreateViewHolder inflates one row and wraps it in a HeadViewHolder, which looks up the
 * row's views once. onBindViewHolder copies the fields of the entry at that position into those
 * cached views. The row count comes straight from the list, and a null list counts as empty.
 */
package com.peldetec.moduleorder.ui.order_list.adapter.childAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

public class OrderAfterChildAdapte  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /*适配器持有的数据*/
    private List<OrderListInfo.OrderListBean.GoodsDataBean> orderBeanList;

    /**
     * The inflater is built only when the context is non-null, so rows can be inflated only if a
     * context was passed in.
     */
    public OrderAfterChildAdapte(Context mContext, List<OrderListInfo.OrderListBean.GoodsDataBean> orderBean) {
        this.mContext = mContext;
        this.orderBeanList = orderBean;
        if (mContext != null) {
            this.inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = inflater.inflate(R.layout.item_order_after_child, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, so it always indexes inside orderBeanList.
        OrderListInfo.OrderListBean.GoodsDataBean data = orderBeanList.get(position);
        String cover = data.getCover();
        String name = data.getName();
        String price = data.getPrice();
        String optionName = data.getOption_name();
        // onCreateViewHolder only ever returns HeadViewHolder, so this check always passes.
        if(holder instanceof HeadViewHolder){
            HeadViewHolder headViewHolder = (HeadViewHolder)holder;
            headViewHolder.tv_goods_name.setText(name);
            // The option text is the spec label from resources with the option name appended
            // directly, with no separator.
            headViewHolder.tv_goods_option.setText(mContext.getResources().getString(R.string.shop_car_spec_1) + optionName);
            // Price is shown as text with a dollar sign in front, so "12.50" becomes "$12.50".
            headViewHolder.tv_goods_price.setText("$" + price);
            // Quantity is always shown as "x1", whatever the entry holds.
            headViewHolder.tv_goods_num.setText("x1");
            GlideUtils.display(mContext,cover,headViewHolder.iv_goods_img);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return orderBeanList == null ? 0 : orderBeanList.size();
    }

    /*具体的ViewHolder*/
    class HeadViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_goods_img;

        TextView tv_goods_name,tv_goods_option,tv_goods_num,tv_goods_price;

        public HeadViewHolder(View itemView) {
            super(itemView);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name  = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_option  = itemView.findViewById(R.id.tv_goods_option);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);
            tv_goods_price  = itemView.findViewById(R.id.tv_goods_price);
        }

    }
}
