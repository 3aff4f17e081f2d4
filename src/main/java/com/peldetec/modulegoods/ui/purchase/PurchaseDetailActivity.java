/*
 * Shows the detail of one purchase activity. initView reads activity_id from the launch extras,
 * and initData requests the detail through PurchasePresenter when the device is online. The
 * presenter answers through showFreeShoppingDetail or showError. The detail response fills the
 * product, price, winning-code and open-time views and stores goods_id and on_sale, which the
 * goods image click later uses to choose between the goods detail page and the empty page. isFirst
 * is true until the first detail response arrives and decides whether the loading and retry states
 * cover the page. The other PurchaseContract.View callbacks are empty here.
 */
package com.peldetec.modulegoods.ui.purchase;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.peldetec.lib.application.AppManager;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.goods.PurchaseCodeData;
import com.peldetec.libdata.bean.goods.PurchaseCodeInfo;
import com.peldetec.libdata.bean.goods.PurchaseCodeShareData;
import com.peldetec.libdata.bean.goods.PurchaseGoodDetailInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodHistoryInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodTypeInfo;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.purchase.mvp.PurchaseContract;
import com.peldetec.modulegoods.ui.purchase.mvp.PurchasePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

/**
 * 活动详情页面
 */
public class PurchaseDetailActivity extends BaseActivity<PurchasePresenter> implements PurchaseContract.View {

    private SimpleToolBar toolBar;
    private StateView stateView;
    private TextView tv_activity_rule;   //活动规则
    private TextView tv_join_share;      //参与活动
    private TextView tv_win_code;        //中獎碼
    private TextView tv_win_state;       //中獎狀態參數
    private TextView tv_old_price;       //老價格
    private TextView tv_goods_price;     //商品現在價格
    private TextView tv_goods_name;      //商品名稱
    private ImageView iv_goods_img;      //商品圖片
    private CircleImageView iv_user_img; //用戶圖片
    private TextView tv_open_time;       //公布時間
    /**
     * Read once in initView and appended to the rules page address as its lang parameter.
     */
    private String languageType;         //語言類型
    /**
     * Stays null until a detail response arrives, so onDestroy checks it before cancelling.
     */
    private Animation animator;
    private String activity_id;          //活動ID
    /**
     * True from initView until the first detail response. While it is true, loading is shown
     * before the request and an error switches the page to the retry state.
     */
    private boolean isFirst;             //是否第一次加載
    /**
     * Copied from the detail response and passed as a string extra to the goods detail route.
     */
    private int goods_id;                //商品ID
    /**
     * Only the value 1 routes the image click to goods detail. Any other value, including the
     * default 0 before a response, opens the empty page.
     */
    private int on_sale;                 //商品是否上架


    @Override
    protected PurchasePresenter createPresenter() {
        return new PurchasePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_detail;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        stateView = findViewById(R.id.stateView);
        tv_activity_rule = findViewById(R.id.tv_activity_rule);
        tv_join_share = findViewById(R.id.tv_join_share);
        tv_win_code = findViewById(R.id.tv_win_code);
        tv_win_state = findViewById(R.id.tv_win_state);
        tv_old_price = findViewById(R.id.tv_old_price);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        iv_goods_img = findViewById(R.id.iv_goods_img);
        iv_user_img = findViewById(R.id.iv_user_img);
        tv_open_time = findViewById(R.id.tv_open_time);

        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();

        Bundle extras = getIntent().getExtras();
        languageType = GlobalUtils.getLanguageType();

        // activity_id is set only when the launching intent carries extras, and getDta sends
        // whatever value it holds.
        if (extras != null) {
            activity_id = extras.getString("activity_id");
        }
        isFirst = true;
        GlobalUtils.put("isGoTop", false);
    }

