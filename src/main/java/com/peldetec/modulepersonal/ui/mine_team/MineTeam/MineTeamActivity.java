/*
 * Shows the signed-in user's team level screen, with the team they lead, the team they have
 * joined, progress toward the next level, sharing of an invitation link and joining another team
 * by code. On creation it loads share settings straight from the login service and asks the
 * presenter for team data. The presenter answers through the callbacks showGroupInfo,
 * showGroupLevel, showJoinInfo and showUpgradInfo. The join and upgrade callbacks reload the team
 * data through initData, as does a successful card event received on the RxBus. The isFirst flag,
 * shared by these paths, decides whether loading and retry states take over the whole screen or
 * only a message is shown.
 */
package com.peldetec.modulepersonal.ui.mine_team.MineTeam;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.InitBean;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.databean.GroupLevelInfo;
import com.peldetec.libdata.databean.MineTeamInfo;
import com.peldetec.libdata.dialog.JoinDialog;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulepersonal.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 *    desc   :团队等级页面
 */

public class MineTeamActivity extends BaseActivity<MineTeamPresenter> implements View.OnClickListener,MineTeamContract.View{

    private SimpleToolBar toolBar;
    private StateView stateView;
    private RelativeLayout rlTeamConsume;
    private TextView tvInvited;
    private TextView tvManage;
    private TextView tvUpgrade;
    private TextView tvTeamConsume;
    private TextView tvTeamNumber;
    private ProgressBar pbConsume;
    private ProgressBar pbTeamNumber;
    private ImageView ivUserImg;
    private TextView tvUserLev;
    private ImageView ivUserLev;
    private TextView tvInvitedCode;
    private TextView tvDiscount;
    private TextView tvKougihMiney;
    /**
     * Read from global storage in initView and put into the share link's customer_id parameter.
     */
    private String userId;
    private ShareDialog mShareDialog;
    /**
     * Share settings from the init request; stays null until that request succeeds, and while null
     * the invite button does nothing.
     */
    private InitBean initBean;
    private String userName;
    private LinearLayout llJoinOn;
    private LinearLayout llJoinOff;
    private EditText etInvitedCode;
    private TextView tvTeamId;
    private TextView tvTeamCode;
    private String languageType;
    private TextView tvPower;
    /**
     * Main-thread handler used to run RxBus events on the UI thread; its pending runnables are
     * removed in onDestroy.
     */
    private Handler mHandler = new Handler();
    /**
     * The RxBus subscription made in initListener, kept so onDestroy can dispose it.
     */
    private Disposable disposable;
    private TextView tvTeamDiscount;
    private TextView tvPerNum;
    private TextView tvJoin;
    /**
     * True until a team load succeeds: while set, initData shows the loading view and showError
     * switches to the retry view; afterwards a failed refresh only shows a message over the
     * current content.
     */
    private boolean isFirst;
    private NetRequest mNetRequest;
    /**
     * Holds every subscription made by requestWebInfo so onDestroy can cancel requests still
     * running.
     */
    private final CompositeDisposable mComposite = new CompositeDisposable();

    @Override
    protected MineTeamPresenter createPresenter() {
        return new MineTeamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_team;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        stateView = (StateView) findViewById(R.id.stateView);
         rlTeamConsume= (RelativeLayout) findViewById(R.id.rl_team_consume);
         tvInvited= (TextView) findViewById(R.id.tv_invited);
         tvManage= (TextView) findViewById(R.id.tv_manage);
         tvUpgrade= (TextView) findViewById(R.id.tv_upgrade);
         tvTeamConsume= (TextView) findViewById(R.id.tv_team_consume);
         tvTeamNumber= (TextView) findViewById(R.id.tv_team_number);
         tvInvitedCode= (TextView) findViewById(R.id.tv_invited_code);
         tvDiscount= (TextView) findViewById(R.id.tv_discount);
         tvKougihMiney= (TextView) findViewById(R.id.tv_kouhigh_money);
         pbConsume= (ProgressBar) findViewById(R.id.pb_consume);
         pbTeamNumber= (ProgressBar) findViewById(R.id.pb_team_number);
         ivUserImg= (ImageView) findViewById(R.id.iv_user_img);
         tvUserLev= (TextView) findViewById(R.id.tv_user_lev);
         ivUserLev= (ImageView) findViewById(R.id.iv_user_lev);
         llJoinOn= (LinearLayout) findViewById(R.id.ll_join_on);
         llJoinOff= (LinearLayout) findViewById(R.id.ll_join_off);
         etInvitedCode= (EditText) findViewById(R.id.et_invited_code);
         tvTeamId= (TextView) findViewById(R.id.tv_team_id);
         tvTeamCode= (TextView) findViewById(R.id.tv_team_code);
         tvPower= (TextView) findViewById(R.id.tv_power);
         tvTeamDiscount= (TextView) findViewById(R.id.tv_team_discount);
         tvPerNum= (TextView) findViewById(R.id.tv_per_num);
         tvJoin= (TextView) findViewById(R.id.tv_join);

        tvInvited.setOnClickListener(this);
        rlTeamConsume.setOnClickListener(this);
        tvManage.setOnClickListener(this);
        tvUpgrade.setOnClickListener(this);
        tvJoin.setOnClickListener(this);

        // The user name is URL-encoded later in onShare; userId is cast straight to String, so a
        // stored value of another type would throw here.
        userName = GlobalUtils.get("userName","");
        userId = (String)GlobalUtils.get("userId");

        languageType = GlobalUtils.getLanguageType();
        isFirst = true;
        // Share settings load at the same time as the team data; the invite button only works once
        // this response has arrived.
        getShareData();
    }

