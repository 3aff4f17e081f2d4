/*
 * Runs network requests and file uploads for one screen, showing progress either in a
 * ModeStateView (loading, content, or error with retry) or in a LoadingDialog. The network object,
 * dialog and upload helper are held in fields; each call passes the current field to NetUtils and
 * stores what comes back, and onDestroy releases all three. Uploads first fetch an upload token
 * through requestWithDialog, then pass the token, files and dimension strings to UploadFileNet.
 * The single and multi uploads share the dialog field, so either a token failure or the upload
 * callback closes it.
 */
package com.peldetec.lib.http;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.peldetec.lib.R;
import com.peldetec.lib.application.MsApplication;
import com.peldetec.lib.http.callback.CallBack;
import com.peldetec.lib.http.callback.ErrorBack;
import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.http.network.RetrofitNetWork;
import com.peldetec.lib.http.upload.UploadFileNet;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.LoadingDialog;
import com.peldetec.lib.widget.state.ModeStateView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class NetRequest {

    private UploadFileNet mFileNet;
    private Context mContext;
    private ModeStateView mModeStateView;
    private LoadingDialog mDialog;
    private RetrofitNetWork mNetwork;
    /**
     * Static, so it is read once when the class is first initialized; later language changes do
     * not update it.
     */
    private static final String NET_ERROR = MsApplication.getContext().getResources().getString(R.string.net_error) + "";
    private List<String> mPicWh;

    public NetRequest(Context context) {
        mContext = context;
    }


    /**
     * Without this call mModeStateView stays null, and requestWithState needs it.
     */
    public void setModeStateView(ModeStateView modeStateView) {
        mModeStateView = modeStateView;
    }

    /**
     * @param observable 请求对象
     * @param callBack   请求回调
     */
    public <E> void requestWithState(Observable<BaseResponse<E>> observable, final CallBack<E> callBack) {
        requestWithState(observable, callBack, null);
    }

    /**
     * @param observable 请求对象
     * @param callBack   请求回调
     * @param errorBack  请求错误的实现 (需要手动实现提示)
     */
    public <E> void requestWithState(Observable<BaseResponse<E>> observable, final CallBack<E> callBack,
                                     final ErrorBack<E> errorBack) {
        // When isNetworkAvailable reports no network, the state view shows its error/retry page
        // and no request is made.
        if (!NetUtils.isNetworkAvailable(errorBack)) {
            mModeStateView.showErrorRetry();
            return;
        }
        mNetwork = NetUtils.getNetword(mNetwork);
        mModeStateView.showLoading();
        // The caller's callback runs first; only then is the content page shown.
        CallBack<E> onResponse = t -> {
            callBack.onResponse(t);
            mModeStateView.showContent();
        };
        ErrorBack<E> onFailure = response -> {
            // errorBack is skipped when response is null, and the retry page is shown in every
            // failure case.
            if (response != null && errorBack != null) {
                errorBack.onFailure(response);
            }
            mModeStateView.showErrorRetry();
        };
        // Retry re-sends the same observable through the current mNetwork with the same wrappers,
        // so the callbacks fire again on each attempt.
        mModeStateView.setOnRetryListener(() -> mNetwork.request(observable, onResponse, onFailure));
        mNetwork.request(observable, onResponse, onFailure);
    }


    /**
     * 显示加载框的请求
     *
     * @param observable 请求对象
     * @param callBack   回调
     * @param allowClose 是否显示加载框
     */
    public <E> void requestWithDialog(Observable<BaseResponse<E>> observable,
                                      final CallBack<E> callBack, boolean allowClose) {
        requestWithDialog(observable, callBack, null, allowClose);
    }

    /**
     * 显示加载框的请求
     *
     * @param observable 请求对象
     * @param callBack   回调
     * @param errorBack  错误回调
     * @param allowClose 是否显示加载框
     */
    public <E> void requestWithDialog(Observable<BaseResponse<E>> observable,
                                      final CallBack<E> callBack, final ErrorBack<E> errorBack, final boolean allowClose) {
        if (!NetUtils.isNetworkAvailable(errorBack)) {
            // With no network this returns without showing the dialog or calling callBack.
            return;
        }
        mNetwork = NetUtils.getNetword(mNetwork);
        // allowClose decides whether the dialog is shown, and dismissDialog receives the same
        // flag.
        if (allowClose) {
            mDialog = NetUtils.getDialog(mDialog, mContext);
            mDialog.show();
        }
        CallBack<E> onResponse = t -> {
            callBack.onResponse(t);
            NetUtils.dismissDialog(mDialog, allowClose);
        };
        // A supplied errorBack takes over the message entirely; otherwise the response's message
        // is shown, or NET_ERROR when response is null.
        ErrorBack<E> onFailure = response -> {
            if (errorBack != null) {
                errorBack.onFailure(response);
            } else if (response != null) {
                ReminderUtils.showMessage(response.getMessage());
            } else {
                ReminderUtils.showMessage(NET_ERROR);
            }
            NetUtils.dismissDialog(mDialog, allowClose);
        };
        mNetwork.request(observable, onResponse, onFailure);
    }


    /**
     * 单文件上传请求
     * allowCloseDialog 表示提交时是否加载dialog
     */
    public void uploadSingleFile(String file, final CallBack<String> callBack, boolean allowCloseDialog) {
        mFileNet = NetUtils.getUploadObject(mFileNet);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options); // 此时返回bm为空
        // Width and height come from a bounds-only decode that reads the image header without
        // allocating pixels; for example, a 1080x1920 image gives "?1080&1920", and a decode error
        // leaves both at -1, giving "?-1&-1".
        String picWh = "?" + options.outWidth + "&" + options.outHeight;
        // The dialog is shown here and requestWithDialog gets false, so the dialog stays open
        // across the token request and the upload, and is closed by the upload callback or by
        // dismissOnFailure.
        if (allowCloseDialog) {
            mDialog = NetUtils.getDialog(mDialog, mContext);
            mDialog.show();
        }
        requestWithDialog(mFileNet.mUploadFileService.getQiNiuToken("2"), t -> {
                    mFileNet.uploadSingleFile(mContext, t.getToken(), file, picWh, mDialog, t1 -> {
                        callBack.onResponse(t1);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    });
                }
                , dismissOnFailure(), false);
    }


    /**
     * 上传视频封面图片
     */
    public void uploadVideoImgFile(String file, final CallBack<String> callBack, int width, int height) {
        mFileNet = NetUtils.getUploadObject(mFileNet);
        // The caller supplies the dimensions instead of decoding the file; for example, 720 and
        // 1280 give "?720&1280".
        String picWh = "?" + width + "&" + height;
        KLog.info("HomeRankingInfo", "picDimen" + picWh);
        // No dialog is shown and no errorBack is given, so a token failure falls back to
        // requestWithDialog's default message.
        requestWithDialog(mFileNet.mUploadFileService.getQiNiuToken("2"), t -> {
                    mFileNet.uploadSingleFile(mContext, t.getToken(), file, picWh, mDialog, t1 -> callBack.onResponse(t1));
                }
                , false);
    }


    /**
     * 视频文件上传请求
     */
    public void uploadVideoFile(String file, final CallBack<String> callBack) {
        mFileNet = NetUtils.getUploadObject(mFileNet);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        requestWithDialog(mFileNet.mUploadFileService.getQiNiuToken("2"), t -> {
                    mFileNet.uploadVideoFile(mContext, t.getToken(), file, mDialog, t1 -> callBack.onResponse(t1));
                }
                , false);
    }

    /**
     * 多重上传
     *
     * @param files    文件列表
     * @param callBack 回调
     */
    public void uploadMultiFile(List<String> files, CallBack<String> callBack) {
        List<String> picWhList = new ArrayList<>();
        // Dimension strings are built in file order, so picWhList index i matches files index i.
        for (int index = 0; index < files.size(); index++) {
            String file = files.get(index);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // 此时返回bm为空
            BitmapFactory.decodeFile(file, options);
            String picWh = "?" + options.outWidth + "&" + options.outHeight;
            picWhList.add(picWh);
        }
        mFileNet = NetUtils.getUploadObject(mFileNet);
        // Unlike uploadSingleFile, this always shows the dialog, and it stays open until the
        // upload callback or dismissOnFailure.
        mDialog = NetUtils.getDialog(mDialog,mContext);
        mDialog.show();
        requestWithDialog(mFileNet.mUploadFileService.getQiNiuToken("2"), t -> {
                    mFileNet.uploadMultiFile(mContext, t.getToken(), files, picWhList, mDialog, t1 -> {
                        callBack.onResponse(t1);
                        mDialog.dismiss();
                    });
                }
                , dismissOnFailure(), false);
    }

    /**
     * Shows the failure message like requestWithDialog does and dismisses the upload dialog.
     */
    private <E> ErrorBack<E> dismissOnFailure() {
        // Generic so it fits the token request's ErrorBack type; the lambda reads mDialog when it
        // fires, not when it is created.
        return response -> {
            ReminderUtils.showMessage(response != null ? response.getMessage() : NET_ERROR);
            if (mDialog != null) {
                mDialog.dismiss();
            }
        };
    }

    public ModeStateView getModeStateView() {
        return mModeStateView;
    }

    /**
     * Lets callers reuse or replace the dialog that requests and uploads show.
     */
    public LoadingDialog getmDialog() {
        return mDialog;
    }

    public void setmDialog(LoadingDialog mDialog) {
        this.mDialog = mDialog;
    }

    public void onDestroy() {
        // Releases the network object, dialog and upload helper through NetUtils, then drops the
        // context; the three fields keep their references.
        NetUtils.destoryNetword(mNetwork);
        NetUtils.destoryDialog(mDialog);
        NetUtils.destoryUploadFiel(mFileNet);
        mContext = null;

    }


}
