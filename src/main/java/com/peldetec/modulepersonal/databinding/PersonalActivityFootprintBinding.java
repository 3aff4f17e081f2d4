/*
 * Declares the typed binding for the personal_activity_footprint layout. It exposes four views (a
 * BCheckBox, a StateView, the toolbar and a status View) and two bindable variables, a
 * FootprintModel and a FootprintActivity. The setters are abstract so the concrete binding
 * controls dirty tracking, while the getters return the stored fields. Static inflate and bind
 * methods create or attach the binding for that layout; the forms without a component argument use
 * the default binding component.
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
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.footprint.FootprintActivity;
import com.peldetec.modulepersonal.ui.footprint.FootprintModel;

public abstract class PersonalActivityFootprintBinding extends ViewDataBinding {
  /**
   * The concrete binding sets this check box's checked state from the model's choose-all value.
   */
  public final BCheckBox cbChoose;

  public final StateView stateView;

  public final SimpleToolBar toolbarHead;

  public final View viewStatus;

  @Bindable
  protected FootprintModel mModel;

  @Bindable
  protected FootprintActivity mFootprint;

  /**
   * The subclass passes the four views in already cast; this constructor only stores them.
   */
  protected PersonalActivityFootprintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BCheckBox cbChoose, StateView stateView, SimpleToolBar toolbarHead,
      View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChoose = cbChoose;
    this.stateView = stateView;
    this.toolbarHead = toolbarHead;
    this.viewStatus = viewStatus;
  }

  public abstract void setModel(@Nullable FootprintModel model);

  @Nullable
  public FootprintModel getModel() {
    return mModel;
  }

  public abstract void setFootprint(@Nullable FootprintActivity footprint);

  @Nullable
  public FootprintActivity getFootprint() {
    return mFootprint;
  }

  @NonNull
  public static PersonalActivityFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalActivityFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<PersonalActivityFootprintBinding>inflateInternal(inflater, R.layout.personal_activity_footprint, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalActivityFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalActivityFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<PersonalActivityFootprintBinding>inflateInternal(inflater, R.layout.personal_activity_footprint, null, false, component);
  }

  @NonNull
  public static PersonalActivityFootprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalActivityFootprintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from personal_activity_footprint and casts the generic result
    // to this type.
    return (PersonalActivityFootprintBinding)bind(component, view, R.layout.personal_activity_footprint);
  }
}
