/*
 * Declares the binding for a single-image layout, item_look_pic, whose root is itself the
 * ImageView. It holds the bindable picPath, which subclasses push into ivPic. Its static inflate
 * and bind helpers create the binding through ViewDataBinding, using DataBindingUtil's default
 * component unless one is passed.
 */
package com.peldetec.libdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.libdata.R;

public abstract class ItemLookPicBinding extends ViewDataBinding {

    /**
     * Same object as the binding's root view, since the layout has no other views.
     */
    @NonNull
    public final ImageView ivPic;

    /**
     * Written only through setPicPath in the subclass and read back by getPicPath.
     */
    @Bindable
    protected String mPicPath;

    protected ItemLookPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPic
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
    }
    public abstract void setPicPath(@Nullable String PicPath);
    @Nullable
    public String getPicPath() {
        return mPicPath;
    }

    @NonNull
    public static ItemLookPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ItemLookPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the ImageView is added to root at once; with false, root only
        // supplies layout parameters.
        return (ItemLookPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_look_pic, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ItemLookPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ItemLookPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is given, so the ImageView has no container layout parameters until it is
        // added.
        return (ItemLookPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_look_pic, null, false, _bindingComponent);
    }
    @NonNull
    public static ItemLookPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ItemLookPicBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id makes ViewDataBinding create the binding class registered for
        // item_look_pic.
        return (ItemLookPicBinding)bind(_bindingComponent, view, R.layout.item_look_pic);
    }
}
