/*
 * Adapts RxJava streams of BaseHttpResult into two callbacks. onNext sends a successful result to
 * onSuccess, and a failed one to onFailure with its message and token flag. onError turns any
 * thrown error into a message through ServerException.handleException, then calls onFailure.
 * Subclasses supply only the two abstract methods.
 */
package com.peldetec.lib.nettool.net;

import android.accounts.NetworkErrorException;

import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.exception.ServerException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> implements Observer<BaseHttpResult<T>> {
    private IView mView;
    private boolean isShowDialog = true;

    public BaseObserver(IView mView) {
        this.mView = mView;
    }

    public BaseObserver(IView mView, boolean isShowDialog) {
        this.mView = mView;
        this.isShowDialog = isShowDialog;
    }

    /**
     * @param isTokenErro 是否是token问题，token失效走重新登录
     * @param message     错误描述
     */
    public abstract void onFailure(String message, boolean isTokenErro);

    /**
     * 请求成功，update ui
     */
    public abstract void onSuccess(BaseHttpResult<T> t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseHttpResult<T> t) {
        // Success is judged by the result's own flag, so a failed result still arrives through
        // onNext, not onError.
        if (t.isSuccessFul()) {
            onSuccess(t);
        } else {
            onFailure(t.message, t.isTokenErro());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Connect, timeout, network and unknown-host errors are not token problems and pass false
        // as the token flag. Every other error passes false.
        if (e instanceof ConnectException
                || e instanceof TimeoutException
                || e instanceof NetworkErrorException
                || e instanceof UnknownHostException) {
            // Only onFailure runs here; in RxJava onComplete does not follow onError, so cleanup
            // for failed requests must also happen in onFailure.
            onFailure(ServerException.handleException(e).getMessage(), false);
        } else {
            onFailure(ServerException.handleException(e).getMessage(), false);
        }
    }

    @Override
    public void onComplete() {
    }
}
