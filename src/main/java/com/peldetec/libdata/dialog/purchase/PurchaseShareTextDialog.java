package com.peldetec.libdata.dialog.purchase;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.goods.PurchaseGoodDetailInfo;
import com.peldetec.libdata.dialog.share.ShareDialog;

import java.util.List;

/**
 * Lets the user pick where to share a free-shopping round, on the text share sheet (the targets of
 * array_share_type_text): the pick shares as the sheet's targets do, then is reported by position.
 */
public class PurchaseShareTextDialog {
    private final FragmentActivity mActivity;
    private final ShareGoodsBean mShareBean = new ShareGoodsBean();
    private Sheet mSheet;

    public PurchaseShareTextDialog(Context context, List<String> shareList, PurchaseGoodDetailInfo.ShareInfoBean shareInfo) {
        mActivity = (FragmentActivity) context;
        mShareBean.setShare_title(shareInfo.getShare_title());
        mShareBean.setShare_desc(shareInfo.getShare_desc());
        mShareBean.setShare_image(shareInfo.getShare_image());
        mShareBean.setUrl(shareInfo.getUrl());
    }

    public void show(onClick onClick) {
        mSheet = new Sheet();
        mSheet.mOnClick = onClick;
        // Not 0, so the sheet lists the code target too; no card of its own, so the code is the default card.
        mSheet.setShareType(7, mActivity);
        mSheet.setShareBean(mShareBean);
        mSheet.show(mActivity.getSupportFragmentManager(), "purchase_share");
    }

    public void dismiss() {
        if (mSheet != null) {
            mSheet.dismiss();
        }
    }

    /** The text share sheet, which reports each pick after sharing it. */
    public static class Sheet extends ShareDialog {
        private PurchaseShareTextDialog.onClick mOnClick;

        @Override
        public void onShareTypeClicklistener(int type) {
            super.onShareTypeClicklistener(type);
            if (mOnClick != null) {
                mOnClick.onShareCilick(type);
            }
        }
    }

    public interface onClick {
        void onCancel(PurchaseShareTextDialog dialog);

        void onShareCilick(int position);
    }
}
