/*
 * Holds a single process-wide observer list and passes each message to every registered observer.
 * The list is guarded by the instance lock. notifyObservers copies the list under that lock and
 * calls observers outside it, so a callback can register or unregister without breaking the loop.
 */
package com.peldetec.libdata.sku.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * The one channel between the spec selection model and the open spec dialog.
 */
public class ObserverHolder implements IObservable {
    private static final ObserverHolder INSTANCE = new ObserverHolder();
    private final List<IObserver> mObservers = new ArrayList<>();

    public static ObserverHolder getInstance() {
        return INSTANCE;
    }

    public void register(IObserver observer) {
        addObserver(observer);
    }

    public void unregister(IObserver observer) {
        deleteObserver(observer);
    }

    @Override
    public synchronized void addObserver(IObserver observer) {
        // Null and duplicate registrations are ignored, so each observer is called at most once
        // per notify.
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public synchronized void deleteObserver(IObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public void notifyObservers(Object obj, int code) {
        List<IObserver> observers;
        synchronized (this) {
            observers = new ArrayList<>(mObservers);
        }
        for (IObserver observer : observers) {
            observer.onMessageReceived(this, obj, code);
        }
    }
}
