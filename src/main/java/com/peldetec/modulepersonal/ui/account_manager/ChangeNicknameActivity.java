/*
 * Edits a nickname passed in the launching Intent and hands the result back to the caller. start
 * fills the field from the extra, stores the value in the nickname field and passes this activity
 * to the layout binding. The save listener requires a nickname of 2 to 16 characters, returns it
 * in a RESULT_OK Intent, hides the keyboard and closes the screen.
 */
package com.peldetec.modulepersonal.ui.account_manager;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.databinding.PersonalActivityChangeNicknameBinding;

public class ChangeNicknameActivity extends BaseActivity<PersonalActivityChangeNicknameBinding> {

    private String nickname;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_activity_change_nickname;
    }

    @Override
    protected void start() {
        mDataBinding.toolbarHead.setLeftClickListener(new SimpleFuncListener() {

            @Override
            public void run() {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        String nickName = intent.getStringExtra("nickname");
        setNickname(nickName);
        // This activity is the binding variable, which gives the layout access to its public
        // methods, including getOnSaveNicknameListener.
        mDataBinding.setNickname(this);
        EditText editText = findViewById(R.id.et_nickname);
        editText.setText(nickName);
        if (!FormatUtil.isNull(nickName)) {
            // The cursor is moved to the end of the text only when the nickname is 10 characters
            // or fewer.
            if (nickName.length() <= 10) {
                editText.setSelection(nickName.length());
            }
        }
    }

    public View.OnClickListener getOnSaveNicknameListener() {
        return v -> {
            // The check uses the stored nickname field, not the EditText. A null or empty value
            // shows the hint, and a length outside 2 to 16 shows the length message, so "A" is
            // rejected and "Alex" is accepted.
            if (FormatUtil.isNull(nickname)) {
                ReminderUtils.showMessage(getString(R.string.personal_change_nickname_hint));
                return;
            }
            if (nickname.length() < 2 || nickname.length() > 16) {
                ReminderUtils.showMessage(getString(R.string.personal_change_nickname_max));
                return;
            }
            Intent intent = new Intent();
            // The caller reads the new nickname from the "nickname" extra of the result Intent.
            intent.putExtra("nickname", nickname);
            setResult(RESULT_OK, intent);
            KeyboardUtils.hideSoftInput(ChangeNicknameActivity.this);
            onBackPressed();
        };
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String user_login) {
        nickname = user_login;
    }
}
