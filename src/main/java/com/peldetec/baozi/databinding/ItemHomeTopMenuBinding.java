/*
 * Types the top-menu item binding, which holds no view fields, only the bound HomeMenuBean.
 * Factories inflate the menu item layout or attach to a view inflated from it. The overloads
 * without a component forward DataBindingUtil's default component, and setMenu is left to the
 * subclass.
 */
package com.peldetec.baozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;
import com.peldetec.libdata.request_bean.HomeMenuBean;

public abstract class ItemHomeTopMenuBinding extends ViewDataBinding {
  /**
   * Bean last given to setMenu; it is null before the first call and is returned by getMenu.
   */
  @Bindable
  protected HomeMenuBean mMenu;

  /**
   * Has no views to store, because the layout's only bound view is its root.
   */
  protected ItemHomeTopMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMenu(@Nullable HomeMenuBean menu);

  @Nullable
  public HomeMenuBean getMenu() {
    return mMenu;
  }

  @NonNull
  public static ItemHomeTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot through, so true adds the inflated root to root.
    return ViewDataBinding.<ItemHomeTopMenuBinding>inflateInternal(inflater, R.layout.item_home_top_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTopMenuBinding>inflateInternal(inflater, R.layout.item_home_top_menu, null, false, component);
  }

  public static ItemHomeTopMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTopMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the top-menu layout.
    return (ItemHomeTopMenuBinding)bind(component, view, R.layout.item_home_top_menu);
  }
}
