/*
 * Declares the public view of the refund message screen's binding. It holds final fields for the
 * refresh layout, state view and toolbar, plus two bindable variables, a RefundMessageModel and a
 * RefundMessageActivity, whose setters a subclass implements. The inflate overloads resolve to
 * ViewDataBinding.inflateInternal with the activity_refund_message layout, and bind wraps an
 * existing view of that layout. The forms that take no component use DataBindingUtil's default
 * component.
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
import com.peldetec.baozi.ui.refund.RefundMessageActivity;
import com.peldetec.baozi.ui.refund.RefundMessageModel;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;

public abstract class ActivityRefundMessageBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final SimpleToolBar toolbarHead;

  @Bindable
  protected RefundMessageModel mModel;

  @Bindable
  protected RefundMessageActivity mRefund;

  /**
   * The subclass locates the views and passes them in, and _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected ActivityRefundMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, StateView stateView, SimpleToolBar toolbarHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.stateView = stateView;
    this.toolbarHead = toolbarHead;
  }

  /**
   * Abstract so the subclass can record which variable changed and request a rebind. The paired
   * getters return the stored field, or null if it was never set.
   */
  public abstract void setModel(@Nullable RefundMessageModel model);

  @Nullable
  public RefundMessageModel getModel() {
    return mModel;
  }

  public abstract void setRefund(@Nullable RefundMessageActivity refund);

  @Nullable
  public RefundMessageActivity getRefund() {
    return mRefund;
  }

  @NonNull
  public static ActivityRefundMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundMessageBinding>inflateInternal(inflater, R.layout.activity_refund_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new layout is returned unattached.
    return ViewDataBinding.<ActivityRefundMessageBinding>inflateInternal(inflater, R.layout.activity_refund_message, null, false, component);
  }

  public static ActivityRefundMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRefundMessageBinding)bind(component, view, R.layout.activity_refund_message);
  }
}
