/*
 * Binds the small-goods list item layout to a GoodsBean. It holds the frame layout, grid image
 * view, countdown and two text views as final fields, alongside the bound bean. Static factories
 * either inflate the item layout or attach to a view already inflated from it. The overloads
 * without a component fetch DataBindingUtil's default one and forward to those that take it.
 * setGoods is abstract, leaving it to the subclass to decide how a bean reaches the views.
 */
package com.peldetec.baozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;
import com.peldetec.lib.adapters.recyclerview.GridImageView;
import com.peldetec.lib.widget.CountDownTextView;
import com.peldetec.libdata.bean.GoodsBean;

public abstract class ItemHomeSmallGoodsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFrameLayout;

  @NonNull
  public final GridImageView ivGoodsPic;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Holds the bean last passed to setGoods; it is null until then and is returned as is by
   * getGoods.
   */
  @Bindable
  protected GoodsBean mGoods;

  /**
   * Two parameters share the TextView type, so a caller that swaps name and price would still
   * compile but fill the wrong fields.
   */
  protected ItemHomeSmallGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFrameLayout, GridImageView ivGoodsPic, CountDownTextView tvCountDown,
      TextView tvGoodsName, TextView tvGoodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFrameLayout = flFrameLayout;
    this.ivGoodsPic = ivGoodsPic;
    this.tvCountDown = tvCountDown;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  public abstract void setGoods(@Nullable GoodsBean goods);

  @Nullable
  public GoodsBean getGoods() {
    return mGoods;
  }

  @NonNull
  public static ItemHomeSmallGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's attachToRoot: when it is true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSmallGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSmallGoodsBinding>inflateInternal(inflater, R.layout.item_home_small_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSmallGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSmallGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root itself.
    return ViewDataBinding.<ItemHomeSmallGoodsBinding>inflateInternal(inflater, R.layout.item_home_small_goods, null, false, component);
  }

  public static ItemHomeSmallGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSmallGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeSmallGoodsBinding)bind(component, view, R.layout.item_home_small_goods);
  }
}
