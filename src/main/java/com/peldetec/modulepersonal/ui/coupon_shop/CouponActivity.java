/*
 * Shows a coupon screen from a fixed layout and sets up only its toolbar: the status bar area is
 * fitted around the toolbar with dark status icons, and the toolbar's left button acts as back. It
 * has no presenter, loads no data and ignores errors.
 */
package com.peldetec.modulepersonal.ui.coupon_shop;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;

public class CouponActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        SimpleToolBar toolBar = findViewById(R.id.toolbar);
        // ImmersionBar uses the toolbar as the title bar, so the toolbar sits clear of the status
        // bar.
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showError(String msg, boolean isRefresh) {

    }
}
