/*
 * Writes bitmaps as full-quality JPEGs, either into the shared image collection or into the app
 * cache, and appends text to log.txt in the app's files directory.
 */
package com.peldetec.lib.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片与日志文件
 */
public class FileUtils {

    /**
     * 保存到系统相册, 成功返回 true
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert returns null when the media store refuses the entry, and the caller then gets
        // false.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Returns true only if a stream was opened and compress reported success.
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 保存到应用缓存目录, 返回文件路径, 失败返回 null
     */
    public static String saveImageToFile(Context context, Bitmap bitmap) {
        // The file is named by the current time in milliseconds, so two saves within one
        // millisecond write to the same file.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 追加到应用目录下的 log.txt
     */
    public static void writeFile(Context context, String content) {
        // Opened in append mode and written as given, so callers add their own line breaks; an I/O
        // error is printed, not thrown.
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "log.txt"), true)) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
