/*
 * Holds one reply's code, message and payload; isSuccess is true only when the code equals
 * BaseHttpResult.SUCCESS, which is 0, and getErrcode returns the same value as getCode.
 */
package com.peldetec.lib.http.network;

import com.peldetec.lib.nettool.net.BaseHttpResult;

/**
 * 服务器返回的统一结构: {"code": int, "message": "...", "content": E}
 */
public class BaseResponse<E> {
    private int code;
    private String message;
    private E content;

    public int getCode() {
        return code;
    }

    public int getErrcode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public E getContent() {
        return content;
    }

    public boolean isSuccess() {
        return code == BaseHttpResult.SUCCESS;
    }
}
