/*
 * Shows one row per rebate order, with the user's avatar, name, start date, order amount, amount
 * helped so far and a progress bar of helped versus total, in Chinese or English text and
 * drawables. A full bind draws the row from a RebateAllInfo.RebateOrderListBean. A bind with a
 * payload applies a CusRebateMoneyInfo to the row after a help succeeds. That payload bind writes
 * the new amounts back into the bean, so later full binds of the same position show them too.
 * Clicks on an order's bonus tag are passed with its rebate id and position to the listener set
 * through setOnRebateAllClickListener.
 */
package com.peldetec.baozi.ui.khforum.forumOther.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.CusRebateMoneyInfo;
import com.peldetec.libdata.databean.RebateAllInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Describe: 代付所有订单adapte
 */
public class RubOrderAllAdapte extends DelegateAdapter.Adapter<RubOrderAllAdapte.MyHolder> {
    /**
     * Any value that FormatUtil.isNull accepts and that contains "en" selects English text and the
     * en drawables. Every other value, including null, selects the Chinese ones.
     */
    private String mLanguageType;
    private List<RebateAllInfo.RebateOrderListBean> mRebateOrderList;
    private LayoutInflater inflater;
    private Context context;
    private int mScreenWidth;
    private String mSymbol;
    /**
     * Stays null until setOnRebateAllClickListener is called. Bonus-tag clicks are dropped while
     * it is null, because the click handler checks it each time.
     */
    private onRebateAllClickLintener mListener = null;

    /**
     * The list reference is stored as given and may be null, in which case getItemCount reports no
     * rows.
     */
    public RubOrderAllAdapte(Context context, List<RebateAllInfo.RebateOrderListBean> mRebateOrderList, String mLanguageType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mRebateOrderList = mRebateOrderList;
        this.mLanguageType = mLanguageType;
    }

