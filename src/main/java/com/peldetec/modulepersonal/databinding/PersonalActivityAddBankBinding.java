/*
 * Declares the binding for the add-bank screen layout. It keeps final references to a
 * SimpleToolBar, six TextViews and four plain Views, plus two bindable variables, an AddBankModel
 * and the AddBankActivity. Static factories serve R.layout.personal_activity_add_bank. Each
 * no-component overload passes DataBindingUtil.getDefaultComponent() to its component overload,
 * which calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * setters are abstract, so a subclass must store the value in mModel or mAddBank and arrange the
 * view update; the getters only return those fields.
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

import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.add_bank.AddBankActivity;
import com.peldetec.modulepersonal.ui.add_bank.AddBankModel;

public abstract class PersonalActivityAddBankBinding extends ViewDataBinding {
  @NonNull
  public final SimpleToolBar toolbarHead;

  @NonNull
  public final TextView tvBankAddress;

  @NonNull
  public final TextView tvBankCvc;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNumber;

  @NonNull
  public final TextView tvBankTime;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Set only through the subclass's setModel; getModel returns null before that.
   */
  @Bindable
  protected AddBankModel mModel;

  /**
   * The same rule holds for the activity: it is null until setAddBank has run.
   */
  @Bindable
  protected AddBankActivity mAddBank;

  protected PersonalActivityAddBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleToolBar toolbarHead, TextView tvBankAddress, TextView tvBankCvc,
      TextView tvBankName, TextView tvBankNumber, TextView tvBankTime, TextView tvChooseAddress,
      View view1, View view2, View view3, View view4) {
    // _localFieldCount sizes the superclass's table of observed objects. The view fields are final
    // and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarHead = toolbarHead;
    this.tvBankAddress = tvBankAddress;
    this.tvBankCvc = tvBankCvc;
    this.tvBankName = tvBankName;
    this.tvBankNumber = tvBankNumber;
    this.tvBankTime = tvBankTime;
    this.tvChooseAddress = tvChooseAddress;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * An implementation has to keep the model in mModel, since getModel reads that field.
   */
  public abstract void setModel(@Nullable AddBankModel model);

  @Nullable
  public AddBankModel getModel() {
    return mModel;
  }

  /**
   * An implementation has to keep the activity in mAddBank, since getAddBank reads that field.
   */
  public abstract void setAddBank(@Nullable AddBankActivity addBank);

  @Nullable
  public AddBankActivity getAddBank() {
    return mAddBank;
  }

  /**
   * attachToRoot true adds the inflated hierarchy to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static PersonalActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.personal_activity_add_bank, root,
   *                   attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PersonalActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalActivityAddBankBinding>inflateInternal(inflater, R.layout.personal_activity_add_bank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static PersonalActivityAddBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.personal_activity_add_bank, null,
   *                   false, component)
   */
  @NonNull
  @Deprecated
  public static PersonalActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalActivityAddBankBinding>inflateInternal(inflater, R.layout.personal_activity_add_bank, null, false, component);
  }

  /**
   * The view must be the root of an inflated personal_activity_add_bank layout, and the layout id
   * goes with it to select the binding.
   */
  public static PersonalActivityAddBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PersonalActivityAddBankBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PersonalActivityAddBankBinding)bind(component, view, R.layout.personal_activity_add_bank);
  }
}
