/*
 * Concrete binding for the right-hand classify item that writes a ChildCategoryBean's icon to the
 * image view and its name to the text view. The constructor gathers the LinearLayout root and both
 * children into a three-slot array and schedules a first bind. setClassify and invalidateAll mark
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears
 * them and rewrites both views when any bit is set.
 */
package com.peldetec.baozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.libdata.bean.app.ClassifyBean;

public class ItemItemClassifyRightBindingImpl extends ItemItemClassifyRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both child views carry binding expressions, so none needs an id lookup.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemItemClassifyRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the image at 1 and the name at 2, as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemItemClassifyRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivPic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit 0x2, which the 0x3 mask in
                // executeBindings accepts without any bean set.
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
        // 22 is the classify variable's id; any other id returns false.
        if (22 == variableId) {
            setClassify((ClassifyBean.CategoryBean.ChildCategoryBeanX.ChildCategoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean without a null check; a null bean makes the next pass send a null icon and a
     * null name to the views.
     */
    public void setClassify(@Nullable ClassifyBean.CategoryBean.ChildCategoryBeanX.ChildCategoryBean Classify) {
        this.mClassify = Classify;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a setClassify arriving mid-pass sets a new bit and gets
        // its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldetec.libdata.bean.app.ClassifyBean.CategoryBean.ChildCategoryBeanX.ChildCategoryBean classify = mClassify;
        java.lang.String classifyName = null;
        java.lang.String classifyIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (classify != null) {
                    // read classify.name
                    classifyName = classify.getName();
                    // read classify.icon
                    classifyIcon = classify.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.peldetec.lib.adapters.ImageViewAdapter.onBindImageGoods(this.ivPic, classifyIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, classifyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classify
        flag 1 (0x2L): null
    flag mapping end*/
}
