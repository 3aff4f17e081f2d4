/*
 * Supplies "load more" rows for a vlayout DelegateAdapter in a single linear column. The row count
 * comes straight from the int given to the constructor or to setData, and every row inflates the
 * same layout. Its tappable area forwards clicks to one registered listener. The listener receives
 * false on its first forwarded click and true on every click after that, because the flag is
 * flipped only after the callback and is never reset.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.view.OnMultiClickListener;

public class ForumDetailMoreAdapte extends DelegateAdapter.Adapter<ForumDetailMoreAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    //加载更多监听
    private OnForumMoreClickLintener mListener = null;
    //是否是加载更多
    private boolean isLoadMore = false;
    // 条目数量，0 时全部隐藏
    private int mMoreType;

    public ForumDetailMoreAdapte(Context context,int moreType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // The value is used directly as the row count, so passing 1 shows one row and passing 0
        // shows none.
        this.mMoreType = moreType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_more, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.ll_load_more.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no listener set, clicks do nothing and the flag stays false.
                if (mListener != null){
                    mListener.onForumMoreClick(isLoadMore);
                    // This is set after the callback so the first click reports false; once true
                    // it stays true for this adapter's lifetime, including across setData calls.
                    isLoadMore = true;
                }
            }
        });
    }


    public void setData(int moreType) {
        this.mMoreType = moreType;
        // This redraws all rows, so a new count takes effect at once.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mMoreType;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_load_more;

        public MyHolder(View itemView) {
            super(itemView);
            ll_load_more = (LinearLayout) itemView.findViewById(R.id.ll_load_more);
        }
    }


    public void setOnForumMoreClickListener(OnForumMoreClickLintener listener) {
        this.mListener = listener;
    }

    public interface OnForumMoreClickLintener {
        void onForumMoreClick(boolean isLoadMore);
    }
}
