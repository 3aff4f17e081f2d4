/*
 * Lets a user change a password: the activity binds a ChangePasswordModel and itself to the
 * layout, so the layout reaches the model's form values and the click listeners returned here. A
 * tap on the sure button runs checkCanChangePassword first, and the model's change request is sent
 * only when every check passes. The agreement link asks the model to fetch the agreement address
 * and open it.
 */
package com.peldetec.baozi.modulelogin.ui.change_password;

import android.text.TextUtils;
import android.view.View;

import com.peldetec.baozi.modulelogin.R;
import com.peldetec.baozi.modulelogin.databinding.LoginActivityChangePasswordBinding;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;

public class ChangePasswordActivity extends BaseActivity<LoginActivityChangePasswordBinding> {


    @Inject
    ChangePasswordModel mChangePasswordModel;

    @Override
    protected int getLayoutId() {
        // Turns off the base activity's state view for this screen as a side effect of supplying
        // the layout id.
        setShowStateView(false);
        return R.layout.login_activity_change_password;
    }

    @Override
    protected void start() {
        // The toolbar's left button behaves like the system back key.
        mDataBinding.toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // Both binding variables must be set here so layout expressions can read the model fields
        // and call the getOn... listener getters below.
        mDataBinding.setModel(mChangePasswordModel);
        mDataBinding.setChangePassword(this);
        // Links the code view to the email field and gives it the type string "7".
        mDataBinding.tvCode.setEtEmail(mDataBinding.etEmail);
        mDataBinding.tvCode.setType("7");
        // The agreement box starts ticked, so the last check passes unless the user unticks it.
        mDataBinding.cbAgree.setChecked(true);
    }

    public View.OnClickListener getOnLookAgreementListener() {
        // Each call returns a new listener that only starts the agreement request; the model opens
        // the page when the response arrives.
        return view -> mChangePasswordModel.requestInfo();
    }

    public View.OnClickListener getOnSureListener() {
        return view -> {
            // When a check fails, nothing is sent and the field error or warning is all the user
            // sees.
            if (checkCanChangePassword()) {
                mChangePasswordModel.requestChangePassword();
            }
        };
    }

    /**
     * 检查是否可以修该密码
     */
    private boolean checkCanChangePassword() {
        // Checks run in field order and stop at the first failure, which focuses that field and
        // sets its error, so one tap shows one error. TextUtils.isEmpty treats null and "" alike,
        // so a field never typed into also fails.
        if (TextUtils.isEmpty(mChangePasswordModel.getEmail())) {
            mDataBinding.etEmail.requestFocus();
            mDataBinding.etEmail.setError(getString(R.string.login_register_email_hint));
            return false;
        }
        if (TextUtils.isEmpty(mChangePasswordModel.getCode())) {
            mDataBinding.etCode.requestFocus();
            mDataBinding.etCode.setError(getString(R.string.login_register_code_hint));
            return false;
        }
        if (TextUtils.isEmpty(mChangePasswordModel.getNowPassword())) {
            mDataBinding.etNowPassword.requestFocus();
            mDataBinding.etNowPassword.setError(getString(R.string.login_register_password_hint));
            return false;
        }
        if (TextUtils.isEmpty(mChangePasswordModel.getNewPassword())) {
            mDataBinding.etPassword.requestFocus();
            mDataBinding.etPassword.setError(getString(R.string.login_register_password_hint));
            return false;
        }
        if (TextUtils.isEmpty(mChangePasswordModel.getNewAgainPassword())) {
            mDataBinding.etPasswordAgain.requestFocus();
            mDataBinding.etPasswordAgain.setError(getString(R.string.login_register_password_hint));
            return false;
        }
        // Reached only when both new passwords are non-empty, so equals is never called on null;
        // "abc" against "abd" fails and marks the repeat field.
        if (!mChangePasswordModel.getNewPassword().equals(mChangePasswordModel.getNewAgainPassword())) {
            mDataBinding.etPasswordAgain.requestFocus();
            mDataBinding.etPasswordAgain.setError(getString(R.string.login_register_password_same_hint));
            return false;
        }
        // The checkbox has no error text, so a failed agreement check shows a warning message
        // instead.
        if (!mDataBinding.cbAgree.isChecked()) {
            ReminderUtils.showWarnMessage(R.string.login_register_agreement_hint);
            return false;
        }
        return true;
    }
}
