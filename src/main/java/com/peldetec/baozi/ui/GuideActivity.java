/*
 * Shows a pager of guide images and, once the last one is selected, an enter button that opens
 * HomeActivity and closes this screen. The pages are TextViews built in code rather than inflated,
 * each filling the pager and showing its place, such as 2 / 3. initListener uses the views that
 * initView looks up, so initView has to run first.
 */
package com.peldetec.baozi.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;

/**
 * purpose: 引导页，首次打开时由启动页进入，翻完几页后进入首页
 */
public class GuideActivity extends BaseActivity {

    /**
     * The page count and the last-page test both come from this array's length, so adding a
     * drawable adds a page and moves the button to it.
     */
    private static final int[] PAGES = {R.drawable.bg_guide_page1, R.drawable.bg_guide_page2, R.drawable.bg_guide_page3};
    private ViewPager vpGuide;
    private TextView tvEnter;

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        vpGuide = findViewById(R.id.vp_guide);
        tvEnter = findViewById(R.id.tv_enter);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // right test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setBackgroundResource(PAGES[position]);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(24);
                page.setText((position + 1) + " / " + PAGES.length);
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The enter button shows on the last page only.
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages only position 2 shows the button; before any page change it
                // keeps the visibility set in the layout.
                tvEnter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        tvEnter.setOnClickListener(v -> {
            startActivity(new Intent(this, HomeActivity.class));
            // Finishing ends the guide, so Back from the home screen does not land here.
            finish();
        });
    }

    @Override
    public void showError(String msg, boolean isNetWorkError) {

    }
}
