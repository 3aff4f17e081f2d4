/*
 * Lets the user type a text and shows a live count of its length out of 30. The toolbar's right
 * action sends the trimmed text back to the caller under "content" with result code 101, then
 * closes the screen. The screen has no presenter.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;

public class ForumEditContenActivity extends BaseActivity {

    private SimpleToolBar toolbar;
    private EditText edit_content;
    private TextView tv_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_edit_conten;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        edit_content = findViewById(R.id.edit_content);
        tv_num = findViewById(R.id.tv_num);

        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();

    }

    /**
     * The toolbar actions are registered here, and the text watcher is registered in initListener.
     */
    @Override
    protected void initData() {
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ForumEditContenActivity.this.onBackPressed();
            }
        });
        toolbar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // The only check before the text is returned is FormatUtil.isNull on the trimmed
                // text; no length limit is applied here.
                String content = edit_content.getText().toString().trim();
                if (FormatUtil.isNull(content)) {
                    ReminderUtils.showMessage("内容不能至少为3-30位");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("content", content);
                    // The caller, ForumEditInfoActivity, finds this text by its request code 101
                    // and reads the "content" extra; it does not check this result code.
                    ForumEditContenActivity.this.setResult(101, intent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void initListener() {
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String toString = s.toString();
                // The counter shows length over 30, e.g. 12 characters give "12/30", and empty text
                // gives "0/30".
                if (!FormatUtil.isNull(toString)) {
                    // The count uses the untrimmed text, so spaces count toward it, while the
                    // value returned on save is trimmed.
                    int length = toString.length();
                    tv_num.setText(length + "/30");
                } else {
                    tv_num.setText("0/30");
                }
            }
        });
    }

    /**
     * Returns no presenter, so nothing in this screen may use mPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg, boolean isLoad) {

    }
}
