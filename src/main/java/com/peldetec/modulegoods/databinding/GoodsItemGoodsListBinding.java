/*
 * Binding type for the goods_item_goods_list layout. Each static inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind, always with that one layout id. When the caller
 * passes no component, DataBindingUtil's default component is filled in. Callers get the view tree
 * and its binding together, typed as this class.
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

public abstract class GoodsItemGoodsListBinding extends ViewDataBinding {
  protected GoodsItemGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GoodsItemGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form delegates to the four-argument one, so both paths share the same
    // layout id and parent handling.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsItemGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsItemGoodsListBinding>inflateInternal(inflater, R.layout.goods_item_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsItemGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout is inflated detached (null root, attachToRoot false), so the
    // caller must add the returned root view itself.
    return ViewDataBinding.<GoodsItemGoodsListBinding>inflateInternal(inflater, R.layout.goods_item_goods_list, null, false, component);
  }

  public static GoodsItemGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsItemGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view that is already inflated instead of inflating a new one. The cast is
    // needed because the base bind returns a general ViewDataBinding.
    return (GoodsItemGoodsListBinding)bind(component, view, R.layout.goods_item_goods_list);
  }
}
