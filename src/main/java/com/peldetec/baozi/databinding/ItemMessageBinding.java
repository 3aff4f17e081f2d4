/*
 * Holds the views of the message list item and the one bean variable that feeds them, and offers
 * static factories that either inflate the item_message layout or wrap a view that already holds
 * it. Each factory funnels into the base class's inflateInternal or bind with
 * R.layout.item_message and casts the result back to this type, leaving the subclass's setBean to
 * decide how the bean reaches the views. Callers obtain the binding first, then pass a bean;
 * getBean just returns what was stored.
 */
package com.peldetec.baozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;
import com.peldetec.libdata.bean.app.MessageBean;

public abstract class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMessagePic;

    @NonNull
    public final TextView tvMessageContent;

    @NonNull
    public final TextView tvMessageName;

    @NonNull
    public final TextView tvMessageNumber;

    @NonNull
    public final TextView tvMessageTime;

    /**
     * Written by the subclass's setBean and read by its binding pass; null until a bean is set.
     */
    @Bindable
    protected MessageBean.MessageSubBean mBean;

    protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivMessagePic, TextView tvMessageContent, TextView tvMessageName,
        TextView tvMessageNumber, TextView tvMessageTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMessagePic = ivMessagePic;
        this.tvMessageContent = tvMessageContent;
        this.tvMessageName = tvMessageName;
        this.tvMessageNumber = tvMessageNumber;
        this.tvMessageTime = tvMessageTime;
    }

    public abstract void setBean(@Nullable MessageBean.MessageSubBean bean);

    @Nullable
    public MessageBean.MessageSubBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls through to the deprecated overload with the default binding component, no parent
        // and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        // When a parent is given but attachToParent is false, the parent only supplies layout
        // parameters and the caller must add the root view itself.
        return (ItemMessageBinding)inflateInternal(inflater, R.layout.item_message, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemMessageBinding)inflateInternal(inflater, R.layout.item_message, null, false, bindingComponent);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View view) {
        // Expects a view whose layout is item_message; nothing is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemMessageBinding)bind(bindingComponent, view, R.layout.item_message);
    }
}
