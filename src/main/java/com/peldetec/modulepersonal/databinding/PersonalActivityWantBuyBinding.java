/*
 * Abstract binding for the personal_activity_want_buy layout. It holds three views as public final
 * fields and two bindable variables, a WantBuyModel and a WantBuyActivity, whose setters a
 * subclass implements. The static factories follow one pattern: the overloads without a component
 * argument pass DataBindingUtil's default component to their deprecated twins. Those twins call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.want_buy.WantBuyActivity;
import com.peldetec.modulepersonal.ui.want_buy.WantBuyModel;

public abstract class PersonalActivityWantBuyBinding extends ViewDataBinding {
  /**
   * Exposed publicly so callers can reach the edit text that the subclass also links two-way to
   * the model.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final SimpleToolBar toolbarHead;

  /**
   * Reached only by id and given no expression, so nothing in the binding writes to it.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Written only by setModel; getModel returns this field as is, null until set.
   */
  @Bindable
  protected WantBuyModel mModel;

  /**
   * Held for its listener only and not observed, so a changed listener is picked up only by
   * calling setWantBuy again.
   */
  @Bindable
  protected WantBuyActivity mWantBuy;

  /**
   * The subclass passes 1 as _localFieldCount, reserving one observable slot for the model.
   */
  protected PersonalActivityWantBuyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, SimpleToolBar toolbarHead, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.toolbarHead = toolbarHead;
    this.viewStatus = viewStatus;
  }

  public abstract void setModel(@Nullable WantBuyModel model);

  @Nullable
  public WantBuyModel getModel() {
    return mModel;
  }

  public abstract void setWantBuy(@Nullable WantBuyActivity wantBuy);

  @Nullable
  public WantBuyActivity getWantBuy() {
    return mWantBuy;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters and the caller must add
   * the view.
   */
  @NonNull
  public static PersonalActivityWantBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PersonalActivityWantBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalActivityWantBuyBinding>inflateInternal(inflater, R.layout.personal_activity_want_buy, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached.
   */
  @NonNull
  public static PersonalActivityWantBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PersonalActivityWantBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalActivityWantBuyBinding>inflateInternal(inflater, R.layout.personal_activity_want_buy, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from personal_activity_want_buy.
   */
  @NonNull
  public static PersonalActivityWantBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static PersonalActivityWantBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (PersonalActivityWantBuyBinding)bind(component, view, R.layout.personal_activity_want_buy);
  }
}
