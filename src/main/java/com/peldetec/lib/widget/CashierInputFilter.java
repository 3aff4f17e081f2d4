/*
 * Limits an EditText to a non-negative amount with at most two decimal places and a value up to
 * 10,000,000. Every edit runs through filter. Deletions, digit input and a typed point each take
 * their own branch, and a final parse then checks the value. When a point is typed at the start or
 * in the middle, the whole field text is rebuilt through getTwoPoint and written back.
 */
package com.peldetec.lib.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入金额小数点限制
 */
public class CashierInputFilter implements InputFilter {

    private static final String ZERO = "0";
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;
    Pattern mPattern;
    private EditText et;
    private static final int MAX_VALUE = 10000000;

    public CashierInputFilter(EditText editText) {
        et = editText;
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deleting the leading digit of "5.3" (point at index 1) returns "0", which gives
            // "0.3" rather than ".3"; other deletions pass.
            if (dstart == 0 && dend == 1) {
                int index = destText.indexOf(POINTER);
                if (index == 1) {
                    return ZERO;
                }
            }
            return "";
        }
        //验证输入
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) { //已经输入小数点的情况下，只能输入数字
                    return "";
                }
                //验证小数位精度是否正确
                int index = destText.indexOf(POINTER);
                int length = destText.trim().length();
                // "1.2" (point at 1, length 3) still takes a digit after the point, giving "1.23".
                // For "1.23", 4-1=3, so more decimals are rejected, but digits before the point
                // are still accepted.
                if (length - index > POINTER_LENGTH && dstart > index) {
                    return "";
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) {//小数点的情况有多种，细分一下
                    // Both conditions together mean the field is empty, so "." becomes "0.".
                    if (dstart == 0 && dstart == destText.length()) {
                        return "0.";
                    }
                    if (dstart == 0) {//第一位输入小数点
                        try {
                            StringBuffer sb = new StringBuffer(destText);
                            sb.insert(dstart, ZERO + POINTER);
                            double aDouble = Double.valueOf(sb.toString());
                            et.setText(getTwoPoint(aDouble));
                            et.setFilters(new InputFilter[]{this});
                            et.setSelection(dstart + 1);
                        } catch (NumberFormatException e) {
                            return source;
                        }
                        return "";
                    } else if (dstart != destText.length()) {//中间输入小数点
                        try {
                            // "1234" with the point at index 2 becomes "12.34". The field text has
                            // already been replaced, so the filter returns nothing.
                            StringBuffer sb = new StringBuffer(destText);
                            sb.insert(dstart, POINTER);
                            double aDouble = Double.valueOf(sb.toString());
                            et.setText(getTwoPoint(aDouble));
                            et.setFilters(new InputFilter[]{this});
                            et.setSelection(Math.min(dstart + 1, et.getText().length()));
                        } catch (NumberFormatException e) {
                            return source;
                        }
                        return "";
                    } else {
                        return POINTER;
                    }
                } else if (destText.equals(ZERO)) { //单 "0" 的情况只能填小数点
                    if (!sourceText.equals(POINTER)) {
                        return "";
                    }
                }
            }
        }
        double asDouble;
        try {
            asDouble = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return "";
        }
        if (asDouble > MAX_VALUE) {
            // Returning the replaced range leaves the text as it was. For a plain insertion that
            // range is empty, e.g. "10000000" plus "1".
            return dest.subSequence(dstart, dend);
        } else {
            return sourceText;
        }
    }

    /**
     * Locale.US forces a "." separator. "#.##" prints at most two decimals and drops trailing
     * zeros, so 12.50 prints as "12.5".
     */
    private String getTwoPoint(double value) {
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        return df.format(value);
    }
}
