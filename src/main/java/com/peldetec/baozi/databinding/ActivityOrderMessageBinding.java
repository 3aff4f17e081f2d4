/*
 * Declares the public view of the order message screen's binding. It holds three final view fields
 * for the refresh layout, state view and toolbar, plus two bindable variables, an
 * OrderMessageActivity and an OrderMessageModel, whose setters a subclass supplies. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the activity_order_message layout, and
 * bind attaches to an already inflated view of that layout. The overloads that take no component
 * pass DataBindingUtil's default component.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.order_message.OrderMessageActivity;
import com.peldetec.baozi.ui.order_message.OrderMessageModel;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;

public abstract class ActivityOrderMessageBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final SimpleToolBar toolbarHead;

  @Bindable
  protected OrderMessageActivity mOrder;

  @Bindable
  protected OrderMessageModel mModel;

  /**
   * The views arrive already located by the subclass, and _localFieldCount tells the base class
   * how many observable slots to track.
   */
  protected ActivityOrderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, StateView stateView, SimpleToolBar toolbarHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.stateView = stateView;
    this.toolbarHead = toolbarHead;
  }

  /**
   * The setters are abstract so the subclass can set its own dirty bits and schedule a rebind. The
   * getters return the last value set, or null.
   */
  public abstract void setOrder(@Nullable OrderMessageActivity order);

  @Nullable
  public OrderMessageActivity getOrder() {
    return mOrder;
  }

  public abstract void setModel(@Nullable OrderMessageModel model);

  @Nullable
  public OrderMessageModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderMessageBinding>inflateInternal(inflater, R.layout.activity_order_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is never attached, which matches the three-argument form
    // called with null and false.
    return ViewDataBinding.<ActivityOrderMessageBinding>inflateInternal(inflater, R.layout.activity_order_message, null, false, component);
  }

  public static ActivityOrderMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderMessageBinding)bind(component, view, R.layout.activity_order_message);
  }
}
