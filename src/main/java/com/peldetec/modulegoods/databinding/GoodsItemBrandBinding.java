/*
 * Declares the binding for one brand row. It keeps final references to the row's frame and name
 * text plus the bindable BrandBean, with factories that inflate or attach
 * R.layout.goods_item_brand. The subclass finds the views, passes them into the constructor and
 * implements setBrand; getBrand returns whatever was last stored. The overloads without a
 * component argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package com.peldetec.modulegoods.databinding;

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

import com.peldetec.libdata.bean.goods.BrandListBean;
import com.peldetec.modulegoods.R;

public abstract class GoodsItemBrandBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBrand;

  @NonNull
  public final TextView tvBrandName;

  /**
   * The row's data, null until setBrand runs.
   */
  @Bindable
  protected BrandListBean.BrandBean mBrand;

  /**
   * Stores the frame and name views the subclass took from the inflated row.
   */
  protected GoodsItemBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBrand, TextView tvBrandName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBrand = flBrand;
    this.tvBrandName = tvBrandName;
  }

  public abstract void setBrand(@Nullable BrandListBean.BrandBean brand);

  @Nullable
  public BrandListBean.BrandBean getBrand() {
    return mBrand;
  }

  @NonNull
  public static GoodsItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the root supplies layout parameters but the row is not added to it,
    // which leaves attachment to the caller.
    return ViewDataBinding.<GoodsItemBrandBinding>inflateInternal(inflater, R.layout.goods_item_brand, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GoodsItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a root, the row's layout parameters are not resolved against a parent.
    return ViewDataBinding.<GoodsItemBrandBinding>inflateInternal(inflater, R.layout.goods_item_brand, null, false, bindingComponent);
  }

  @NonNull
  public static GoodsItemBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsItemBrandBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // bind returns the base type, so the result is cast; the view should be this layout's root.
    return (GoodsItemBrandBinding)bind(bindingComponent, view, R.layout.goods_item_brand);
  }
}
