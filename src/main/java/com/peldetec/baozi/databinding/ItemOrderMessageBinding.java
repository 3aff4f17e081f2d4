/*
 * Holds the views of the order message list item and the bean variable that feeds them, with
 * static factories that inflate the item_order_message layout or wrap a view already holding it.
 * Each factory ends in the base class's inflateInternal or bind with R.layout.item_order_message
 * and casts back to this type; writing the bean into the views is left to the subclass's setBean.
 * Besides image and text views it keeps the plain view vUnread, the root vgRoot and view1.
 */
package com.peldetec.baozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;
import com.peldetec.libdata.bean.app.OrderMessageBean;

public abstract class ItemOrderMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGoodsPic;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvState;

    /**
     * A bare View whose visibility, not content, is what the subclass changes.
     */
    @NonNull
    public final View vUnread;

    @NonNull
    public final ConstraintLayout vgRoot;

    @NonNull
    public final View view1;

    /**
     * Null until setBean runs; the subclass reads it during each binding pass.
     */
    @Bindable
    protected OrderMessageBean.MessageBean mBean;

    protected ItemOrderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivGoodsPic, TextView tvContent, TextView tvDetail, TextView tvState, View vUnread,
        ConstraintLayout vgRoot, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoodsPic = ivGoodsPic;
        this.tvContent = tvContent;
        this.tvDetail = tvDetail;
        this.tvState = tvState;
        this.vUnread = vUnread;
        this.vgRoot = vgRoot;
        this.view1 = view1;
    }

    public abstract void setBean(@Nullable OrderMessageBean.MessageBean bean);

    @Nullable
    public OrderMessageBean.MessageBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls through to the deprecated overload with the default component, a null parent and
        // no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        // With a parent and attachToParent false, the parent only supplies layout parameters;
        // adding the root is up to the caller.
        return (ItemOrderMessageBinding)inflateInternal(inflater, R.layout.item_order_message, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemOrderMessageBinding)inflateInternal(inflater, R.layout.item_order_message, null, false, bindingComponent);
    }

    @NonNull
    public static ItemOrderMessageBinding bind(@NonNull View view) {
        // Wraps an existing view of layout item_order_message; nothing is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderMessageBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemOrderMessageBinding)bind(bindingComponent, view, R.layout.item_order_message);
    }
}
