/*
 * Supplies one sticky row to the title list, and that row hosts a horizontal RecyclerView of
 * session tabs backed by SpikeTabChildAdapte. The activity pushes the session list and selected id
 * in through setData or setActivityId, and each rebind passes them down to the child adapter. Taps
 * on a child tab are forwarded to the activity's OnSpikeClick together with this row's position.
 */
package com.peldetec.baozi.ui.acitive.spike;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.libdata.bean.home.SpikeTime;

import java.util.List;

/**
 * Description:限时抢购 头部tab
 */

public class SpikeCenterAdapte extends DelegateAdapter.Adapter<SpikeCenterAdapte.MyHolder> {

    private Context context;
    private String mActivityId;
    private List<SpikeTime.ActivitysBean> mSpikeTimeList;
    private LayoutInflater inflater;
    private OnSpikeClickLintener mListener = null;
    private SpikeTabChildAdapte shopCouponDetailAdapte;


    public SpikeCenterAdapte(Context context, List<SpikeTime.ActivitysBean> spikeTimeList, String activityId) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mActivityId = activityId;
        this.mSpikeTimeList = spikeTimeList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // StickyLayoutHelper keeps the tab row pinned at the top of the title list while it
        // scrolls.
        return new StickyLayoutHelper();

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int ViewType) {
        View view = inflater.inflate(R.layout.item_spike_tab, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int position) {
        // A new child adapter and horizontal layout manager are built only when the holder's list
        // is not already showing the current child adapter. Otherwise the existing child adapter
        // just receives the fresh list and selected id.
        if (shopCouponDetailAdapte == null || myHolder.rv_tab.getAdapter() != shopCouponDetailAdapte) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            myHolder.rv_tab.setLayoutManager(layoutManager);
            shopCouponDetailAdapte = new SpikeTabChildAdapte(context, mSpikeTimeList, mActivityId);
            myHolder.rv_tab.setAdapter(shopCouponDetailAdapte);
        } else {
            shopCouponDetailAdapte.setData(mSpikeTimeList, mActivityId);
        }
        // The listener is set on every bind so that it captures this bind's position, which is 0
        // because there is only one row.
        shopCouponDetailAdapte.setOnSpikeClickListener(new SpikeTabChildAdapte.OnSpikeClickLintener() {
            @Override
            public void OnSpikeListener(String activityId, int start, SpikeTime.ActivitysBean activitysBean) {
                if (mListener != null) {
                    mListener.OnSpikeClick(position, activityId, start,activitysBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Shows at most one row: a non-null list, even an empty one, still shows the row, and only
        // null hides it.
        return mSpikeTimeList == null ? 0 : 1;
    }

    public void setData(List<SpikeTime.ActivitysBean> spikeTimeList, String activityId) {
        this.mActivityId = activityId;
        this.mSpikeTimeList = spikeTimeList;
        notifyDataSetChanged();
    }

    /**
     * Called after a goods page loads so that the highlighted tab follows the session whose goods
     * are shown.
     */
    public void setActivityId(String activityId) {
        this.mActivityId = activityId;
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_tab;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            rv_tab = itemView.findViewById(R.id.rv_tab);

        }
    }


    public void setOnOnSpikeClickLintener(OnSpikeClickLintener listener) {
        this.mListener = listener;

    }

    public interface OnSpikeClickLintener {
        void OnSpikeClick(int pos, String spikeId, int spikeType,SpikeTime.ActivitysBean activitysBean);
    }

}
