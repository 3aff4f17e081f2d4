// Stand-in for the VideoCompressor library: writes the source video to the destination unchanged (no transcoding) on a background thread, reporting progress on the main thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /**
     * Returns nothing, so the copy cannot be cancelled, unlike the library, which returns its
     * compress task.
     */
    public static void compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = copy(srcPath, destPath, main, listener);
                main.post(ok ? listener::onSuccess : listener::onFail);
            }
        }, "VideoCompress").start();
    }

    private static boolean copy(String srcPath, String destPath, Handler main, final CompressListener listener) {
        File src = new File(srcPath == null ? "" : srcPath);
        File dest = new File(destPath == null ? "" : destPath);
        if (!src.isFile() || destPath == null) {
            return false;
        }
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        long total = Math.max(1, src.length());
        long done = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                final float percent = done * 100f / total;
                main.post(() -> listener.onProgress(percent));
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            dest.delete();
            return false;
        }
    }
}
