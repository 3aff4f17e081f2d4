/*
 * Shows a static page, opened from the detail page's goods image when on_sale is not 1; it only
 * sets up the toolbar, whose back button returns to the previous screen.
 */
package com.peldetec.modulegoods.ui.purchase;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulegoods.R;

/**
 * 商品未上架时的空页面
 */
public class PurchaseEmptyActivity extends BaseActivity {
    private SimpleToolBar toolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_empty;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                PurchaseEmptyActivity.this.onBackPressed();
            }
        });
    }

    /**
     * There is no presenter because this page makes no requests; initData and showError do
     * nothing.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void showError(String msg, boolean isShowDialog) {

    }
}
