/*
 * Runs the account ("personal") tab. It shows the signed-in user's profile, team progress,
 * balances, order badges and an unread customer-service marker, and it routes the tab's many
 * entries to other screens. Each load goes through checkAndRequest: it checks the network, asks
 * the presenter for personal data and switches between the logged-in and logged-out layouts. The
 * presenter answers through the PersonalContract.View callbacks at the bottom of the class, which
 * fill the widgets and cache profile fields. Click handlers read those cached fields. Most
 * handlers log a Firebase "Mine_event" and open a screen by route path, passing arguments in a
 * Bundle.
 */
package com.peldetec.baozi.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterAnimUtil;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BadgeRadioButton;
import com.peldetec.libdata.Unicorn.UnicornManager;
import com.peldetec.libdata.databean.MerchantData;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.libdata.dialog.ConfirmLanguageDialog;
import com.peldetec.libdata.params.OrderParams;

import java.util.Map;

/**
 * The presenter built by createPresenter drives this view through showPersonInfo, showError,
 * showMerchantInfo and showMerchantsSettled. initView must run before initListener, because the
 * listeners are attached to the widgets and the analytics instance that initView looks up.
 */
public class PersonalFragment extends BaseFragment<PersonalPresenter> implements PersonalContract.View {

    private LinearLayout llLogin, ll_cus_other_order;
    /**
     * Email verification flag parsed in showPersonInfo, where 0 means unverified and 1 verified.
     * It starts at the Java default of 0, so the shop-entering click shows the verify-email dialog
     * until profile data has loaded.
     */
    private int is_verify;
    private LinearLayout ll_lottery_record;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llTeam, ll_kouhigh_coupon;
    private RelativeLayout rlUnlogin;
    private RelativeLayout rl_cus_all_order;
    private ImageView ivTeamIcon;
    private ProgressBar pb_team_number;
    private ImageView ivUserImg;
    private TextView tvUserName, tv_team_name;
    private TextView tv_team_number;
    private LinearLayout llBalance;
    private TextView tvBalance;
    /**
     * Account balance parsed from the profile string in showPersonInfo and shown with two
     * decimals.
     */
    private double balance;
    private BadgeRadioButton brPendingPayment, brAfterSale;
    private BadgeRadioButton brDelivered;
    private BadgeRadioButton brPendingRecipt;
    private BadgeRadioButton brComment;
    private RelativeLayout rlGroup;
    private LinearLayout llKouhigh;
    private TextView tvKouhighMoney;
    private TextView tvEmailTag, tv_kouhigh_coupon;

    /**
     * Profile fields cached by showPersonInfo and forwarded as extras by the settings and avatar
     * clicks. They stay null until the first successful load.
     */
    private String nickname;
    private String portrait;
    private String birthday;
    private String userSex;
    private String country;
    private String email;

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Read once in initView and used by the shop-entering dialog and the seller page link. Other
     * handlers re-read the language when clicked, so a language change after the view is built
     * only reaches those.
     */
    private String languageType;

