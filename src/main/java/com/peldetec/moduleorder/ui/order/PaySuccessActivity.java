/*
 * Shows the payment-success screen. initView wires the views and posts ScuessEvent(2) on the
 * default EventBus. initData reads the order total, currency, discount, order source and
 * member-day data from the launching intent's extras. It then requests guess-like goods and shows
 * them in a two-column grid. The order source stored in initData later decides, in onClick,
 * whether viewing the order opens the order list. Tapping a recommended item opens its goods
 * detail and closes this screen.
 */
package com.peldetec.moduleorder.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.application.AppManager;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.adapter.GuessGoodsAdapter;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.dialog.PaySuccessDialog;
import com.peldetec.libdata.event.ScuessEvent;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.libdata.params.OrderParams;
import com.peldetec.moduleorder.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功
 **/
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener, GuessGoodsAdapter.ItemOnClickLintener {
    private SimpleToolBar toolBar;

    private TextView tvLookOrder;
    private TextView tvBankHome;
    private TextView tvOrderMoney;
    private RecyclerView rvGuessLike;
    private TextView tvKouhigh;

    protected NetRequest mNetRequest;
    private GuessGoodsAdapter guessGoodsAdapter;

    private String languageType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        tvBankHome = findViewById(R.id.tv_back_home);
        tvOrderMoney = findViewById(R.id.tv_order_money);
        tvLookOrder = findViewById(R.id.tv_look_order);
        rvGuessLike = findViewById(R.id.rv_guess_like);
        tvKouhigh = findViewById(R.id.tv_kouhigh);
        tvBankHome.setOnClickListener(this);
        tvLookOrder.setOnClickListener(this);
        initRecylerView();

        languageType = GlobalUtils.getLanguageType();
        toolBar.setTitle(getResources().getString(R.string.pay_dialog_pay_success));
        // Posted no matter what the extras hold, so subscribers are told of the success even when
        // the intent carries no bundle.
        EventBus.getDefault().post(new ScuessEvent(2));
    }

    private void initRecylerView() {
        // Two columns, so recommended goods appear in pairs per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvGuessLike.setLayoutManager(layoutManager);

    }

    /**
     * Stays 0 when there are no extras or no orderSource key. In that case tv_look_order only
     * finishes this screen.
     */
    private int orderSourse;

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderSourse = bundle.getInt("orderSource");
            int isMemberDay = bundle.getInt("isMemberDay");
            String currencyType = bundle.getString("currencyType", "");
            // A missing currency gives "" and a missing total gives 0.0. A missing "discount"
            // also gives "".
            double total = bundle.getDouble("total_fee", 0.0);
            String kouhigh = bundle.getString("discount", "");
            // The discount sits between two labels, separated by single spaces. For example, "5"
            // gives label + " 5 " + label. An empty discount still leaves both spaces.
            tvKouhigh.setText(getResources().getString(R.string.goods_goods_kb) + " " + kouhigh + " " + getResources().getString(R.string.goods_goods_khb));
            PayBean2.MemberDayBean memberDay = (PayBean2.MemberDayBean) bundle.getSerializable("memberDay");
            if (isMemberDay == 1 && memberDay != null) {
                // Without a memberDay only the dialog is skipped. The total-price text and the
                // guess-like request still run.
                PaySuccessDialog paySuccessDialog = new PaySuccessDialog(this, memberDay);
                paySuccessDialog.show(new PaySuccessDialog.onClick() {
                    @Override
                    public void look(PaySuccessDialog paySuccessDialog) {
                        // Opens the kouhigh route first and then dismisses the dialog. The cancel
                        // button only dismisses.
                        ARouterUtil.goActivity("/base/kouhigh_activity");
                        paySuccessDialog.dismiss();
                    }

                    @Override
                    public void cancel(PaySuccessDialog paySuccessDialog) {
                        paySuccessDialog.dismiss();
                    }
                });
            }
            // The label, currency and formatted amount are joined with no separators. For example,
            // currency "$" and total 12.5 give label + "$" + doubleToMoney(12.5).
            tvOrderMoney.setText(getResources().getString(R.string.goods_detail_total_price) + currencyType + NumberUtils.doubleToMoney(total));
        }

        // Runs whether or not a bundle was found, so recommendations load even without order data.
        mNetRequest = new NetRequest(this);
        // Falls back to currency id 1 when CURRENCY_ID is not stored. The cast needs the stored
        // value to be an Integer.
        int currencyId = (int) GlobalUtils.get(AppConstants.CURRENCY_ID, 1);
        mNetRequest.requestWithDialog(ServiceInject.APP_SERVICE.guessLike("2", currencyId), bean -> {

            // A null response leaves the grid empty, with no error shown.
            if (bean != null) {
                List<GoodsBean> guessLikeBeans = bean.getLike();
                String symbol = bean.getSymbol();
                // The adapter is built only on the first non-null response; a later response would
                // not replace the list.
                if (guessGoodsAdapter == null) {
                    guessGoodsAdapter = new GuessGoodsAdapter(PaySuccessActivity.this, guessLikeBeans, symbol);
                    rvGuessLike.setAdapter(guessGoodsAdapter);
                    guessGoodsAdapter.setOnHomeClickListener(PaySuccessActivity.this);
                }
            }

        }, false);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    public void showError(String message, boolean flag) {
        // Shows the message; the flag is ignored.
        ReminderUtils.showMessage(message);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_look_order) {
            // Only order source 1 opens the order list, on page 2 via INT_ORDER_PAGE. Every source
            // then finishes this screen.
            if (orderSourse == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt(OrderParams.INT_ORDER_PAGE, 2);
                ARouterUtil.goActivity("/order/order_activity", bundle);
            }
            finish();
        } else if (id == R.id.tv_back_home) {
            // Finishes every activity that AppManager tracks, not just this one.
            AppManager.finishAllActivity();
        }
    }

    @Override
    public void OnGoodsDetailClick(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
        // Finishing after navigation takes the success screen off the back stack.
        finish();
    }

    /**
     * Add-to-cart taps from the grid are ignored.
     */
    @Override
    public void OnAddCarClick(String goodsId) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, because this screen's only network call goes through NetRequest.
        return null;
    }
}
