/*
 * handleException picks a short message based on the failure's type and keeps the original
 * throwable as the cause, so its stack trace survives.
 */
package com.peldetec.lib.nettool.net.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求异常转成可以显示的信息
 */
public class ServerException extends Exception {

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ServerException handleException(Throwable e) {
        String message;
        // The checks run in order and the first match wins: an HttpException with status 404
        // yields "HTTP 404", and an unmatched type falls back to its own message or, if that is
        // null, to toString.
        if (e instanceof HttpException) {
            message = "HTTP " + ((HttpException) e).code();
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            message = "Network connection failed";
        } else if (e instanceof SocketTimeoutException) {
            message = "Network timeout";
        } else if (e instanceof JsonParseException) {
            message = "Data parse error";
        } else {
            message = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        return new ServerException(message, e);
    }
}
