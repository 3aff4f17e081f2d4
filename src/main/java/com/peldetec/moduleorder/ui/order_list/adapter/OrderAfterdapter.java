/*
 * Binds a list of after-sales order records into rows. Each row shows the shop name, a status line
 * chosen by the record's refund_state, and a nested vertical list of the order's goods that
 * OrderAfterChildAdapte handles. Data comes in through the constructor or setData, and each bind
 * reads one record and fills the ViewHolder's four views. Tapping the state view passes the
 * record's refund_sn and refund_state to the listener registered with setOnTopClickListener, if
 * one is set.
 */
package com.peldetec.moduleorder.ui.order_list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.order_list.adapter.childAdapter.OrderAfterChildAdapte;

import java.util.List;

public class OrderAfterdapter extends RecyclerView.Adapter<OrderAfterdapter.ViewHolder>{

    /**
     * Used for inflation, string resources and the child lists' layout managers. onBindViewHolder
     * dereferences it directly, so it must be non-null when rows are bound.
     */
    private Context mContext;
    /**
     * Created only when a non-null context is given, yet onCreateViewHolder uses it without a
     * check.
     */
    private LayoutInflater inflater;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<OrderListInfo.OrderListBean> mConsumeList;
    private OnImgClickLintener mListener=null;
    /**
     * Only checked for containing "zh". A null or empty value falls through to the English texts
     * for refund_state 2.
     */
    private String mLanguageType;

    public OrderAfterdapter(Context mContext, List<OrderListInfo.OrderListBean> consumeList, String languageType){
        this.mContext=mContext;
        this.mConsumeList=consumeList;
        this.mLanguageType=languageType;

        if(mContext!=null){
            inflater=LayoutInflater.from(mContext);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, so RecyclerView can add the
        // row itself.
        View view=inflater.inflate(R.layout.item_order_after,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderListInfo.OrderListBean orderListBean=mConsumeList.get(position);

        String shop_name=orderListBean.getShop_name();
        List<OrderListInfo.OrderListBean.GoodsDataBean> goodsDataBeans=orderListBean.getGoods_data();
        int refund_state=orderListBean.getRefund_state();
        int type=orderListBean.getType();
        orderListBean.getOrder_sn();
        String refund_sn=orderListBean.getRefund_sn();
        int end_refund_time=orderListBean.getEnd_refund_time();

        holder.tv_shop_name.setText(shop_name);

        // Handled states are 1 to 12. Any other value leaves tv_order_des with whatever text the
        // recycled holder last showed.
        if(refund_state==1){
            holder.tv_order_des.setText(mContext.getResources().getString(R.string.after_sales_submit_sucessfully));

        }else if(refund_state==2){

            // end_refund_time is multiplied by 1000 before formatting, so a value of 86400 is
            // passed as 86400000.
            String stime= DataUtils.formatDHTime(end_refund_time*1000);
            // Types 2 and 4 get the resubmit message, and every other type gets the
            // platform-intervention message. Both messages are hard-coded strings, not resources.
            if(type==2||type==4){

                if(!FormatUtil.isNull(mLanguageType)&&mLanguageType.contains("zh")){
                    holder.tv_order_des.setText("卖家已拒绝"+" (可在"+stime+"内再次申请)");
                }else{
                    holder.tv_order_des.setText("Rejected by merchant"+"( you can resubmit within "+stime+"days)");
                }

            }else{

                if(!FormatUtil.isNull(mLanguageType)&&mLanguageType.contains("zh")){
                    holder.tv_order_des.setText("卖家已拒绝"+" (可在"+stime+"内申请平台介入)");
                }else{
                    holder.tv_order_des.setText("Rejected by merchant"+"( you can apply for platform intervention within "+stime+"days)");
                }

            }


        }else if(refund_state==3){
            holder.tv_order_des.setText(mContext.getResources().getString(R.string.after_sales_return_order));

        }else if(refund_state==4){
            holder.tv_order_des.setText(mContext.getResources().getString(R.string.after_sales_seller_receive));

        }else if(refund_state==5){
            holder.tv_order_des.setText(mContext.getResources().getString(R.string.after_sales_buyer_receive));

        }else if(refund_state==6){
            holder.tv_order_des.setText(mContext.getResources().getString(R.string.after_sales_submit_success));

        }else  if(refund_state==7){
            holder.tv_order_des.setText(mContext.getResources().getString(R.string.after_sales_submit_closure));

        }else if(refund_state==8){
            holder.tv_order_des.setText(mContext.getResources().getString(R.string.after_sales_submit_express));

        }else if(refund_state==9){
            holder.tv_order_des.setText(mContext.getResources().getString(R.string.after_sales_submit_rescinded));

        }else if(refund_state==10){
            // States 10 and 11 show the same resource string.
            holder.tv_order_des.setText(mContext.getResources().getString(R.string.after_sales_submit_questions));

        }else if(refund_state==11){
            holder.tv_order_des.setText(mContext.getResources().getString(R.string.after_sales_submit_questions));

        }else if(refund_state==12){
            holder.tv_order_des.setText(mContext.getResources().getString(R.string.after_sales_submit_waiting));

        }

        // A new layout manager and child adapter are built on every bind, so the nested list
        // always shows the goods of the record just bound.
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rv_shop_goods.setLayoutManager(mLayoutManager);
        OrderAfterChildAdapte afterChildAdapte=new OrderAfterChildAdapte(mContext,goodsDataBeans);
        holder.rv_shop_goods.setAdapter(afterChildAdapte);

        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. The refund_sn and refund_state sent are the ones captured in this bind.
        holder.tv_order_state.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener!=null){
                    mListener.OnOrderClick(refund_sn,refund_state);
                }
            }
        });

    }

    /**
     * Passing null turns off click forwarding.
     */
    public void setOnTopClickListener(OnImgClickLintener listener) {
        this.mListener=listener;
    }

    @Override
    public int getItemCount() {
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    /**
     * Replaces the list reference as given and redraws every row.
     */
    public void setData(List<OrderListInfo.OrderListBean> data) {
        mConsumeList=data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_shop_name,tv_order_state,tv_order_des;
        RecyclerView rv_shop_goods;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_shop_name=itemView.findViewById(R.id.tv_shop_name);
            tv_order_state=itemView.findViewById(R.id.tv_order_state);
            tv_order_des=itemView.findViewById(R.id.tv_order_des);
            rv_shop_goods = itemView.findViewById(R.id.rv_shop_goods);
        }
    }
    /**
     * Called with the refund number and refund state of the row whose state view was tapped.
     */
    public interface OnImgClickLintener{
        void OnOrderClick(String refund_sn, int refund_state);
    }
}
