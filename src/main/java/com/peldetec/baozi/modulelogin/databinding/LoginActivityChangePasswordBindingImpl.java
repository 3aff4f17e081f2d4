/*
 * Keeps the change-password screen's views in step with a ChangePasswordModel and a
 * ChangePasswordActivity through a bit set of dirty flags. Setting either variable, or calling
 * invalidateAll, records a bit and requests a rebind. executeBindings later snapshots and clears
 * the bits under the lock, reads the getters it needs, and pushes text into the five EditTexts and
 * click listeners onto the button and the agreement text. Typing flows the other way: each
 * EditText's InverseBindingListener copies its text into the matching model setter.
 */
package com.peldetec.baozi.modulelogin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.modulelogin.BR;
import com.peldetec.baozi.modulelogin.R;

public class LoginActivityChangePasswordBindingImpl extends LoginActivityChangePasswordBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that need a field but no binding expression take slots 8 to 12 of the bindings array;
    // slots 0 to 7 hold the root and the tagged views bound below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_head, 8);
    sViewsWithIds.put(R.id.ll_code, 9);
    sViewsWithIds.put(R.id.tv_code, 10);
    sViewsWithIds.put(R.id.cb_agree, 11);
    sViewsWithIds.put(R.id.tv_agree_left, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LoginActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into an array of 13 slots, one for each view the binding
    // keeps, before the private constructor casts each slot to its field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private LoginActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: only the model is observed, under local field id 0. Slot
    // order here fixes which view lands in which field; for example, slot 1 is etEmail and slot 7
    // is btLogin.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[7]
        , (com.peldetec.lib.widget.BCheckBox) bindings[11]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (com.peldetec.libdata.widget.CodeTextView) bindings[10]
        );
    // mapBindings has already read these tags, so they are cleared here, and setRootTag then ties
    // the root view to this binding.
    this.btLogin.setTag(null);
    this.etCode.setTag(null);
    this.etEmail.setTag(null);
    this.etNowPassword.setTag(null);
    this.etPassword.setTag(null);
    this.etPasswordAgain.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAgreement.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means a full rebind. It is assigned rather than or-ed, because the masks 0x5 and
        // 0x6 in executeBindings both include it, so this one bit already forces every branch.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether model (0x1), activity (0x2) or full (0x4), means a rebind is still
      // owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // For example, setVariable(BR.model, m) reaches setModel and returns true. Any id other than
    // model or changePassword changes nothing and returns false, and a value of the wrong type for
    // a matched id fails the cast.
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordModel) variable);
    }
    else if (BR.changePassword == variableId) {
      setChangePassword((com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordModel Model) {
    // Registering under local field id 0 points observation at the new model, so its later
    // notifications arrive in onFieldChange as case 0.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 marks the model dirty; it is set under the same lock that executeBindings uses to
      // read and clear the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setChangePassword(@Nullable com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordActivity ChangePassword) {
    // Unlike the model, the activity is not registered for notifications, so changes to its
    // listeners reach the views only when this setter runs again or invalidateAll is called.
    this.mChangePassword = ChangePassword;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.changePassword);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordModel Model, int fieldId) {
    // Only a notification for every property (BR._all) marks the model dirty; a notification for a
    // single property id returns false and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset in one locked step, so a setter that runs during this method
    // sets a fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelNewPassword = null;
    com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordModel Model = mModel;
    com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordActivity changePassword = mChangePassword;
    java.lang.String modelNowPassword = null;
    android.view.View.OnClickListener changePasswordOnSureListenerBtLoginAndroidViewViewOnClickListener = null;
    java.lang.String modelEmail = null;
    java.lang.String modelCode = null;
    java.lang.String modelNewAgainPassword = null;
    android.view.View.OnClickListener changePasswordOnLookAgreementListenerTvAgreementAndroidViewViewOnClickListener = null;

    // Mask 0x5 is the model bit 0x1 plus the full bit 0x4. For instance, after only setModel the
    // flags are 0x1: this block and the text block run, but 0x1 & 0x6 is 0, so the click listeners
    // are left as they were.
    if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves all five strings null, and those nulls are then passed to
                // setText for every field.
                if (Model != null) {
                    // read model.newPassword
                    modelNewPassword = Model.getNewPassword();
                    // read model.nowPassword
                    modelNowPassword = Model.getNowPassword();
                    // read model.email
                    modelEmail = Model.getEmail();
                    // read model.code
                    modelCode = Model.getCode();
                    // read model.newAgainPassword
                    modelNewAgainPassword = Model.getNewAgainPassword();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {



                // A null activity leaves both listeners null, and null is then passed to
                // setClickListener for both views.
                if (changePassword != null) {
                    // read changePassword.onSureListener
                    changePasswordOnSureListenerBtLoginAndroidViewViewOnClickListener = changePassword.getOnSureListener();
                    // read changePassword.onLookAgreementListener
                    changePasswordOnLookAgreementListenerTvAgreementAndroidViewViewOnClickListener = changePassword.getOnLookAgreementListener();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.btLogin, changePasswordOnSureListenerBtLoginAndroidViewViewOnClickListener);
        com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.tvAgreement, changePasswordOnLookAgreementListenerTvAgreementAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, modelCode);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, modelEmail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNowPassword, modelNowPassword);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, modelNewPassword);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordAgain, modelNewAgainPassword);
    }
    // The watchers are attached only on a full rebind, that is, once after construction and again
    // after each invalidateAll. They read the current model on each change, so they need no
    // refresh when the model is swapped.
    if ((dirtyFlags & 0x4L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNowPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNowPasswordandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordAgain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordAgainandroidTextAttrChanged);
    }
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.code
      //         is model.setCode((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
      // localize variables for thread safety
      // model
      com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordModel Model = mModel;
      // model != null
      boolean modelJavaLangObjectNull = false;



      // The model is read at the moment the text changes, so text typed while no model is set is
      // dropped rather than stored.
      modelJavaLangObjectNull = (Model) != (null);
      if (modelJavaLangObjectNull) {




        Model.setCode(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  /**
   * Because mModel is read at call time, this listener is created once and still writes to
   * whichever model is current.
   */
  private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.email
      //         is model.setEmail((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
      // localize variables for thread safety
      // model != null
      boolean modelJavaLangObjectNull = false;
      // model
      com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordModel Model = mModel;



      modelJavaLangObjectNull = (Model) != (null);
      if (modelJavaLangObjectNull) {




        Model.setEmail(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  private InverseBindingListener etNowPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.nowPassword
      //         is model.setNowPassword((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNowPassword);
      // localize variables for thread safety
      // model != null
      boolean modelJavaLangObjectNull = false;
      // model
      com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordModel Model = mModel;



      modelJavaLangObjectNull = (Model) != (null);
      if (modelJavaLangObjectNull) {




        Model.setNowPassword(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.newPassword
      //         is model.setNewPassword((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
      // localize variables for thread safety
      // model != null
      boolean modelJavaLangObjectNull = false;
      // model
      com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordModel Model = mModel;



      modelJavaLangObjectNull = (Model) != (null);
      if (modelJavaLangObjectNull) {




        // etPassword feeds newPassword, not nowPassword; the current password comes from
        // etNowPassword.
        Model.setNewPassword(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  private InverseBindingListener etPasswordAgainandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.newAgainPassword
      //         is model.setNewAgainPassword((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPasswordAgain);
      // localize variables for thread safety
      // model != null
      boolean modelJavaLangObjectNull = false;
      // model
      com.peldetec.baozi.modulelogin.ui.change_password.ChangePasswordModel Model = mModel;



      modelJavaLangObjectNull = (Model) != (null);
      if (modelJavaLangObjectNull) {




        Model.setNewAgainPassword(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
