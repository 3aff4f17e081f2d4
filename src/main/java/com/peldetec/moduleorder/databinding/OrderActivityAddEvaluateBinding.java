/*
 * Declares the binding for the order_activity_add_evaluate layout. It exposes the toolbar as a
 * public field and holds two bindable variables, the model and the activity, in protected fields
 * that the concrete subclass fills through its setters. Callers get an instance from the static
 * inflate or bind methods, each of which ends in ViewDataBinding with this layout's resource id.
 * They then set the variables so the views refresh on the next rebind.
 */
package com.peldetec.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.add_evaluate.AddEvaluateActivity;
import com.peldetec.moduleorder.ui.add_evaluate.AddEvaluateModel;

public abstract class OrderActivityAddEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final SimpleToolBar toolbarHead;

  @Bindable
  protected AddEvaluateModel mModel;

  @Bindable
  protected AddEvaluateActivity mAddEvaluate;

  /**
   * Receives the toolbar already located in the inflated tree. _localFieldCount tells the base
   * class how many observable objects the subclass may register.
   */
  protected OrderActivityAddEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleToolBar toolbarHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarHead = toolbarHead;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; getModel returns
   * whatever was stored last.
   */
  public abstract void setModel(@Nullable AddEvaluateModel model);

  @Nullable
  public AddEvaluateModel getModel() {
    return mModel;
  }

  public abstract void setAddEvaluate(@Nullable AddEvaluateActivity addEvaluate);

  @Nullable
  public AddEvaluateActivity getAddEvaluate() {
    return mAddEvaluate;
  }

  @NonNull
  public static OrderActivityAddEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which the app may set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityAddEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderActivityAddEvaluateBinding>inflateInternal(inflater, R.layout.order_activity_add_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivityAddEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityAddEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is created detached, and no parent layout
    // params are applied.
    return ViewDataBinding.<OrderActivityAddEvaluateBinding>inflateInternal(inflater, R.layout.order_activity_add_evaluate, null, false, component);
  }

  public static OrderActivityAddEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityAddEvaluateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout, picking the concrete class by the
    // layout id.
    return (OrderActivityAddEvaluateBinding)bind(component, view, R.layout.order_activity_add_evaluate);
  }
}
