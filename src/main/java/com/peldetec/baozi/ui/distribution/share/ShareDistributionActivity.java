/*
 * Hosts two tabs, a poster page and a text-link page, for sharing one distribution product.
 * initData reads the product values from the intent extras and hands them to SharePagerAdapter,
 * which builds the two page fragments. initMagicIndicator then builds a tab bar from the same
 * mDataList titles and binds it to the ViewPager. That one list sets both the tab titles and the
 * page count, so its order must match the adapter's positions. The activity itself makes no
 * requests and has no presenter.
 */
package com.peldetec.baozi.ui.distribution.share;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;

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

/**
 * 分销订单分享图片和文本界面
 */
public class ShareDistributionActivity extends BaseActivity {
    private Toolbar toolBar;
    private MagicIndicator magicIndicator;
    private LinearLayout ll_back;
    /**
     * The same list instance is passed to the adapter, so the tab bar and the pager always agree
     * on the page count.
     */
    private List<String> mDataList = new ArrayList<>();
    private ViewPager viewPager;

    //初始化ui
    @Override
    protected void initView() {
        toolBar = (Toolbar) findViewById(R.id.toolBar);
        // Places the toolbar under the status bar and uses dark status-bar text on the light
        // header.
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
    }

    //初始化数据
    @Override
    protected void initData() {
        // Index 0 is the poster title and index 1 is the text title, matching
        // SharePagerAdapter.getItem.
        mDataList.add(getResources().getString(R.string.distribution_share_poster));
        mDataList.add(getResources().getString(R.string.distribution_share_text_link));
        // Expects extras to be present. option_id defaults to an empty string, while the other two
        // may be null if absent.
        Bundle bundle = getIntent().getExtras();
        String goods_id = bundle.getString("goods_id");
        String option_id = bundle.getString("option_id", "");
        String distribution_price = bundle.getString("distribution_price");
        SharePagerAdapter adapter = new SharePagerAdapter(getSupportFragmentManager(), mDataList, goods_id, option_id, distribution_price);
        // Sets the adapter only if the pager has none, so a repeated initData does not replace
        // existing pages.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(adapter);
        }
        // Built after the adapter is set, so ViewPagerHelper.bind links to a pager that already
        // has pages.
        initMagicIndicator();
    }

    //初始化Listener
    @Override
    protected void initListener() {
        ll_back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 处理顶部横向滑动指示器
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the bar's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the same list as the pager's count, so titles and pages
                // line up.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#363634"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#D81D40"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Jumps straight to the tapped page without a scroll animation.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline keeps a fixed width instead of following the title text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#D81D40"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab highlight and underline in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Opens on the poster tab.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, because the page fragments make their own requests.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_distribution;
    }

    //请求网络失败时处理
    @Override
    public void showError(String msg, boolean flag) {

    }
}
