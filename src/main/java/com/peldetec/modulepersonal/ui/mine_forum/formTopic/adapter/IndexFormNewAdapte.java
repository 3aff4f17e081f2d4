/*
 * Adds a fixed single row, inflated from item_form_topic_new, to a linear vlayout section. setData
 * records a TopAdBean and a type and asks for a rebind, and binding leaves the inflated layout as
 * it is.
 */
package com.peldetec.modulepersonal.ui.mine_forum.formTopic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.modulepersonal.R;

public class IndexFormNewAdapte extends DelegateAdapter.Adapter<IndexFormNewAdapte.MyHolder> {







    private ItemOnClickLintener mListener = null;
    private Context context;
    private HomeInfo.TopAdBean mNewsContent;
    private int mNewsType;
    private LayoutInflater inflater;

    /**
     * Only the inflater and context are set; mNewsContent stays null until setData is called.
     */
    public IndexFormNewAdapte(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_form_topic_new, parent, false);
        return new IndexFormNewAdapte.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

    }

    /**
     * Stores the content and type and calls notifyDataSetChanged, so the single row is bound
     * again.
     */
    public void setData(HomeInfo.TopAdBean newsContent, int newsType) {
        this.mNewsContent = newsContent;
        this.mNewsType = newsType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always reports exactly one row, even before setData, so the section appears whatever
        // data it has.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear section holding that one row.
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {


        public MyHolder(View itemView) {
            super(itemView);

        }
    }
    /**
     * Callback type kept in mListener through setOnHomeNewsClickListener.
     */
    public interface ItemOnClickLintener {
        void OnNesTopicClick(int topicId, String title);
    }

    public void setOnHomeNewsClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;
    }
}
