/*
 * Shows one rebate order: the amounts rebated, paid and left, a countdown to its end, a two-part
 * progress bar for how much friends have helped, and a way to join a team for a higher rebate.
 * initData reads the order id from the intent and asks RebateOrderPresenter for the detail, which
 * comes back through showRebateDetailInfo and fills the views. Joining a team is a two-step round
 * trip: tv_join asks for the team level, showGroupLevel stores the discount and confirms in a
 * dialog, and showJoinInfo then shows that stored discount. The share data and order number saved
 * from the detail response feed the invite and order-detail click handlers.
 */
package com.peldetec.modulepersonal.ui.rebate_order;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.lib.widget.waveview.WaveView;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.databean.GroupLevelInfo;
import com.peldetec.libdata.databean.MineRebateOrderInfo;
import com.peldetec.libdata.databean.RebateOrderDetailInfo;
import com.peldetec.libdata.databean.RebatePayInfo;
import com.peldetec.libdata.dialog.JoinDialog;
import com.peldetec.libdata.dialog.PaySuccessDialog;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.event.CarNumEvent;
import com.peldetec.libdata.event.ScuessEvent;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.rebate_order.adapter.RebateFriendsAdapter;
import com.peldetec.modulepersonal.ui.rebate_order.mvp.RebateOrderContract;
import com.peldetec.modulepersonal.ui.rebate_order.mvp.RebateOrderPresenter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Desction: 小分队--返点详情
 */
public class RebateDetailActivity extends BaseActivity<RebateOrderPresenter> implements RebateOrderContract.View {
    private SimpleToolBar toolbar;
    private WaveView waveView;
    private CountdownView cv_countdownView;
    //已返点
    private TextView tv_rebate_money;
    //已支付
    private TextView tv_pay_money;
    //剩余可用
    private TextView tv_kh_money;
    //邀请好友返点
    private TextView tv_invited_friends;
    //勾选
    private BCheckBox cb_choose;
    //我的返点金额
    private TextView tv_assets_money;
    //提现
    private TextView tv_withdrawal;
    //团队lv
    private TextView tv_team_lv;
    //团队返点比例
    private TextView tv_team_rebate;
    //加入团队后的返点
    private TextView tv_mine_rebate;
    //加入团队
    private LinearLayout ll_join_team;
    //已加入团队
    private RelativeLayout rl_joined_team;
    private EditText et_team_code;
    private TextView tv_join;
    private RelativeLayout rl_rebate_rule;
    private RelativeLayout rl_order_detail;
    private RecyclerView rv_order_friend;
    private LinearLayout ll_pb_des;
    private TextView tv_pb_des;
    private ProgressBar pb_right;
    private ProgressBar pb_left;
    private TextView tv_p_help;
    private StateView stateView;
    /**
     * Mirrors the checkbox state, but only for changes made after its listener is registered in
     * initListener.
     */
    private boolean isCbCheck;
    /**
     * Friends who helped this order, as sent in the detail response; it is handed straight to the
     * horizontal friends list adapter.
     */
    private List<RebateOrderDetailInfo.RebateInfoBean.HelpCustomerBean> helpCustomerList;
    private String languageType;
    /**
     * Team rebate as a fraction, parsed in showGroupLevel and later shown by showJoinInfo
     * multiplied by 100, so showJoinInfo relies on a team-level lookup having run first.
     */
    private double discount;
    private String gRoupnName;
    private ShareDialog mShareDialog;
    /**
     * Share content from the last detail response; it stays null until that arrives, and showShare
     * then does nothing.
     */
    private RebateOrderDetailInfo.ShareBean share;
    /**
     * Order end time in whole seconds since the epoch, as parsed from the detail response; 0 means
     * no detail has loaded yet, so onResume does not start the countdown.
     */
    private int end_date;
    /**
     * True when the intent says this screen follows a successful payment; it changes the title and
     * triggers the cart and success events in initData.
     */
    private boolean isPayscu;
    private PayBean2.MemberDayBean memberDay;
    /**
     * Sent with each detail request and then replaced by the id the server returns.
     */
    private String rebate_id;
    /**
     * Order number from the detail response, passed to the order-detail screen; it is null if the
     * user taps before the detail loads.
     */
    private String unified_order_sn;


    @Override
    protected RebateOrderPresenter createPresenter() {
        return new RebateOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate_detail;
    }

