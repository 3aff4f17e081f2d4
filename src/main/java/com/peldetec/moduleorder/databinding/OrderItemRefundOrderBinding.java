/*
 * Declares the views of the refund-order row layout and its bindable bean, plus static factories
 * that inflate or bind order_item_refund_order into a concrete binding. The bean is kept in the
 * protected mBean field. setBean is abstract, so the subclass decides how a new bean marks the
 * views for rebinding. The inflate and bind overloads that take no component pass
 * DataBindingUtil's default component on to the deprecated overloads or to inflateInternal.
 */
package com.peldetec.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.libdata.bean.order.RefundListBean;
import com.peldetec.moduleorder.R;

public abstract class OrderItemRefundOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRefundState;
    @NonNull
    public final TextView tvSpec;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvSubState;
    /**
     * Receives the views in a fixed parameter order, which the subclass fills from its mapped view
     * array.
     */
    protected OrderItemRefundOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPic
        , TextView tvGoodsName
        , TextView tvNumber
        , TextView tvPrice
        , TextView tvRefundState
        , TextView tvSpec
        , TextView tvState
        , TextView tvSubState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvGoodsName = tvGoodsName;
        this.tvNumber = tvNumber;
        this.tvPrice = tvPrice;
        this.tvRefundState = tvRefundState;
        this.tvSpec = tvSpec;
        this.tvState = tvState;
        this.tvSubState = tvSubState;
    }

    /**
     * Implementations store the bean in mBean and schedule a rebind.
     */
    public abstract void setBean(@Nullable RefundListBean.RefundBean bean);
    /**
     * Returns the bean last stored in mBean, or null if none has been set.
     */
    @Nullable
    public RefundListBean.RefundBean getBean() { return mBean; }

    @Bindable
    @Nullable
    protected RefundListBean.RefundBean mBean;

    @NonNull
    public static OrderItemRefundOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderItemRefundOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OrderItemRefundOrderBinding>inflateInternal(inflater, R.layout.order_item_refund_order, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the row is not added to any parent.
     */
    @NonNull
    public static OrderItemRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderItemRefundOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OrderItemRefundOrderBinding>inflateInternal(inflater, R.layout.order_item_refund_order, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated order_item_refund_order layout.
     */
    public static OrderItemRefundOrderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderItemRefundOrderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (OrderItemRefundOrderBinding)bind(bindingComponent, view, R.layout.order_item_refund_order);
    }
}
