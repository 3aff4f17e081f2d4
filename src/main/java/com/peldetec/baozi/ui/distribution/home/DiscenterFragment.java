/*
 * Drives the distribution-center home screen. It binds the views, fades the toolbar toward black
 * as the app bar collapses, and requests customer data when the network is connected. From that
 * data it fills the balance, commission, order and level fields, choosing Chinese or English text
 * by the stored language type. initListener uses the views found in initView and sends each row to
 * another screen through ARouterUtil. Of the View callbacks, only showCustomerInfo and showError
 * do anything; the others are empty.
 */
package com.peldetec.baozi.ui.distribution.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionContract;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionPresenter;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.Unicorn.UnicornManager;
import com.peldetec.libdata.databean.DisCustomerInfo;
import com.peldetec.libdata.databean.DisHomeInfo;
import com.peldetec.libdata.databean.DisRecommendInfo;
import com.peldetec.libdata.databean.DisRecordInfo;
import com.peldetec.libdata.databean.DisShareInfo;
import com.peldetec.libdata.databean.DisrankingListInfo;
import com.peldetec.libdata.dialog.discenter.DistributionLvDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

/**
 * des:分销中心
 */
public class DiscenterFragment extends BaseFragment<DistributionPresenter> implements DistributionContract.View {

    private CircleImageView iv_user_img;
    private TextView tv_withdraw_money;
    private TextView tv_accumulated_extend_all;
    private TextView tv_accumulated_extend;
    private TextView tv_accumulated_order_all;
    private TextView tv_accumulated_order;
    private TextView tv_accumulated_income_all;
    private TextView tv_accumulated_income;
    private TextView tv_invited_code;
    private TextView tv_user_lev;//等级
    private TextView tv_uer_name;//昵称
    private TextView tv_max_reward;//升级等级
    private RelativeLayout rl_gain_recording;
    private TextView tv_withdraw_button;
    private RelativeLayout rl_customer_service;
    private RelativeLayout rl_feedback;
    private RelativeLayout rl_my_recommendation;
    /**
     * Set in onAttach by a cast, so hosting this fragment in any other activity throws
     * ClassCastException there; the toolbar click checks it for null before use.
     */
    private DistributionActivity activity;
    private TextView tv_title;
    private Toolbar toolbar;
    private AppBarLayout appbar;
    private ImageView ivBack;
    private RelativeLayout rl_upgrade_guide;
    private RelativeLayout rl_strategies_money;
    private RelativeLayout rl_group;
    /**
     * Read once in initView; it picks the Chinese or English text and is passed as the lang value
     * of the guide pages, so a later language change is not seen until initView runs again.
     */
    private String languageType;

    @Override
    protected void initView(View root) {
        toolbar = root.findViewById(R.id.toolbar);
        appbar = root.findViewById(R.id.appbar);
        ivBack = root.findViewById(R.id.iv_back);
        tv_title = root.findViewById(R.id.tv_title);
        rl_gain_recording = root.findViewById(R.id.rl_gain_recording);
        rl_feedback = root.findViewById(R.id.rl_feedback);
        rl_customer_service = root.findViewById(R.id.rl_customer_service);
        rl_my_recommendation = root.findViewById(R.id.rl_my_recommendation);
        rl_upgrade_guide = root.findViewById(R.id.rl_upgrade_guide);
        rl_strategies_money = root.findViewById(R.id.rl_strategies_money);
        tv_withdraw_button = root.findViewById(R.id.tv_withdraw_button);
        tv_withdraw_money = root.findViewById(R.id.tv_withdraw_money);
        tv_accumulated_extend_all = root.findViewById(R.id.tv_accumulated_extend_all);
        tv_accumulated_extend = root.findViewById(R.id.tv_accumulated_extend);
        tv_accumulated_order_all = root.findViewById(R.id.tv_accumulated_order_all);
        tv_accumulated_order = root.findViewById(R.id.tv_accumulated_order);
        tv_accumulated_income_all = root.findViewById(R.id.tv_accumulated_income_all);
        tv_accumulated_income = root.findViewById(R.id.tv_accumulated_income);
        tv_invited_code = root.findViewById(R.id.tv_invited_code);
        tv_user_lev = root.findViewById(R.id.tv_user_lev);
        tv_uer_name = root.findViewById(R.id.tv_uer_name);
        iv_user_img = root.findViewById(R.id.iv_user_img);
        rl_group = root.findViewById(R.id.rl_group);
        tv_max_reward = root.findViewById(R.id.tv_max_reward);
        languageType = GlobalUtils.getLanguageType();
        ImmersionBar.with(getActivity()).titleBar(toolbar).statusBarDarkFont(true).barColorTransform(R.color.colorPrimaryDark).init();  //状态栏字体模式为深色
        // The white title and back icon stay readable against the black that the toolbar fades to
        // as the app bar collapses.
        tv_title.setTextColor(Color.parseColor("#FFFFFF"));
        ivBack.setBackgroundResource(R.drawable.icon_back_white_left);
        setAvatorChange();
    }

