/*
 * Declares the amount text view and the bound finance record for a money detail row, with static
 * inflate and bind helpers for the personal_item_money_detail layout. Overloads without a
 * component use DataBindingUtil's default component, and the concrete class supplies setBean.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.libdata.bean.personal.FinanceBean;
import com.peldetec.modulepersonal.R;

public abstract class PersonalItemMoneyDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  /**
   * The finance record last set through setBean; it is null until set and is read by the binding
   * pass.
   */
  @Bindable
  protected FinanceBean mBean;

  /**
   * Only tvAmount is exposed as a field; the row's other text views stay private to the concrete
   * class.
   */
  protected PersonalItemMoneyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
  }

  public abstract void setBean(@Nullable FinanceBean bean);

  @Nullable
  public FinanceBean getBean() {
    return mBean;
  }

  @NonNull
  public static PersonalItemMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalItemMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalItemMoneyDetailBinding>inflateInternal(inflater, R.layout.personal_item_money_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalItemMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalItemMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalItemMoneyDetailBinding>inflateInternal(inflater, R.layout.personal_item_money_detail, null, false, component);
  }

  @NonNull
  public static PersonalItemMoneyDetailBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalItemMoneyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from personal_item_money_detail.
    return (PersonalItemMoneyDetailBinding)bind(component, view, R.layout.personal_item_money_detail);
  }
}
