/*
 * Hosts two tabs, following and fans, in a pager for one customer, and has no presenter of its
 * own. Its settings come from intent extras in initView. The customer id and selected ids go to
 * FollowPagerAdapter, showfans decides whether the tab strip is visible and swiping is allowed,
 * and pageIndex picks the opening tab. initMagicIndicator links a MagicIndicator tab strip to the
 * pager. finishWithSelectedFans ends the screen and returns the chosen contacts to the caller.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.forumfollowfans.adapter.FollowPagerAdapter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.NoScrollViewPager;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.forum.Contact;
import com.peldetec.libdata.databean.MineFollowedInfo;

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

public class CustomerFollowActivity extends BaseActivity {

    private SimpleToolBar toolBar;
    private StateView stateView;
    private NoScrollViewPager viewPager;
    private MagicIndicator magicIndicator;

    private String customer_id;
    private String select_id;
    /**
     * Tab titles: index 0 is the following title and index 1 the fans title, and the same list is
     * passed to FollowPagerAdapter.
     */
    private List<String> mDataList = new ArrayList<>();
    private boolean isFirst;//第一次请求网络
    private List<MineFollowedInfo.FollowListBean> followList;
    /**
     * Tab to open first; the extra defaults to 0, the following tab.
     */
    private int pageIndex;
    private boolean showfans;
    private int followPos;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_follow;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        stateView = findViewById(R.id.stateView);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
        isFirst = true;

        // Without extras every setting keeps its default: ids are null, the page is 0 and showfans
        // is false, so the tab strip is hidden.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            customer_id = extras.getString("customer_id");
            select_id = extras.getString("select_id");
            pageIndex = extras.getInt("pageIndex");
            showfans = extras.getBoolean("showfans");
        }

        // With fans hidden, the strip is gone and swiping is locked, so the user stays on the tab
        // chosen by pageIndex.
        if (!showfans) {
            magicIndicator.setVisibility(View.GONE);
            viewPager.setNoScroll(true);
        } else {
            viewPager.setNoScroll(false);
            magicIndicator.setVisibility(View.VISIBLE);
        }
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        mDataList.add("" + getResources().getString(R.string.mearchant_store_following));//关注
        mDataList.add("" + getResources().getString(R.string.rebate_fans));//粉丝
        FollowPagerAdapter adapter = new FollowPagerAdapter(getSupportFragmentManager(), mDataList, customer_id, showfans, select_id);
        // The adapter is set only if the pager has none yet.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(adapter);
        }
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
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
                    public void onClick(View v) {
                        // index is final and captured per title, so each title opens its own tab.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.parseColor("#D81D40"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding before setCurrentItem lets the strip follow the jump to the starting tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(pageIndex);
    }

    @Override
    protected void initData() {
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

    //退出该页面时将选中的粉丝传递回去
    public void finishWithSelectedFans(ArrayList<Contact> fansList) {
        Intent intent = new Intent();
        // An ArrayList is put as a Serializable extra, so each Contact in it must be serializable
        // when the intent is delivered.
        intent.putExtra("fans_list", fansList);
        // The list is returned under "fans_list" with result code 103, and setResult comes before
        // finish so the result reaches the caller.
        this.setResult(103, intent);
        finish();
    }

    @Override
    public void showError(String errorMsg, boolean isShow) {
        // The message is the only error handling here; no retry view is shown.
        ReminderUtils.showMessage(errorMsg);
    }

}
