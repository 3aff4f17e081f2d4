/*
 * Concrete binding for a picture slot that switches between an empty placeholder and a filled
 * picture. One bindable value, picPath, drives everything. When it is null or empty, the picture
 * and delete icon are hidden and the add placeholder is shown; otherwise the reverse. The path is
 * also handed to ImageViewAdapter for loading. setPicPath marks bit 0x1, invalidateAll marks 0x2,
 * and executeBindings clears the flags and applies both visibility and image under the 0x3 mask.
 */
package com.peldetec.libdata.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldetec.lib.adapters.ImageViewAdapter;
import com.peldetec.libdata.BR;
import com.peldetec.libdata.R;

public class ItemAddPicBindingImpl extends ItemAddPicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_pic_number has an id but no expression, so it goes to slot 4 by id and is never
        // updated by this binding.
        sViewsWithIds.put(R.id.tv_pic_number, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ItemAddPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root FrameLayout, 1 is ivPic, 2 is icPicDel, 3 is llPicAdd and 4 is
        // tvPicNumber.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAddPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            );
        this.icPicDel.setTag(null);
        this.ivPic.setTag(null);
        this.llPicAdd.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for full invalidation and passes the 0x3 mask just like the
                // picPath bit.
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
        // Stored before flagging, so the scheduled pass reads the new path.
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
            // Snapshot then reset under the lock; a later setPicPath raises a fresh bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String picPath = mPicPath;
        int ivPic10 = 0;
        int ivPic100 = 0;
        int llPicAdd100 = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // read TextUtils.isEmpty(picPath)
                boolean picPathJavaLangObjectNull = TextUtils.isEmpty(picPath);
            if((dirtyFlags & 0x3L) != 0) {
                if(picPathJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(picPath) ? View.GONE : View.VISIBLE
                ivPic100 = ((picPathJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read TextUtils.isEmpty(picPath) ? View.VISIBLE : View.GONE
            llPicAdd100 = ((picPathJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            // read TextUtils.isEmpty(picPath) ? View.GONE : View.VISIBLE
            ivPic10 = ((picPathJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.icPicDel.setVisibility(ivPic10);
            this.ivPic.setVisibility(ivPic100);
            // The path is passed on even when null or empty, while ivPic is already GONE; how an
            // empty path is handled is up to ImageViewAdapter.
            ImageViewAdapter.onBindImageNormal(this.ivPic, picPath);
            this.llPicAdd.setVisibility(llPicAdd100);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picPath
        flag 1 (0x2L): null
    flag mapping end*/
}
