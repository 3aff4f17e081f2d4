/*
 * Binds one browsing footprint entry to its row. The cover goes into the goods image, and the name
 * and footprint time go into text views; the time view is hidden when the time is empty.
 * setFootmarkBean and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits under the lock before writing the views. Only the root,
 * image, time and name views carry bound values; the rest are found by id and handed to the base
 * class for callers to use.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

public class PersonalItemFootprintBindingImpl extends PersonalItemFootprintBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 9 hold views found by id; slots 0 to 3 hold views found through binding tags.
        sViewsWithIds.put(R.id.fl_choose, 4);
        sViewsWithIds.put(R.id.cb_choose, 5);
        sViewsWithIds.put(R.id.fl_img, 6);
        sViewsWithIds.put(R.id.iv_goods_empty, 7);
        sViewsWithIds.put(R.id.tv_goods_price, 8);
        sViewsWithIds.put(R.id.iv_footprint_del, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public PersonalItemFootprintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 the time text, 2 the goods image and 3 the name text, while
        // 4 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PersonalItemFootprintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the base constructor, so slot 5 becomes cbChoose and slot
        // 8 becomes tvGoodsPrice even though the indices are out of order.
        super(bindingComponent, root, 0
            , (com.peldetec.lib.widget.BCheckBox) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Only views with bound values carried binding tags, so only these four are cleared.
        this.ivGoodsPic.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvFootprintTime.setTag(null);
        this.tvGoodsName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass whether or not a bean has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than footmarkBean is rejected with false.
        if (BR.footmarkBean == variableId) {
            setFootmarkBean((com.peldetec.libdata.bean.personal.FootprintBean.FootmarkBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFootmarkBean(@Nullable com.peldetec.libdata.bean.personal.FootprintBean.FootmarkBean FootmarkBean) {
        this.mFootmarkBean = FootmarkBean;
        synchronized(this) {
            // Bit 0x1 marks a bean change; it is taken under the lock that executeBindings clears
            // the flags with.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.footmarkBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldetec.libdata.bean.personal.FootprintBean.FootmarkBean footmarkBean = mFootmarkBean;
        int beanFootprintTimeEmptyViewGONEViewVISIBLE = 0;
        java.lang.String beanFootprintTime = null;
        java.lang.String beanCover = null;
        java.lang.String beanName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the time, cover and name null, so the image adapter gets a
                // null cover and the time view is hidden.
                if (footmarkBean != null) {
                    // read footmarkBean.footprint_time
                    beanFootprintTime = footmarkBean.getFootprint_time();
                    // read footmarkBean.cover
                    beanCover = footmarkBean.getCover();
                    // read footmarkBean.name
                    beanName = footmarkBean.getName();
                }


                // read TextUtils.isEmpty(footmarkBean.footprint_time)
                boolean beanFootprintTimeEmpty = android.text.TextUtils.isEmpty(beanFootprintTime);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanFootprintTimeEmpty) {
                        // Bits 0x8 and 0x4 record the empty and non-empty branches on the local
                        // copy only; mDirtyFlags is not touched here.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(footmarkBean.footprint_time) ? View.GONE : View.VISIBLE
                beanFootprintTimeEmptyViewGONEViewVISIBLE = ((beanFootprintTimeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every bound view is written in the same pass, so the time view's text and visibility
        // always match the same bean.
        if ((dirtyFlags & 0x3L) != 0) {

            com.peldetec.lib.adapters.ImageViewAdapter.onBindImageGoods(this.ivGoodsPic, beanCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFootprintTime, beanFootprintTime);
            // Visibility is set after the text, so an empty time both clears and hides the view in
            // one pass.
            this.tvFootprintTime.setVisibility(beanFootprintTimeEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footmarkBean
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(footmarkBean.footprint_time) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(footmarkBean.footprint_time) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
