package com.peldetec.lib.nettool.utils;

/**
 * 与 com.peldetec.lib.utils.ToastUtils 相同
 */
public class ToastUtils extends com.peldetec.lib.utils.ToastUtils {
}
