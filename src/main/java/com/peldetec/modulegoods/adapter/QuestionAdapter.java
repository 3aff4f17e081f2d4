/*
 * Lists questions, each row holding a nested RecyclerView of its replies driven by a
 * QuestionChildAdapter. setList replaces the data and addList appends to it, and both redraw every
 * row.
 */
package com.peldetec.modulegoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.bean.goods.QuestionBean;
import com.peldetec.modulegoods.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description    问题数据显示的adapter
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {
    private List<QuestionBean.InnerQuestionBean.DataBean> mList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_item_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuestionBean.InnerQuestionBean.DataBean dataBean = mList.get(position);
        // A null entry skips binding, so the row keeps whatever it showed before.
        if (dataBean != null) {
            holder.tvQuestion.setText(dataBean.getQuestion());
            // A new child adapter is created on every bind, so a recycled row always shows the
            // replies of the question now bound to it.
            QuestionChildAdapter childAdapter = new QuestionChildAdapter();
            holder.recyclerView.setAdapter(childAdapter);
            childAdapter.setList(dataBean.getReplay_list());
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setList(List<QuestionBean.InnerQuestionBean.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the same list object that setList received, so that list must be modifiable.
     * The argument must be non-null, since addAll throws on null.
     */
    public void addList(List<QuestionBean.InnerQuestionBean.DataBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvQuestion;
        private final RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
