/*
 * Receives a request's successful result of type E in one call.
 */
package com.peldetec.lib.http.callback;

public interface CallBack<E> {
    void onResponse(E data);
}
