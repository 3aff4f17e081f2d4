/*
 * Shows friend avatars, each bound from one FriedListBean in the list given to the constructor or
 * to setData. An entry's money text decides how its row behaves. Without the substring "1000", the
 * portrait is loaded and avatar clicks are cleared. With it, no portrait is loaded, and a click on
 * the avatar calls the listener set through setOnRedClickListener.
 */
package com.peldetec.baozi.ui.acitive.sharered.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.RedBagDetailInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShareFriendsAdapter extends RecyclerView.Adapter<ShareFriendsAdapter.ViewHolder> {


    private Context mContext;
    private LayoutInflater inflater;

    private List<RedBagDetailInfo.FriedListBean> mConsumeList;

    public ShareFriendsAdapter(Context mContext, List<RedBagDetailInfo.FriedListBean> accounts) {

        this.mContext = mContext;
        this.mConsumeList = accounts;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View mView = inflater.inflate(R.layout.item_share_friends, viewGroup, false);

        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        RedBagDetailInfo.FriedListBean user = mConsumeList.get(i);
        String portrait = user.getPortrait();
        String money = user.getMoney();
        // The null test runs first, so contains is never called on a missing value. Example: "5"
        // loads the portrait, while "1000" and "21000" both take the click branch, because
        // contains matches the substring anywhere.
        if (FormatUtil.isNull(money) || !money.contains("1000")) {
            GlideUtils.displaywithErr(mContext, portrait, holder.ivUserImg, R.drawable.icon_sign_erro);
            // Holders are recycled, so clearing the listener stops a row previously bound in the
            // click branch from keeping its handler.
            holder.ivUserImg.setOnClickListener(null);
        } else {
            // The handler reads mListener at click time, so a listener set after binding still
            // gets the click. With none set, the click does nothing.
            holder.ivUserImg.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null){
                        mListener.OnInvitedClick();
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {

        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivUserImg;
        TextView tv_coin;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivUserImg = itemView.findViewById(R.id.iv_user_img);
            tv_coin = itemView.findViewById(R.id.tv_coin);
        }
    }

    public void setData(List<RedBagDetailInfo.FriedListBean> accounts) {
        this.mConsumeList = accounts;
        this.notifyDataSetChanged();
    }


    /**
     * Receives avatar clicks from entries whose money text contains "1000". It may stay null.
     */
    private ItemOnClickLintener mListener;

    /**
     * 监听
     */
    public interface ItemOnClickLintener {
        void OnInvitedClick();
    }

    /**
     * 监听
     *
     * @param listener
     */
    public void setOnRedClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;
    }

}
