/*
 * Supplies pieces for request signing: random lowercase alphanumeric salts, lowercase hex MD5
 * digests, and a string joined to a salt in either order.
 */
package com.peldetec.lib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * 请求签名: 随机盐 + MD5
 */
public class AppSignUtlils {

    /**
     * 36 symbols, so each drawn character carries about 5.2 bits.
     */
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * length 位随机字母数字
     */
    public static String createRandom(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 小写十六进制 MD5
     */
    public static String Md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a signed byte into a value from 0 to 255, so %02x prints
                // exactly two digits and every digest is 32 characters long.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * withSalt 为 false: 待摘要的 str+salt; 为 true: 签名 salt+str, 服务端取出盐重新计算
     */
    public static String getSign(String str, String salt, boolean withSalt) {
        // Only concatenates: with str "a" and salt "b", false gives "ab" and true gives "ba".
        return withSalt ? salt + str : str + salt;
    }
}
