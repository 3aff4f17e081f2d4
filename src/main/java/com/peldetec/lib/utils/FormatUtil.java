/*
 * Small helpers for blank checks, the shape of ID numbers, rounded division, masking, the locale
 * and dp-to-pixel conversion.
 */
package com.peldetec.lib.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串与数字格式工具
 */
public class FormatUtil {

    /**
     * null 或只有空白时为 true
     */
    public static boolean isNull(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * 是否为身份证号(15位数字或17位数字加校验位)
     */
    public static boolean isIdNum(String str) {
        // matches requires the whole string to fit, so an 18-character value must end in a digit,
        // X or x; only length and characters are checked.
        return str != null && str.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /**
     * a / b, 保留 scale 位小数(四舍五入)
     */
    public static double div(double a, double b, int scale) {
        // With a=2, b=3 and scale=2 the result is 0.67; b=0 throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 保留首尾各一个字符, 中间换成 ****; 少于2个字符时原样返回
     */
    public static String hideCardNo(String str) {
        if (str == null || str.length() < 2) {
            return str;
        }
        // "123456" becomes "1****6", so the masked text never shows the original length.
        return str.charAt(0) + "****" + str.charAt(str.length() - 1);
    }

    /**
     * 系统语言是否为中文
     */
    public static boolean iszh(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().startsWith("zh");
    }

    /**
     * dp 转 px(四舍五入)
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
