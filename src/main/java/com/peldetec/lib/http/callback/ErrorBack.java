/*
 * Receives a failed response; NetUtils passes null when offline.
 */
package com.peldetec.lib.http.callback;

import com.peldetec.lib.http.network.BaseResponse;

public interface ErrorBack<E> {
    void onFailure(BaseResponse<E> e);
}
