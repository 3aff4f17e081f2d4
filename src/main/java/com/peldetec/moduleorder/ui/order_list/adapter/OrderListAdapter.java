/*
 * Binds a list of OrderListInfo.OrderListBean orders to order cards. Each card shows a date, a
 * shop count, an item count, a total amount, a status label, up to two action buttons and a grid
 * of goods cover images. onBindViewHolder parses the order's numeric string fields and picks
 * labels and button styles from order_state. It then wires four click targets to the single
 * OnImgClickLintener set through setOnTopClickListener. Item count, total and shop count switch to
 * English when the constructor's language string contains "en", while the other texts come from
 * string resources. setData swaps the whole list and redraws every row.
 */
package com.peldetec.moduleorder.ui.order_list.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.nineLayout.NineGridOrderlayout;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.libdata.bean.order.OrderPayBean;
import com.peldetec.moduleorder.R;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<OrderListInfo.OrderListBean> mConsumeList;
    private String mLanguageType;
    /**
     * The list is held by reference, so changes made to it elsewhere appear only after setData or
     * a notify call. inflater is created only when context is non-null, and onCreateViewHolder
     * uses it unchecked.
     */
    public OrderListAdapter(Context context, List<OrderListInfo.OrderListBean> consumeList,String languageType) {
        mContext = context;
        mConsumeList = consumeList;
        mLanguageType = languageType;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates item_order_list whatever viewType is passed in.
        View view = inflater.inflate(R.layout.item_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderListInfo.OrderListBean orderListInfo = mConsumeList.get(position);
        // date_add, order_state, is_transport_order, goods_count, is_comment_add and is_comment
        // are numeric strings parsed with Integer.parseInt. It throws NumberFormatException on
        // null, empty or non-numeric text, so one bad field stops the whole bind.
        int date_add = Integer.parseInt(orderListInfo.getDate_add());
        int order_state = Integer.parseInt(orderListInfo.getOrder_state());
        final String unified_order_sn = orderListInfo.getUnified_order_sn();
        final int is_transport_order = Integer.parseInt(orderListInfo.getIs_transport_order());
        String total_shop_count = orderListInfo.getTotal_shop_count();
        String transport_shop_count = orderListInfo.getTransport_shop_count();
        final String order_id = orderListInfo.getOrder_id();
        int goods_count = Integer.parseInt(orderListInfo.getGoods_count());
        final String order_amount = orderListInfo.getOrder_amount();
        final int is_comment_add = Integer.parseInt(orderListInfo.getIs_comment_add());
        final int is_comment = Integer.parseInt(orderListInfo.getIs_comment());
        final List<OrderListInfo.OrderListBean.OrderBean> orderPic = orderListInfo.getOrder();
        // Collects each goods entry's cover URL, in order, for the image grid. getOrder() must not
        // return null, and an entry with a null cover still adds a null URL.
        List<String> pic_list = new ArrayList<String>();
        for (int i = 0; i < orderPic.size(); i++) {
            OrderListInfo.OrderListBean.OrderBean orderBean = orderPic.get(i);
            String cover = orderBean.getCover();
            pic_list.add(cover);
        }
        // The same formatted date text is shown after the date label and handed to both the
        // card-body and right-button callbacks.
        final String startTime = DataUtils.formatData(date_add);
        // The test is a substring match, so a value such as en_US takes the English text. A value
        // FormatUtil.isNull treats as empty falls back to the Chinese text. In both branches the
        // amount is prefixed with a dollar sign.
        if(!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("en")){
            holder.tv_order_count.setText(goods_count+"Items");
            holder.tv_order_money.setText("SubTotal：$"+ order_amount);
        }else{
            holder.tv_order_count.setText(goods_count+"件商品");
            holder.tv_order_money.setText("合计：$"+ order_amount);
        }

        // Each handled state sets the status label and the right button with red styling. The left
        // button is hidden for states 1, 2 and 7 and shown with gray styling for the others,
        // except that state 5 may hide it. States 3, 8 and 9 set identical text and buttons. A
        // value outside 1 to 9 changes none of these views, so they keep whatever they held
        // before.
        if (order_state == 1) {
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_pay));
            holder.tv_order_left.setVisibility(View.GONE);
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_order_pay_now));
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 2) {
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_send));
            holder.tv_order_left.setVisibility(View.GONE);
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_order_apply_refund));
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 3) {
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_receive));
            holder.tv_order_left.setVisibility(View.VISIBLE);
            holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_order_look_express));
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_order_sure_order));
            holder.tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_left.setTextColor(Color.parseColor("#666666"));
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 4) {
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_recommend));
            holder.tv_order_left.setVisibility(View.VISIBLE);
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_evaluate_go));
            holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_order_apply_refund_sale));
            holder.tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_left.setTextColor(Color.parseColor("#666666"));
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 5) {
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.order_state_finish));
            // In state 5 the left button hides once is_comment_add is 1, and its text depends on
            // is_comment. For example, is_comment 1 with is_comment_add 0 shows a visible
            // order_add_evaluate button, while is_comment 0 shows order_evaluate_title.
            if(is_comment_add == 1){
                holder.tv_order_left.setVisibility(View.GONE);
            }else{
                holder.tv_order_left.setVisibility(View.VISIBLE);
            }
            if(is_comment == 1){
                holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_add_evaluate));
            }else{
                holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_evaluate_title));
            }
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_add_pay));
            holder.tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_left.setTextColor(Color.parseColor("#666666"));
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 6) {
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.order_cancle));
            holder.tv_order_left.setVisibility(View.VISIBLE);
            holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_order_delete_order));
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_rebuy));
            holder.tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_left.setTextColor(Color.parseColor("#666666"));
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if(order_state == 7){
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.order_evaluate_add_suc));
            holder.tv_order_left.setVisibility(View.GONE);
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_apply_refund_detail_look));
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        }else if(order_state == 8){
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_receive));
            holder.tv_order_left.setVisibility(View.VISIBLE);
            holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_order_look_express));
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_order_sure_order));
            holder.tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_left.setTextColor(Color.parseColor("#666666"));
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        }else if(order_state == 9){
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_receive));
            holder.tv_order_left.setVisibility(View.VISIBLE);
            holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_order_look_express));
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_order_sure_order));
            holder.tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_left.setTextColor(Color.parseColor("#666666"));
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        }
        // Transport orders show the order_state_trasport date label and a transported/total shop
        // ratio. For example, transport_shop_count 2 and total_shop_count 5 give the
        // order_state_add_traport text followed by 2/5. Other orders show the order_state_o date
        // label and the total shop count in the chosen language.
        if (is_transport_order == 1) {
            holder.tv_order_date.setText(mContext.getResources().getString(R.string.order_state_trasport) + startTime);
            holder.tv_order_change.setText(mContext.getResources().getString(R.string.order_state_add_traport) + transport_shop_count+"/"+total_shop_count);
        } else {

            holder.tv_order_date.setText(mContext.getResources().getString(R.string.order_state_o) + startTime);
            if(!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("en")){
                holder.tv_order_change.setText(total_shop_count+" different merchants");
            }else{
                holder.tv_order_change.setText("共" + total_shop_count + "家店铺");
            }
        }
        // The cover list is handed to the grid together with 4. The tapped image's position and
        // list are ignored, so tapping an image reports the same data as tapping the card body.
        holder.nl_goods_img.setImagesData(pic_list,4);
        holder.nl_goods_img.setOnTopClickListener(new NineGridOrderlayout.OnImgClickLintener() {
            @Override
            public void OnImgClick(int position, List<String> contentList) {
                if (mListener != null) {
                    mListener.OnOrderClick(order_state,orderPic,is_transport_order,startTime,order_amount,unified_order_sn,order_id);
                }
            }
        });
        // Each bind installs fresh listeners that capture this row's parsed values, so a click
        // reports the order last bound to this holder. With no listener set, clicks do nothing.
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnOrderClick(order_state,orderPic,is_transport_order,startTime,order_amount,unified_order_sn,order_id);
                }
            }
        });
        holder.tv_order_right.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The payment bean carries only the order's unified serial number and its amount
                // as total_price. Both are read again from orderListInfo at click time.
                // need_return_amount is sent only through this right-button callback.
                OrderPayBean orderPayBean = new OrderPayBean();
                String unified_order_sn = orderListInfo.getUnified_order_sn();
                String orderAmount = orderListInfo.getOrder_amount();
                String order_id = orderListInfo.getOrder_id();
                Double need_return_amount = orderListInfo.getNeed_return_amount();
                orderPayBean.setUnified_order_sn(unified_order_sn);
                orderPayBean.setTotal_price(orderAmount);
                if (mListener != null) {
                    mListener.OnOrderStateClick(order_state,orderPayBean,orderPic,is_transport_order,startTime,order_amount,unified_order_sn,order_id,need_return_amount);
                }
            }
        });
        holder.tv_order_left.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                OrderPayBean orderPayBean = new OrderPayBean();
                String unified_order_sn = orderListInfo.getUnified_order_sn();
                String orderAmount = orderListInfo.getOrder_amount();
                String order_id = orderListInfo.getOrder_id();
                orderPayBean.setUnified_order_sn(unified_order_sn);
                orderPayBean.setTotal_price(orderAmount);
                if (mListener != null) {
                    // The left button reports only the state, payment bean, is_comment and order
                    // id. In state 5 the label shown depends on is_comment, so the receiver needs
                    // both order_state and is_comment to know which action was tapped.
                    mListener.OnOrderLeftStateClick(order_state,orderPayBean,is_comment,order_id);
                }
            }
        });
    }
    /**
     * Only one listener is kept: a later call replaces the earlier one, and null turns all four
     * click targets into no-ops.
     */
    public void setOnTopClickListener(OnImgClickLintener listener) {
        this.mListener = listener;
    }
    private OnImgClickLintener mListener = null;

    @Override
    public int getItemCount() {
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. RecyclerView then reuses a
        // holder only for the same position and creates a new one for each other row.
        return position;
    }

    /**
     * Replaces the list reference and rebinds every row through notifyDataSetChanged. A null list
     * shows no rows.
     */
    public void setData(List<OrderListInfo.OrderListBean> consumeList) {
        mConsumeList = consumeList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the card's views once per holder, so each bind only sets text, styles and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order_date, tv_order_state, tv_order_money, tv_order_change, tv_order_count, tv_order_left,tv_order_right;
        NineGridOrderlayout nl_goods_img;
        LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_order_date = itemView.findViewById(R.id.tv_order_date);
            tv_order_state = itemView.findViewById(R.id.tv_order_state);
            tv_order_money = itemView.findViewById(R.id.tv_order_money);
            nl_goods_img = itemView.findViewById(R.id.nl_goods_img);
            tv_order_change = itemView.findViewById(R.id.tv_order_change);
            tv_order_count = itemView.findViewById(R.id.tv_order_count);
            tv_order_left = itemView.findViewById(R.id.tv_order_left);
            tv_order_right = itemView.findViewById(R.id.tv_order_right);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

    /**
     * Receives every click from a card: OnOrderClick for the card body and image grid,
     * OnOrderStateClick for the right button and OnOrderLeftStateClick for the left button. Each
     * is called with values parsed when the row was bound.
     */
    public interface OnImgClickLintener {
        /**
         * 当图片点击时调用
         */
        void OnOrderClick(int order_state,List<OrderListInfo.OrderListBean.OrderBean> orderList,int is_transport_order,String startTime,String order_amount,String unified_order_sn,String order_id);
        void OnOrderStateClick(int order_state, OrderPayBean orderPayBean, List<OrderListInfo.OrderListBean.OrderBean> orderList, int is_transport_order,String startTime,String order_amount,String unified_order_sn,String order_id,Double need_return_amount);
        void OnOrderLeftStateClick(int order_state,OrderPayBean orderPayBean,int is_comment,String order_id);
    }
}
