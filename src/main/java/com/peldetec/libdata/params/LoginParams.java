package com.peldetec.libdata.params;

/**
 * describe:登录模块传递参数定义类
 */
public class LoginParams {
    //序列化登录来源
    public static final String PARCELABLE_LOGIN_SKIP_INFO = "login_skip_info";
}
