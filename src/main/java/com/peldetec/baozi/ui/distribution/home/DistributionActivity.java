/*
 * Hosts two pages in a NoScrollViewPager, a DistributionFragment at index 0 and a
 * DiscenterFragment at index 1, switched by taps on two LinearLayouts. Each tap sets both labels'
 * text colour and left icon, sets the status bar font shade, then jumps to the page without
 * animation. A DisChangeEvent posted on the default EventBus resets the screen to the first page
 * in the same way. The activity registers with the bus in initView and unregisters in onDestroy,
 * so events arrive only between those calls. The hosted fragment calls onCloseWindow to leave the
 * screen through back navigation.
 */
package com.peldetec.baozi.ui.distribution.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gyf.barlibrary.ImmersionBar;
import com.peldetec.baozi.R;
import com.peldetec.baozi.adapter.HomeVpAdapter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.widget.NoScrollViewPager;
import com.peldetec.libdata.event.DisChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DistributionActivity extends BaseActivity {

    private LinearLayout ll_dis_home;
    private LinearLayout ll_dis_center;
    private NoScrollViewPager mViewPager;
    private HomeVpAdapter mFragmentPagerAdapter;
    private TextView tv_distribution_home,tv_distribution_center;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created here; the requests on this screen are made by the hosted
        // fragments.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribution;
    }

    @Override
    protected void initView() {
        mViewPager = ((NoScrollViewPager) findViewById(R.id.vp_pager));
        tv_distribution_home = ((TextView) findViewById(R.id.tv_distribution_home));
        tv_distribution_center = ((TextView) findViewById(R.id.tv_distribution_center));
        ll_dis_home = ((LinearLayout) findViewById(R.id.ll_dis_home));
        ll_dis_center = ((LinearLayout) findViewById(R.id.ll_dis_center));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // Registration is paired with unregister in onDestroy; without it the default bus would
        // keep a reference to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        // Only the home label's colour is set at start; page 0 is already the pager's initial
        // page, and the icons keep whatever the layout declares.
        tv_distribution_home.setTextColor(Color.parseColor("#FF3026"));
    }

    @Override
    protected void initData() {
        initPagerAdapter();

    }

    public void initPagerAdapter() {
        // Insertion order fixes the page indices that the tab listeners use: 0 for
        // DistributionFragment and 1 for DiscenterFragment.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new DistributionFragment());
        mFragments.add(new DiscenterFragment());
        mFragmentPagerAdapter = new HomeVpAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentPagerAdapter);
    }

    @Override
    protected void initListener() {
        ll_dis_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home page uses dark status bar text, while the centre page switches it back
                // to light.
                ImmersionBar.with(DistributionActivity.this)
                        .statusBarDarkFont(true).init();
                tv_distribution_home.setTextColor(Color.parseColor("#FF3026"));
                tv_distribution_center.setTextColor(Color.parseColor("#333333"));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_dis_home_sel);
                // setCompoundDrawables draws nothing unless bounds are set, so each icon gets its
                // own minimum size as bounds first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tv_distribution_home.setCompoundDrawables(drawable, null, null, null);
                Drawable drawable1 = getResources().getDrawable(R.drawable.icon_dis_center_nor);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(),
                        drawable1.getMinimumHeight());
                tv_distribution_center.setCompoundDrawables(drawable1, null, null, null);
                // false jumps straight to the page with no smooth scroll.
                mViewPager.setCurrentItem(0,false);
            }
        });

        ll_dis_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImmersionBar.with(DistributionActivity.this)
                        .statusBarDarkFont(false).init();
                tv_distribution_home.setTextColor(Color.parseColor("#333333"));
                tv_distribution_center.setTextColor(Color.parseColor("#FF3026"));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_dis_home_nor);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tv_distribution_home.setCompoundDrawables(drawable, null, null, null);
                Drawable drawable1 = getResources().getDrawable(R.drawable.icon_dis_center_sel);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(),
                        drawable1.getMinimumHeight());
                tv_distribution_center.setCompoundDrawables(drawable1, null, null, null);
                mViewPager.setCurrentItem(1,false);

            }
        });
    }

    public void onCloseWindow() {
        // Leaves the screen through normal back handling.
        onBackPressed();
    }

    /**
     * Repeats the home-tab click handler step for step, so any change to one of the two must be
     * copied to the other.
     */
    @Subscribe
    public void onChangeEvent(DisChangeEvent disChangeEvent) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true).init();
        tv_distribution_home.setTextColor(Color.parseColor("#FF3026"));
        tv_distribution_center.setTextColor(Color.parseColor("#333333"));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_dis_home_sel);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tv_distribution_home.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_dis_center_nor);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(),
                drawable1.getMinimumHeight());
        tv_distribution_center.setCompoundDrawables(drawable1, null, null, null);
        mViewPager.setCurrentItem(0,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no further DisChangeEvent reaches the destroyed
        // views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(String msg, boolean isDomain) {

    }

}
