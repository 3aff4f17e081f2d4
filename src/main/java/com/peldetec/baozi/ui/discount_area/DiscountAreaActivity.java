/*
 * Shows three swipeable pages of discounted goods under a tab strip whose titles come from a
 * string-array resource. initView looks up the views and caches the language type. initData then
 * fills the pager and its titles before it builds the indicator, whose adapter reads titleList.
 * The tab strip and the pager are linked both ways: tapping a title sets the pager's current item,
 * and ViewPagerHelper passes page scrolls and selections back to the indicator.
 */
package com.peldetec.baozi.ui.discount_area;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.discount_area.fragment.AdventGoodsFragment;
import com.peldetec.baozi.ui.discount_area.fragment.JoinGroupGoodsFragment;
import com.peldetec.baozi.ui.discount_area.fragment.LimitTimeBuyFragment;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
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

/**
 * @description 优惠专区
 */
public class DiscountAreaActivity extends BaseActivity {
    /**
     * Passed to ImmersionBar as the title bar in initView.
     */
    private FrameLayout mToolbar;
    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;
    /**
     * Tab titles from R.array.discount_area_title, in the same order as the fragments from
     * getInitFragmentData. It is null until initPagerAdapter runs, which is why getCount checks
     * for null.
     */
    private List<String> titleList;
    /**
     * Language code read once in initView. It only decides the tab text size in getTitleView.
     */
    private String languageType;

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.toolbar);
        // Registers the toolbar as the title bar with ImmersionBar; it must run after the toolbar
        // is found on the line above.
        ImmersionBar.with(this).titleBar(mToolbar).init();
        magicIndicator = findViewById(R.id.magic_indicator);
        mViewPager = findViewById(R.id.view_pager);
        languageType = GlobalUtils.getLanguageType();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Must run first: it fills titleList, which the indicator's adapter counts and reads.
        initPagerAdapter();
        initIndicator();
    }

    /**
     * Takes a View so it can act as a click handler, and finishes the activity.
     */
    public void back(View view) {
        finish();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode lays the titles out across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while titleList is still null, so no title view is requested before
                // the titles exist.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pages scroll.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#F5F5F5"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                // A code containing "zh" gets 13dp text; for example "zh-CN" gives 13dp, while
                // "en" or a null or empty value gives 14dp.
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                // Each title captures its own index, so a tap on the second title shows page 1.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than the width
                // of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimension(R.dimen.dp29));
                indicator.setLineHeight(getResources().getDimension(R.dimen.dp2));
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this binding the indicator would not follow swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    public void initPagerAdapter() {
        // The array order must match the fragment order, because titles and pages are paired by
        // index.
        String[] customer_nav_title = getResources().getStringArray(R.array.discount_area_title);
        titleList = Arrays.asList(customer_nav_title);

        List<Fragment> fragmentList = getInitFragmentData();

        FragmentAdapter viewpagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        // With three fragments the limit is 3, so every page stays alive once created rather than
        // being rebuilt when it goes off screen.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(viewpagerAdapter);
        mViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    // 填充Fragment集合
    private List<Fragment> getInitFragmentData() {
        // Page order: limited-time buy, advent goods, join-group goods, matching the title
        // indices.
        List<Fragment> list = new ArrayList<>();
        list.add(LimitTimeBuyFragment.newInstance());
        list.add(AdventGoodsFragment.newInstance());
        list.add(JoinGroupGoodsFragment.newInstance());
        return list;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_area;
    }

    @Override
    public void showError(String errorMsg, boolean showView) {

    }
}
