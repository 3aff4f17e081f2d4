/*
 * Hosts the app's main five-tab screen: a JPTabBar bound to a non-swipeable view pager of home,
 * category, forum, cart and personal fragments. initView builds the tab icons, the pager and the
 * forum center button, registers for EventBus events and hands launch intents to OpenInstall for
 * wake-up routing. initListener wires a three-step forum guide overlay whose dismissal is stored
 * through GlobalUtils and checked in onTabSelect. The presenter's cart count drives the badge on
 * tab 3, requested on start and again on each CarNumEvent. Media picked or cropped from the center
 * button comes back through onActivityResult and is forwarded to forum posting screens with
 * ARouter.
 */
package com.peldetec.baozi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.magicwindow.mlink.annotation.MLinkDefaultRouter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.peldetec.baozi.R;
import com.peldetec.baozi.adapter.HomeVpAdapter;
import com.peldetec.baozi.ui.classify.ClassifyFragment;
import com.peldetec.baozi.ui.home.HomeContract;
import com.peldetec.baozi.ui.home.HomePresenter;
import com.peldetec.baozi.ui.home_new.NewHomeFragment;
import com.peldetec.baozi.ui.khforum.ForumCenterFaragment;
import com.peldetec.baozi.ui.personal.PersonalFragment;
import com.peldetec.baozi.ui.shop_car.ShopCarNewFragment;
import com.peldetec.lib.api.LoginEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.choose_pic.GlideEngine;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.JpTabbar.JPTabBar;
import com.peldetec.lib.widget.JpTabbar.OnTabSelectListener;
import com.peldetec.lib.widget.NoScrollViewPager;
import com.peldetec.libdata.bean.app.UMessageBean;
import com.peldetec.libdata.bean.home.CustomerWhiteInfo;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.bean.home.HomeNewBean;
import com.peldetec.libdata.bean.home.HomeRankingInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.CarNumInfo;
import com.peldetec.libdata.databean.HomePushInfo;
import com.peldetec.libdata.databean.HotSearchInfo;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.libdata.databean.SecKillInfo;
import com.peldetec.libdata.event.CarNumEvent;
import com.peldetec.libdata.event.GoForumEvent;
import com.peldetec.libdata.event.LanguageEvent;
import com.peldetec.libdata.event.ScuessEvent;
import com.peldetec.libdata.router.JumpRouterUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Tab indices are fixed by the fragment order in initPagerAdapter: 0 home, 1 category, 2 forum, 3
 * cart, 4 personal; every handler that selects a tab or badge by number relies on this order.
 */
