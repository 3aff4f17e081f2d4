/*
 * Subscribes to a request on the io scheduler and delivers its outcome on the main thread. Every
 * subscription is kept in one CompositeDisposable so that all pending requests can be dropped
 * together.
 */
package com.peldetec.lib.http.network;

import com.peldetec.lib.http.callback.CallBack;
import com.peldetec.lib.http.callback.ErrorBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 执行请求: 成功交给onResponse的content, 失败交给onFailure(没有返回时为null)
 */
public class RetrofitNetWork {

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public <E> void request(Observable<BaseResponse<E>> observable, CallBack<E> onResponse, ErrorBack<E> onFailure) {
        mDisposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A code other than SUCCESS passes the whole response to onFailure, so it can
                    // read the code and message; a thrown error passes null instead.
                    if (response.isSuccess()) {
                        onResponse.onResponse(response.getContent());
                    } else {
                        onFailure.onFailure(response);
                    }
                }, throwable -> onFailure.onFailure(null)));
    }

    /**
     * clear disposes every tracked request but leaves the container usable, so request still works
     * afterwards.
     */
    public void cancelAllRequest() {
        mDisposables.clear();
    }
}
