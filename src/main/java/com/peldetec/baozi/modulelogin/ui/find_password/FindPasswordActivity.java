/*
 * Resets a forgotten password by email: the activity binds a FindPasswordModel, wires the code
 * view to the email field, and adds an eye toggle that shows or hides the password text. The
 * submit listener checks email, code and password in that order, hides the keyboard, and calls the
 * model's requestRegister, which sends the findPassword request and closes the screen on success.
 */
package com.peldetec.baozi.modulelogin.ui.find_password;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.baozi.modulelogin.R;
import com.peldetec.baozi.modulelogin.databinding.LoginActivityFindPasswordBinding;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;

public class FindPasswordActivity extends BaseActivity<LoginActivityFindPasswordBinding> {


    /**
     * 1 means the password is hidden and 2 means it is shown; only the eye click handler changes
     * it.
     */
    private int pwdType = 1;
    private ImageView ivEyes;

    @Inject
    FindPasswordModel mFindPasswordModel;

    @Override
    protected int getLayoutId() {
        setShowStateView(false);
        return R.layout.login_activity_find_password;
    }

    @Override
    protected void start() {
        mDataBinding.toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        ivEyes = mDataBinding.ivEyes;
        mDataBinding.llEyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From hidden, the toggle works only when the password has non-space text; "   "
                // trims to length 0 and stays hidden.
                if (pwdType == 1) {
                    if (mFindPasswordModel.getPassword() != null && mFindPasswordModel.getPassword().toString().trim().length() > 0) {
                        pwdType = 2;
                        ivEyes.setBackgroundResource(R.drawable.icon_eye_open);
                        // Setting the input type can move the cursor, so it is put back after the
                        // trimmed text: for "ab " it lands at 2, before the trailing space.
                        mDataBinding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        mDataBinding.etPassword.setSelection(mFindPasswordModel.getPassword().toString().trim().length());
                    }
                } else {
                    // Going back to hidden happens whatever the password holds.
                    ivEyes.setBackgroundResource(R.drawable.icon_eye_close);
                    pwdType = 1;
                    mDataBinding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mDataBinding.etPassword.setSelection(mFindPasswordModel.getPassword().toString().trim().length());
                }
            }
        });
        mDataBinding.setModel(mFindPasswordModel);
        mDataBinding.setFindPassword(this);
        mDataBinding.tvCode.setEtEmail(mDataBinding.etEmail);
        // The code view gets the type string "2" here, where the change-password screen uses "7".
        mDataBinding.tvCode.setType("2");
    }

    /**
     * 获取注册的listener
     *
     * @return View.OnClickListener
     */
    public View.OnClickListener getOnRegisterListener() {
        return view -> {
            // Only when the checks pass is the keyboard hidden and the request sent; otherwise the
            // field error is left showing.
            if (checkCanRegister()) {
                KeyboardUtils.hideSoftInput(this);
                mFindPasswordModel.requestRegister();
            }
        };
    }

    /**
     * 检查是否可以注册
     *
     * @return 是否可以注册
     */
    private boolean checkCanRegister() {
        // Stops at the first empty field, focuses it and sets its error; null and "" both count as
        // empty.
        if (TextUtils.isEmpty(mFindPasswordModel.getEmail())) {
            mDataBinding.etEmail.requestFocus();
            mDataBinding.etEmail.setError(getString(R.string.login_register_email_hint));
            return false;
        }
        if (TextUtils.isEmpty(mFindPasswordModel.getCode())) {
            mDataBinding.etCode.requestFocus();
            mDataBinding.etCode.setError(getString(R.string.login_register_code_hint));
            return false;
        }
        if (TextUtils.isEmpty(mFindPasswordModel.getPassword())) {
            mDataBinding.etPassword.requestFocus();
            mDataBinding.etPassword.setError(getString(R.string.login_register_password_hint));
            return false;
        }
        return true;
    }
}