    //渐变方法
    private void setAvatorChange() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when fully expanded to minus the total scroll range
                // when collapsed, so alpha goes from 0 to 1; e.g. range 300 and offset -150 give
                // 0.5.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.BLACK, alpha));
            }
        });
    }

    /**
     * Scales only the alpha channel of color by fraction and keeps red, green and blue; the
     * product is truncated, so Color.BLACK (alpha 255) at 0.5 gives alpha 127 and at 1.0 gives
     * 255.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }


    @Override
    public void showCustomerInfo(DisCustomerInfo disCustomerInfo) {
        // A null result skips the whole update and leaves every field with its previous text.
        if (disCustomerInfo != null) {
            DisCustomerInfo.LevelInfoBean level_info = disCustomerInfo.getLevel_info();
            int is_upgrade = level_info.getIs_upgrade();
            String portrait = level_info.getPortrait();
            double rate = level_info.getRate();
            String nickname = level_info.getNickname();
            int max_distribution_rate = level_info.getMax_distribution_rate();
            int level_id = level_info.getLevel_id();
            GlideUtils.display(getActivity(), portrait, iv_user_img);
            String name = level_info.getName();
            String image = level_info.getImage();
            // An is_upgrade value of 1 opens the level dialog with the level name, image and id
            // each time such data arrives; its button only dismisses it.
            if (is_upgrade == 1) {
                new DistributionLvDialog(getActivity(), name, image, level_id).
                        show(new DistributionLvDialog.onClick() {
                            @Override
                            public void onOk(DistributionLvDialog dialog) {
                                dialog.dismiss();
                            }
                        });
            }
            DisCustomerInfo.OrderInfoBean orderInfo = disCustomerInfo.getOrder_info();
            double extension_stay_amount = orderInfo.getExtension_stay_amount();//强制推广待返佣金额
            String withdrawal_balance = disCustomerInfo.getCustomer_info().getWithdrawal_balance();
            // The balance is a string shown after a dollar sign exactly as received; the double
            // amounts below use Java's default double text, so 12.5 shows as $12.5 and 10 as
            // $10.0.
            tv_withdraw_money.setText("$" + withdrawal_balance);
            double extension_done_amount = orderInfo.getExtension_done_amount();//强制推广已返佣金额/累计佣金
            double orderAmountDone = orderInfo.getOrder_amount_done();//订单已返佣金额
            int stay_order_num = orderInfo.getStay_order_num();//待佣金订单数
            double order_amount_stay = orderInfo.getOrder_amount_stay();
            int order_num = orderInfo.getOrder_num();//待结算订单
            // Settled order commission is the main figure, and the pending order amount follows
            // the localized label beneath it.
            tv_accumulated_income_all.setText("$" + orderAmountDone);
            tv_accumulated_income.setText(getResources().getString(R.string.distributio_including_pending_commission) + "$" + order_amount_stay);
            // The large order figure shows order_num; the pending count stay_order_num appears in
            // the language-specific line below.
            tv_accumulated_order_all.setText(order_num + "");
            tv_accumulated_extend_all.setText("$" + extension_done_amount);
            tv_accumulated_extend.setText(getResources().getString(R.string.distributio_icommisson_pending_order) + "$" + extension_stay_amount);
            tv_uer_name.setText(nickname);
            // Any language type containing zh gets the Chinese literals; every other value,
            // including one that FormatUtil.isNull rejects, gets the English text.
            if (!FormatUtil.isNull(languageType) && languageType.contains("zh")){
                tv_max_reward.setText("升级等级最高可额外获得" + max_distribution_rate + "%的佣金");
                tv_user_lev.setText(name + "(额外返现" + rate + "%佣金)");
                tv_accumulated_order.setText("待统计" + stay_order_num + "单");
            }
            else {
                tv_max_reward.setText("Get up to "+max_distribution_rate + "% commission for level");
                // rate is a double, so a rate of 5 prints as 5.0%, while max_distribution_rate is
                // an int and prints with no decimals.
                tv_user_lev.setText(name + "(Additional commission rate " + rate + "%)");
                tv_accumulated_order.setText("Commisson pending orders："+stay_order_num);
            }
        }
    }


    /**
     * Empty, as are the next callbacks: this screen shows only the customer info data.
     */
    @Override
    public void getDisRecordinfo(DisRecordInfo disRecordInfo) {

    }

    @Override
    public void getDisShareInfo(DisShareInfo info) {

    }

    @Override
    public void showHomeDistribution(DisHomeInfo disHomeInfo) {

    }

    @Override
    public void showRankinglist(List<DisrankingListInfo> disrankingListInfo) {

    }

    @Override
    public void showRecommendDistribution(DisRecommendInfo info) {

    }


    @Override
    public void initData() {
        // Without a connection no request is made and only the no-network message appears, so the
        // fields keep their layout text.
        if (NetWorkUtils.isNetConnected(getActivity())) {
            Map<String, String> map4 = new ArrayMap<>();
            // The request carries a single t parameter with the string value 2.
            map4.put("t", "2");
            mPresenter.requestCustomerData(map4);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (DistributionActivity) getActivity();
    }

    @Override
    protected DistributionPresenter createPresenter() {
        return new DistributionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discenter;
    }

    @Override
    protected void initListener() {
        //关闭分销中心
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.onCloseWindow();
                }
            }
        });
        //收益记录
        rl_gain_recording.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/app/gain_recording_activity");
            }
        });
        /*提现*/
        tv_withdraw_button.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/team/withdraw_activity");
            }
        });

        //在线客服
        rl_customer_service.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Customer service requires a login: logged-out users are sent to the login
                // screen, and logged-in users get the UI customization applied before each entry.
                if (GlobalUtils.isLogin()) {
                    UnicornManager.setUiCustomization();
                    UnicornManager.inToUnicorn(getActivity());
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });

        //意见反馈
        rl_feedback.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/personal/account_feedback_activity");
            }
        });

        //推荐好友
        rl_my_recommendation.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/app/distribution_recommend_activity");
            }
        });
        //升级指南
        rl_upgrade_guide.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                // The guide page receives the current languageType as its lang query value and
                // opens in the shared web activity with isAdvertising false.
                bundle.putString("urlLink", "https://wap.shop.example/fx/upgradeGuide?lang=" + languageType);
                bundle.putString("title", getResources().getString(R.string.distribution_center_upgrade));
                bundle.putBoolean("isAdvertising", false);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        });

        //赚钱攻略
        rl_strategies_money.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("urlLink", "https://wap.shop.example/fx/moneyGuide?lang=" + languageType);
                bundle.putString("title", getResources().getString(R.string.distribution_center_make_money));
                bundle.putBoolean("isAdvertising", false);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        });

        // The group row opens the same upgrade guide page, with the same title, as
        // rl_upgrade_guide.
        rl_group.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("urlLink", "https://wap.shop.example/fx/upgradeGuide?lang=" + languageType);
                bundle.putString("title", getResources().getString(R.string.distribution_center_upgrade));
                bundle.putBoolean("isAdvertising", false);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        });
    }

    @Override
    public void showError(String msg, boolean networkAvailable) {
        // Errors appear only as a message; the fields already shown are not reset.
        ReminderUtils.showMessage(msg);
    }
}
