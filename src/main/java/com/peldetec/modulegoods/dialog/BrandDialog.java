/*
 * Shows a brand filter as a PopupWindow whose data-bound layout lists the brands of a
 * BrandListBean in a RecyclerView. The constructor builds the popup once. show() makes a
 * caller-supplied overlay view visible and places the popup, and any dismissal hides that overlay
 * again. Tapping a brand flips the checked flag stored on the bean itself, so the finish listener
 * reads the selection straight from the same list, reports it as comma-separated ids and then
 * closes.
 */
package com.peldetec.modulegoods.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.libdata.bean.goods.BrandListBean;
import com.peldetec.modulegoods.BR;
import com.peldetec.modulegoods.R;

public class BrandDialog {

    private PopupWindow mPopupWindow;
    private Context     mContext;

    private BrandListBean     mBrandListBean;
    private OnChooseBrandListener mOnChooseBrandListener;
    /**
     * Height of the popup in pixels, also used in show() to work out its vertical offset.
     */
    private int               mPopHeight;

    /**
     * Overlay view supplied to show(); it is visible while the popup is open and hidden by the
     * dismiss listener.
     */
    private View mNeedAlphaView;

    public BrandDialog(Context                        context,
                       BrandListBean mBrandListBean,
                       OnChooseBrandListener onChooseBrandListener,
                       int                            popHeight) {
        mContext = context;
        this.mBrandListBean  = mBrandListBean;
        mOnChooseBrandListener = onChooseBrandListener;
        mPopHeight = popHeight;
        // initPop runs last because it reads mPopHeight and the layout binds to this fully set
        // object.
        initPop();
    }

    private void initPop() {
        mPopupWindow = new PopupWindow(getView(), ViewGroup.LayoutParams.WRAP_CONTENT, mPopHeight);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.ShowPopAnim);
        // A background drawable is set so that outside touches, enabled below, can close the popup
        // on platform versions that need one for that.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        // mNeedAlphaView is assigned in show(), which is the only way this popup opens, so it is
        // set before any dismissal.
        mPopupWindow.setOnDismissListener(() -> mNeedAlphaView.setVisibility(View.GONE));
    }

    private View getView() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.goods_dialog_brand, null, false);
        // Hands this object to the layout's dialog variable; nothing in this class calls the
        // public getters, so the bound layout is their user.
        binding.setVariable(BR.dialog, this);
        return binding.getRoot();
    }

    public void show(View needAlphaView) {
        mNeedAlphaView = needAlphaView;
        mNeedAlphaView.setVisibility(View.VISIBLE);
        // The y offset is the screen height less the popup height, e.g. a 2000 px screen and a
        // 1200 px popup give 800.
        mPopupWindow.showAtLocation(needAlphaView, Gravity.RIGHT, 0, Resources.getSystem().getDisplayMetrics().heightPixels - mPopHeight);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /***
     * 筛选品牌列表
     */
    public RecyclerView.Adapter getBrandAdapter() {
        // The adapter wraps the bean's own brand list, so check changes write straight into the
        // data the finish listener reads.
        return new BaseAdapter<BrandListBean.BrandBean>(mBrandListBean.getBrand(), R.layout.goods_item_brand, BR.brand) {

            @Override
            protected void onBindViewListener(BaseViewHolder holder, int position) {
                FrameLayout flBrand = (FrameLayout) holder.getView(R.id.fl_brand);
                TextView    tvBrandName   = (TextView) holder.getView(R.id.tv_brand_name);
                BrandListBean.BrandBean item = getItem(position);
                if (item == null) {
                    return;
                }
                // Colours are set from the current flag on every bind, since recycled holders keep
                // the look of their previous item.
                tvBrandName.setBackgroundResource(item.isChecked() ? R.drawable.view_bg_small_pink_radius3 : R.drawable.view_bg_gray_radius3);
                tvBrandName.setTextColor(ContextCompat.getColor(mContext, item.isChecked() ? R.color.tv_red : R.color.color_black));

                flBrand.setOnClickListener(v -> {
                    boolean checked = !item.isChecked();
                    item.setChecked(checked);
                    tvBrandName.setBackgroundResource(checked ? R.drawable.view_bg_small_pink_radius3 : R.drawable.view_bg_gray_radius3);
                    tvBrandName.setTextColor(ContextCompat.getColor(mContext, checked ? R.color.tv_red : R.color.color_black));
                    // Re-sets the item on the holder's binding so bound fields reflect the new
                    // checked state; brId is the variable id given to the adapter, here BR.brand.
                    holder.getBinding().setVariable(brId, item);
                });
            }
        };
    }

    /***
     * 取消
     */
    public View.OnClickListener getOnCancelListener() {
        return v -> dismiss();
    }

    /***
     * 完成
     */
    public View.OnClickListener getOnFinishListener() {
        // Nothing is reported without a listener, but the popup closes either way.
        return v -> {
            if (mOnChooseBrandListener != null) {

                StringBuilder stringBuilder = new StringBuilder();
                for (BrandListBean.BrandBean brandBean : mBrandListBean.getBrand()) {
                    if (brandBean.isChecked()) {
                        stringBuilder.append(brandBean.getBrand_id() + ",");
                    }
                }
                // Each checked id is followed by a comma, so the last character is cut: ids 3 and
                // 7 build "3,7," and report "3,7". With nothing checked an empty string is
                // reported.
                if (stringBuilder.length() > 0) {
                    mOnChooseBrandListener.onChoose(stringBuilder.substring(0, stringBuilder.length() - 1));
                } else {
                    mOnChooseBrandListener.onChoose("");
                }
            }
            dismiss();
        };
    }

    public interface OnChooseBrandListener {
        /***
         * 选择的品牌id
         */
        void onChoose(String brandIds);
    }
}
