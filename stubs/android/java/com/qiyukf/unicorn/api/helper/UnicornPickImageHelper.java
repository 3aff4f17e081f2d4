// Stand-in for the Qiyu image pick helper: hands the images a camera or album result carries to the send callback.
package com.qiyukf.unicorn.api.helper;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class UnicornPickImageHelper {
    public interface SendImageCallback {
        void sendImage(File file, String sourceType, boolean isOriginal);
    }

    private final Activity activity;
    private final SendImageCallback callback;

    public UnicornPickImageHelper(Activity activity, SendImageCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Nothing is processed locally, so the photo is sent at once. */
    public void onCapturePhotoResult(Intent data, int processRequestCode) {
        send(data, "camera");
    }

    public void onCapturePhotoPorcessResult(Intent data, int captureRequestCode) {
        send(data, "camera");
    }

    public void onAlbumResult(Intent data) {
        send(data, "album");
    }

    private void send(Intent data, String sourceType) {
        for (File file : PickedFiles.from(activity, data)) {
            callback.sendImage(file, sourceType, false);
        }
    }
}
