/*
 * Holds the upload token string read from a server reply.
 */
package com.peldetec.lib.http.network;

/**
 * 七牛上传凭证
 */
public class QiniuBean {
    private String token;

    public String getToken() {
        return token;
    }
}
