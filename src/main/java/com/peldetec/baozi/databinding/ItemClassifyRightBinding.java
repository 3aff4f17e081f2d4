/*
 * Entry points for item_classify_right bindings: each inflate or bind overload ends in
 * ViewDataBinding with R.layout.item_classify_right, and the overloads without a component supply
 * DataBindingUtil's default one.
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
 * Base type for item_classify_right, a layout with no bound views or variables.
 */
public abstract class ItemClassifyRightBinding extends ViewDataBinding {

  /**
   * Only forwards to ViewDataBinding; the layout has no fields to keep.
   */
  protected ItemClassifyRightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemClassifyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, then the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which generated binding class is returned and cast.
    return ViewDataBinding.<ItemClassifyRightBinding>inflateInternal(inflater, R.layout.item_classify_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the inflated root is returned detached.
    return ViewDataBinding.<ItemClassifyRightBinding>inflateInternal(inflater, R.layout.item_classify_right, null, false, component);
  }

  public static ItemClassifyRightBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_classify_right.
    return (ItemClassifyRightBinding)bind(component, view, R.layout.item_classify_right);
  }
}
