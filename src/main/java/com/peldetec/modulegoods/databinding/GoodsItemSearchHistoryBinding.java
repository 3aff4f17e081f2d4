/*
 * Binding type for the goods_item_search_history layout. Both inflate variants and both bind
 * variants end in ViewDataBinding helpers called with that one layout id. Overloads without a
 * component argument use DataBindingUtil's default component, so callers normally need only a
 * LayoutInflater or a View.
 */
package com.peldetec.modulegoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.modulegoods.R;

public abstract class GoodsItemSearchHistoryBinding extends ViewDataBinding {
  protected GoodsItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GoodsItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This form delegates to the four-argument inflate, keeping the layout id and parent handling
    // in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsItemSearchHistoryBinding>inflateInternal(inflater, R.layout.goods_item_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false here, so the returned root is detached and must
    // be added to a container by the caller.
    return ViewDataBinding.<GoodsItemSearchHistoryBinding>inflateInternal(inflater, R.layout.goods_item_search_history, null, false, component);
  }

  public static GoodsItemSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsItemSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // This form wraps an existing view rather than inflating. The cast narrows the general
    // ViewDataBinding returned by the base bind to this layout's type.
    return (GoodsItemSearchHistoryBinding)bind(component, view, R.layout.goods_item_search_history);
  }
}
