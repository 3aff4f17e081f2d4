/*
 * Uploads local files with the shared upload manager, using the token the caller supplies, and
 * returns public URLs through a CallBack. Each file is stored under a key built from the current
 * time in milliseconds, and its URL is the fixed base plus that key. All uploads started by one
 * instance share the continueUpload flag through the cancellation lambda in their UploadOptions.
 * cancelAllUpload sets that flag, and nothing resets it, so after a cancel every later upload from
 * that instance is cancelled too.
 */
package com.peldetec.lib.http.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.peldetec.lib.R;
import com.peldetec.lib.api.RetrofitApi;
import com.peldetec.lib.http.callback.CallBack;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.LoadingDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UploadFileNet {

    private static final String TAG = "UploadFileNet";
    private boolean continueUpload = false;//false表示继续上传，true表示停止上传

    //文件上传结构
    public UploadFileService mUploadFileService = RetrofitApi.getInstance().mRetrofit.create(UploadFileService.class);

    /**
     * 上传单个文件
     */
    public void uploadSingleFile(final Context context, String token, final String filePath, String suffix, LoadingDialog dialogLoading, final CallBack<String> callBack) {
        // An empty or null path skips the upload and returns "" at once.
        if (TextUtils.isEmpty(filePath)) {
            callBack.onResponse("");
            return;
        }
        UploadManager uploadManager = RetrofitApi.uploadManager();
        //这里为保存文件名，这样每次保存文件名都不一样
        String key = "upload/" + new Date().getTime() + ".jpg";
        // On failure a message is shown and the loading dialog, if any, is dismissed; callBack is
        // not called.
        uploadManager.put(filePath, key, token, (key1, info, response) -> {
            if (info.isOK()) {
                KLog.info("test", "上传成功");
                // The suffix is appended to the URL only; the stored key always ends in ".jpg".
                // For example, key "upload/123.jpg" with suffix "_s" gives ".../upload/123.jpg_s".
                callBack.onResponse("https://files.example/" + key1 + suffix);
            } else {
                KLog.info("test", "上传erro:" + info.error);
                ReminderUtils.showMessage(context.getResources().getString(R.string.net_error));
                if (dialogLoading != null) {
                    dialogLoading.dismiss();
                }
            }
        }, new UploadOptions(new HashMap<>(), null, false, null, () -> continueUpload));
    }

    /**
     * 上传视频
     *
     * @param context
     * @param token
     * @param filePath
     * @param dialogLoading
     * @param callBack      gets the video URL, or null after a failed upload (its message is
     *                      already shown), so the caller can close its own loading dialog
     */
    public void uploadVideoFile(Context context, String token, String filePath, LoadingDialog dialogLoading, CallBack<String> callBack) {
        // An empty or null path skips the upload and returns "" at once.
        if (TextUtils.isEmpty(filePath)) {
            callBack.onResponse("");
            return;
        }
        UploadManager uploadManager = RetrofitApi.uploadManager();
        // Uses an ".mp4" key, and no suffix is added to the returned URL.
        String key = "upload/" + new Date().getTime() + ".mp4";
        uploadManager.put(filePath, key, token, (key1, info, response) -> {
            if (info.isOK()) {
                KLog.info("test", "上传成功" + key1);
                callBack.onResponse("https://files.example/" + key1);
            } else {
                KLog.info("test", "上传erro:" + info.error);
                ReminderUtils.showMessage(context.getResources().getString(R.string.net_error));
                callBack.onResponse(null);
            }
        }, new UploadOptions(null, null, false, null, () -> continueUpload));
    }

    /**
     * 上传多个文件
     */
    public void uploadMultiFile(final Context context, String token, List<String> filePaths, List<String> mSuffixs, LoadingDialog dialogLoading, final CallBack<String> callBack) {
        // An empty list returns "" immediately, with no upload.
        if (filePaths.isEmpty()) {
            callBack.onResponse("");
            return;
        }
        // Holds results by file index, so URLs keep list order whatever order the uploads finish
        // in.
        SparseArray<String> mFilePaths = new SparseArray<>();
        UploadManager uploadManager = RetrofitApi.uploadManager();
        final int size = filePaths.size();
        for (int i = 0; i < size; i++) {
            // The "_i" part keeps keys distinct for files started in the same millisecond.
            String key = "upload/" + new Date().getTime() + "_" + i + ".jpg";
            int index = i;
            uploadManager.put(filePaths.get(i), key, token, (key1, info, response) -> {
                if (info.isOK()) {
                    KLog.info("test", "上传成功");
                    mFilePaths.put(index, key1);
                    //待所有文件上传成功后，再返回
                    if (mFilePaths.size() == size) {
                        disposeData(mFilePaths, callBack, mSuffixs);
                    }
                } else {
                    KLog.info("test", "上传erro:" + info.error);
                    ReminderUtils.showMessage(context.getResources().getString(R.string.net_error));
                    dialogLoading.dismiss();
                }
            }, new UploadOptions(null, null, false, null, () -> continueUpload));
        }
    }

    private void disposeData(SparseArray<String> mPath, CallBack<String> callBack, List<String> mSuffixs) {
        StringBuilder mPathBuffer = new StringBuilder();
        for (int j = 0, l = mPath.size(); j < l; j++) {
            String suffix = mSuffixs.get(j);
            mPathBuffer.append("https://files.example/" + mPath.get(j) + suffix + ",");
        }
        callBack.onResponse(mPathBuffer.substring(0, mPathBuffer.length() - 1));
        // Clears the caller's suffix list after the callback has run.
        if (mSuffixs != null) {
            mSuffixs.clear();
        }
    }


    /**
     * 取消上传
     */
    public void cancelAllUpload() {
        this.continueUpload = true;
    }

}
