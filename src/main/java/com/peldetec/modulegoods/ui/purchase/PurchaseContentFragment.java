/*
 * Shows one group-buy activity by fetching its detail through the presenter and then showing one
 * of two layouts, chosen by activity status, each with a countdown and product info.
 * showFreeShoppingDetail stores the server values (end time, status, button style, share info,
 * sale state) in fields that the click handlers and onResume read later, and it then asks for the
 * user's group codes, which fill a two-column grid. The join button either sends a join request or
 * opens a share dialog. Picking a share target sets isShareClick and the global "isOnshare" flag,
 * and onResume requests a share-code refresh only when both are set. When a countdown ends or the
 * state dialog is answered, refesh waits two seconds on a background thread, posts a PurchaseEvent
 * and may open the detail page.
 */
package com.peldetec.modulegoods.ui.purchase;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.ThirdPartUtils;
import com.peldetec.lib.application.AppManager;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.SpaceItemDecoration;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.goods.AppInfo;
import com.peldetec.libdata.bean.goods.PurchaseCodeData;
import com.peldetec.libdata.bean.goods.PurchaseCodeInfo;
import com.peldetec.libdata.bean.goods.PurchaseCodeShareData;
import com.peldetec.libdata.bean.goods.PurchaseGoodDetailInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodHistoryInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodTypeInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.dialog.purchase.PurchaseShareCodeDialog;
import com.peldetec.libdata.dialog.purchase.PurchaseShareTextDialog;
import com.peldetec.libdata.dialog.purchase.PurchaseStateDialog;
import com.peldetec.libdata.event.PurchaseEvent;
import com.peldetec.libdata.event.ScuessEvent;
import com.peldetec.libdata.router.JumpRouterUtils;
import com.peldetec.libdata.widget.helper.RCImageView;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.purchase.adapter.PurchaseShareAdapter;
import com.peldetec.modulegoods.ui.purchase.mvp.PurchaseContract;
import com.peldetec.modulegoods.ui.purchase.mvp.PurchasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 拼团购
 */

public class PurchaseContentFragment extends BaseFragment<PurchasePresenter> implements PurchaseContract.View {
    private TextView tv_goods_name;
    private StateView stateView;
    private TextView tv_new_price;
    private CountdownView cv_countdownView;
    private CountdownView cv_countdownView_two;
    private FrameLayout fl_content_one;
    private FrameLayout fl_content_two;
    private ImageView iv_goods_img;
    private TextView tv_join_share;
    private TextView tv_buy_goods;
    private ImageView iv_goods_state;
    private TextView tv_old_price;
    private TextView tv_activity_rule;
    private TextView tv_purchase_rule;
    private LinearLayout ll_code_des;
    private TextView tv_code_count;
    private ImageView iv_to_goods_img;
    private TextView tv_to_goods_name;
    private TextView tv_to_goods_price;
    private TextView tv_to_old_price;
    private TextView tv_open_zh;
    private TextView tv_open_en;
    private RCImageView iv_activity;
    private RecyclerView rv_share_code;
    private int goods_id;//商品id
    private Animation animator;
    private String languageType;
    private int rankingType;
    private int activity_id;
    private String moudle_image;
    private JumpValueBean jump_value;
    /**
     * Unix time in seconds, compared in onResume with the current time in seconds. It stays 0
     * until the detail arrives, and onResume skips the countdowns while it is 0. For status 1 it
     * holds the start time instead.
     */
    private int end_time;
    /**
     * Status from the detail response. Values 2 and 3 select the first layout, and any other value
     * selects the second. onResume checks only for 2 when choosing which countdown to restart.
     */
    private int activity_status;
    /**
     * Set to true in initView and cleared nowhere in this class. It gates the loading view in
     * initData and the content switch in showError.
     */
    private boolean isfirst;
    private int action_id;
    /**
     * A value of 2 makes the join button open the share dialog and shows the buy-again button. Any
     * other value makes the join button send a join request.
     */
    private int button_style;
    /**
     * When this is 0, tapping a product image opens the empty-goods page instead of the product
     * detail.
     */
    private int on_sale;
    private LinearLayout ll_code_act;
    private PurchaseShareAdapter purchaseShareAdapter;
    /**
     * Empty list handed to the adapter at setup. Later code lists reach the adapter through
     * setData.
     */
    private List<PurchaseCodeInfo> goodCodeList = new ArrayList<>();
    /**
     * Set to true when a share target is picked, and consumed by onResume to request a share-code
     * refresh once.
     */
    private boolean isShareClick = false;
    private PurchaseGoodDetailInfo.ShareInfoBean share_info;
    /**
     * Read from the global "isOnshare" flag on each onResume.
     */
    private Boolean isGoTop;
    private ArrayList<AppInfo> shareAppList;

