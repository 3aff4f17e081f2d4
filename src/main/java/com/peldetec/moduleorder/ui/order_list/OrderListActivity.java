/*
 * Hosts the order list as five OrderFragment2 tabs, one per order state, in a ViewPager with a
 * MagicIndicator title bar. initData must build the pager adapter before the indicator, since the
 * indicator reads titleList and the start page that initPagerAdapter loads from the intent. It
 * listens on EventBus for ScuessEvent and moves to the third tab when the jump type is 2.
 */
package com.peldetec.moduleorder.ui.order_list;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.event.ScuessEvent;
import com.peldetec.libdata.params.OrderParams;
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

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {

    /**
     * Tab titles from a string array. They pair by position with the fragments, so the array order
     * must follow getInitFragmentData.
     */
    private List<String> titleList;
    private List<Fragment> mFragmentList;
    private ViewPager vpData;
    /**
     * Start tab index from the intent extra, 0 when the extra is absent.
     */
    private int mNowPage;
    private MagicIndicator magicIndicator;
    private FragmentAdapter mPagerAdapter;
    private String languageType;
    private SimpleToolBar toolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar)
                .statusBarDarkFont(true).init();
        magicIndicator = findViewById(R.id.magic_indicator);
        vpData = findViewById(R.id.vp_data);
        languageType = GlobalUtils.getLanguageType();
    }

    @Override
    protected void initData() {
        initPagerAdapter();
        initIndicator();
        EventBus.getDefault().register(this);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Only a language type containing "zh" turns on adjust mode. A null or other language
        // keeps the navigator's default layout and gets the larger title size below.
        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports no tabs while titleList is unset.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#343434"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF4800"));
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page at the same index.
                        vpData.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FF4800"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow page swipes. The start page is set after binding so
        // the indicator shows it as well.
        ViewPagerHelper.bind(magicIndicator, vpData);
        // ViewPager clamps an out-of-range index, so an extra above 4 selects the last tab and a
        // negative one the first.
        vpData.setCurrentItem(mNowPage);
    }


    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean isShowErrorState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter here; each tab fragment creates its own OrderPresenter.
        return null;
    }

    public void initPagerAdapter() {
        mNowPage = getIntent().getIntExtra(OrderParams.INT_ORDER_PAGE, 0);
        titleList = Arrays.asList(getResources().getStringArray(R.array.order_orderTitle));
        List<Fragment> fragments = getInitFragmentData();
        mPagerAdapter = new FragmentAdapter(this.getSupportFragmentManager(), fragments, titleList);
        // An offscreen limit equal to the tab count keeps all five fragments alive once created,
        // so each stays registered for OrderEvent reloads.
        vpData.setOffscreenPageLimit(fragments.size());
        vpData.setAdapter(mPagerAdapter);
        vpData.setOffscreenPageLimit(fragments.size());
    }

    /**
     * 初始化主页面
     */
    private List<Fragment> getInitFragmentData() {
        mFragmentList = new ArrayList<>();
        // Tab order here fixes the index each state sits at; onPayBackEvent depends on WAIT_SEND
        // being at index 2.
        OrderFragment2 fragment = OrderFragment2.getFragment(OrderFragment2.ALL_ORDER);
        OrderFragment2 fragment1 = OrderFragment2.getFragment(OrderFragment2.WAIT_PAY);
        OrderFragment2 fragment2 = OrderFragment2.getFragment(OrderFragment2.WAIT_SEND);
        OrderFragment2 fragment3 = OrderFragment2.getFragment(OrderFragment2.WAIT_RECEIVE);
        OrderFragment2 fragment4 = OrderFragment2.getFragment(OrderFragment2.WAIT_EVALUATE);

        mFragmentList.add(fragment);
        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);
        mFragmentList.add(fragment3);
        mFragmentList.add(fragment4);
        return mFragmentList;
    }

    @Subscribe
    public void onPayBackEvent(ScuessEvent event) {
        int jumpType = event.getJumpType();
        // Only jump type 2 switches tabs, to index 2, the WAIT_SEND list.
        if (vpData != null && jumpType == 2) {
            vpData.setCurrentItem(2);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears the activity down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
