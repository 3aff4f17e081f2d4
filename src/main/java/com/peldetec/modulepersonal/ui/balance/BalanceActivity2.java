/*
 * Builds a tabbed balance screen in which a ViewPager holds three BalanceFragment pages and a
 * MagicIndicator tab strip mirrors it. Tab titles come from the balance_Title string array.
 * initView must run initPagerAdapter before initIndicator, because the indicator's adapter reads
 * titleList, which only the pager setup fills. The toolbar's left action goes back and its right
 * action routes to the withdraw screen. No presenter is created, and initData and showError do
 * nothing, so the screen loads no data itself.
 */
package com.peldetec.modulepersonal.ui.balance;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.moduleorder.ui.adapter.FragmentAdapter;
import com.peldetec.modulepersonal.R;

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

public class BalanceActivity2 extends BaseActivity {

    private SimpleToolBar toolbarHead;
    private MagicIndicator magicIndicator;
    private ViewPager vpBalance;


    private FragmentAdapter mPagerAdapter;

    /**
     * This list is shared with FragmentAdapter, so the tab strip and the pager labels come from
     * one list; its order must match mFragmentList position for position.
     */
    private List<String> titleList;   //导航的内容

    private List<Fragment> mFragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance2;
    }


    @Override
    protected void initView() {
        toolbarHead = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolbarHead).statusBarDarkFont(true).init();


        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        vpBalance = (ViewPager) findViewById(R.id.vp_balance);

        // Calling initIndicator first would hand the navigator a null titleList, for which
        // getCount returns 0.
        initPagerAdapter();
        initIndicator();

        toolbarHead.setTitle(this.getResources().getString(R.string.personal_KHcash));
        toolbarHead.setRightText(this.getResources().getString(R.string.personal_Withdrawal));
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);

        // Adjust mode spreads the tabs across the strip's width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titleList.get(index));

                // The normal and selected colours are the same, so the title colour never changes;
                // only the line indicator marks the selected tab.
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setTextSize(14f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the tab position, which equals the page position because titles
                        // and fragments are built in the same order.
                        vpBalance.setCurrentItem(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#F7AE35"));
                return indicator;
            }


        });

        magicIndicator.setNavigator(commonNavigator);
        // The binding relays page scrolls and selection from the pager to the indicator; tab
        // clicks go the other way through setCurrentItem above.
        ViewPagerHelper.bind(magicIndicator, vpBalance);
        vpBalance.setCurrentItem(0);
    }

    /**
     * 初始化适配器
     */
    private void initPagerAdapter() {
        titleList = Arrays.asList(getResources().getStringArray(R.array.balance_Title));
        List<Fragment> fragmentlist = getInitFragmentData();
        mPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentlist, titleList);

        //预加载相邻的1个页面
        vpBalance.setOffscreenPageLimit(1);
        vpBalance.setAdapter(mPagerAdapter);
    }


    @Override
    protected void initListener() {
        toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        toolbarHead.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ARouterUtil.goActivity("/team/withdraw_activity");
            }
        });
    }

    /**
     * 初始化fragment数据
     */
    private List<Fragment> getInitFragmentData() {
        mFragmentList = new ArrayList<>();

        // Fragment types are added as 2, 3, 1, so tab 0 shows type 2 and tab 2 shows type 1; the
        // third title in balance_Title must belong to type 1.
        BalanceFragment mixFra = BalanceFragment.getFragment(2);
        BalanceFragment earningFra = BalanceFragment.getFragment(3);
        BalanceFragment integralFra = BalanceFragment.getFragment(1);

        mFragmentList.add(mixFra);
        mFragmentList.add(earningFra);
        mFragmentList.add(integralFra);

        return mFragmentList;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void showError(String msg, boolean isNetError) {

    }
}