    private FrameLayout fl_join_group;
    private TextView tv_cus_forum_center, tv_cus_test, tv_cus_all_collection, tv_cus_all_follow, tv_cus_foot_view,
            tv_cus_want_buy, tv_cus_address_manager, tv_cus_bank_bag,
            tv_cus_shop_entering, tv_cus_question_survey, tv_cus_all_setting, tv_cus_email, tv_cus_influencer, tv_cus_service;
    private TextView tv_msg_number;
    /**
     * Read once in initView, with "0" as the fallback, and attached as user_id to most analytics
     * events.
     */
    private String userId;
    /**
     * Last value given to setUserVisibleHint. onResume reloads only while it is true, so a tab
     * page that is resumed but hidden does not request data.
     */
    private boolean isVisibleToUser;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mpersonal;
    }

    @Override
    protected void initView(View view) {
        Toolbar toolbar = view.findViewById(R.id.tool_bar);
        // Sets the toolbar up as the title bar for the immersive status bar, so the content does
        // not sit under the status bar.
        ImmersionBar.setTitleBar(getActivity(), toolbar);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        ivTeamIcon = view.findViewById(R.id.iv_team_icon);
        llTeam = view.findViewById(R.id.ll_team);
        rlUnlogin = view.findViewById(R.id.rl_unlogin);
        llLogin = view.findViewById(R.id.ll_login);
        pb_team_number = view.findViewById(R.id.pb_team_number);
        tv_team_name = view.findViewById(R.id.tv_team_name);
        tv_team_number = view.findViewById(R.id.tv_team_number);
        ivUserImg = view.findViewById(R.id.iv_user_iamge);
        tvUserName = view.findViewById(R.id.tv_user_name);
        llBalance = view.findViewById(R.id.ll_balance);
        tvBalance = view.findViewById(R.id.tv_balance);

        //我的功能列表
        tv_cus_test = view.findViewById(R.id.tv_cus_test);
        tv_cus_service = view.findViewById(R.id.tv_cus_service);
        brPendingPayment = view.findViewById(R.id.br_pending_payment);
        brDelivered = view.findViewById(R.id.br_delivered);
        brPendingRecipt = view.findViewById(R.id.br_pending_receipt);
        brComment = view.findViewById(R.id.br_comment);
        brAfterSale = view.findViewById(R.id.br_after_sale);

        llKouhigh = view.findViewById(R.id.ll_kouhigh_money);
        tvKouhighMoney = view.findViewById(R.id.tv_kouhigh_money);
        tvEmailTag = view.findViewById(R.id.tv_email_tag);
        tv_msg_number = view.findViewById(R.id.tv_msg_number);
        tv_kouhigh_coupon = view.findViewById(R.id.tv_kouhigh_coupon);
        rlGroup = view.findViewById(R.id.rl_group);
        ll_kouhigh_coupon = view.findViewById(R.id.ll_kouhigh_coupon);
        fl_join_group = view.findViewById(R.id.fl_join_group);
        rl_cus_all_order = view.findViewById(R.id.rl_cus_all_order);
        ll_cus_other_order = view.findViewById(R.id.ll_cus_other_order);
        tv_cus_forum_center = view.findViewById(R.id.tv_cus_forum_center);
        tv_cus_all_collection = view.findViewById(R.id.tv_cus_all_collection);
        tv_cus_all_follow = view.findViewById(R.id.tv_cus_all_follow);
        tv_cus_foot_view = view.findViewById(R.id.tv_cus_foot_view);
        tv_cus_want_buy = view.findViewById(R.id.tv_cus_want_buy);
        tv_cus_address_manager = view.findViewById(R.id.tv_cus_address_manager);
        tv_cus_bank_bag = view.findViewById(R.id.tv_cus_bank_bag);
        tv_cus_shop_entering = view.findViewById(R.id.tv_cus_shop_entering);
        tv_cus_question_survey = view.findViewById(R.id.tv_cus_question_survey);
        tv_cus_all_setting = view.findViewById(R.id.tv_cus_all_setting);
        tv_cus_email = view.findViewById(R.id.tv_cus_email);
        tv_cus_influencer = view.findViewById(R.id.tv_cus_influencer);
        ll_lottery_record = view.findViewById(R.id.ll_lottery_record);

        // Casts the host to HomeActivity, so this fragment can only be hosted by that activity.
        // The analytics instance is shared with the host, not created here.
        firebaseAnalytics = ((HomeActivity) getActivity()).mFirebaseAnalytics;
        userId = GlobalUtils.get("userId", "0");
        // Registers the listener with the flag set to true. onDestroyView makes the matching call
        // with false.
        Unicorn.addUnreadCountChangeListener(mUnreadCountListener, true);
        // Reads the current count right away so the marker is correct before the first change
        // event arrives.
        int unreadCount = Unicorn.getUnreadCount();
        updateUnreadCount(unreadCount);

        languageType = GlobalUtils.getLanguageType();
    }

    /**
     * Forwards count changes from the customer-service SDK to updateUnreadCount, which only
     * toggles the marker's visibility.
     */
    private UnreadCountChangeListener mUnreadCountListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            updateUnreadCount(count);
        }
    };

    /**
     * Shared load routine for visibility, resume and pull-to-refresh. With a network it always
     * asks the presenter for personal data, even when logged out, and then picks the layout from
     * the login flag. Without a network it only shows a message and leaves the current layout and
     * data as they are.
     */
    private void checkAndRequest() {
        if(NetWorkUtils.isNetConnected(getActivity())){
            mPresenter.requestPersonalData(AppConstants.T);
            if (getIsLogin()) {
                rlUnlogin.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
            } else {
                rlUnlogin.setVisibility(View.VISIBLE);
                llLogin.setVisibility(View.GONE);
            }
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while visible, so data changed on another screen is picked up
        // when the user comes back.
        if (isVisibleToUser) {
            checkAndRequest();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Counterpart of the registration in initView, tied to the view's lifetime because the
        // listener updates a view field.
        Unicorn.addUnreadCountChangeListener(mUnreadCountListener, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && isAdded()) {
            checkAndRequest();
        }
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter();
    }

    @Override
    public void initData() {

    }

    /**
     * Attaches one click handler per entry. Most follow the same pattern: build an analytics
     * Bundle with event_name, log "Mine_event", then open a route with an optional argument
     * Bundle. Entries that need an account send logged-out users to the login route instead.
     */
    @Override
    protected void initListener() {
        ll_kouhigh_coupon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("event_name", "coupons");
                // All tab clicks share the event name "Mine_event". The event_name value tells
                // them apart, for example "coupons" here and "order" for the full order list.
                firebaseAnalytics.logEvent("Mine_event", bundle1);
                Bundle bundle = new Bundle();
                bundle.putInt("nowPage", 0);
                ARouterUtil.goActivity("/personal/coupon_manager_activity", bundle);
            }
        });
        //拼团
        fl_join_group.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", 1);
                ARouterUtil.goActivity("/order/join_group_activity", bundle);
            }
        });
        //查看所有订单
        rl_cus_all_order.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("user_id", userId);
                bundle2.putString("event_name", "order");
                firebaseAnalytics.logEvent("Mine_event", bundle2);
                Bundle bundle = new Bundle();
                // Page index 0 opens the order screen on its full list. The status badges below
                // pass 1 to 4 for the filtered tabs.
                bundle.putInt(OrderParams.INT_ORDER_PAGE, 0);
                ARouterUtil.goActivity("/order/order_activity", bundle);
            }
        });
        tv_cus_forum_center.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/app/forum_manager_activity");
            }
        });
        //邮箱
        tv_cus_email.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent email = new Intent(Intent.ACTION_SEND);
                // The "message/rfc822" MIME type narrows the chooser to apps that handle email.
                // EXTRA_EMAIL pre-fills the recipient.
                email.setType("message/rfc822");
                String[] mailto = {"postmaster@store.example"};
                email.putExtra(Intent.EXTRA_EMAIL, mailto);
                startActivity(Intent.createChooser(email, "Select email application."));
            }
        });
        tv_cus_all_collection.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("user_id", userId);
                bundle2.putString("event_name", "favorite");
                firebaseAnalytics.logEvent("Mine_event", bundle2);
                ARouterUtil.goActivity("/personal/my_collection_activity");
            }
        });
        tv_cus_all_follow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("user_id", userId);
                bundle2.putString("event_name", "follow");
                firebaseAnalytics.logEvent("Mine_event", bundle2);
                ARouterUtil.goActivity("/personal/my_following_activity");
            }
        });
        tv_cus_foot_view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("user_id", userId);
                bundle1.putString("event_name", "viewed");
                firebaseAnalytics.logEvent("Mine_event", bundle1);
                ARouterUtil.goActivity("/personal/my_footprint_activity");
            }
        });
        //我想买
        tv_cus_want_buy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("user_id", userId);
                bundle2.putString("event_name", "wish");
                firebaseAnalytics.logEvent("Mine_event", bundle2);
                ARouterUtil.goActivity("/personal/want_buy_activity");
            }
        });
        //地址管理
        tv_cus_address_manager.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("user_id", userId);
                bundle1.putString("event_name", "address");
                firebaseAnalytics.logEvent("Mine_event", bundle1);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChose", false);
                ARouterUtil.goActivity("/personal/address_manager_activity", bundle);
            }
        });
        //银行卡管理
        tv_cus_bank_bag.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("user_id", userId);
                bundle1.putString("event_name", "wallet");
                firebaseAnalytics.logEvent("Mine_event", bundle1);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_show_add_button", false);
                ARouterUtil.goActivity("/personal/my_bank_list", bundle);
            }
        });
        tv_cus_shop_entering.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Three outcomes. Logged out goes to login. Logged in but unverified (is_verify ==
                // 0) shows a confirmation dialog. Verified asks the presenter for merchant data,
                // and the answer comes back through the merchant callbacks further down.
                if (getIsLogin()) {
                    //已登录未验证邮箱,跳转到邮箱认证界面
                    if (is_verify == 0) {
                        int flag;
                        String title;
                        String msg;
                        // The dialog's language is chosen from the cached languageType. Any value
                        // containing "en" uses English text and flag 0, and every other value uses
                        // Chinese text and flag 1.
                        if (languageType.contains("en")) {
                            flag = 0;
                            title = "System prompt";
                            msg = "Please verify your email";
                        } else {
                            flag = 1;
                            title = "系统提示";
                            msg = "请先验证邮箱";
                        }
                        new ConfirmLanguageDialog(requireActivity(), title, msg, flag).show(new ConfirmLanguageDialog.onClick() {
                            @Override
                            public void commit(ConfirmLanguageDialog dialog) {
                                // Confirming dismisses the dialog first, then opens email
                                // verification with the cached email, which is still null if the
                                // profile has not loaded.
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putString("userEmail", email);
                                ARouterUtil.goActivity("/personal/account_email_activity", bundle);
                            }

                            @Override
                            public void cancel(ConfirmLanguageDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        Map<String, String> params = new ArrayMap<>();
                        // The same "t" constant used by checkAndRequest is the only request
                        // parameter.
                        params.put("t", AppConstants.T);
                        mPresenter.requestMerchantData(params);
                    }
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        //问答调查人
        tv_cus_question_survey.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (getIsLogin()) {
                    // Re-reads the language at click time, so the page gets the current language
                    // as its lang query parameter.
                    String languageType = GlobalUtils.getLanguageType();
                    String localAddress = "https://wap.store.example/Festival/Questionnaire/index.html#/";
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", getResources().getString(R.string.personal_mine_survey));
                    bundle1.putString("urlLink", localAddress + "?lang=" + languageType);
                    ARouterUtil.goActivity("/base/web_activity", bundle1);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        //意见影响人
        tv_cus_influencer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (getIsLogin()) {
                    String languageType = GlobalUtils.getLanguageType();
                    String localAddress = "https://wap.store.example/Festival/";
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", getResources().getString(R.string.personal_mine_influencer));
                    bundle1.putString("urlLink", localAddress + "spokesman/index.html?lang=" + languageType);
                    ARouterUtil.goActivity("/base/web_activity", bundle1);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });

        //客服
        tv_cus_service.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (getIsLogin()) {
                    // Applies the UI customization before opening the chat, so the chat screen
                    // uses it.
                    UnicornManager.setUiCustomization();
                    UnicornManager.inToUnicorn(getActivity());
                }else  {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });

        // 抽奖记录
        ll_lottery_record.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (getIsLogin()) {
                    ARouterUtil.goActivity("/app/lottery_record_list_activity");
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });

        //其他商户订单
        ll_cus_other_order.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/personal/rebate_orderlist_activity");
            }
        });
        rlGroup.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("user_id", userId);
                bundle2.putString("event_name", "group");
                firebaseAnalytics.logEvent("Mine_event", bundle2);
                ARouterUtil.goActivity("/team/mine_activity");
            }
        });
        llKouhigh.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // This entry checks for an empty token instead of calling getIsLogin like the
                // others. The analytics event is logged before the check, so logged-out taps are
                // counted too.
                String token = GlobalUtils.getToken();

                Bundle bundle2 = new Bundle();
                bundle2.putString("user_id", userId);
                bundle2.putString("event_name", "khcoin");
                firebaseAnalytics.logEvent("Mine_event", bundle2);
                if (FormatUtil.isNull(token)) {
                    ARouterUtil.goActivity("/login/login_activity");
                } else {
                    ARouterUtil.goActivity("/app/kh_signdetail_activity");
                }
            }
        });
        rlUnlogin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/login/login_activity");
            }
        });
        // Same route and event as rlGroup, so both team areas lead to the same screen.
        llTeam.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("user_id", userId);
                bundle2.putString("event_name", "group");
                firebaseAnalytics.logEvent("Mine_event", bundle2);
                ARouterUtil.goActivity("/team/mine_activity");
            }
        });

        //设置
        tv_cus_all_setting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("user_id", userId);
                bundle2.putString("event_name", "setting");
                firebaseAnalytics.logEvent("Mine_event", bundle2);
                Bundle bundle = new Bundle();
                // Passes the cached profile fields so the account screen can show them without a
                // new request. The avatar click builds the same set.
                bundle.putString("userImg", portrait);
                bundle.putString("userName", nickname);
                bundle.putString("userEmail", email);
                bundle.putString("userGender", userSex);
                bundle.putString("userBirthday", birthday);
                bundle.putString("country", country);

                ARouterUtil.goActivity("/personal/account_m_activity", bundle);
            }
        });
        ivUserImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("user_id", userId);
                bundle2.putString("event_name", "portrait");
                firebaseAnalytics.logEvent("Mine_event", bundle2);
                // Pairs the avatar view with the transition name "portrait" so the next screen can
                // animate it as a shared element.
                Pair<View, String> pair = new Pair<>(ivUserImg, "portrait");
                Bundle bundle = new Bundle();
                bundle.putString("userImg", portrait);
                bundle.putString("userName", nickname);
                bundle.putString("userEmail", email);
                bundle.putString("userGender", userSex);
                bundle.putString("userBirthday", birthday);
                bundle.putString("country", country);
                ARouterAnimUtil.goActivity("/personal/account_cus_activity",
                        ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair), bundle, getActivity());
            }
        });
        llBalance.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("user_id", userId);
                bundle2.putString("event_name", "balance");
                firebaseAnalytics.logEvent("Mine_event", bundle2);
                ARouterUtil.goActivity("/personal/balance_activity");
            }
        });
        //待付款
        brPendingPayment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                // Order page 1 is pending payment, 2 is awaiting shipment, 3 is awaiting receipt
                // and 4 is awaiting review, matching the labels' comments. After-sale opens a
                // separate service screen instead of a page index.
                bundle.putInt(OrderParams.INT_ORDER_PAGE, 1);
                ARouterUtil.goActivity("/order/order_activity", bundle);
            }
        });
        //待发货
        brDelivered.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(OrderParams.INT_ORDER_PAGE, 2);
                ARouterUtil.goActivity("/order/order_activity", bundle);
            }
        });
        //待评价
        brComment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(OrderParams.INT_ORDER_PAGE, 4);
                ARouterUtil.goActivity("/order/order_activity", bundle);
            }
        });
        //待收货
        brPendingRecipt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(OrderParams.INT_ORDER_PAGE, 3);
                ARouterUtil.goActivity("/order/order_activity", bundle);
            }
        });
        brAfterSale.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/order/order_service_activity");
            }
        });
        refreshLayout.setEnableLoadMore(false);//关闭加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                checkAndRequest();
                // Ends the refresh animation right after the request is issued, without waiting
                // for showPersonInfo. The data may arrive after the spinner has gone.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void showError(String data, boolean isNeedRelogin) {
        if (isNeedRelogin) {
            GlobalUtils.putLoginState(false);
            GlobalUtils.putToken("");
            initData();
        }
        GlideUtils.displayFile(getActivity(), R.drawable.icon_sign_erro, ivUserImg);
        tvUserName.setText("");
        brPendingPayment.setBadgeNumber(0);
        brDelivered.setBadgeNumber(0);
        brPendingRecipt.setBadgeNumber(0);
        brComment.setBadgeNumber(0);
        brAfterSale.setBadgeNumber(0);
        tvBalance.setText("0.00");
        tvKouhighMoney.setText("0.00");
    }

    @Override
    public void showMerchantsSettled(MerchantNewInfo info) {
        if (info != null) {
            int status = info.getStatus();
            String reason = info.getReason();
            String email = info.getEmail();
            if (status == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("email", email);
                bundle.putString("urlLink", "https://wap.store.example/app/professional?lang=" + languageType);
                bundle.putString("title", getResources().getString(R.string.personal_mine_seller));
                bundle.putBoolean("isAdvertising", false);
                bundle.putBoolean("isMerch", true);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("status", status);
                bundle.putString("email", email);
                bundle.putString("reason", reason);
                ARouterUtil.goActivity("/app/merchants_finished_activity", bundle);
            }
        }
    }

    @Override
    public void showPersonInfo(PersonInfo data) {
        if (data == null) return;
        PersonInfo.CustomerBean customer = data.getCustomer();
        nickname = customer.getNickname();
        balance = Double.parseDouble(customer.getBalance());
        portrait = customer.getPortrait();
        birthday = customer.getBirthday();
        country = customer.getCountry();
        email = customer.getEmail();
        String use_coupon_count = customer.getUse_coupon_count();
        // Per the inline comment, 0 marks the email unverified and 1 verified. Any non-zero value
        // shows the verified tag.
        is_verify = Integer.parseInt(customer.getIs_verify());//0：未验证，1：已验证
        userSex = customer.getSex();
        if (is_verify == 0) {
            //未验证：
            tvEmailTag.setText("" + getResources().getString(R.string.personal_email_unverified));
        } else {
            //已验证：
            tvEmailTag.setText("" + getResources().getString(R.string.personal_email_verified));
        }

        int score_people = Integer.parseInt(customer.getScore_people());
        int people_number = Integer.parseInt(customer.getPeople_number());
        String level_icon = customer.getLevel_icon();
        double platform_currency = customer.getPlatform_currency();
        // power is the team level, 1 to 6, used both for the progress rule and for the team name.
        int power = Integer.parseInt(customer.getPower());
        GlideUtils.display(getActivity(), level_icon, ivTeamIcon);

        tvKouhighMoney.setText("" + NumberUtils.keep2money(platform_currency));

        // At level 6 the bar is full whatever the member counts are. Below that, no members means
        // 0, which skips the division.
        if (power >= 6) {
            pb_team_number.setProgress(100);
        } else {
            if (people_number == 0) {
                pb_team_number.setProgress(0);
            } else {
                // The float cast keeps the fraction: 3 members of 10 gives 0.3 × 100 = 30, where
                // integer division would give 3 / 10 = 0 and leave the bar empty.
                pb_team_number.setProgress((int) ((float) people_number / score_people * 100));
            }
        }
        // Re-reads the language instead of using the cached field. Only values containing "zh" get
        // Chinese team names; empty or any other value uses English.
        String languageType = GlobalUtils.getLanguageType();
        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
            // Levels 1 to 6 each map to a name. Any other power leaves the previous text in place.
            if (power == 1) {
                tv_team_name.setText("萌新团");
            } else if (power == 2) {
                tv_team_name.setText("白银团");
            } else if (power == 3) {
                tv_team_name.setText("黄金团");
            } else if (power == 4) {
                tv_team_name.setText("铂金团");
            } else if (power == 5) {
                tv_team_name.setText("钻石团");
            } else if (power == 6) {
                tv_team_name.setText("至尊团");
            }
            // Shows members against the target count, for example 3/10, the same two numbers
            // behind the progress bar.
            tv_team_number.setText("团员人数" + people_number + "/" + score_people);
        } else {
            if (power == 1) {
                tv_team_name.setText("Fresh Group");
            } else if (power == 2) {
                tv_team_name.setText("Stone Group");
            } else if (power == 3) {
                tv_team_name.setText("Silver Group");
            } else if (power == 4) {
                tv_team_name.setText("Gold Group");
            } else if (power == 5) {
                tv_team_name.setText("Diamond group");
            } else if (power == 6) {
                tv_team_name.setText("Supreme Group");
            }
            tv_team_number.setText("Number" + people_number + "/" + score_people);
        }

        tvUserName.setText(nickname);
        tvBalance.setText(NumberUtils.keep2money(balance));

        PersonInfo.OrderBean order = data.getOrder();
        // Each waiting-order count is parsed from a string and becomes a badge number on the
        // matching status button. showError resets all of them to 0.
        int wait_pay = Integer.parseInt(order.getWait_pay());
        int wait_send = Integer.parseInt(order.getWait_send());
        int wait_receive = Integer.parseInt(order.getWait_receive());
        int wait_comment = Integer.parseInt(order.getWait_comment());
        int wait_refund = Integer.parseInt(order.getWait_refund());
        tv_kouhigh_coupon.setText("" + use_coupon_count);
        brPendingPayment.setBadgeNumber(wait_pay);//待付款
        brDelivered.setBadgeNumber(wait_send);//待发货
        brPendingRecipt.setBadgeNumber(wait_receive);//待收货
        brComment.setBadgeNumber(wait_comment);//待评价
        brAfterSale.setBadgeNumber(wait_refund);//售后服务
        // Loads the avatar last, with the error drawable as fallback when the portrait cannot be
        // shown.
        GlideUtils.displaywithErr(getActivity(), portrait, ivUserImg, R.drawable.icon_sign_erro);
    }

    @Override
    public void showMerchantInfo(MerchantData data) {
        if (data != null) {
            String seller_entering = data.getSeller_entering();
            Bundle bundle = new Bundle();
            bundle.putString("urlLink", seller_entering);
            bundle.putString("title", getResources().getString(R.string.personal_mine_seller));
            bundle.putBoolean("isMerch", true);
            ARouterUtil.goActivity("/base/web_activity", bundle);
        }
    }

    /**
     * Thin wrapper over the stored login flag, so every entry reads the same state that showError
     * can clear.
     */
    public boolean getIsLogin() {
        return GlobalUtils.isLogin();
    }

    private void updateUnreadCount(int count) {
        // Only visibility changes: any positive count shows the marker and zero or less hides it.
        // The number itself is never written to the view.
        if (tv_msg_number != null) {
            tv_msg_number.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
