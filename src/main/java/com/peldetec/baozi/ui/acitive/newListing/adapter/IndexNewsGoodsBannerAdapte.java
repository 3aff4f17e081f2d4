/*
 * Shows a single full-width banner image in a vlayout section, loaded from a URL through
 * GlideUtils. The section has one row when the URL is set and none when FormatUtil.isNull treats
 * it as empty, so setData with an empty value hides the banner.
 */
package com.peldetec.baozi.ui.acitive.newListing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.widget.AutoFixImageView;

public class IndexNewsGoodsBannerAdapte extends DelegateAdapter.Adapter<IndexNewsGoodsBannerAdapte.MyHolder> {

    /**
     * Holds the one URL that drives both the row count and the image that gets loaded.
     */
    private String mBannerUrl;
    private Context context;
    private LayoutInflater inflater;

    public IndexNewsGoodsBannerAdapte(Context context,String bannerUrl) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mBannerUrl = bannerUrl;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_news_goods_banner, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // Position is ignored because this section has at most one row.
        GlideUtils.display(context,mBannerUrl,holder.ivBanner);
    }

    /**
     * Replacing the URL and notifying lets the section appear, change or disappear, since
     * getItemCount is evaluated again.
     */
    public void setData(String bannerUrl){
        this.mBannerUrl = bannerUrl;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A set URL gives one row, and an empty or null one (as judged by FormatUtil.isNull) gives
        // zero, so nothing is inflated or loaded.
        return FormatUtil.isNull(mBannerUrl) ?  0: 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        AutoFixImageView ivBanner;
        public MyHolder(View view) {
            super(view);
            ivBanner = view.findViewById(R.id.iv_banner);
        }
    }
}
