/*
 * Declares the public view of the system message screen's binding. It holds final fields for the
 * refresh layout, state view and toolbar, plus two bindable variables, a SystemMessageActivity and
 * a SystemMessageModel, whose setters are left to a subclass. The static inflate overloads all use
 * ViewDataBinding.inflateInternal with the activity_system_message layout, and bind wraps a view
 * already inflated from it. The overloads that take no component use DataBindingUtil's default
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
import com.peldetec.baozi.ui.system.SystemMessageActivity;
import com.peldetec.baozi.ui.system.SystemMessageModel;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;

public abstract class ActivitySystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final SimpleToolBar toolbarHead;

  @Bindable
  protected SystemMessageActivity mSystem;

  @Bindable
  protected SystemMessageModel mModel;

  /**
   * The views are found by the subclass before this constructor runs, and _localFieldCount sizes
   * the base class's table of observed fields.
   */
  protected ActivitySystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, StateView stateView, SimpleToolBar toolbarHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.stateView = stateView;
    this.toolbarHead = toolbarHead;
  }

  /**
   * Abstract so the subclass can flag the change and schedule a rebind. getSystem and getModel
   * return the last stored value, or null.
   */
  public abstract void setSystem(@Nullable SystemMessageActivity system);

  @Nullable
  public SystemMessageActivity getSystem() {
    return mSystem;
  }

  public abstract void setModel(@Nullable SystemMessageModel model);

  @Nullable
  public SystemMessageModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemMessageBinding>inflateInternal(inflater, R.layout.activity_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached layout, as in the three-argument
    // form called with those values.
    return ViewDataBinding.<ActivitySystemMessageBinding>inflateInternal(inflater, R.layout.activity_system_message, null, false, component);
  }

  public static ActivitySystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySystemMessageBinding)bind(component, view, R.layout.activity_system_message);
  }
}
