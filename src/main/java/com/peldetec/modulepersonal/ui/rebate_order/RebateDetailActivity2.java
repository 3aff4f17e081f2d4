/*
 * Shows the outcome of a rebate order, either right after payment or when opened later, and
 * recommends goods beneath it. initData reads the intent extras and then asks the presenter for
 * the pay detail and the first page of recommended goods. The presenter answers through
 * showPayDetailInfo and showAppHomeLikeInfo, which fill the views. showPayDetailInfo also stores
 * shareBean, wechatCode, the activity name and URL, and end_date; the click listeners and onResume
 * read these later, so those actions do nothing useful until that response has arrived. An offset
 * listener on the app bar changes the toolbar's opacity and its icon colours as the header
 * collapses.
 */
package com.peldetec.modulepersonal.ui.rebate_order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.application.AppManager;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.SpaceItemDecoration;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.databean.GroupLevelInfo;
import com.peldetec.libdata.databean.MineRebateOrderInfo;
import com.peldetec.libdata.databean.RebateOrderDetailInfo;
import com.peldetec.libdata.databean.RebatePayInfo;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.event.CarNumEvent;
import com.peldetec.libdata.event.ScuessEvent;
import com.peldetec.libdata.params.OrderParams;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.rebate_order.adapter.RebateGoodsAdapter;
import com.peldetec.modulepersonal.ui.rebate_order.mvp.RebateOrderContract;
import com.peldetec.modulepersonal.ui.rebate_order.mvp.RebateOrderPresenter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the rebate contract's view callbacks, but only showError, showPayDetailInfo and
 * showAppHomeLikeInfo do anything; the other callbacks are empty. It also receives goods clicks
 * from RebateGoodsAdapter.
 */
public class RebateDetailActivity2 extends BaseActivity<RebateOrderPresenter> implements RebateOrderContract.View, RebateGoodsAdapter.OnRebataOrderClickLintener {

    private ImageView ivBack;
    private Toolbar toolbar;
    private LinearLayout ll_back, ll_go_home, ll_go_order;
    private RecyclerView rv_recommend_goods;
    private AppBarLayout appbar;
    private TextView tv_title, tv_goods_share, tv_earn_money, tv_pay_money, tv_activity_title, tv_share_wechat, tv_copy_code, tv_activity_rule;
    private RelativeLayout rl_actvitiy_detail;
    private RelativeLayout rl_sign_in;
    private RebateGoodsAdapter rebateGoodsAdapter;
    private CountdownView cv_countdownView;
    private String rebate_id;
    /**
     * True when the screen opens straight after a payment; it chooses the toolbar title and
     * whether refresh events are posted.
     */
    private Boolean isPayscu;

