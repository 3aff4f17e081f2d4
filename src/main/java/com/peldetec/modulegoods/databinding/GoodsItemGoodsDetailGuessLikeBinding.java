/*
 * Declares the binding for a goods-detail item layout. It holds the bindable GoodsBean and offers
 * factories that inflate or attach R.layout.goods_item_goods_detail_guess_like, while a concrete
 * subclass implements setGoods. No views are exposed as fields, so callers reach the item only
 * through getRoot and the bound goods. The overloads without a component argument forward to the
 * deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package com.peldetec.modulegoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.modulegoods.R;

public abstract class GoodsItemGoodsDetailGuessLikeBinding extends ViewDataBinding {
  /**
   * The goods the item shows; it is null until setGoods runs and is returned unchanged by
   * getGoods.
   */
  @Bindable
  protected GoodsBean mGoods;

  /**
   * Only the component, the root and the observable count are forwarded, since the layout exposes
   * no view fields.
   */
  protected GoodsItemGoodsDetailGuessLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGoods(@Nullable GoodsBean goods);

  @Nullable
  public GoodsBean getGoods() {
    return mGoods;
  }

  @NonNull
  public static GoodsItemGoodsDetailGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsItemGoodsDetailGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the root only supplies layout parameters and the caller attaches
    // the view.
    return ViewDataBinding.<GoodsItemGoodsDetailGuessLikeBinding>inflateInternal(inflater, R.layout.goods_item_goods_detail_guess_like, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GoodsItemGoodsDetailGuessLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsItemGoodsDetailGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root leaves the layout parameters unresolved against any parent.
    return ViewDataBinding.<GoodsItemGoodsDetailGuessLikeBinding>inflateInternal(inflater, R.layout.goods_item_goods_detail_guess_like, null, false, bindingComponent);
  }

  @NonNull
  public static GoodsItemGoodsDetailGuessLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsItemGoodsDetailGuessLikeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind returns the base type, so the result is cast; the view should be this layout's root.
    return (GoodsItemGoodsDetailGuessLikeBinding)bind(bindingComponent, view, R.layout.goods_item_goods_detail_guess_like);
  }
}
