/*
 * Shows a list of fan records as rows with an avatar, a nickname and a follow button whose look
 * depends on getIsMutualAttention: 1 gets the gray "followed" style, and any other value gets the
 * pink "+ follow" style. A click on the button hands the customer id, row position and current
 * state to the registered listener. A click on the avatar routes to "/app/forum_manager_activity"
 * with the customer id. The caller can then notify the row with an Integer payload. The partial
 * bind writes that state into the bean and restyles only the button, so later clicks and full
 * binds report the new state.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.MineFansInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 粉丝列表
 */
public class CusFansAdapter extends RecyclerView.Adapter<CusFansAdapter.ViewHolder> {

    /**
     * Held by reference as passed in; setData swaps in another list, and a null list simply yields
     * zero rows.
     */
    private List<MineFansInfo.DataDTO> mfanslist;
    private Context mContext;
    private LayoutInflater inflater;


    public CusFansAdapter(Context context, List<MineFansInfo.DataDTO> list) {
        this.mContext = context;
        this.mfanslist = list;
        // A null context leaves inflater unset, so the adapter needs a non-null context before
        // RecyclerView asks it to create any row.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_customer_fans, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; a non-empty one carries only a new follow
        // state for this row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be an Integer, for example
            // notifyItemChanged(pos, 1); any other type fails this cast.
            int follow_state = (int) payloads.get(0);
            MineFansInfo.DataDTO fansListBean = mfanslist.get(position);
            if (follow_state == 1) {
                // Storing the state in the bean keeps it in step with the row, because the click
                // handler and any later full bind read it from there.
                fansListBean.setIsMutualAttention(1);
                holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
                holder.tv_follow_state.setText(mContext.getResources().getString(R.string.mearchant_store_followinged));
                holder.tv_follow_state.setTextColor(Color.parseColor("#9a9a9a"));
            } else {
                fansListBean.setIsMutualAttention(0);
                holder.tv_follow_state.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_follow_state.setText("+ " + mContext.getResources().getString(R.string.mearchant_store_following));
                holder.ll_attention.setBackgroundResource(R.drawable.shape_pink_form_5);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // customer_id and position are captured here for the click handlers, so the position
        // reported is the one from this bind.
        MineFansInfo.DataDTO fansListBean = mfanslist.get(position);
        String customer_id = fansListBean.getCustomerId();
        String nickname = fansListBean.getNickname();
        String portrait = fansListBean.getPortrait();

        // 初始化状态
        if (fansListBean.getIsMutualAttention() == 1) {
            // Same styling as the payload branch for state 1; both branches must stay in step or a
            // partial update would differ from a full bind.
            holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
            holder.tv_follow_state.setText(mContext.getResources().getString(R.string.mearchant_store_followinged));
            holder.tv_follow_state.setTextColor(Color.parseColor("#9a9a9a"));
        } else {
            holder.tv_follow_state.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_follow_state.setText("+ " + mContext.getResources().getString(R.string.mearchant_store_following));
            holder.ll_attention.setBackgroundResource(R.drawable.shape_pink_form_5);
        }

        holder.tv_customer_name.setText(nickname);

        GlideUtils.display(mContext, portrait, holder.iv_user_img);
        // A new handler is set on every bind, so a recycled row never keeps the previous item's
        // handler.
        holder.ll_attention.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    // Read from the bean at click time, not at bind time: a row bound with 0 and
                    // then updated by payload 1 reports 1 when clicked.
                    int follow_state = fansListBean.getIsMutualAttention();
                    mListener.onFollowListener(customer_id, position, follow_state);
                }
            }
        });

        holder.iv_user_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The target screen receives the id under the key "customer_id".
                Bundle bundle = new Bundle();
                bundle.putString("customer_id", customer_id);
                ARouterUtil.goActivity("/app/forum_manager_activity", bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return mfanslist == null ? 0 : mfanslist.size();
    }

    /**
     * Looks up the four row views once per created row so that binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_user_img;
        TextView tv_customer_name;
        TextView tv_follow_state;
        LinearLayout ll_attention;

        public ViewHolder(View view) {
            super(view);
            iv_user_img = view.findViewById(R.id.iv_user_img);
            tv_customer_name = view.findViewById(R.id.tv_customer_name);
            ll_attention = view.findViewById(R.id.ll_attention);
            tv_follow_state = view.findViewById(R.id.tv_follow_state);
        }
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item diff.
     */
    public void setData(List<MineFansInfo.DataDTO> data) {
        this.mfanslist = data;
        notifyDataSetChanged();
    }

    /**
     * Stays null until setOnFansgListener is called; until then, clicks on the follow button do
     * nothing.
     */
    private onFansClickListener mListener;


    public void setOnFansgListener(onFansClickListener listener) {
        this.mListener = listener;
    }

    public interface onFansClickListener {
        /**
         * follow_state is the bean's mutual attention value at the moment of the click, where 1
         * means already followed.
         */
        void onFollowListener(String customer_id, int position, int follow_state);
    }
}
