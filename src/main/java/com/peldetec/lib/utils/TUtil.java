/*
 * Builds a UUID from "35" plus the last digit of six build property lengths, hashed, and from the
 * fingerprint hash; devices that share these values get the same ID.
 */
package com.peldetec.lib.utils;

import android.os.Build;

import java.util.UUID;

/**
 * 设备标识: 由设备信息生成, 不需要权限
 */
public class TUtil {

    public static String getUniquePsuedoID() {
        String devIDShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        return new UUID(devIDShort.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }
}
