/*
 * Declares the binding for the order_item_choose_address layout: two text views exposed as public
 * fields and an address bean held in a protected bindable field. The static inflate methods create
 * the layout through ViewDataBinding with this layout's id, and the bind methods wrap a view
 * inflated elsewhere. The subclass supplies setAddress and the view lookup.
 */
package com.peldetec.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.moduleorder.R;

public abstract class OrderItemChooseAddressBinding extends ViewDataBinding {
  /**
   * Found by id in the subclass; the subclass writes no address data into either text view.
   */
  @NonNull
  public final TextView tvAddressDefault;
  @NonNull
  public final TextView tvAddressName;

  @Bindable
  protected AddressListBean.AddressBean mAddress;

  protected OrderItemChooseAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAddressDefault, TextView tvAddressName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddressDefault = tvAddressDefault;
    this.tvAddressName = tvAddressName;
  }

  /**
   * The subclass keeps only the reference, which getAddress returns.
   */
  public abstract void setAddress(@Nullable AddressListBean.AddressBean address);

  @Nullable
  public AddressListBean.AddressBean getAddress() {
    return mAddress;
  }

  @NonNull
  public static OrderItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, as the other overloads without a component argument do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderItemChooseAddressBinding>inflateInternal(inflater, R.layout.order_item_choose_address, root, attachToRoot, component);
  }

  @NonNull
  public static OrderItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is created detached.
    return ViewDataBinding.<OrderItemChooseAddressBinding>inflateInternal(inflater, R.layout.order_item_choose_address, null, false, component);
  }

  public static OrderItemChooseAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderItemChooseAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view inflated from this layout.
    return (OrderItemChooseAddressBinding)bind(component, view, R.layout.order_item_choose_address);
  }
}
