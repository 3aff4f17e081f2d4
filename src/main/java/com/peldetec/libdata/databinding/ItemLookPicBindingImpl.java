/*
 * Concrete binding that loads picPath into the single ImageView of item_look_pic through
 * ImageViewAdapter.onBindImageNormal. setPicPath marks bit 0x1 and invalidateAll marks 0x2.
 * executeBindings snapshots and clears the flags and reloads the image when either bit is set.
 * Unlike the add-picture binding, it changes no view visibility.
 */
package com.peldetec.libdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldetec.lib.adapters.ImageViewAdapter;
import com.peldetec.libdata.BR;

public class ItemLookPicBindingImpl extends ItemLookPicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id alone; the only view is the root.
        sViewsWithIds = null;
    }

    public ItemLookPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemLookPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        // Clears the binding tag that mapBindings read, so the root ImageView's tag is free after
        // setup.
        this.ivPic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation bit; together with the picPath bit it forms the 0x3 mask
                // below.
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
        if (BR.picPath == variableId) {
            setPicPath((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicPath(@Nullable String PicPath) {
        // Stored before flagging, so the scheduled pass loads the new path.
        this.mPicPath = PicPath;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.picPath);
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
            // Snapshot and reset under the lock, so a concurrent setPicPath raises a fresh bit and
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String picPath = mPicPath;

        // Any path, including null or empty, goes straight to the adapter; no emptiness check is
        // made here.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewAdapter.onBindImageNormal(this.ivPic, picPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picPath
        flag 1 (0x2L): null
    flag mapping end*/
}
