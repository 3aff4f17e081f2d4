/*
 * Declares the binding for the brand-picker dialog layout. It holds the bindable BrandDialog and
 * offers factories that inflate or attach R.layout.goods_dialog_brand, while the concrete subclass
 * implements setDialog and wires the views. The overloads without a component argument forward to
 * the deprecated ones with DataBindingUtil.getDefaultComponent().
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

import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.dialog.BrandDialog;

public abstract class GoodsDialogBrandBinding extends ViewDataBinding {
  /**
   * The dialog whose adapter and button listeners the layout displays; it is null until setDialog
   * runs and is returned as-is by getDialog.
   */
  @Bindable
  protected BrandDialog mDialog;

  /**
   * No view fields are exposed, so only the binding component, the root and the observable count
   * reach ViewDataBinding.
   */
  protected GoodsDialogBrandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialog(@Nullable BrandDialog dialog);

  @Nullable
  public BrandDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static GoodsDialogBrandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDialogBrandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<GoodsDialogBrandBinding>inflateInternal(inflater, R.layout.goods_dialog_brand, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GoodsDialogBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDialogBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root leaves the layout parameters unresolved against any parent.
    return ViewDataBinding.<GoodsDialogBrandBinding>inflateInternal(inflater, R.layout.goods_dialog_brand, null, false, bindingComponent);
  }

  @NonNull
  public static GoodsDialogBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDialogBrandBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind returns the base type, so the result is cast; the view should be this layout's root.
    return (GoodsDialogBrandBinding)bind(bindingComponent, view, R.layout.goods_dialog_brand);
  }
}
