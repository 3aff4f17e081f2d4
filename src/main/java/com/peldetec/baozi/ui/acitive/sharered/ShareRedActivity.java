/*
 * Drives a screen where the user builds up a shared cash bonus by inviting friends, and can act on
 * another user's invitation. initView reads an optional invitation id from the intent, and
 * initData asks RedActivityPresenter for the detail data. The presenter answers through the
 * RedActivityContract.View callbacks, mainly showRedBagDetail. From there setRedBag fills in the
 * progress tiers, countdown, rankings and friend list and picks which dialog to show. Creating,
 * restarting or joining an activity leads back to initData, so the whole screen is rebuilt from a
 * fresh detail response. Each share action goes through goWxShare, which copies an invite text to
 * the clipboard and then opens another app's launcher screen.
 */
package com.peldetec.baozi.ui.acitive.sharered;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.sharered.adapter.IndexRankCusAdapte;
import com.peldetec.baozi.ui.acitive.sharered.adapter.ShareFriendsAdapter;
import com.peldetec.baozi.ui.acitive.sharered.mvp.RedActivityContract;
import com.peldetec.baozi.ui.acitive.sharered.mvp.RedActivityPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BannerLayoutManager;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.lib.widget.GoodsScrollView;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.home.RedBagBoardInfo;
import com.peldetec.libdata.bean.home.RedBagCreatlInfo;
import com.peldetec.libdata.bean.home.RedBagDetailInfo;
import com.peldetec.libdata.bean.home.RedBagHelpInfo;
import com.peldetec.libdata.dialog.redbag.RedbagEernDialog;
import com.peldetec.libdata.dialog.redbag.RedbagFailureDialog;
import com.peldetec.libdata.dialog.redbag.RedbagFinishDialog;
import com.peldetec.libdata.dialog.redbag.RedbagFistDialog;
import com.peldetec.libdata.dialog.redbag.RedbagHelpStateDialog;
import com.peldetec.libdata.dialog.redbag.RedbagRemindDialog;
import com.peldetec.libdata.dialog.redbag.RedbagStatesDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShareRedActivity extends BaseActivity<RedActivityPresenter> implements RedActivityContract.View, ShareFriendsAdapter.ItemOnClickLintener {
    private AppBarLayout appBarLayout;
    private Toolbar toolBar;
    private TextView tv_goods_bar_name;
    private TextView tv_good_rule;
    private GoodsScrollView gv_ranking;
    private LinearLayout ll_share_friend;
    private TextView tv_share_friend;
    private TextView tv_ranking_more;
    private RecyclerView rv_ranking_friends;
    private RecyclerView rv_ranking_cus;
    private CountdownView cv_count_red;
    /**
     * Language code from GlobalUtils, read once in initView and appended as the lang query
     * parameter when the rule page is opened.
     */
    private String languageType;
    private ImageView iv_step1;
    private ImageView iv_step2;
    private ImageView iv_step3;
    private TextView tv_ranking_promote;
    private TextView tv_user_friends;
    private TextView tv_invited_friends;
    private TextView tv_user_ranking;
    private TextView tv_user_earn;
    private TextView tv_earn_money;
    private CircleImageView iv_user_img;
    private CircleImageView iv_user_bottom;
    private CircleImageView iv_rank_no1;
    private CircleImageView iv_rank_no2;
    private CircleImageView iv_rank_no3;
    private TextView tv_rank1_name;
    private TextView tv_rank2_name;
    private TextView tv_rank3_name;
    private TextView tv_rank1_num;
    private TextView tv_rank2_num;
    private TextView tv_rank3_num;
    private ProgressBar pb_sell_verb;
    private TextView tv_first_step;
    private TextView tv_second_step;
    private TextView tv_three_step;
    private ImageView iv_first_step;
    private ImageView iv_second_step;
    private ImageView iv_three_step;
    private TextView tv_red_des;
    private TextView tv_user_withdraw;
    private ImageView iv_back_arrow;
    private LinearLayout ll_back_arrow;
    private StateView stateView;
    private LinearLayout ll_content_top;
    private Animation animator;
    /**
     * Numeric activity id taken from the detail response; it goes into the share link and into the
     * change and restart requests.
     */
    private int mActivityId;
    private String stillBadmoney;
    /**
     * Replaced by the detail response's list on every setRedBag pass, so the banner adapter is fed
     * whatever the latest response holds.
     */
    private List<RedBagDetailInfo.SuccessAccountBean> successAccountList = new ArrayList<>();
    private IndexRankCusAdapte indexHomeRanklAdapte;
    private List<RedBagDetailInfo.FriedListBean> friedList = new ArrayList<>();
    private ShareFriendsAdapter shareFriendsAdapter;
    private double surplus_money;
    /**
     * True until the first tap on the toolbar back area; only that first tap shows the reminder
     * dialog instead of leaving.
     */
    private boolean isFirstOut = true;
    private RedBagDetailInfo redBagInfo;
    /**
     * Amount the user has collected so far. It selects the progress tier, drives the progress bar
     * and is passed to every reward dialog.
     */
    private double money;
    private String activityRule;
    /**
     * Share URL and text for goWxShare; it stays null until a detail response has been applied,
     * and goWxShare does nothing while it is null.
     */
    private RedBagDetailInfo.ShareInfoBean share_info;
    /**
     * An empty value makes setRedBag fill the screen. A non-empty one sends it down the path that
     * offers to create a new activity.
     */
    private String first_status;
    /**
     * One-shot invitation id from the launching intent. showRedBagDetail clears it after sending
     * the join request, so later reloads do not join again.
     */
    private String activityId;
    /**
     * True while a join request is pending. setRedBag then holds back the create dialog until
     * showRedBagJoin has handled the join result.
     */
    private boolean isShowHelp;

    @Override
    protected RedActivityPresenter createPresenter() {
        return new RedActivityPresenter();
    }

    /**
     * Binds every view, sizes the status-bar spacer, registers the collapse listener and captures
     * the invitation id before the first load.
     */
    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        // The spacer view gets the status bar height so the content sits below the status bar;
        // getStatusBarHeight returns 0 when the system dimension is not found.
        View viewById = findViewById(R.id.view);
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        appBarLayout = findViewById(R.id.appBarLayout);
        tv_goods_bar_name = findViewById(R.id.tv_goods_bar_name);
        iv_back_arrow = findViewById(R.id.iv_back_arrow);
        ll_back_arrow = findViewById(R.id.ll_back_arrow);
        tv_good_rule = findViewById(R.id.tv_good_rule);
        gv_ranking = findViewById(R.id.gv_ranking);
        ll_share_friend = findViewById(R.id.ll_share_friend);
        tv_share_friend = findViewById(R.id.tv_share_friend);
        tv_ranking_more = findViewById(R.id.tv_ranking_more);
        rv_ranking_friends = findViewById(R.id.rv_ranking_friends);
        rv_ranking_cus = findViewById(R.id.rv_ranking_cus);
        cv_count_red = findViewById(R.id.cv_count_red);
        //提示分享
        tv_ranking_promote = findViewById(R.id.tv_ranking_promote);
        //邀请好友
        tv_user_friends = findViewById(R.id.tv_user_friends);
        tv_invited_friends = findViewById(R.id.tv_invited_friends);
        tv_user_ranking = findViewById(R.id.tv_user_ranking);
        tv_user_earn = findViewById(R.id.tv_user_earn);
        tv_earn_money = findViewById(R.id.tv_earn_money);
        iv_user_img = findViewById(R.id.iv_user_img);
        iv_user_bottom = findViewById(R.id.iv_user_bottom);
        iv_rank_no1 = findViewById(R.id.iv_rank_no1);
        iv_rank_no2 = findViewById(R.id.iv_rank_no2);
        iv_rank_no3 = findViewById(R.id.iv_rank_no3);
        tv_rank1_name = findViewById(R.id.tv_rank1_name);
        tv_rank2_name = findViewById(R.id.tv_rank2_name);
        tv_rank3_name = findViewById(R.id.tv_rank3_name);
        tv_rank1_num = findViewById(R.id.tv_rank1_num);
        tv_rank2_num = findViewById(R.id.tv_rank2_num);
        tv_rank3_num = findViewById(R.id.tv_rank3_num);

        pb_sell_verb = findViewById(R.id.pb_sell_verb);
        tv_first_step = findViewById(R.id.tv_first_step);
        tv_second_step = findViewById(R.id.tv_second_step);
        tv_three_step = findViewById(R.id.tv_three_step);
        iv_first_step = findViewById(R.id.iv_first_step);
        iv_second_step = findViewById(R.id.iv_second_step);
        iv_three_step = findViewById(R.id.iv_three_step);

        tv_red_des = findViewById(R.id.tv_red_des);
        tv_user_withdraw = findViewById(R.id.tv_user_withdraw);
        //没有网络
        stateView = findViewById(R.id.stateView);
        ll_content_top = findViewById(R.id.ll_content_top);
        iv_step1 = findViewById(R.id.iv_step1);
        iv_step2 = findViewById(R.id.iv_step2);
        iv_step3 = findViewById(R.id.iv_step3);

        // Removed again in onDestroy before appBarLayout is nulled.
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        tv_goods_bar_name.setText("春节领现金 红包‘鼠’不停");
        tv_share_friend.setText("帮拆\n好友");
        Bundle bundle = getIntent().getExtras();
        // Extras are optional. Without them, or with an empty bundle, activityId stays null and no
        // join request is made.
        if (bundle != null && bundle.size() > 0) {
            activityId = bundle.getString("activity_id");
        }
        languageType = GlobalUtils.getLanguageType();
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rv_ranking_friends.setLayoutManager(manager);
    }

    /**
     * Also serves as the reload path. The retry button, the create and restart callbacks and the
     * help dialog's cancel all call it again.
     */
    @Override
    protected void initData() {
        if (NetWorkUtils.isNetConnected(this)) {
            Map<String, String> map = new ArrayMap<>();
            // Every request map carries the AppConstants.T value under the key "t"; the later
            // requests add activity_id to it.
            map.put("t", AppConstants.T);
            mPresenter.requestRedBagDetailData(map);
        } else {
            // When offline the content is hidden and the retry state is shown instead. The retry
            // listener in initListener calls this method again.
            stateView.showRetry(false);
            ll_content_top.setVisibility(View.GONE);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }


    /**
     * Registers click handlers and starts the invite button's pulse animation. Several handlers
     * read fields that only hold values after a detail response.
     */
    @Override
    protected void initListener() {
        animator = AnimationUtils.loadAnimation(this, R.anim.animation_red_scale);
        // REVERSE mode with an almost unlimited repeat count makes the scale animation play back
        // and forth until onDestroy cancels it.
        animator.setRepeatCount(Integer.MAX_VALUE);
        animator.setRepeatMode(Animation.REVERSE);
        tv_invited_friends.startAnimation(animator);


        //邀请好友 分享弹窗
        ll_share_friend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onshareFriends();
            }
        });

        tv_user_withdraw.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ARouterUtil.goActivity("/team/withdraw_activity");
            }
        });

        tv_ranking_promote.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onshareFriends();
            }
        });

        tv_invited_friends.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onshareFriends();
            }
        });

        tv_ranking_more.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ARouterUtil.goActivity("/app/ranking_red_activity");
            }
        });

        tv_good_rule.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                if (!FormatUtil.isNull(activityRule)) {
                    bundle.putString("urlLink", activityRule + "?lang=" + languageType);
                    bundle.putString("title", getResources().getString(R.string.distribution_ranking_rule));
                    ARouterUtil.goActivity("/base/web_activity", bundle);
                }
            }
        });


        ll_back_arrow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // isFirstOut is cleared before the dialog appears, so dismissing it any other way
                // means the next tap calls onBackPressed directly.
                if (isFirstOut) {
                    isFirstOut = false;
                    new RedbagRemindDialog(ShareRedActivity.this, money).show(new RedbagRemindDialog.onClick() {
                        @Override
                        public void shareRed(RedbagRemindDialog dialog) {
                            goWxShare();
                            dialog.dismiss();
                        }

                        @Override
                        public void giveUpRed(RedbagRemindDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    });

                } else {
                    onBackPressed();
                }

            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

        // Hides the countdown once it reaches zero. The view is shown again only when a later
        // setRedBag pass finds time left.
        cv_count_red.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                cv_count_red.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Shows the reward dialog with the current money; its only action shares and then dismisses
     * the dialog.
     */
    private void onshareFriends() {
        new RedbagEernDialog(ShareRedActivity.this, money).show(new RedbagEernDialog.onClick() {
            @Override
            public void shareRed(RedbagEernDialog dialog) {
                goWxShare();
                dialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_red;
    }



    /**
     * Only the message is shown; the isLogin flag is not used here.
     */
    @Override
    public void showError(String errorMsg, boolean isLogin) {
        ReminderUtils.showMessage(errorMsg);
    }


    @Override
    public void showRedBagBoardInfo(RedBagBoardInfo redBagBoardInfo) {

    }


    /**
     * Fades the toolbar from clear to white as the app bar collapses and swaps the icon and text
     * colour at the halfway point. For example, verticalOffset -150 with a scroll range of 200
     * gives v = 0.75 and a background alpha of 191; the items then use dark colours at alpha 0.75.
     * At v = 0.3 they stay white at alpha 0.7.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int i = Math.abs(verticalOffset);
            float v = (float) i / appBarLayout.getTotalScrollRange();
            toolBar.setBackgroundColor(Color.argb((int) (255 * v), 255, 255, 255));
            if (v > 0.5) {
                iv_back_arrow.setAlpha(v);
                tv_good_rule.setAlpha(v);
                tv_goods_bar_name.setAlpha(v);

                iv_back_arrow.setBackgroundResource(R.drawable.icon_back_black_left);
                tv_good_rule.setTextColor(Color.parseColor("#333333"));
                tv_goods_bar_name.setTextColor(Color.parseColor("#333333"));
            } else {
                iv_back_arrow.setBackgroundResource(R.drawable.icon_back_white_left);
                tv_good_rule.setTextColor(Color.parseColor("#FFFFFF"));
                tv_goods_bar_name.setTextColor(Color.parseColor("#FFFFFF"));

                iv_back_arrow.setAlpha(1 - v);
                tv_good_rule.setAlpha(1 - v);
                tv_goods_bar_name.setAlpha(1 - v);
            }

        }


    };


    /**
     * Looks up the platform "status_bar_height" dimension by name and returns its pixel size, or 0
     * when the platform defines no such resource.
     */
    public int getStatusBarHeight() {
        this.getResources().getDisplayMetrics();
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Detaches the offset listener before the app bar reference is dropped and stops the repeating
     * animation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
        gv_ranking.removeAllViews();
        gv_ranking = null;
        appBarLayout = null;

        if (animator != null) {
            animator.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Entry point for each detail response. The content is shown even when the response is null,
     * but setRedBag runs only for a non-null one.
     */
    @Override
    public void showRedBagDetail(RedBagDetailInfo RedBagDetailInfo) {
        stateView.showContent();
        ll_content_top.setVisibility(View.VISIBLE);

        if (RedBagDetailInfo != null) {
            redBagInfo = RedBagDetailInfo;
            // The join request is sent at most once per launch. isShowHelp is set before setRedBag
            // runs so the create dialog waits for the join result, and activityId is cleared so
            // reloads skip this block.
            if (!FormatUtil.isNull(activityId)) {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("activity_id", activityId);
                mPresenter.requestRedBagJoinData(map);
                isShowHelp = true;
                activityId = "";
            }
            setRedBag();
        }


    }

    /**
     * Applies redBagInfo to the screen. It works in three steps: a status-driven dialog, the
     * countdown and description, then one of four progress tiers and the lists. When first_status
     * is set, the screen is not filled; unless a join is pending, it offers to create an activity
     * instead.
     */
    private void setRedBag() {
        first_status = redBagInfo.getFirst_status();
        if (FormatUtil.isNull(first_status)) {
            int group_num = redBagInfo.getGroup_num();
            money = redBagInfo.getMoney();
            String portrait = redBagInfo.getPortrait();
            double start_money = redBagInfo.getStart_money();
            int group_order = redBagInfo.getGroup_order();
            if (group_order > 0) {
                tv_user_ranking.setText("我的排名：" + group_order);
            } else {
                tv_user_ranking.setText("我的排名：未上榜");
            }
            tv_user_friends.setText("邀请好友：" + group_num + "人");

            // Remaining time is end minus now from the server. It is multiplied by 1000 for the
            // countdown, so the times are treated as seconds. For example, end 5000 and now 4400
            // leave 600, started as 600000.
            long now_time = redBagInfo.getNow_time();
            long end_time = redBagInfo.getEnd_time();
            long counttime = end_time - now_time;
            mActivityId = redBagInfo.getActivity_id();
            successAccountList = redBagInfo.getSuccess_account();

            int activity_status = redBagInfo.getActivity_status();
            surplus_money = redBagInfo.getSurplus_money();
            tv_earn_money.setText(money + "");
            // The bar receives money cut to an int, so 35.8 shows as 35.
            pb_sell_verb.setProgress((int) money);
            share_info = redBagInfo.getShare_info();
            activityRule = redBagInfo.getRule();
            int first_chance = redBagInfo.getFirst_chance();
            // finish() is followed by a return, so nothing below is filled in or shown.
            if (activity_status == 4) {
                ReminderUtils.showMessage("该活动已结束");
                finish();
                return;
            } else if (activity_status == 1 || activity_status == 2) {
                if (start_money > 0.00) {
                    new RedbagStatesDialog(ShareRedActivity.this, start_money, start_money, activity_status).show(new RedbagStatesDialog.onClick() {
                        @Override
                        public void shareRed(RedbagStatesDialog dialog) {
                            goWxShare();
                            dialog.dismiss();
                        }
                    });
                }
            } else if (activity_status == 3 && first_chance == 1) {
                if (NetWorkUtils.isNetConnected(this)) {
                    Map<String, String> mapChangeData = new ArrayMap<>();
                    mapChangeData.put("t", AppConstants.T);
                    mapChangeData.put("activity_id", "" + mActivityId);
                    mPresenter.requestRedBagChangeData(mapChangeData);
                }
                RedbagFinishDialog redbagFinishDialog = new RedbagFinishDialog(ShareRedActivity.this);
                redbagFinishDialog.show(new RedbagFinishDialog.onClick() {
                    @Override
                    public void shareRed(RedbagFinishDialog dialog) {
                        goWxShare();
                        dialog.dismiss();
                    }
                });
            }

            if (counttime > 0) {
                cv_count_red.setVisibility(View.VISIBLE);
                cv_count_red.start(counttime * 1000);
            } else {
                //红包失败
                cv_count_red.setVisibility(View.GONE);
            }

            // This runs after the countdown block and overrides the visibility set there. At 160
            // or more the countdown is hidden; below 160 it is shown only while counttime is left.
            if (money >= 160.0) {
                cv_count_red.setVisibility(View.GONE);
                tv_red_des.setText("已全部获得");
            } else {
                cv_count_red.setVisibility(counttime > 0 ? View.VISIBLE : View.GONE);
                // When time has run out below 160, the failure dialog offers a restart. Its start
                // request leads to showRedBagStartInfo, which reloads through initData.
                if (counttime <= 0) {
                    tv_red_des.setText("红包已失效");
                    new RedbagFailureDialog(ShareRedActivity.this, money).show(new RedbagFailureDialog.onClick() {
                        @Override
                        public void retryRed(RedbagFailureDialog dialog) {
                            if (NetWorkUtils.isNetConnected(ShareRedActivity.this)) {
                                Map<String, String> map = new ArrayMap<>();
                                map.put("t", AppConstants.T);
                                map.put("activity_id", "" + mActivityId);
                                mPresenter.requestRedBagStartData(map);
                            } else {
                                ReminderUtils.showMessage(getResources().getString(R.string.no_net));
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void giveUpRed(RedbagFailureDialog dialog) {
                            dialog.dismiss();
                        }
                    });

                } else {
                    tv_red_des.setText("后红包将失效");
                }
            }


            // Tiers are cut at 10, 60 and 160, and each tier marks the steps already reached. For
            // example, money 35 falls in the second tier: step one shows as credited, and the gap
            // 60.0 - 35 = 25.0 goes through NumberUtils.keep2money into the red amount of the HTML
            // hint.
            if (money < 10.0) {
                tv_first_step.setText("10美元");
                tv_second_step.setText("50美元");
                tv_three_step.setText("100美元");
                tv_first_step.setTextColor(Color.parseColor("#333333"));
                tv_second_step.setTextColor(Color.parseColor("#333333"));
                tv_three_step.setTextColor(Color.parseColor("#333333"));
                iv_first_step.setBackgroundResource(R.drawable.shape_rank_gray_12);
                iv_second_step.setBackgroundResource(R.drawable.shape_rank_gray_12);
                iv_three_step.setBackgroundResource(R.drawable.shape_rank_gray_12);
                stillBadmoney = NumberUtils.keep2money(10.0 - money);
                // Html.fromHtml turns the font tags into coloured spans, so only the remaining
                // amount appears in the red colour.
                String s = "再获得<font color='#333333'></font><font color='#E7392A'>$" + stillBadmoney + "</font>即可打开红包<font color='#333333'></font>";
                CharSequence content = Html.fromHtml(s);
                tv_user_earn.setText(content);

                iv_step1.setBackgroundResource(R.drawable.icon_clo_bag1);
                iv_step2.setBackgroundResource(R.drawable.icon_clo_bag2);
                iv_step3.setBackgroundResource(R.drawable.icon_clo_bag3);
            } else if (money >= 10.0 && money < 60.0) {
                tv_first_step.setText("已入账");
                tv_second_step.setText("50美元");
                tv_three_step.setText("100美元");
                tv_first_step.setTextColor(Color.parseColor("#E7392A"));
                tv_second_step.setTextColor(Color.parseColor("#333333"));
                tv_three_step.setTextColor(Color.parseColor("#333333"));
                iv_first_step.setBackgroundResource(R.drawable.shape_rank_yellow_12);
                iv_second_step.setBackgroundResource(R.drawable.shape_rank_gray_12);
                iv_three_step.setBackgroundResource(R.drawable.shape_rank_gray_12);

                iv_step1.setBackgroundResource(R.drawable.icon_open_bag1);
                iv_step2.setBackgroundResource(R.drawable.icon_clo_bag2);
                iv_step3.setBackgroundResource(R.drawable.icon_clo_bag3);

                stillBadmoney = NumberUtils.keep2money(60.0 - money);
                String s = "再获得<font color='#333333'></font><font color='#E7392A'>$" + stillBadmoney + "</font>即可打开红包<font color='#333333'></font>";
                CharSequence content = Html.fromHtml(s);
                tv_user_earn.setText(content);

            } else if (money >= 60.0 && money < 160.0) {
                tv_first_step.setText("已入账");
                tv_second_step.setText("已入账");
                tv_three_step.setText("100美元");
                tv_first_step.setTextColor(Color.parseColor("#E7392A"));
                tv_second_step.setTextColor(Color.parseColor("#E7392A"));
                tv_three_step.setTextColor(Color.parseColor("#333333"));
                iv_first_step.setBackgroundResource(R.drawable.shape_rank_yellow_12);
                iv_second_step.setBackgroundResource(R.drawable.shape_rank_yellow_12);
                iv_three_step.setBackgroundResource(R.drawable.shape_rank_gray_12);
                stillBadmoney = NumberUtils.keep2money(160.0 - money);
                String s = "再获得<font color='#333333'></font><font color='#E7392A'>$" + stillBadmoney + "</font>即可打开红包<font color='#333333'></font>";
                CharSequence content = Html.fromHtml(s);
                tv_user_earn.setText(content);

                iv_step1.setBackgroundResource(R.drawable.icon_open_bag1);
                iv_step2.setBackgroundResource(R.drawable.icon_open_bag2);
                iv_step3.setBackgroundResource(R.drawable.icon_clo_bag3);

            } else if (money >= 160.0) {
                tv_first_step.setText("已入账");
                tv_second_step.setText("已入账");
                tv_three_step.setText("已入账");
                tv_first_step.setTextColor(Color.parseColor("#E7392A"));
                tv_second_step.setTextColor(Color.parseColor("#E7392A"));
                tv_three_step.setTextColor(Color.parseColor("#E7392A"));
                iv_first_step.setBackgroundResource(R.drawable.shape_rank_yellow_12);
                iv_second_step.setBackgroundResource(R.drawable.shape_rank_yellow_12);
                iv_three_step.setBackgroundResource(R.drawable.shape_rank_yellow_12);
                stillBadmoney = NumberUtils.keep2money(160.0 - money);
                tv_user_earn.setText("恭喜您！已成功获得全部红包");

                iv_step1.setBackgroundResource(R.drawable.icon_open_bag1);
                iv_step2.setBackgroundResource(R.drawable.icon_open_bag2);
                iv_step3.setBackgroundResource(R.drawable.icon_open_bag3);
            }

            //数据传递
            friedList = redBagInfo.getFried_list();
            // The banner adapter and its layout manager are built on the first non-empty list
            // only. Later passes just hand the new list to setData, so the layout manager keeps
            // the item count from its first build.
            if (successAccountList != null && successAccountList.size() > 0) {
                if (indexHomeRanklAdapte == null) {
                    indexHomeRanklAdapte = new IndexRankCusAdapte(this, successAccountList);
                    BannerLayoutManager bannerLayoutManager = new BannerLayoutManager(this, rv_ranking_cus, successAccountList.size(), 1);
                    bannerLayoutManager.setTimeSmooth(200);
                    rv_ranking_cus.setLayoutManager(bannerLayoutManager);
                    rv_ranking_cus.setAdapter(indexHomeRanklAdapte);

                } else {
                    indexHomeRanklAdapte.setData(successAccountList);
                }
            }

            // An empty friend list gets one placeholder item with money "1000", so the horizontal
            // list always has at least one entry. A null list leaves the adapter as it is.
            if (friedList != null) {
                if (friedList.size() == 0) {
                    RedBagDetailInfo.FriedListBean friedListBean = new RedBagDetailInfo.FriedListBean();
                    friedListBean.setMoney("1000");
                    friedList.add(friedListBean);
                }
                //如果为空
                if (shareFriendsAdapter == null) {
                    // The activity registers itself as the adapter's click listener, which reaches
                    // OnInvitedClick.
                    shareFriendsAdapter = new ShareFriendsAdapter(this, friedList);
                    rv_ranking_friends.setAdapter(shareFriendsAdapter);
                    shareFriendsAdapter.setOnRedClickListener(this);

                } else {
                    shareFriendsAdapter.setData(friedList);
                }
            }
            // The same portrait URL fills both the header and the bottom avatar, with
            // icon_sign_erro shown if loading fails.
            GlideUtils.displaywithErr(ShareRedActivity.this, portrait, iv_user_bottom, R.drawable.icon_sign_erro);
            GlideUtils.displaywithErr(ShareRedActivity.this, portrait, iv_user_img, R.drawable.icon_sign_erro);

            List<RedBagDetailInfo.GroupBillboardBean> group_billboard = redBagInfo.getGroup_billboard();
            // The podium is filled only when at least three entries exist. The loop writes only
            // indices 0 to 2, and it skips entries whose nickname is empty or shorter than two
            // characters, which leaves those slots as they were.
            if (group_billboard != null && group_billboard.size() >= 3) {
                for (int i = 0; i < group_billboard.size(); i++) {
                    RedBagDetailInfo.GroupBillboardBean groupBillboardBean = group_billboard.get(i);
                    int num = groupBillboardBean.getGroup_num();
                    String nickName = groupBillboardBean.getNickname();
                    String portrait_rank = groupBillboardBean.getPortrait();
                    if (!FormatUtil.isNull(nickName) && nickName.length() >= 2) {
                        String s = FormatUtil.hideCardNo(nickName);
                        if (i == 0) {
                            tv_rank1_name.setText(s);
                            tv_rank1_num.setText(num + "人");
                            GlideUtils.displaywithErr(ShareRedActivity.this, portrait_rank, iv_rank_no1, R.drawable.icon_sign_erro);
                        } else if (i == 1) {
                            tv_rank2_name.setText(s);
                            tv_rank2_num.setText(num + "人");
                            GlideUtils.displaywithErr(ShareRedActivity.this, portrait_rank, iv_rank_no2, R.drawable.icon_sign_erro);
                        } else if (i == 2) {
                            tv_rank3_name.setText(s);
                            tv_rank3_num.setText(num + "人");
                            GlideUtils.displaywithErr(ShareRedActivity.this, portrait_rank, iv_rank_no3, R.drawable.icon_sign_erro);
                        }
                    }
                }
            }
        } else if (!isShowHelp) {
            new RedbagFistDialog(this, "").show(new RedbagFistDialog.onClick() {
                @Override
                public void openRed(RedbagFistDialog dialog) {
                    if (NetWorkUtils.isNetConnected(ShareRedActivity.this)) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        mPresenter.requestRedBagCreateData(map);
                    } else {
                        ReminderUtils.showMessage(getResources().getString(R.string.no_net));
                    }
                    dialog.dismiss();
                }
            });
        }


    }

    /**
     * Handles the join result and clears isShowHelp, so the setRedBag calls below can show the
     * create dialog if first_status is set.
     */
    @Override
    public void showRedBagJoin(RedBagHelpInfo redBagHelpInfo) {
        if (redBagHelpInfo != null) {
            isShowHelp = false;
            int status = redBagHelpInfo.getStatus();
            // Statuses 1, 2, 3 and 5 go through the help-state dialog, 4 just refreshes the
            // screen, and any other value shows a success message before refreshing.
            if (status == 1 || status == 2 || status == 3 || status == 5) {
                new RedbagHelpStateDialog(ShareRedActivity.this, status, first_status).show(new RedbagHelpStateDialog.onClick() {
                    @Override
                    public void retryRed(RedbagHelpStateDialog dialog) {
                        // For status 5, a set first_status leads to a create request. Otherwise
                        // the user shares and the current redBagInfo is applied again.
                        if (status == 5) {
                            if (!FormatUtil.isNull(first_status)) {
                                Map<String, String> map = new ArrayMap<>();
                                map.put("t", AppConstants.T);
                                mPresenter.requestRedBagCreateData(map);
                            } else {
                                goWxShare();
                                setRedBag();
                            }
                        } else if (status != 4) {
                            goWxShare();
                            setRedBag();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void cancleRed(RedbagHelpStateDialog dialog) {
                        // Cancelling reloads the detail data instead of reusing the cached
                        // redBagInfo.
                        initData();
                        dialog.dismiss();
                    }
                });
            } else if (status == 4) {
                setRedBag();
            } else {
                ReminderUtils.showMessage("助力成功");
                setRedBag();
            }


        }
    }

    /**
     * Builds the invite text, copies it to the clipboard, then launches the target package's
     * launcher activity in a new task. For example, mActivityId 42 gives the content, a space and
     * newline, then the share URL with "?activity_id=42". The clipboard is filled even when the
     * package is missing; in that case getLaunchIntentForPackage returns null and only a message
     * is shown.
     */
    private void goWxShare() {
        if (share_info != null) {
            String share_url = share_info.getShare_url();
            String share_content = share_info.getShare_content();
            String share_content_one = share_content + " \n" + share_url + "?activity_id=" + mActivityId;
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("", share_content_one);
// 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);

            //跳转微信
            Intent in = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            // A fresh MAIN/LAUNCHER intent is given only the component from the package's launch
            // intent, so the app opens at its launcher screen, not through the package's own
            // intent flags.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (in != null) {
                intent.setComponent(in.getComponent());
                startActivity(intent);
            } else {
                ReminderUtils.showMessage("微信打开失败，请手动打开微信粘贴分享内容");
            }

        }

    }

    /**
     * After a create response the screen is rebuilt from a new detail request; the create payload
     * itself is not read.
     */
    @Override
    public void showRedBagCreate(RedBagCreatlInfo redBagCreatlInfo) {
        initData();
    }

    @Override
    public void showJoinErro(String code_str) {
        ReminderUtils.showMessage("" + code_str);
    }

    /**
     * After a restart response the detail data is reloaded, and setRedBag then picks the state
     * that matches the new data.
     */
    @Override
    public void showRedBagStartInfo(Object msg) {
        initData();
    }

    @Override
    public void showRedBagChanceInfo(Object msg) {

    }

    /**
     * Called by ShareFriendsAdapter through the listener registered in setRedBag; it opens the
     * same reward dialog as the invite buttons.
     */
    @Override
    public void OnInvitedClick() {
        onshareFriends();
    }

}
