/*
 * Declares the handles for a shop group row in the cart (a choose checkbox, its frame and the shop
 * name text), together with the bindable cart entry and static factories for the
 * item_shop_car_outer layout. Handles are final and fixed at construction. setCarBean is left to a
 * subclass, and getCarBean returns the stored value, which is null until one is set.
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
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.app.ShopCarBean;

public abstract class ItemShopCarOuterBinding extends ViewDataBinding {
  @NonNull
  public final BCheckBox cbChoose;

  @NonNull
  public final FrameLayout flChoose;

  @NonNull
  public final TextView tvShopName;

  @Bindable
  protected ShopCarBean.CartBean mCarBean;

  protected ItemShopCarOuterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BCheckBox cbChoose, FrameLayout flChoose, TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChoose = cbChoose;
    this.flChoose = flChoose;
    this.tvShopName = tvShopName;
  }

  public abstract void setCarBean(@Nullable ShopCarBean.CartBean CarBean);

  @Nullable
  public ShopCarBean.CartBean getCarBean() {
    return mCarBean;
  }

  @NonNull
  public static ItemShopCarOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument form, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopCarOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopCarOuterBinding>inflateInternal(inflater, R.layout.item_shop_car_outer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopCarOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopCarOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ItemShopCarOuterBinding>inflateInternal(inflater, R.layout.item_shop_car_outer, null, false, component);
  }

  @NonNull
  public static ItemShopCarOuterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopCarOuterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by layout id and casts the result to this type.
    return (ItemShopCarOuterBinding)bind(component, view, R.layout.item_shop_car_outer);
  }
}
