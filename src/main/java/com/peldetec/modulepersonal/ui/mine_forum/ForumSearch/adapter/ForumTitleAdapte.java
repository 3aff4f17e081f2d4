/*
 * Supplies the "search more" header row for the forum search list inside a vlayout
 * DelegateAdapter. The display tag is returned directly as the item count, so 0 hides the row and
 * 1 shows it. A tap on the row's more text reaches the listener set through setOnTopicListener.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.modulepersonal.R;

/**
 * DES:搜索更多
 */
public class ForumTitleAdapte extends DelegateAdapter.Adapter<ForumTitleAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private int mDisplayTag;
    private SearchMoreClickListener mListener;


    public ForumTitleAdapte(Context context, int displayTag) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mDisplayTag = displayTag;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_search_title, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps. Without one, taps are ignored.
        holder.tvMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onSearchMoreClick();
                }
            }
        });
    }


    /**
     * Changing the tag changes how many header rows exist, e.g. 1 to 0 removes the header, and a
     * full redraw follows.
     */
    public void setData(int displayTag) {
        this.mDisplayTag = displayTag;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDisplayTag;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-column linear section, so the header spans the full width.
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvMore;

        public MyHolder(View itemView) {
            super(itemView);
            tvMore = (TextView) itemView.findViewById(R.id.tv_more);
        }
    }

    public void setOnTopicListener(SearchMoreClickListener listener) {
        this.mListener = listener;
    }

    public interface SearchMoreClickListener {

        void onSearchMoreClick();
    }

}
