package com.peldetec.lib.nettool.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在io线程, 结果回到主线程, 并随界面销毁而结束
 */
public class RxSchedulers {

    /**
     * Raw return type: presenters name either the result or its content as T.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer applySchedulers(ObservableTransformer<T, T> lifecycle) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle);
    }
}
