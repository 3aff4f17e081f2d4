/*
 * Decimal arithmetic and formatting helpers for amounts and counts: BigDecimal add, subtract and
 * two-place divide, DecimalFormat routines that truncate or round to one or two places, a count
 * abbreviator and an in-place list deduplicator. The truncating routines format with US symbols
 * and no grouping first so Double.parseDouble can read the text back.
 */
package com.peldetec.lib.utils;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class NumberUtils {

    /**
     * 默认除法运算精度
     */
    private static final Integer DEF_DIV_SCALE = 2;

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param augend 被加数
     * @param addend 加数
     * @return 两个参数的和
     */
    public static final double doubleAdd(double augend, double addend) {
        // Each BigDecimal holds the decimal text of the double, not its exact binary value.
        BigDecimal b1 = BigDecimal.valueOf(augend);
        BigDecimal b2 = BigDecimal.valueOf(addend);
        // E.g. 0.1 + 0.2 gives 0.3 here, where plain double addition gives 0.30000000000000004.
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，精确到DEF_DIV_SCALE位小数，以后的数字四舍五入。
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @return 两个参数的商
     */
    public static Double divide(Double dividend, Double divisor) {
        // Rounds half up at two places: 10/3 gives 3.33, 2/3 gives 0.67; a zero divisor throws
        // ArithmeticException and a null argument a NullPointerException on unboxing.
        return BigDecimal.valueOf(dividend).divide(BigDecimal.valueOf(divisor), DEF_DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param minuend    被减数
     * @param subtrahend 减数
     * @return 两个参数的差
     */
    public static final double doubleSub(double minuend, double subtrahend) {
        BigDecimal b1 = BigDecimal.valueOf(minuend);
        BigDecimal b2 = BigDecimal.valueOf(subtrahend);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 金额格式 保留两位
     *
     * @param money
     * @return
     */
    public static String doubleToMoney(double money) {
        // Values within 1e-8 of zero print as "0.00", so tiny negatives never show as "-0.00";
        // other values use the default locale's symbols and half-even rounding, e.g. 1234.5 gives
        // "1234.50".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        if (money > -0.00000001 && money < 0.00000001) {
            return "0.00";
        }
        return decimalFormat.format(money);

    }

    public static String moneyString(String money) {

        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        // Blank or null text gives "0.00"; text that is not a number throws NumberFormatException.
        if (StringUtils.isSpace(money)) {
            return "0.00";
        }
        return decimalFormat.format(Double.parseDouble(money));
    }

    /**
     * 保留二位小数 不四舍五入 不进为零，保证数值的正确性
     *
     * @param money
     * @return
     */
    public static String keep2money(double money) {

        // FLOOR rounds toward negative infinity, so 3.456 becomes "3.45" but -1.234 becomes
        // "-1.24"; the second format then pads, e.g. 3.4 to "3.40".
        DecimalFormat df = new DecimalFormat();
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        df.setMaximumFractionDigits(2);
        df.setGroupingSize(0);
        df.setRoundingMode(RoundingMode.FLOOR);

        //保留两位，不够的补00
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        return decimalFormat.format(Double.parseDouble(df.format(money)));
    }

    /**
     * 保留二位小数 不四舍五入 不进为零，保证数值的正确性
     *
     * @param money
     * @return
     */
    public static double keepD2money(double money) {
        // Same truncation as keep2money but returned as a double, so no padding survives: 3.4
        // stays 3.4.
        DecimalFormat df = new DecimalFormat();
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        df.setMaximumFractionDigits(2);
        df.setGroupingSize(0);
        df.setRoundingMode(RoundingMode.FLOOR);


        return Double.parseDouble(df.format(money));
    }

    /**
     * 保留一位小数 不四舍五入 不进为零，保证数值的正确性
     *
     * @param money
     * @return
     */
    public static String keep1money(double money) {

        // One-place FLOOR then padding: 2.78 gives "2.7", 2 gives "2.0".
        DecimalFormat df = new DecimalFormat();
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        df.setMaximumFractionDigits(1);
        df.setGroupingSize(0);
        df.setRoundingMode(RoundingMode.FLOOR);

        //保留一位，不够的补0
        DecimalFormat decimalFormat = new DecimalFormat("0.0");

        return decimalFormat.format(Double.parseDouble(df.format(money)));
    }

    /**
     * 保留二位小数 四舍五入 进位，保证数值的数量准确
     *
     * @param money
     * @return
     */
    public static Double keep2Upmoney(double money) {

        // Half up at two places, e.g. 2.346 gives 2.35 and 2.344 gives 2.34.
        DecimalFormat df = new DecimalFormat();
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        df.setMaximumFractionDigits(2);
        df.setGroupingSize(0);
        df.setRoundingMode(RoundingMode.HALF_UP);


        return Double.parseDouble(df.format(money));

    }

    /**
     * 0.00格式取两位小数
     *
     * @param money
     * @return
     */
    public static Double twoPoint(double money) {
        // Same steps and result as keepD2money, boxed as Double.
        DecimalFormat df = new DecimalFormat();
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        df.setMaximumFractionDigits(2);
        df.setGroupingSize(0);
        df.setRoundingMode(RoundingMode.FLOOR);
        return Double.parseDouble(df.format(money));
    }


    public static String intChange2Str(int num, String language) {
        String str = "";

        // Chinese branch: counts from 10000 are shown in units of 10000 with one place rounded
        // down (mode 3 is BigDecimal.ROUND_FLOOR), e.g. 12345 gives "1.2万", 10000 gives "1.0万";
        // zero or negative gives an empty string.
        if (!FormatUtil.isNull(language) && language.contains("zh")) {
            if (num > 0) {
                if (num < 10000) {
                    str += num;
                } else {
                    str += BigDecimal.valueOf(num / (double) 10000).setScale(1, 3).doubleValue() + "万";
                }
            }
        } else {
            // Other languages show "0" for non-positive counts and thousands with one floored
            // place, e.g. 1234 gives "1.2k", 999 gives "999".
            if (num <= 0) {
                str += "0";
            } else {
                if (num < 1000) {
                    str += num;
                } else {
                    str += BigDecimal.valueOf(num / (double) 1000).setScale(1, 3).doubleValue() + "k";
                }
            }
        }
        return str;
    }

    public static List removeDuplicate(List list) {

        // Deduplicates by equals and hashCode, then refills the same list; the new order follows
        // HashSet iteration, not the original order, and an unmodifiable list throws on clear.
        HashSet hashSet = new HashSet(list);

        list.clear();

        list.addAll(hashSet);

        return list;

    }


}
