/*
 * Binds the limited-goods list item layout to a GoodsBean. It holds the image, countdown and two
 * text views as final fields, plus the bound bean. Static factories either inflate the item layout
 * or attach to a view already inflated from it. The three-argument and one-argument inflate
 * overloads and the one-argument bind fetch DataBindingUtil's default component and forward to the
 * overload that takes it. setGoods is abstract, so the subclass decides how a new bean reaches the
 * views.
 */
package com.peldetec.baozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;
import com.peldetec.lib.widget.CountDownTextView;
import com.peldetec.libdata.bean.GoodsBean;

public abstract class ItemHomeLimitGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Last bean handed to setGoods; it stays null until then and is what getGoods returns.
   */
  @Bindable
  protected GoodsBean mGoods;

  /**
   * Only stores the view references the subclass has already located; the local field count goes
   * straight to ViewDataBinding.
   */
  protected ItemHomeLimitGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoodsPic, CountDownTextView tvCountDown, TextView tvGoodsName,
      TextView tvGoodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ItemHomeLimitGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLimitGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeLimitGoodsBinding>inflateInternal(inflater, R.layout.item_home_limit_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeLimitGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLimitGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemHomeLimitGoodsBinding>inflateInternal(inflater, R.layout.item_home_limit_goods, null, false, component);
  }

  public static ItemHomeLimitGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeLimitGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeLimitGoodsBinding)bind(component, view, R.layout.item_home_limit_goods);
  }
}
