/*
 * Shows the user's team screen (level, share code, income and two upgrade-progress rings) plus a
 * form for joining another group by invitation code. initView binds the views, reads the user
 * name, id and language from GlobalUtils and starts getShareData, which fetches share content into
 * initBean. initData asks MineTeamPresenter for group info, and the presenter answers through
 * showGroupInfo, showGroupLevel, showJoinInfo or showError. Joining takes two steps: tv_join looks
 * up the level for the typed code, showGroupLevel asks for confirmation in a JoinDialog, and a
 * confirmed join reloads the screen through showJoinInfo. isFirst decides whether loading and
 * failure use the full-screen StateView, and onShare needs both initBean and groupInfo to have
 * arrived.
 */
package com.peldetec.modulepersonal.ui.mine_team.MineTeam;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.peldetec.lib.api.BankCardEvent;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.http.callback.CallBack;
import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.lib.widget.circlePercentBar.CirclePercentBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.InitBean;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.databean.GroupLevelInfo;
import com.peldetec.libdata.databean.MineTeamInfo;
import com.peldetec.libdata.dialog.JoinDialog;
import com.peldetec.libdata.dialog.share.ShareUtil;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.libdata.widget.WaveView;
import com.peldetec.modulepersonal.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MineTeamActivity2 extends BaseActivity<MineTeamPresenter> implements View.OnClickListener,
        MineTeamContract.View {
    private Toolbar toolBar;
    private AutoFixImageView iv_team_icon;
    private TextView tv_team_level;
    private TextView tv_team_code;
    private TextView tv_copy_code;
    private TextView tv_team_money;
    private TextView tv_withdrawal_money;
    private TextView tv_cp_num;
    private TextView tv_consume_money;
    private RelativeLayout rlTeamConsume;
    private LinearLayout llJoinOn;
    private LinearLayout llJoinOff;
    private LinearLayout ll_copy_code;
    private TextView tvJoin;
    private EditText etInvitedCode;
    private WaveView wv_view;
    private TextView tvInvited;

    /**
     * True until the first successful showGroupInfo, and set back to true by the retry listener.
     * While it is true, initData shows the loading view and showError switches to the retry view.
     * After that, reloads and errors leave the current content in place.
     */
    private boolean isFirst;
    private CirclePercentBar circle_bar_left;
    private CirclePercentBar circle_bar_right;
    private int group_id;
    /**
     * Set from groupInfo by showGroupInfo and read by the copy-code click. It stays null until the
     * first group load succeeds.
     */
    private String group_share_code;

    private TextView tv_team_rule;

    /**
     * Latest group returned by showGroupInfo. onShare returns early while it is null.
     */
    private MineTeamInfo.GroupInfoBean groupInfo;
    private StateView stateView;
    private String languageType;

    private String userName;
    private String userId;
    /**
     * Share text and link from getShareData. It stays null until that request succeeds, and
     * onShare does nothing while it is null.
     */
    private InitBean initBean;
    private ImageView iv_back;
    /**
     * Main-thread handler that carries RxBus events onto the UI thread. onDestroy clears its
     * queue.
     */
    private Handler mHandler = new Handler();
    private Disposable disposable;
    private NetRequest mNetRequest;
    /**
     * Holds the subscriptions made by requestWebInfo, so that onDestroy can clear them and a late
     * response cannot reach a destroyed activity.
     */
    private final CompositeDisposable mComposite = new CompositeDisposable();

    @Override
    protected MineTeamPresenter createPresenter() {
        return new MineTeamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_team2;
    }

    @Override
    protected void initView() {
        toolBar = (Toolbar) findViewById(R.id.toolbar);

        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(false)
                .init();

        stateView = findViewById(R.id.stateView);
        tvInvited = findViewById(R.id.tv_invited);
        iv_team_icon = findViewById(R.id.iv_team_icon);
        wv_view = findViewById(R.id.wv_view);
        tv_team_level = findViewById(R.id.tv_team_level);
        tv_team_code = findViewById(R.id.tv_team_code);
        tv_copy_code = findViewById(R.id.tv_copy_code);
        tv_team_money = findViewById(R.id.tv_team_money);
        tv_withdrawal_money = findViewById(R.id.tv_withdrawal_money);
        circle_bar_left = findViewById(R.id.circle_bar_left);

        circle_bar_right = findViewById(R.id.circle_bar_right);
        tv_cp_num = findViewById(R.id.tv_cp_num);
        tv_consume_money = findViewById(R.id.tv_consume_money);
        ll_copy_code = findViewById(R.id.ll_copy_code);
        llJoinOn = findViewById(R.id.ll_join_on);
        llJoinOff = findViewById(R.id.ll_join_off);
        etInvitedCode = findViewById(R.id.et_invited_code);
        tvJoin = findViewById(R.id.tv_join);
        tv_team_rule = findViewById(R.id.tv_team_rule);
        rlTeamConsume = findViewById(R.id.rl_team_consume);

        iv_back = findViewById(R.id.iv_back);
        tvInvited.setOnClickListener(this);
        rlTeamConsume.setOnClickListener(this);
        tvJoin.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_team_rule.setOnClickListener(this);
        tv_withdrawal_money.setOnClickListener(this);
        ll_copy_code.setOnClickListener(this);
        // userName falls back to an empty string. Both userName and userId end up in the share URL
        // built by onShare.
        userName = GlobalUtils.get("userName", "");
        userId = (String) GlobalUtils.get("userId");
        languageType = GlobalUtils.getLanguageType();
        // Makes the first group-info load use the full-screen loading and retry views.
        isFirst = true;
        getShareData();
    }

    /**
     * Runs only when a network is connected. Otherwise initBean stays null and sharing is inert
     * until the retry listener calls this again.
     */
    private void getShareData() {
        if (NetworkUtils.isConnected(this)) {
            mNetRequest = new NetRequest(this);
            Map<String, String> map = new HashMap<>();
            map.put("t", "2");
            requestWebInfo(ServiceInject.LOGIN_SERVICE.getInitData(map), new CallBack<BaseResponse<InitBean>>() {
                @Override
                public void onResponse(BaseResponse<InitBean> content) {
                    initBean = content.getContent();
                }
            });
        }
    }

    /**
     * Generic helper: it subscribes on the io scheduler, delivers on the main thread, and shows
     * the request_fail message for any error. The callback runs only on success.
     */
    private <E> void requestWebInfo(Observable<E> service, CallBack<E> callBack) {
        mComposite.add(service
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> callBack.onResponse(content), e ->
                        ReminderUtils.showErrorMessage(R.string.request_fail)));
    }

    /**
     * Builds a ShareGoodsBean from the team's power, level icon and share code plus initBean's
     * title, description, image and link, then hands it to ShareUtil. It silently does nothing if
     * either initBean (or its share content) or groupInfo is missing.
     */
    public void onShare() {
        if (initBean != null && initBean.getShare_content() != null) {
            if (groupInfo == null) {
                return;
            }
            ShareGoodsBean shareGoodsBean = new ShareGoodsBean();
            InitBean.ShareContentBean shareContentBean = initBean.getShare_content();
            int power = groupInfo.getPower();
            String group_share_code = groupInfo.getGroup_share_code();
            String level_icon = groupInfo.getLevel_icon();
            shareGoodsBean.setTeam_power(power);
            shareGoodsBean.setTeam_img(level_icon);
            shareGoodsBean.setTeam_code(group_share_code);
            String share_desc = shareContentBean.getShare_desc();
            String share_title = shareContentBean.getShare_title();
            String url = shareContentBean.getUrl();
            String share_image = shareContentBean.getShare_image();
            shareGoodsBean.setShare_desc(share_desc);
            shareGoodsBean.setShare_image(share_image);
            // The user id is appended as both customer_id and pid, together with the URI-encoded
            // name and the language. The separator depends on whether a query already exists: a
            // link ending "s?x=1" gets "&customer_id=…", while a link ending "s" gets
            // "?customer_id=…". If the link is empty, no URL is set, but the share still goes
            // ahead.
            if (!FormatUtil.isNull(url)) {
                if (url.contains("?")) {
                    shareGoodsBean.setUrl(url + "&customer_id=" + userId + "&" +
                            "name=" + Uri.encode(userName) + "&lang=" + languageType + "&pid=" + userId);
                } else {
                    shareGoodsBean.setUrl(url + "?customer_id=" + userId + "&" +
                            "name=" + Uri.encode(userName) + "&lang=" + languageType + "&pid" +
                            "=" +
                            "" + userId);
                }
            }
            shareGoodsBean.setShare_title(share_title);
            ShareUtil.share(this, 6, shareGoodsBean);
        }
    }

    /**
     * When online, the loading view appears only on the first load. When offline, the no_net
     * message and the retry view are shown whether or not a load has succeeded before.
     */
    @Override
    protected void initData() {

        if (NetworkUtils.isConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            mPresenter.requestGroupInfo(AppConstants.T);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }


    }

    @Override
    protected void initListener() {
        // Bus events may be posted from any thread, so the check runs through mHandler on the main
        // thread. Only a SUC_TAKE_CARD event received while online triggers a reload.
        disposable = RxBus.getDefault().toObservable(BankCardEvent.class).subscribe(new Consumer<BankCardEvent>() {
            @Override
            public void accept(final BankCardEvent bankCardEvent) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String type = bankCardEvent.getType();
                        if (!FormatUtil.isNull(type) && type.equals(AppConstants.SUC_TAKE_CARD) && NetworkUtils.isConnected
                                (MineTeamActivity2.this)) {
                            initData();
                        }
                    }
                });

            }
        });
        // Retry also refetches the share content, because initBean is still null if the first
        // attempt happened offline. Setting isFirst makes the reload show the loading view again.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                getShareData();
                isFirst = true;
                initData();
            }
        });
    }


    /**
     * The message is shown, and a failed full-screen load switches to the retry view. isNet does
     * not change the behavior here.
     */
    @Override
    public void showError(String erros, boolean isNet) {
        // The message is shown for every failure, including join and level lookups.
        ReminderUtils.showMessage(erros);
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tv_invited) {
            onShare();
        } else if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.rl_team_consume) {
            ARouterUtil.goActivity("/team/consume_activity");
        } else if (id == R.id.ll_copy_code) {
            ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context
                    .CLIPBOARD_SERVICE);
            // Copies the code held in group_share_code into the clipboard as plain text with an
            // empty label.
            ClipData myClip = ClipData.newPlainText("", "" + group_share_code);
            myClipboard.setPrimaryClip(myClip);
            ReminderUtils.showMessage(getResources().getString(R.string.shop_order_copy));
        } else if (id == R.id.tv_join) {

            // The trimmed code must be non-empty and at least 4 characters long, and both failures
            // show the same prompt. For example, "ab1" is rejected, while " ab12 " is sent as
            // "ab12" to requestTeamLevelInfo, whose reply comes back through showGroupLevel.
            String strTrim = etInvitedCode.getText().toString().trim();
            if (FormatUtil.isNull(strTrim)) {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_team_enter_code));
                return;
            }
            if (strTrim.length() < 4) {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_team_enter_code));
                return;
            }
            mPresenter.requestTeamLevelInfo(AppConstants.T, strTrim);

        } else if (id == R.id.tv_withdrawal_money) {
            ARouterUtil.goActivity("/team/withdraw_activity");
        } else if (id == R.id.tv_team_rule) {
            // Opens the rule page in the generic web activity, with the current language appended
            // as the lang query parameter and a localized title.
            Bundle bundle = new Bundle();
            bundle.putString("urlLink", "https://wap.teamshop" +
                    ".example" +
                    "/rule/GroupRule.html?lang=" + languageType);
            bundle.putString("title", getResources().getString(R.string.personal_team_rule));
            ARouterUtil.goActivity("/base/web_activity", bundle);
        }
    }

    @Override
    public void showGroupInfo(MineTeamInfo content) {
        // The screen is marked as loaded and the content is shown even when content is null, so
        // later errors no longer switch to the retry view.
        isFirst = false;
        stateView.showContent();
        if (content != null) {
            groupInfo = content.getGroupInfo();
            // The join panel is chosen from getGroupJoin: llJoinOn shows when it is present and
            // llJoinOff when it is absent. This happens before the groupInfo check, so it is
            // updated even when there is no group.
            if (content.getGroupJoin() != null) {
                llJoinOn.setVisibility(View.VISIBLE);
                llJoinOff.setVisibility(View.GONE);
            } else {
                llJoinOn.setVisibility(View.GONE);
                llJoinOff.setVisibility(View.VISIBLE);
            }
            // With no group info, the fields below keep whatever values an earlier load gave them.
            if (groupInfo == null) {
                return;
            }
            group_id = groupInfo.getGroup_id();
            String rebate = groupInfo.getRebate();
            // The rebate string is shown as a percentage without scaling. For example, "5" becomes
            // 5.0, and the label reads "Gold group(Rebate5.0%)" for power 3.
            double rebateRate = Double.parseDouble(rebate);
            // Stores the group id globally under "groupId" so other screens can read it.
            GlobalUtils.put("groupId", group_id);
            //升级需要消费金额
            int score_price = groupInfo.getScore_price();
            //升级需要考核人
            int score_people = groupInfo.getScore_people();
            double spend_money = groupInfo.getSpend_money();
            int people_number = groupInfo.getPeople_number();
            int power = groupInfo.getPower();
            String level_icon = groupInfo.getLevel_icon();
            double total_income = groupInfo.getTotal_income();

            GlideUtils.display(this, level_icon, iv_team_icon);

            group_share_code = groupInfo.getGroup_share_code();

            // Chinese labels are used when the language contains "zh" and English ones otherwise.
            // Powers 1 to 6 each map to a level name, and any other power leaves the previous
            // label text unchanged.
            if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                if (power == 1) {
                    tv_team_level.setText("萌新团(提成" + rebateRate + "%)");
                } else if (power == 2) {
                    tv_team_level.setText("白银团(提成" + rebateRate + "%)");
                } else if (power == 3) {
                    tv_team_level.setText("黄金团(提成" + rebateRate + "%)");
                } else if (power == 4) {
                    tv_team_level.setText("铂金团(提成" + rebateRate + "%)");
                } else if (power == 5) {
                    tv_team_level.setText("钻石团(提成" + rebateRate + "%)");
                } else if (power == 6) {
                    tv_team_level.setText("至尊团(提成" + rebateRate + "%)");
                }
            } else {
                if (power == 1) {
                    tv_team_level.setText("Bronze group(Rebate" + rebateRate + "%)");
                } else if (power == 2) {
                    tv_team_level.setText("Silver group(Rebate" + rebateRate + "%)");
                } else if (power == 3) {
                    tv_team_level.setText("Gold group(Rebate" + rebateRate + "%)");
                } else if (power == 4) {
                    tv_team_level.setText("Platinum group(Rebate" + rebateRate + "%)");
                } else if (power == 5) {
                    tv_team_level.setText("Diamond group(Rebate" + rebateRate + "%)");
                } else if (power == 6) {
                    tv_team_level.setText("Master group(Rebate" + rebateRate + "%)");
                }
            }
            // The right ring tracks spending against the upgrade target. For example, 150.0 / 300
            // gives 0.5, which shows 50%. A target of 0, or progress of 1 or more, shows a full
            // 100%.
            float spendScale = (float) (spend_money / score_price);
            // The cast to float comes before the division, so 3 members out of 5 gives 0.6 (60% on
            // the left ring) rather than the 0 that integer division would give. Values at or
            // above 1 are capped at 100%.
            float peopleScale = (float) people_number / score_people;
            if (score_price == 0) {
                circle_bar_right.setPercentData(100f, "%", new DecelerateInterpolator());
            } else {
                if (spendScale >= 1) {
                    circle_bar_right.setPercentData(100f, "%", new DecelerateInterpolator());
                } else {
                    circle_bar_right.setPercentData(spendScale * 100f, "%", new DecelerateInterpolator());
                }
            }
            if (peopleScale >= 1) {
                circle_bar_left.setPercentData(100f, "%", new DecelerateInterpolator());
            } else {
                circle_bar_left.setPercentData(peopleScale * 100f, "%", new DecelerateInterpolator());
            }
            // spend_money is a double, so the text reads like "150.0/300".
            tv_consume_money.setText(spend_money + "/" + score_price);
            tv_cp_num.setText(people_number + "/" + score_people);
            tv_team_code.setText("" + group_share_code);
            // Total income is formatted through keep2money before display.
            tv_team_money.setText("" + NumberUtils.keep2money(total_income));


        }
    }

    @Override
    public void showUpgradInfo(Object content) {
        // Reloads the group info after an upgrade request succeeds. isFirst is false by then, so
        // the current content stays visible during the reload.
        initData();
    }

    @Override
    public void showJoinInfo(Object content) {
        // Reloads after a confirmed join, so the join panel and team details reflect the new
        // group.
        initData();
    }

    @Override
    public void showGroupLevel(GroupLevelInfo content) {
        if (content != null) {
            String name = content.getName();
            String discount = content.getDiscount();
            // The discount is a fraction and is multiplied by 100 for display. For example, "0.5"
            // shows as "50.0%".
            double rate = Double.parseDouble(discount);
            // The code is read again from the input when the reply arrives and captured for the
            // dialog, so the join request uses the field's text at this moment.
            final String teamCode = etInvitedCode.getText().toString().trim();
            final JoinDialog joinDialog = new JoinDialog(this);
            if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                joinDialog.setContent("是否参加此" + name + "团(返点" + rate * 100d + "%)");
            } else {
                joinDialog.setContent("Would you like to join the " + name + " group(" +
                        " Rewards " + rate * 100d + "%)");
            }
            joinDialog.show(new JoinDialog.onClick() {
                @Override
                public void onJoin(JoinDialog joinDialog) {
                    // The second step of joining: a successful join response reaches showJoinInfo,
                    // which reloads the screen.
                    mPresenter.requestJoinInfo(AppConstants.T, teamCode);
                    joinDialog.dismiss();
                }

                @Override
                public void onCancel(JoinDialog joinDialog) {
                    joinDialog.dismiss();
                }
            });
        }
    }


    /**
     * Stops bus delivery, drops any queued reload and the share-content request so nothing touches
     * views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mNetRequest != null) mNetRequest.onDestroy();
        mComposite.clear();
    }
}
