/*
 * Shows new-fan messages as rows with an avatar, a nickname, a formatted add date and a follow
 * button. The follow button has three styles chosen by the string field is_follow: 0 is pink
 * "follow", 1 is gray "followed" and 2 is gray "friend". A click on the button passes the customer
 * id, row position and the state parsed at click time to the listener. A click on the avatar
 * passes only the id. An Integer payload from notifyItemChanged restyles the button and writes the
 * state back into the bean as a string, so later clicks and full binds agree with what is shown.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.FormationBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 新粉丝
 */
public class CusNewFansAdapter extends RecyclerView.Adapter<CusNewFansAdapter.ViewHolder> {

    /**
     * Held by reference; setData replaces it, and a null list yields zero rows.
     */
    private List<FormationBean.MessageListBean> mfanslist;
    private Context mContext;
    private LayoutInflater inflater;


    public CusNewFansAdapter(Context context, List<FormationBean.MessageListBean> list) {
        this.mContext = context;
        this.mfanslist = list;
        // A null context leaves inflater unset, so a non-null context is needed before any row is
        // created.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_cus_new_fans, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list triggers the full bind; a non-empty one only updates the follow
        // button.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is used, and it must be an Integer such as 0, 1 or 2.
            int follow_state = (int) payloads.get(0);
            FormationBean.MessageListBean fansListBean = mfanslist.get(position);
            // The colour is set before the branches: 0 gets white, and every other value
            // gets color_9A9A9A.
            holder.tv_follow_state.setTextColor(ContextCompat.getColor(mContext,follow_state == 0 ? R.color.white : R.color.color_9A9A9A));
            // A value other than 0, 1 or 2 gets the gray colour but leaves the text and background
            // as they were from the previous binding.
            if (follow_state == 0) {
                holder.ll_attention.setBackgroundResource(R.drawable.shape_pink_form_5);
                holder.tv_follow_state.setText(mContext.getResources().getString(R.string.forum_home_follow));
            } else if (follow_state == 1) {
                holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
                holder.tv_follow_state.setText(mContext.getResources().getString(R.string.mearchant_store_followinged));
            } else if (follow_state == 2) {
                holder.tv_follow_state.setText(mContext.getResources().getString(R.string.mearchant_store_friend));
                holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
            }
            // Stored as a string because the field is a string, for example payload 2 becomes "2",
            // which the click handler parses back to 2.
            fansListBean.setIs_follow(follow_state + "");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FormationBean.MessageListBean fansListBean = mfanslist.get(position);
        String customer_id = fansListBean.getCustomer_id();
        String nickname = fansListBean.getNickname();
        String portrait = fansListBean.getPortrait();
        String time = fansListBean.getAdd_date();
        // is_follow must hold a decimal integer string; a null or non-numeric value makes parseInt
        // throw and the row fails to bind.
        int follow_state = Integer.parseInt(fansListBean.getIs_follow());
        String formattedData = DataUtils.formatSData(time);
        // Uses the same colour rule as the payload branch, so full and partial binds look alike.
        holder.tv_follow_state.setTextColor(ContextCompat.getColor(mContext,follow_state == 0 ? R.color.white : R.color.color_9A9A9A));
        // 初始化状态
        if (follow_state == 0) {
            holder.tv_follow_state.setText(mContext.getResources().getString(R.string.forum_home_follow));
            holder.ll_attention.setBackgroundResource(R.drawable.shape_pink_form_5);
        } else if (follow_state == 1) {
            holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
            holder.tv_follow_state.setText(mContext.getResources().getString(R.string.mearchant_store_followinged));
        } else if (follow_state == 2) {
            // States 1 and 2 share the gray background and differ only in the label.
            holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
            holder.tv_follow_state.setText(mContext.getResources().getString(R.string.mearchant_store_friend));
        }
        holder.tv_customer_date.setText(formattedData);
        holder.tv_customer_name.setText(nickname);

        GlideUtils.displaywithErr(mContext, portrait, holder.iv_user_img, R.drawable.icon_sign_erro);
        // A new handler is attached on every bind, replacing the one left from a recycled row.
        holder.ll_attention.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    // Reparsed at click time so that a payload update made after this bind is
                    // reported: a row bound with "0" and later set to 1 reports 1.
                    int follow_state = Integer.parseInt(fansListBean.getIs_follow());
                    mListener.onFollowListener(customer_id, position, follow_state);
                }
            }
        });

        holder.iv_user_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Unlike the fans list, the avatar click does not navigate here; it only notifies
                // the listener, and does nothing when none is set.
                if (mListener != null) {

                    mListener.onCusListener(customer_id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mfanslist == null ? 0 : mfanslist.size();
    }

    /**
     * Caches the five row views, including the date text that the other adapters lack, once per
     * created row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_user_img;
        TextView tv_customer_name;
        TextView tv_follow_state;
        TextView tv_customer_date;
        LinearLayout ll_attention;

        public ViewHolder(View view) {
            super(view);
            iv_user_img = (CircleImageView) view.findViewById(R.id.iv_user_img);
            tv_customer_name = (TextView) view.findViewById(R.id.tv_customer_name);
            tv_customer_date = (TextView) view.findViewById(R.id.tv_customer_date);
            ll_attention = (LinearLayout) view.findViewById(R.id.ll_attention);
            tv_follow_state = (TextView) view.findViewById(R.id.tv_follow_state);
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<FormationBean.MessageListBean> data) {
        this.mfanslist = data;
        notifyDataSetChanged();
    }

    private onFansClickListener mListener;


    /**
     * Until this is called, both click handlers do nothing.
     */
    public void setOnFansgListener(onFansClickListener listener) {
        this.mListener = listener;
    }

    public interface onFansClickListener {
        /**
         * follow_state is the value parsed from is_follow at click time: 0, 1 or 2 for the three
         * button styles.
         */
        void onFollowListener(String customer_id, int position, int follow_state);
        void onCusListener(String customer_id);
    }
}
