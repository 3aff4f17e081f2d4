/*
 * Subject that registers observers and broadcasts a payload with an integer event code.
 */
package com.peldetec.libdata.sku.observer;

public interface IObservable {
    
    void addObserver(IObserver observer);

    void deleteObserver(IObserver observer);

    void notifyObservers(Object obj, int code);

}
