/*
 * Binds the home page's activity tiles into a two-column vlayout grid. Each tile is an image sized
 * from the screen width and, while its activity runs, shows a countdown. setData swaps the list,
 * sets a one-shot refresh flag and rebinds. The first bind afterwards reads that flag, so for row
 * 0 the countdown can start from the adapter-wide count_time, and then clears it; other rows
 * decide from their own limit_time and count_time. Taps and countdown ends go to the
 * OnSpikeClickLintener, and onViewAttachedToWindow restarts a running countdown from the row's end
 * time.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;

import java.util.List;

/**
 * Function:  首页热销和活动
 * <p>
 */
public class IndexHomeDactionAdapte extends DelegateAdapter.Adapter<IndexHomeDactionAdapte.MyHolder> {

    /**
     * End time of the first activity only.
     */
    private int end_time;
    private Context context;
    /**
     * Set true only by setData and cleared at the end of every bind, so it marks just the first
     * bind after new data arrives.
     */
    private boolean mIsRefresh;
    /**
     * Countdown length in seconds, used only for row 0 on a refresh bind; it is multiplied by 1000
     * before the view starts.
     */
    private int mCount_time;
    private LayoutInflater inflater;
    /**
     * getItemCount returns 0 while this is null.
     */
    private List<HomeInfo.FootActivityBean> mFootActive;
    /**
     * Null until setOnSpikeClickListener is called; every callback checks it, so taps made before
     * then do nothing.
     */
    private OnSpikeClickLintener mListener = null;

