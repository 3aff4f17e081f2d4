/*
 * Shows a full-width drop-down PopupWindow with a vertical list of sort labels and reports the
 * chosen sort type and label. The adapter calls onChoseClick to store the latest choice in
 * mGoogsType and mGoodsDes, and the confirm button passes them to the listener. Each dismissal,
 * whether by cancel, a shadow tap or an outside touch, hides the shadow view and calls onDissMiss.
 */
package com.peldetec.modulegoods.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.adapter.GoodsSortAdapte;

import java.util.List;

/**
 * 商城排序选择
 */

public class GoodsSortDialog implements GoodsSortAdapte.ChoseClickListener {

    private Context           mContext;
    private PopupWindow       mPopupWindow;

    private List<String>      mSortLabels;
    private OnChooseBrandListener mOnChooseBrandListener;
    private View               rootView;
    private TextView           tvCancle;
    private TextView           tvOk;
    private View               ll_shadow;
    private OnChooseBrandListener mListener;
    /**
     * Label of the chosen sort; null until the adapter reports a choice.
     */
    private String             mGoodsDes;
    /**
     * Selected sort type; it starts as the constructor's value and is replaced on each adapter
     * choice.
     */
    private int mGoogsType;

    public GoodsSortDialog(Context context,
                           List<String> sortLabels,
                           int goodsType) {
        mContext = context;
        this.mSortLabels = sortLabels;
        this.mGoogsType = goodsType;
        // The popup is built once here, and the labels and type are read only while inflating, so
        // later changes to them need a new dialog.
        initPop();
    }

    private void initPop() {
        mPopupWindow = new PopupWindow(getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        // Every way of closing passes through this listener, so the shadow and the onDissMiss
        // callback are handled in one place.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
                ll_shadow.setVisibility(View.GONE);
                if (mListener != null) {
                    mListener.onDissMiss();
                }
            }
        });
    }

    private View getView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_sort, null);
        RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
        tvCancle = rootView.findViewById(R.id.tv_cancle);
        ll_shadow = rootView.findViewById(R.id.view_shadow);
        tvOk = rootView.findViewById(R.id.tv_ok);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvContent.setLayoutManager(linearLayoutManager);
        // The adapter starts with the type passed to the constructor.
        GoodsSortAdapte goodsSortAdapte = new GoodsSortAdapte(mContext, mSortLabels, mGoogsType);
        rvContent.setAdapter(goodsSortAdapte);
        goodsSortAdapte.setOnChosecListener(GoodsSortDialog.this);

        tvCancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        ll_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_shadow.setVisibility(View.GONE);
                dismiss();
            }
        });

        tvOk.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
               if (mListener != null) {
                   // If nothing has been chosen yet, the constructor's type is sent with the
                   // goods_search_recommended string. The popup stays open after reporting, so
                   // closing it is left to the listener or the user.
                   if (FormatUtil.isNull(mGoodsDes)){
                       mGoodsDes = mContext.getResources().getString(R.string.goods_search_recommended);
                   }
                   mListener.onChooseOk(mGoogsType, mGoodsDes);
               }
            }
        });
        return rootView;
    }

    public void show(View anchor) {
        // The shadow inside the popup layout is shown before the popup drops below the anchor, and
        // it is hidden again on dismissal.
        ll_shadow.setVisibility(View.VISIBLE);
        mPopupWindow.showAsDropDown(anchor, 0, 0,Gravity.BOTTOM);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnChoseListener(OnChooseBrandListener onChooseBrandListener) {
        mListener = onChooseBrandListener;
    }

    @Override
    public void onChoseClick(int type, String des) {
        this.mGoogsType = type;
        this.mGoodsDes = des;
    }

    public interface OnChooseBrandListener {
        void onChooseOk(int type, String des);
        void onDissMiss();
    }
}
