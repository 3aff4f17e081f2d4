/*
 * Hosts the coupon tabs: a ViewPager of fragments from CouponPagerAdapter and a MagicIndicator tab
 * strip bound to it, with three titles taken from string resources. initView binds the views and
 * reads the starting tab from the launching intent's "nowPage" extra. initData builds the titles,
 * the pager adapter and then the indicator, and initMagicIndicator ends by selecting the starting
 * tab. pageIndex must therefore be set before initMagicIndicator runs. CouponExpiredFragment casts
 * its host to this class and calls upCount whenever its edit mode changes.
 */
package com.peldetec.modulepersonal.ui.coupons;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.coupons.adapter.CouponPagerAdapter;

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

public class CouponManagerActivity extends BaseActivity {
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    /**
     * Tab titles in page order. Their count sets how many tabs the indicator draws, and each index
     * is also the pager page that tab selects.
     */
    private List<String> mDataList = new ArrayList<>();
    private LinearLayout llcouponCenter;
    /**
     * Tab selected once the indicator is set up. It is 0 when the intent has no extras or no
     * "nowPage" key.
     */
    private int pageIndex;
    private SimpleToolBar toolBar;
    private boolean boxState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_manager;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        llcouponCenter = findViewById(R.id.ll_coupon_center);
        // With three pages, a limit of three keeps every coupon fragment alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            pageIndex = extras.getInt("nowPage");
        }
    }

    @Override
    protected void initData() {


        mDataList.add(getResources().getString(R.string.personal_my_coupon_Ready));
        mDataList.add(getResources().getString(R.string.personal_my_coupon_Used));
        mDataList.add(getResources().getString(R.string.personal_my_coupon_Expired));
        CouponPagerAdapter mCouponPagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), mDataList);
        // The adapter is set only if none is attached yet, so existing fragments are kept.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(mCouponPagerAdapter);
        }
        initMagicIndicator();
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // Opens the coupon center route with isManager=true in the bundle.
        llcouponCenter.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isManager", true);
                ARouterUtil.goActivity("/personal/coupon_center_activity", bundle);
            }
        });

    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode splits the full width among the tabs instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs, so getTitleView is never asked for an index.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title shifts between its normal and selected colors as the pager scrolls,
                // and the selected color is the same as the underline's. Tapping a title moves the
                // pager to that title's index.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#363634"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#D81D40"));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#D81D40"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding passes pager scrolls and page changes to the indicator, so the tab strip follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Selecting the page after binding lets the indicator show the starting tab. For example,
        // nowPage=2 opens on the third tab.
        viewPager.setCurrentItem(pageIndex);
    }

    public void upCount(boolean state) {


    }

    /**
     * 处理错误
     */
    @Override
    public void showError(String msg, boolean isRefresh) {

    }
}
