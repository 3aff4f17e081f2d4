/*
 * Shows a fixed confirmation screen after a report is submitted. It loads no data and only wires
 * the toolbar's back button. It creates a ForumSearchPresenter through createPresenter but issues
 * no requests with it.
 */
package com.peldetec.modulepersonal.ui.mine_forum.report;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.mvp.ForumSearchPresenter;

public class ReportSucActivity extends BaseActivity<ForumSearchPresenter> {

    private SimpleToolBar toolBar;

    @Override
    protected ForumSearchPresenter createPresenter() {
        return new ForumSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_suc;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    /**
     * Ignored, since this screen starts no request that could report an error.
     */
    @Override
    public void showError(String msg, boolean isNet) {

    }
}
