/*
 * Holds the views of the refund message list item and a RefundMessageBean.MessageBean variable,
 * with static factories that inflate item_refund_message or wrap a view already holding it. Its
 * view fields have the same names and types as ItemOrderMessageBinding's, while the bean type
 * differs. Each factory funnels into the base class's inflateInternal or bind and casts back to
 * this type; how the bean reaches the views is left to the subclass's setBean.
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
import com.peldetec.libdata.bean.app.RefundMessageBean;

public abstract class ItemRefundMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGoodsPic;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final View vUnread;

    @NonNull
    public final ConstraintLayout vgRoot;

    @NonNull
    public final View view1;

    /**
     * Null until setBean runs; getBean returns it as stored.
     */
    @Bindable
    protected RefundMessageBean.MessageBean mBean;

    protected ItemRefundMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    public abstract void setBean(@Nullable RefundMessageBean.MessageBean bean);

    @Nullable
    public RefundMessageBean.MessageBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemRefundMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls through to the deprecated overload with the default component, a null parent and
        // no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRefundMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRefundMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        // With a parent and attachToParent false, the parent only supplies layout parameters;
        // adding the root is up to the caller.
        return (ItemRefundMessageBinding)inflateInternal(inflater, R.layout.item_refund_message, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemRefundMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent, the root's layout_ attributes have no container to resolve against
        // and are dropped.
        return (ItemRefundMessageBinding)inflateInternal(inflater, R.layout.item_refund_message, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRefundMessageBinding bind(@NonNull View view) {
        // Wraps an existing item_refund_message view; nothing is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRefundMessageBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemRefundMessageBinding)bind(bindingComponent, view, R.layout.item_refund_message);
    }
}
