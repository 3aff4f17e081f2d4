/*
 * Shows a PDF from a local file whose path comes in the "path" Intent extra, under a toolbar whose
 * back button finishes the screen.
 */
package com.peldetec.baozi.ui.merchantsSettled;

import com.github.barteksc.pdfviewer.PDFView;
import com.peldetec.baozi.R;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;

import java.io.File;

public class PdfActivity extends BaseActivity {


    @Override
    protected void initView() {
        SimpleToolBar toolBar = findViewById(R.id.tool_bar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        toolBar.setLeftClickListener(this::finish);
        // The path extra must be present, because new File throws a NullPointerException on a null
        // path.
        String mPath = getIntent().getStringExtra("path");
        PDFView mPDFView = findViewById(R.id.pdf_view);

        File file = new File(mPath);

        // Loads the file with the viewer's default settings.
        mPDFView.fromFile(file).load();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, since this screen makes no requests; the data, listener and
        // error hooks are left empty.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showError(String msg, boolean finishView) {

    }
}
