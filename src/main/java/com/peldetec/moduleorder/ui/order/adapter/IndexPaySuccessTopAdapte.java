/*
 * Shows a single header row, inflated from item_pay_success_top, with a countdown, a wave graphic
 * and a toggle icon, as one section of a vlayout DelegateAdapter. The toggle state lives in the
 * adapter field mIsChange, which the constructor seeds. A full bind draws the icon from that
 * field, and a click flips it, redraws the icon and reports the new value through
 * ItemOnClickLintener. A partial bind with a Boolean payload redraws only the icon from that
 * payload. The countdown and wave are configured once per adapter instance, guarded by isFirst.
 */
package com.peldetec.moduleorder.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.libdata.widget.WaveView;
import com.peldetec.moduleorder.R;

import java.util.List;

public class IndexPaySuccessTopAdapte extends DelegateAdapter.Adapter<IndexPaySuccessTopAdapte.MyHolder>{
    private LayoutInflater inflater;
    private Context context;
    private ItemOnClickLintener mListener=null;
    private boolean isFirst=false;
    private boolean mIsChange;

    public IndexPaySuccessTopAdapte(Context context,boolean isChange) {
        inflater = LayoutInflater.from(context);
        this.mIsChange=isChange;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pay_success_top, parent, false);
        return new MyHolder(view);
    }



    @Override
    public void onBindViewHolder(MyHolder holder, int position, List<Object> payloads) {
        // The inherited RecyclerView implementation performs the full two-argument bind. In the
        // payload branch, the icon chosen below is therefore applied after that bind.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else{
            // Only the first payload is read, and it must be a non-null Boolean; otherwise the
            // cast or the unboxing throws. mIsChange is left unchanged.
            boolean b = (boolean) payloads.get(0);
            if (b){
                holder.ivChoice.setBackgroundResource(R.drawable.icon_green_ok);
            }else {
                holder.ivChoice.setBackgroundResource(R.drawable.icon_green_cancle);
            }
        }

    }

    @Override
    public void onBindViewHolder( MyHolder holder, final int position) {
        // isFirst belongs to the adapter, not the holder, so the countdown start and the wave
        // progress and height are applied only on the first full bind. Later rebinds, such as
        // those from setData, skip them.
        if (!isFirst) {
            holder.countdownView.start(12960000000L);
            holder.waveView.setProgress(35);
            holder.waveView.setWaveHeight(40);
            isFirst=true;
        }
        if (mIsChange){
            holder.ivChoice.setBackgroundResource(R.drawable.icon_green_ok);
        }else {
            holder.ivChoice.setBackgroundResource(R.drawable.icon_green_cancle);
        }
        holder.llchoice.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Without a registered listener, a click is ignored: the state is not flipped and
                // the icon is not redrawn.
                if (mListener!=null){
                    // For example, from true the click sets false, shows icon_green_cancle and
                    // calls OnChangeTagClick(false).
                    mIsChange = !mIsChange;
                    if (mIsChange){
                        holder.ivChoice.setBackgroundResource(R.drawable.icon_green_ok);
                    }else {
                        holder.ivChoice.setBackgroundResource(R.drawable.icon_green_cancle);
                    }
                    mListener.OnChangeTagClick(mIsChange);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return 1;

    }


    public void setData() {
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    public void setOnHomeClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;

    }

    public class MyHolder extends RecyclerView.ViewHolder {
        CountdownView countdownView;
        WaveView waveView;
        LinearLayout llchoice;
        ImageView ivChoice;


        public MyHolder(View itemView) {
            super(itemView);
            countdownView = itemView.findViewById(R.id.cv_countdownView);
            waveView = itemView.findViewById(R.id.wava_money);
            llchoice = itemView.findViewById(R.id.ll_choice);
            ivChoice = itemView.findViewById(R.id.iv_choice);

        }
    }

    public interface ItemOnClickLintener {
        void OnChangeTagClick(boolean isChange);
    }
}
