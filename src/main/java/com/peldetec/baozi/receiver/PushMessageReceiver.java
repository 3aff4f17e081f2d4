/*
 * Handles JPush callbacks. Custom messages and the registration id are rebroadcast as local
 * intents, and most other events are only logged. An opened notification is turned into in-app
 * navigation: its extras string is checked, then openNotification uses the process state to decide
 * whether to parse it as JSON into a JPushActionBean and hand it to goDetail, or just relaunch the
 * app. goDetail picks a route by substring match on the jump action id and fills a Bundle with the
 * keys that screen reads. The context saved in mcontext by the callbacks is what goDetail later
 * uses to load a string resource.
 */
package com.peldetec.baozi.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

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
import com.peldetec.libdata.event.ScuessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Last context passed to onMessage or onNotifyMessageOpened. goDetail reads it only for the
     * ranking title, and goDetail is reached through onNotifyMessageOpened, which sets it first.
     */
    private Context mcontext;
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        KLog.info(TAG, "[onMessage] " + customMessage);
        mcontext = context;
        // Forwards the payload as the "msg" extra to any receiver registered for this action;
        // nothing else is done with custom messages here.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        KLog.info(TAG, "[onNotifyMessageOpened  打开] " + message);
        mcontext = context;
        // Throwable is caught so that malformed extras JSON, or any failure while routing, is
        // logged instead of escaping the callback.
        try {
            //打开自定义的Activity
            String nActionExtra = message.notificationExtras;
            // No extras means the notification carries no target, so opening it does nothing
            // further.
            if (FormatUtil.isNull(nActionExtra)){
                return;
            }
            openNotification(context,nActionExtra);
        } catch (Throwable throwable) {
            KLog.info(TAG, "[onNotifyMessageOpened] open notification failed: " + throwable);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        KLog.info(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // The value is only checked for null and logged; a button click does not navigate
        // anywhere.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        if (nActionExtra == null) {
            KLog.info(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
        }
    }

    /**
     * 打开推送的具体内容
     */
    private void openNotification(Context context, String extra) {
        // There are three cases. If the process is alive, in the foreground or in the background,
        // the payload is parsed and routed directly. If the process is not alive, the app is only
        // relaunched, so the pushed target is not opened.
        if (SystemsUtils.isAppAlive(context, "com.peldetec.baozi")) {
            KLog.info(TAG, "the app process is alive");
            if (!SystemsUtils.isAppIsInBackground(context)) {
                KLog.info(TAG, "the app process is action");
                if (!FormatUtil.isNull(extra)) {
                    // GsonUtils parses the string into the bean that goDetail reads; the isNull
                    // check above keeps an empty string from reaching the parser.
                    JPushActionBean jPushActionBean = GsonUtils.getObject(extra, JPushActionBean.class);
                    KLog.info(TAG,"点开的 json="+extra);
                    goDetail(jPushActionBean);
                }
            }else {
                KLog.info(TAG, "  应用 the app process is Behind");
                // The background case parses and routes the same way as the foreground case; only
                // the log line differs.
                if (!FormatUtil.isNull(extra)) {
                    JPushActionBean jPushActionBean = GsonUtils.getObject(extra, JPushActionBean.class);
                    goDetail(jPushActionBean);
                }
            }
        } else {//应用不在存活
            KLog.info(TAG, "the app process is Behind");
            if (!FormatUtil.isNull(extra)){
                CMLog.d(TAG,"json="+extra);
                // Launch intent for the app's own package. The extras are only logged here and are
                // not passed along to the launched activity.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.peldetec.baozi");
                // NEW_TASK is needed because the activity is started from a receiver context
                // rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 根据推送的 action_id 跳转到对应界面
     */
    private void goDetail(JPushActionBean jPushActionBean) {
        // Without a jump object there is no action id to route on, so the notification is ignored.
        JPushActionBean.JumpBean jump = jPushActionBean.getJump();
        if (jump == null){
            return;
        }
        String action_id = jump.getAction_id();
        // The login gate runs before any routing. With need_login 1 and no session, the user goes
        // to the login screen and the pushed target is dropped, not resumed after login.
        if (jPushActionBean.getNeed_login() == 1 && !GlobalUtils.isLogin()) {
            ARouterUtil.goActivity("/login/login_activity");
            return;
        }
        JPushActionBean.ParamsBean params = jPushActionBean.getParams();
        // The token is read once up front, but only the invited branch puts it into a URL.
        String mSign = GlobalUtils.getToken();
        Bundle bundle = new Bundle();
        // Each branch tests action_id with contains, so the first branch whose path occurs
        // anywhere in the id wins. For example, "/goods/goods_detail?x=1" matches the goods
        // branch. Branches that pass action_id on forward the whole string, while others route to
        // a fixed path.
        if (!FormatUtil.isNull(action_id)&&action_id.contains("/personal/coupon_manager_activity")) {
            bundle.putInt("nowPage", 0);
            ARouterUtil.goActivity(action_id, bundle);

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/goods/goods_detail")) {
            // Branches that need params return silently when the payload has none.
            if (params==null){
                return;
            }
            bundle.putString("goods_id", params.getGoods_id());
            ARouterUtil.goActivity(action_id, bundle);

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/order/order_detail")) {//订单详情
            if (params==null){
                return;
            }
            bundle.putString("order_sn", params.getOrder_sn());
            // Routes to the fixed order path rather than to action_id.
            ARouterUtil.goActivity("/order/order_detail", bundle);

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/order/refund_detail")) {//售后详情
            if (params==null){
                return;
            }
            bundle.putString("refund_sn", params.getRefund_sn());
            ARouterUtil.goActivity(action_id, bundle);

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/order/topic_detail")) {//专题商品
            if (params==null){
                return;
            }
            String mTitle = params.getTopic_id();
            bundle.putString("special_name", params.getTopic_name());
            bundle.putString("special_topic_id", mTitle);
            // stopic_type 1 is set only on this topic route; the /base/topic_activity branch
            // leaves it out.
            bundle.putInt("stopic_type", 1);
            ARouterUtil.goActivity(action_id, bundle);

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/forum_detail_activity")) {

            if (params==null){
                return;
            }
            String postId = params.getPost_id();
            bundle.putString("postId", postId);
            ARouterUtil.goActivity(action_id, bundle);

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/base/web_activity")) {
            if (params==null){
                return;
            }
            // Share data is optional. When it is absent, showShare is false and no share keys are
            // added to the bundle.
            JPushActionBean.ShareBean shareBean = jPushActionBean.getShare();
            if (params!=null){
                String title = params.getTitle();
                String mLangType = GlobalUtils.getLanguageType();
                String url = params.getUrl();
                if (shareBean==null){
                    bundle.putBoolean("showShare",false);
                }else {
                    String share_url = shareBean.getShare_url();
                    String share_image = shareBean.getShare_push_image();
                    String share_title;
                    String share_desc;
                    // A language type containing "zh", such as "zh_CN", picks the Chinese title
                    // and content. A null or empty type, or anything else such as "en", picks the
                    // English ones.
                    if (!FormatUtil.isNull(mLangType) && mLangType.contains("zh")) {
                        share_title = shareBean.getChinese_share_title();
                        share_desc = shareBean.getChinese_share_content();
                        bundle.putString("share_title", share_title);
                        bundle.putString("share_desc", share_desc);
                    } else {
                        share_title = shareBean.getEnglish_share_title();
                        share_desc = shareBean.getEnglish_share_content();
                        bundle.putString("share_title", share_title);
                        bundle.putString("share_desc", share_desc);
                    }

                    bundle.putString("share_image", share_image);
                    bundle.putString("share_url", share_url);
                    bundle.putBoolean("showShare",true);
                }
                bundle.putString("title", title);
                // "?lang=zh" is appended to url, so a url of "a/b" becomes "a/b?lang=zh".
                bundle.putString("urlLink", url + "?lang=zh");
                ARouterUtil.goActivity("/base/web_activity",bundle);
            }

            //优惠券列表:
        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/personal/coupon_manager_activity")) {
            bundle.putInt("nowPage", 0);
            ARouterUtil.goActivity("/personal/coupon_manager_activity", bundle);

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/home_activity")) {// 首页
            ARouterUtil.goActivity("/app/home_activity");

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/team/forum_detail_activity")) {
            if (params==null){
                return;
            }
            String postId = params.getPost_id();
            String is_video = params.getIs_video();
            // is_video counts as set if it contains "1" anywhere, so "1" and "10" both open the
            // video screen with postId and videoUrl.
            if (!FormatUtil.isNull(is_video) && is_video.contains("1")) {
                String video_url = params.getVideo_url();
                bundle.putString("postId", postId);
                bundle.putString("videoUrl", video_url);
                ARouterUtil.goActivity("/app/forum_detail_video_activity", bundle);
            } else {
                // Non-video posts need a post id; without one, nothing opens.
                if (FormatUtil.isNull(postId)) {
                    return;
                } else {
                    bundle.putString("postId", postId);
                }
                ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
            }
        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/homenews_activity")) {//快讯
            ARouterUtil.goActivity("/app/homenews_activity");

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/new_comer_activity")) {//新人专享
            ARouterUtil.goActivity("/app/new_comer_activity");

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/base/topic_activity")) {//专题界面
            if (params==null){
                return;
            }
            String topicId = params.getTopic_id();
            bundle.putString("special_name", params.getTopic_name());
            bundle.putString("special_topic_id", topicId);
            ARouterUtil.goActivity("/base/topic_activity",bundle);

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/home_rangking_activity")) {//热销榜
            // The title comes from string resources through mcontext, which onNotifyMessageOpened
            // stored before this call.
            bundle.putString("title_name",mcontext.getResources().getString(R.string.home_hot_list));
            ARouterUtil.goActivity("/app/home_rangking_activity", bundle);

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/home_giftpac_activity")) {// 返回礼包
            ARouterUtil.goActivity("/app/home_giftpac_activity");

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/base/signin_activity")) {//签到界面
            ARouterUtil.goActivity("/base/signin_activity");

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/base/invited_activity")) {//  邀请奖励
            if (params==null){
                return;
            }
            // Same share handling as the web branch: Chinese or English texts by language type,
            // and showShare false when no share object is sent.
            JPushActionBean.ShareBean shareBean = jPushActionBean.getShare();
            if (params!=null){
                String title = params.getTitle();
                String url = params.getUrl();
                String mLangType = GlobalUtils.getLanguageType();
                if (shareBean!=null){
                    String share_url = shareBean.getShare_url();
                    String share_image = shareBean.getShare_push_image();
                    String share_title;
                    String share_desc;
                    if (!FormatUtil.isNull(mLangType) && mLangType.contains("zh")) {
                        share_title = shareBean.getChinese_share_title();
                        share_desc = shareBean.getChinese_share_content();
                        bundle.putString("share_title", share_title);
                        bundle.putString("share_desc", share_desc);
                    } else {
                        share_title = shareBean.getEnglish_share_title();
                        share_desc = shareBean.getEnglish_share_content();
                        bundle.putString("share_title", share_title);
                        bundle.putString("share_desc", share_desc);
                    }

                    bundle.putString("share_image", share_image);
                    bundle.putString("share_url", share_url);
                    bundle.putBoolean("showShare",true);
                }else {
                    bundle.putBoolean("showShare",false);
                }
                bundle.putString("title", title);
                // This link also carries the login token: url "a/b" with token "t" becomes
                // "a/b?lang=zh&token=t".
                bundle.putString("urlLink", url + "?lang=zh&token=" + mSign);
                ARouterUtil.goActivity("/base/invited_activity",bundle);
            }

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/personal/want_buy_activity")) {//求购
            ARouterUtil.goActivity("/personal/want_buy_activity");

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/personal/coupon_center_activity")) {//领券中心
            ARouterUtil.goActivity("/personal/coupon_center_activity");

        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/team/mine_activity")) {//个人中心
            ARouterUtil.goActivity("/team/mine_activity");

        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/forum_ruborder_activity")) {
            ARouterUtil.goActivity("/app/forum_ruborder_activity");

        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/forum_dryingorder_activity")) {
            ARouterUtil.goActivity("/app/forum_dryingorder_activity");

        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/personal/addbank_activity")) {//绑定银行卡
            ARouterUtil.goActivity("/personal/addbank_activity");

        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/personal/account_feedback_activity")) {//App问题反馈
            ARouterUtil.goActivity("/personal/account_feedback_activity");

        } else if (!FormatUtil.isNull(action_id)&&action_id.contains("/base/act_shopcar")) {//购物车
            ARouterUtil.goActivity("/base/act_shopcar");

        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/goods/merchant_store")) {//商家卖场/shop_id
            if (params==null){
                return;
            }
            String classifyName = params.getShop_name();
            String shopId = params.getShop_id();
            bundle.putString("classify_name", classifyName);
            bundle.putString("shop_id", shopId);
            ARouterUtil.goActivity("/goods/merchant_store", bundle);

        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/base/red_activity")) {
            if (params==null){
                return;
            }
            JPushActionBean.ShareBean shareBean = jPushActionBean.getShare();
            if (params!=null){
                String title = params.getTitle();
                String url = params.getUrl();
                String languageType = GlobalUtils.getLanguageType();

                if (shareBean!=null){
                    String share_url = shareBean.getShare_url();
                    String share_image = shareBean.getShare_push_image();
                    String share_title;
                    String share_desc;
                    if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                        share_title = shareBean.getChinese_share_title();
                        share_desc = shareBean.getChinese_share_content();
                        bundle.putString("share_desc", share_desc);
                        bundle.putString("share_title", share_title);
                    } else {
                        share_title = shareBean.getEnglish_share_title();
                        share_desc = shareBean.getEnglish_share_content();

                        bundle.putString("share_desc", share_desc);
                        bundle.putString("share_title", share_title);
                    }
                    bundle.putString("share_image", share_image);
                    bundle.putString("share_url", share_url);
                    bundle.putBoolean("showShare",true);
                }else {
                    bundle.putBoolean("showShare",false);
                }
                bundle.putString("title", title);
                bundle.putString("urlLink", url+"?lang=zh");
                // Red-packet pushes open the generic web screen with the same bundle layout as the
                // web branch, not a route of their own.
                ARouterUtil.goActivity("/base/web_activity",bundle);
            }

        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/base/home_activity")) {
            // Instead of routing, AppManager is asked to finish all activities and ScuessEvent(1)
            // is posted for whichever subscriber handles it.
            AppManager.finishAllActivity();
            EventBus.getDefault().post(new ScuessEvent(1));

        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/share_red_activity")) {//返回礼包
            ARouterUtil.goActivity("/app/share_red_activity");

        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/homespike_activity")) {//秒杀
            ARouterUtil.goActivity("/app/homespike_activity");

        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/goods/purchase_activity")) {//求购列表
            ARouterUtil.goActivity("/goods/purchase_activity");
        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/personal/balance_detail_activity")){
            //余额明细:
            ARouterUtil.goActivity("/personal/balance_detail_activity");
        }
        else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/lottery_detail_activity")){
            //抽奖详情
            bundle.putString("activity_id", jPushActionBean.getParams().getActivity_id());
            ARouterUtil.goActivity("/app/lottery_detail_activity", bundle);
        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/lottery_record_list_activity")){
            //我的抽奖/中奖记录
            ARouterUtil.goActivity("/app/lottery_record_list_activity");
        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/lottery_goods_activity")){
            //单独获奖详情
            ARouterUtil.goActivity("/app/lottery_goods_activity");
        }else if (!FormatUtil.isNull(action_id)&&action_id.contains("/app/lottery_record_detail_activity")){
            //抽奖记录详情
            bundle.putString("activity_sign_id", jPushActionBean.getParams().getDraw_activity_id());
            // The params draw_activity_id is passed under the key activity_sign_id.
            ARouterUtil.goActivity("/app/lottery_record_detail_activity",bundle);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Arrival and dismissal are only logged; navigation happens only when a notification is
        // opened.
        KLog.info(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        KLog.info(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        KLog.info(TAG, "[onRegister] " + registrationId);
        // The registration id goes out as the "rid" extra on the same action used for custom
        // messages, so one listener can receive both and tell them apart by extra key.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("rid", registrationId);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        // Connection changes and command results are only logged.
        KLog.info(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        KLog.info(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag, alias and mobile-number results are passed to the superclass unchanged.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The superclass handles the check first, then the on/off state and its source are logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        KLog.info(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
