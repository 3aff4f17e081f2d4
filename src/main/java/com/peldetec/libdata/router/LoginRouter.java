/*
 * Holds string constants for the login group: route paths built from a shared /login/ prefix, plus
 * a few plain keys that do not use it.
 */
package com.peldetec.libdata.router;

public class LoginRouter {

    /**
     * Every path constant below is LOGIN_START plus a suffix. Since all of them are compile-time
     * constants, the joined text is inlined into callers, so callers must be recompiled if it
     * changes.
     */
    private static final String LOGIN_START = "/login/";

    public static final String LOGIN_ACTIVITY = LOGIN_START + "login_activity";

    public static final String EMAIL_ACTIVITY = LOGIN_START + "email_activity";

    public static final String VERITFY_LOGIN_ACTIVITY = LOGIN_START + "veritfy_login_activity";

    public static final String ACCOUNT_BIND_EMAIL = LOGIN_START + "account_email_bind";

    public static final String ACCOUNT_BIND_PHONE = LOGIN_START + "account_phone_bind";

    //绑定邮箱
    public static final String BOUND_EMAIL = LOGIN_START + "bound_email";

    public static final String CHARGE_PAW_EMAIL = LOGIN_START + "bind_password";

    public static final String FORGET_PASSWORD_ACTIVITY = LOGIN_START + "foget_password";

    /**
     * INPUT_EMAIL, TYPE, INPUT_CODE and PARAMS_JSON are built without LOGIN_START, so they are not
     * paths in this group.
     */
    public static final String INPUT_EMAIL = "input_email";

    public static final String TYPE = "bing_type";

    public static final String INPUT_CODE = "input_code";

    public static final String VERITFY_ACTIVITY = LOGIN_START + "veritfy_activity";

    public static final String INPUT_PASSWORD_ACTIVITY = LOGIN_START + "input_password";

    //修改密码
    public static final String CHANGE_PASSWORD_ACTIVITY = LOGIN_START + "change_password";

    public static final String PARAMS_JSON = "paramsJson";

}
