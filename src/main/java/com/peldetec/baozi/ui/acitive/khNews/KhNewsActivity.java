/*
 * Hosts a three-tab news screen: a ViewPager holding left, center and right news fragments, under
 * a MagicIndicator tab strip whose titles come from a string array resource. initView builds the
 * pager adapter before the indicator. This order matters because the indicator's adapter reads
 * titleList, which initPagerAdapter fills, and the indicator binds to the ViewPager that already
 * has its adapter. The toolbar's left button goes back. No presenter is created, because the
 * activity itself loads nothing.
 */
package com.peldetec.baozi.ui.acitive.khNews;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.moduleorder.ui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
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

public class KhNewsActivity extends BaseActivity {

    private SimpleToolBar toolbarHead;
    private MagicIndicator magicIndicator;
    private ViewPager vpNews;
    private FragmentAdapter mPagerAdapter;
    /**
     * Filled by getInitFragmentData. It is the same list object handed to the pager adapter.
     */
    private List<Fragment> mFragmentList;
    /**
     * A fixed-size Arrays.asList view of the resource array. It supplies both the tab texts and
     * the adapter's page titles, so its order has to match the fragment order.
     */
    private List<String> titleList;
    // 当前位置
    private int mNowPage;

    @Override
    protected void initView() {
        toolbarHead = findViewById(R.id.toolbar);
        magicIndicator = findViewById(R.id.magic_indicator);
        vpNews = findViewById(R.id.vp_news);
        // The status bar uses the white color resource, the same white the indicator strip is
        // given below.
        StatusColorUtils.setStatusColor(this, R.color.white);
        initPagerAdapter();
        initIndicator();
    }

    private void initIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full strip width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guarded against null, but initView has already run initPagerAdapter, so the
                // count here is the resource array's length.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between its normal and selected colors
                // while paging. Both colors are set to the same grey, so the titles never change
                // color and only the line indicator marks the selection.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final per title, so each click moves the pager to that title's
                        // own page, and the bound indicator follows.
                        vpNews.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.parseColor("#F7AE35"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, keeping swipes
        // and tab clicks in step.
        ViewPagerHelper.bind(magicIndicator, vpNews);
        // Called after binding so the indicator starts on the same page. mNowPage is never
        // assigned here, so it stays 0 and the first tab opens.
        vpNews.setCurrentItem(mNowPage);
    }


    private void initPagerAdapter() {

        // Titles are loaded first because both the FragmentAdapter and the indicator adapter read
        // them.
        titleList = Arrays.asList(getResources().getStringArray(R.array.home_newsTitle));

        List<Fragment> fragmentList = getInitFragmentData();
        mPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        // The offscreen limit equals the fragment count, 3. Once created, each page is kept alive
        // instead of being destroyed when the user pages away from it.
        vpNews.setOffscreenPageLimit(fragmentList.size());
        vpNews.setAdapter(mPagerAdapter);
        vpNews.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    public void showError(String message, boolean isNetWorkError) {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }


    private List<Fragment> getInitFragmentData() {

        mFragmentList = new ArrayList<>();
        // Each factory receives its page position, which it stores in its arguments. The add order
        // below must match the title order.
        NewsLeftFragment newsLeftFragment = NewsLeftFragment.getFragment(0);
        NewsCenterFragment fragment = NewsCenterFragment.getFragment(1);
        NewsRightFragment fragment2 = NewsRightFragment.getFragment(2);
        mFragmentList.add(newsLeftFragment);
        mFragmentList.add(fragment);
        mFragmentList.add(fragment2);
        return mFragmentList;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this activity sends no requests. The center fragment creates its
        // own KhNewsPresenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kh_news;
    }
}
