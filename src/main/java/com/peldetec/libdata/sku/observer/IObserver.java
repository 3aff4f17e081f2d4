/*
 * Receives messages from an IObservable: the sender, the payload and the event code.
 */
package com.peldetec.libdata.sku.observer;

public interface IObserver {
    
    void onMessageReceived(IObservable observable, Object obj, int code);

}
