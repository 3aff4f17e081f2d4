/*
 * Shows the balance screen through data binding. When update is called with type 1, the
 * @Inject-annotated mBalanceModel and this activity are bound into the layout, and the public
 * listener factories open the deposit, charge or detail screens. The activity stays registered
 * with the default EventBus for its lifetime and finishes when a PayPalBackEvent arrives.
 */
package com.peldetec.modulepersonal.ui.balance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.libdata.event.PayPalBackEvent;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.databinding.PersonalActivityBalanceBinding;
import com.peldetec.modulepersonal.ui.charge.ChargeActivity;
import com.peldetec.modulepersonal.ui.deposit.DepositActivity;
import com.peldetec.modulepersonal.ui.detail.DetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 余额
 */
public class BalanceActivity extends BaseActivity<PersonalActivityBalanceBinding> {
    @Inject
    BalanceModel mBalanceModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy; without it the bus would
        // keep a reference to the finished activity and could still deliver events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected int getLayoutId() {
        // Called for its side effect before the layout id is returned, turning off the base
        // class's state view for this screen.
        setShowStateView(false);
        return R.layout.personal_activity_balance;
    }

    @Override
    protected void start() {
        Toolbar toolBar = mDataBinding.toolBar;
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void update(int type, Object content) {
        // Any other type value leaves the binding untouched.
        if (type == 1) {
            mDataBinding.setModel(mBalanceModel);
            mDataBinding.setBalance(this);
        }
    }

    @Override
    protected void initStateView() {

    }

    public View.OnClickListener onDepositListener() {
        return view -> startActivity(new Intent(this, DepositActivity.class));
    }

    public View.OnClickListener onLeftListener() {
        return view -> onBackPressed();
    }
    public View.OnClickListener onChargeListener() {
        return view -> {
            startActivity(new Intent(this, ChargeActivity.class));
        };
    }

    @Subscribe
    public void onPayPalBackEvent(PayPalBackEvent event) {
        finish();
    }
    public View.OnClickListener onLookIntegralDetailListener() {
        return v -> {
            Intent intent = new Intent(this, DetailActivity.class);
            startActivity(intent);
        };
    }
    /**
     * Money details open the same DetailActivity as integral details and differ only by the
     * is_money extra set to true.
     */
    public View.OnClickListener onLookMonetDetailListener() {
        return v -> {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("is_money", true);
            startActivity(intent);
        };
    }
}
