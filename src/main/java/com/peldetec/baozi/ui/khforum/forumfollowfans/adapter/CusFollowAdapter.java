/*
 * Creates rows from item_customer_follow for a list of fan records. Its holder looks up the
 * avatar, name, follow-state text and follow button, and it counts rows from the list passed to
 * its constructor.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.libdata.databean.MineFansInfo;
import com.peldetec.libdata.databean.MineFollowedInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 关注列表
 */
public class CusFollowAdapter extends RecyclerView.Adapter<CusFollowAdapter.ViewHolder> {

    /**
     * Held by reference as passed to the constructor; it alone determines getItemCount.
     */
    private List<MineFansInfo.DataDTO> mFollowList;
    private Context mContext;
    private String mcustomerId;
    private LayoutInflater inflater;

    public CusFollowAdapter(Context context, List<MineFansInfo.DataDTO> list) {
        this.mContext = context;
        this.mFollowList = list;
        // A null context leaves inflater unset, so a non-null context is needed before any row is
        // created.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, List<Object> payloads) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_customer_follow, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mFollowList == null ? 0 : mFollowList.size();
    }

    /**
     * Caches the avatar, name, follow-state text and follow-button container once per created row.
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

    public void setData(List<MineFollowedInfo.FollowListBean> data) {
        notifyDataSetChanged();
    }

    private FollowingClickListener mListener;

    /**
     * Stores the callback; passing null replaces any earlier one.
     */
    public void setOnFollowingListener(FollowingClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Declares two callbacks for a caller to implement: one takes a customer id and a row
     * position, and the other takes only a customer id.
     */
    public interface FollowingClickListener {
        void onFollowListener(String customer_id, int position);

        void onCusListener(String customer_id);
    }
}
