/*
 * Lets the user enter a new forum name and shows a live character count while they type. The
 * toolbar's right action either returns the trimmed name to the calling screen through the result
 * intent or shows the 3–16 length message and keeps the screen open. initView binds the views that
 * initData and initListener then attach their listeners to.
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

public class ForumEditNameActivity extends BaseActivity {
    private SimpleToolBar  toolbar;
    private EditText edit_content;
    private TextView tv_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_edit_name;
    }

    @Override
    protected void initView() {
        toolbar = (SimpleToolBar) findViewById(R.id.toolbar);
        edit_content = (EditText) findViewById(R.id.edit_content);
        tv_num = (TextView) findViewById(R.id.tv_num);

        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * There is no presenter because this screen sends no request; its only output is the result
     * intent built in the right-click handler.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        toolbar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // The name is trimmed before the length check. So "  ab  " counts as 2 characters
                // and is rejected, and a name that is accepted never carries leading or trailing
                // spaces back to the caller.
                String name = edit_content.getText().toString().trim();
                if (FormatUtil.isNull(name) || name.length() < 3 || name.length() > 16){
                    ReminderUtils.showMessage("用户名必须为3-16位");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("username",name);
                    // The caller must look for result code 100 and the extra "username". The left
                    // toolbar action calls onBackPressed and never sets this result.
                    setResult(100,intent);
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
            public void afterTextChanged(Editable editable) {
                // The counter measures the raw, untrimmed text against the 16 limit. For example,
                // "abc " shows "4/16", while the name that would be submitted is "abc".
                String str = editable.toString();
                if (!FormatUtil.isNull(str)){
                    int length = str.length();
                    tv_num.setText(length+"/16");

                }else {
                    tv_num.setText(str.length()+"/16");
                }
            }
        });
    }

    @Override
    public void showError(String msg, boolean isNoNet) {

    }
}
