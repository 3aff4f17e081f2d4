/*
 * Declares the view fields and the MessageBean variable for the order_item_refund_apply layout,
 * with static helpers that inflate that layout or attach to an already inflated view. Overloads
 * without a component pass DataBindingUtil's default component to deprecated twins. Those twins
 * call inflateInternal or bind with R.layout.order_item_refund_apply. A subclass supplies setBean
 * and the view arguments to the constructor.
 */
package com.peldetec.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.libdata.bean.order.RefundApplyBean;
import com.peldetec.moduleorder.R;

public abstract class OrderItemRefundApplyBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvApplyContent;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view1;

  /**
   * Holds whatever setBean last stored, null included. getBean returns it unchanged.
   */
  @Bindable
  protected RefundApplyBean.MessageBean mBean;

  /**
   * Stores each view reference as passed; _localFieldCount is forwarded to ViewDataBinding.
   */
  protected OrderItemRefundApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, TextView tvApplyContent, TextView tvApplyTime,
      TextView tvApplyTitle, TextView tvLookDetail, TextView tvTime, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvApplyContent = tvApplyContent;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyTitle = tvApplyTitle;
    this.tvLookDetail = tvLookDetail;
    this.tvTime = tvTime;
    this.view1 = view1;
  }

  /**
   * Implementations store the bean and schedule a rebind.
   */
  public abstract void setBean(@Nullable RefundApplyBean.MessageBean Bean);

  @Nullable
  public RefundApplyBean.MessageBean getBean() {
    return mBean;
  }

  /**
   * Attaches to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static OrderItemRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderItemRefundApplyBinding>inflateInternal(inflater, R.layout.order_item_refund_apply, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, as the overload below passes null and false.
   */
  @NonNull
  public static OrderItemRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderItemRefundApplyBinding>inflateInternal(inflater, R.layout.order_item_refund_apply, null, false, component);
  }

  /**
   * Casts the binding found for view, so view is expected to come from order_item_refund_apply.
   */
  public static OrderItemRefundApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderItemRefundApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderItemRefundApplyBinding)bind(component, view, R.layout.order_item_refund_apply);
  }
}
