/*
 * Declares the view handles for a system message row (content and state text, an unread marker,
 * the ConstraintLayout root and a view named view1), plus the bindable message and static
 * factories for the item_system_message layout. Every handle is final and set in the constructor.
 * setBean is left to a subclass, which alone decides how the message reaches these views.
 */
package com.peldetec.baozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;
import com.peldetec.libdata.bean.app.SystemMessageListBean;

public abstract class ItemSystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvState;

  /**
   * Typed as a plain View, so only View operations such as visibility are available on it without
   * a cast.
   */
  @NonNull
  public final View vUnread;

  @NonNull
  public final ConstraintLayout vgRoot;

  @NonNull
  public final View view1;

  @Bindable
  protected SystemMessageListBean.MessageBean mBean;

  protected ItemSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvState, View vUnread, ConstraintLayout vgRoot, View view1) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvState = tvState;
    this.vUnread = vUnread;
    this.vgRoot = vgRoot;
    this.view1 = view1;
  }

  public abstract void setBean(@Nullable SystemMessageListBean.MessageBean Bean);

  @Nullable
  public SystemMessageListBean.MessageBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the row is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSystemMessageBinding>inflateInternal(inflater, R.layout.item_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, leaving the caller to add the root to
    // a container.
    return ViewDataBinding.<ItemSystemMessageBinding>inflateInternal(inflater, R.layout.item_system_message, null, false, component);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the item_system_message layout id and casts the
    // result to this type.
    return (ItemSystemMessageBinding)bind(component, view, R.layout.item_system_message);
  }
}
