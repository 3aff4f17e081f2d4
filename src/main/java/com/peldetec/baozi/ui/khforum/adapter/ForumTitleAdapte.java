/*
 * Renders a forum section header as a vlayout row with a title, an optional change-batch button
 * and a background colour, all set in the constructor. The row count comes from the display tag,
 * not from data, so setData changes only how many header rows show and forces a rebind. Clicks on
 * the change-batch button go to the registered OnTitleClickLintener, if one is set.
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

public class ForumTitleAdapte extends DelegateAdapter.Adapter<ForumTitleAdapte.MyHolder> {


    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until setOnTitleClickListener is called; clicks before then are ignored.
     */
    private OnTitleClickLintener mListener = null;
    /**
     * Returned directly as the item count, so it works as a show/hide switch: 1 shows one header
     * row and 0 shows none.
     */
    private int mDisplayTag;

    private List<String> mFootActive;
    /**
     * Must be text that Color.parseColor accepts, such as "#FFFFFF", because it is parsed on every
     * bind.
     */
    private String mbgColor;
    private String mChangebatch;
    private String mTitle;

    public ForumTitleAdapte(Context context, String title, String changebatch, int DisplayTag,String bgColor) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mTitle = title;
        this.mChangebatch = changebatch;
        this.mDisplayTag = DisplayTag;
        this.mbgColor = bgColor;

    }


    @Override
    public ForumTitleAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_title, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(ForumTitleAdapte.MyHolder holder, final int position) {

        // Visibility is set in both branches because a recycled holder may still carry the state
        // from an earlier bind.
        if(FormatUtil.isNull(mChangebatch)){
            holder.tv_change_batch.setVisibility(View.GONE);
        }else {
            holder.tv_change_batch.setVisibility(View.VISIBLE);
            holder.tv_change_batch.setText(mChangebatch);
        }
        holder.tv_title.setText(mTitle);
        holder.tv_change_batch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View viw) {
                if(mListener != null){
                    mListener.onTitleClick();
                }
            }
        });
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so a bad
        // colour string makes the bind fail.
        holder.rl_topic.setBackgroundColor(Color.parseColor(mbgColor));

    }


    //刷新数据
    public void setData(int footActives) {
        // Replaces only the row count; the title, batch text and colour stay as the constructor
        // set them.
        this.mDisplayTag = footActives;
        notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {
        return mDisplayTag;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public void setOnTitleClickListener(OnTitleClickLintener listener){
        this.mListener = listener;
    }

    public interface OnTitleClickLintener{
        void onTitleClick();
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        TextView tv_title;
        TextView tv_change_batch;
        RelativeLayout rl_topic;

        public MyHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_change_batch = view.findViewById(R.id.tv_change_batch);
            rl_topic = view.findViewById(R.id.rl_topic);
        }
    }
}
