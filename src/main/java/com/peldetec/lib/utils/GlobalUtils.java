/*
 * Persists app-wide values in the Hawk key-value store: a login flag, the token, the language, a
 * channel code, the wei_xin_info string, the LANGUAGE_CONCEAL flag and several first-open flags.
 * Each typed getter goes through get(key, default), so a key that was never written reads back as
 * a fixed default instead of null. Hawk must be initialised before any of these calls. The public
 * key constants let other code reach the same entries through the generic put, get and delete.
 */
package com.peldetec.lib.utils;

import com.orhanobut.hawk.Hawk;

public class GlobalUtils {

    /**
     * Private, so the login flag is only written and read through putLoginState and isLogin.
     */
    private static final String LOGIN_KEY = "login";

    public static final String TOKEN_KEY = "token";

    public static final String LANGUAGE_TYPE = "user_lag";

    public static final String LANGUAGE_CONCEAL = "user_conceal";

    public static final String LANGUAGE_CHANNEL_CODE = "channel_code";

    private static final String WEI_XIN_INFO = "wei_xin_info";

    public static final String IS_FIRST_OPEN_APP = "is_first_open_app";

    public static final String IS_FIRST_OPEN_FISHPOND = "is_first_open_fishpond";

    public static final String IS_FIRST_OPEN_ADDPOST = "is_first_open_addpost";

    public static final String IS_FIRST_OPEN_VIEWTAG = "is_first_open_viewtag";

    public static final String IS_FIRST_OPEN_TRANSPORT = "is_first_open_transport";

    public static <T> boolean put(String key, T value) {
        return Hawk.put(key, value);
    }

    /**
     * Unchecked read: an absent key gives null, and a value stored under another type fails with
     * ClassCastException where the caller assigns it, not here.
     */
    public static <T> T get(String key) {
        return Hawk.get(key);
    }

    /**
     * The default fills in for a missing key and also fixes T; the Boolean defaults below are
     * unboxed by the boolean getters.
     */
    public static <T> T get(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static boolean delete(String key) {
        return Hawk.delete(key);
    }


    public static void putLoginState(boolean state) {
        put(LOGIN_KEY, state);
    }

    public static boolean isLogin() {
        return get(LOGIN_KEY, false);
    }

    public static void putToken(String token) {
        put(TOKEN_KEY, token);
    }

    public static String getToken() {
        return get(TOKEN_KEY, "");
    }

    public static void putLanguageType(String type) {
        put(LANGUAGE_TYPE, type);
    }

    public static String getLanguageType() {
        // Defaults to "zh"; ReminderUtils.showCarMessage tests the result with contains("zh"), so
        // with nothing saved the Chinese layout is chosen.
        return get(LANGUAGE_TYPE, "zh");
    }

    public static void clearAll() {
        // Wipes every Hawk entry, not only the keys declared in this class.
        Hawk.deleteAll();
    }

    public static void putWeiXinInfo(String info) {
        put(WEI_XIN_INFO, info);
    }

    public static String gutWeiXinInfo() {
        return get(WEI_XIN_INFO, "");
    }


    public static void putFirstOpen(boolean open) {
        put(IS_FIRST_OPEN_APP, open);
    }

    public static boolean getFirstOpen() {
        // Defaults to true, unlike the other first-open getters, which default to false; it reads
        // true until putFirstOpen(false) is saved.
        return get(IS_FIRST_OPEN_APP, true);
    }

    public static void putFirstFishpond(boolean open) {
        put(IS_FIRST_OPEN_FISHPOND, open);
    }

    public static boolean getFirstFishpond() {
        return get(IS_FIRST_OPEN_FISHPOND, false);
    }

    public static void putFirstAddpost(boolean open) {
        put(IS_FIRST_OPEN_ADDPOST, open);
    }

    public static boolean getFirstAddpost() {
        return get(IS_FIRST_OPEN_ADDPOST, false);
    }

    public static void putFirstViewTag(boolean open) {
        put(IS_FIRST_OPEN_VIEWTAG, open);
    }

    public static boolean getFirstViewTag() {
        return get(IS_FIRST_OPEN_VIEWTAG, false);
    }

    public static void putFirstTransport(boolean open) {
        put(IS_FIRST_OPEN_TRANSPORT, open);
    }

    public static boolean getFirstTransport() {
        return get(IS_FIRST_OPEN_TRANSPORT, false);
    }


    public static boolean getUserConceal() {
        return get(LANGUAGE_CONCEAL, false);
    }

    public static void putUserConceal(boolean conceal) {
        put(LANGUAGE_CONCEAL, conceal);
    }

    public static String getChannelCode() {
        return get(LANGUAGE_CHANNEL_CODE, "");
    }

    public static void putChannelCode(String channelCode) {
        put(LANGUAGE_CHANNEL_CODE, channelCode);
    }
}
