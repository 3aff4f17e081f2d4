/*
 * Renders a single-row seckill promotion block for a vlayout DelegateAdapter, with a coupon image,
 * an advertise area and a countdown shown only while the seckill list is non-empty. setData
 * replaces the list, the advertise info and the remaining seconds, derives an absolute finish time
 * and rebinds. onBindViewHolder picks the image and click behaviour from that state.
 * onViewAttachedToWindow restarts the countdown from the finish time, so scrolling away and back
 * keeps it accurate, and onViewDetachedFromWindow stops it. Clicks and the countdown's end are
 * reported through the one ItemOnClickLintener set by setOnHomeClickListener.
 */
package com.peldetec.baozi.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.libdata.databean.HomeImgInflo;
import com.peldetec.libdata.databean.SecKillInfo;

import java.util.List;

public class IndexHomeSpikeAdapte extends DelegateAdapter.Adapter<IndexHomeSpikeAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<SecKillInfo> mCountDownList;
    private HomeImgInflo.AdvertiseBean mAdvertiseInfo;
    /**
     * end_time is the remaining seconds passed to setData, and finish_time is the epoch second at
     * which that countdown ends; both stay 0 until setData runs.
     */
    private long finish_time, end_time, mend_time;
    private ItemOnClickLintener mListener = null;
    private  Boolean mIsinit ;

    public IndexHomeSpikeAdapte(Context context, List<SecKillInfo> countDownList, HomeImgInflo.AdvertiseBean advertiseInfo_kh,boolean isInit) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mAdvertiseInfo = advertiseInfo_kh;
        this.mCountDownList = countDownList;
        this.mIsinit=isInit;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_spike, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // This listener is wired before the null check below, so it is installed on every bind;
        // mListener is read at click time, so a listener set after binding still receives the
        // call.
        holder.ivCoupon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnCouponClick();
                }
            }
        });
        // Without advertise info the block is hidden but still counts as the adapter's one item.
        if (mAdvertiseInfo == null) {
            holder.llDoing.setVisibility(View.GONE);
            return;
        }
        holder.llDoing.setVisibility(View.VISIBLE);
        String app_nb = mAdvertiseInfo.getApp_nb();
        String app_mx = mAdvertiseInfo.getApp_mx();
        String app_img = mAdvertiseInfo.getApp_img();
        GlideUtils.displaySquare(context, app_img, holder.ivCoupon);

        // With an empty or missing seckill list the countdown row is hidden and the app_nb image
        // is shown instead of app_mx, with a click that reports fixed arguments through
        // OnDoingClick.
        if (mCountDownList == null || mCountDownList.size() == 0) {
            holder.llCout.setVisibility(View.GONE);
            GlideUtils.displaySquare(context, app_nb, holder.ivDoing);
            holder.llDoing.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {

                    if (mListener != null) {
                        mListener.OnDoingClick("", "1043", 0);
                    }
                }
            });
        } else {

            holder.llCout.setVisibility(View.VISIBLE);
            SecKillInfo secKillInfo = mCountDownList.get(0);
            GlideUtils.displaySquare(context, app_mx, holder.ivDoing);

            // end_time is in seconds and is multiplied by 1000 before start, so 90 becomes 90000;
            // a value of 0, as before setData is called, still reaches start.
            if (end_time >= 0) {
                long time = end_time * 1000;
                holder.cvCountdown.start(time);
            }
            holder.llDoing.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {

                    if (mListener != null) {
                    }
                }
            });
            // When the countdown reaches its end, the listener's reFreshAcitive is called.
            holder.cvCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {

                    if (mListener != null) {
                        mListener.reFreshAcitive();
                    }
                }
            });
        }

    }

    public void setData(List<SecKillInfo> killInfos, HomeImgInflo.AdvertiseBean advertiseInfo_kh, long end_time) {
        this.mCountDownList = killInfos;
        this.mAdvertiseInfo = advertiseInfo_kh;
        this.end_time = end_time;
        // Records the absolute end so later restarts can subtract the current time; for example,
        // end_time 120 set at second 1000 gives finish_time 1120.
        this.finish_time = System.currentTimeMillis() / 1000 + end_time;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The whole promotion block is a single item, hidden internally when there is no advertise
        // info.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return new LinearLayoutHelper();
    }

    public void setOnHomeClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;
    }

    @Override
    public void onViewAttachedToWindow(final MyHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.cvCountdown != null) {
            // Remaining time is recomputed from finish_time rather than end_time: with finish_time
            // 1120 and now 1030 the countdown restarts at 90 seconds, passed as 90000, and nothing
            // is started once the time has passed.
            long newTime = System.currentTimeMillis() / 1000;
            Long timeLong = finish_time - newTime;
            if (timeLong > 0) {
                holder.cvCountdown.start(timeLong * 1000);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(final MyHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only a countdown set from a positive end_time is stopped; with end_time 0 the view is
        // left as is.
        if (holder.cvCountdown != null && end_time > 0) {
            holder.cvCountdown.stop();
        }
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        AutoFixImageView ivCoupon;
        AutoFixImageView ivDoing;
        LinearLayout llCout;
        CountdownView cvCountdown;
        LinearLayout llDoing;
        TextView tvTopicName;

        public MyHolder(View itemView) {

            super(itemView);
            llDoing = (LinearLayout) itemView.findViewById(R.id.ll_doing);
            llCout = (LinearLayout) itemView.findViewById(R.id.ll_cunt);
            cvCountdown = (CountdownView) itemView.findViewById(R.id.cv_countdownView);
            ivCoupon = (AutoFixImageView) itemView.findViewById(R.id.iv_coupon);
            ivDoing = (AutoFixImageView) itemView.findViewById(R.id.iv_doing);
            tvTopicName = (TextView) itemView.findViewById(R.id.tv_topic_name);


        }
    }

    /**
     * Callbacks for the block's three events: the advertise area click, the coupon click and the
     * countdown ending.
     */
    public interface ItemOnClickLintener {

        void OnDoingClick(String advertiseId, String code, int position);

        void OnCouponClick();

        void reFreshAcitive();


    }
}
