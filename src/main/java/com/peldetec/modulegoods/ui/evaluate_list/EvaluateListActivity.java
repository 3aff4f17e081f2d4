/*
 * Hosts the evaluation list screen: a toolbar with a back action, a ViewPager with two tabs titled
 * from string resources, and a MagicIndicator tab strip bound to the pager. initData reads the
 * goods id from the launching intent and passes it, together with the tab titles, to
 * EvaluatePagerAdapter, which supplies the pages. Of the presenter's View callbacks, only
 * showError does anything here; it shows the message.
 */
package com.peldetec.modulegoods.ui.evaluate_list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.goods.EvaluateListBean;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.modulegoods.R;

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

public class EvaluateListActivity extends BaseActivity<EvaluatePresenter> implements EvaluateContract.View {
    private SimpleToolBar toolBar;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Tab titles; their order fixes the tab order for both the pager adapter and the indicator.
     */
    private List<String> mDataList = new ArrayList<>();

    private String goods_id;

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_list2;
    }

    @Override
    protected void initView() {
        toolBar=findViewById(R.id.toolbar);
        // Uses the toolbar as the status-bar title bar, with dark status icons.
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        viewPager = (ViewPager) findViewById(R.id.vp_data);
        toolBar.setTitle(getResources().getString(R.string.goods_evaluate_list_title));
    }

    @Override
    protected void initData() {
        // Read from the "goods_id" extra and handed to the pager adapter for its pages.
        goods_id=getIntent().getStringExtra("goods_id");
        mDataList.add(getResources().getString(R.string.goods_evaluate_list_all));
        mDataList.add(getResources().getString(R.string.goods_evaluate_list_have_pic));
        EvaluatePagerAdapter pagerAdapter=new EvaluatePagerAdapter(getSupportFragmentManager(),mDataList,goods_id);
        // The adapter is set only when the pager has none yet; an existing adapter is kept.
        if(viewPager.getAdapter()==null){
            viewPager.setAdapter(pagerAdapter);
        }
        // Built after the pager has its adapter, since initMagicIndicator binds the strip to
        // viewPager.
        initMagicIndicator();
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener(){

            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean isShowDefaultMsg) {
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void showEvaluateInfo(EvaluateListBean evaluateListBean) {

    }

    @Override
    public void showCollectionGoods(Object obj) {

    }

    @Override
    public void showJoinToCar(Object obj) {

    }

    @Override
    public void showSingleBalance(GoodsBalanceInfo3 goodsInfoBean) {

    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mDataList, which holds two entries once initData has run.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#5C5859"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FD4C6F"));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper.bind carries the
                        // page change back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#FD4C6F"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlight
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
