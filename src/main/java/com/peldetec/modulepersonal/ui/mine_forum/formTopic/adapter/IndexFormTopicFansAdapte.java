/*
 * Shows topic follower avatars from a list of image URLs as a linear vlayout section, loading each
 * one with GlideUtils into a circular image. Every avatar except the last gets a negative end
 * margin so that neighbours overlap. setData replaces the list and rebinds everything, and a null
 * list shows nothing.
 */
package com.peldetec.modulepersonal.ui.mine_forum.formTopic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.modulepersonal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IndexFormTopicFansAdapte extends DelegateAdapter.Adapter<IndexFormTopicFansAdapte.MyHolder> {







    private ItemOnClickLintener mListener = null;
    private Context context;

    private List<String> mlist;
    private LayoutInflater inflater;

    /**
     * The URL list may be null, and it is kept by reference.
     */
    public IndexFormTopicFansAdapte(Context context, List<String> topicAvatarList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mlist = topicAvatarList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_form_topic_fans, parent, false);
        return new IndexFormTopicFansAdapte.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        String url = mlist.get(position);
        GlideUtils.display(context, url, holder.iv_customer_icon);
        

        // New LayoutParams are built on every bind, so a recycled row does not keep the margin
        // meant for its previous position.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the final avatar gets a zero end margin, and every earlier one gets -20 pixels;
        // with 3 avatars, positions 0 and 1 get -20 and position 2 gets 0.
        if (position == mlist.size() - 1) {
            params.setMarginEnd(0);
        } else {
            params.setMarginEnd(-20);
        }
        holder.ll_content.setLayoutParams(params);
        
    }

    public void setData(List<String> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so mlist is never read in onBindViewHolder while it is
        // null.
        return mlist==null ?0 :mlist.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {


        CircleImageView iv_customer_icon;
        LinearLayout ll_content;


        public MyHolder(View itemView) {
            super(itemView);
            iv_customer_icon=itemView.findViewById(R.id.iv_customer_icon);
            ll_content=itemView.findViewById(R.id.ll_content);

        }
    }
    /**
     * Callback type held in mListener through setOnHomeNewsClickListener.
     */
    public interface ItemOnClickLintener {
        void OnNesTopicClick(int topicId, String title);
    }

    public void setOnHomeNewsClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;
    }
}
