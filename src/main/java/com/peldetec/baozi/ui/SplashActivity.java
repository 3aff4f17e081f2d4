/*
 * Runs the launch screen: it asks for privacy consent once, then routes an incoming deep link, or
 * shows a server-configured launch ad before opening the guide or home screen. initData sends
 * first-time users to ConcealActivity, and onActivityResult resumes in gohome once they accept.
 * Without a deep link, first opens go through the permission request and on to enterHome. Later
 * opens race the ad request in requestAd against a 3-second CountDownTimer. When the ad is
 * switched on, a Handler counts down on tvSecond before opening HomeActivity, and taps on the skip
 * bar or the ad cut that countdown short.
 */
package com.peldetec.baozi.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;

import com.google.gson.Gson;
import com.hjq.language.MultiLanguages;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.orhanobut.hawk.Hawk;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home.HomeContract;
import com.peldetec.baozi.ui.home.HomePresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.AppManager;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.MeasureUtil;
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
import com.peldetec.libdata.event.GoForumEvent;
import com.peldetec.libdata.router.JumpRouterUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivity<HomePresenter> implements HomeContract.View, View.OnClickListener{

    /**
     * Set once the launch-ad response or error arrives, so the 3-second fallback timer in countDown() no
     * longer navigates on its own.
     */
    private boolean isGetFinish;
    private ImageView ivAdvertising;
    private LinearLayout layoutSkip;
    private RelativeLayout rlContent;
    private TextView tvSecond;

    private static final long DELAY_TIME = 1000;
    private CountDownTimer timerTask;
    /**
     * Copied from the ad response in showHomePush. Only action_id, jump_value and isShow are read
     * again later, by the ad click.
     */
    private String title;
    private int jumptype;
    private String linkurl;
    private String isShow;
    private String pushimage;
    private int action_id;
    private JumpValueBean jump_value;
    private TextView tv_skip;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    public final int REQUEST_CODE_SPLASH = 1;//同意隐私政策请求码

    @Override
    protected void initView() {
        StatusColorUtils.setStatusColor(this, R.color.transparent);
        ivAdvertising = findViewById(R.id.iv_ad_content);
        layoutSkip = findViewById(R.id.ll_skip);
        rlContent = findViewById(R.id.rl_content);
        tvSecond = findViewById(R.id.tv_count_down);
        tv_skip = findViewById(R.id.tv_skip);

        layoutSkip.setOnClickListener(this);
        rlContent.setOnClickListener(this);

        layoutSkip.setVisibility(View.GONE);

        //记录任务栈
        AppManager.getInstance().addActivity(this);

        //设置图片的宽高，按比例
        int screenWidth = MeasureUtil.getScreenWidth(this);
        ViewGroup.LayoutParams params = ivAdvertising.getLayoutParams();
        // Keeps the ad image at a fixed aspect ratio. For example, a 1080-pixel-wide screen gives
        // a height of 1583, because 1583.28 is truncated.
        params.height = (int) (screenWidth * 1.466);
        params.width = screenWidth;

        MWConfiguration config = new MWConfiguration(this);
        config.setLogEnable(false);
        //初始化魔窗sdk
        MagicWindowSDK.initSDK(config);
        Hawk.init(this).build();

        //注册魔窗深度链接
        MLinkAPIFactory.createAPI(this).registerWithAnnotation(this);

        String languageType = GlobalUtils.getLanguageType();
        // Any stored value other than "en", including a missing one, falls through to Chinese.
        if (!FormatUtil.isNull(languageType)&&TextUtils.equals("en",languageType)) {
            tv_skip.setText("Skip");
            MultiLanguages.setAppLanguage(this, Locale.ENGLISH);
        } else {

            tv_skip.setText("跳过");
            MultiLanguages.setAppLanguage(this, Locale.CHINA);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        // Until consent is recorded, the rest of startup waits for ConcealActivity to return
        // RESULT_OK.
        if (!GlobalUtils.getUserConceal()) {
            Intent intent = new Intent();
            intent.setClass(this, ConcealActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SPLASH);
        } else {
            gohome();
        }
    }

    private void gohome() {
        // A launch with link data never shows the ad. The link is handed to the deep-link SDK and
        // routed by its path, and the splash always finishes afterwards.
        if(getIntent().getData()!=null){
            MLinkAPIFactory.createAPI(SplashActivity.this).router(this,getIntent().getData());
            String path = getIntent().getData().getPath();
            KLog.info("HomeRankingInfo","path: " + path);
            if(!FormatUtil.isNull(path)&& path.contains("/")){
                // Drops everything up to and including the first slash. For example, the path
                // "/goods_detail:123" becomes "goods_detail:123".
                String substring = path.substring(path.indexOf("/") +1, path.length());
                if(!FormatUtil.isNull(substring)){
                    //跳转对应界面
                    Bundle bundle = new Bundle();
                    KLog.info("HomeRankingInfo","link: " +substring);
                    // The checks run in this order and the first match wins. A link whose text
                    // contains both "forum" and "action_id" is therefore treated as a forum link.
                    if(substring.contains("goods_detail")){//商品详情页面
                        if(!substring.contains(":")){ finish(); return; }
                        // Takes the text after the first colon, so "goods_detail:123" gives the
                        // goods_id "123".
                        String goods_id = substring.substring(substring.indexOf(":")+1, substring.length());
                        bundle.putString("goods_id", goods_id);
                        ARouterUtil.goActivity("/goods/goods_detail",bundle);
                    }else if(substring.contains("forum")){//跳转论坛界面
                        EventBus.getDefault().post(new GoForumEvent(2));
                    }else if(substring.contains("centerfish")){//跳转钓鱼推文发布界面
                        ARouterUtil.goActivity("/team/forum_pblish_activity");
                    }
                    else if(substring.contains("action_id")){//按action_id跳转
                        try {
                            // Here the link text itself must be JSON for JumpValueBean. A Gson
                            // parse error, or a NumberFormatException from a non-numeric
                            // action_id, is caught and only logged.
                            JumpValueBean jumpValueBean = new Gson().fromJson(substring, JumpValueBean.class);
                            com.peldetec.libdata.router.JumpRouterUtils.jumpType(Integer.parseInt(jumpValueBean.getAction_id()),jumpValueBean);
                        } catch (RuntimeException e) {
                            KLog.info("HomeRankingInfo","action_id link: " + e.getMessage());
                        }
                    }
                }
            }
            finish();
        }else {
            // A first open skips the ad and goes straight to the permission request, which ends in
            // enterHome and the guide screen.
            if (!GlobalUtils.getFirstOpen()) {
                requestAd();//获取启动页广告
            } else {
                requestPermissions();
            }
        }
    }

    /**
     * State for the ad countdown driven by handler. timeCount starts at 4 and is decremented once
     * per message, and the countdown stops when it reaches initTimeCount.
     */
    private boolean continueCount = true;
    private int timeCount = 4;
    private int initTimeCount = 0;
    private void requestAd() {
        // Without a network connection, no ad is fetched and the user goes straight on.
        if (!NetWorkUtils.isNetConnected(this)) {
            enterHome();
            return;
        }

        if (GlobalUtils.getFirstOpen()) {
            requestPermissions();
        } else {
            // The ad request races the 3-second fallback timer; the timer navigates only if
            // neither showHomePush nor showError has run by then.
            mPresenter.requestAdData(AppConstants.T);
            countDown();
        }
    }

    private void requestPermissions() {
        XXPermissions.with(this).permission(Manifest.permission.CAMERA)//相机权限
                .permission(Manifest.permission.READ_PHONE_STATE)//读取手机状态权限
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)//存储读写权限
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Partial grants only show a warning, and startup continues either way.
                if (!all) {
                    ReminderUtils.showMessage(R.string.permission_warning);
                }
                // The idle handler returns false, so it runs once, after the queue goes idle. It
                // then waits DELAY_TIME (1 second) on the main thread before entering the app.
                Looper.myQueue().addIdleHandler(() -> {
                    Observable.timer(DELAY_TIME, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> enterHome());
                    return false;
                });

            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // When a permission has been permanently denied, the system settings page is
                // opened. The app still continues to enterHome after the same delay.
                if (never) {
                    XXPermissions.startPermissionActivity(SplashActivity.this, permissions);
                }
                Looper.myQueue().addIdleHandler(() -> {
                    Observable.timer(DELAY_TIME, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> enterHome());
                    return false;
                });

            }
        });
    }

    /**
     * 首次打开时保存语言并进入引导页，否则进入首页
     */
    private void enterHome() {
        // Only a first open writes the language choice, to both GlobalUtils and the "language"
        // SharedPreferences. It also clears the first-open flag, so later launches go to
        // HomeActivity.
        boolean firtOpen = GlobalUtils.getFirstOpen();
        KLog.info("HomeRankingInfo","isFirstOpen：" + firtOpen);
        if (firtOpen) {
            GlobalUtils.putFirstOpen(false);
            boolean isZh = FormatUtil.iszh(this);
            KLog.info("HomeRankingInfo","是否中文：" + isZh);
            if (isZh) {
                GlobalUtils.putLanguageType("zh");
                SharedPreferences.Editor editor = getSharedPreferences("language", MODE_PRIVATE).edit();
                editor.putString("language", "zh");
                editor.apply();
            } else {
                GlobalUtils.putLanguageType("en");
                SharedPreferences.Editor editor = getSharedPreferences("language", MODE_PRIVATE).edit();
                editor.putString("language", "en");
                editor.apply();
            }
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            layoutSkip.setEnabled(false);
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }



    private void countDown() {
        // Fires once after 3000 ms, and onTick does nothing. Once the ad response or an error has
        // arrived, onFinish leaves navigation to showHomePush or showError.
        timerTask = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if(!isGetFinish){
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    finish();
                }
            }
        }.start();
    }


    /**
     * 计数
     */
    private int countNum() {

        // With timeCount at 4, successive calls show 3, 2, 1 and 0. The call that reaches 0
        // (initTimeCount) stops the loop and opens HomeActivity. The branch that blanks the text
        // applies only below zero.
        timeCount--;
        if (timeCount >= 0) {
            tvSecond.setText(timeCount + "");
        } else {
            tvSecond.setText("");
        }
        if (timeCount == initTimeCount) {
            continueCount = false;
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
        return timeCount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //跳过
            case R.id.ll_skip:
                // Removing the pending countdown message stops handler from opening HomeActivity a
                // second time.
                handler.removeMessages(-1);
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
            case R.id.rl_content:
                // Taps on the ad do nothing when the launch switch is "off" or no jump target came
                // with the ad.
                if (!FormatUtil.isNull(isShow) && isShow.equals("off")) {
                    return;
                }
                if (jump_value == null) {
                    return;
                }

                handler.removeMessages(-1);
                // HomeActivity is started first, then the ad's jump route is followed with the
                // stored action_id and jump_value.
                startActivity(new Intent(this, HomeActivity.class));

                com.peldetec.libdata.router.JumpRouterUtils.jumpType(action_id,jump_value);
                finish();

                break;

            default:
                break;
        }
    }

    /**
     * Each message (what = -1) advances countNum and schedules the next one a second later, as
     * long as continueCount is still true. Skip and ad clicks remove pending -1 messages to end
     * the loop early.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countNum();
            if (continueCount) {
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Clearing pending messages and cancelling the fallback timer keeps either one from
        // starting an activity after the splash is destroyed.
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    @Override
    public void showError(String msg, boolean isNetWorkErro) {
        // Marking the request as finished stops the fallback timer from also opening HomeActivity.
        // The user then reaches enterHome through the permission flow.
        isGetFinish = true;
        requestPermissions();
    }

    @Override
    public void showAppHomeInfo(HomeInfo homeInfo) {

    }

    @Override
    public void showAppHomeNewInfo(HomeNewBean homeNewBean) {

    }

    @Override
    public void showAppHomeLikeInfo(HomeLike homeLike) {

    }

    @Override
    public void showMerchantsSettled(MerchantNewInfo merchantsSettled) {

    }

    @Override
    public void showLimitTime(int time) {

    }

    @Override
    public void showHomeSeckill(SecKillInfo dataBean) {

    }

    @Override
    public void showPersonInfo(PersonInfo info) {

    }

    @Override
    public void showCusCartsNum(CarNumInfo info) {

    }

    @Override
    public void showCollectionGoods(Object object, int type) {

    }

    @Override
    public void showRedPacketDetails(HomeRankingInfo info) {

    }

    @Override
    public void showCustomerWhiteInfo(CustomerWhiteInfo dataBean) {

    }

    @Override
    public void showHotSearch(HotSearchInfo info) {

    }

    @Override
    public void showMessageCount(UMessageBean userMessageBean) {

    }

    @Override
    public void showErroPush(String msg) {

    }

    @Override
    public void showHomePush(HomePushInfo homePushInfo) {
        // Set before anything else, so the fallback timer cannot navigate while the ad is being
        // shown.
        isGetFinish = true;
        HomePushInfo.AppushBean appush = homePushInfo.getAppush();

        if(appush != null){
             title = appush.getTitle();
             jumptype = appush.getType();
             linkurl = appush.getUrl();
             isShow = appush.getLaunchswitch();
             pushimage = appush.getImage();
            action_id = appush.getAction_id();
            jump_value = appush.getJump_value();

            // Only the exact value "on" shows the ad. Any other or missing switch value, like a
            // missing appush, goes straight to HomeActivity.
            if (!FormatUtil.isNull(isShow) && isShow.equals("on") ) {

                // The image is loaded only while the activity is not finishing. The skip bar and
                // countdown are still shown either way.
                if (!FormatUtil.isNull(pushimage) && !isFinishing()) {
                    GlideUtils.display(this, pushimage, ivAdvertising);
                }
                layoutSkip.setVisibility(View.VISIBLE);
                layoutSkip.setEnabled(true);

                // Starts the countdown one second from now. Over roughly four seconds it shows 3
                // down to 0 before opening HomeActivity.
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
            } else {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
        }else{
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result from ConcealActivity leaves the splash open without going further.
        if (requestCode == REQUEST_CODE_SPLASH && resultCode == RESULT_OK) {
            gohome();
        }
    }

}
