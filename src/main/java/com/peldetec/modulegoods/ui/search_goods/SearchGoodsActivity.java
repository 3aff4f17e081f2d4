/*
 * Shows search results for a keyword as two swipeable tabs, titled for items and for stores, with
 * a line-indicator tab strip above them. initView looks up the views. initData reads the keyword,
 * shop id and flags from the launching intent and builds the pager and indicator, so it relies on
 * initView having run. The indicator and the pager share one title list and are bound together, so
 * swiping or tapping a title keeps both on the same page. Tapping the keyword text reopens the
 * search input screen with the current keyword and closes this screen.
 */
package com.peldetec.modulegoods.ui.search_goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.search_goods.adapter.GoodsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SearchGoodsActivity extends BaseActivity {
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private ImageView ivBack;
    private TextView tvSearch;
    /**
     * Tab titles, added in initData. The same list goes to GoodsPagerAdapter and sets the
     * indicator's title count, so tab index i is titled by entry i.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Last selected page, updated by onPageSelected. It starts at 0, so the first tab is shown
     * when the indicator is set up.
     */
    private int pageIndex;
    private String keyWords, shopId;
    private boolean is_automatic, isForm;
    private boolean isHome;
    public static final int REQUEST_CODE_SEARCH = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    public void showError(String error, boolean canFinish) {

    }

    @Override
    protected void initView() {

        View titleBar = findViewById(R.id.titleBar);
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarDarkFont(true)
                .init();
        tvSearch = (TextView) findViewById(R.id.tv_search);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Keeps pages up to two positions away alive. With two tabs, neither page is destroyed
        // when switching between them.
        viewPager.setOffscreenPageLimit(2);

    }

    @Override
    protected void initData() {
        keyWords = getIntent().getStringExtra("keyword");
        shopId = getIntent().getStringExtra("shopId");
        is_automatic = getIntent().getBooleanExtra("is_automatic", false);
        isForm = getIntent().getBooleanExtra("isForm", false);
        isHome = getIntent().getBooleanExtra("isHome", false);
        tvSearch.setText(keyWords);
        mDataList.add(getResources().getString(R.string.goods_search_items));
        mDataList.add(getResources().getString(R.string.goods_search_stores));
        GoodsPagerAdapter goodsPagerAdapter = new GoodsPagerAdapter(getSupportFragmentManager(),
                mDataList, keyWords, is_automatic);
        // The adapter is set only once, so a repeated initData call does not replace pages already
        // created.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(goodsPagerAdapter);
        }
        initMagicIndicator();
    }


    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the normal and selected colors as the pager
                // scrolls, not only when a page settles.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#363634"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#D81D40"));
                simplePagerTitleView.setTextSize(15);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each title's handler jumps to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In wrap-content mode, the underline is as wide as the selected title's text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.parseColor("#D81D40"));

                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        // Binding forwards the pager's scroll and selection events to the indicator, which keeps
        // the underline and title colors in step with swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setCurrentItem(pageIndex);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Sends the current keyword, shopId and isHome back to the search input screen. This
        // screen then finishes, so pressing back from the search screen does not return here.
        tvSearch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("keyword", keyWords);
                bundle.putString("shopId", shopId);
                bundle.putBoolean("isHome", isHome);
                ARouter.getInstance().build("/goods/search_activity").with(bundle).navigation(SearchGoodsActivity.this, REQUEST_CODE_SEARCH);

                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search-screen result with no data Intent closes this screen. Results that carry data
        // are left alone.
        if (requestCode == REQUEST_CODE_SEARCH && data == null) {
            finish();

        }
    }

    @Override
    protected void initListener() {

        ivBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
