/*
 * Shows a single row holding a banner image and a stack of gift cards that advances on its own
 * every three seconds. The first bind, or the first bind after setData, builds a StackAdapter over
 * the list and a StackLayoutManager, loads the banner and starts the timer. The timer is a Handler
 * message that scrolls the stack one position and then reposts itself. The inner list's attach and
 * detach events restart and stop it, so detaching the row halts the advance and reattaching
 * resumes it.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home.adapter.childAdpter.StackAdapter;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.widget.stackLayout.Align;
import com.peldetec.lib.widget.stackLayout.Config;
import com.peldetec.lib.widget.stackLayout.StackLayoutManager;
import com.peldetec.libdata.bean.home.HomeInfo;

import java.util.List;

/**
 * @desc  精品礼包
 */
public class IndexHomeHighQualityAdapte extends DelegateAdapter.Adapter<IndexHomeHighQualityAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private String off_pic;
    private List<HomeInfo.ShowOffBean.ShowOffListBean> mShowOffList;
    private OnGiftClickLintener mListener = null;
    private StackLayoutManager layoutManager;
    /**
     * Message code for the auto-advance tick; each place that queues a tick from outside the
     * handler removes pending ones first, so ticks do not pile up.
     */
    private int WHAT_AUTO_PLAY = 1000;
    private int autoPlayDuration = 3000;
    /**
     * Target position of the next scroll; each tick adds one before scrolling, so the first tick
     * goes to position 2.
     */
    private int currentIndex = 1;
    /**
     * Also serves as the rebuild flag: setData clears it, and the next bind creates a fresh one.
     */
    private StackAdapter stackAdapter;

    public IndexHomeHighQualityAdapte(Context context, List<HomeInfo.ShowOffBean.ShowOffListBean> showOffList, String off_pic) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.off_pic = off_pic;
        this.mShowOffList = showOffList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_high_quality, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.rv_goods.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (layoutManager != null) {
                    // Only restarts when a layout manager exists, which means a bind has already
                    // set up the stack.
                    mHandler.removeMessages(WHAT_AUTO_PLAY);
                    mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mHandler.removeMessages(WHAT_AUTO_PLAY);
            }
        });
        return holder;
    }

    /**
     * Setup runs when stackAdapter is created, first, after setData and for a list not holding
     * it. Other binds leave the inner list, banner image and timer as they are.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if (mShowOffList == null || mShowOffList.size() == 0) return;
        if(stackAdapter==null || holder.rv_goods.getAdapter() != stackAdapter){
            stackAdapter = new StackAdapter(mShowOffList);
            Config config = new Config();
            config.secondaryScale = 0.8f;
            config.scaleRatio = 0.4f;
            config.maxStackCount = 3;
            config.initialStackCount = 2;
            config.space = 15;
            config.align = Align.RIGHT;

            // The new manager replaces the one the timer scrolls, so ticks move the stack created
            // by the latest setup.
            layoutManager = new StackLayoutManager(config);

            holder.rv_goods.setLayoutManager(layoutManager);
            holder.rv_goods.setAdapter(stackAdapter);

            //禁止嵌套滑动
            holder.rv_goods.setNestedScrollingEnabled(false);

            GlideUtils.display(context, off_pic, holder.iv_topic);


            // Clears a pending tick before queuing a new one, so a rebuild does not double the
            // pace.
            mHandler.removeMessages(WHAT_AUTO_PLAY);
            mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
        }

    }

    public void setData(List<HomeInfo.ShowOffBean.ShowOffListBean> showOffList, String off_pic) {
        this.mShowOffList = showOffList;
        this.off_pic = off_pic;
        stackAdapter = null;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // One row whenever a list exists, even an empty one; onBindViewHolder then returns without
        // any setup.
        return mShowOffList == null ? 0 : 1;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }
    public interface OnGiftClickLintener {
        void OnGiftClick(String jump_type);
    }
    public class MyHolder extends RecyclerView.ViewHolder  {

        RecyclerView rv_goods;
        ImageView iv_topic;

        public MyHolder(View itemView) {
            super(itemView);
            rv_goods = itemView.findViewById(R.id.rv_goods);
            iv_topic = itemView.findViewById(R.id.iv_topic);

        }
    }

    public void setOnHomeGiftClickListener(OnGiftClickLintener listener){
        this.mListener = listener;
    }

    /**
     * Created with no Looper, so it runs on the looper of the thread that builds the adapter.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    private android.os.Handler mHandler = new android.os.Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == WHAT_AUTO_PLAY) {
                // The tick reposts itself only while layoutManager is set; without one, the loop
                // stops after this message.
                currentIndex=currentIndex+1;
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(currentIndex);
                    mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
                }
            }
            return false;
        }
    });

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull MyHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

}