    @Override
    protected void initView() {
        toolbar = (SimpleToolBar) findViewById(R.id.tool_bar);
        waveView = (WaveView) findViewById(R.id.wv_view);
        rv_order_friend = (RecyclerView) findViewById(R.id.rv_order_friend);
        stateView = (StateView) findViewById(R.id.stateView);
        waveView.setWaveColor(Color.parseColor("#49f9c7c2"));
        //初始化状态栏
        ImmersionBar.with(this).titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        cv_countdownView = (CountdownView) findViewById(R.id.cv_countdownView);
        tv_rebate_money = (TextView) findViewById(R.id.tv_rebate_money);
        tv_pay_money = (TextView) findViewById(R.id.tv_pay_money);
        tv_kh_money = (TextView) findViewById(R.id.tv_kh_money);
        tv_invited_friends = (TextView) findViewById(R.id.tv_invited_friends);
        cb_choose = (BCheckBox) findViewById(R.id.cb_choose);
        tv_assets_money = (TextView) findViewById(R.id.tv_assets_money);
        tv_withdrawal = (TextView) findViewById(R.id.tv_withdrawal);
        tv_team_lv = (TextView) findViewById(R.id.tv_team_lv);
        tv_team_rebate = (TextView) findViewById(R.id.tv_team_rebate);
        tv_mine_rebate = (TextView) findViewById(R.id.tv_mine_rebate);
        ll_join_team = (LinearLayout) findViewById(R.id.ll_join_team);
        rl_joined_team = (RelativeLayout) findViewById(R.id.rl_joined_team);
        et_team_code = (EditText) findViewById(R.id.et_team_code);
        tv_join = (TextView) findViewById(R.id.tv_join);
        rl_rebate_rule = (RelativeLayout) findViewById(R.id.rl_rebate_rule);
        rl_order_detail = (RelativeLayout) findViewById(R.id.rl_order_detail);
        ll_pb_des = (LinearLayout) findViewById(R.id.ll_pb_des);
        tv_pb_des = (TextView) findViewById(R.id.tv_pb_des);
        pb_right = (ProgressBar) findViewById(R.id.pb_right);
        pb_left = (ProgressBar) findViewById(R.id.pb_left);
        tv_p_help = (TextView) findViewById(R.id.tv_p_help);
        languageType = GlobalUtils.getLanguageType();
        // The checkbox starts checked every time the screen is built.
        cb_choose.setChecked(true);

        initRecyclerView();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            memberDay = (PayBean2.MemberDayBean) bundle.getSerializable("memberDay");
            rebate_id = bundle.getString("rebate_id");
            // A missing key reads as false, so only an explicit flag counts as the after-payment
            // case.
            isPayscu = bundle.getBoolean("isPayscu");
            if (isPayscu) {
                // Cart count, payment success and shop-cart refresh events go out once per
                // creation of this screen, before any network call, so other screens update even
                // if the detail request fails.
                EventBus.getDefault().post(new CarNumEvent());
                EventBus.getDefault().post(new ScuessEvent(2));
                RxBus.getDefault().post(new ShopCarEvent(1));
                toolbar.setTitle(getResources().getString(R.string.pay_dialog_pay_end));
            } else {
                toolbar.setTitle(getResources().getString(R.string.rebate_order_detail));
            }

        }


