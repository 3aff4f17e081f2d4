/*
 * Measures and empties the internal and external cache directories by walking each tree
 * recursively, and returns the total size as formatted text.
 */
package com.peldetec.lib.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * 应用缓存大小与清理
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir is null when external storage is unavailable, and getFolderSize then
        // counts it as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                // Subdirectories are emptied first because a directory must be empty before delete
                // succeeds; the two cache roots themselves stay in place.
                child.delete();
            }
        }
    }
}
