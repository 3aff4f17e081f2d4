/*
 * Static helpers behind the copy and poster options of ShareDialog: share maps a share type to one
 * of several dialog fragment classes, and CopyUrl puts a bean's URL on the clipboard.
 */
package com.peldetec.libdata.dialog.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.ShareGoodsBean;

public class ShareUtil {
    /**
     * 统一分享
     * @param mActivity
     * @param mShareType
     * @param mShareBean
     */
    public static void share(Activity mActivity,int mShareType,ShareGoodsBean mShareBean) {
        if (mShareType == 1) {
            ShareshopDialogFragment mBlurDialogFragments = ShareshopDialogFragment.newInstance(12, (8), true, false);
            mBlurDialogFragments.setShareBean(mShareBean);
            mBlurDialogFragments.show(mActivity.getFragmentManager(),
                    "blur_sample");

        } else if (mShareType == 2) {
            GoodsDialogFragment mBlurDialogFragments = GoodsDialogFragment.newInstance(12, (8), true, false);
            mBlurDialogFragments.setShareBean(mShareBean);
            mBlurDialogFragments.show(mActivity.getFragmentManager(),
                    "blur_sample");

        } else if (mShareType == 3) {
            CouponDialogFragment mBlurDialogFragments = CouponDialogFragment.newInstance(12, (8), true, false);
            mBlurDialogFragments.setShareBean(mShareBean);
            mBlurDialogFragments.show(mActivity.getFragmentManager(),
                    "blur_sample");

        } else if (mShareType == 4) {
            ForumDialogFragment mBlurDialogFragments = ForumDialogFragment.newInstance(12, (8), true, false);
            mBlurDialogFragments.setShareBean(mShareBean);
            mBlurDialogFragments.show(mActivity.getFragmentManager(),
                    "blur_sample");
        } else if (mShareType == 5) {
            SignDialogFragment mBlurDialogFragments = SignDialogFragment.newInstance(12, (8), true, false);
            mBlurDialogFragments.setShareBean(mShareBean);
            mBlurDialogFragments.show(mActivity.getFragmentManager(),
                    "blur_sample");
        }else if (mShareType == 6) {
            //拼团
            TeamDialogFragment mBlurDialogFragments = TeamDialogFragment.newInstance(12, (8), true, false);
            mBlurDialogFragments.setShareBean(mShareBean);
            mBlurDialogFragments.show(mActivity.getFragmentManager(),
                    "blur_sample");
        } else {
            DefaultDialogFragment mBlurDialogFragments = DefaultDialogFragment.newInstance(12, (8), true, false);
            mBlurDialogFragments.setShareBean(mShareBean);
            mBlurDialogFragments.show(mActivity.getFragmentManager(),
                    "blur_sample");

        }
    }

    /**
     * 复制
     * @param mShareBean
     */
    public static void CopyUrl(Activity mActivity,ShareGoodsBean mShareBean){
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(mShareBean.getShare_title(), mShareBean.getUrl());
        clipboardManager.setPrimaryClip(clipData);
        ReminderUtils.showMessage(mActivity.getResources().getString(R.string.share_to_copy_scuess));

    }
}
