/*
 * Abstract binding for the personal_item_deposit_bank layout. It exposes one checkbox view and
 * holds a single bindable CardBean nested in WithdrawInfoBean, whose setter a subclass implements.
 * Factories without a component argument forward to deprecated overloads with DataBindingUtil's
 * default component. Those overloads call ViewDataBinding.inflateInternal or bind with this
 * layout's id.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.personal.WithdrawInfoBean;
import com.peldetec.modulepersonal.R;

public abstract class PersonalItemDepositBankBinding extends ViewDataBinding {
  /**
   * Supplied once by the constructor, so it is non-null and fixed for the life of the binding.
   */
  @NonNull
  public final BCheckBox cbChoose;

  /**
   * Written only through setBean; getBean returns this field directly, null until the first
   * setBean.
   */
  @Bindable
  protected WithdrawInfoBean.InfoBean.CardBean mBean;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves in ViewDataBinding.
   */
  protected PersonalItemDepositBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BCheckBox cbChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChoose = cbChoose;
  }

  /**
   * Implemented by the subclass, which stores the bean and schedules the views to be updated.
   */
  public abstract void setBean(@Nullable WithdrawInfoBean.InfoBean.CardBean bean);

  @Nullable
  public WithdrawInfoBean.InfoBean.CardBean getBean() {
    return mBean;
  }

  /**
   * attachToRoot true with a non-null root adds the inflated view to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static PersonalItemDepositBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PersonalItemDepositBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalItemDepositBankBinding>inflateInternal(inflater, R.layout.personal_item_deposit_bank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root view detached for the caller to place.
   */
  @NonNull
  public static PersonalItemDepositBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PersonalItemDepositBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalItemDepositBankBinding>inflateInternal(inflater, R.layout.personal_item_deposit_bank, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from personal_item_deposit_bank.
   */
  @NonNull
  public static PersonalItemDepositBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static PersonalItemDepositBankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (PersonalItemDepositBankBinding)bind(component, view, R.layout.personal_item_deposit_bank);
  }
}
