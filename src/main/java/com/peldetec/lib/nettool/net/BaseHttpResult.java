/*
 * Reply envelope with public fields; isSuccessFul tests the code for 0 and isTokenErro for 401,
 * and any other code counts as neither.
 */
package com.peldetec.lib.nettool.net;

/**
 * 服务器返回的统一结构: {"code": int, "message": "...", "content": T}
 */
public class BaseHttpResult<T> {
    /** 成功 */
    public static final int SUCCESS = 0;
    /** token缺失或失效 */
    public static final int TOKEN_ERRO = 401;

    public int code;
    public String message;
    public T content;

    public T getContent() {
        return content;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccessFul() {
        return code == SUCCESS;
    }

    public boolean isTokenErro() {
        return code == TOKEN_ERRO;
    }
}
