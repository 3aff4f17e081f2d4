/*
 * Shows the order id and refund amount passed in the launching Intent's extras, each after a
 * localized label. The toolbar's back action and the back-home text both call onBackPressed. No
 * presenter is created and error reports are ignored.
 */
package com.peldetec.moduleorder.ui.refund_apply;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.moduleorder.R;

/**
 *  申请退款的详情
 */
public class RefundDetailActivity extends BaseActivity {
    private SimpleToolBar toolbar;
    private TextView tv_order_id, tv_order_refund, tv_back_home;
    private String orderId, orderMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means the screen has no presenter, since it sends no requests of its own.
        return null;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        tv_order_id = findViewById(R.id.tv_order_id);
        tv_order_refund = findViewById(R.id.tv_order_refund);
        tv_back_home = findViewById(R.id.tv_back_home);

        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        // The text views were assigned in initView, and this code relies on that.
        Bundle bundle = getIntent().getExtras();
        // Without extras, both text views keep their layout text. A missing key gives null, which
        // string concatenation shows as "null".
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            orderMoney = bundle.getString("orderMoney");
            tv_order_id.setText(getResources().getString(R.string.order_order_code) + orderId);
            tv_order_refund.setText(getResources().getString(R.string.order_apply_state_refund_money)+orderMoney);
        }
    }

    @Override
    protected void initListener() {
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        // The back-home text does not navigate anywhere new; like the toolbar's left button, it
        // goes back to the previous screen.
        tv_back_home.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void showError(String message, boolean isFinish) {

    }
}
