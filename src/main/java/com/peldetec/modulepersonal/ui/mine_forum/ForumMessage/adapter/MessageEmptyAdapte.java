/*
 * Supplies one vlayout DelegateAdapter section of placeholder rows inflated from
 * item_message_empty, with no data bound to them. The int from the constructor or setData decides
 * how many rows appear.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.modulepersonal.R;

public class MessageEmptyAdapte  extends DelegateAdapter.Adapter<MessageEmptyAdapte.MyHolder> {
    private Context context;
    private LayoutInflater inflater;
    private int mEmptyType;
    /**
     * Like the other sections, this needs a non-null context because the inflater is built here.
     */
    public MessageEmptyAdapte(Context context,int emptyType) {
        inflater= LayoutInflater.from(context);
        this.context=context;
        mEmptyType=emptyType;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_message_empty, parent, false);
        return new MyHolder(itemView);
    }

    /**
     * Nothing is bound, since each placeholder row's content comes entirely from its layout.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
    }
    public static class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);

        }
    }
    /**
     * For example, setData(0) hides the placeholder section and setData(1) shows one row. Either
     * way the section redraws.
     */
    public void setData(int emptyType) {
        this.mEmptyType = emptyType;
        notifyDataSetChanged();
    }
    // the empty type is used directly as the number of placeholder items
    @Override
    public int getItemCount() {
        return mEmptyType;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

}
