/*
 * Single-row header section for a delegate-adapter list. It always reports one item and, depending
 * on a flag set in the constructor or through setData, fills that row's text with the sign-detail
 * title or leaves it empty.
 */
package com.peldetec.baozi.ui.signIn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;

//头部适配器
public class SignDetailTopAdapte extends DelegateAdapter.Adapter<SignDetailTopAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * True shows the title text; false blanks it while the row stays in the list.
     */
    private boolean mIsshow;

    public SignDetailTopAdapte(Context context, boolean isshow) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mIsshow = isshow;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sign_detail_top, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if (!mIsshow) {
            holder.tv_content.setText("");
        } else {
            holder.tv_content.setText(context.getResources().getString(R.string.sign_detail));
        }
    }

    /**
     * Rebinds the row so the new flag takes effect immediately.
     */
    public void setData(boolean isshow) {
        this.mIsshow = isshow;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Stays 1 even when the title is hidden, so the header row keeps its place in the list.
        return 1;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
