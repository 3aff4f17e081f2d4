/*
 * Adapts a list of order beans into RecyclerView rows, each inflated from one item layout and
 * filled in onBindViewHolder. Binding reads the bean's numeric order state and pre-sale fields to
 * choose which body, price label, status text and action buttons are shown. It starts a countdown
 * for pre-sale payments and feeds cover URLs into the image grid. Every row click, button click,
 * pre-sale action and countdown end is forwarded to the single OnImgClickLintener set through
 * setOnTopClickListener; with none set, these events do nothing. setData swaps the whole list and
 * redraws every row, and several string fields are parsed as numbers during binding, so malformed
 * data throws there.
 */
package com.peldetec.moduleorder.ui.order_list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.lib.widget.nineLayout.NineGridOrderlayout;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.libdata.bean.order.OrderPayBean;
import com.peldetec.moduleorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the data list, the display settings and the listener that all bound rows share.
 */
public class OrderListAdapter2 extends RecyclerView.Adapter<OrderListAdapter2.ViewHolder> {

    private Context mContext;
    /**
     * Backing list; it may be null, in which case getItemCount reports zero. setData replaces it
     * as a whole.
     */
    private List<OrderListInfo.OrderListBean> mConsumeList;
    private LayoutInflater inflater;
    /**
     * Language code; rows use the first label branch only when FormatUtil.isNull rejects it and it
     * contains "zh".
     */
    private String mLanguageType;
    /**
     * Spacing passed to the image grid on every bind.
     */
    private int mMargin;
    /**
     * Height in pixels given to each row's image area.
     */
    private int mSingleWith;

    public OrderListAdapter2(Context context, List<OrderListInfo.OrderListBean> consumeList, String languageType, int margin, int singleWith) {
        mContext = context;
        mConsumeList = consumeList;
        mLanguageType = languageType;
        mMargin = margin;
        mSingleWith = singleWith;
        // The inflater is only created for a non-null context, and onCreateViewHolder uses it
        // without a check, so a context is required before any row is created.
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }


