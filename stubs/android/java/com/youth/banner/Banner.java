// Stand-in for youth banner's Banner (v1 image list + ImageLoader, and v2 BannerAdapter): pages the items, plays them in turn, reports page taps.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private BannerAdapter adapter;
    private OnBannerListener listener;
    private int delayTime = 3000;
    private boolean playing;

    /**
     * Touching a page does not pause auto-play here, unlike the library, which stops on touch and
     * resumes on release.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            int count = pageCount();
            if (count > 1) {
                // Jumps from the last page back to the first, scrolling across every page, unlike
                // the library, which loops forward through extra pages at the edges.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls == null ? new ArrayList<>() : imageUrls;
        adapter = null;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** v2: pages come from the adapter; playing starts at once. */
    public Banner setAdapter(BannerAdapter adapter, boolean isInfiniteLoop) {
        // isInfiniteLoop is ignored here, unlike the library, which uses it to add edge pages for
        // endless looping.
        this.adapter = adapter;
        return start();
    }

    /** Shows the neighbouring pages' edges: leftItemWidth dp on each side, pageMargin dp between pages. */
    public Banner setBannerGalleryEffect(int leftItemWidth, int pageMargin) {
        float density = getResources().getDisplayMetrics().density;
        int side = (int) (leftItemWidth * density);
        pager.setPadding(side, 0, side, 0);
        pager.setClipToPadding(false);
        pager.setPageMargin((int) (pageMargin * density));
        return this;
    }

    public Banner start() {
        pager.setAdapter(new Pages());
        playing = true;
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, delayTime);
        return this;
    }

    private int pageCount() {
        return adapter != null ? adapter.getItemCount() : images.size();
    }

    private Object dataAt(int position) {
        return adapter != null ? adapter.getData(position) : images.get(position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(autoPlay);
            postDelayed(autoPlay, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View page;
            if (adapter != null) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(container, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
                page = holder.itemView;
            } else {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), images.get(position), image);
                }
                page = image;
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(dataAt(position), position);
                    }
                }
            });
            if (page.getParent() == null) {
                container.addView(page);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
