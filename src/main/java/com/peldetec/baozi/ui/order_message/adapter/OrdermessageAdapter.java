/*
 * Binds order messages to rows of the same item_new_order_message layout used for refund messages.
 * Each row shows the cover image, the message content, the formatted add date, a labelled order
 * number, and the order state name in a fixed grey. Tapping a row passes the message's action to
 * ReflectSkipUtil. setData swaps the held list and redraws every row.
 */
package com.peldetec.baozi.ui.order_message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.ActionBean;
import com.peldetec.libdata.bean.app.OrderMessageBean;
import com.peldetec.libdata.widget.ReflectSkipUtil;

import java.util.List;

public class OrdermessageAdapter extends RecyclerView.Adapter<OrdermessageAdapter.ViewHolder> {

    /**
     * Used for image loading and string resources. When it is null, no inflater is created.
     */
    private Context mContext;
    private List<OrderMessageBean.MessageBean> mOrderList;
    private LayoutInflater inflater;

    public OrdermessageAdapter(Context context, List<OrderMessageBean.MessageBean> orderListData) {
        mContext = context;
        mOrderList = orderListData;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View convertView = inflater.inflate(R.layout.item_new_order_message, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The list is non-null here, since getItemCount returns 0 for a null list.
        final OrderMessageBean.MessageBean messageBean = mOrderList.get(position);
        String cover = messageBean.getCover();
        String content = messageBean.getContent();
        String order_sn = messageBean.getOrder_sn();
        String date_add = messageBean.getDate_add();
        final ActionBean action = messageBean.getAction();
        String order_state_name = messageBean.getOrder_state_name();

        GlideUtils.display(mContext, cover, holder.iv_goods_img);
        // The content text, not a title, is shown in the title view.
        holder.tv_message_title.setText(content);
        String timeBySecondDetailToName = DataUtils.getTimeBySecondDetailToName(date_add);
        holder.tv_order_time.setText(timeBySecondDetailToName);
        // The localized order-number label followed by order_sn.
        holder.tv_order_code.setText(mContext.getResources().getString(R.string.order_order_detail_order_number) + order_sn);
        // A null state name shows as "null" because of the "" concatenation.
        holder.tv_order_state.setText(order_state_name + "");
        // Unlike the refund rows, the state colour is always grey, whatever the state.
        holder.tv_order_state.setTextColor(Color.parseColor("#666666"));
        // Reassigned on each bind, so a recycled row acts on its current message's action.
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Constructing ReflectSkipUtil with the action is the whole click handler.
                new ReflectSkipUtil(action);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mOrderList == null ? 0 : mOrderList.size();
    }

    /**
     * Swaps the list reference and redraws every row through notifyDataSetChanged.
     */
    public void setData(List<OrderMessageBean.MessageBean> orderListData) {
        this.mOrderList = orderListData;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views when the row is inflated, so onBindViewHolder only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_img;
        TextView tv_message_title, tv_message_content, tv_order_code, tv_order_state, tv_order_time;
        LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            tv_message_title = itemView.findViewById(R.id.tv_message_title);
            tv_message_content = itemView.findViewById(R.id.tv_message_content);
            tv_order_code = itemView.findViewById(R.id.tv_order_code);
            tv_order_state = itemView.findViewById(R.id.tv_order_state);
            tv_order_time = itemView.findViewById(R.id.tv_order_time);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }
}
