/*
 * Handles JPush broadcasts: it logs registration and custom-message events, reacts to arriving
 * notifications, and routes taps on notifications to in-app screens. When a notification arrives,
 * savePushData runs first and may pop a red-packet dialog over the current activity. After that,
 * the app's alive and foreground state decides the alert mode and whether receivingNotification
 * posts an EventBus signal. When a notification is opened, openNotification either parses the
 * extras JSON into a JPushActionBean and hands it to goDetail, or, if the app process is not
 * alive, just relaunches the app. goDetail maps the bean's action_id onto ARouter paths and fills
 * a Bundle with each screen's expected keys.
 */
package com.peldetec.baozi.receiver;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.peldetec.baozi.R;
import com.peldetec.lib.application.AppManager;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.CMLog;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.GsonUtils;
import com.peldetec.lib.utils.SystemsUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.libdata.bean.JPushActionBean;
import com.peldetec.libdata.dialog.HomeRedDialog;
import com.peldetec.libdata.event.ScuessEvent;

import org.greenrobot.eventbus.EventBus;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Fetched lazily on the first broadcast this receiver instance handles and reused afterwards.
     */
    private NotificationManager nm;
    
    /**
     * Set from each onReceive call; goDetail reads it to resolve string resources, since its own
     * parameters carry no Context.
     */
    private Context mcontext;

    /**
     * Branches on the intent action, and each JPush action is handled in its own branch. Actions
     * that match none of the four constants are ignored silently.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        // This must be assigned before any branch runs, because openNotification reaches goDetail,
        // which reads mcontext for the hot-list title.
        mcontext = context;
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The same extras Bundle is handed to every helper below, which read EXTRA_EXTRA and
        // EXTRA_ALERT from it.
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            CMLog.d(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            CMLog.d(TAG, "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            CMLog.d(TAG, "接受到推送下来的通知");
            // This runs before the alive/foreground checks, so the red-packet dialog may be
            // attempted whatever state the app is in.
            savePushData(bundle,context);
            // The app state is checked by package name. Alive and in the foreground means no sound
            // or vibration and no EventBus post. Alive but in the background, or not alive at all,
            // both take the sound-and-vibrate path and post the event.
            if (SystemsUtils.isAppAlive(context,"com.peldetec.baozi")) {
                if(!SystemsUtils.isAppIsInBackground(context)){
                    // With (false, false), setSoundAndVibrate falls through to its last branch and
                    // chooses DEFAULT_LIGHTS only.
                    setSoundAndVibrate(false,false,context);
                }else{
                    setSoundAndVibrate(true,true,context);
                    receivingNotification(bundle);
                }
            } else {
                setSoundAndVibrate(true,true,context);
               receivingNotification(bundle);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            CMLog.d(TAG, "用户点击打开了通知");
            // The tap is routed from the same extras JSON that savePushData parsed when the
            // notification arrived.
            openNotification(context,bundle);

        }
    }


   /**
    * @Description  保存数据
    */
   private  void savePushData(Bundle bundle,Context context){
       // EXTRA_EXTRA holds the custom key/value JSON sent with the push. It is parsed into a
       // JPushActionBean, both here and when the notification is opened.
       String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
       CMLog.d(TAG,"数据格式 json=" + json);
       // A null or empty JSON skips both the dialog and the builder registration, so the rest of
       // this method runs only for pushes that carry extras.
       if (!FormatUtil.isNull(json)){
           showDalog(json);
           BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
           builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL; // 呼吸灯，点击后自动消失
           builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS; // 设置为铃声、震动、呼吸灯闪烁都要
           // The builder is registered with JPush under id 1. It is rebuilt and re-registered on
           // every notification that carries extras.
           JPushInterface.setPushNotificationBuilder(1, builder);
       }
   }

    /**
     * Shows HomeRedDialog only when every condition holds: the push has a jump whose action_id
     * contains "/base/red_activity", a live current activity exists, and that activity is not one
     * of the excluded screens.
     */
    private  void showDalog(String json){
        // The whole extras JSON is mapped onto JPushActionBean, and jump, params and share are
        // nested objects inside it.
        final JPushActionBean bean = GsonUtils.getObject(json, JPushActionBean.class);
        final JPushActionBean.JumpBean jump = bean.getJump();
        if(jump!=null){
            final String action_id = jump.getAction_id();
            KLog.info(TAG,"action_id  "+action_id);
            if (!FormatUtil.isNull(action_id)&&action_id.contains("/base/red_activity")){
                // The dialog needs a foreground Activity window, so the activity AppManager
                // currently tracks is used; a finishing one is skipped.
                Activity activity = AppManager.getInstance().getCurrentActivity();
                if(activity!=null&&!activity.isFinishing()){
                    final JPushActionBean.ParamsBean params = bean.getParams();
                    // popup_pic is the image passed to the dialog. It is null when the push has no
                    // params object.
                    String popup_pic = params != null ? params.getPopup_pic() : null;
                    String className = activity.getLocalClassName();
                    // The check is a substring test on the local class name. For example, a local
                    // name of "ui.PayPlatformActivity" contains "PayPlatformActivity", so no
                    // dialog appears over checkout, payment, order-list or splash screens.
                    if(!FormatUtil.isNull(className)&&!(className.contains("SureCarOrderActivity")||className.contains("SureGoodsOrderActivity")
                            ||className.contains("OrderListActivity")|| className.contains("PayPlatformActivity")||className.contains("SplashActivity"))) {
                        HomeRedDialog homeRedDialog = new HomeRedDialog(activity,popup_pic);
                        homeRedDialog.show(new HomeRedDialog.onClick() {
                            @Override
                            public void look(HomeRedDialog dialog) {

                                //查看
                                JPushActionBean.ShareBean shareInfo = bean.getShare();
                                // The web page opens only when both params and share are present;
                                // otherwise "look" just dismisses the dialog.
                                if(params!=null){
                                    if (shareInfo!=null) {
                                        String Linkurl = params.getUrl();
                                        String languageType = GlobalUtils.getLanguageType();
                                        String title = params.getTitle();
                                        String share_url = shareInfo.getShare_url();
                                        String share_image = shareInfo.getShare_push_image();
                                        Bundle bundler = new Bundle();
                                        GlobalUtils.getToken();
                                        // A language type that contains "zh", such as "zh_CN",
                                        // selects the Chinese share title and text. A null, empty
                                        // or other value falls back to the English fields.
                                        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                                            String chinese_share_title = shareInfo.getChinese_share_title();
                                            String chinese_share_content = shareInfo.getChinese_share_content();
                                            bundler.putString("share_title", chinese_share_title);
                                            bundler.putString("share_desc", chinese_share_content);
                                        } else {
                                            String english_share_title = shareInfo.getEnglish_share_title();
                                            String english_share_content = shareInfo.getEnglish_share_content();
                                            bundler.putString("share_title", english_share_title);
                                            bundler.putString("share_desc", english_share_content);
                                        }
                                        bundler.putString("title", title);
                                        bundler.putString("share_image", share_image);
                                        bundler.putString("share_url", share_url);
                                        bundler.putBoolean("showShare", true);
                                        // The URL gets a fixed query suffix, so a params url "U"
                                        // becomes "U?lang=zh".
                                        bundler.putString("urlLink", Linkurl+"?lang="+"zh");
                                        ARouterUtil.goActivity("/base/web_activity", bundler);
                                    }
                                }
                                // The dialog is dismissed in every case, whether or not navigation
                                // happened.
                                dialog.dismiss();
                            }

                            @Override
                            public void cancel(HomeRedDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * 根据声音和震动开关设置通知的默认提醒方式
     * @param isSound
     * @param isVibration
     */
    private void setSoundAndVibrate(boolean isSound, boolean isVibration, Context context) {
        // Maps the two flags onto notificationDefaults of a new BasicPushNotificationBuilder.
        // Vibrate alone gives DEFAULT_VIBRATE and sound alone gives DEFAULT_SOUND. Both give -1,
        // which equals Notification.DEFAULT_ALL, and neither gives DEFAULT_LIGHTS. onReceive only
        // ever passes (false, false) or (true, true).
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        if(isVibration && !isSound){
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE; //只使用手机震动
        }else if(isSound && !isVibration){
            builder.notificationDefaults = Notification.DEFAULT_SOUND; //只使用声音
        }else if(isSound && isVibration){
            // The value -1 sets every default bit, covering sound, vibration and lights.
            builder.notificationDefaults = -1; //声音和震动都要
        }else{
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS; //仅点亮指示灯
        }
    }

    /**
     * Logs the alert text and the extras, then broadcasts on the default EventBus.
     */
    private void receivingNotification(Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        CMLog.d(TAG, "通知 message : " + message);
        String extrasInfo = bundle.getString(JPushInterface.EXTRA_EXTRA);
        CMLog.d(TAG, "通知 extras : " + extrasInfo);
        // Subscribers receive a newly constructed JPushActionBean as a plain signal; the extras
        // above are only logged.
        EventBus.getDefault().post(new JPushActionBean());

    }

    /**
     * While the process is alive, in the foreground or the background, a non-empty extras JSON is
     * parsed and routed through goDetail. When the process is not alive, the JSON only decides
     * whether the app is launched, and its contents are not routed.
     */
    private void openNotification(Context context, Bundle bundle) {
        String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if(SystemsUtils.isAppAlive(context,"com.peldetec.baozi")){
            CMLog.i(TAG, "the app process is alive");
            if(!SystemsUtils.isAppIsInBackground(context)){
                CMLog.i(TAG, "the app process is action");
                if (!FormatUtil.isNull(json)){
                    final JPushActionBean bean = GsonUtils.getObject(json, JPushActionBean.class);
                    CMLog.d(TAG,"点开的 json=" + json);
                    goDetail(bean);
                }
            }else{
                CMLog.i(TAG, "  应用 the app process is Behind");
                if (!FormatUtil.isNull(json)){
                    final JPushActionBean bean = GsonUtils.getObject(json, JPushActionBean.class);
                    goDetail(bean);
                }

            }
        }else{
            CMLog.i(TAG, "the app process is Behind");
            if (!FormatUtil.isNull(json)){
                CMLog.d(TAG,"json=" + json);

                // The launcher intent comes from the package manager for this app's package and
                // starts its default entry activity.
                Intent mLaunchIntent = context.getPackageManager().getLaunchIntentForPackage("com.peldetec.baozi");
                // NEW_TASK is required because the receiver's Context is not an Activity.
                // RESET_TASK_IF_NEEDED brings the existing task to its launch state.
                mLaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                mLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mLaunchIntent);
            }
        }

    }

    /**
     * Does nothing when the bean has no jump. Otherwise the first branch whose fragment appears in
     * action_id wins, so a new route whose path contains an earlier one must be placed before it.
     * An action_id that matches no branch opens nothing.
     */
    private void goDetail(JPushActionBean bean) {
        JPushActionBean.JumpBean jump = bean.getJump();
        if(jump!=null){
            String jump_link = jump.getAction_id();
            int need_login = bean.getNeed_login();
            // With need_login equal to 1 and no logged-in user, only the login screen opens and
            // the requested target is dropped; it is not reopened after login.
            if(need_login==1){
                //需要登录
                boolean login = GlobalUtils.isLogin();
                if(!login){
                    ARouterUtil.goActivity("/login/login_activity");
                    return  ;
                }
            }
            JPushActionBean.ParamsBean paramsBean = bean.getParams();
            // Of the branches below, only the invited page uses the token, where it is appended to
            // the URL.
            String token = GlobalUtils.getToken();

            // One Bundle is filled by whichever branch matches and is passed to ARouter as the
            // target screen's extras.
            Bundle bundle = new Bundle();
            //领取优惠券优惠券中心
            if (!FormatUtil.isNull(jump_link) && jump_link.contains("/personal/coupon_manager_activity")) {
                // nowPage 0 tells the coupon screen which page to open first.
                bundle.putInt("nowPage", 0);
                ARouterUtil.goActivity(jump_link, bundle);
            //商品详情
            } else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/goods/goods_detail")) {
                // This branch and the other param-driven branches open nothing when params is
                // absent.
                if(paramsBean!=null){
                    String goodsId = paramsBean.getGoods_id();
                    bundle.putString("goods_id", goodsId);
                    ARouterUtil.goActivity(jump_link, bundle);
                }
            //订单详情
            } else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/order/order_detail")) {
                if(paramsBean!=null){
                    String orderId = paramsBean.getOrder_sn();
                    bundle.putString("unified_order_sn", orderId);
                    ARouterUtil.goActivity(jump_link, bundle);
                }
            //退款详情
            } else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/order/refund_detail")) {
                if(paramsBean!=null){
                    String orderId = paramsBean.getRefund_sn();
                    bundle.putString("refund_sn", orderId);
                    ARouterUtil.goActivity(jump_link, bundle);
                }
            //专题
            } else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/order/topic_detail")) {
                if(paramsBean!=null){
                    String categoryId = paramsBean.getTopic_id();
                    String topic_name = paramsBean.getTopic_name();
                    bundle.putString("special_name", topic_name);
                    bundle.putString("special_topic_id", categoryId);
                    // stopic_type 1 goes with the special_name and special_topic_id keys that the
                    // topic-detail screen reads.
                    bundle.putInt("stopic_type", 1);
                    ARouterUtil.goActivity(jump_link, bundle);
                }

            //帖子详情
            } else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/app/forum_detail_activity")) {

                if(paramsBean!=null){
                    String postId = paramsBean.getPost_id();
                    bundle.putString("postId",postId);
                    ARouterUtil.goActivity(jump_link, bundle);
                }
            } else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/base/web_activity")) {
                //相应的webview
                if(paramsBean!=null){
                    // jump_value is the same object as paramsBean, so its null check below always
                    // passes inside this branch.
                    JPushActionBean.ParamsBean jump_value =paramsBean;
                    JPushActionBean.ShareBean shareInfo = bean.getShare();
                    if(jump_value!=null){
                        String title = jump_value.getTitle();
                        String languageType = GlobalUtils.getLanguageType();
                        String Linkurl = jump_value.getUrl();
                        // Without share info the web page is told to hide sharing, and only title
                        // and urlLink are set.
                        if (shareInfo == null) {
                            bundle.putBoolean("showShare", false);
                        } else {
                            String share_url = shareInfo.getShare_url();
                            String share_image = shareInfo.getShare_push_image();
                            if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                                String chinese_share_title = shareInfo.getChinese_share_title();
                                String chinese_share_content = shareInfo.getChinese_share_content();
                                bundle.putString("share_title", chinese_share_title);
                                bundle.putString("share_desc", chinese_share_content);
                            } else {
                                String english_share_title = shareInfo.getEnglish_share_title();
                                String english_share_content = shareInfo.getEnglish_share_content();
                                bundle.putString("share_title", english_share_title);
                                bundle.putString("share_desc", english_share_content);
                            }
                            bundle.putString("share_image", share_image);
                            bundle.putString("share_url", share_url);
                            bundle.putBoolean("showShare", true);
                        }
                        bundle.putString("title", title);
                        bundle.putString("urlLink", Linkurl+"?lang="+"zh");
                        // The page is opened by its fixed path rather than by action_id, so an
                        // action_id that only contains the fragment still lands on the standard
                        // web screen.
                        ARouterUtil.goActivity("/base/web_activity", bundle);
                    }
                }
                //个人中心优惠券
            } else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/personal/coupon_manager_activity")) {
                bundle.putInt("nowPage", 0);
                ARouterUtil.goActivity("/personal/coupon_manager_activity", bundle);
                //首页  /app/home_activity
            } else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/app/home_activity")) {
                ARouterUtil.goActivity("/app/home_activity");
                //帖子详情
            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/team/forum_detail_activity")) {
                if(paramsBean!=null){
                    String post_id = paramsBean.getPost_id();
                    if(FormatUtil.isNull(post_id)){
                        return;
                    }else{
                        bundle.putString("postId",post_id);
                    }
                    ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
                }

            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/app/homenews_activity")) {
                //1咨询 ＋新闻
                ARouterUtil.goActivity("/app/homenews_activity");
            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/app/new_comer_activity")) {
                //2新人
                ARouterUtil.goActivity("/app/new_comer_activity");

            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/base/topic_activity")) {
                //6专题列表
                if(paramsBean!=null){
                    String topic_id = paramsBean.getTopic_id();
                    String topic_name = paramsBean.getTopic_name();
                    bundle.putString("special_name", topic_name);
                    bundle.putString("special_topic_id",topic_id);
                    ARouterUtil.goActivity("/base/topic_activity", bundle);
                }
            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/app/home_rangking_activity")) {
                //1热门榜单
                bundle.putString("title_name",mcontext.getResources().getString(R.string.home_hot_list));
                ARouterUtil.goActivity("/app/home_rangking_activity", bundle);
            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/app/home_giftpac_activity")) {
                 //领取免费礼包
                ARouterUtil.goActivity("/app/home_giftpac_activity");
            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/base/signin_activity")) {
                //签到
                ARouterUtil.goActivity("/base/signin_activity");

            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/base/invited_activity")) {
                //邀请有人h5页面
                if(paramsBean!=null){
                    JPushActionBean.ParamsBean jump_value =paramsBean;
                    JPushActionBean.ShareBean shareInfo = bean.getShare();
                    if(jump_value!=null){
                        String title = jump_value.getTitle();
                        String Linkurl = jump_value.getUrl();
                        String languageType = GlobalUtils.getLanguageType();
                        if (shareInfo != null) {
                            String share_url = shareInfo.getShare_url();
                            String share_image = shareInfo.getShare_push_image();
                            if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                                String chinese_share_title = shareInfo.getChinese_share_title();
                                String chinese_share_content = shareInfo.getChinese_share_content();
                                bundle.putString("share_title", chinese_share_title);
                                bundle.putString("share_desc", chinese_share_content);
                            } else {
                                String english_share_title = shareInfo.getEnglish_share_title();
                                String english_share_content = shareInfo.getEnglish_share_content();
                                bundle.putString("share_title", english_share_title);
                                bundle.putString("share_desc", english_share_content);
                            }
                            bundle.putString("share_image", share_image);
                            bundle.putString("share_url", share_url);
                            bundle.putBoolean("showShare", true);
                        } else {
                            bundle.putBoolean("showShare", false);
                        }
                        bundle.putString("title", title);
                        // Unlike the other web targets, the token is appended here. A url "U" with
                        // token "T" becomes "U?lang=zh&token=T".
                        bundle.putString("urlLink", Linkurl+"?lang="+"zh"+"&token="+token);
                        ARouterUtil.goActivity("/base/invited_activity", bundle);
                    }
                }
            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/personal/want_buy_activity")) {
                //求购
                ARouterUtil.goActivity("/personal/want_buy_activity");

            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/personal/coupon_center_activity")) {
                //优惠券中心
                ARouterUtil.goActivity("/personal/coupon_center_activity");

            } else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/team/mine_activity")) {
                //我参与的
                ARouterUtil.goActivity("/team/mine_activity");

            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/app/forum_ruborder_activity")) {
                ARouterUtil.goActivity("/app/forum_ruborder_activity");
            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/app/forum_dryingorder_activity")) {
                ARouterUtil.goActivity("/app/forum_dryingorder_activity");
            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/personal/addbank_activity")) {
                //添加银行卡
                ARouterUtil.goActivity("/personal/addbank_activity");
            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/personal/account_feedback_activity")) {
                //帮助与反馈
                ARouterUtil.goActivity("/personal/account_feedback_activity");

            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/base/act_shopcar")) {
                //购物车
                ARouterUtil.goActivity("/base/act_shopcar");

            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/goods/merchant_store")) {
                //商店
                if(paramsBean!=null){
                    // shop_name is passed under "classify_name", the key the store screen uses for
                    // its title.
                    String shop_id = paramsBean.getShop_id();
                    String shop_name = paramsBean.getShop_name();
                    bundle.putString("classify_name", shop_name);
                    bundle.putString("shop_id", shop_id);
                    ARouterUtil.goActivity("/goods/merchant_store", bundle);
                }
            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/base/red_activity")) {
                //查看
                if(paramsBean!=null){
                    JPushActionBean.ParamsBean jump_value =paramsBean;
                    JPushActionBean.ShareBean shareInfo = bean.getShare();
                    if(jump_value!=null){
                        String title = jump_value.getTitle();
                        String Linkurl = jump_value.getUrl();
                        String languageType = GlobalUtils.getLanguageType();
                        if (shareInfo != null) {
                            String share_url = shareInfo.getShare_url();
                            String share_image = shareInfo.getShare_push_image();
                            if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                                String chinese_share_title = shareInfo.getChinese_share_title();
                                String chinese_share_content = shareInfo.getChinese_share_content();
                                bundle.putString("share_desc", chinese_share_content);
                                bundle.putString("share_title", chinese_share_title);
                            } else {
                                String english_share_title = shareInfo.getEnglish_share_title();
                                String english_share_content = shareInfo.getEnglish_share_content();
                                bundle.putString("share_desc", english_share_content);
                                bundle.putString("share_title", english_share_title);
                            }

                            bundle.putString("share_image", share_image);
                            bundle.putString("share_url", share_url);
                            bundle.putBoolean("showShare", true);
                        } else {
                            bundle.putBoolean("showShare", false);
                        }
                        bundle.putString("title", title);
                        bundle.putString("urlLink", Linkurl+"?lang="+"zh");
                        ARouterUtil.goActivity("/base/web_activity", bundle);
                    }
                }
            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/base/home_activity")) {
                //home
                AppManager.finishAllActivity();
                EventBus.getDefault().post(new ScuessEvent(1));
                //跳转
            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/app/share_red_activity")) {
                // Routes that need no parameters are opened by path alone, with no Bundle.
                ARouterUtil.goActivity("/app/share_red_activity");
            }else if (!FormatUtil.isNull(jump_link) && jump_link.contains("/app/homespike_activity")) {
               //抢购
                ARouterUtil.goActivity("/app/homespike_activity");
            }
        }
    }

}
