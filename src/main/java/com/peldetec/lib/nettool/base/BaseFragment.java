/*
 * Base for MVP fragments. onCreateView inflates getLayoutId without attaching it, and
 * onViewCreated puts a fresh presenter in place before initView, initListener and initData run in
 * that order. The presenter is detached in onDestroy, not when only the view goes away.
 */
package com.peldetec.lib.nettool.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.utils.ReminderUtils;

/**
 * MVP碎片基类: 加载布局, 绑定presenter, 依次调用initView, initListener, initData
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IView {

    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is returned unattached because the fragment manager adds it to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs again whenever the view is recreated while the fragment instance
        // lives on, so the previous presenter is detached, and its model's onDestroy called,
        // before a new one replaces it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView(view);
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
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

    protected abstract void initView(View view);

    protected abstract void initListener();

    public abstract void initData();
}
