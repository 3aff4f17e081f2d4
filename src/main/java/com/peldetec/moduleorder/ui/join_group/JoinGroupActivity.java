/*
 * Shows a tabbed ViewPager of JoinGroupFragment pages, one for each entry of the join_group_title
 * string array, with a MagicIndicator tab strip bound to the pager. getLayoutId reads the starting
 * tab from the intent. initView finds the views and reads the language type. initData builds the
 * pager adapter and then the indicator, so it depends on the views that initView found. The
 * activity stays registered with EventBus until onDestroy, and it finishes itself when the string
 * event finishJoinGroupActivity arrives.
 */
package com.peldetec.moduleorder.ui.join_group;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.moduleorder.R;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JoinGroupActivity extends BaseActivity {
    private SimpleToolBar toolBar;
    private MagicIndicator magicIndicator;
    private ViewPager vpData;
    private List<String> titleList;
    /**
     * Index of the starting tab, from the intent extra position. It defaults to 1, which is the
     * second tab because pager indexes start at 0.
     */
    private int position;
    /**
     * Language code from GlobalUtils. Only used to pick the tab title text size.
     */
    private String languageType;

    @Override
    protected int getLayoutId() {
        // position has to be set before initIndicator passes it to setCurrentItem.
        position = getIntent().getIntExtra("position", 1);
        return R.layout.activity_join_group;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. Without this registration, onEvent would never
        // receive the finish event.
        EventBus.getDefault().register(this);

        toolBar = findViewById(R.id.toolbar);

        magicIndicator = findViewById(R.id.magic_indicator);
        vpData = findViewById(R.id.vp_data);

        languageType = GlobalUtils.getLanguageType();


        // 沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        // The order matters. initPagerAdapter fills titleList, which the navigator adapter reads.
        // ViewPagerHelper.bind and setCurrentItem run against the pager once its adapter is set.
        initPagerAdapter();
        initIndicator();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the width of the strip instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is 0 while titleList is unset, so the strip shows no tabs in that
                // state.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titleList.get(index));
                titleView.setNormalColor(Color.parseColor("#343434"));
                //设置选中的颜色
                titleView.setSelectedColor(Color.parseColor("#FF4800"));
                // A language type containing zh, for example zh_CN, gives 13dp titles. An empty
                // value, as judged by FormatUtil.isNull, or any other language gives 14dp.
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                } else {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                // Tapping a title moves the pager to that index, and the bound indicator follows
                // the page change.
                titleView.setOnClickListener(v -> {
                    vpData.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline uses the same color as the selected title.
                indicator.setColors(Color.parseColor("#FF4800"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpData);
        // Opens the starting tab. With the default position of 1, the second page is shown first.
        vpData.setCurrentItem(position);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because the activity makes no network requests of its own.
        return null;
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(this::onBackPressed);
    }

    @Override
    public void showError(String msg, boolean isNetError) {

    }

    public void initPagerAdapter() {
        // The length of this string array sets both the number of tabs and the number of pages.
        titleList = Arrays.asList(getResources().getStringArray(R.array.join_group_title));
        List<Fragment> fragmentData = getInitFragmentData();
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentData, titleList);
        //针对五个及以下的fragment建议使用setOffscreenPageLimit来保证用户在滑动的过程中目的fragment不需要重新创建
        vpData.setOffscreenPageLimit(fragmentData.size());
        vpData.setAdapter(fragmentAdapter);
        // Setting the limit to the page count keeps every page alive once it has been created.
        // With four titles, for example, all four fragments stay loaded.
        vpData.setOffscreenPageLimit(fragmentData.size());
    }

    private List<Fragment> getInitFragmentData() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            // Fragments get 1-based arguments while pager indexes start at 0. The first tab gets 1
            // and the third tab gets 3.
            list.add(JoinGroupFragment.newInstance(i + 1));
        }
        return list;
    }

    @Subscribe
    public void onEvent(String nameFlag) {
        // Any other String posted on the default EventBus is ignored. TextUtils.equals also
        // accepts a null event value without throwing.
        if (TextUtils.equals("finishJoinGroupActivity", nameFlag)) {
            finish();
        }
    }
}
