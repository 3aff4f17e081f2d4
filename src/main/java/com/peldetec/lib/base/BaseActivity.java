/*
 * Base for activities that use data binding: onCreate runs a fixed setup chain (optional
 * transition hook, content binding, status bar colour, state view, reflective view model
 * injection) and then hands off to the subclass's start(). Later steps read state that earlier
 * steps set, so initStateView must follow the binding, and InjectHelper must follow initStateView
 * because a view model built from this activity reads getModeStateView() in its constructor.
 * attachBaseContext wraps the context through MultiLanguages before any of this runs. Back presses
 * pop fragment back stack entries before the activity itself closes.
 */
package com.peldetec.lib.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.language.MultiLanguages;
import com.peldetec.lib.R;
import com.peldetec.lib.base.annotation.InjectHelper;
import com.peldetec.lib.base.annotation.Observer;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.ModeStateView;

public abstract class BaseActivity<E extends ViewDataBinding> extends AppCompatActivity implements Observer {

    /**
     * Binding for getLayoutId(), set once in onCreate; because of the null check there, a subclass
     * that assigns it first keeps its own.
     */
    protected E mDataBinding;
    /**
     * Built by initStateView around the binding root; stays null when setShowStateView(false) was
     * called before onCreate.
     */
    protected ModeStateView mModeStateView;
    private boolean isShowStateView = true;
    private boolean isHaveToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initAnimation();
        }
        if (mDataBinding == null) {
            mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        initStatusBar();
        initStateView();
        // Injection failures are printed and swallowed, so start() still runs even if the view
        // model was not created.
        try {
            InjectHelper.initBaseViewModel(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        start();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences sp = newBase.getSharedPreferences("language", Context.MODE_PRIVATE);
        String languageType = sp.getString("language", "en");
        // The context handed to super is the one MultiLanguages.attach returns, so resources
        // resolved later go through it.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }


    @Override
    public void onUserInteraction() {
    }

    /**
     * 切换activity的动画
     */
    protected void initAnimation() {

    }

    /**
     * 初始化状态栏 如果不需要沉浸 则改变颜色
     */
    protected void initStatusBar() {
        // Non-immersive activities get a fixed white status bar; overriding useImmersion() to
        // return true skips this.
        if (!useImmersion()) {
            StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        }
    }

    /**
     * 初始化toobar
     */
    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        // Layouts without a tool_bar view are allowed; the flag then stays false and nothing else
        // here runs.
        isHaveToolbar = toolbar != null;
        if (isHaveToolbar) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayShowTitleEnabled(false);
                toolbar.setNavigationIcon(R.drawable.ic_arrows_left_black);
                toolbar.setNavigationOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // The navigation click hides the soft keyboard first, then goes through
                        // this class's onBackPressed, so a fragment back stack is popped before
                        // the activity closes.
                        KeyboardUtils.hideSoftInput(BaseActivity.this);
                        BaseActivity.this.onBackPressed();
                    }
                });
            }
        }
    }


    /**
     * 是否沉浸式
     */
    protected boolean useImmersion() {
        return false;
    }

    /**
     * 是否显示状态view
     */
    public void setShowStateView(boolean showStateView) {
        // Only takes effect if called before initStateView runs in onCreate; an existing
        // ModeStateView is kept afterwards.
        isShowStateView = showStateView;
    }


    /**
     * 设置stateview
     */
    protected void initStateView() {
        if (mModeStateView == null && isShowStateView) {
            // isHaveToolbar is set only by initToolbar, and it is passed on so ModeStateView knows
            // whether the layout has a toolbar.
            mModeStateView = new ModeStateView(mDataBinding.getRoot(),isHaveToolbar);
        }
    }

    /**
     * 返回状态控制器
     */
    protected ModeStateView getModeStateView() {
        return mModeStateView;
    }


    /**
     * No-op by default; subclasses override it to handle statuses a view model posts through
     * notifyObservers.
     */
    @Override
    public void update(int status, Object content) {
    }


    /**
     * 设置toolbar标题
     */
    protected void setToolTitle(int stringRes) {
        setToolTitle(getString(stringRes));
    }

    /**
     * 设置toolbar标题
     */
    protected void setToolTitle(String string) {
        // Looks up tv_title in the whole window; layouts without it silently ignore the title.
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(string);
        }
    }

    @Override
    public void onBackPressed() {
        // With fragment entries on the back stack, one press pops one entry; only an empty stack
        // falls through to the default finish behaviour.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * 返回布局文件id
     */
    protected abstract int getLayoutId();

    /**
     * 活动主体逻辑
     */
    protected abstract void start();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the setStatusColor call in initStatusBar, but runs even when useImmersion()
        // skipped that call.
        StatusColorUtils.destroy(this);
    }
}
