/*
 * Screen of shortcut buttons, each opening another routed screen. The buttons open a goods detail
 * page for a fixed goods id, the payment platform, distribution management, and a web page for
 * daily sign-in with its own title. The screen has no presenter and loads no data. initView binds
 * the toolbar and the four text views and reads the current token. initListener wires each button
 * and the toolbar's back arrow. Each button uses OnMultiClickListener and starts its screen by
 * route path through ARouterUtil.
 */
package com.peldetec.baozi.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peldetec.baozi.R;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;

@Route(path = "/app/cus_test_activity")
public class TestActivity extends BaseActivity {

    private SimpleToolBar toolBar;
    private TextView tv_test1;
    private TextView tv_test2;
    private TextView tv_test3;
    private TextView tv_test4;
    private String token;


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen only starts other screens.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        tv_test1 = findViewById(R.id.tv_test1);
        tv_test2 = findViewById(R.id.tv_test2);
        tv_test3 = findViewById(R.id.tv_test3);
        tv_test4 = findViewById(R.id.tv_test4);
        token= GlobalUtils.getToken();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        /**
         * 商品详情页
         */
        tv_test1.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The goods id is passed to the goods detail route as the goods_id extra.
                Bundle bundle=new Bundle();
                bundle.putString("goods_id", "7260");
                ARouterUtil.goActivity("/goods/goods_detail", bundle);
            }
        });
        /**
         * 支付入口
         */
        tv_test2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The payment route is opened with no extras.
                ARouterUtil.goActivity("/order/payment_platform_act");
            }
        });
        /**
         * 分销管理
         */
        tv_test3.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The distribution route is opened with no extras.
                ARouterUtil.goActivity("/app/distribution_activity");
            }
        });
        /**
         * 签到
         */
        tv_test4.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The web route gets the page address as urlLink and the toolbar text as title.
                Bundle bundle=new Bundle();
                bundle.putString("urlLink",
                       "https://wap.shop.example/at/activity/sign?lang=zh");
                bundle.putString("title", "签到");
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        });

        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // The toolbar's back arrow behaves like the system back button.
                TestActivity.this.onBackPressed();
            }
        });

    }

    @Override
    public void showError(String msg, boolean isTokenErro) {

    }
}
