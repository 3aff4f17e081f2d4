/*
 * Abstract binding for the personal_activity_my_collection layout. It holds three views from the
 * layout as public final fields and two bindable variables, a MyCollectionModel and a
 * MyCollectionActivity, whose setters a subclass implements. Each static factory that takes no
 * component argument forwards to its deprecated overload with DataBindingUtil's default component.
 * That overload then calls ViewDataBinding.inflateInternal or bind with this layout's id, so every
 * entry point returns a binding tied to the same layout.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.collection.MyCollectionActivity;
import com.peldetec.modulepersonal.ui.collection.MyCollectionModel;

public abstract class PersonalActivityMyCollectionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view array the subclass resolves, so it is never
   * null and never changes for the life of this binding.
   */
  @NonNull
  public final Button personalButton;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final SimpleToolBar toolbarHead;

  /**
   * Written only through setModel; the getter reads this field directly, so it returns whatever
   * the last setModel call stored, or null before any call.
   */
  @Bindable
  protected MyCollectionModel mModel;

  /**
   * Not observed for changes: listeners taken from it are refreshed only when setCollection is
   * called again.
   */
  @Bindable
  protected MyCollectionActivity mCollection;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding keeps for this binding; the
   * subclass passes 1, for the model.
   */
  protected PersonalActivityMyCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button personalButton, StateView stateView,
      SimpleToolBar toolbarHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalButton = personalButton;
    this.stateView = stateView;
    this.toolbarHead = toolbarHead;
  }

  /**
   * The implementation registers the model for property-change callbacks, stores it and requests a
   * rebind.
   */
  public abstract void setModel(@Nullable MyCollectionModel model);

  @Nullable
  public MyCollectionModel getModel() {
    return mModel;
  }

  public abstract void setCollection(@Nullable MyCollectionActivity collection);

  @Nullable
  public MyCollectionActivity getCollection() {
    return mCollection;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static PersonalActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PersonalActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalActivityMyCollectionBinding>inflateInternal(inflater, R.layout.personal_activity_my_collection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere and the caller
   * must add it.
   */
  @NonNull
  public static PersonalActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PersonalActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalActivityMyCollectionBinding>inflateInternal(inflater, R.layout.personal_activity_my_collection, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from personal_activity_my_collection.
   */
  @NonNull
  public static PersonalActivityMyCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static PersonalActivityMyCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (PersonalActivityMyCollectionBinding)bind(component, view, R.layout.personal_activity_my_collection);
  }
}