@MLinkDefaultRouter
public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View, OnTabSelectListener {

    /**
     * In milliseconds; a back press that comes within this window after the exit hint is passed on
     * to the system instead of being consumed.
     */
    private static final int EXIT_INTERVAL = 2000;//是否再次按返回键退出应用的时间间隔
    private JPTabBar jpTabBar;
    /**
     * Starting at zero makes the first back press always show the hint, since the current time
     * minus 0 is far above EXIT_INTERVAL.
     */
    private long mFirstPressTime = 0;  //记录第一次按下返回键的时间
    private NoScrollViewPager mViewPager;
    /**
     * Read once in initView and checked on each center-button click to choose the picker language.
     */
    private String languageType;
    /**
     * Set to 1 when languageType contains "zh" and 2 otherwise, then passed to
     * PictureSelector.setLanguage.
     */
    private int langype;
    /**
     * Center button shown only while the forum tab (index 2) is selected; onTabSelect hides it for
     * every other tab.
     */
    private LinearLayout ll_center;
    /**
     * Container of the forum guide overlay; the three step layouts inside it are advanced by the
     * listeners in initListener.
     */
    private LinearLayout ll_description;
    private RelativeLayout rl_fishpond_step1;
    private RelativeLayout rl_fishpond_step2;
    private RelativeLayout rl_fishpond_step3;
    private TextView tv_colse_step1;
    public ImageView iv_step1;
    public ImageView iv_step2;
    public ImageView iv_center;

    private void parseIntent() {


    }

    /**
     * Assigned at the start of initView because onTabSelect logs through it and can run once the
     * tab listener is set.
     */
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        parseIntent();

        jpTabBar = findViewById(R.id.tabbar);
        mViewPager = findViewById(R.id.vp_pager);
        ll_description = findViewById(R.id.ll_description);
        ll_center = findViewById(R.id.ll_center);
        rl_fishpond_step1 = findViewById(R.id.rl_fishpond_step1);
        rl_fishpond_step2 = findViewById(R.id.rl_fishpond_step2);
        rl_fishpond_step3 = findViewById(R.id.rl_fishpond_step3);
        tv_colse_step1 = findViewById(R.id.tv_colse_step1);
        iv_step1 = findViewById(R.id.iv_step1);
        iv_step2 = findViewById(R.id.iv_step2);
        iv_center = findViewById(R.id.iv_center);
        languageType = GlobalUtils.getLanguageType();
        String isOpenAct = GlobalUtils.get("isOpenAct", "");
        // When the stored isOpenAct value is empty or lacks the marker "#1c1815" the default icon
        // set is used; otherwise the numbered alternative icons and a different center-button
        // background are applied.
        if (FormatUtil.isNull(isOpenAct) || !isOpenAct.contains("#1c1815")) {
            iv_center.setBackgroundResource(R.drawable.icon_forum_release);
            jpTabBar.setTitles(R.string.tab1, R.string.tab2, R.string.tab3, R.string.tab4, R.string.tab5)
                    .setSelectedIcons(R.drawable.btn_home_sel, R.drawable.btn_categoty_sel, R.drawable.btn_service_sel, R.drawable.btn_shoppingcar_sel, R.drawable.btn_mine_sel)
                    .setNormalIcons(R.drawable.btn_home_nor, R.drawable.btn_categoty_nor, R.drawable.btn_service_sel, R.drawable.btn_shoppingcar_nor, R.drawable.btn_mine_nor)
                    .generate();
        } else {
            jpTabBar.setTitles(R.string.tab1, R.string.tab2, R.string.tab3, R.string.tab4, R.string.tab5)
                    .setSelectedIcons(R.drawable.btn_home_sel1, R.drawable.btn_categoty_sel2, R.drawable.btn_service_nor3, R.drawable.btn_shoppingcar_sel4, R.drawable.btn_mine_sel5)
                    .setNormalIcons(R.drawable.btn_home_nor1, R.drawable.btn_categoty_nor2, R.drawable.btn_service_nor3, R.drawable.btn_shoppingcar_nor4, R.drawable.btn_mine_nor5)
                    .generate();
            iv_center.setBackgroundResource(R.drawable.btn_service_sel3);

        }


        // Builds the five fragments after the tab bar has its five titles, so each tab maps to one
        // pager page.
        initPagerAdapter();
        //鱼塘
        ll_center.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The language is decided at click time from the value captured in initView, e.g.
                // "zh_CN" gives 1 and "en" gives 2; a null or empty value also gives 2.
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    langype = 1;
                } else {
                    langype = 2;
                }
                // Opens the gallery for images and videos, up to 9 items, with a camera button,
                // cropping and a 120 second video limit; the result comes back to onActivityResult
                // under request code 188.
                PictureSelector.create(HomeActivity.this)
                        .openGallery(PictureMimeType.ofAll())
                        .selectionMode(0)
                        .maxSelectNum(9)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .enableCrop(true)// 是否裁剪 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .setLanguage(langype)//多国语言
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .isFormImg(true)
                        .recordVideoSecond(120)
                        .videoMaxSecond(120)
                        .forResult(188);
            }
        });
        // Needed for the @Subscribe handlers below (GoForumEvent, LanguageEvent, ScuessEvent,
        // CarNumEvent); paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this).navigationBarColor(R.color.colorPrimary).init();

        // Get the Firebase Analytics instance
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs a SELECT_CONTENT event with item category "home" each time initView runs.
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "home");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, b);

        // Hands the launching intent to OpenInstall so wake-up data reaches wakeUpAdapter;
        // onNewIntent repeats this for intents delivered to a running instance.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        AppEventsLogger newLogger = AppEventsLogger.newLogger(this);
        newLogger.logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
        // When the new intent carries this notification extra, the stored intent is replaced by an
        // empty one so later getIntent() calls no longer see that extra.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            setIntent(new Intent());
        }

    }

    /**
     * Stores the channel code from every wake-up, then parses any bound JSON data into a
     * JumpValueBean; e.g. data {"activity_id":"3"} leads to JumpRouterUtils.jumpType(3, bean). An
     * empty id skips routing, and a non-numeric id makes Integer.parseInt throw
     * NumberFormatException.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            String channelCode = appData.getChannel();
            KLog.info("HomeRankingInfo", "channelCode" + channelCode);
            GlobalUtils.putChannelCode(channelCode);
            String bindData = appData.getData();
            if (!FormatUtil.isNull(bindData)) {
                Gson gson = new Gson();
                JumpValueBean jumpValueBean = gson.fromJson(bindData, JumpValueBean.class);
                String action_id = jumpValueBean.getActivity_id();
                KLog.info("HomeRankingInfo", "action_id: " + action_id);
                if (!FormatUtil.isNull(action_id)) {
                    JumpRouterUtils.jumpType(Integer.parseInt(action_id), jumpValueBean);
                }
            }

        }
    };

    @Override
    protected void initListener() {
        // The guide advances step 1 to step 2 to step 3, and a click on step 3 or on the close
        // text hides the whole overlay; every click stores the flag so onTabSelect will not show
        // the guide again.
        rl_fishpond_step1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalUtils.putFirstFishpond(true);
                rl_fishpond_step1.setVisibility(View.GONE);
                rl_fishpond_step2.setVisibility(View.VISIBLE);
            }
        });
        rl_fishpond_step2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalUtils.putFirstFishpond(true);
                rl_fishpond_step2.setVisibility(View.GONE);
                rl_fishpond_step3.setVisibility(View.VISIBLE);
            }
        });
        rl_fishpond_step3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalUtils.putFirstFishpond(true);
                ll_description.setVisibility(View.GONE);
            }
        });
        tv_colse_step1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalUtils.putFirstFishpond(true);
                ll_description.setVisibility(View.GONE);
            }
        });
    }

    /**
     * jumpType 2 opens the forum tab and 4 the personal tab; any other value is ignored. Both the
     * tab bar and the pager are set so they stay in step.
     */
    @Subscribe
    public void onForumActiveEvent(GoForumEvent event) {
        int type = event.getJumpType();
        if (type == 2) {
            jpTabBar.setSelectTab(2);
            mViewPager.setCurrentItem(2);
        } else if (type == 4) {
            jpTabBar.setSelectTab(4);
            mViewPager.setCurrentItem(4);
        }
    }

    /**
     * Rebuilds the activity so resources are reloaded for the newly chosen language.
     */
    @Subscribe
    public void onLangUageEvent(LanguageEvent event) {
        recreate();
    }

    @Subscribe
    public void onPayBackEvent(ScuessEvent event) {
        // Only jumpType 1 returns to the home tab; other values do nothing here.
        int type = event.getJumpType();
        if (type == 1) {
            setGohome();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and drops the OpenInstall adapter reference when the activity
        // is destroyed.
        EventBus.getDefault().unregister(this);
        wakeUpAdapter = null;

    }

    @Override
    protected void initData() {
        // The cart count is requested only while the network is connected; the answer arrives in
        // showCusCartsNum.
        if (NetWorkUtils.isNetConnected(this)){
            mPresenter.requestCarNumData(AppConstants.T);
        }

    }

    /**
     * The list order defines the tab indices; setContainer ties the tab bar to the pager, and
     * setting the listener before selecting tab 0 lets onTabSelect run for the first tab.
     */
    public void initPagerAdapter() {
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(NewHomeFragment.newInstance());
        fragmentList.add(new ClassifyFragment());
        fragmentList.add(new ForumCenterFaragment());
        fragmentList.add(new ShopCarNewFragment());
        fragmentList.add(new PersonalFragment());
        HomeVpAdapter homeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(homeVpAdapter);
        jpTabBar.setContainer(mViewPager);
        jpTabBar.setTabListener(this);
        jpTabBar.setSelectTab(0);
    }


    /**
     * Besides selecting tab 0, posts a LOGIN_SUCCESS LoginEvent on RxBus so its subscribers can
     * react after a payment or a post.
     */
    public void setGohome() {
        jpTabBar.setSelectTab(0);
        mViewPager.setCurrentItem(0);
        RxBus.getDefault().post(new LoginEvent(AppConstants.LOGIN_SUCCESS));
    }


    /**
     * Selects the cart tab (index 3) in both the tab bar and the pager.
     */
    public void setGoCar() {
        jpTabBar.setSelectTab(3);
        mViewPager.setCurrentItem(3);
    }


    /**
     * 监听返回键，两次按下间隔超过EXIT_INTERVAL时先提示，否则交给系统处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Trace: with mFirstPressTime 0, a press at 10000 ms shows the hint and stores 10000;
            // a press at 11500 is 1500 ms later and goes to super, which leaves; a press at 13000
            // instead is 3000 ms later and shows the hint again.
            long secondPressTime = System.currentTimeMillis();
            //判断两次操作是否相隔两秒以上
            if (secondPressTime - mFirstPressTime > EXIT_INTERVAL) {
                Snackbar snackbar = Snackbar.make(mViewPager, R.string.press_back_exit_hint, Snackbar.LENGTH_SHORT);
                View snackbarView = snackbar.getView();
                // Restyles the Snackbar with a white background and the dark primary text color
                // before showing it.
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.white));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary_dark));
                snackbar.show();
                mFirstPressTime = secondPressTime;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onTabSelect(int index) {
        // On the forum tab the guide appears, starting at step 3, only while the stored
        // first-visit flag is still false.
        if (index==2){
            ll_center.setVisibility(View.VISIBLE);
            boolean isShow = GlobalUtils.getFirstFishpond();
            if (!isShow){
                ll_description.setVisibility(View.VISIBLE);
                rl_fishpond_step3.setVisibility(View.VISIBLE);
            }
        }else {
            ll_center.setVisibility(View.GONE);
        }

        // Every tab turns on dark status-bar text and logs a Firebase event named after its
        // button; tabs 1 to 4 also turn off ImmersionBar's keyboard handling.
        switch (index) {
            case 0:
                boolean isWhiteStatu = GlobalUtils.get("isWhite", false);
                if (isWhiteStatu) {
                    ImmersionBar.with(this).statusBarDarkFont(true).init();
                } else {
                    ImmersionBar.with(this).statusBarDarkFont(true).init();
                }
                mFirebaseAnalytics.logEvent("首页按钮", null);
                break;
            case 1:
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .init();

                mFirebaseAnalytics.logEvent("分类按钮", null);
                break;
            case 2:
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .init();
                mFirebaseAnalytics.logEvent("鱼塘按钮", null);
                break;
            case 3:
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .init();
                mFirebaseAnalytics.logEvent("购物车按钮", null);
                break;
            case 4:
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .init();
                mFirebaseAnalytics.logEvent("我的按钮", null);
                break;
        }


    }

    /**
     * Returning false lets every tab switch go through.
     */
    @Override
    public boolean onInterruptSelect(int index) {
        /**
         * 用户将要切换tab的回调，是否拦截
         * @param index 位置
         * @return true 拦截 不让切换
         */

        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is the forum posting screen started below; whatever its result, the
        // user is sent back to the home tab.
        if (requestCode == 100) {
            setGohome();
            return;
        }
        // Checked before request code 188, so any result with code 4 and data goes here. A
        // non-empty crop list shorter than 9 gets a null entry appended, e.g. 3 images become 4
        // entries while 9 stay 9, then the posting screen opens with request code 100.
        if (resultCode == 4 && data != null){
            ArrayList<Parcelable> imglist = data.getParcelableArrayListExtra("com.yalantis.ucrop.cuts");
            if (imglist == null || imglist.size() == 0) {
                return;
            } else {
                if (imglist.size() < 9) {
                    imglist.add(null);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("com.yalantis.ucrop.cuts", imglist);
                ARouter.getInstance().build("/team/forum_add_activity").with(bundle).navigation(this, 100);
            }
        }else if (requestCode == 188){
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Each selected item opens the forum video screen separately, so picking two items
            // opens two screens; the real path is preferred and the plain path is used when it is
            // empty.
            for (LocalMedia media : selectList) {
                Bundle bundle = new Bundle();
                if (FormatUtil.isNull(media.getRealPath())) {
                    bundle.putString("media_path", media.getPath());
                } else {
                    bundle.putString("media_path", media.getRealPath());

                }
                bundle.putLong("media_duration", media.getDuration());
                bundle.putInt("media_width", media.getWidth());
                bundle.putInt("media_height", media.getHeight());
                bundle.putString("media_q_path", media.getAndroidQToPath());
                ARouterUtil.goActivity("/team/forum_vdio_activity",bundle);
            }

        }
    }

    /**
     * Hides the cart badge, then requests the count again; showCusCartsNum shows it again if the
     * count is above zero.
     */
    @Subscribe
    public void onOrderEvent(CarNumEvent event) {
        if (jpTabBar != null) {
            jpTabBar.hideBadge(3);
        }
        initData();
    }

    @Override
    public void showCusCartsNum(CarNumInfo info) {
        if (info != null) {
            int count = info.getCount();
            KLog.info("HomeRankingInfo","count购物车"+count);
            if (jpTabBar != null) {
                if (count > 0) {
                    jpTabBar.showBadge(3, "" + count);
                } else {
                    jpTabBar.hideBadge(3);
                    logSentFriendRequestEvent();

                }
            }

        }
    }

    /**
     * Called from showCusCartsNum each time the cart count is zero or less; it builds an
     * AppEventsLogger for this activity with "sentFriendRequest" as its second argument.
     */
    public void logSentFriendRequestEvent() {

        AppEventsLogger.newLogger(this,"sentFriendRequest");

    }
    /**
     * This and the remaining HomeContract.View callbacks have empty bodies here; only
     * showCusCartsNum acts on presenter results.
     */
    @Override
    public void showErroPush(String error) {

    }


    @Override
    public void showCollectionGoods(Object isSucess, int pageFlag) {

    }

    @Override
    public void showRedPacketDetails(HomeRankingInfo homeRankingInfo) {

    }

    @Override
    public void showHomeSeckill(SecKillInfo secKillInfo) {

    }

    @Override
    public void showLimitTime(int time) {

    }

    @Override
    public void showHotSearch(HotSearchInfo searchInfo) {

    }

    @Override
    public void showPersonInfo(PersonInfo personInfo) {

    }

    @Override
    public void showMessageCount(UMessageBean countInfo) {

    }

    @Override
    public void showMerchantsSettled(MerchantNewInfo merchantsSettled) {

    }

    @Override
    public void showAppHomeLikeInfo(HomeLike homeLike) {

    }

    @Override
    public void showHomePush(HomePushInfo appHomeInfo) {

    }

    @Override
    public void showAppHomeNewInfo(HomeNewBean homeNewBean){

    }

    @Override
    public void showAppHomeInfo(HomeInfo homeInfo) {

    }

    @Override
    public void showCustomerWhiteInfo(CustomerWhiteInfo whiteInfo) {

    }

    @Override
    public void showError(String errorMsg, boolean isRequest) {

    }

}
