/*
 * Static helpers for screens that make network calls. isNetworkAvailable checks connectivity and
 * reports a failure both to the user and to an optional ErrorBack. The get helpers return the
 * object passed in, or a new RetrofitNetWork, LoadingDialog or UploadFileNet when it is null, so
 * callers must store the result to keep reusing one instance. The show, dismiss and destroy
 * helpers accept null and then do nothing, so teardown code can call them without checking.
 */
package com.peldetec.lib.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.peldetec.lib.application.MsApplication;
import com.peldetec.lib.http.callback.ErrorBack;
import com.peldetec.lib.http.network.RetrofitNetWork;
import com.peldetec.lib.http.upload.UploadFileNet;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.LoadingDialog;

public class NetUtils {
    /**
     * Returns true only when an active network exists and is connected; getActiveNetworkInfo gives
     * null when there is none. On failure it shows a Chinese message when the language type
     * contains "zh" and an English one otherwise, including when the language is unset. It then
     * calls errorBack.onFailure(null), so the failure handler must accept a null response.
     */
    protected static <E> boolean isNetworkAvailable(ErrorBack<E> errorBack) {
        ConnectivityManager cm = (ConnectivityManager) MsApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean result = (netInfo != null && netInfo.isConnected());
        if (!result) {
            String language = GlobalUtils.getLanguageType();
            if (!FormatUtil.isNull(language) && language.contains("zh")) {
                ReminderUtils.showErrorMessage("似乎网络出现了问题");
            } else {
                ReminderUtils.showErrorMessage("It seems that there is a problem with the network.");
            }
            if (errorBack != null) {
                errorBack.onFailure(null);
            }
        }
        return result;
    }

    protected static RetrofitNetWork getNetword(RetrofitNetWork object) {
        if (object == null) {
            object = new RetrofitNetWork();
        }
        return object;
    }

    public static LoadingDialog getDialog(LoadingDialog dialog, Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    protected static UploadFileNet getUploadObject(UploadFileNet object) {
        if (object == null) {
            object = new UploadFileNet();
        }
        return object;
    }

    /**
     * Both conditions are needed, so callers can pass their show flag straight through and nothing
     * happens when the dialog is null.
     */
    protected static void showDialog(LoadingDialog dialog, boolean isShow) {
        if (isShow && dialog != null) {
            dialog.show();
        }
    }

    public static void dismissDialog(LoadingDialog dialog, boolean isDismiss) {
        if (isDismiss && dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Cancels this object's pending requests; the object itself can still be reused afterwards.
     */
    protected static void destoryNetword(RetrofitNetWork object) {
        if (object != null) {
            object.cancelAllRequest();
        }
    }

    protected static void destoryDialog(LoadingDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only raises the stop flag that in-progress uploads poll; it does not wait for them to end.
     */
    protected static void destoryUploadFiel(UploadFileNet object) {
        if (object != null) {
            object.cancelAllUpload();
        }
    }
}
