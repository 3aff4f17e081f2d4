/*
 * App-wide event bus: post pushes an object to current subscribers only, toObservable keeps
 * instances of one class (subclasses included), and the serialized subject orders posts from
 * different threads.
 */
package com.peldetec.lib.nettool.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
