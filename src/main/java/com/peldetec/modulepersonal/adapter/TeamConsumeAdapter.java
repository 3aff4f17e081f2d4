/*
 * Lists team members' consumption records: time, avatar or none, masked nickname, income, order
 * amount and a two-way state label. Rows read straight from the held list. setData swaps in a new
 * list and redraws every row.
 */
package com.peldetec.modulepersonal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.databean.MemberConsumeInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class TeamConsumeAdapter extends RecyclerView.Adapter<TeamConsumeAdapter.ViewHolder> {

    private Context mContext;
    private List<MemberConsumeInfo.GroupIncomeBean> mConsumeList;
    private LayoutInflater inflater;

    /**
     * The inflater is only built when a context is given; onCreateViewHolder relies on it.
     */
    public TeamConsumeAdapter(Context context, List<MemberConsumeInfo.GroupIncomeBean> list) {
        this.mContext = context;
        this.mConsumeList = list;
        if (context != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params, while attachToRoot false leaves adding the view
        // to the RecyclerView.
        View view = inflater.inflate(R.layout.item_team_consume, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MemberConsumeInfo.GroupIncomeBean groupIncomeBean = mConsumeList.get(position);
        String nickname = groupIncomeBean.getNickname();
        long dateAdd = groupIncomeBean.getDate_add();
        double orderAmount = groupIncomeBean.getOrder_amount();
        double orderIncome = groupIncomeBean.getOrder_income();
        String portrait = groupIncomeBean.getPortrait();
        int orderState = groupIncomeBean.getOrder_state();
        String timeBuySecond = DataUtils.getTimeBuySecond(dateAdd);
        // Type 1 rows hide the avatar; other rows load the portrait as a circle. Both branches set
        // visibility because holders are recycled.
        if (groupIncomeBean.getType() == 1) {
            holder.ivUserImg.setVisibility(View.GONE);
        } else {
            GlideUtils.displayCircle(mContext, portrait, holder.ivUserImg);
            holder.ivUserImg.setVisibility(View.VISIBLE);
        }
        holder.tvTime.setText(timeBuySecond);
        //昵称只显示首字
        if (!FormatUtil.isNull(nickname) && nickname.length() > 1) {
            String substring = nickname.substring(0, 1);
            holder.tvUerName.setText(substring + "****");
        } else {
            holder.tvUerName.setText((nickname == null ? "" : nickname) + "****");
        }
        // Income always gets a "+" prefix, while the order amount is shown unsigned.
        holder.tvKhMoney.setText("+" + NumberUtils.keep2money(orderIncome));
        holder.tvConsume.setText("" + NumberUtils.keep2money(orderAmount));
        // State 3 shows the group_consume_pay text, and every other state shows group_consume_con.
        if (orderState == 3) {
            holder.tvState.setText(mContext.getResources().getString(R.string.group_consume_pay));
        } else {
            holder.tvState.setText(mContext.getResources().getString(R.string.group_consume_con));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return null == mConsumeList ? 0 : mConsumeList.size();
    }

    /**
     * Stores the given reference and rebinds every row without item-level diffing.
     */
    public void setData(List<MemberConsumeInfo.GroupIncomeBean> mConsumeList) {
        this.mConsumeList = mConsumeList;
        notifyDataSetChanged();
    }

    /**
     * Views are looked up once per holder and reused on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUerName;
        TextView tvTime;
        TextView tvConsume;
        TextView tvKhMoney;
        TextView tvState;
        ImageView ivUserImg;

        public ViewHolder(View itemView) {
            super(itemView);
            tvUerName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvConsume = (TextView) itemView.findViewById(R.id.tv_consume);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvKhMoney = (TextView) itemView.findViewById(R.id.tv_kh_money);
            tvState = (TextView) itemView.findViewById(R.id.tv_sate);
            ivUserImg = (ImageView) itemView.findViewById(R.id.iv_user_img);
        }
    }
}
