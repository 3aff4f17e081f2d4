/*
 * Base binding for the personal-page menu item: it exposes no view fields, only a MenuBean called
 * data, and static factories that inflate item_personal_menu or wrap a view already holding it.
 * Each factory ends in the base class's inflateInternal or bind and casts back to this type.
 * setData is left to the subclass, which pushes the bean into the item's root view.
 */
package com.peldetec.baozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.personal.bean.MenuBean;

public abstract class ItemPersonalMenuBinding extends ViewDataBinding {
    /**
     * Null until setData runs; read by the subclass during binding and by its text-change
     * listener.
     */
    @Bindable
    protected MenuBean mData;

    protected ItemPersonalMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable MenuBean data);

    @Nullable
    public MenuBean getData() {
        return mData;
    }

    @NonNull
    public static ItemPersonalMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonalMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        // With a parent and attachToParent false, the parent only supplies layout parameters.
        return (ItemPersonalMenuBinding)inflateInternal(inflater, R.layout.item_personal_menu, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemPersonalMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemPersonalMenuBinding)inflateInternal(inflater, R.layout.item_personal_menu, null, false, bindingComponent);
    }

    @NonNull
    public static ItemPersonalMenuBinding bind(@NonNull View view) {
        // Wraps an existing item_personal_menu view; nothing is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalMenuBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemPersonalMenuBinding)bind(bindingComponent, view, R.layout.item_personal_menu);
    }
}
