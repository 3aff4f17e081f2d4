/*
 * Declares the view handles and the two bindable variables for the change-password screen, while
 * the subclass LoginActivityChangePasswordBindingImpl supplies the setters and the binding work.
 * Callers get an instance through inflate, which builds the view tree from
 * login_activity_change_password, or through bind, which wraps a view that is already inflated;
 * both paths pass that layout id to ViewDataBinding. The constructor only stores the views it is
 * handed, so the subclass decides which view fills which field.
 */
package com.peldetec.baozi.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.modulelogin.R;
import com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordActivity;
import com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordModel;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.widget.CodeTextView;

public abstract class LoginActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final BCheckBox cbAgree;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etNowPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final SimpleToolBar toolbarHead;

  @NonNull
  public final TextView tvAgreeLeft;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final CodeTextView tvCode;

  /**
   * Source of the click listeners for the confirm button and the agreement text; the subclass
   * reads it on rebind but does not observe it for changes.
   */
  @Bindable
  protected ChangePasswordActivity mChangePassword;

  /**
   * Holds the text of the five input fields, which flows into the EditTexts and back out through
   * the subclass's inverse listeners.
   */
  @Bindable
  protected ChangePasswordModel mModel;

  protected LoginActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btLogin, BCheckBox cbAgree, EditText etCode, EditText etEmail,
      EditText etNowPassword, EditText etPassword, EditText etPasswordAgain, LinearLayout llCode,
      SimpleToolBar toolbarHead, TextView tvAgreeLeft, TextView tvAgreement, CodeTextView tvCode) {
    // The local field count tells the base class how many observable variables the binding may
    // register; the subclass passes 1, for the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etNowPassword = etNowPassword;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.llCode = llCode;
    this.toolbarHead = toolbarHead;
    this.tvAgreeLeft = tvAgreeLeft;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
  }

  public abstract void setChangePassword(ChangePasswordActivity changePassword);

  public ChangePasswordActivity getChangePassword() {
    return mChangePassword;
  }

  public abstract void setModel(ChangePasswordModel model);

  public ChangePasswordModel getModel() {
    return mModel;
  }

  @NonNull
  public static LoginActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityChangePasswordBinding>inflateInternal(inflater, R.layout.login_activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<LoginActivityChangePasswordBinding>inflateInternal(inflater, R.layout.login_activity_change_password, null, false, component);
  }

  public static LoginActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup reaches DataBinderMapperImpl.getDataBinder, which builds the Impl only when the
    // view's tag is layout/login_activity_change_password_0 and throws otherwise, so the cast
    // holds for a correctly tagged view.
    return (LoginActivityChangePasswordBinding)bind(component, view, R.layout.login_activity_change_password);
  }
}
