/*
 * Feeds the forum banner pages. The Banner asks onCreateHolder for a page view inflated from
 * item_form_topic, and onBindView writes each entry's name into that page's bannerTitle text.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.peldetec.baozi.R;
import com.peldetec.libdata.bean.forum.ForumBannerBean;

import java.util.List;

/**
 * Page adapter for the forum's top youth Banner: one page per banner entry, showing its name.
 * Page taps are left to the Banner's OnBannerListener.
 */
public class ImageFormHomeAdapter extends BannerAdapter<ForumBannerBean.BannerListBean, ImageFormHomeAdapter.BannerViewHolder> {

    /**
     * The Context argument is neither kept nor used. The list goes straight to BannerAdapter,
     * which holds the page data from then on.
     */
    public ImageFormHomeAdapter(List<ForumBannerBean.BannerListBean> mDatas, Context ctx) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the Banner's pager adds the page view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_form_topic, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ForumBannerBean.BannerListBean data, int position, int size) {
        // position and size are not used, so every page shows only its own entry's name.
        holder.title.setText(data.getName());
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public BannerViewHolder(View view) {
            super(view);
            // The title view is looked up once per holder and reused on every bind.
            this.title = view.findViewById(R.id.bannerTitle);
        }
    }
}
