/*
 * Shows either one tappable empty-state row or nothing inside a VLayout list, depending on an
 * integer type. setData swaps the type and refreshes the section. A tap on the row's content
 * layout passes that layout to the OnForumCommentClickLintener registered with
 * setOnForumCommentClickListener.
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

public class ForumDialogEmptyAdapte extends DelegateAdapter.Adapter<ForumDialogEmptyAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private int mType;
    private OnForumCommentClickLintener mListener = null;

    public ForumDialogEmptyAdapte(Context context, int type) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mType = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_dialog_empty, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The callback receives ll_empty_content itself, so the receiver can anchor its own UI to
        // that view. If no listener has been set, taps do nothing.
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
     * Calling this with the same type still triggers a full rebind.
     */
    public void setData(int type) {
        this.mType = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, mType 2 gives 1 row and mType 0 gives 0 rows; the value has no other effect
        // on binding.
        return mType == 0 ? 0 : 1;
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_empty_content;

        public MyHolder(View view) {
            super(view);
            ll_empty_content = view.findViewById(R.id.ll_empty_content);
        }
    }

    /**
     * Receives the tapped empty-state view.
     */
    public interface OnForumCommentClickLintener {
        void onComment(View view);
    }

    /**
     * 评论接口回调
     */
    public void setOnForumCommentClickListener(OnForumCommentClickLintener mListener) {
        this.mListener = mListener;
    }
}
