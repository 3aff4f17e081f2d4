/*
 * Supplies a vlayout section that repeats a single text block in a vertical list. Every row binds
 * the same mContent from the constructor, and the row count comes from mShowType, so setData only
 * changes how many copies appear.
 */
package com.peldetec.baozi.ui.signIn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;

public class SignDesAdapte extends DelegateAdapter.Adapter<SignDesAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private String mContent;

    // also used as the item count
    private int mShowType;

    public SignDesAdapte(Context context, int showType, String content) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        mContent = content;
        mShowType = showType;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sign_reward, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Position is ignored, so every row shows the same content.
        holder.tvContent.setText(mContent);
    }

    public void setData(int showType) {
        mShowType = showType;
        // The content stays as given to the constructor; only the row count changes before the
        // full redraw.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // For example, 0 hides the section and 1 shows the text once.
        return mShowType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public MyHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }

}
