/*
 * A full-screen pager of zoomable pictures loaded from URLs passed in the launching Intent's
 * extras. initView reads the extras into urlList and urlPos. initListener keeps the index label in
 * step with page changes, and initData installs a PagerAdapter that builds one PhotoView per page,
 * moves to the start page and sets the first label. The adapter, the label and the start position
 * all read the same urlList, so that list is not replaced after initData.
 */
package com.peldetec.modulegoods.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.modulegoods.R;

import java.util.ArrayList;

/**
 * 大图浏览: shows the "urlList" pictures full screen, starting at "urlPos". A tap closes it.
 */
public class TaskBigImgActivity extends BaseActivity {
    private ViewPager vpBigImg;
    private TextView tvIndex;
    /**
     * Starts empty, so a missing or null "urlList" extra gives zero pages rather than a null list.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    private int urlPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_big_img;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter; it only shows the URLs it was given.
        return null;
    }

    @Override
    protected void initView() {
        vpBigImg = findViewById(R.id.vp_big_img);
        tvIndex = findViewById(R.id.tv_index);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ArrayList<String> list = bundle.getStringArrayList("urlList");
            if (list != null) {
                urlList = list;
            }
            // Defaults to 0, the first page, when "urlPos" is absent.
            urlPos = bundle.getInt("urlPos", 0);
        }
    }

    @Override
    protected void initListener() {
        vpBigImg.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    @Override
    protected void initData() {
        vpBigImg.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urlList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the PhotoView itself, as returned by instantiateItem,
                // so identity is the test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                // Glide loads the picture into the view once the view is created.
                GlideUtils.display(TaskBigImgActivity.this, urlList.get(position), photoView);
                photoView.setOnClickListener(v -> finish());
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // ViewPager calls this for pages outside its offscreen window, so only a few
                // PhotoViews exist at once.
                container.removeView((View) object);
            }
        });
        // An out-of-range urlPos is ignored and the pager stays on page 0. For example, urlPos 5
        // with 3 URLs shows "1/3".
        if (urlPos >= 0 && urlPos < urlList.size()) {
            vpBigImg.setCurrentItem(urlPos);
        }
        // Staying on page 0 fires no onPageSelected, so the label for the starting page is set
        // here directly.
        showIndex(vpBigImg.getCurrentItem());
    }

    private void showIndex(int position) {
        // Positions are 0-based and the label is 1-based: position 2 of 5 URLs shows "3/5". An
        // empty list shows an empty label.
        tvIndex.setText(urlList.isEmpty() ? "" : (position + 1) + "/" + urlList.size());
    }

    @Override
    public void showError(String message, boolean isTokenErro) {
    }
}