    /**
     * Does nothing when offline, so initBean stays null until the retry button calls this again.
     */
    private void getShareData() {
        if (NetworkUtils.isConnected(this)) {
            mNetRequest = new NetRequest(this);
            Map<String, String> pMap = new HashMap<>();
            pMap.put("t", "2");
            requestWebInfo(ServiceInject.LOGIN_SERVICE.getInitData(pMap),
                    new CallBack<BaseResponse<InitBean>>() {
                        @Override
                        public void onResponse(BaseResponse<InitBean> response) {
                            initBean = response.getContent();
                        }
                    });
        }
    }

    /**
     * Runs the request on the IO scheduler and hands the result to the callback on the main
     * thread; any error only shows the generic request-failed toast and the callback is not
     * called.
     */
    private <E> void requestWebInfo(Observable<E> mOb, final CallBack<E> pCB) {
        mComposite.add(mOb.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<E>() {
                               @Override
                               public void accept(E response) throws Exception {
                                   pCB.onResponse(response);
                               }
                           }, e -> ReminderUtils.showErrorMessage(R.string.request_fail)

                ));
    }


    /**
     * Opens the share dialog built from the server's share content, adding user details to its
     * URL; when share data is missing nothing is shown.
     */
    public void onShare() {
        if(initBean != null && initBean.getShare_content()!= null) {
            mShareDialog = new ShareDialog();
            ShareGoodsBean bean = new ShareGoodsBean();
            InitBean.ShareContentBean share_content = initBean.getShare_content();
            String share_desc = share_content.getShare_desc();
            String share_title = share_content.getShare_title();
            String url = share_content.getUrl();
            String share_image = share_content.getShare_image();

            bean.setShare_desc(share_desc);
            bean.setShare_image(share_image);
            // The customer id, the encoded user name and the language are appended to the
            // configured URL's query, or start one. A null userId is concatenated as the text
            // "null".
            bean.setUrl(url + (url != null && url.contains("?") ? "&" : "?") + "customer_id=" + userId + "&name=" + Uri.encode(userName) + "&lang=" + languageType);
            bean.setShare_title(share_title);

            mShareDialog.setShareBean(bean);
            // The dialog's fields are all filled from share_content, except the URL, which carries
            // the user parameters added above.
            mShareDialog.show(getSupportFragmentManager(), "1");
        }

    }

    @Override
    protected void initData() {
        // Offline, the retry view is shown whatever isFirst is, so even loaded content is
        // replaced.
        if (NetworkUtils.isConnected(this)) {
            if(isFirst) {
                stateView.showLoading();
            }
            //请求团队信息接口
            mPresenter.requestGroupInfo(AppConstants.T);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // Reloads team data when another screen posts a successful card event; the handler post
        // moves the work onto the main thread before views are touched.
        disposable =  RxBus.getDefault().toObservable(BankCardEvent.class).subscribe(
                new Consumer<BankCardEvent>() {
                    @Override
                    public void accept(final BankCardEvent event) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                String type = event.getType();
                                if(!FormatUtil.isNull(type)) {
                                    // Any other event type is ignored, and nothing reloads while
                                    // offline.
                                    if(type.equals(AppConstants.SUC_TAKE_CARD)) {
                                        if (NetworkUtils.isConnected(MineTeamActivity.this)) {
                                            initData();
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
        );

        // Retry reloads both share settings and team data, and sets isFirst again so loading and
        // error states take the full screen.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener(){
            @Override
            public void onRetryClick() {
                getShareData();
                isFirst = true;
                initData();
            }
        });

        // The rules page is opened in the shared web screen, with the current language passed as a
        // URL parameter.
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("urlLink", "https://wap.shop.example/rule/GroupRule.html?lang=" + languageType);
                bundle.putString("title", getResources().getString(R.string.personal_team_rule));
                bundle.putBoolean("isAdvertising",false);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        });


    }

    @Override
    public void showError(String pMsg, boolean pIsNetwork) {
        ReminderUtils.showMessage(pMsg);
        // Once content has loaded, a failed refresh leaves it visible and only shows the message.
        if(isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Upgrade sends the field group_id, set by showGroupInfo from the led team; before any
        // team data arrives it is still 0.
        int id = v.getId();
        if (id == R.id.rl_team_consume) {
            ARouterUtil.goActivity("/team/consume_activity");
        } else if (id == R.id.tv_invited) {
            onShare();
        } else if (id == R.id.tv_manage) {
            ARouterUtil.goActivity("/team/withdraw_activity");
        } else if (id == R.id.tv_upgrade) {
            //点击升级团长
            mPresenter.requestUpgradInfo(AppConstants.T,group_id);
        } else if (id == R.id.tv_join) {
            // An empty code, or one shorter than 4 characters after trimming, stops with the same
            // prompt and no request is sent.
            String equals = etInvitedCode.getText().toString().trim();
            if(FormatUtil.isNull(equals)) {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_team_enter_code));
                return;
            }

            if(equals.length() < 4) {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_team_enter_code));
                return;
            }

            // Only looks up the team's level; joining happens later, after the user confirms in
            // the dialog opened by showGroupLevel.
            mPresenter.requestTeamLevelInfo(AppConstants.T,equals);
        }
    }

    /**
     * Id of the team the user leads, assigned in showGroupInfo and sent with the upgrade request.
     */
    private int group_id;

    @Override
    public void showGroupInfo(MineTeamInfo info) {
        // Clearing isFirst here means later errors no longer replace the screen with the retry
        // view.
        isFirst = false;
        stateView.showContent();
        if(info != null) {
            MineTeamInfo.GroupInfoBean groupInfo = info.getGroupInfo();
            MineTeamInfo.GroupJoinBean groupJoin = info.getGroupJoin();
            // A non-null groupJoin means the user has joined a team: its details panel is shown
            // and the code entry panel is hidden, and otherwise the reverse.
            if(groupJoin != null) {
                llJoinOn.setVisibility(View.VISIBLE);
                llJoinOff.setVisibility(View.GONE);
                // The rebate is shown as given plus a percent sign, so "5" is displayed as "5.0%";
                // a value of zero or below shows the no-rewards text.
                double parseDouble = Double.parseDouble(groupJoin.getRebate());
                // This local only fills the joined team's id label; the field group_id used for
                // upgrades is set below from groupInfo.
                int group_id = groupJoin.getGroup_id();
                int people_number = groupJoin.getPeople_number();
                String name = groupJoin.getName();
                String group_share_code = groupJoin.getGroup_share_code();
                if(parseDouble > 0) {
                    tvTeamDiscount.setText(getResources().getString(R.string.personal_team_prewards) + parseDouble + "%");
                } else {
                    tvTeamDiscount.setText(getResources().getString(R.string.personal_team_no_rewards));
                }
                tvPerNum.setText("" + people_number);
                tvPower.setText(name);
                tvTeamId.setText("" + group_id);
                tvTeamCode.setText(getResources().getString(R.string.personal_team_invitation_code) + " :" + group_share_code);

            } else {
                llJoinOn.setVisibility(View.GONE);
                llJoinOff.setVisibility(View.VISIBLE);
            }
            // Without data about a team the user leads, the header, progress bars and upgrade
            // button keep their previous state.
            if(groupInfo == null) {
                return;
            }
            group_id = groupInfo.getGroup_id();
            double parseDouble = Double.parseDouble(groupInfo.getRebate());
            // Saved globally under "groupId", so other screens reading that key get the led team's
            // id.
            GlobalUtils.put("groupId", group_id);

            int score_price = groupInfo.getScore_price();
            int score_people = groupInfo.getScore_people();
            double spend_money = groupInfo.getSpend_money();
            int people_number = groupInfo.getPeople_number();
            int power = groupInfo.getPower();
            String name = groupInfo.getName();
            String level_logo = groupInfo.getLevel_logo();
            String level_icon = groupInfo.getLevel_icon();
            double total_income = groupInfo.getTotal_income();
            //设置头数据
            GlideUtils.display(this,level_icon,ivUserImg);
            GlideUtils.display(this,level_logo,ivUserLev);
            String group_share_code = groupInfo.getGroup_share_code();
            tvInvitedCode.setText(""+group_share_code);
            tvUserLev.setText(""+name);
            // Lifetime team income, formatted through keep2money.
            tvKougihMiney.setText(""+ NumberUtils.keep2money(total_income));
            if(parseDouble > 0) {
                tvDiscount.setText(getResources().getString(R.string.personal_team_prewards) + parseDouble + "%");
            } else {
                tvDiscount.setText(getResources().getString(R.string.personal_team_no_rewards));
            }
            // A spending target of 0 counts as already reached, so the bar is full.
            if(score_price == 0) {
                pbConsume.setProgress(100);
            } else {
                // Spending progress as a percentage of the target: spent 150 of 200 gives 0.75 ×
                // 100 = 75.
                pbConsume.setProgress((int) (((float) (spend_money / score_price)) * 100));
            }

            // At power 6 or above both bars are forced full, overriding the spending value just
            // set.
            if(power >= 6) {
                pbConsume.setProgress(100);
                pbTeamNumber.setProgress(100);
            } else {
                if(people_number== 0) {
                    pbTeamNumber.setProgress( 0);
                } else {
                    // Member progress as a percentage: 3 members of a target of 10 gives 0.3 × 100
                    // = 30.
                    pbTeamNumber.setProgress((int) (((float) people_number / score_people) * 100));
                }
            }
            tvTeamConsume.setText(spend_money+"/"+score_price);
            tvTeamNumber.setText(people_number+ "/" + score_people);
            // Upgrade is enabled only when both targets are met, for example 10/10 members and
            // 200.0/200 spent; if either is short it is disabled and shown greyed out.
            if(people_number >= score_people && spend_money >= score_price) {
                tvUpgrade.setTextColor(Color.WHITE);
                tvUpgrade.setEnabled(true);
                tvUpgrade.setBackgroundResource(R.drawable.gradient_upgrad_team);
            } else {
                tvUpgrade.setEnabled(false);
                tvUpgrade.setTextColor(Color.parseColor("#dddddd"));
                tvUpgrade.setBackgroundResource(R.drawable.gradient_upgrad_gray_team);
            }
        }

    }

    @Override
    public void showUpgradInfo(Object info) {
        //升级成功 刷新页面
        initData();
    }

    @Override
    public void showJoinInfo(Object info) {
        //加入团队成功 刷新页面
        initData();
    }

    @Override
    public void showGroupLevel(GroupLevelInfo info) {
        //弹框加入等级
        if(info != null) {
            // Unlike showGroupInfo, this discount is a fraction multiplied by 100, so "0.05" is
            // shown as 5.0%.
            String name = info.getName();
            String disCount = info.getDiscount();
            double parseDouble = Double.parseDouble(disCount);
            // The code is read again from the input when the answer arrives and captured for the
            // join request, so it is the text typed at that moment.
            final String teamCode = etInvitedCode.getText().toString().trim();
            JoinDialog dialog = new JoinDialog(this);
            //是否参加此团（返点%）
            if(FormatUtil.isNull(languageType)) {
                // The Chinese text is used when no language is set or the language is "zh"; any
                // other language gets the English text.
                dialog.setContent("是否参加此" + name + "团(返点" + parseDouble * 100 + "%)");
            } else {
                if(TextUtils.equals("zh",languageType)) {
                    dialog.setContent("是否参加此" + name + "团(返点" + parseDouble * 100 + "%)");
                } else {
                    dialog.setContent("Would you like to join the " + name + " group( Rewards " + parseDouble * 100 + "%)");
                }
            }

            // Confirming sends the join request, which calls showJoinInfo and reloads the page on
            // success; either button closes the dialog.
            dialog.show(new JoinDialog.onClick() {
                @Override
                public void onJoin(JoinDialog dialog) {
                    //加入团队
                    mPresenter.requestJoinInfo(AppConstants.T,teamCode);
                    dialog.dismiss();
                }

                @Override
                public void onCancel(JoinDialog dialog) {
                    dialog.dismiss();
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops RxBus events from reaching this screen after it is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        if (mHandler != null) {
            // Passing null removes every pending runnable, so queued event handling does not run
            // after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        if(mNetRequest != null) {
            mNetRequest.onDestroy();
        }
        // Cancels share requests still running, so their callbacks do not reach this destroyed
        // screen.
        mComposite.clear();
    }
}