    /**
     * is_collage, is_reserve and is_final_price come from the extras, and 1 means yes. Only the
     * order-button routing reads them.
     */
    private int is_collage;
    private int is_reserve;
    private int is_final_price;
    private ShareDialog mShareDialog;
    private List<String> ruleList;
    private List<HomeLike.GoodsBean> goodsBeanList;
    private RebatePayInfo.ShareBean shareBean;
    /**
     * Unix time in seconds. It stays 0 until the pay detail arrives, and onResume uses a value
     * above 0 to tell that it is loaded.
     */
    private int end_date;
    private String unified_order_sn;
    /**
     * Comes from the activity block of the pay detail, and the copy-code button places it on the
     * clipboard.
     */
    private String wechatCode;
    private List<RebatePayInfo.RebateInfoBean.CustomerRebateListBean> customer_rebate_list;
    private String activityUrl;
    private String activityName;
    /**
     * Language code appended as the lang query parameter to web links and share URLs, and passed
     * to the goods adapter.
     */
    private String languageType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate_detail2;
    }

    @Override
    protected void initView() {

        toolbar = findViewById(R.id.toolbar);
        appbar = findViewById(R.id.appbar);
        ivBack = findViewById(R.id.iv_back);
        ll_back = findViewById(R.id.ll_back);
        rv_recommend_goods = findViewById(R.id.rv_recommend_goods);
        tv_copy_code = findViewById(R.id.tv_copy_code);
        rl_sign_in = findViewById(R.id.rl_sign_in);
        rl_actvitiy_detail = findViewById(R.id.rl_actvitiy_detail);
        tv_activity_rule = findViewById(R.id.tv_activity_rule);
        tv_goods_share = findViewById(R.id.tv_goods_share);
        tv_earn_money = findViewById(R.id.tv_earn_money);
        tv_pay_money = findViewById(R.id.tv_pay_money);

        tv_title = findViewById(R.id.tv_title);
        tv_share_wechat = findViewById(R.id.tv_share_wechat);
        tv_activity_title = findViewById(R.id.tv_activity_title);
        cv_countdownView = findViewById(R.id.cv_countdownView);

        ll_go_order = findViewById(R.id.ll_go_order);
        ll_go_home = findViewById(R.id.ll_go_home);

        // The header starts expanded, so the white back icon is shown first; setAvatorChange swaps
        // icons as the header collapses.
        ivBack.setBackgroundResource(R.drawable.icon_back_white_left);

        // 设置 Toolbar
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .barColorTransform(R.color.colorPrimaryDark)
                .init();
        setAvatorChange();
        initrecycleview();
        // Read here so that later URL building and the adapter use the same language.
        languageType = GlobalUtils.getLanguageType();
    }

    private void initrecycleview() {
        // Two-column vertical grid for the recommended goods.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_recommend_goods.setLayoutManager(layoutManager);
        rv_recommend_goods.addItemDecoration(new SpaceItemDecoration(20,2));
    }

    @Override
    protected RebateOrderPresenter createPresenter() {
        return new RebateOrderPresenter();
    }

    @Override
    protected void initData() {
        // With no extras, the flags stay 0, isPayscu stays unset and the toolbar title is not
        // changed.
        Bundle rebateExtras = getIntent().getExtras();
        if (rebateExtras != null) {
            rebate_id = rebateExtras.getString("rebate_id");
            // getBoolean returns false when the key is absent.
            isPayscu = rebateExtras.getBoolean("isPayscu");

            is_collage = rebateExtras.getInt("is_collage");
            is_reserve = rebateExtras.getInt("is_reserve");
            is_final_price = rebateExtras.getInt("is_final_price");

            // After a payment, this posts cart-count and success events on EventBus and a shop-car
            // event on RxBus so that their subscribers can react, then titles the page as payment
            // complete.
            if (isPayscu) {
                EventBus.getDefault().post(new CarNumEvent());
                EventBus.getDefault().post(new ScuessEvent(2));
                RxBus.getDefault().post(new ShopCarEvent(1));
                toolbar.setTitle(getResources().getString(R.string.pay_dialog_pay_end));
            } else {
                toolbar.setTitle(getResources().getString(R.string.rebate_order_detail));
            }
        }

        // When offline, neither request is sent and the views keep their layout defaults.
        if (NetworkUtils.isConnected(this)) {
            Map<String, String> map1 = new ArrayMap<>();
            map1.put("t", AppConstants.T);
            map1.put("rebate_id", "" + rebate_id);
            mPresenter.requestPayDetaiInfo(map1);

            Map<String, String> map2 = new ArrayMap<>();
            map2.put("t", AppConstants.T);
            // Only the first page of recommendations is requested, and this screen does no paging.
            map2.put("page","1");
            mPresenter.requestHomeLikeInfo(map2);
        }
    }

    private void setAvatorChange() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Gives the share of the header that is collapsed: 0 when fully expanded and 1
                // when fully collapsed. For example, an offset of -350 with a scroll range of 500
                // gives 0.7.
                float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // At 70% collapsed or more, the toolbar is nearly opaque white, so it switches to
                // the black back icon, shows the title and uses a dark status-bar font. Below
                // that, it restores the white icon and light font.
                if (percent >= 0.7) {
                    ivBack.setBackgroundResource(R.drawable.icon_back_black_left);
                    tv_title.setVisibility(View.VISIBLE);
                    ImmersionBar.with(RebateDetailActivity2.this)
                            .titleBar(toolbar)
                            .statusBarDarkFont(true)
                            .barColorTransform(R.color.colorPrimaryDark)
                            .init();
                } else {
                    tv_title.setVisibility(View.GONE);
                    ivBack.setBackgroundResource(R.drawable.icon_back_white_left);
                    // 设置 Toolbar
                    ImmersionBar.with(RebateDetailActivity2.this)
                            .titleBar(toolbar)
                            .statusBarDarkFont(false)
                            .barColorTransform(R.color.colorPrimaryDark)
                            .init();

                }
                //修改透明度
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, percent));
            }
        });
    }

    /**
     * Keeps the colour's RGB and scales only its alpha by fraction, truncating to an int. For
     * white, which has alpha 255, a fraction of 0.5 gives alpha 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });

        rl_actvitiy_detail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                // activityUrl is set only when the activity is open, and the row is visible only
                // in that case. lang is added as the URL's first query parameter.
                bundle.putString("urlLink",activityUrl +"?lang=" + languageType);
                bundle.putString("title", "" + activityName);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        });

        rl_sign_in.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/base/signin_activity");
            }
        });

        tv_copy_code.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Returns early when there is no code, for example before the pay detail has
                // loaded.
                if (FormatUtil.isNull(wechatCode)) return;
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(wechatCode, wechatCode);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // Confirms the copy with a toast.
                ReminderUtils.showMessage(getResources().getString(com.peldetec.libdata.R.string.share_to_copy_scuess));
            }
        });

        ll_go_home.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Posts success event 1, then closes every activity through AppManager.
                EventBus.getDefault().post(new ScuessEvent(1));
                AppManager.finishAllActivity();
            }
        });

        ll_go_order.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                // Group-buy orders open the group order page without a page index. Other orders
                // open the order list: presale final payment and non-presale orders use page 2,
                // and a presale deposit uses page 1. For example, is_collage 0, is_reserve 1 and
                // is_final_price 0 give page 1.
                if (is_collage == 1) {//拼团
                    ARouterUtil.goActivity("/order/join_group_activity", bundle);
                } else {//非拼团
                    if (is_reserve == 1) {//预售
                        if (is_final_price == 1) {//尾款
                            bundle.putInt(OrderParams.INT_ORDER_PAGE, 2);
                        } else {//预付款
                            bundle.putInt(OrderParams.INT_ORDER_PAGE, 1);
                        }
                    } else {//非预售
                        bundle.putInt(OrderParams.INT_ORDER_PAGE, 2);
                    }
                    ARouterUtil.goActivity("/order/order_activity", bundle);
                }
                // Finishes this screen after navigating, so going back does not return here.
                finish();
            }
        });

        tv_goods_share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // shareBean is null until the pay detail arrives; in that case showShare returns
                // without opening anything.
                showShare(shareBean);
            }
        });

        tv_activity_rule.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle common = new Bundle();
                common.putString("title", "" + getResources().getString(R.string.rebate_in_detail));
                // Opens a fixed rule page in the web activity, passing the current language.
                common.putString("urlLink", "https://wap.shop.example/rule/SpellRule.html?lang=" + languageType);
                ARouterUtil.goActivity("/base/web_activity", common);
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean isShowTip) {
        // Every error is shown as a toast, whatever isShowTip says.
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void showRebateDetailInfo(RebateOrderDetailInfo rebateOrderDetailInfo) {
    }

    @Override
    public void showDeleteRebateInfo(Object object) {
    }

    @Override
    public void showJoinInfo(Object object) {
    }

    @Override
    public void showPayDetailInfo(RebatePayInfo rebatePayInfo) {
        // A null response leaves all views unchanged.
        if (rebatePayInfo != null) {
            RebatePayInfo.RebateInfoBean rebate_info = rebatePayInfo.getRebate_info();
            shareBean = rebatePayInfo.getShare();
            end_date = rebate_info.getEnd_date();
            String total_rebate_amount = rebate_info.getTotal_rebate_amount();
            String max_rebate_amount = rebate_info.getMax_rebate_amount();
            RebatePayInfo.ActivityBean activity = rebatePayInfo.getActivity();

            // The activity row is visible only when an activity exists and its is_open is not 0.
            // wechatCode is taken from the activity even when it is closed.
            if(activity != null){
                int is_open = activity.getIs_open();
                wechatCode = activity.getWechat();

                if (is_open == 0) {
                    rl_actvitiy_detail.setVisibility(View.GONE);
                } else {
                    activityName = activity.getName();
                    activityUrl = activity.getUrl();
                    tv_activity_title.setText(activityName);
                    rl_actvitiy_detail.setVisibility(View.VISIBLE);
                }
            }else {
                rl_actvitiy_detail.setVisibility(View.GONE);
            }

            unified_order_sn = rebate_info.getUnified_order_sn();
            tv_pay_money.setText(getResources().getString(R.string.purchase_pay_spay) + total_rebate_amount);
            tv_earn_money.setText("$" + max_rebate_amount);
            tv_share_wechat.setText(getResources().getString(R.string.purchase_pay_share_wc) + wechatCode);

            // end_date is in seconds and the countdown takes milliseconds, so the seconds
            // remaining are multiplied by 1000. For example, an end 3600 s from now gives
            // 3,600,000 ms. An end that has already passed gives a negative value.
            long millis = (end_date - System.currentTimeMillis() / 1000) * 1000;
            cv_countdownView.start(millis);

            customer_rebate_list = rebate_info.getCustomer_rebate_list();//裂变列表
            tv_copy_code.setText(getResources().getString(R.string.purchase_pay_share_cy));
            // Underlines the copy-code label so that it reads as a link.
            tv_copy_code.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the countdown from the current clock on each resume, so time spent away from
        // the screen is reflected. On the first resume end_date is still 0, so this is skipped.
        if (end_date > 0 && null != cv_countdownView) {
            long millis = (end_date - System.currentTimeMillis() / 1000) * 1000;
            cv_countdownView.start(millis);
        }
    }

    @Override
    public void showMineRebateListInfo(MineRebateOrderInfo mineRebateOrderInfo) {
    }

    @Override
    public void showAppHomeLikeInfo(HomeLike homeLike) {
        if (homeLike != null) {
            // Each response replaces the whole list with that response's goods.
            goodsBeanList = homeLike.getGoods();

            // The first response creates the adapter and registers this activity for goods clicks;
            // later responses only swap the data through setData.
            if(rebateGoodsAdapter == null){
                rebateGoodsAdapter = new RebateGoodsAdapter(this, goodsBeanList,languageType);
                rv_recommend_goods.setAdapter(rebateGoodsAdapter);
                rebateGoodsAdapter.setOnRebateClickListener(RebateDetailActivity2.this);
            }else {
                rebateGoodsAdapter.setData(goodsBeanList);
            }
        }
    }

    @Override
    public void showRebateOrderToForum(Object object) {

    }

    @Override
    public void showGroupLevel(GroupLevelInfo groupLevelInfo) {

    }

    private void showShare(RebatePayInfo.ShareBean shareBean) {
        if (shareBean == null) return;
        // The stored user id is sent as the pid parameter of the share link.
        String uId = (String) GlobalUtils.get("userId");
        mShareDialog = new ShareDialog();
        mShareDialog.setShowCode(true);
        mShareDialog.setShareType(0, this);

        ShareGoodsBean shareGoodsBean = new ShareGoodsBean();
        String content = shareBean.getShare_desc();
        String title = shareBean.getShare_title();
        String image = shareBean.getShare_image();
        String url = shareBean.getUrl();
        String language = GlobalUtils.getLanguageType();

        shareGoodsBean.setShare_title(title);
        shareGoodsBean.setShare_desc(content);
        // Adds lang and pid to the share URL, joining them with & if the URL already has a query
        // and with ? otherwise. For example, "p?id=5" becomes "p?id=5&lang=en&pid=42". If there is
        // no URL, the share bean gets none.
        if (!FormatUtil.isNull(url)) {
            if (url.contains("?")) {
                url = url + "&lang=" + language + "&pid=" + uId;
            } else {
                url = url + "?lang=" + language + "&pid=" + uId;
            }
            shareGoodsBean.setUrl(url);
        }
        shareGoodsBean.setShare_image(image);
        mShareDialog.setShareBean(shareGoodsBean);
        // A new dialog is built on every tap and shown with the fragment tag "1".
        mShareDialog.show(getSupportFragmentManager(), "1");
    }

    @Override
    public void OnGoodsClick(String goods_id) {
        Bundle common = new Bundle();
        common.putString("goods_id", goods_id);
        ARouterUtil.goActivity("/goods/goods_detail", common);
    }
}
