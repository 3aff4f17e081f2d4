/*
 * Shows a single banner image at the top of the sale screen, taken from the first entry of a
 * banner list. setData swaps the list and rebinds. The row appears only once a list has been
 * given.
 */
package com.peldetec.baozi.ui.acitive.spike;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.libdata.bean.home.SpikeTime;

import java.util.List;

public class SpikeTopAdapte extends DelegateAdapter.Adapter<SpikeTopAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<SpikeTime.BannerBean> mBannerList;


    public SpikeTopAdapte(Context context, List<SpikeTime.BannerBean> bannerList) {
        this.inflater = LayoutInflater.from(context);
        this.mBannerList = bannerList;
        this.context = context;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_spike_banner, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Only the first banner is shown; the other entries are ignored. An empty list leaves the
        // image view untouched.
        if (mBannerList != null && mBannerList.size() > 0) {
            SpikeTime.BannerBean bannerBean = mBannerList.get(0);
            String banner_img = bannerBean.getApp_pic();
            GlideUtils.display(context, banner_img, holder.ivBanner);
        }
    }
    public void setData(List<SpikeTime.BannerBean> bannerList){
        // The list reference is kept as given, so later changes the caller makes to it are seen on
        // the next bind.
        this.mBannerList=bannerList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives no row. A non-null list gives exactly one row, even when it is empty.
        return mBannerList == null ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //控制单布局参数 需要使用对应的Helper
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        AutoFixImageView  ivBanner;
        public MyHolder(View itemView) {
            super(itemView);
            ivBanner =  itemView.findViewById(R.id.iv_banner);
        }
    }


}
