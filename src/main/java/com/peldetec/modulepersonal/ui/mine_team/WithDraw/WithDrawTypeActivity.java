/*
 * Lets the user pick one of three withdrawal methods and hands the choice back to the caller as
 * the int extra drawType with RESULT_OK. initData reads a preselected drawType from the launching
 * intent and ticks the matching box. Tapping a row sets payType, and initCheckType then redraws
 * all three boxes from it, so payType alone decides which box is ticked. The commit button will
 * not finish while payType is still 0 and shows a prompt instead.
 */
package com.peldetec.modulepersonal.ui.mine_team.WithDraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;

/**
 * 提现方式
 */
public class WithDrawTypeActivity extends BaseActivity implements View.OnClickListener {
    private SimpleToolBar toolBar;
    private StateView stateView;
    //支付方式选择
    private RelativeLayout rl_bank_pay, rl_pay_qp, rl_paypal_pay;
    /**
     * Only the three rows are registered with this activity as click listener, so these boxes
     * change state only through setChecked calls in initData and initCheckType.
     */
    private BCheckBox cb_pay_bank, cb_pay_qp, cb_pay_pal;
    // 0 未选择 1 银行卡 2 paypal 3 qp
    private int payType = 0;
    private TextView tv_commit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_type;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen only makes a local choice, so no presenter is supplied.
        return null;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        stateView = findViewById(R.id.stateView);

        rl_bank_pay = findViewById(R.id.rl_bank_pay);
        cb_pay_bank = findViewById(R.id.cb_pay_bank);
        rl_paypal_pay = findViewById(R.id.rl_paypal_pay);
        cb_pay_pal = findViewById(R.id.cb_pay_pal);
        rl_pay_qp = findViewById(R.id.rl_pay_qp);
        cb_pay_qp = findViewById(R.id.cb_pay_qp);

        tv_commit = findViewById(R.id.tv_commit);

        rl_bank_pay.setOnClickListener(this);
        rl_paypal_pay.setOnClickListener(this);
        rl_pay_qp.setOnClickListener(this);

        tv_commit.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // A bundle that lacks drawType yields 0 from getInt, so no box is ticked. A value outside
        // 1 to 3 also ticks nothing, but payType keeps that value.
        if (bundle != null && bundle.size() > 0) {
            //0，无 1 银行卡 2 PayPal 3 QP
            payType = bundle.getInt("drawType");
            if (payType == 1) {
                cb_pay_bank.setChecked(true);
            } else if (payType == 2) {
                cb_pay_pal.setChecked(true);
            } else if (payType == 3) {
                cb_pay_qp.setChecked(true);
            }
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
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                getOrderData();
            }
        });
    }

    @Override
    public void showError(String msg, boolean isNetError) {

    }

    private void getOrderData() {

    }

    /**
     * 初始化支付方式
     */
    private void initCheckType() {
        // All three boxes are set every time, so after any row tap exactly one is ticked. For
        // example, tapping PayPal after bank gives payType 2: bank false, pal true, qp false. When
        // payType is 0 the boxes are left untouched.
        if (payType == 1) {
            cb_pay_bank.setChecked(true);
            cb_pay_pal.setChecked(false);
            cb_pay_qp.setChecked(false);
        } else if (payType == 2) {
            cb_pay_bank.setChecked(false);
            cb_pay_pal.setChecked(true);
            cb_pay_qp.setChecked(false);
        } else if (payType == 3) {
            cb_pay_bank.setChecked(false);
            cb_pay_pal.setChecked(false);
            cb_pay_qp.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_bank_pay) {
            //银行卡
            payType = 1;
            initCheckType();
        } else if (id == R.id.rl_paypal_pay) {
            //PayPal
            payType = 2;
            initCheckType();
        } else if (id == R.id.rl_pay_qp) {
            payType = 3;
            initCheckType();
        } else if (id == R.id.tv_commit) {
            // 0 means no row has been tapped and no preselection came in.
            if (payType == 0) {
                ReminderUtils.showMessage(getResources().getString(R.string.pay_dialog_choose_way));
            } else {
                Intent i = new Intent();
                // The result uses the same key and numbering as the incoming extra, so the caller
                // can pass it straight back the next time it opens this screen.
                i.putExtra("drawType", payType);
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