    @Override
    protected void initData() {
        // When offline, no request is made: the page switches to retry and a no-network toast is
        // shown.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            getDta();
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * 獲取數據
     */
    private void getDta() {
        // The request carries the shared T constant under "t" and the activity id as a string. The
        // result comes back through showFreeShoppingDetail or showError.
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("activity_id", activity_id + "");
        mPresenter.requestFreeShoppingDetail(map);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                PurchaseDetailActivity.this.onBackPressed();
            }
        });
        tv_activity_rule.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", getResources().getString(R.string.distribution_ranking_rule) + "");
                // The rules page opens in the shared web activity with the language read in
                // initView.
                bundle1.putString("urlLink", "https://wap.shop.example/fx/luckrule?lang=" + languageType);
                ARouterUtil.goActivity("/base/web_activity", bundle1);
            }
        });
        tv_join_share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //參與活動
                AppManager.finishAllActivity();
                ARouterUtil.goActivity("/goods/purchase_activity");
            }
        });
        iv_goods_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Routing depends on on_sale from the last detail response.
                if (on_sale == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", goods_id + "");
                    ARouterUtil.goActivity("/goods/goods_detail", bundle);
                } else {
                    ARouterUtil.goActivity("/goods/purchase_empty_activity");
                }
            }
        });
    }

    @Override
    public void showError(String msg, boolean isShowDialog) {
        // Only the first load falls back to the retry view. Once content has been shown, a later
        // error only produces a toast.
        if (isFirst) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showFreeShoppinglist(List<PurchaseGoodTypeInfo> list) {

    }

    @Override
    public void showFreeShoppingDetail(PurchaseGoodDetailInfo data) {
        // Content is shown and isFirst is cleared even when data is null, so a null response
        // leaves the views unfilled instead of showing retry.
        stateView.showContent();
        isFirst = false;
        if (data != null) {
            String cover = data.getCover();
            String name = data.getName();
            String price_now = data.getPrice_now();
            String price = data.getPrice();
            String winCode = data.getWin_code();
            int endTime = data.getEnd_time();
            int winStatus = data.getWind_status();
            int status = data.getStatus();
            goods_id = data.getGoods_id();
            String userImg = data.getPortrait();
            on_sale = data.getOn_sale();

            // end_time is passed to DataUtils.getTimeBySecond as a string of seconds, and the
            // result is appended after the open-time label.
            tv_open_time.setText(getResources().getString(R.string.purchase_activity_open_time) + DataUtils.getTimeBySecond(endTime + ""));
            // The portrait view is visible only when status is exactly 3. Any other status hides
            // it, although the image is still loaded into it below.
            if (status == 3) {
                iv_user_img.setVisibility(View.VISIBLE);
            } else {
                iv_user_img.setVisibility(View.GONE);
            }
            // Only a wind_status of 1 gets the winning text; every other value shows the
            // not-winning text.
            if (winStatus == 1) {
                tv_win_state.setText(getResources().getString(R.string.purchase_activity_winning) + "");
            } else {
                tv_win_state.setText(getResources().getString(R.string.purchase_activity_unwinning) + "");
            }
            tv_win_code.setText(getResources().getString(R.string.purchase_activity_winning_code) + winCode);
            tv_goods_name.setText(name);
            tv_goods_price.setText(price_now);
            tv_old_price.setText(getResources().getString(R.string.purchase_activity_old_price) + price);
            GlideUtils.display(this, cover, iv_goods_img);
            GlideUtils.display(this, userImg, iv_user_img);
            // Strike-through is added to the paint's existing flags rather than replacing them.
            tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //閃爍
            animator = AnimationUtils.loadAnimation(this, R.anim.animation_red_scale);
            // A repeat count of Integer.MAX_VALUE with REVERSE mode makes the join button scale
            // back and forth for as long as the page stays open. Each detail response loads a new
            // animation into the field.
            animator.setRepeatCount(Integer.MAX_VALUE);
            animator.setRepeatMode(Animation.REVERSE);
            tv_join_share.startAnimation(animator);
        }
    }

    @Override
    public void showFreeShoppingHistorylist(PurchaseGoodHistoryInfo data) {

    }

    @Override
    public void showJoinFreeShoppingAction(PurchaseCodeData data) {

    }

    @Override
    public void showshareFreeShopping(PurchaseCodeShareData data) {

    }

    @Override
    public void showFreeShoppingCodeList(List<PurchaseCodeInfo> list) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the animation held last is cancelled, and nothing is cancelled when no detail
        // response ever arrived.
        if (animator != null) {
            animator.cancel();
        }
    }

}
