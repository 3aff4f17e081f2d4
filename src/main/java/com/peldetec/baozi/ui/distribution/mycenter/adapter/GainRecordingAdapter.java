/*
 * Binds each earnings record to a row: avatar loaded through GlideUtils, date, amount prefixed
 * with "$", a status label, and a description built from the record type, a masked nickname and
 * the language code passed in. The activity supplies the list and replaces it through setData,
 * which redraws every row.
 */
package com.peldetec.baozi.ui.distribution.mycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.databean.DisRecordInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 收益记录适配器
 *
 */
public class GainRecordingAdapter extends RecyclerView.Adapter<GainRecordingAdapter.ViewHolder> {

    /**
     * The adapter keeps the list reference it is given; setData swaps it and size comes from it.
     */
    private List<DisRecordInfo.DataBean> mConsumeList;
    private Context mContext;
    private LayoutInflater inflater;
    private String languageType;
    /**
     * Masked nickname of the row being bound; set before the description in the same bind call and
     * used there.
     */
    private String nikeName;

    public GainRecordingAdapter(Context mContext, List<DisRecordInfo.DataBean> mConsumeList,String languageType) {
        this.mContext = mContext;
        this.mConsumeList = mConsumeList;
        this.languageType=languageType;
        // The inflater exists only when a context is given, and onCreateViewHolder relies on it.
        if (mContext != null) {
            this.inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gain_recording, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DisRecordInfo.DataBean consumeBean = mConsumeList.get(position);
        String add_time = consumeBean.getAdd_time();
        String thumbnail = consumeBean.getPortrait();
        int status = consumeBean.getStatus();
        int type = consumeBean.getType();
        String nickname = consumeBean.getNickname();
        String balance = consumeBean.getBalance();


        //用户头像
        GlideUtils.display(mContext, thumbnail, holder.iv_customer_icon);
        //消费时间
        holder.tv_consume_date.setText(add_time);
        //消费金额
        holder.tv_consume_money.setText("$" + balance);
        //昵称处理
        if (!FormatUtil.isIdNum(nickname) && nickname.length() >= 2) {
            // When FormatUtil.isIdNum is false and the name has at least two characters, only its
            // first and last characters surround four asterisks, so "Alice" becomes "A****e";
            // otherwise the name is shown as it is.
            nikeName = nickname.substring(0, 1) + "****" + nickname.substring(nickname.length() - 1, nickname.length());

        } else {
            nikeName=nickname;
        }

        // Only statuses 1 and 3 set a label here; any other status clears it.
        if (status == 1) {
            holder.tv_consume_state.setText(mContext.getResources().getString(R.string.distributio_date_pending_withdrawal));//待提现
        }else if(status==3){
            holder.tv_consume_state.setText(mContext.getResources().getString(R.string.distributio_date_withdrawed_income));//提现收益
        }else {
            holder.tv_consume_state.setText("");
        }
        // Chinese text is used when the isIdNum check on languageType is false and it contains
        // "zh", English otherwise; types other than 24 and 25 clear the text so a recycled row
        // keeps no old description.
        if (type==24){//推荐购物收益24
            //消费描述
            if (!FormatUtil.isIdNum(languageType)&&languageType.contains("zh")){
                holder.tv_consume_des.setText("推荐用户"+nikeName+"购物收益");
            }else {
                holder.tv_consume_des.setText("Invite user "+nikeName+" earn cash back");
            }

        }else if (type==25){//25用户售后收益扣除
            if (!FormatUtil.isIdNum(languageType)&&languageType.contains("zh")){
                holder.tv_consume_des.setText("用户"+nikeName+"售后扣除收益");
            }else {
                holder.tv_consume_des.setText("User "+nikeName+" refunded and deducted cash back");
            }
        }else {
            holder.tv_consume_des.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mConsumeList == null ? 0 : mConsumeList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_customer_icon;
        TextView tv_consume_des;
        TextView tv_consume_date;
        TextView tv_consume_money;
        TextView tv_consume_state;
        View view_line;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_customer_icon = itemView.findViewById(R.id.iv_customer_icon);
            tv_consume_des = itemView.findViewById(R.id.tv_consume_des);
            tv_consume_date = itemView.findViewById(R.id.tv_consume_date);
            tv_consume_money = itemView.findViewById(R.id.tv_consume_money);
            tv_consume_state = itemView.findViewById(R.id.tv_consume_state);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * Swaps in the given list and redraws every row; after a load-more the activity passes the
     * same recordList it appended to.
     */
    public void setData(List<DisRecordInfo.DataBean> goodsLists) {
        this.mConsumeList = goodsLists;
        notifyDataSetChanged();
    }
}
