/*
 * Lets the user choose how many units of one ordered item to refund, in a single row with minus
 * and plus controls. The row shows the bean at refund_pos in the given list, whatever position it
 * is bound at. The count is stored on that bean through setGoodQuantity, so the caller's list
 * holds the chosen amount. Each change within 1 to the quantity passed to the constructor goes to
 * the OnGoodsClickListener; a tap outside that range only shows a message.
 */
package com.peldetec.moduleorder.ui.refund_apply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

public class OrderRefundOtherAdapter extends RecyclerView.Adapter<OrderRefundOtherAdapter.ViewHolder> {
    /**
     * Lowest count that can be chosen, and the value a newly bound item starts at.
     */
    private static final int MIN_NUMBER = 1;
    private Context mContext;
    private List<OrderDetailInfo.OrderGoodsBean> order_goods_list;
    private LayoutInflater inflater;

    private int mMargin;
    private int mSingleWith;
    private String mLanguageType;
    private int refund_pos;
    private int mQuantity;
    private boolean isOnBind;
    private OnGoodsClickListener mlistener;
    /**
     * Bean whose count has already been reset to MIN_NUMBER, so later rebinds of that same bean
     * keep the user's choice.
     */
    private OrderDetailInfo.OrderGoodsBean mDefaultedBean;

    /**
     * refundIndex selects the item shown from list and quantity is the upper bound for the count;
     * a null context leaves inflater null, so one must be given.
     */
    public OrderRefundOtherAdapter(Context context, List<OrderDetailInfo.OrderGoodsBean> list, int refundIndex, int quantity) {
        mContext = context;
        order_goods_list = list;
        refund_pos = refundIndex;
        mQuantity = quantity;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_refund_other, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position argument is ignored. The first bind of a bean resets its count to 1 and
        // remembers that bean by reference, so a different bean at refund_pos, for example after
        // the list is replaced, starts again at 1.
        OrderDetailInfo.OrderGoodsBean orderGoodsBean = order_goods_list.get(refund_pos);
        String cover = orderGoodsBean.getCover();
        String name = orderGoodsBean.getName();
        String option_name = orderGoodsBean.getOption_name();

        //默认送1
        if (mDefaultedBean != orderGoodsBean) {
            orderGoodsBean.setGoodQuantity(MIN_NUMBER);
            mDefaultedBean = orderGoodsBean;
        }

        int quantity = orderGoodsBean.getGoodQuantity();
        int is_discount = orderGoodsBean.getIs_discount();
        double discount_price = orderGoodsBean.getDiscount_price();

        holder.tv_goods_name.setText(name);
        holder.tv_goods_norms.setText(mContext.getResources().getString(R.string.shop_car_spec_1) + option_name);
        // The price shown is the discount price, not getPrice, after a dollar sign.
        holder.tv_goods_price.setText("$" + discount_price);
        holder.tv_goods_num.setText("" + quantity);
        GlideUtils.display(mContext, cover, holder.iv_goods_img);

        //数量减
        holder.ll_num_reduce.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                isOnBind = true;
                // The count is read from the bean on every tap rather than captured at bind time,
                // so consecutive taps build on each other.
                int goodQuantity = orderGoodsBean.getGoodQuantity();
                KLog.info("test", "- goodQuantity " + goodQuantity + "  mQuantity" + mQuantity);
                // At 2 a tap lowers the count to 1 and reports 1 to the listener; at 1 the count
                // stays and the lower-limit message is shown instead.
                if (goodQuantity > MIN_NUMBER) {
                    goodQuantity--;
                    orderGoodsBean.setGoodQuantity(goodQuantity);
                    holder.tv_goods_num.setText("" + goodQuantity);
                    if (mlistener != null) {
                        mlistener.onGoodsNumClick(goodQuantity);
                    }
                } else {

                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.shopping_car_limit_num));
                }

                isOnBind = false;
            }
        });

        //数量加
        holder.ll_num_add.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                isOnBind = true;

                int goodQuantity = orderGoodsBean.getGoodQuantity();

                KLog.info("test", "+  goodQuantity " + goodQuantity + "  mQuantity" + mQuantity);
                //商品数量未达上限
                if (goodQuantity < mQuantity) {
                    goodQuantity++;
                    // The text view is updated directly instead of notifying the adapter, so the
                    // row is not rebound and the bean keeps its new count.
                    orderGoodsBean.setGoodQuantity(goodQuantity);
                    holder.tv_goods_num.setText("" + goodQuantity);

                    if (mlistener != null) {
                        mlistener.onGoodsNumClick(goodQuantity);
                    }
                } else {
                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.shopping_car_big_num));

                }

                isOnBind = false;
            }
        });

    }

    /**
     * The listener gets the new count after each accepted change; with none set, the change is
     * only kept on the bean.
     */
    public void setOnGoodsListener(OnGoodsClickListener listener) {
        this.mlistener = listener;
    }

    @Override
    public int getItemCount() {
        // One row whenever a list is given, whatever its size, and none for a null list.
        return order_goods_list == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_img;
        TextView tv_goods_name;
        TextView tv_goods_norms;
        TextView tv_goods_price;
        TextView tv_goods_num;

        LinearLayout ll_num_reduce;  //点击减少数量
        LinearLayout ll_num_add;     //点击增加数量

        public ViewHolder(View itemView) {
            super(itemView);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_norms = itemView.findViewById(R.id.tv_goods_norms);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);

            ll_num_reduce = itemView.findViewById(R.id.ll_num_reduce);
            ll_num_add = itemView.findViewById(R.id.ll_num_add);

        }
    }


    /**
     * Callback for count changes; number is the count after the change, between MIN_NUMBER and the
     * constructor's quantity.
     */
    public interface OnGoodsClickListener {
        void onGoodsNumClick(int number);
    }
}
