/*
 * Renders a single-column VLayout section of title rows, each with an optional change-batch text
 * that acts as a button. The constructor fixes the background color and the first texts. setData
 * later replaces the title, the change-batch text and the row count, then rebinds everything; the
 * background color keeps its first value. Clicks on the change-batch text go to the
 * OnTitleClickLintener registered through setOnTitleClickListener.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;

import java.util.List;

public class ForumDetailTitleAdapte extends DelegateAdapter.Adapter<ForumDetailTitleAdapte.MyHolder> {
    private Context context;
    private LayoutInflater inflater;
    private String mChangebatch;
    private String mTitle;
    /**
     * Color string passed to Color.parseColor on every bind, so it must be in a form that method
     * accepts, such as "#RRGGBB".
     */
    private String mbgColor;
    /**
     * Used directly as the row count: 0 shows nothing, 1 shows one title row, and larger values
     * repeat the same texts in each row.
     */
    private int mDisplayTag;
    private List<String> mFootActive;
    private OnTitleClickLintener mListener = null;

    public ForumDetailTitleAdapte(Context context, String title, String changeBatch, int displayTag, String BgC) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mTitle = title;
        this.mChangebatch = changeBatch;
        this.mDisplayTag = displayTag;
        this.mbgColor = BgC;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @Override
    public ForumDetailTitleAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_title, parent, false);
        return new ForumDetailTitleAdapte.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(ForumDetailTitleAdapte.MyHolder holder, final int position) {
        // An empty change-batch text is set to GONE so it takes no space. The VISIBLE branch is
        // needed because holders are reused and may still carry an earlier GONE.
        if (FormatUtil.isNull(mChangebatch)) {
            holder.tv_change_batch.setVisibility(View.GONE);
        } else {
            holder.tv_change_batch.setVisibility(View.VISIBLE);
            holder.tv_change_batch.setText(mChangebatch);
        }
        holder.tv_title.setText(mTitle);
        // A new listener is attached on each bind. It reads mListener at click time, so a listener
        // registered after binding still gets clicks.
        holder.tv_change_batch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onTitleClick();
                }
            }
        });
        holder.rl_topic.setBackgroundColor(Color.parseColor(mbgColor));
    }

    /**
     * Changes only the fields read by onBindViewHolder and getItemCount; the background color is
     * left as it was.
     */
    public void setData(String title, String changeBatch, int Tag) {
        this.mDisplayTag = Tag;
        this.mTitle = title;
        this.mChangebatch = changeBatch;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDisplayTag;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_change_batch;
        RelativeLayout rl_topic;

        public MyHolder(View view) {
            super(view);
            this.tv_title = view.findViewById(R.id.tv_title);
            this.tv_change_batch = view.findViewById(R.id.tv_change_batch);
            this.rl_topic = view.findViewById(R.id.rl_topic);
        }
    }

    public interface OnTitleClickLintener {
        void onTitleClick();
    }

    /**
     * 点击事件接口回调
     */
    public void setOnTitleClickListener(OnTitleClickLintener mListener) {
        this.mListener = mListener;
    }
}
