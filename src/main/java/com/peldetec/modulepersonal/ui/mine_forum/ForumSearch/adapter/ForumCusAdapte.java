/*
 * Shows at most three customer search results as one block of a vlayout DelegateAdapter list,
 * using one shared row layout. A full bind shows the title header on the first row and, when the
 * load type is 1, the load-more row on the third. It also styles the follow button from the item's
 * isFollow value and sends follow, load-more and row clicks to onFollowClickLintener. A bind with
 * an Integer payload restyles only the follow button and writes the new state back into the item,
 * so later binds and clicks see it. setData swaps the list and load type and rebinds every row.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.ForumSearchBean;
import com.peldetec.modulepersonal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumCusAdapte extends DelegateAdapter.Adapter<ForumCusAdapte.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; the list may be longer than three, but getItemCount shows
     * only the first three entries.
     */
    private List<ForumSearchBean.SearchCustomerListDTO> mfanslist;//数据
    private onFollowClickLintener mListener = null;
    /**
     * Only the value 1 matters here: it lets the load-more row appear on the third row. Any other
     * value keeps it hidden.
     */
    private int mLoadType;

    public ForumCusAdapte(Context context, List<ForumSearchBean.SearchCustomerListDTO> mfanslist, int mLoadType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLoadType=mLoadType;
        this.mfanslist = mfanslist;
    }

    /**
     * Every row uses item_cus_follow, so the view type argument is ignored.
     */
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.item_cus_follow, parent, false);
        return new MyHolder(view);
    }


    /**
     * Partial bind for follow-state updates. With no payload it falls back to the full bind.
     * Otherwise only the follow button changes. For example, a payload of 1 gives grey text, the
     * shape_gray_white_2 background and the mearchant_store_followinged text. A value other than
     * 0, 1 or 2 sets grey text but keeps the old label and background.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be a boxed Integer or this cast throws.
            int isFollow = (int) payloads.get(0);
            ForumSearchBean.SearchCustomerListDTO fansItem = mfanslist.get(position);
            int textColor;
            if (isFollow == 0) {
                textColor = ContextCompat.getColor(context, R.color.white);
            } else {
                textColor = ContextCompat.getColor(context, R.color.color_666666);
            }
            holder.tv_follow_state.setTextColor(textColor);
            if (isFollow == 0) {
                holder.ll_attention.setBackgroundResource(R.drawable.shape_pink_form_5);
                String text = context.getResources().getString(R.string.forum_home_follow);
                holder.tv_follow_state.setText(text);
            } else if (isFollow == 1) {
                holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
                String text = context.getResources().getString(R.string.mearchant_store_followinged);
                holder.tv_follow_state.setText(text);
            } else if (isFollow == 2) {
                String text = context.getResources().getString(R.string.mearchant_store_friend);
                holder.tv_follow_state.setText(text);
                holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
            }
            // Stores the new state on the item, so the follow click listener, which reads isFollow
            // when clicked, reports the current state and not the one from the last full bind.
            fansItem.setIsFollow(isFollow);
        }
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final ForumSearchBean.SearchCustomerListDTO fansItem = mfanslist.get(position);
        final String cus_id = fansItem.getCustomerId();
        String fans_count = fansItem.getFansCount();
        final String name = fansItem.getNickname();
        String portrait = fansItem.getPortrait();
        int isFollow = fansItem.getIsFollow();
        // The header belongs only to the first row; other rows hide it so recycled views don't
        // keep it.
        if (position == 0) {
            holder.ll_title.setVisibility(View.VISIBLE);
        } else {
            holder.ll_title.setVisibility(View.GONE);
        }
        // Index 2 is the last row getItemCount allows. With fewer than three items, or any load
        // type other than 1, the load-more row never shows.
        if (position == 2 &&mLoadType==1) {
            holder.ll_load_more.setVisibility(View.VISIBLE);
        } else {
            holder.ll_load_more.setVisibility(View.GONE);
        }
        // State 0 gets white text to go with the pink background; 1, 2 and any other value get
        // grey.
        int textColor;
        if (isFollow == 0) {
            textColor = ContextCompat.getColor(context, R.color.white);
        } else {
            textColor = ContextCompat.getColor(context, R.color.color_666666);
        }
        holder.tv_follow_state.setTextColor(textColor);

        if (isFollow == 0) {
            holder. ll_attention.setBackgroundResource(R.drawable.shape_pink_form_5);
            String text = context.getResources().getString(R.string.forum_home_follow);
            holder.tv_follow_state.setText(text);
        } else if (isFollow == 1) {
            holder.ll_attention. setBackgroundResource(R.drawable.shape_gray_white_2);
            String text = context.getResources().getString(R.string.mearchant_store_followinged);
            holder.tv_follow_state.setText(text);
        } else if (isFollow == 2) {
            String text = context.getResources().getString(R.string.mearchant_store_friend);
            holder.tv_follow_state.setText(text);
            holder. ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
        }

        // The fan count is already a string and is joined directly to the rebate_fans suffix.
        holder.tv_customer_fans.setText(fans_count + context.getResources().getString(R.string.rebate_fans));
        holder.tv_customer_name.setText(name);
        GlideUtils.display(context, portrait, holder.iv_user_img);

        // position and cus_id are fixed at bind time, but isFollow is read from the item on each
        // click so payload updates are included.
        holder.ll_attention.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    int isFollow = fansItem.getIsFollow();
                    mListener.onFollowListener(cus_id, position, isFollow);
                }
            }
        });

        holder.ll_load_more.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {

                    mListener.onLoadMoreListener();
                }
            }
        });
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onCusListener(cus_id);
                }
            }
        });
    }


    /**
     * Replaces the list reference and load type; notifyDataSetChanged triggers full binds, not the
     * payload path.
     */
    public void setData(List<ForumSearchBean.SearchCustomerListDTO> data, int loadType) {
        this.mfanslist = data;

        this.mLoadType=loadType;
        notifyDataSetChanged();
    }

    /**
     * Caps the block at three rows: 10 items give 3, 2 items give 2, and a null list gives 0.
     */
    @Override
    public int getItemCount() {
        if (mfanslist == null) {
            return 0;
        } else {
            if (mfanslist.size() > 3) {
                return 3;
            } else {
                return mfanslist.size();
            }
        }
    }

    /**
     * A plain LinearLayoutHelper stacks the rows in a single column inside the DelegateAdapter.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        return linearLayoutHelper;
    }

    public void setOnFollowClickListener(onFollowClickLintener followClickListener) {
        this.mListener = followClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_user_img;
        TextView tv_customer_name, tv_customer_fans;
        LinearLayout ll_attention;
        TextView tv_follow_state;
        LinearLayout ll_title,ll_load_more,ll_content;

        public MyHolder(View itemView) {
            super(itemView);
            iv_user_img = (CircleImageView) itemView.findViewById(R.id.iv_user_img);
            tv_customer_name = (TextView) itemView.findViewById(R.id.tv_customer_name);
            tv_customer_fans = (TextView) itemView.findViewById(R.id.tv_customer_fans);
            ll_attention = itemView.findViewById(R.id.ll_attention);
            tv_follow_state = itemView.findViewById(R.id.tv_follow_state);
            ll_title = itemView.findViewById(R.id.ll_title);
            ll_load_more = itemView.findViewById(R.id.ll_load_more);
            ll_content= itemView.findViewById(R.id.ll_content);
        }
    }

    /**
     * Callbacks for the three clickable areas. onFollowListener gets the isFollow value at click
     * time, so the handler can decide the next state and push it back as a payload.
     */
    public interface onFollowClickLintener {
        void onFollowListener(String cus_id,int position, int isFollow);

        void onLoadMoreListener();

        void onCusListener(String cus_id);
    }

}