    @Override
    public RubOrderAllAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rub_order_all, parent, false);
        return new MyHolder(view);
    }

    /**
     * RecyclerView calls this overload. An empty payload list falls through to the full bind.
     * Otherwise only the changed amounts, progress and tag state are redrawn, and the name, avatar
     * and date are left as they are.
     */
    @Override
    public void onBindViewHolder(RubOrderAllAdapte.MyHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else{
            // Only the first payload is read, and it must be a CusRebateMoneyInfo or the cast
            // throws ClassCastException.
            CusRebateMoneyInfo paramInfo = (CusRebateMoneyInfo) payloads.get(0);
            // The acquired rebate amount from the response becomes the order's total helped
            // amount.
            String total_help_amount = paramInfo.getAcquired_rebate_amount();
            String rebate_help_amount = paramInfo.getRebate_help_amount();
            holder.iv_earn_tag.setBackgroundResource(!FormatUtil.isNull(mLanguageType)&&mLanguageType.contains("en")
                    ? R.drawable.icon_en_gray_bonus : R.drawable.icon_zh_gray_bonus);
            // Updating the bean keeps the list in step with the screen, so a later full bind of
            // this position takes the rebate_help_amount > 0 branch and shows the grey tag.
            RebateAllInfo.RebateOrderListBean bean = mRebateOrderList.get(position);
            bean.setRebate_help_amount(rebate_help_amount);
            bean.setTotal_help_amount(total_help_amount);

            // Both strings must parse as numbers, or Double.parseDouble throws.
            double total_help_amount_let = Double.parseDouble(bean.getTotal_help_amount());
            double total_rebate_amount = Double.parseDouble(bean.getTotal_rebate_amount());
            // For example, 30 helped of 120 gives 0.25, which becomes progress 25.
            holder.pb_sell_verb.setProgress((int) ((float) (total_help_amount_let / total_rebate_amount) * 100));

            // Disabling the tag stops further help clicks on this row.
            holder.iv_earn_tag.setEnabled(false);
            if (!FormatUtil.isNull(mLanguageType)&&mLanguageType.contains("en")) {
                holder.tv_user_earn.setText("Congratulations! You get: $" + rebate_help_amount);
                String order_money = "Order amount ："+"<font color='#333333'>"+"</font>" +
                        "<font color='#E7392A'>"+"$"+total_rebate_amount+"</font>";
                holder.tv_order_money.setText(Html.fromHtml(order_money));
                String order_earn = "Done："+"<font color='#333333'>"+"</font>" +
                        "<font color='#E7392A'>"+"$"+total_help_amount_let+"</font>";
                holder.tv_order_earn.setText(Html.fromHtml(order_earn));
            }else {
                holder.tv_user_earn.setText("恭喜获得: $" + rebate_help_amount);

                String order_money = "订单金额："+"<font color='#333333'>"+"</font>" +
                        "<font color='#E7392A'>"+"$"+total_rebate_amount+"</font>";
                holder.tv_order_money.setText(Html.fromHtml(order_money));
                String order_earn = "当前已蹭："+"<font color='#333333'>"+"</font>" +
                        "<font color='#E7392A'>"+"$"+total_help_amount_let+"</font>";
                holder.tv_order_earn.setText(Html.fromHtml(order_earn));
            }
        }
    }

    /**
     * Draws the whole row from the bean at this position.
     */
    @Override
    public void onBindViewHolder(RubOrderAllAdapte.MyHolder holder, final int position) {
        RebateAllInfo.RebateOrderListBean bean = mRebateOrderList.get(position);
            String nickname = bean.getNickname();
            String portrait = bean.getPortrait();
            // All three amount strings must be numeric. Because they become doubles, "5" is shown
            // as "5.0" in the texts below.
            double rebate_help_amount = Double.parseDouble(bean.getRebate_help_amount()) ;
            final String rebate_id = bean.getRebate_id();
            double total_help_amount = Double.parseDouble(bean.getTotal_help_amount());
            double total_rebate_amount = Double.parseDouble(bean.getTotal_rebate_amount());
            String start_time = DataUtils.formatSData(bean.getStart_date());
            // A positive help amount means the order has already been helped. Such a row shows the
            // amount and a grey tag with no click listener. Otherwise it shows an orange tag that
            // asks for a click.
            if (rebate_help_amount>0){
                if (!FormatUtil.isNull(mLanguageType)&&mLanguageType.contains("en")) {
                    holder.tv_user_earn.setText("Congratulations! You get: $" + rebate_help_amount);
                    holder.iv_earn_tag.setBackgroundResource(R.drawable.icon_en_gray_bonus);
                } else{
                    holder.iv_earn_tag.setBackgroundResource(R.drawable.icon_zh_gray_bonus);
                    holder.tv_user_earn.setText("恭喜获得: $" + rebate_help_amount);
                }
                // A recycled row may still hold the listener it got for another order.
                holder.iv_earn_tag.setOnClickListener(null);
            }else {
                if (!FormatUtil.isNull(mLanguageType)&&mLanguageType.contains("en")) {
                    holder.tv_user_earn.setText("Click it to get the Bonus $ ？");
                    holder.iv_earn_tag.setBackgroundResource(R.drawable.icon_en_orange_bonus);
                }else{
                    holder.iv_earn_tag.setBackgroundResource(R.drawable.icon_zh_orange_bonus);
                   holder.tv_user_earn.setText("点击蹭单可获得$？");
                }
                // A recycled row may come disabled by a helped order's update.
                holder.iv_earn_tag.setEnabled(true);
                // The handler captures this bind's rebate_id and position, and those are what the
                // listener receives.
                holder.iv_earn_tag.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (mListener!=null){
                            mListener.onRebateListener(rebate_id,position);
                        }
                    }
                });
            }
            holder.tv_order_time.setText(start_time);
            // Same ratio as the payload path: for example, 50 of 200 gives progress 25.
            double v = total_help_amount / total_rebate_amount;
            holder.pb_sell_verb.setProgress((int) ((float) v * 100));
            holder.tv_user_name.setText(nickname);
        if (!FormatUtil.isNull(mLanguageType)&&mLanguageType.contains("en")) {
            String order_money = "Order amount ："+"<font color='#333333'>"+"</font>" +
                    "<font color='#E7392A'>"+"$"+total_rebate_amount+"</font>";
            holder.tv_order_money.setText(Html.fromHtml(order_money));
            String order_earn = "Done："+"<font color='#333333'>"+"</font>" +
                    "<font color='#E7392A'>"+"$"+total_help_amount+"</font>";
            holder.tv_order_earn.setText(Html.fromHtml(order_earn));
        }else {
            String order_money = "订单金额："+"<font color='#333333'>"+"</font>" +
                    "<font color='#E7392A'>"+"$"+total_rebate_amount+"</font>";
            holder.tv_order_money.setText(Html.fromHtml(order_money));
            String order_earn = "当前已蹭："+"<font color='#333333'>"+"</font>" +
                    "<font color='#E7392A'>"+"$"+total_help_amount+"</font>";
            holder.tv_order_earn.setText(Html.fromHtml(order_earn));
        }
            // Loads the portrait URL into the round avatar view through GlideUtils.
            GlideUtils.display(context,portrait,holder.iv_user_img);
    }

    /**
     * Replaces the list reference, which may be null, and redraws every row. Any amounts written
     * in by payload binds are lost unless the new list carries them.
     */
    public void setData(List<RebateAllInfo.RebateOrderListBean> mRebateOrderList) {
        this.mRebateOrderList = mRebateOrderList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mRebateOrderList == null ? 0 : mRebateOrderList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Rows are stacked in a single vertical column inside the vlayout page.
        return new LinearLayoutHelper();
    }

    /**
     * Looks up each row view once when the holder is created, so binds reuse the cached
     * references.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_user_img;
        TextView tv_user_name;
        TextView tv_order_time;
        TextView tv_user_earn;
        ProgressBar pb_sell_verb;
        ImageView iv_earn_tag;
        TextView tv_order_earn;
        TextView tv_order_money;

        public MyHolder(View itemView) {
            super(itemView);
            iv_user_img = itemView.findViewById(R.id.iv_user_img);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_order_time = itemView.findViewById(R.id.tv_order_time);
            tv_user_earn = itemView.findViewById(R.id.tv_user_earn);
            pb_sell_verb = itemView.findViewById(R.id.pb_sell_verb);
            iv_earn_tag = itemView.findViewById(R.id.iv_earn_tag);
            tv_order_earn = itemView.findViewById(R.id.tv_order_earn);
            tv_order_money = itemView.findViewById(R.id.tv_order_money);
        }
    }
    public void setOnRebateAllClickListener(onRebateAllClickLintener listener){
        this.mListener = listener;
    }

    /**
     * Receives the rebate id and adapter position of the order whose orange bonus tag was clicked.
     */
    public interface onRebateAllClickLintener{
        void onRebateListener(String rebateOrderId,int position);
    }
}
