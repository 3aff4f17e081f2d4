/*
 * Lists customers found by a forum search, each row with avatar, name, fan count and a follow
 * button. The button is styled for state 0 (follow), 1 (following) or 2 (friend), as the code's
 * own note lists. Full binds parse the state from the entry's string is_follow field. A partial
 * bind with an Integer payload restyles only the button and writes the new state back into the
 * entry. Follow taps hand the customer id, position and current state to the listener; the row
 * itself changes only on a later bind.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.MoreCustomerInfo;
import com.peldetec.modulepersonal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MoreCustomerAdapter extends RecyclerView.Adapter<MoreCustomerAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Shared with the caller, and the payload bind writes follow states back into these entries.
     * Null yields an empty list.
     */
    private List<MoreCustomerInfo.SearchCustomerListBean> mCustomerList;
    private onFollowClickLintener mListener = null;

    public MoreCustomerAdapter(Context context, List<MoreCustomerInfo.SearchCustomerListBean> customerList) {
        this.mContext = context;
        this.mCustomerList = customerList;
        // The inflater exists only when a context was given, so rows can be created only with a
        // non-null context.
        if (null != context) {
            this.inflater = LayoutInflater.from(context);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_more_cus, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full rebind. Otherwise only the first payload is used, and it must be
        // an Integer follow state or the cast fails.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int followState = (int) payloads.get(0);
            MoreCustomerInfo.SearchCustomerListBean mBean = mCustomerList.get(position);
            // White text for state 0 and grey for every other value. States outside 0 to 2 change
            // only the text color and keep the previous background and label.
            holder.tv_follow_state.setTextColor(ContextCompat.getColor(mContext, followState == 0 ? R.color.white : R.color.color_666666));
            if (followState == 0) {
                holder.ll_attention.setBackgroundResource(R.drawable.shape_pink_form_5);
                holder.tv_follow_state.setText(mContext.getResources().getString(R.string.forum_home_follow));
            } else if (followState == 1) {
                holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
                holder.tv_follow_state.setText(mContext.getResources().getString(R.string.mearchant_store_followinged));
            } else if (followState == 2) {
                holder.tv_follow_state.setText(mContext.getResources().getString(R.string.mearchant_store_friend));
                holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
            }
            // Storing the state as a string keeps later full binds and the next follow tap in step
            // with the screen, e.g. payload 1 stores "1".
            mBean.setIs_follow(followState + "");
        }

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        MoreCustomerInfo.SearchCustomerListBean fansListBean = mCustomerList.get(position);
        String customer_id = fansListBean.getCustomer_id();
        String fans_count = fansListBean.getFans_count();
        String nickname = fansListBean.getNickname();
        String portrait = fansListBean.getPortrait();
        // Integer.parseInt throws on a null or non-numeric is_follow, so every entry must carry a
        // numeric string.
        int followState = Integer.parseInt(fansListBean.getIs_follow());

        holder.tv_follow_state.setTextColor(ContextCompat.getColor(mContext, followState == 0 ? R.color.white : R.color.color_666666));
        if (followState == 0) {
            holder.ll_attention.setBackgroundResource(R.drawable.shape_pink_form_5);
            holder.tv_follow_state.setText(mContext.getResources().getString(R.string.forum_home_follow));
        } else if (followState == 1) {
            holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
            holder.tv_follow_state.setText(mContext.getResources().getString(R.string.mearchant_store_followinged));
        } else if (followState == 2) {
            holder.tv_follow_state.setText(mContext.getResources().getString(R.string.mearchant_store_friend));
            holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
        }
    /*    0：关注
        1：已关注
        2：朋友*/

        holder.tv_customer_fans.setText(fans_count + mContext.getResources().getString(R.string.rebate_fans));
        holder.tv_customer_name.setText(nickname);

        GlideUtils.display(mContext, portrait, holder.iv_user_img);

        // On a follow tap, a logged-out user goes to the login screen. A logged-in user's tap
        // passes the state re-read from the entry at tap time, which includes any payload update
        // since binding, with the position captured at bind.
        holder.ll_attention.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    if (GlobalUtils.isLogin()) {
                        int followState = Integer.parseInt(fansListBean.getIs_follow());
                        mListener.onFollowListener(customer_id, position, followState);
                    } else {
                        ARouterUtil.goActivity("/login/login_activity");
                    }
                }
            }
        });

        // A tap elsewhere on the row reports only the customer id, with no login check.
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onCusListener(customer_id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mCustomerList ? 0 : mCustomerList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView iv_user_img;
        private TextView tv_customer_name;
        private TextView tv_customer_fans;
        private LinearLayout ll_attention;
        private TextView tv_follow_state;
        private LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_user_img = (CircleImageView) itemView.findViewById(R.id.iv_user_img);
            tv_customer_name = (TextView) itemView.findViewById(R.id.tv_customer_name);
            tv_customer_fans = (TextView) itemView.findViewById(R.id.tv_customer_fans);
            ll_attention = (LinearLayout) itemView.findViewById(R.id.ll_attention);
            tv_follow_state = (TextView) itemView.findViewById(R.id.tv_follow_state);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
        }


    }

    /**
     * Swaps the list reference and redraws every row.
     */
    public void setData(List<MoreCustomerInfo.SearchCustomerListBean> mCustomerList) {
        this.mCustomerList = mCustomerList;
        notifyDataSetChanged();
    }

    public void setOnFollowClickListener(onFollowClickLintener mListener) {
        this.mListener = mListener;
    }


    /**
     * onFollowListener receives the state as it was before the tap (0, 1 or 2), and the row stays
     * unchanged until it is bound again.
     */
    public interface onFollowClickLintener {
        void onFollowListener(String customerId, int position, int isFollow);

        void onCusListener(String customerId);


    }

}
