/*
 * Declares the typed binding for the personal_activity_detail layout. It holds the toolbar view,
 * two bindable variables (a DetailModel and a DetailActivity), and static factories that inflate
 * that layout or attach to an existing view. The setters are abstract, so the concrete binding
 * decides how each change leads to a rebind, while the getters just return the stored fields.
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

import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.detail.DetailActivity;
import com.peldetec.modulepersonal.ui.detail.DetailModel;

public abstract class PersonalActivityDetailBinding extends ViewDataBinding {
  /**
   * The toolbar is the only view exposed here; the other bound views stay private in the concrete
   * class.
   */
  public final SimpleToolBar toolbarHead;

  @Bindable
  protected DetailModel mModel;

  @Bindable
  protected DetailActivity mDetail;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected PersonalActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleToolBar toolbarHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarHead = toolbarHead;
  }

  public abstract void setModel(@Nullable DetailModel model);

  @Nullable
  public DetailModel getModel() {
    return mModel;
  }

  public abstract void setDetail(@Nullable DetailActivity detail);

  @Nullable
  public DetailActivity getDetail() {
    return mDetail;
  }

  @NonNull
  public static PersonalActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<PersonalActivityDetailBinding>inflateInternal(inflater, R.layout.personal_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<PersonalActivityDetailBinding>inflateInternal(inflater, R.layout.personal_activity_detail, null, false, component);
  }

  @NonNull
  public static PersonalActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from personal_activity_detail and casts the generic result to
    // this type.
    return (PersonalActivityDetailBinding)bind(component, view, R.layout.personal_activity_detail);
  }
}
