/*
 * Declares the charge screen's binding type. It holds final references to the layout's views, two
 * bindable variables (a ChargeActivity and a ChargeModel), and static factories that inflate the
 * personal_activity_charge layout or bind an already-inflated view. The setters are abstract, so
 * the subclass decides how a new variable marks bindings dirty and schedules a rebind, while the
 * getters only return the stored fields. Each factory ends in inflateInternal or the base bind,
 * and uses the default component when none is given.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.charge.ChargeActivity;
import com.peldetec.modulepersonal.ui.charge.ChargeModel;

public abstract class PersonalActivityChargeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btPayNow;
  @NonNull
  public final com.peldetec.lib.widget.BCheckBox cbAli;
  @NonNull
  public final com.peldetec.lib.widget.BCheckBox cbBank;
  @NonNull
  public final com.peldetec.lib.widget.BCheckBox cbPayPal;
  @NonNull
  public final android.widget.EditText etMoney;
  @NonNull
  public final com.peldetec.lib.widget.toolbar.SimpleToolBar toolbarHead;
  @NonNull
  public final TextView tvAli;
  @NonNull
  public final TextView tvAllLeft;
  @NonNull
  public final TextView tvBank;
  @NonNull
  public final TextView tvBankNum;
  @NonNull
  public final TextView tvMenu1;
  @NonNull
  public final TextView tvMenu2;
  @NonNull
  public final TextView tvMoneyUnit;
  @NonNull
  public final TextView tvPayPal;
  @NonNull
  public final View view3;
  /**
   * Written by the subclass setters and read by the getters below and by the subclass's binding
   * pass.
   */
  @Bindable
  protected ChargeActivity mCharge;
  @Bindable
  protected ChargeModel mModel;
  /**
   * The views arrive already located by the subclass from the inflated layout; _localFieldCount
   * tells the base class how many observable slots to track.
   */
  protected PersonalActivityChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPayNow, BCheckBox cbAli, BCheckBox cbBank, BCheckBox cbPayPal, EditText etMoney,
      SimpleToolBar toolbarHead, TextView tvAli, TextView tvAllLeft, TextView tvBank,
      TextView tvBankNum, TextView tvMenu1, TextView tvMenu2, TextView tvMoneyUnit, TextView tvPayPal,
      View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPayNow = btPayNow;
    this.cbAli = cbAli;
    this.cbBank = cbBank;
    this.cbPayPal = cbPayPal;
    this.etMoney = etMoney;
    this.toolbarHead = toolbarHead;
    this.tvAli = tvAli;
    this.tvAllLeft = tvAllLeft;
    this.tvBank = tvBank;
    this.tvBankNum = tvBankNum;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvPayPal = tvPayPal;
    this.view3 = view3;
  }

  /**
   * The implementation in this package stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setCharge(@Nullable ChargeActivity charge);

  @Nullable
  public ChargeActivity getCharge() {
    return mCharge;
  }

  public abstract void setModel(@Nullable ChargeModel model);

  @Nullable
  public ChargeModel getModel() {
    return mModel;
  }

  @NonNull
  public static PersonalActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<PersonalActivityChargeBinding>inflateInternal(inflater, R.layout.personal_activity_charge, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view gets no layout parameters from one.
    return ViewDataBinding.<PersonalActivityChargeBinding>inflateInternal(inflater, R.layout.personal_activity_charge, null, false, component);
  }

  public static PersonalActivityChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalActivityChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from personal_activity_charge.
    return (PersonalActivityChargeBinding)bind(component, view, R.layout.personal_activity_charge);
  }
}
