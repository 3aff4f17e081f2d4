/*
 * Base for service screens: addViewMenu appends a TextView showing the system Cancel text to the
 * given layout, and tapping it finishes this screen.
 */
package com.peldetec.lib.application;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 客服界面基类
 */
public class BaseServiceActivity extends AppCompatActivity {

    /**
     * 客服标题栏右侧菜单: 关闭按钮
     */
    protected void addViewMenu(LinearLayout view) {
        TextView close = new TextView(this);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(v -> finish());
        view.addView(close);
    }
}