    /**
     * 设置布局文件
     *
     * @return 布局的 Id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_purchase_content;
    }

    /**
     * 初始化
     */
    @Override
    protected void initView(View view) {
        tv_goods_name = view.findViewById(R.id.tv_goods_name);
        stateView = view.findViewById(R.id.stateView);
        tv_new_price = view.findViewById(R.id.tv_new_price);
        cv_countdownView = view.findViewById(R.id.cv_countdownView);
        cv_countdownView_two = view.findViewById(R.id.cv_countdownView_two);
        fl_content_one = view.findViewById(R.id.fl_content_one);
        fl_content_two = view.findViewById(R.id.fl_content_two);
        iv_goods_img = view.findViewById(R.id.iv_goods_img);
        tv_join_share = view.findViewById(R.id.tv_join_share);
        tv_buy_goods = view.findViewById(R.id.tv_buy_goods);
        iv_goods_state = view.findViewById(R.id.iv_goods_state);
        tv_old_price = view.findViewById(R.id.tv_old_price);
        tv_activity_rule = view.findViewById(R.id.tv_activity_rule);
        tv_purchase_rule = view.findViewById(R.id.tv_purchase_rule);

        ll_code_des = view.findViewById(R.id.ll_code_des);
        tv_code_count = view.findViewById(R.id.tv_code_count);

        iv_to_goods_img = view.findViewById(R.id.iv_to_goods_img);
        tv_to_goods_name = view.findViewById(R.id.tv_to_goods_name);
        tv_to_goods_price = view.findViewById(R.id.tv_to_goods_price);
        tv_to_old_price = view.findViewById(R.id.tv_to_old_price);
        tv_open_zh = view.findViewById(R.id.tv_open_zh);
        tv_open_en = view.findViewById(R.id.tv_open_en);

        iv_activity = view.findViewById(R.id.iv_activity);

        rv_share_code = view.findViewById(R.id.rv_share_code);
        ll_code_act = view.findViewById(R.id.ll_code_act);

        // The grid takes its size from its items and does not scroll on its own, so it moves with
        // the surrounding layout.
        rv_share_code.setHasFixedSize(true);
        rv_share_code.setNestedScrollingEnabled(false);
        initRecyclerView();
        languageType = GlobalUtils.getLanguageType();
        // Arguments must have been set by getNewInstance, because getArguments() is dereferenced
        // directly.
        rankingType = getArguments().getInt("rankingType");
        activity_id = getArguments().getInt("activity_id");
        KLog.info("purchase", "rankingType: " + rankingType);
        // Any language tag containing "zh" gets the Chinese badge and label. Any other tag, or a
        // null or empty one, gets the English ones.
        if (!FormatUtil.isNull(languageType)) {
            if (languageType.contains("zh")) {
                iv_goods_state.setBackgroundResource(R.drawable.ic_purchase_left_zh);
                tv_open_zh.setVisibility(View.VISIBLE);
                tv_open_en.setVisibility(View.GONE);
            } else {
                tv_open_zh.setVisibility(View.GONE);
                tv_open_en.setVisibility(View.VISIBLE);
                iv_goods_state.setBackgroundResource(R.drawable.ic_purchase_left_en);
            }
        } else {
            //默认英文
            tv_open_zh.setVisibility(View.GONE);
            tv_open_en.setVisibility(View.VISIBLE);
            iv_goods_state.setBackgroundResource(R.drawable.ic_purchase_left_en);
        }
        isfirst = true;
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        // When offline, only a message is shown: no request is sent and the loading view is not
        // shown.
        if (NetWorkUtils.isNetConnected(getActivity())) {
            if (isfirst) {
                // Shows the loading view, which showFreeShoppingDetail or showError replaces with
                // the content.
                stateView.showLoading();
            }
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            params.put("activity_id", "" + activity_id);
            // The response arrives in showFreeShoppingDetail, or in showError on failure.
            mPresenter.requestFreeShoppingDetail(params);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * 获取排列下标，并且传递给该class
     *
     * @param position rankingType
     * @return PurchaseContentFragment
     */
    public static PurchaseContentFragment getNewInstance(int position, int activity_id) {
        PurchaseContentFragment contentFragment = new PurchaseContentFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones initView reads back.
        bundle.putInt("rankingType", position);
        bundle.putInt("activity_id", activity_id);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected PurchasePresenter createPresenter() {
        return new PurchasePresenter();
    }

    @Override
    protected void initListener() {
        //参与拼团
        tv_join_share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Style 2 opens the share dialog. Otherwise a join request is sent, and its result
                // arrives in showJoinFreeShoppingAction, which switches the button to style 2.
                if (button_style == 2) {
                    shareGoods();
                } else {
                    Map<String, String> params = new ArrayMap<>();
                    params.put("t", AppConstants.T);
                    params.put("activity_id", "" + activity_id);
                    mPresenter.requestShareJoinFreeShoppingData(params);
                }
            }
        });
        //再开一单
        tv_buy_goods.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Clears both share flags so that the next onResume does not fire a share-code
                // request. It then posts ScuessEvent(1) and finishes every activity.
                isShareClick = false;
                GlobalUtils.put("isOnshare", false);
                EventBus.getDefault().post(new ScuessEvent(1));
                AppManager.finishAllActivity();
            }
        });

        //拼团规则说明
        tv_purchase_rule.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Resets the share flags before leaving, so returning from the rules page does not
                // trigger a share-code refresh.
                isShareClick = false;
                GlobalUtils.put("isOnshare", false);
                Bundle bundle = new Bundle();
                bundle.putString("title", "" + getResources().getString(R.string.distribution_ranking_rule));
                bundle.putString("urlLink", "https://wap.shop.example/fx/luckrule?lang=" + languageType);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        });
        //活动规则说明
        tv_activity_rule.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                isShareClick = false;
                GlobalUtils.put("isOnshare", false);
                Bundle bundle = new Bundle();
                bundle.putString("title", "" + getResources().getString(R.string.distribution_ranking_rule));
                bundle.putString("urlLink", "https://wap.shop.example/fx/luckrule?lang=" + languageType);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        });
        iv_goods_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Each of these navigation clicks sets "isOnshare" to false, so that only a return
                // from sharing passes the check in onResume.
                GlobalUtils.put("isOnshare", false);
                goGoodsDetail();
            }
        });
        iv_to_goods_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                GlobalUtils.put("isOnshare", false);
                goGoodsDetail();
            }
        });
        iv_activity.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no ad image URL, the image is hidden and a click does nothing.
                if (FormatUtil.isNull(moudle_image)) {
                    return;
                }
                GlobalUtils.put("isOnshare", false);
                //跳转
                JumpRouterUtils.jumpType(action_id, jump_value);
            }
        });
    }

    //跳转商品详情
    private void goGoodsDetail() {
        // on_sale is 0 both before the detail loads and when the server reports the goods as off
        // sale. Either way the empty-goods page opens.
        if (on_sale == 0) {
            ARouterUtil.goActivity("/goods/purchase_empty_activity");
        } else {
            Bundle bundle = new Bundle();
            // The goods id is passed as a string.
            bundle.putString("goods_id", "" + goods_id);
            ARouterUtil.goActivity("/goods/goods_detail", bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Remaining seconds equal end_time minus now. For example, if end_time is 600 seconds
        // ahead, aLong is 600 and the countdown starts at 600,000 ms. When the remaining time is 0
        // or less, the countdown is stopped.
        long currentTime = System.currentTimeMillis() / 1000;
        Long aLong = end_time - currentTime;
        isGoTop = GlobalUtils.get("isOnshare", false);
        KLog.info("purchase", "rankingType: " + rankingType);
        KLog.info("purchase", "end_time: " + end_time + "|  aLong" + aLong);
        // An end time of 0 means the detail has not loaded yet, so neither countdown is touched.
        if (end_time == 0) {
            return;
        }
        // Restarts the countdown of whichever layout is in use, so that time spent away from the
        // fragment is taken into account.
        if (activity_status == 2) {
            if (aLong > 0) {
                cv_countdownView.start(aLong * 1000);
            } else {
                cv_countdownView.stop();

            }
        } else {
            if (aLong > 0) {
                cv_countdownView_two.start(aLong * 1000);
            } else {
                cv_countdownView_two.stop();
            }
        }
        // Both the local flag and the global "isOnshare" flag must be true, meaning the user chose
        // a share target and did not navigate elsewhere afterwards. The flag is cleared first, so
        // the request runs once per share.
        if (isShareClick && isGoTop) {
            isShareClick = false;
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            params.put("activity_id", "" + activity_id);
            // The response arrives in showshareFreeShopping.
            mPresenter.requestShareFreeShoppingData(params);
        }

    }

    private void getCode() {
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        params.put("activity_id", "" + activity_id);
        // The code list arrives in showFreeShoppingCodeList.
        mPresenter.requestFreeCodelist(params);
    }

    private void initRecyclerView() {
        // Two-column grid. The decoration receives a spacing of 20 and the same span count of 2.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rv_share_code.setLayoutManager(manager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20, 2);
        rv_share_code.addItemDecoration(itemDecoration);
        purchaseShareAdapter = new PurchaseShareAdapter(getActivity(), goodCodeList);
        rv_share_code.setAdapter(purchaseShareAdapter);
    }

    /**
     * 失败
     */
    @Override
    public void showError(String msg, boolean isReload) {
        // Because isfirst is never cleared, this always replaces the loading view with the content
        // before showing the message.
        if (isfirst) {
            stateView.showContent();
        }
        ReminderUtils.showMessage(msg);
    }

    /**
     * 分享拼团
     */
    @Override
    public void showshareFreeShopping(PurchaseCodeShareData share_codeDataInfo) {

        // A null response is ignored. Otherwise refreshCode decides from share_status whether the
        // code dialog appears.
        if (share_codeDataInfo != null) {
            List<String> share_codes = share_codeDataInfo.getShare_code();
            int share_status = share_codeDataInfo.getShare_status();
            refreshCode(share_status, share_codes);

        }

    }

    /**
     * 参与活动
     */
    @Override
    public void showJoinFreeShoppingAction(PurchaseCodeData joinFreeDataInfo) {
        // The button switches to share mode before the code is checked, so it switches even when
        // no code comes back.
        tv_buy_goods.setVisibility(View.GONE);
        button_style = 2;
        tv_join_share.setText("" + getActivity().getResources().getString(R.string.purchase_activity_share_code));
        List<String> shareCodeList = new ArrayList<>();
        String code = joinFreeDataInfo.getCode();
        shareCodeList.add("" + code);
        // With an empty code, the method returns before any dialog or code refresh.
        if (FormatUtil.isNull(code)) {
            return;
        }
        // Passes status 2 so that refreshCode always shows the dialog for the new code.
        refreshCode(2, shareCodeList);
    }

    private void refreshCode(int share_status, List<String> share_codes) {
        // Only status 2 shows the code dialog and refreshes the code list. Any other status does
        // nothing.
        if (share_status == 2) {
            new PurchaseShareCodeDialog(getActivity(), share_codes).
                    show(new PurchaseShareCodeDialog.onClick() {
                        @Override
                        public void onCancel(PurchaseShareCodeDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onShare(PurchaseShareCodeDialog dialog) {
                            dialog.dismiss();
                            //分享
                            shareGoods();
                        }
                    });
            //刷新 code
            getCode();
        }
    }

    /**
     * 拼团开团详情
     */
    @Override
    public void showFreeShoppingDetail(PurchaseGoodDetailInfo data) {

        // The content view is shown even when data is null, and in that case only a log line
        // follows.
        stateView.showContent();
        if (data != null) {
            activity_status = data.getStatus();
            end_time = data.getEnd_time();
            int start_time = data.getStart_time();
            // Status 1 uses the start time as the end time, so the countdown restarted in onResume
            // counts toward the start.
            if (activity_status == 1) {
                end_time = start_time;
            }
            on_sale = data.getOn_sale();
            String cover = data.getCover();
            String price = data.getPrice();
            String price_now = data.getPrice_now();
            String name = data.getName();
            int opening_time = data.getOpening_time();
            share_info = data.getShare_info();
            goods_id = data.getGoods_id();
            moudle_image = data.getMoudle_image();
            jump_value = data.getJump_value();
            // Replaces the id from the arguments with the server's value, which all later requests
            // and the detail-page jump use.
            activity_id = data.getActivity_id();
            action_id = data.getAction_id();
            //活动的广告图
            if (FormatUtil.isNull(moudle_image)) {
                iv_activity.setVisibility(View.GONE);
            } else {
                iv_activity.setVisibility(View.VISIBLE);
                GlideUtils.display(getActivity(), moudle_image, iv_activity);
            }
            //拼团 code
            getCode();
            button_style = data.getButton_style();

            if (activity_status == 2 || activity_status == 3) {
                // An opening time of 0 or less shows the state dialog at once instead of waiting
                // for the countdown.
                if (opening_time == 0 || opening_time < 0) {
                    //开团弹窗
                    onRefreshDialog(activity_status);
                }
                //红色缩放动画
                animator = AnimationUtils.loadAnimation(getActivity(), R.anim.animation_red_scale);
                // An unbounded repeat count combined with REVERSE makes the scale animation grow
                // and shrink back and forth. onDestroy cancels it.
                animator.setRepeatCount(Integer.MAX_VALUE); // 循环
                animator.setRepeatMode(Animation.REVERSE);//设置反方向执行
                tv_join_share.startAnimation(animator);
                fl_content_one.setVisibility(View.VISIBLE);
                fl_content_two.setVisibility(View.GONE);
                // Opening time is in seconds. The long multiplication avoids int overflow:
                // 3,000,000 s gives 3,000,000,000 ms, which is larger than Integer.MAX_VALUE.
                cv_countdownView.start(opening_time * 1000L);
                // When the countdown reaches zero, the state dialog opens, and its buttons lead
                // into refesh.
                cv_countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {

                    @Override
                    public void onEnd(CountdownView cv) {
                        cv_countdownView.stop();
                        //开团弹窗
                        onRefreshDialog(activity_status);
                    }
                });
                GlideUtils.display(getActivity(), cover, iv_goods_img);
                tv_new_price.setText(price_now);
                tv_goods_name.setText(name);
                tv_old_price.setText(getActivity().getResources().getString(R.string.purchase_activity_old_price) + price);
                // Strike-through is added to the paint's existing flags rather than replacing them.
                tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                fl_content_one.setVisibility(View.GONE);
                fl_content_two.setVisibility(View.VISIBLE);
                // For the second layout, the end of the countdown calls refesh directly with no
                // dialog and type 1, so it only posts the reload event.
                cv_countdownView_two.start(opening_time * 1000L);
                cv_countdownView_two.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {

                    @Override
                    public void onEnd(CountdownView cv) {
                        cv_countdownView_two.stop();
                        refesh(null, 1);
                    }
                });
                GlideUtils.display(getActivity(), cover, iv_to_goods_img);
                tv_to_goods_price.setText(price_now);
                tv_to_goods_name.setText(name);
                tv_to_old_price.setText(getActivity().getResources().getString(R.string.purchase_activity_old_price) + price);
                tv_to_old_price.getPaint().setFlags(tv_to_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Sets the join button's label and the buy-again button's visibility from the server's
            // button style on every load.
            if (button_style == 2) {
                tv_join_share.setText("" + getActivity().getResources().getString(R.string.purchase_activity_share_code));
                tv_buy_goods.setVisibility(View.VISIBLE);
            } else {
                tv_join_share.setText("" + getActivity().getResources().getString(R.string.purchase_activity_join));
                tv_buy_goods.setVisibility(View.GONE);
            }
        } else {
            KLog.info("purchase", "数据没有: ");
        }

    }

    private void onRefreshDialog(int activity_status) {
        // The dialog is always created with type 1. Cancelling calls refesh with type 1, which
        // only reloads. The other button calls refesh with type 2, which also opens the activity
        // detail page.
        new PurchaseStateDialog(getActivity(), 1).show(new PurchaseStateDialog.onClick() {
            @Override
            public void onCancel(PurchaseStateDialog dialog) {
                refesh(dialog, 1);
            }

            @Override
            public void onClick(PurchaseStateDialog dialog) {
                refesh(dialog, 2);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator exists only if a load reached status 2 or 3, which is why the null check is
        // needed.
        if (animator != null) {
            animator.cancel();
        }

    }

    private void refesh(PurchaseStateDialog dialog, int type) {
        // Work runs on a new thread after a 2000 ms sleep. It then posts PurchaseEvent(0, 0, 0,
        // true) and resets "isOnshare". For type 2 it also opens the detail page with the activity
        // id as a string. It dismisses the dialog when one was passed.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(2000);
                    EventBus.getDefault().post(new PurchaseEvent(0, 0, 0, true));
                    GlobalUtils.put("isOnshare", false);
                    if (type == 2) {
                        //转跳下一团订单
                        Bundle bundle = new Bundle();
                        bundle.putString("activity_id", "" + activity_id);
                        ARouterUtil.goActivity("/goods/purchase_detail_activity", bundle);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    @Override
    public void showFreeShoppingHistorylist(PurchaseGoodHistoryInfo record_detailData) {

    }

    @Override
    public void showFreeShoppinglist(List<PurchaseGoodTypeInfo> goodTypeInfoList) {

    }

    //分享
    private void shareGoods() {
        // Without share info from the detail response, no share dialog can be built, so nothing
        // happens.
        if (share_info == null) {
            return;
        } else {
            // The share options are the labels in a string resource array, passed to the dialog
            // together with the share info.
            List shareList = Arrays.asList(getActivity().getResources().getStringArray(R.array.array_share_type_text));
            new PurchaseShareTextDialog(getActivity(), shareList, share_info).
                    show(new PurchaseShareTextDialog.onClick() {
                        @Override
                        public void onCancel(PurchaseShareTextDialog dialog) {
                            dialog.dismiss();
                            isShareClick = false;
                        }

                        @Override
                        public void onShareCilick(int position) {
                            // Sets both flags so that the onResume after returning from the share
                            // target requests the updated share codes.
                            isShareClick = true;
                            GlobalUtils.put("isOnshare", true);

                        }
                    });
        }
    }

    /**
     * 拼团码列表
     */
    @Override
    public void showFreeShoppingCodeList(List<PurchaseCodeInfo> goodCodeList) {
        // The parameter shadows the field of the same name. A non-empty list is passed to the
        // adapter through setData and shown in the grid, while an empty or null list hides the
        // grid and shows the placeholder text.
        if (goodCodeList != null && goodCodeList.size() > 0) {
            KLog.info("purchase", "showFreeShoppingCodeList: 首页没有" );
            ll_code_des.setVisibility(View.GONE);
            if (purchaseShareAdapter != null) {
                purchaseShareAdapter.setData(goodCodeList);
            }
            rv_share_code.setVisibility(View.VISIBLE);
            if (!FormatUtil.isNull(languageType)) {
                if (languageType.contains("zh")) {
                    // The count label uses the Chinese unit for "zh" locales, so 3 codes give
                    // "(3张)". Other locales get "codes", for example "（3codes)".
                    tv_code_count.setText("(" + goodCodeList.size() + "张)");
                } else {
                    tv_code_count.setText("（" + goodCodeList.size() + "codes)");
                }
            } else {
                tv_code_count.setText("（" + goodCodeList.size() + "codes)");
            }
        } else {
            KLog.info("purchase", "showFreeShoppingCodeList: 有" );
            rv_share_code.setVisibility(View.GONE);
            ll_code_des.setVisibility(View.VISIBLE);
            if (!FormatUtil.isNull(languageType)) {
                if (languageType.contains("zh")) {
                    tv_code_count.setText("(0张)");
                } else {
                    tv_code_count.setText("(0 codes)");
                }
            } else {
                tv_code_count.setText("(0 codes)");
            }
        }
    }

    //分享回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to ThirdPartUtils so that share callbacks receive the result of the
        // screen they opened.
        ThirdPartUtils.onActivityResult(requestCode, resultCode, data);
    }

}
