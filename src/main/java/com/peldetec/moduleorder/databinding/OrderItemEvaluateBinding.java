/*
 * Holds typed references to the views of the order_item_evaluate layout together with the
 * OrderGoodsBean they show, and offers static factories that either inflate that layout or wrap a
 * view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.order_item_evaluate, using DataBindingUtil's default component when the caller
 * passes none. The view fields are final and filled once by the protected constructor. The goods
 * value sits in mGoods and changes only through the abstract setGoods, which
 * OrderItemEvaluateBindingImpl implements by marking the binding dirty and scheduling a rebind.
 */
package com.peldetec.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.libdata.bean.order.OrderGoodsBean;
import com.peldetec.moduleorder.R;

public abstract class OrderItemEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clGoods;
    @NonNull
    public final EditText etGoodsEvaluate;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final RatingBar rbGoods;
    @NonNull
    public final TextView tvGoodsEvaluate;
    @NonNull
    public final TextView tvGoodsEvaluateLeft;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSpec;
    @NonNull
    public final TextView tvUploadPic;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @Bindable
    protected OrderGoodsBean mGoods;

    /**
     * _localFieldCount is the number of observable fields the base class watches for this layout,
     * and the Impl passes 0. The view arguments arrive already cast from the array of located
     * views, in the order of this parameter list.
     */
    protected OrderItemEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clGoods, EditText etGoodsEvaluate, ImageView ivPic, RatingBar rbGoods,
        TextView tvGoodsEvaluate, TextView tvGoodsEvaluateLeft, TextView tvGoodsName, TextView tvNumber,
        TextView tvPrice, TextView tvSpec, TextView tvUploadPic, View view1, View view2, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGoods = clGoods;
        this.etGoodsEvaluate = etGoodsEvaluate;
        this.ivPic = ivPic;
        this.rbGoods = rbGoods;
        this.tvGoodsEvaluate = tvGoodsEvaluate;
        this.tvGoodsEvaluateLeft = tvGoodsEvaluateLeft;
        this.tvGoodsName = tvGoodsName;
        this.tvNumber = tvNumber;
        this.tvPrice = tvPrice;
        this.tvSpec = tvSpec;
        this.tvUploadPic = tvUploadPic;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Abstract: the subclass stores the item, which getGoods then returns, and decides when the
     * views follow it.
     */
    public abstract void setGoods(@Nullable OrderGoodsBean goods);

    @Nullable
    public OrderGoodsBean getGoods() {
        return mGoods;
    }

    /**
     * Inflates with a parent so layout params come from root; attachToRoot decides whether the new
     * view is also added to it.
     */
    @NonNull
    public static OrderItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderItemEvaluateBinding>inflateInternal(inflater, R.layout.order_item_evaluate, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a container itself.
     */
    @NonNull
    public static OrderItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<OrderItemEvaluateBinding>inflateInternal(inflater, R.layout.order_item_evaluate, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from order_item_evaluate instead of inflating a new
     * one.
     */
    public static OrderItemEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderItemEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderItemEvaluateBinding)bind(component, view, R.layout.order_item_evaluate);
    }
}
