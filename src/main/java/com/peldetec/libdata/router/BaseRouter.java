/*
 * Declares only a private "/base/" prefix and no public route.
 */
package com.peldetec.libdata.router;

/**
 * describe:base模块路由配置类
 */
public class BaseRouter {
    private static final String BASE_START = "/base/";
}
