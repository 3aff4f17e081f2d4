/*
 * Shows the replies of one question as text rows. The parent question adapter creates one of these
 * per bound row and fills it through setList. getItemCount treats a null list as empty.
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

import java.util.List;

public class QuestionChildAdapter extends RecyclerView.Adapter<QuestionChildAdapter.ViewHolder> {
    private List<QuestionBean.InnerQuestionBean.DataBean.ReplyBean> mList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuestionBean.InnerQuestionBean.DataBean.ReplyBean data = mList.get(position);
        // A null reply skips binding, leaving the row's previous text in place.
        if (data != null) {
            holder.tvTitle.setText(data.getReplay());
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Keeps the given list by reference and redraws all rows; passing null shows no rows.
     */
    public void setList(List<QuestionBean.InnerQuestionBean.DataBean.ReplyBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
