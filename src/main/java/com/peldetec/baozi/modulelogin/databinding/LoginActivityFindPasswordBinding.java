/*
 * Declares the view handles and the two bindable variables, a FindPasswordModel and a
 * FindPasswordActivity, for the find-password screen, while a subclass supplies the setters and
 * the binding work. inflate builds the view tree from login_activity_find_password and bind wraps
 * an existing one, and both pass that layout id to ViewDataBinding. The mapper then builds
 * LoginActivityFindPasswordBindingImpl only for a view tagged
 * layout/login_activity_find_password_0.
 */
package com.peldetec.baozi.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.modulelogin.R;
import com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordActivity;
import com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordModel;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.widget.CodeTextView;

public abstract class LoginActivityFindPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivEyes;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llEyes;

  @NonNull
  public final SimpleToolBar toolbarHead;

  @NonNull
  public final CodeTextView tvCode;

  @NonNull
  public final TextView tvCommit;

  /**
   * Variables change only through the abstract setters; each getter returns whatever the last
   * setter stored, or null before any call.
   */
  @Bindable
  protected FindPasswordModel mModel;

  @Bindable
  protected FindPasswordActivity mFindPassword;

  protected LoginActivityFindPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, EditText etEmail, EditText etPassword,
      ImageView ivEyes, LinearLayout llCode, LinearLayout llEyes, SimpleToolBar toolbarHead,
      CodeTextView tvCode, TextView tvCommit) {
    // The local field count comes from the subclass and bounds how many observable variables it
    // may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivEyes = ivEyes;
    this.llCode = llCode;
    this.llEyes = llEyes;
    this.toolbarHead = toolbarHead;
    this.tvCode = tvCode;
    this.tvCommit = tvCommit;
  }

  public abstract void setModel(FindPasswordModel model);

  public FindPasswordModel getModel() {
    return mModel;
  }

  /**
   * The activity is a separate variable from the model, so setting one leaves the other in place.
   */
  public abstract void setFindPassword(FindPasswordActivity findPassword);

  public FindPasswordActivity getFindPassword() {
    return mFindPassword;
  }

  @NonNull
  public static LoginActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityFindPasswordBinding>inflateInternal(inflater, R.layout.login_activity_find_password, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root is detached and must be
    // added to a container by the caller.
    return ViewDataBinding.<LoginActivityFindPasswordBinding>inflateInternal(inflater, R.layout.login_activity_find_password, null, false, component);
  }

  public static LoginActivityFindPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityFindPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper throws IllegalArgumentException when the view's tag is not the find-password tag,
    // so this method never returns a binding built for another layout.
    return (LoginActivityFindPasswordBinding)bind(component, view, R.layout.login_activity_find_password);
  }
}
