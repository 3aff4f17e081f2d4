/*
 * Displays a coupon center whose tabs are countries and whose toolbar can share a link. initView
 * binds the views and reads the language and user name once. initData asks the presenter for
 * country data when the network is up. showCountryArea takes a CouponTypeInfo, stores its share
 * data and fills two index-aligned lists of ids and names. It then sets the pager adapter, loads
 * the header image and builds the tab indicator from those lists. The right toolbar button uses
 * the stored share data, so it does nothing until that callback has run.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamWelfare;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.dialog.share.ShareUtil;
import com.peldetec.libdata.databean.CouponCenterInfo;
import com.peldetec.libdata.databean.CouponNumInfo;
import com.peldetec.libdata.mybean.CouponTypeInfo;
import com.peldetec.modulepersonal.R;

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
 * Registers the screen under this ARouter path so other modules can open it by path instead of by
 * class.
 */
@Route(path = "/personal/coupon_center_activity")
public class CouponCenterActivity2 extends BaseActivity<TeamWelfarePresenter> implements TeamWelfareContract.View {

    private ShareDialog mShareDialog;
    /**
     * Stays null until showCountryArea receives a non-null response, and the share button checks
     * it before doing anything.
     */
    private CouponTypeInfo.ShareBean shareInfo;
    private AutoFixImageView iv_head;
    /**
     * Both values are read once in initView, so a later language or user-name change is not
     * reflected in share links built afterwards.
     */
    private String languageType;
    private String userName;

    @Override
    protected TeamWelfarePresenter createPresenter() {
        return new TeamWelfarePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_center2;
    }

    private SimpleToolBar toolBar;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    @Override
    protected void initView() {
        toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        //初始化沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        iv_head = (AutoFixImageView) findViewById(R.id.iv_head);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        languageType = GlobalUtils.getLanguageType();
        userName = GlobalUtils.get("userName", "");
    }

    @Override
    protected void initData() {
        // When offline, no request is made, the lists stay empty and the indicator is never built,
        // so the page shows no tabs.
        boolean connected = NetworkUtils.isConnected();
        if (connected) {
            // The CouponTypeInfo this call produces is consumed by showCountryArea, which fills
            // the tabs and share data.
            mPresenter.requestCountryArea(AppConstants.T);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }

    }

    /**
     * Parallel to mCouponIds: position i in each list describes the same country. Both lists are
     * only ever appended to, so a second response adds a second copy of every entry.
     */
    private List<String> mDataList = new ArrayList<>();
    private  List<String> mCouponIds = new ArrayList<>();

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list, but the lists are initialised at declaration, so an
                // empty list simply yields zero tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // The index comes from getCount, so it always stays within mDataList.
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#363634"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E7392A"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper then moves the
                        // indicator to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#E7392A"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Couples page scrolls and selections to the indicator so the line and title colours
        // follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive, so nearby country pages
        // are not rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener(){
            @Override
            public void run() {
                onBackPressed();
            }
        });
        toolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // Before showCountryArea has stored share data, the button silently does nothing.
                if (shareInfo != null) {
                    String token = GlobalUtils.getToken();
                    String userId = GlobalUtils.get("userId", "");
                    // Without a token the user is sent to login instead of sharing, because the
                    // link needs a user id.
                    if (FormatUtil.isNull(token)) {
                        ARouterUtil.goActivity("/login/login_activity");
                    } else {
                        String share_desc = shareInfo.getShare_desc();
                        String share_image = shareInfo.getShare_image();
                        String share_title = shareInfo.getShare_title();
                        String share_url = shareInfo.getShare_url();
                        String share_logo = shareInfo.getShare_logo();
                        String share_big = shareInfo.getShare_big_image();
                        ShareGoodsBean shareBean = new ShareGoodsBean();
                        shareBean.setShare_desc(share_desc);
                        shareBean.setShare_title(share_title);
                        shareBean.setShare_big_image(share_big);
                        shareBean.setShare_image(share_image);
                        shareBean.setShare_logo(share_logo);
                        // When share_url is empty, no URL is set on the bean, and the share still
                        // goes ahead with only the text and images.
                        if (!FormatUtil.isNull(share_url)) {
                            // The separator depends on whether a query already exists. For
                            // example, "page" becomes
                            // "page?customer_id=7&name=...&lang=...&pid=7", and "page?a=1" becomes
                            // "page?a=1&customer_id=7&...". Only userName is percent-encoded;
                            // userId and languageType are appended as they are.
                            if (share_url.contains("?")) {
                                share_url = share_url + "&customer_id=" + userId + "&name=" + Uri.encode(userName) + "&lang=" + languageType + "&pid=" + userId;
                                shareBean.setUrl(share_url);
                            } else {
                                share_url = share_url + "?customer_id=" + userId + "&name=" + Uri.encode(userName) + "&lang=" + languageType + "&pid=" + userId;
                                shareBean.setUrl(share_url);
                            }
                        }
                        ShareUtil.share(CouponCenterActivity2.this, 3, shareBean);
                    }
                }
            }
        });
    }

    @Override
    public void showCouponCenter(CouponCenterInfo content) {

    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo content) {

    }

    @Override
    public void showRecivedCoupon(Object content) {

    }

    @Override
    public void showError(String msg, boolean isTokenErro) {
        // The token-error flag is ignored, so every error is shown the same way as a plain
        // message.
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showCouponNumInfo(CouponNumInfo content) {

    }

    @Override
    public void showCountryArea(CouponTypeInfo content) {
        if (content != null) {
            // Stored even when null, which leaves the share button inactive.
            shareInfo = content.getShare();
            List<CouponTypeInfo.CountryListBean> country_list = content.getCountry_list();
            for (int i = 0; i < country_list.size(); i++){
                CouponTypeInfo.CountryListBean countryListBean = country_list.get(i);
                String country_id = countryListBean.getCountry_id();
                String chinese_name = countryListBean.getName();
                // Concatenating with an empty string turns a null id or name into the text "null"
                // rather than leaving it null.
                mCouponIds.add(country_id + "");
                mDataList.add(chinese_name + "");
            }

            CouponCenterPagerAdapter couponPagerAdapter = new CouponCenterPagerAdapter(getSupportFragmentManager(), mDataList,mCouponIds);
            // The adapter is installed only on the first response; on later calls the new adapter
            // is discarded and the existing one stays.
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(couponPagerAdapter);
            }
            String head_image = content.getHead_image();
            // The header image is loaded from the same response that supplies the tabs.
            GlideUtils.display(this,head_image,iv_head);
            // Built after the lists are filled, so getCount sees the final entries. Calling it
            // again rebuilds the navigator from the current lists.
            initMagicIndicator();
        }
    }
}
