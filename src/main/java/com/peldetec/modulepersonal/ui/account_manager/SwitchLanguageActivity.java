/*
 * Offers a choice between Chinese and English and applies it after the user confirms in
 * ConfirmLanguageDialog. Each row calls confirmLanguage with a type code, where 1 means Chinese
 * and any other value means English. On confirm, the choice is saved in GlobalUtils and in the
 * "language" preferences file, and the app locale is changed through MultiLanguages. A
 * LanguageEvent is then posted on EventBus, RESULT_OK is set and the activity finishes. The screen
 * has no presenter and does no network work.
 */
package com.peldetec.modulepersonal.ui.account_manager;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import com.hjq.language.MultiLanguages;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.dialog.ConfirmLanguageDialog;
import com.peldetec.libdata.event.LanguageEvent;
import com.peldetec.modulepersonal.R;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SwitchLanguageActivity extends BaseActivity {

    private LinearLayout ll_chinese,ll_english;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_language;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        SimpleToolBar toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();

        ll_chinese=findViewById(R.id.ll_chinese);
        ll_english=findViewById(R.id.ll_english);
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        ll_chinese.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The title and message are passed as fixed strings, so the Chinese dialog is
                // always in Chinese and the English one in English, whatever the current language.
                confirmLanguage(1,"语言","确认切换为中文吗？");

            }
        });
        ll_english.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                confirmLanguage(2,"Language","Confirm switch to English");
            }
        });
    }
    /**
     * type selects which branch runs in commit; only 1 chooses Chinese, so 2 or any other value
     * chooses English.
     */
    private void confirmLanguage(int type,String title, String message){
        new ConfirmLanguageDialog(this, title, message,type).show(new ConfirmLanguageDialog.onClick() {
            @Override
            public void commit(ConfirmLanguageDialog dialog) {
                if (type == 1) {
                    // The language code is stored in two places, GlobalUtils and the "language"
                    // preferences under the key "language", before the locale is changed. The
                    // matching English branch below follows the same steps.
                    GlobalUtils.putLanguageType("zh");
                    SharedPreferences preferences = getSharedPreferences("language", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("language", "zh");
                    editor.apply();
                    setResult(RESULT_OK);

                    MultiLanguages.setAppLanguage(SwitchLanguageActivity.this, Locale.CHINA);
                    // The LanguageEvent lets other EventBus subscribers refresh after the locale
                    // change; it is posted just before this activity finishes.
                    EventBus.getDefault().post(new LanguageEvent());
                    finish();
                } else {
                    GlobalUtils.putLanguageType("en");
                    SharedPreferences preferences = getSharedPreferences("language", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("language", "en");
                    editor.apply();
                    setResult(RESULT_OK);

                    MultiLanguages.setAppLanguage(SwitchLanguageActivity.this, Locale.ENGLISH);
                    EventBus.getDefault().post(new LanguageEvent());
                    finish();
                }
              // The dialog is dismissed after finish() has been called, so it does not stay on
              // screen once the activity closes.
              dialog.cancel();
            }

            @Override
            public void cancel(ConfirmLanguageDialog dialog) {
                dialog.cancel();
            }
        });

    }
    @Override
    protected void initListener() {
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter for this screen, so none is created.
        return null;
    }

    @Override
    public void showError(String msg, boolean b) {

    }


}
