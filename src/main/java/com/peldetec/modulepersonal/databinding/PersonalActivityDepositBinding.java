/*
 * Declares the deposit screen's binding type. It holds final references to the layout's EditText,
 * StateView, toolbar and text views, two bindable variables (a DepositActivity and a
 * DepositModel), and static factories that inflate personal_activity_deposit or bind an
 * already-inflated view. The setters are abstract, so the subclass sets its own dirty bits and
 * schedules the rebind, while the getters only return the stored fields. When no component is
 * given, the factories use the default one.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.deposit.DepositActivity;
import com.peldetec.modulepersonal.ui.deposit.DepositModel;

public abstract class PersonalActivityDepositBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EditText etNumber;
  @NonNull
  public final StateView stateView;
  @NonNull
  public final com.peldetec.lib.widget.toolbar.SimpleToolBar toolbarHead;
  @NonNull
  public final TextView tvCardNum;
  @NonNull
  public final TextView tvDepositMax;
  @NonNull
  public final TextView tvMenu1;
  @NonNull
  public final TextView tvMoneyUnit;
  /**
   * Protected so the subclass's setters and binding pass can write and read it directly.
   */
  @Bindable
  protected DepositActivity mDeposit;
  @Bindable
  protected DepositModel mModel;
  /**
   * The base class receives the local field count, the number of observable slots it tracks for
   * the subclass.
   */
  protected PersonalActivityDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNumber, StateView stateView, SimpleToolBar toolbarHead, TextView tvCardNum,
      TextView tvDepositMax, TextView tvMenu1, TextView tvMoneyUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNumber = etNumber;
    this.stateView = stateView;
    this.toolbarHead = toolbarHead;
    this.tvCardNum = tvCardNum;
    this.tvDepositMax = tvDepositMax;
    this.tvMenu1 = tvMenu1;
    this.tvMoneyUnit = tvMoneyUnit;
  }

  public abstract void setDeposit(@Nullable DepositActivity deposit);

  @Nullable
  public DepositActivity getDeposit() {
    return mDeposit;
  }

  public abstract void setModel(@Nullable DepositModel model);

  @Nullable
  public DepositModel getModel() {
    return mModel;
  }

  @NonNull
  public static PersonalActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalActivityDepositBinding>inflateInternal(inflater, R.layout.personal_activity_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view gets no layout parameters from one.
    return ViewDataBinding.<PersonalActivityDepositBinding>inflateInternal(inflater, R.layout.personal_activity_deposit, null, false, component);
  }

  public static PersonalActivityDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalActivityDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from personal_activity_deposit.
    return (PersonalActivityDepositBinding)bind(component, view, R.layout.personal_activity_deposit);
  }
}
