/*
 * Binds the find-password layout to a FindPasswordModel and a FindPasswordActivity. The model's
 * code, email and password values fill three EditTexts, and the activity's register listener
 * becomes the click handler of the commit text view. Setters and model-change callbacks set bits
 * in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. Text the user types flows back through three
 * inverse listeners into the model's setters. Flag 0x1 tracks the model, 0x2 the activity and 0x4
 * a full refresh.
 */
package com.peldetec.baozi.modulelogin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.modulelogin.BR;
import com.peldetec.baozi.modulelogin.R;

public class LoginActivityFindPasswordBindingImpl extends LoginActivityFindPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 5–9 of the bindings array, so mapBindings can place views that
     * have an id but no bound value; slots 0–4 hold the root and the four bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_head, 5);
        sViewsWithIds.put(R.id.ll_code, 6);
        sViewsWithIds.put(R.id.tv_code, 7);
        sViewsWithIds.put(R.id.ll_eyes, 8);
        sViewsWithIds.put(R.id.iv_eyes, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.code
            //         is model.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // model
            com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // Text typed while no model is set is dropped; once a model is present, each edit of
            // the code field is written into it through setCode.
            if (modelJavaLangObjectNull) {
                model.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email
            //         is model.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // model
            com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // Same path as the code field: the current text is read at the moment of each change
            // and passed to setEmail only when mModel is non-null.
            if (modelJavaLangObjectNull) {
                model.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password
            //         is model.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // model
            com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // The password text goes through the same null check before reaching setPassword, so
            // edits made before setModel are not stored anywhere.
            if (modelJavaLangObjectNull) {
                model.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4, the
     * full-refresh bit, which each of the masks 0x5, 0x6 and 0x4 in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public LoginActivityFindPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root LinearLayout, 1–4 are the email, code and password fields
        // and the commit view, and 5–9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LoginActivityFindPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only the model, at local field id 0, is
        // observed.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[5]
                , (com.peldetec.libdata.widget.CodeTextView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        // The bound views were located through their layout tags; the tags are cleared once the
        // views are held in fields.
        this.etCode.setTag(null);
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommit.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views receive model values, the click listener and the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone already satisfies every mask in executeBindings,
            // so earlier bits would add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored.
        if (BR.model == variableId) {
            setModel((com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordModel) variable);
        } else if (BR.findPassword == variableId) {
            setFindPassword((com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordModel Model) {
        // Moves the observation at local field id 0 from the previous model to this one, so only
        // the current model's notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Example: with flags at 0 this leaves 0x1, so executeBindings refills the three
            // fields (0x1 & 0x5 is non-zero) but skips the click listener (0x1 & 0x6 is 0) and the
            // watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setFindPassword(@Nullable com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordActivity FindPassword) {
        // The activity is not registered for observation, so only another call to this setter
        // refreshes the click listener.
        this.mFindPassword = FindPassword;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.findPassword);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordModel Model, int fieldId) {
        // Only a whole-object notification marks the model dirty; a change reported for a single
        // property returns false and leaves the fields as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setter that runs during this
            // pass marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.code
        java.lang.String modelCode = null;
        // model.password
        java.lang.String modelPassword = null;
        // model.email
        java.lang.String modelEmail = null;
        // model
        com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordModel model = mModel;
        // findPassword.onRegisterListener
        android.view.View.OnClickListener findPasswordOnRegisterListener = null;
        // findPassword
        com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordActivity findPassword = mFindPassword;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null model the three strings stay null, and the fields are set from null.
                if (model != null) {
                    // read model.code
                    modelCode = model.getCode();
                    // read model.password
                    modelPassword = model.getPassword();
                    // read model.email
                    modelEmail = model.getEmail();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With no activity set, the commit view is given a null listener.
                if (findPassword != null) {
                    // read findPassword.onRegisterListener
                    findPasswordOnRegisterListener = findPassword.getOnRegisterListener();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, modelCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, modelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, modelPassword);
        }
        // Watchers are attached only on a full refresh; a later setModel does not attach them
        // again, and the existing ones read mModel at the moment of each edit.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.tvCommit, findPasswordOnRegisterListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): findPassword
        flag 2 (0x4L): null
    flag mapping end*/
}
