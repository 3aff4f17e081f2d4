/*
 * Holds typed references to the views of the order_item_order_goods layout and the OrderGoodsBean
 * they show, and offers static factories that inflate that layout or wrap a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.order_item_order_goods, filling in DataBindingUtil's default component when none is
 * given. Views are fixed by the protected constructor. The item lives in mGoods and is replaced
 * only through the abstract setGoods.
 */
package com.peldetec.moduleorder.databinding;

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

import com.peldetec.libdata.bean.order.OrderGoodsBean;
import com.peldetec.moduleorder.R;

public abstract class OrderItemOrderGoodsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final ConstraintLayout rlGoods;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSpec;
    @Bindable
    protected OrderGoodsBean mGoods;

    /**
     * _localFieldCount tells the base class how many observable fields it must watch. Each view
     * argument arrives already cast from the located views.
     */
    protected OrderItemOrderGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivPic, ConstraintLayout rlGoods, TextView tvGoodsName, TextView tvNumber,
        TextView tvPrice, TextView tvSpec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.rlGoods = rlGoods;
        this.tvGoodsName = tvGoodsName;
        this.tvNumber = tvNumber;
        this.tvPrice = tvPrice;
        this.tvSpec = tvSpec;
    }

    /**
     * Abstract: a subclass stores the item, which getGoods then returns, and decides when the
     * views follow it.
     */
    public abstract void setGoods(@Nullable OrderGoodsBean goods);

    @Nullable
    public OrderGoodsBean getGoods() {
        return mGoods;
    }

    /**
     * attachToRoot decides whether the inflated row is added to root; root supplies its layout
     * params either way.
     */
    @NonNull
    public static OrderItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderItemOrderGoodsBinding>inflateInternal(inflater, R.layout.order_item_order_goods, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row stays detached until the caller adds it.
     */
    @NonNull
    public static OrderItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<OrderItemOrderGoodsBinding>inflateInternal(inflater, R.layout.order_item_order_goods, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from order_item_order_goods.
     */
    public static OrderItemOrderGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Form that takes an explicit component; the cast assumes the binding found for the view is of
     * this type.
     */
    @Deprecated
    public static OrderItemOrderGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderItemOrderGoodsBinding)bind(component, view, R.layout.order_item_order_goods);
    }
}
