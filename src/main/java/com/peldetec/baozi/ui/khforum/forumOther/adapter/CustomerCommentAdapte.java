/*
 * Shows a numbered list of topics in one vlayout column, each row with the topic title plus its
 * follower and heat counts, and opens the topic's home page when a row is tapped. The list is held
 * by reference. setData swaps it and redraws every row, and a null list shows no rows. The label
 * language is chosen on each bind from the language string given at construction.
 */
package com.peldetec.baozi.ui.khforum.forumOther.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.CustomerPostInfo;

import java.util.List;

public class CustomerCommentAdapte extends DelegateAdapter.Adapter<CustomerCommentAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<CustomerPostInfo.ListDTO.DataDTO> mCommentList;
    private String mLanguageType;

    public CustomerCommentAdapte(Context context, List<CustomerPostInfo.ListDTO.DataDTO> commentList, String mLanguageType) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mLanguageType = mLanguageType;
        mCommentList = commentList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_customer_comment, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        CustomerPostInfo.ListDTO.DataDTO dataDTO = mCommentList.get(position);
        int count = dataDTO.getCount();
        String title = dataDTO.getTitle();
        int topicId = dataDTO.getTopicId();
        int hotNum = dataDTO.getHotNum();
        KLog.info("test","mLanguageType  "  + mLanguageType);
        // Rows are numbered from one, so position 0 shows as "1、" followed by the title.
        holder.tv_content.setText((position +1 ) + "、" +title);
        // Chinese labels are used only when FormatUtil.isNull rejects the language string and it
        // contains "zh", as in "zh_CN"; any other value gets the English labels.
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")){
            holder.tv_follow.setText("关注：" + count + "热度："+hotNum);
        }else {
            holder.tv_follow.setText("Attention：" + count + "Hot："+hotNum);
        }

        // The listener captures this row's topicId and title, so a recycled holder gets a fresh
        // listener on every bind and never opens the previous row's topic.
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                // Both values are stored as strings. Concatenating with "" turns the int id into
                // text, and a null title would become "null".
                bundle.putString("topic_id","" + topicId);
                bundle.putString("topicTitle","" +title);
                ARouterUtil.goActivity("/team/forum_topic_home_activity",bundle);
            }
        });
    }

    public void setData(List<CustomerPostInfo.ListDTO.DataDTO> list) {
        this.mCommentList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so setData(null) empties the list rather than failing
        // here.
        return mCommentList == null ? 0 : mCommentList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A fresh LinearLayoutHelper stacks the rows in a single full-width column.
        return new LinearLayoutHelper();
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_content;
        TextView tv_content;
        TextView tv_follow;

        public MyHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_follow = itemView.findViewById(R.id.tv_follow);
        }
    }
}
