/*
 * View model tied to a BaseActivity or BaseFragment. Its constructor takes the context, activity
 * and observer from the host, builds a NetRequest that drives the host's state view when one
 * exists, and registers itself on the host lifecycle. Lifecycle events are forwarded to
 * overridable onCreate, onResume and onDestroy hooks; onDestroy drops the context references,
 * disposes every RxJava subscription added through addRxjava and tears down the NetRequest.
 * Results go back to the screen through notifyObservers, which calls the host's update.
 */
package com.peldetec.lib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BaseObservable;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.peldetec.lib.base.annotation.Observer;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.widget.state.ModeStateView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends BaseObservable implements GenericLifecycleObserver {

    private final CompositeDisposable mComposite = new CompositeDisposable();
    protected Context mContext;
    protected AppCompatActivity mActivity;
    private Observer mObserver;
    protected NetRequest mNetRequest;


    /**
     * The host must already have built its state view, since getModeStateView() is read here; a
     * null one leaves the NetRequest without a state view.
     */
    public BaseViewModel(BaseActivity activity) {
        mContext = activity;
        mActivity = activity;
        mObserver = activity;
        initNetRequest(activity.getModeStateView());
        activity.getLifecycle().addObserver(this);
    }

    public BaseViewModel(BaseFragment fragment) {
        mObserver = fragment;
        // getContext() and getActivity() are captured once here and are null if the fragment is
        // not attached at construction.
        mContext = fragment.getContext();
        mActivity = (AppCompatActivity)fragment.getActivity();
        initNetRequest(fragment.getModeStateView());
        fragment.getLifecycle().addObserver(this);
    }

    /**
     * 初始化基础设置
     */
    private void initNetRequest(ModeStateView modeStateView) {
        mNetRequest = new NetRequest(mContext);
        if (modeStateView != null) {
            mNetRequest.setModeStateView(modeStateView);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }

    /**
     * OnResume
     */
    protected void onResume() {
    }

    /**
     * OnCreate
     */
    protected void onCreate() {
    }

    /**
     * OnDestroy
     */
    protected void onDestroy() {
        mContext = null;
        mActivity = null;
        // A disposed CompositeDisposable disposes anything added later at once, so addRxjava after
        // destroy keeps no subscription alive.
        mComposite.dispose();
        if (mNetRequest != null) {
            mNetRequest.onDestroy();
        }
    }

    /**
     * 添加RxJava订阅
     */
    public void addRxjava(Disposable rx) {
        mComposite.add(rx);
    }

    /**
     * 跳转Activity
     */
    protected void goIntent(Class<? extends Activity> activity) {
        goIntentWithBundle(activity, null);
    }


    /**
     * 跳转Activity
     */
    protected void goIntentWithBundle(Class<? extends Activity> activity, Bundle bundle) {
        Intent intent = new Intent(mContext, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Relies on mContext, which onDestroy nulls, so navigation only works while the host is
        // alive.
        mContext.startActivity(intent);
    }


    /**
     * 交由界面处理的任务
     */
    public void notifyObservers(int status) {
        notifyObservers(status,null);
    }

    /**
     * 交由界面处理的任务
     */
    public void notifyObservers(int status, Object content) {
        if (mObserver != null) {
            mObserver.update(status,content);
        }
    }
}
