/*
 * Supplies ViewPager pages for the home banner, each an image with rounded corners loaded by
 * Glide. instantiateItem inflates a page, loads that position's banner image, adds the page to the
 * container and returns it as its key. destroyItem removes that same view, and isViewFromObject
 * matches it by identity.
 */
package com.peldetec.baozi.ui.home.adapter.childAdpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.GlideRoundedCornersTransform;
import com.peldetec.libdata.bean.home.HomeInfo;

import java.util.List;

/**
 * Description : 首页banner 适配器
 */
public class UltraPagerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * May be null, in which case getCount reports zero pages.
     */
    private List<HomeInfo.BannerBean> mBannerList;

    public UltraPagerAdapter(Context context, List<HomeInfo.BannerBean> bannerList) {

        this.mContext = context;
        this.mBannerList = bannerList;
    }

    @Override
    public int getCount() {
        return mBannerList == null ? 0 : mBannerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }


    public void setData(List<HomeInfo.BannerBean> data) {
        // Only replaces the list reference and does not call notifyDataSetChanged, so the pager
        // picks up the new count at its next refresh.
        mBannerList = data;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        String image = mBannerList.get(position).getImage();
        RequestOptions options = new RequestOptions();
        // optionalTransform rounds all four corners with radius 15 and skips resource types Glide
        // cannot transform rather than failing.
        options.optionalTransform(new GlideRoundedCornersTransform(15f, GlideRoundedCornersTransform.CornerType.ALL));

        // Inflated with a null root, so the root's layout_ attributes are not applied and addView
        // gives it the container's default layout params.
        LinearLayout view = (LinearLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_home_banner_child, null);

        ImageView iv_banner = view.findViewById(R.id.iv_banner);

        Glide.with(mContext).load(image).apply(options).into(iv_banner);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }
}
