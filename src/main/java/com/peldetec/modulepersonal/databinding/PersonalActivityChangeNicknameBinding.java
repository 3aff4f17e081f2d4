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
import com.peldetec.modulepersonal.ui.account_manager.ChangeNicknameActivity;

/**
 * Holds the nickname EditText and toolbar of personal_activity_change_nickname, plus one bindable
 * ChangeNicknameActivity.
 */
public abstract class PersonalActivityChangeNicknameBinding extends ViewDataBinding {
    @NonNull
    public final EditText etNickname;
    @NonNull
    public final SimpleToolBar toolbarHead;

  /**
   * Stays null until setNickname is called.
   */
  @Bindable
  protected ChangeNicknameActivity mNickname;

  /**
   * _localFieldCount is passed straight through; this type itself registers no observables.
   */
  protected PersonalActivityChangeNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etNickname, SimpleToolBar toolbarHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.toolbarHead = toolbarHead;
  }

  /**
 * Gets nickname.
 *
 * @return the nickname
 */
@Nullable
  public com.peldetec.modulepersonal.ui.account_manager.ChangeNicknameActivity getNickname() {
    return mNickname;
  }

  /**
 * Sets nickname.
 *
 * @param nickname the nickname
 */
public abstract void setNickname(@Nullable ChangeNicknameActivity nickname);

  /**
 * Inflate personal activity change nickname binding.
 *
 * @param inflater the inflater
 * @param root the root
 * @param attachToRoot the attach to root
 * @return the personal activity change nickname binding
 */
@NonNull
  public static PersonalActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
 * Inflate personal activity change nickname binding.
 *
 * @param inflater the inflater
 * @param root the root
 * @param attachToRoot the attach to root
 * @param component the component
 * @return the personal activity change nickname binding
 */
@NonNull
  @Deprecated
  public static PersonalActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<PersonalActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.personal_activity_change_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
 * Inflate personal activity change nickname binding.
 *
 * @param inflater the inflater
 * @param component the component
 * @return the personal activity change nickname binding
 */
@NonNull
  @Deprecated
  public static PersonalActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.personal_activity_change_nickname, null, false, component);
  }

  /**
   * The view must be the root of an inflated personal_activity_change_nickname layout. Uses the
   * default component.
   */
  public static PersonalActivityChangeNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
 * Bind personal activity change nickname binding.
 *
 * @param view the view
 * @param component the component
 * @return the personal activity change nickname binding
 */
@Deprecated
  public static PersonalActivityChangeNicknameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PersonalActivityChangeNicknameBinding)bind(component, view, R.layout.personal_activity_change_nickname);
  }
}
