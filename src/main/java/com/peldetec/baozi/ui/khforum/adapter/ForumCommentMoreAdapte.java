/*
 * Shows mloadNum footer rows as a vlayout section. Each row shows either a load-more bar or the
 * ll_comment_out block, depending on mIsLoadMore. The owner switches between the two and sets the
 * row count through setData. Taps on the load-more bar go to the registered listener with a flag
 * that is false on the first reported tap and true after that.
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

public class ForumCommentMoreAdapte extends DelegateAdapter.Adapter<ForumCommentMoreAdapte.MyHolder> {
    private OnForumMoreClickLintener mListener = null;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Decides which of the two blocks every row shows: true shows the load-more bar, false shows
     * ll_comment_out.
     */
    private boolean mIsLoadMore = false;
    /**
     * Returned as is by getItemCount, so 0 hides the whole section.
     */
    private int mloadNum;
    //加载更多逻辑
    private boolean isLoadMore = false;

    public ForumCommentMoreAdapte(Context context, boolean isLoadMore, int loadNum) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mIsLoadMore = isLoadMore;
        this.mloadNum = loadNum;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_forum_more, parent, false);
        return new MyHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The click listener is attached only in the load-more state; the other state leaves any
        // old listener on the hidden bar.
        if (mIsLoadMore) {
            holder.ll_load_more.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mListener != null) {
                        mListener.onForumMoreClick(isLoadMore);
                        // The flag is set after the call, so the first reported tap passes false
                        // and later taps pass true.
                        isLoadMore = true;
                    }
                }
            });
            holder.ll_comment_out.setVisibility(View.GONE);
            holder.ll_load_more.setVisibility(View.VISIBLE);
        } else {
            holder.ll_comment_out.setVisibility(View.VISIBLE);
            holder.ll_load_more.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the mode and the row count together, then redraws every row.
     */
    public void setData(boolean isLoadMore, int loadNum) {
        this.mIsLoadMore = isLoadMore;
        this.mloadNum = loadNum;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mloadNum;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_load_more;
        LinearLayout ll_comment_out;

        public MyHolder(View itemView) {
            super(itemView);
            ll_load_more = (LinearLayout) itemView.findViewById(R.id.ll_load_more);
            ll_comment_out = (LinearLayout) itemView.findViewById(R.id.ll_comment_out);
        }
    }

    public void setOnForumMoreClickListener(OnForumMoreClickLintener mClickListener) {
        this.mListener = mClickListener;
    }

    public interface OnForumMoreClickLintener {
        void onForumMoreClick(boolean isLoadMore);
    }
}
