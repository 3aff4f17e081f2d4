/*
 * Declares the activity_message binding: the state view and toolbar handed in by the generated
 * subclass, a bindable MessageModel, and the usual inflate and bind overloads. The overloads all
 * resolve against R.layout.activity_message and use the default component when none is given.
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

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.message.MessageModel;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;

/**
 * Base type for activity_message: the id-only views and the model variable.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views; final, so it is never reassigned.
   */
  @NonNull
  public final StateView stateView;

  @NonNull
  public final SimpleToolBar toolbarHead;

  @Bindable
  protected MessageModel mModel;

  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateView stateView, SimpleToolBar toolbarHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
    this.toolbarHead = toolbarHead;
  }

  public abstract void setModel(@Nullable MessageModel model);

  @Nullable
  public MessageModel getModel() {
    // Returns the last stored model without running any bindings; null before any model is set.
    return mModel;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id activity_message selects which binding class the library builds.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the returned root is detached.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_message layout.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
