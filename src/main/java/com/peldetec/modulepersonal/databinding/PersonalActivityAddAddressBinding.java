/*
 * Declares the binding for the add-address screen layout. It keeps final references to the
 * layout's views and two bindable variables, an AddAddressModel and the AddAddressActivity. Static
 * factories either inflate R.layout.personal_activity_add_address or attach to a view that is
 * already inflated. Each no-component overload passes DataBindingUtil.getDefaultComponent() to its
 * component overload, which calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id. The variable setters are abstract, so a concrete subclass must store the value in
 * mModel or mAddAddress and schedule the view update; the getters only read those fields.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.add_address.AddAddressActivity;
import com.peldetec.modulepersonal.ui.add_address.AddAddressModel;

public abstract class PersonalActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton cbChoose;

  @NonNull
  public final EditText etAddress1;

  @NonNull
  public final EditText etAddress2;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPostcard;

  @NonNull
  public final EditText etSurname;

  @NonNull
  public final LinearLayout flCountry;

  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final SimpleToolBar toolBar;

  @NonNull
  public final TextView tvContry;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View viewLine;

  /**
   * Written only by the subclass's setModel; getModel returns null until a model has been set.
   */
  @Bindable
  protected AddAddressModel mModel;

  /**
   * Holds the activity whose click listeners the subclass copies onto views; like mModel it stays
   * null until setAddAddress runs.
   */
  @Bindable
  protected AddAddressActivity mAddAddress;

  protected PersonalActivityAddAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToggleButton cbChoose, EditText etAddress1, EditText etAddress2,
      EditText etCity, EditText etEmail, EditText etName, EditText etPhone, EditText etPostcard,
      EditText etSurname, LinearLayout flCountry, RelativeLayout rlDefault, SimpleToolBar toolBar,
      TextView tvContry, TextView tvDefault, TextView tvEmail, TextView tvState, View viewLine) {
    // _localFieldCount tells the superclass how many observable objects this binding can listen to
    // at once. The view references are assigned only here and never change, because the fields are
    // final.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChoose = cbChoose;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPostcard = etPostcard;
    this.etSurname = etSurname;
    this.flCountry = flCountry;
    this.rlDefault = rlDefault;
    this.toolBar = toolBar;
    this.tvContry = tvContry;
    this.tvDefault = tvDefault;
    this.tvEmail = tvEmail;
    this.tvState = tvState;
    this.viewLine = viewLine;
  }

  /**
   * Implementations must store the model, watch it for property changes and request a rebind so
   * the text fields pick up its values.
   */
  public abstract void setModel(@Nullable AddAddressModel model);

  @Nullable
  public AddAddressModel getModel() {
    return mModel;
  }

  public abstract void setAddAddress(@Nullable AddAddressActivity addAddress);

  @Nullable
  public AddAddressActivity getAddAddress() {
    return mAddAddress;
  }

  /**
   * attachToRoot true adds the inflated hierarchy to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static PersonalActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.personal_activity_add_address,
   *                   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PersonalActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalActivityAddAddressBinding>inflateInternal(inflater, R.layout.personal_activity_add_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, as the null and false in the component overload
   * show.
   */
  @NonNull
  public static PersonalActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.personal_activity_add_address,
   *                   null, false, component)
   */
  @NonNull
  @Deprecated
  public static PersonalActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalActivityAddAddressBinding>inflateInternal(inflater, R.layout.personal_activity_add_address, null, false, component);
  }

  /**
   * The view must be the root of an inflated personal_activity_add_address layout, because the
   * layout id is passed along to select the binding.
   */
  public static PersonalActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PersonalActivityAddAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PersonalActivityAddAddressBinding)bind(component, view, R.layout.personal_activity_add_address);
  }
}