        // Without a connection no request is sent and the state view offers a retry, handled by
        // the retry listener in initListener.
        if (NetworkUtils.isConnected(this)) {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            // String concatenation turns a missing id into the text "null" rather than throwing.
            map.put("rebate_id", "" + rebate_id);
            mPresenter.requestRebateOrderDetailInfo(map);
            // The loading state stays until showRebateDetailInfo switches it to content.
            stateView.showLoading();
        } else {
      stateView.showRetry(false);
        }

    }

    /**
     * 初始化rv
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 设置成水平
        rv_order_friend.setLayoutManager(linearLayoutManager);


    }


    @Override
    protected void initListener() {
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        //为checkbox扩大点击区域
        cb_choose.post(() -> {
            Rect rect = new Rect();
            View parent = (View) cb_choose.getParent();
            parent.getHitRect(rect);
            parent.setTouchDelegate(new TouchDelegate(rect, cb_choose));
        });

        cb_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click toggles the box by hand, and setChecked then fires the change listener
                // below, which keeps isCbCheck in step.
                cb_choose.setChecked(!cb_choose.isChecked());
            }
        });

        cb_choose.setOnCheckedChangeListener(new BCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(BCheckBox checkBox, boolean isChecked) {
                isCbCheck = isChecked;
            }
        });
        //返点规则
        rl_rebate_rule.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.rebate_in_detail));
                // The current language code is appended so the rules page opens in the app's
                // language.
                bundle.putString("urlLink", "https://wap.shop.example/rule/SpellRule.html?lang=" + languageType);
                ARouterUtil.goActivity("/base/web_activity", bundle);

            }
        });
        //订单详情
        rl_order_detail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_sn", unified_order_sn);
                ARouterUtil.goActivity("/order/order_detail", bundle);

            }
        });
        //提现
        tv_withdrawal.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ARouterUtil.goActivity("/team/withdraw_activity");

            }
        });
        //邀请好友
        tv_invited_friends.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Passes the share saved from the last detail response; before that it is null and
                // showShare returns at once.
                showShare(share);
            }
        });
        //加入团队
        tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String teamCode = et_team_code.getText().toString().trim();
                // Empty codes and codes shorter than four characters get the same prompt and no
                // request; a valid code goes to the presenter, whose reply arrives in
                // showGroupLevel.
                if (FormatUtil.isNull(teamCode)) {
                    ReminderUtils.showMessage(getResources().getString(R.string.personal_team_enter_code));
                    return;
                }
                if (teamCode.length() < 4) {
                    ReminderUtils.showMessage(getResources().getString(R.string.personal_team_enter_code));
                    return;
                }
                //根据code查询 团队等级
                mPresenter.requestTeamLevelInfo(AppConstants.T, teamCode);
            }
        });
        //重试
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                if (NetworkUtils.isConnected(RebateDetailActivity.this)) {
                    Map<String, String> map = new ArrayMap<>();
                    // The retry request sends the literal "2" for t, while initData sends
                    // AppConstants.T.
                    map.put("t", "2");
                    map.put("rebate_id", "" + rebate_id);
                    mPresenter.requestRebateOrderDetailInfo(map);
                    stateView.showLoading();
                } else {
              stateView.showRetry(false);
                }
            }
        });
    }


    /**
     * The empty overrides here and below only satisfy RebateOrderContract.View; this screen uses
     * the detail, team-level, join and error callbacks.
     */
    @Override
    public void showRebateOrderToForum(Object result) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新计算时间
        if (end_date > 0) {
            // Restarts the countdown from the current clock so time spent in the background
            // counts; for example, an end 3,600 seconds from now gives 3,600,000 ms.
            cv_countdownView.start((end_date - System.currentTimeMillis() / 1000) * 1000);
        }
    }

    @Override
    public void showDeleteRebateInfo(Object result) {

    }

    @Override
    public void showError(String message, boolean pullToRefresh) {
        // Only shows the message; the state view is left as it was.
        ReminderUtils.showMessage(message);
    }

    @Override
    public void showPayDetailInfo(RebatePayInfo info) {
    }

    @Override
    public void showRebateDetailInfo(RebateOrderDetailInfo info) {
        // Content is shown even when info is null, in which case the fields keep their layout
        // defaults.
        stateView.showContent();
        if (info != null) {
            RebateOrderDetailInfo.RebateInfoBean rebateInfoBean = info.getRebate_info();
            share = info.getShare();
            // Assumes rebate_info is present; the parse calls below throw NumberFormatException on
            // non-numeric strings.
            helpCustomerList = rebateInfoBean.getHelp_customer();
            RebateFriendsAdapter friendsAdapter = new RebateFriendsAdapter(RebateDetailActivity.this, helpCustomerList);
            rv_order_friend.setAdapter(friendsAdapter);
            end_date = Integer.parseInt(rebateInfoBean.getEnd_date());
            String balance = rebateInfoBean.getBalance();
            String levelName = rebateInfoBean.getLevel_name();
            // The server's id replaces the one from the intent, so later requests use it.
            rebate_id = rebateInfoBean.getRebate_id();
            String rebate = rebateInfoBean.getRebate();
            String rebate_percentage = rebateInfoBean.getRebate_percentage();
            String received_amount = rebateInfoBean.getReceived_amount();
            String maxRebateAmount = rebateInfoBean.getMax_rebate_amount();
            //如果已加入团队
            double royalty = Double.parseDouble(rebateInfoBean.getJoin_group_rebate());
            unified_order_sn = rebateInfoBean.getUnified_order_sn();
            double totalHelpAmount = Double.parseDouble(rebateInfoBean.getTotal_help_amount());
            double totalRebateAmount = Double.parseDouble(rebateInfoBean.getTotal_rebate_amount());
            String platformCurrency = rebateInfoBean.getPlatform_currency();
            tv_rebate_money.setText("$" + received_amount);
            tv_pay_money.setText("$" + totalRebateAmount);
            tv_kh_money.setText("$" + platformCurrency);
            tv_p_help.setText(getResources().getString(R.string.rebate_earn_rebate_e) + "$" + totalHelpAmount);
            tv_assets_money.setText("$" + balance);
            tv_mine_rebate.setText(getResources().getString(R.string.rebate_earn_rebate) + royalty + "%");
            // Share of the order covered by friends' help; the float cast applies only to the
            // numerator, so the division runs in double and is then narrowed. With zero total
            // rebate and some help the result is infinity, which takes the full-bar branches
            // below.
            float helpRatio = (float) ((float) totalHelpAmount / totalRebateAmount);
            tv_team_lv.setText("Lv" + levelName);
            tv_team_rebate.setText(getResources().getString(R.string.rebate_earn_rebate) + rebate + "%");
            // Milliseconds left, from seconds to end times 1000, the same sum onResume repeats.
            cv_countdownView.start((end_date - System.currentTimeMillis() / 1000) * 1000);

            if (royalty > 0) {
                ll_join_team.setVisibility(View.GONE);
                rl_joined_team.setVisibility(View.VISIBLE);
            } else {
                ll_join_team.setVisibility(View.VISIBLE);
                rl_joined_team.setVisibility(View.GONE);

            }

            // Turns the ratio into a percentage: 45 help over 100 rebate gives 0.45, so percent is
            // 45.
            float percent = 100 * helpRatio;
            double aDouble = NumberUtils.keepD2money(percent);
            tv_pb_des.setText(rebate_percentage + "%");
            // The two bars share the percentage: the left one holds the first 30 points and the
            // right one the rest up to 70. At 45% the left gets 30 and the right 15; at 20% the
            // left gets 20 and the right 0; at 100% or more the right is set to 70.
            if (helpRatio >= 0.3) {
                pb_left.setProgress(30);
                if (helpRatio >= 1) {
                    pb_right.setProgress(70);
                } else {
                    pb_right.setProgress((int) (aDouble - 30f));
                }
            } else {
                pb_left.setProgress((int) aDouble);
                pb_right.setProgress(0);
            }
            // Any language code containing "zh" gets the Chinese invite text; every other code,
            // and no code, gets the English text.
            if (!FormatUtil.isNull(languageType)) {
                if (languageType.contains("zh")) {
                    tv_invited_friends.setText("邀好友蹭单 最高赚$" + maxRebateAmount);
                } else {
                    tv_invited_friends.setText("Invited friends and Win" + "  $" + maxRebateAmount + " maximum");
                }

            } else {
                tv_invited_friends.setText("Invited friends and Win" + "  $" + maxRebateAmount + " maximum");
            }
            KLog.info("HomeRankingInfo", "mPbNum1 " + helpRatio);
            KLog.info("HomeRankingInfo", "mPbNum " + helpRatio);
            KLog.info("HomeRankingInfo", "mPbNum3 " + percent);
            KLog.info("HomeRankingInfo", "aDouble " + aDouble);
            KLog.info("HomeRankingInfo", "royalty " + royalty);
            // Sets how far along the bar the description sits. Below 1 it tracks the ratio, and at
            // 1 or more it is pinned at 0.8 so the label stays on screen.
            float pbMargin;
            if (helpRatio >= 1) {
                pbMargin = 0.8f;
            } else {
                pbMargin = helpRatio;
            }
            int num = ScreenUtils.getScreenWidth();//获取屏幕宽度
            int ad = MeasureUtil.dp2px(this, 35f);

            //进度描述的左边距
            int px = (int) ((num - 2 * ad) * pbMargin) + ad;
            int i = MeasureUtil.px2dp(this, px);
            ll_pb_des.setPadding(px, 0, 0, 0);
            
           // The member-day dialog shows on every successful detail response, so a retry that
           // succeeds shows it again; "look" forwards the member-day share fields to another
           // screen.
           if(memberDay!=null&&memberDay.getIs_open()==1){
                PaySuccessDialog paySuccessDialog = new PaySuccessDialog(this, memberDay);
                        paySuccessDialog.show(new PaySuccessDialog.onClick() {
                            @Override
                            public void look(PaySuccessDialog dialog) {
                                Bundle bundle = new Bundle();
                                String share_desc = memberDay.getShare_desc();
                                String share_image = memberDay.getShare_image();
                                String share_title = memberDay.getShare_title();
                                String share_url = memberDay.getShare_url();
                                bundle.putString("share_desc", share_desc);
                                bundle.putString("share_image", share_image);
                                bundle.putString("share_title", share_title);
                                bundle.putString("share_url", share_url);
                                ARouterUtil.goActivity("/base/kouhigh_activity", bundle);
                                dialog.dismiss();
                            }

                            @Override
                            public void cancel(PaySuccessDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
        }

    }


    @Override
    public void showAppHomeLikeInfo(HomeLike homeLike) {
    }

    @Override
    public void showMineRebateListInfo(MineRebateOrderInfo mineRebateOrderInfo) {

    }


    /**
     * 分享
     *
     * @param share
     */
    private void showShare(RebateOrderDetailInfo.ShareBean share) {
        // No share data means no dialog at all.
        if (share == null) return;
        String userId = (String) GlobalUtils.get("userId");
        mShareDialog = new ShareDialog();
        mShareDialog.setShareType(0, this);
        mShareDialog.setShowCode(true);

        ShareGoodsBean newBean = new ShareGoodsBean();
        String shareDesc = share.getShare_desc();
        String shareTitle = share.getShare_title();
        String shareImage = share.getShare_image();
        String shareUrl = share.getUrl();

        // Re-reads the language, shadowing the field, so the link carries the language current at
        // share time.
        String languageType = GlobalUtils.getLanguageType();
        newBean.setShare_title(shareTitle);
        newBean.setShare_desc(shareDesc);
        // The language and the user id as pid are added to the link. The separator depends on
        // whether a query already exists: ".../a" becomes ".../a?lang=en&pid=7", while ".../a?x=1"
        // gets "&lang=en&pid=7". An empty link leaves the bean's url unset.
        if (!FormatUtil.isNull(shareUrl)) {
            if (shareUrl.contains("?")) {
                newBean.setUrl(shareUrl + "&lang=" + languageType + "&pid=" + userId);
            } else {
                newBean.setUrl(shareUrl + "?lang=" + languageType + "&pid=" + userId);
            }
        }
        newBean.setShare_image(shareImage);
        mShareDialog.setShareBean(newBean);
        mShareDialog.show(getSupportFragmentManager(), "1");
    }


    @Override
    public void showJoinInfo(Object object) {
        // Called after the join request succeeds; it switches to the joined layout and shows the
        // discount stored by the earlier showGroupLevel, for example 0.05 shown as 5.0%.
        ll_join_team.setVisibility(View.GONE);
        rl_joined_team.setVisibility(View.VISIBLE);
        tv_mine_rebate.setText(getResources().getString(R.string.rebate_earn_rebate) + discount * 100 + "%");
    }

    @Override
    public void showGroupLevel(GroupLevelInfo groupLevelInfo) {
        if (groupLevelInfo != null) {
            gRoupnName = groupLevelInfo.getName();
            // Stores the discount as a fraction for the dialog text here and for showJoinInfo
            // later; a non-numeric value throws NumberFormatException.
            discount = Double.parseDouble(groupLevelInfo.getDiscount());
            // The code is read when the level reply arrives, and that same code is later sent on
            // join.
            String teamCode = et_team_code.getText().toString().trim();

            JoinDialog joinDialog = new JoinDialog(this);
            // A missing language code or exactly "zh" gives the Chinese prompt, so this uses an
            // exact match, unlike the contains check in showRebateDetailInfo.
            if (FormatUtil.isNull(languageType)) {

                joinDialog.setContent("是否参加此" + gRoupnName + "团" + "(返点" + discount * 100 + "%" + ")");
            } else if (TextUtils.equals("zh", languageType)) {
                joinDialog.setContent("是否参加此" + gRoupnName + "团" + "(返点" + discount * 100 + "%" + ")");
            } else {
                joinDialog.setContent("Would you like to join the " + gRoupnName + " group" + "( Rewards " + discount * 100 + "%" + ")");
            }
            joinDialog.show(new JoinDialog.onClick() {
                @Override
                public void onJoin(JoinDialog dialog) {
                    // Joining is only requested after the user confirms; the reply comes back
                    // through showJoinInfo.
                    mPresenter.requestJoinInfo(AppConstants.T, teamCode);
                    dialog.dismiss();
                }

                @Override
                public void onCancel(JoinDialog dialog) {
                    dialog.dismiss();
                }
            });


        }


    }
}
