/*
 * Shows hot-topic titles from a ForumTopicMoreBean hot list in a two-column vlayout grid. Tapping
 * a cell routes to the topic home screen with that topic's id and title. setData swaps the list
 * and rebinds every cell; a null list gives an empty section.
 */
package com.peldetec.modulepersonal.ui.mine_forum.formTopic.adapter;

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
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.ForumTopicMoreBean;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class IndexFormHotContentAdapte extends DelegateAdapter.Adapter<IndexFormHotContentAdapte.MyHolder> {


    private ItemOnClickLintener mListener = null;
    private Context context;

    private List<ForumTopicMoreBean.HotTopicListDTO.DataDTO> mHotTopicList;
    private LayoutInflater inflater;

    /**
     * The list may be null until setData supplies one, and it is kept by reference.
     */
    public IndexFormHotContentAdapte(Context context, List<ForumTopicMoreBean.HotTopicListDTO.DataDTO> mHotTopicList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHotTopicList = mHotTopicList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_form_topic_hot_content, parent, false);
        return new IndexFormHotContentAdapte.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The position is always below mHotTopicList.size(), because getItemCount returns that
        // size.
        ForumTopicMoreBean.HotTopicListDTO.DataDTO hotTopicListDTO = mHotTopicList.get(position);
        String title = hotTopicListDTO.getTitle();
        int topicId = hotTopicListDTO.getTopicId();
        holder.tv_content.setText(title);

        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {

                Bundle bundle = new Bundle();
                // Both extras are strings: the numeric id 7 is sent as "7", and a null title is
                // sent as "null".
                bundle.putString("topic_id",topicId+"");
                bundle.putString("topicTitle",title+"");
                ARouterUtil.goActivity("/team/forum_topic_home_activity",bundle);
            }
        });
    }


    /**
     * notifyDataSetChanged rebinds every cell, which is simple for short lists.
     */
    public void setData(List<ForumTopicMoreBean.HotTopicListDTO.DataDTO> mHotTopicList) {
        this.mHotTopicList = mHotTopicList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return mHotTopicList == null ? 0 :this.mHotTopicList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns per row; for example, 4 hot topics make exactly two full rows.
        return new GridLayoutHelper(2);
    }

    public class MyHolder extends RecyclerView.ViewHolder {


        TextView tv_content;
        LinearLayout ll_content;

        public MyHolder(View itemView) {
            super(itemView);
            tv_content=itemView.findViewById(R.id.tv_content);
            ll_content=itemView.findViewById(R.id.ll_content);

        }
    }

    /**
     * Callback type stored by setOnHomeNewsClickListener in mListener.
     */
    public interface ItemOnClickLintener {
        void OnNesTopicClick(int topicId, String title);
    }

    public void setOnHomeNewsClickListener(IndexFormHotContentAdapte.ItemOnClickLintener listener) {
        this.mListener = listener;
    }
}