    public IndexHomeDactionAdapte(Context context, List<HomeInfo.FootActivityBean> mFootActive, int count_time) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mFootActive = mFootActive;
        this.mCount_time = count_time;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_daction, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        String app_pic;
        String activity_id;
        final int action_id;
        int screenWidth = ScreenUtils.getScreenWidth();
        int duration;
        HomeInfo.FootActivityBean footActivityBean = mFootActive.get(position);
        if (footActivityBean == null) {
            return;
        }
        app_pic = footActivityBean.getApp_pic();
        duration = footActivityBean.getLimit_time();
        int duration_time = footActivityBean.getCount_time();
        activity_id = footActivityBean.getActivity_id();
        action_id= footActivityBean.getAction_id();
        holder.endTime = footActivityBean.getEnd_time();
        if(position==0){
            // The first activity's end time is also kept in end_time.
            end_time = footActivityBean.getEnd_time();
        }
        ViewGroup.LayoutParams params = holder.iv_spike.getLayoutParams();
        // Subtracting 36 leaves room for the grid's 12 px left margin, 12 px gap and 12 px right
        // margin set in onCreateLayoutHelper; a 1080 px screen gives 1044, so each column is 522.
        screenWidth = screenWidth - 36;
        final int width = screenWidth / 2;
        if (!FormatUtil.isNull(app_pic)) {
            // The picture URL carries its size after '?' as width&height; wh is the text after '&'
            // and width_ is the text between '?' and '&'. Both must parse as integers, otherwise
            // parseInt throws.
            String wh = app_pic.substring(app_pic.indexOf("&") + 1, app_pic.length());
            String width_ = app_pic.substring(app_pic.indexOf("?") + 1, app_pic.indexOf("&"));

            int height = Integer.parseInt(wh);
            int width2 = Integer.parseInt(width_);
            // The ratio is height over width: for "?400&600" it is 1.5, so a 522 px column gets a
            // height of 783.
            double div = FormatUtil.div(height, width2, 1);
            params.width = width;
            params.height = (int) (width * div);
        } else {
            params.width = width;
            // Without a size in the URL the tile falls back to a 3:2 shape, for example 522 wide
            // and 348 high.
            params.height = (int) (width / 1.5);
        }
        // The refresh path applies only when the first bind after setData is row 0; there,
        // count_time rather than limit_time decides whether the activity is running.
        if (mIsRefresh && position == 0) {
            KLog.info("HomeRankingInfo", "count_time " + duration_time);
            if (duration_time > 0) {
                //活动正在
                holder.ll_doing.setVisibility(View.VISIBLE);
                if (mIsRefresh) {
                    // Uses the adapter-wide count from setData or the constructor, not this row's
                    // count_time; the seconds are scaled by 1000.
                    holder.countdownView.start(mCount_time * 1000);
                }
                // On a running tile, a tap reports only the activity id.
                holder.iv_spike.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (mListener != null) {
                            mListener.onHotSpikeClick(activity_id);
                        }
                    }
                });
            } else {
                //活动已结束
                final JumpValueBean jump_value = footActivityBean.getJump_value();
                // An ended tile hides its countdown, and a tap passes the action id, jump value
                // and activity id so the listener can route it.
                holder.ll_doing.setVisibility(View.GONE);
                holder.iv_spike.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (mListener != null) {
                            mListener.onHotAcitveClick(action_id,jump_value,activity_id);
                        }
                    }
                });
            }

        } else {
            // Normal path: a positive limit_time marks the activity as running, and the countdown
            // starts from this row's own count_time.
            if (duration > 0) {
                KLog.info("HomeRankingInfo", "count_time " + duration_time);
                holder.ll_doing.setVisibility(View.VISIBLE);
                holder.countdownView.start(duration_time * 1000);
                holder.iv_spike.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (mListener != null) {
                            mListener.onHotSpikeClick(activity_id);
                        }
                    }
                });
            } else {
                final JumpValueBean jump_value = footActivityBean.getJump_value();
                holder.ll_doing.setVisibility(View.GONE);
                holder.iv_spike.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (mListener != null) {
                            mListener.onHotAcitveClick(action_id,jump_value,activity_id);
                        }
                    }
                });
            }
        }
        // Set again on every bind, replacing the listener from the holder's earlier row. At zero
        // the tile hides its countdown and asks the listener to reload activities.
        holder.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                //倒计时结束
                holder.ll_doing.setVisibility(View.GONE);
                if(mListener!=null){
                    mListener.reFreshAcitive();
                }
            }
        });

        GlideUtils.display(context, app_pic, holder.iv_spike);
        // Clearing the flag here limits the refresh path to a single bind.
        mIsRefresh = false;
    }


    /**
     * Replaces the list, the count and the refresh flag, then rebinds every row; whichever row
     * binds first uses up the flag.
     */
    public void setData(List<HomeInfo.FootActivityBean> footActive, boolean isRefresh, int count_time) {
        this.mFootActive = footActive;
        this.mIsRefresh = isRefresh;
        this.mCount_time = count_time;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFootActive == null ? 0 : mFootActive.size();
    }

    @Override
    public void onViewAttachedToWindow(MyHolder holder) {
        // The countdown restarts from the row's own end time each time a running row comes on
        // screen. It is left alone when that time has passed.
        super.onViewAttachedToWindow(holder);
        if (holder.countdownView != null && holder.ll_doing.getVisibility() == View.VISIBLE) {
            // endTime is in epoch seconds, so the remainder is in seconds: an end of 1000 and a
            // current time of 940 give 60, which starts the view with 60000.
            Long aLong = holder.endTime - System.currentTimeMillis() / 1000;
            KLog.info("HomeRankingInfo", "aLong " +aLong );
            if(aLong>0){
                holder.countdownView.start(aLong * 1000);
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns; the horizontal gap and side margins set here make up the 36 px that
        // onBindViewHolder subtracts from the screen width.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        // 间隔
        layoutHelper.setGap(12);
        // 纵向间隔
        layoutHelper.setVGap(8);
        layoutHelper.setHGap(12);
        layoutHelper.setMargin(12, 8, 12, 8);
        return layoutHelper;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        FrameLayout flSpike;
        CountdownView countdownView;
        AutoFixImageView iv_spike;
        LinearLayout ll_doing;
        /**
         * The row's end time in epoch seconds, written on each bind and read when the view is
         * attached again.
         */
        int endTime;

        public MyHolder(View itemView) {
            super(itemView);
            flSpike = itemView.findViewById(R.id.fl_spike);
            countdownView = itemView.findViewById(R.id.cv_countdownView);
            iv_spike = itemView.findViewById(R.id.iv_spike);
            ll_doing = itemView.findViewById(R.id.ll_doing);
        }
    }

    public void setOnSpikeClickListener(OnSpikeClickLintener listener) {
        this.mListener = listener;
    }


    //自定义接口
    public interface OnSpikeClickLintener {
        /**
         * Called with the activity id when a running tile is tapped.
         */
        void onHotSpikeClick(String id);

        /**
         * Called when an ended tile is tapped, with the data needed to open its target.
         */
        void onHotAcitveClick(int id,JumpValueBean jumpValueBean,String activity_id);

        /**
         * Called when a tile's countdown reaches zero.
         */
        void reFreshAcitive();
    }


}
