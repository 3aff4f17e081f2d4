/*
 * Binds a ranking list to rows that each show a masked or plain nickname, a group count with a 人
 * suffix, a rank number and a portrait. The list comes from the constructor or from setData, which
 * replaces it and redraws every row. A null list shows no rows.
 */
package com.peldetec.baozi.ui.acitive.sharered.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.home.RedBagBoardInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankingCusAdapter extends RecyclerView.Adapter<RankingCusAdapter.ViewHolder> {


    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Rank entries in display order; the adapter position is used directly as the list index.
     */
    private List<RedBagBoardInfo.RankListBean> mConsumeList;

    public RankingCusAdapter(Context mContext, List<RedBagBoardInfo.RankListBean> accounts) {

        this.mContext = mContext;
        this.mConsumeList = accounts;
        // The inflater exists only for a non-null context, and onCreateViewHolder uses it without
        // a check.
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View mView = inflater.inflate(R.layout.item_ranking_cus, viewGroup, false);

        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        RedBagBoardInfo.RankListBean user = mConsumeList.get(i);
        int group_num = user.getGroup_num();
        String nickname = user.getNickname();
        String portrait = user.getPortrait();
        // Nicknames of two or more characters go through FormatUtil.hideCardNo before display.
        // Names that FormatUtil.isNull flags, or that are one character long, are shown unchanged.
        if (!FormatUtil.isNull(nickname) && nickname.length() >= 2) {
            String cardno = FormatUtil.hideCardNo(nickname);
            holder.tv_user_name.setText(cardno);
        } else {
            holder.tv_user_name.setText(nickname);
        }
        holder.tv_user_sum.setText(group_num + "人");
        // The rank number is the position plus 4, so position 0 shows "4" and position 5 shows
        // "9". The int sum is computed first, and only then is the empty string appended.
        holder.tv_cus_num.setText(i + 4 + "");
        // GlideUtils loads the portrait into the circle view, with icon_sign_erro as the error
        // image.
        GlideUtils.displaywithErr(mContext, portrait, holder.iv_user_img, R.drawable.icon_sign_erro);
    }

    @Override
    public int getItemCount() {

        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_user_img;
        RelativeLayout rl_content;
        TextView tv_user_name,tv_user_sum,tv_cus_num;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_user_img = itemView.findViewById(R.id.iv_user_img);
            rl_content = itemView.findViewById(R.id.rl_content);
            tv_cus_num = itemView.findViewById(R.id.tv_cus_num);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_user_sum = itemView.findViewById(R.id.tv_user_sum);
        }
    }

    public void setData(List<RedBagBoardInfo.RankListBean> accounts) {
        this.mConsumeList = accounts;
        this.notifyDataSetChanged();
    }

}
