/*
 * Shows the result of a rebate that did not complete, using only values passed in the intent
 * extras; no request is made and there is no presenter. initData fills the earned-amount and
 * balance labels and keeps the unified order number. The click handlers open the order detail with
 * that number, the withdrawal page, or the rule page.
 */
package com.peldetec.modulepersonal.ui.rebate_order;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;

public class RebateFailDetailActivity extends BaseActivity {

    private SimpleToolBar toolbar;
    private RelativeLayout rl_rebate_rule;
    private RelativeLayout rl_order_detail;
    private TextView tv_rebate_money;
    private TextView tv_assets_money;
    private TextView tv_withdrawal;
    private String order_sn;
    private String languageType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate_fail_detail;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.tool_bar);
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tv_rebate_money = findViewById(R.id.tv_rebate_money);
        tv_assets_money = findViewById(R.id.tv_assets_money);
        tv_withdrawal = findViewById(R.id.tv_withdrawal);
        rl_rebate_rule = findViewById(R.id.rl_rebate_rule);
        rl_order_detail = findViewById(R.id.rl_order_detail);

        languageType = GlobalUtils.getLanguageType();
    }

    @Override
    protected void initData() {
        // Without extras, both labels keep their layout text and order_sn stays null.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String balance = extras.getString("balance");
            String total_help = extras.getString("total_help");
            // Kept so that the order-detail click can pass it on as unified_order_sn.
            order_sn = extras.getString("unified_order_sn");

            // Both amounts are shown exactly as they arrive, after a "$" sign.
            tv_assets_money.setText("$" + balance);
            tv_rebate_money.setText(getResources().getString(R.string.rebate_order_earn) + "$" + total_help);
        }
    }

    @Override
    protected void initListener() {
        toolbar.setLeftClickListener(new SimpleFuncListener(){
            @Override
            public void run() {
                onBackPressed();
            }
        });

        rl_order_detail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("unified_order_sn", order_sn);
                ARouterUtil.goActivity("/order/order_detail", bundle);
            }
        });

        tv_withdrawal.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/team/withdraw_activity");
            }
        });

        rl_rebate_rule.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                Bundle common = new Bundle();
                common.putString("title", "" + getResources().getString(R.string.rebate_in_detail));
                // Opens the same rule page as the rebate detail screen, passing the current
                // language.
                common.putString("urlLink", "https://wap.shop.example/rule/SpellRule.html?lang=" + languageType);
                ARouterUtil.goActivity("/base/web_activity", common);
            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String errorMsg, boolean isShowTip) {

    }
}