    @Override
    public OrderListAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; parent
        // still supplies the layout params.
        View v = inflater.inflate(R.layout.item_order_list2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OrderListAdapter2.ViewHolder holder, int position) {
        // date_add and order_state arrive as strings; parseInt throws NumberFormatException on
        // empty or non-numeric text, which fails the whole bind.
        OrderListInfo.OrderListBean orderListInfo = mConsumeList.get(position);
        int date_add = Integer.parseInt(orderListInfo.getDate_add());
        int order_state = Integer.parseInt(orderListInfo.getOrder_state());
        //预售商品信息
        if (order_state == 1 && orderListInfo.getIs_scheduled() == 1) {
            holder.ll_pre_sale_container.setVisibility(View.VISIBLE);
            holder.rl_container.setVisibility(View.GONE);
            // Status 1 and 3 both show the countdown and a pay button and differ only in the
            // button label (deposit or final payment); status 2 shows only the cancel button.
            // Other status values leave these three views as they were.
            if (orderListInfo.getScheduled_status() == 1) {
                holder.count_down_view.setVisibility(View.VISIBLE);
                holder.tv_cancel_pre_sale_order.setVisibility(View.GONE);
                holder.tv_pre_sale_order_pay.setVisibility(View.VISIBLE);
                holder.tv_pre_sale_order_pay.setText(mContext.getResources().getString(R.string.goods_pre_sale_pay_deposit));
            } else if (orderListInfo.getScheduled_status() == 2) {
                holder.count_down_view.setVisibility(View.GONE);
                holder.tv_cancel_pre_sale_order.setVisibility(View.VISIBLE);
                holder.tv_pre_sale_order_pay.setVisibility(View.GONE);
            } else if (orderListInfo.getScheduled_status() == 3) {
                holder.count_down_view.setVisibility(View.VISIBLE);
                holder.tv_cancel_pre_sale_order.setVisibility(View.GONE);
                holder.tv_pre_sale_order_pay.setVisibility(View.VISIBLE);
                holder.tv_pre_sale_order_pay.setText(mContext.getResources().getString(R.string.goods_pre_sale_pay_final));
            }
            // auto_time holds seconds, so multiplying by 1000 gives milliseconds; for example "90"
            // becomes 90000. Long.parseLong throws on non-numeric text.
            long leftTime = Long.parseLong(orderListInfo.getAuto_time()) * 1000;
            if (leftTime > 0) {
                // Re-applies visibility after the status branch: status 2 stays hidden even with
                // time left, while any other status, including values outside 1-3, shows the
                // countdown.
                if (orderListInfo.getScheduled_status() != 2) {
                    holder.count_down_view.setVisibility(View.VISIBLE);
                } else {
                    holder.count_down_view.setVisibility(View.GONE);
                }
                // The first bind stamps the bean with the current time, and later binds subtract
                // the elapsed time, so rebinding does not restart the clock. Example: 90000 ms
                // left and a rebind 30000 ms after the stamp starts the view at 60000.
                if (orderListInfo.getStartCountDownTime() == 0)
                    orderListInfo.setStartCountDownTime(System.currentTimeMillis());
                else {
                    leftTime =leftTime - (System.currentTimeMillis() - orderListInfo.getStartCountDownTime());
                }
                holder.count_down_view.start(leftTime); // 开启倒计时
            } else {
                holder.count_down_view.setVisibility(View.GONE);
            }
            // Set again on every pre-sale bind; when the timer ends, the host is asked to reload
            // the list and the timer is hidden.
            holder.count_down_view.setOnCountdownEndListener(cv -> {
                if(null != mListener){
                    mListener.onRefreshList();
                }
                holder.count_down_view.setVisibility(View.GONE);
            });
        } else {
            holder.ll_pre_sale_container.setVisibility(View.GONE);
            holder.rl_container.setVisibility(View.VISIBLE);
        }

        // Captured as finals for the grid and content click handlers below, so those handlers
        // report the values as they were at bind time.
        final String order_id = orderListInfo.getOrder_id();
        final String order_sn = orderListInfo.getOrder_sn();
        Integer.parseInt(orderListInfo.getGoods_count());
        final String order_amount = orderListInfo.getOrder_amount();
        // A null order list would throw at size(); an empty one yields no cover URLs and a count
        // of 0.
        final List<OrderListInfo.OrderListBean.OrderBean> orderPic = orderListInfo.getOrder();
        final List imgUrls = new ArrayList<String>();
        for (int i = 0; i < orderPic.size(); i++) {
            imgUrls.add(orderPic.get(i).getCover());
        }
        final String startTime = DataUtils.formatData(date_add);
        final String unified_order_sn = orderListInfo.getUnified_order_sn();
        // Fewer than four goods show tv_order_num_double and four or more show tv_order_num; for
        // example, 3 goods show the double variant. Both get the same text below, so only their
        // visibility differs.
        if (orderPic.size() < 4) {
            holder.tv_order_num_double.setVisibility(View.VISIBLE);
            holder.tv_order_num.setVisibility(View.GONE);
        } else {
            holder.tv_order_num.setVisibility(View.VISIBLE);
            holder.tv_order_num_double.setVisibility(View.GONE);
        }
        // Both language branches label the same prices. For pre-sale orders, status 1 shows the
        // deposit, 2 the deposit already paid and 3 the final price, while other statuses leave
        // the previous text. Orders that are not pre-sale show order_amount.
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
            holder.tv_order_num.setText(orderPic.size() + " items");
            holder.tv_order_num_double.setText(orderPic.size() + " items");
            //判断是否是预售商品
            if (orderListInfo.getIs_scheduled() == 1) {
                if (orderListInfo.getScheduled_status() == 1) {
                    holder.tv_order_money.setText("定金：$" + orderListInfo.getScheduled_deposit_price());
                } else if (orderListInfo.getScheduled_status() == 2) {
                    holder.tv_order_money.setText("已支付定金：$" + orderListInfo.getScheduled_deposit_price());
                } else if (orderListInfo.getScheduled_status() == 3) {
                    holder.tv_order_money.setText("尾款：$" + orderListInfo.getScheduled_final_price());
                }
            } else {
                holder.tv_order_money.setText("SubTotal：$" + order_amount);
            }
        } else {
            // The count is appended with no separator, so 5 goods give "items in total5".
            holder.tv_order_num_double.setText("items in total" + orderPic.size());
            holder.tv_order_num.setText("items in total" + orderPic.size());
            //预售
            if (orderListInfo.getIs_scheduled() == 1) {
                if (orderListInfo.getScheduled_status() == 1) {
                    holder.tv_order_money.setText("Deposit：$" + orderListInfo.getScheduled_deposit_price());
                } else if (orderListInfo.getScheduled_status() == 2) {
                    holder.tv_order_money.setText("Pay deposit：$" + orderListInfo.getScheduled_deposit_price());
                } else if (orderListInfo.getScheduled_status() == 3) {
                    holder.tv_order_money.setText("Balance：$" + orderListInfo.getScheduled_final_price());
                }
            } else {
                holder.tv_order_money.setText("SubTotal：$" + order_amount);
            }
        }
        // Each state from 1 to 9 sets the status label and configures the two action buttons; the
        // host works out what a button press means from the order_state passed back. A value
        // outside 1-9 changes none of these views.
        if (order_state == 1) {
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_pay));
            holder.tv_order_left.setVisibility(View.VISIBLE);
            holder.tv_order_right.setVisibility(View.VISIBLE);
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_order_pay_now));
            holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_order_detail_cancel));
            holder.tv_order_state.setTextColor(Color.parseColor("#E7392A"));
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 2) {
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_send));
            holder.tv_order_left.setVisibility(View.GONE);
            holder.tv_order_right.setVisibility(View.GONE);
            holder.tv_order_state.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 3) {
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_receive));
            holder.tv_order_left.setVisibility(View.VISIBLE);
            holder.tv_order_right.setVisibility(View.VISIBLE);
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_order_sure_order));
            holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_order_look_express));
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
            holder.tv_order_state.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 4) {
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_recommend));

            holder.tv_order_left.setVisibility(View.VISIBLE);
            holder.tv_order_right.setVisibility(View.VISIBLE);
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_evaluate_title));
            holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_add_pay));
            holder.tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_left.setTextColor(Color.parseColor("#666666"));
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));

            holder.tv_order_state.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 5) {
            holder.tv_order_left.setVisibility(View.VISIBLE);
            holder.tv_order_right.setVisibility(View.VISIBLE);
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.order_state_finish));
            holder.tv_order_state.setTextColor(Color.parseColor("#999999"));
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_add_pay));
            holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_add_evaluate));
            holder.tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_left.setTextColor(Color.parseColor("#666666"));
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 6) {
            //预售商品关闭订单，没有再次购买入口
            if(orderListInfo.getIs_scheduled()==1){
                holder.tv_order_right.setVisibility(View.GONE);
            }else {
                holder.tv_order_right.setVisibility(View.VISIBLE);
            }
            holder.tv_order_state.setTextColor(Color.parseColor("#999999"));
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.order_order_detail_close));
            // The left button is always shown for state 6, and the right button's text and style
            // are set even when it is hidden.
            holder.tv_order_left.setVisibility(View.VISIBLE);
            holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_order_delete_order));
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_rebuy));
            holder.tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_left.setTextColor(Color.parseColor("#666666"));
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 7) {
            holder.tv_order_state.setTextColor(Color.parseColor("#E7392A"));
            holder.tv_order_left.setVisibility(View.GONE);
            holder.tv_order_right.setVisibility(View.VISIBLE);
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.order_evaluate_add_suc));
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_apply_refund_detail_look));
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 8) {
            holder.tv_order_state.setTextColor(Color.parseColor("#E7392A"));
            holder.tv_order_left.setVisibility(View.VISIBLE);
            holder.tv_order_right.setVisibility(View.VISIBLE);
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_receive));
            holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_order_look_express));
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_order_sure_order));
            holder.tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_left.setTextColor(Color.parseColor("#666666"));
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        } else if (order_state == 9) {
            holder.tv_order_state.setTextColor(Color.parseColor("#E7392A"));
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_receive));
            holder.tv_order_left.setVisibility(View.VISIBLE);
            holder.tv_order_right.setVisibility(View.VISIBLE);
            holder.tv_order_left.setText(mContext.getResources().getString(R.string.order_order_look_express));
            holder.tv_order_right.setText(mContext.getResources().getString(R.string.order_order_sure_order));
            holder.tv_order_left.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
            holder.tv_order_right.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
            holder.tv_order_left.setTextColor(Color.parseColor("#666666"));
            holder.tv_order_right.setTextColor(Color.parseColor("#E7392A"));
        }

        // The formatted add date is appended to a localized prefix.
        holder.tv_order_date.setText(mContext.getResources().getString(R.string.order_state_o) + startTime);

        // The image area's params object is edited in place, with height from mSingleWith and full
        // parent width.
        ViewGroup.LayoutParams llp = holder.rl_img.getLayoutParams();
        llp.height = mSingleWith;
        llp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // The grid receives the collected cover URLs; a tap on a grid image and a tap on the
        // content area both report the same order summary.
        holder.nl_goods_img.setImagesData(imgUrls, 4, mMargin);
        holder.nl_goods_img.setOnTopClickListener(new NineGridOrderlayout.OnImgClickLintener() {
            @Override
            public void OnImgClick(int editPosition, List<String> photoList) {
                if (mListener != null) {
                    mListener.OnOrderClick(order_state, orderPic, startTime, order_amount, order_sn, order_id, unified_order_sn);
                }
            }
        });
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnOrderClick(order_state, orderPic, startTime, order_amount, order_sn, order_id, unified_order_sn);
                }

            }
        });
        // Builds an OrderPayBean from the bean at click time rather than from the bind-time
        // finals.
        holder.tv_order_right.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                OrderPayBean orderPayBean = new OrderPayBean();
                final String unified_order_sns = orderListInfo.getUnified_order_sn();
                final String order_sns = orderListInfo.getOrder_sn();
                final String order_amounts = orderListInfo.getOrder_amount();
                String order_id = orderListInfo.getOrder_id();

                orderPayBean.setOrder_sn(order_sns);
                orderPayBean.setUnified_order_sn(unified_order_sns);
                orderPayBean.setTotal_price(order_amounts);

                if (mListener != null) {
                    mListener.OnOrderStateClick(order_state, orderPayBean, orderPic, startTime, order_amount, unified_order_sns, order_id);
                }

            }
        });
        // Like the right button, but it also copies express_sn into the pay bean and reports only
        // the state, the pay bean and the order id.
        holder.tv_order_left.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                OrderPayBean orderPayBean = new OrderPayBean();
                final String unified_order_sns = orderListInfo.getUnified_order_sn();
                final String order_amounts = orderListInfo.getOrder_amount();
                final String order_ids = orderListInfo.getOrder_id();
                final String order_sns = orderListInfo.getOrder_sn();
                final String express_sn = orderListInfo.getExpress_sn();

                orderPayBean.setUnified_order_sn(unified_order_sns);
                orderPayBean.setOrder_sn(order_sns);
                orderPayBean.setTotal_price(order_amounts);
                orderPayBean.setExpress_sn(express_sn);
                if (mListener != null) {
                    mListener.OnOrderLeftStateClick(order_state, orderPayBean, order_ids);
                }
            }
        });

        // Pre-sale cancel reports only the order_sn.
        holder.tv_cancel_pre_sale_order.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(null != mListener){
                    mListener.onPreSaleOrderCancelClick(orderListInfo.getOrder_sn());
                }
            }
        });
        // Status 1 sends the deposit price with payType 0 and status 3 sends the final price with
        // payType 1; for example, a deposit of "12.50" gives 12.5 and 0. Empty prices and other
        // statuses send nothing, and non-numeric prices throw NumberFormatException.
        holder.tv_pre_sale_order_pay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(null != mListener){
                    if(orderListInfo.getScheduled_status()==1){
                        if (!TextUtils.isEmpty(orderListInfo.getScheduled_deposit_price())){
                            mListener.onPreSaleOrderPayClick(orderListInfo.getUnified_order_sn(), Double.parseDouble(orderListInfo.getScheduled_deposit_price()),0);
                        }
                    }else if(orderListInfo.getScheduled_status()==3){
                        if (!TextUtils.isEmpty(orderListInfo.getScheduled_final_price())) {
                            mListener.onPreSaleOrderPayClick(orderListInfo.getUnified_order_sn(), Double.parseDouble(orderListInfo.getScheduled_final_price()),1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Single host callback for all rows; while it is null, every click and countdown end is
     * ignored.
     */
    private OnImgClickLintener mListener = null;

    /**
     * Replaces any previous listener; already bound rows read the field when an event happens, so
     * they use the new one.
     */
    public void setOnTopClickListener(OnImgClickLintener mListener) {
        this.mListener = mListener;
    }

    /**
     * Host-side callbacks; within this adapter these events only call the listener.
     */
    public interface OnImgClickLintener {
        void OnOrderClick(int order_state, List<OrderListInfo.OrderListBean.OrderBean> orderPic, String startTime, String order_amount, String order_sn, String order_id, String unifiend_order_sn);

        void OnOrderStateClick(int orderState, OrderPayBean orderPayBean, List<OrderListInfo.OrderListBean.OrderBean> orderPic, String startTime, String orderAmount, String unifiedOrderSn, String orderId);

        void OnOrderLeftStateClick(int orderState, OrderPayBean orderPayBean, String orderId);

        void onRefreshList();

        void onPreSaleOrderCancelClick(String orderSn);

        /**
         * payType is 0 for the deposit and 1 for the final payment.
         */
        void onPreSaleOrderPayClick(String unifiedOrderSn,double price,int payType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return null == mConsumeList ? 0 : mConsumeList.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row; later changes to that list appear
     * only after another notify.
     */
    public void setData(List<OrderListInfo.OrderListBean> mConsumeList) {
        this.mConsumeList = mConsumeList;
        notifyDataSetChanged();
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row's child views once, at creation, so that binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_order_date, tv_order_state, tv_order_money, tv_order_num, tv_order_num_double, tv_order_left, tv_order_right,tv_cancel_pre_sale_order,tv_pre_sale_order_pay;
        NineGridOrderlayout nl_goods_img;
        RelativeLayout rl_img;
        LinearLayout ll_content;
        /**
         * Declared as a LinearLayout; it holds the normal row body that pre-sale rows hide.
         */
        LinearLayout rl_container;
        LinearLayout ll_pre_sale_container;
        CountdownView count_down_view;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_order_date = (TextView) itemView.findViewById(R.id.tv_order_date);
            tv_order_state = (TextView) itemView.findViewById(R.id.tv_order_state);
            tv_order_money = (TextView) itemView.findViewById(R.id.tv_order_money);
            nl_goods_img = (NineGridOrderlayout) itemView.findViewById(R.id.nl_goods_img);
            tv_order_left = (TextView) itemView.findViewById(R.id.tv_order_left);
            tv_order_right = (TextView) itemView.findViewById(R.id.tv_order_right);
            tv_order_num = (TextView) itemView.findViewById(R.id.tv_order_num);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            tv_order_num_double = (TextView) itemView.findViewById(R.id.tv_order_num_double);
            rl_img = (RelativeLayout) itemView.findViewById(R.id.rl_img);
            // These lookups use the generic findViewById and need no casts.
            rl_container = itemView.findViewById(R.id.rl_container);
            ll_pre_sale_container = itemView.findViewById(R.id.ll_pre_sale_container);
            count_down_view = itemView.findViewById(R.id.count_down_view);
            tv_cancel_pre_sale_order = itemView.findViewById(R.id.tv_cancel_pre_sale_order);
            tv_pre_sale_order_pay = itemView.findViewById(R.id.tv_pre_sale_order_pay);
        }
    }
}
