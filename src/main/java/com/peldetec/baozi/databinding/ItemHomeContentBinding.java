/*
 * Declares the binding type for item_home_content and its static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and bind runs the library's bind on
 * an existing view and casts the result. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The layout has no bound views or variables, so subclasses
 * only pass the base state through.
 */
package com.peldetec.baozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;

/**
 * Base type for item_home_content, a layout with no bound views or variables.
 */
public abstract class ItemHomeContentBinding extends ViewDataBinding {

  /**
   * _localFieldCount is how many observable fields the base tracks; the implementation passes 0.
   */
  protected ItemHomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeContentBinding>inflateInternal(inflater, R.layout.item_home_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller must add
    // it to a view tree.
    return ViewDataBinding.<ItemHomeContentBinding>inflateInternal(inflater, R.layout.item_home_content, null, false, component);
  }

  public static ItemHomeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeContentBinding)bind(component, view, R.layout.item_home_content);
  }
}
