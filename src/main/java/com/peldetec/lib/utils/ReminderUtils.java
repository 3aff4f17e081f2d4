/*
 * Shows short toasts through ToastUtils, each time first setting the same semi-transparent black
 * background; showCarMessage picks a Chinese or other layout from the saved language.
 */
package com.peldetec.lib.utils;

import com.peldetec.lib.R;

public class ReminderUtils {

    /**
     * ARGB value: black with alpha 0x96 out of 0xFF.
     */
    private static int color = 0x96000000;

    /**
     * 显示普通Toast提醒
     */
    public static final void showMessage(String str) {
        ToastUtils.setBgColor(color);
        ToastUtils.showShort(str);
    }

    /**
     * 显示普通Toast提醒
     */
    public static final void showMessage(int resId) {
        ToastUtils.setBgColor(color);
        ToastUtils.showShort(resId);
    }

    /**
     * 显示Toast警告提醒
     */
    public static final void showWarnMessage(int resId) {
        ToastUtils.setBgColor(color);
        ToastUtils.showShort(resId);
    }

    /**
     * 显示错误Toast提醒
     */

    public static final void showErrorMessage(String warn) {
        ToastUtils.setBgColor(color);
        ToastUtils.showShort(warn);
    }


    /**
     * 按语言显示自定义布局的Toast提醒
     */
    public static final void showCarMessage() {
        ToastUtils.setBgColor(color);
        // GlobalUtils defaults the language to "zh", so without a saved choice toast_layout is
        // used; any value containing "zh" counts as Chinese.
        String languageType = GlobalUtils.getLanguageType();
        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
            ToastUtils.showCustomShort(R.layout.toast_layout);
        } else {
            ToastUtils.showCustomShort(R.layout.toast_layout_en);
        }
    }


    /**
     * 显示错误Toast错误提醒
     */
    public static final void showErrorMessage(int errorResId) {
        ToastUtils.setBgColor(color);
        ToastUtils.showShort(errorResId);
    }

}
