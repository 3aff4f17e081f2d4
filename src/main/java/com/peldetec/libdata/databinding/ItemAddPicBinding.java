/*
 * Declares the binding for a picture slot layout, item_add_pic: a delete icon, the picture
 * ImageView, an add-placeholder LinearLayout and a count TextView, plus the bindable path string.
 * Subclasses implement setPicPath. The static inflate and bind helpers build the binding through
 * ViewDataBinding, using DataBindingUtil's default component unless one is passed.
 */
package com.peldetec.libdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.libdata.R;

public abstract class ItemAddPicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icPicDel;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final LinearLayout llPicAdd;
    @NonNull
    public final TextView tvPicNumber;

    /**
     * Null or empty means there is no picture; the concrete binding switches view visibility on
     * that.
     */
    @Bindable
    protected String mPicPath;

    /**
     * Parameter order must match the casts in the subclass constructor, where each view is taken
     * from its slot in the bindings array.
     */
    protected ItemAddPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icPicDel
        , ImageView ivPic
        , LinearLayout llPicAdd
        , TextView tvPicNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icPicDel = icPicDel;
        this.ivPic = ivPic;
        this.llPicAdd = llPicAdd;
        this.tvPicNumber = tvPicNumber;
    }
    /**
     * The implementation stores the path and requests a rebind instead of touching the views
     * directly.
     */
    public abstract void setPicPath(@Nullable String PicPath);
    @Nullable
    public String getPicPath() {
        return mPicPath;
    }

    @NonNull
    public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ItemAddPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_pic, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view
        // itself.
        return (ItemAddPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_pic, null, false, _bindingComponent);
    }
    @NonNull
    public static ItemAddPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ItemAddPicBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id selects which binding class ViewDataBinding builds for the view.
        return (ItemAddPicBinding)bind(_bindingComponent, view, R.layout.item_add_pic);
    }
}
