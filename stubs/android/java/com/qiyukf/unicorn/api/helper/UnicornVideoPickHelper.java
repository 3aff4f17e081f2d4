// Stand-in for the Qiyu video pick helper: hands the video a camera or album result carries to the listener.
package com.qiyukf.unicorn.api.helper;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class UnicornVideoPickHelper {
    public interface UincornVideoSelectListener {
        void onVideoPicked(File video, String sourceType);
    }

    private final Activity activity;
    private final UincornVideoSelectListener listener;

    public UnicornVideoPickHelper(Activity activity, UincornVideoSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onCaptureVideoResult(Intent data) {
        pick(data, "camera");
    }

    public void onSelectLocalVideoResult(Intent data) {
        pick(data, "album");
    }

    private void pick(Intent data, String sourceType) {
        for (File file : PickedFiles.from(activity, data)) {
            listener.onVideoPicked(file, sourceType);
        }
    }
}
