/*
 * Observes a LifecycleOwner and supplies a transformer that completes any observable once that
 * owner reaches ON_DESTROY.
 */
package com.peldetec.lib.nettool.rx;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 跟随界面生命周期: 界面销毁时结束绑定的请求
 */
public class LifecycleProvider implements LifecycleEventObserver {

    /**
     * A BehaviorSubject replays its last value, so a stream bound after destruction ends at once
     * instead of running on.
     */
    private final BehaviorSubject<Boolean> mDestroyed = BehaviorSubject.create();

    public LifecycleProvider(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The observer removes itself, so the owner's lifecycle no longer refers to it.
            source.getLifecycle().removeObserver(this);
            mDestroyed.onNext(true);
        }
    }

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.takeUntil(mDestroyed);
    }
}
