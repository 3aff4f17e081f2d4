/*
 * Static inflate and bind entry points for item_classify_left: the short overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.item_classify_left to ViewDataBinding.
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
 * Base type for item_classify_left, a layout with no bound views or variables.
 */
public abstract class ItemClassifyLeftBinding extends ViewDataBinding {

  /**
   * No views or variables to store, so it only forwards to ViewDataBinding.
   */
  protected ItemClassifyLeftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemClassifyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; a RecyclerView adapter must pass
    // false.
    return ViewDataBinding.<ItemClassifyLeftBinding>inflateInternal(inflater, R.layout.item_classify_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the row root's layout parameters are not resolved against any container.
    return ViewDataBinding.<ItemClassifyLeftBinding>inflateInternal(inflater, R.layout.item_classify_left, null, false, component);
  }

  public static ItemClassifyLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_classify_left layout.
    return (ItemClassifyLeftBinding)bind(component, view, R.layout.item_classify_left);
  }
}
