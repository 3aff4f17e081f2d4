/*
 * Shows a single tappable placeholder row in the comment section while its type is non-zero, and
 * no row when the type is 0. A tap hands the tapped view to the registered listener.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.view.OnMultiClickListener;

public class ForumDetailCommentEmptyAdapte extends DelegateAdapter.Adapter<ForumDetailCommentEmptyAdapte.MyHolder> {

    private OnForumCommentClickLintener mListener = null;

    private LayoutInflater inflater;

    private Context context;

    /**
     * Only zero versus non-zero matters, because it decides whether the one row exists.
     */
    private int mType;

    public ForumDetailCommentEmptyAdapte(Context context, int type) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mType = type;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_detail_comment_empty, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The listener field is read at tap time, so a listener set after binding still receives
        // the tap.
        holder.ll_empty_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onComment(holder.ll_empty_content);
                }
            }
        });
    }

    /**
     * Changing the type re-counts items, which adds or removes the placeholder row.
     */
    public void setData(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mType == 0 ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public void setOnForumCommentClickListener(OnForumCommentClickLintener listener) {
        mListener = listener;
    }

    public interface OnForumCommentClickLintener {
        /**
         * Receives the tapped empty-state container view.
         */
        void onComment(View target);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_empty_content;

        public MyHolder(View itemView) {
            super(itemView);
            ll_empty_content = (LinearLayout) itemView.findViewById(R.id.ll_empty_content);
        }
    }
}
