/*
 * Base for MVP screens that wraps its context with MultiLanguages before anything else. onCreate
 * then sets the layout and attaches a fresh presenter before the init hooks run, and onDestroy
 * detaches that presenter.
 */
package com.peldetec.lib.nettool.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.language.MultiLanguages;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.utils.ReminderUtils;

/**
 * MVP界面基类: 设置布局, 绑定presenter, 依次调用initView, initData, initListener
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IView {

    protected P mPresenter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before any resources are read, lets the chosen language reach this
        // screen's strings.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // createPresenter may return null; attachView is then skipped, and detachView is skipped
        // again in onDestroy.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // By this point the layout is set and the presenter is attached, so the hooks can look up
        // views and use mPresenter.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showError(String message, boolean isTokenErro) {
        ReminderUtils.showMessage(message);
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();
}
