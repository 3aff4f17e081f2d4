/*
 * Declares the view fields and the ShopBean variable for the order_item_order_sure layout,
 * together with static helpers that inflate that layout or attach to a view already inflated from
 * it. Each inflate or bind overload without a component passes DataBindingUtil's default component
 * to its deprecated twin. That twin calls inflateInternal or bind with
 * R.layout.order_item_order_sure. The concrete subclass supplies setShopBean and the view
 * arguments to the constructor.
 */
package com.peldetec.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.bean.order.OrderSureBean;
import com.peldetec.moduleorder.R;

public abstract class OrderItemOrderSureBinding extends ViewDataBinding {

  /**
   * Input for the buyer's message. The subclass keeps its text and the bean's buyerSay in sync in
   * both directions.
   */
  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivCouponRight;

  @NonNull
  public final ImageView ivFreeCouponRight;

  @NonNull
  public final ImageView ivPromoCodeRight;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlPostage;

  @NonNull
  public final RelativeLayout rlPromoCode;

  /**
   * List of the shop's goods. The subclass's executeBindings sets its adapter, layout manager and
   * item decoration.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvBuyerSayLeft;

  @NonNull
  public final TextView tvCouponState;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderPostage;

  @NonNull
  public final TextView tvPostageState;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTaxes;

  /**
   * Holds whatever setShopBean last stored, null included. getShopBean only returns it.
   */
  @Bindable
  protected OrderSureBean.ShopBean mShopBean;

  /**
   * Stores each view reference as passed, so the caller decides which view fills each field.
   * _localFieldCount is forwarded to ViewDataBinding.
   */
  protected OrderItemOrderSureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMessage, ImageView ivCouponRight, ImageView ivFreeCouponRight,
      ImageView ivPromoCodeRight, RelativeLayout rlCoupon, RelativeLayout rlPostage,
      RelativeLayout rlPromoCode, RecyclerView rvGoods, TextView tvBuyerSayLeft,
      TextView tvCouponState, TextView tvOrderCount, TextView tvOrderMoney,
      TextView tvOrderPostage, TextView tvPostageState, TextView tvPromoCode, TextView tvShopName,
      TextView tvTaxes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMessage = etMessage;
    this.ivCouponRight = ivCouponRight;
    this.ivFreeCouponRight = ivFreeCouponRight;
    this.ivPromoCodeRight = ivPromoCodeRight;
    this.rlCoupon = rlCoupon;
    this.rlPostage = rlPostage;
    this.rlPromoCode = rlPromoCode;
    this.rvGoods = rvGoods;
    this.tvBuyerSayLeft = tvBuyerSayLeft;
    this.tvCouponState = tvCouponState;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderPostage = tvOrderPostage;
    this.tvPostageState = tvPostageState;
    this.tvPromoCode = tvPromoCode;
    this.tvShopName = tvShopName;
    this.tvTaxes = tvTaxes;
  }

  /**
   * Implementations store the bean and schedule a rebind.
   */
  public abstract void setShopBean(@Nullable OrderSureBean.ShopBean ShopBean);

  @Nullable
  public OrderSureBean.ShopBean getShopBean() {
    return mShopBean;
  }

  /**
   * Attaches to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static OrderItemOrderSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemOrderSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderItemOrderSureBinding>inflateInternal(inflater, R.layout.order_item_order_sure, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, because the overload below passes null and false.
   */
  @NonNull
  public static OrderItemOrderSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemOrderSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderItemOrderSureBinding>inflateInternal(inflater, R.layout.order_item_order_sure, null, false, component);
  }

  /**
   * Casts the binding found for view, so view is expected to come from order_item_order_sure.
   */
  public static OrderItemOrderSureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderItemOrderSureBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderItemOrderSureBinding)bind(component, view, R.layout.order_item_order_sure);
  }
}
