/*
 * Lets the user pick one reason from a fixed string-array list and submit it as a report through
 * the forum presenter. The adapter shows the reasons as a radio list and calls back OnReportClick,
 * which stores the chosen text in reportName. The commit button sends reportName together with the
 * report_id extra. A successful reply in showReportPost opens the success screen and closes this
 * one. initView must run before initData, because initData writes the title onto the toolbar that
 * initView finds.
 */
package com.peldetec.modulepersonal.ui.mine_forum.report;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.forum.ForumSearchBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.databean.MoreCustomerInfo;
import com.peldetec.libdata.databean.MoreForumInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.mvp.ForumSearchContract;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.mvp.ForumSearchPresenter;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ReportActivity extends BaseActivity<ForumSearchPresenter> implements ForumSearchContract.View, ReportAdapter.OnReportClickListener {

    private SimpleToolBar toolBar;
    private RecyclerView rvReportContent;
    private TextView tv_commit;
    /**
     * Built with Arrays.asList over the resource array, so it has a fixed size; the adapter reads
     * it by position.
     */
    private List<String> titleList;
    private int report_type;
    private String report_id;
    /**
     * Starts as the first reason, so submitting without tapping a row matches the adapter's
     * default selection at index 0.
     */
    private String reportName;

    @Override
    protected ForumSearchPresenter createPresenter() {
        return new ForumSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        rvReportContent = findViewById(R.id.rv_report_content);
        tv_commit = findViewById(R.id.tv_commit);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        titleList = Arrays.asList(getResources().getStringArray(R.array.report_content));
        // Assumes the report_content array has at least one entry; get(0) throws on an empty
        // array.
        reportName = titleList.get(0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReportContent.setLayoutManager(manager);
        ReportAdapter adapter = new ReportAdapter(this, titleList);
        rvReportContent.setAdapter(adapter);
        adapter.setOnReportListener(this);
    }

    @Override
    protected void initData() {
        // Requires extras on the launching intent; report_type falls back to 0 when the key is
        // absent, which takes the last branch below.
        Bundle bundle = getIntent().getExtras();
        report_type = bundle.getInt("report_type");
        report_id = bundle.getString("report_id");
        if (report_type == 1) {//文章
            toolBar.setTitle(getResources().getString(R.string.report_conetent_post));
        } else if (report_type == 2) {//文章评论
            toolBar.setTitle(getResources().getString(R.string.report_conetent_content));
        } else {//用户
            toolBar.setTitle(getResources().getString(R.string.report_conetent_cus));
        }
    }

    @Override
    protected void initListener() {

        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        tv_commit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Whatever report_type is, the id is sent under the post_id key, with the reason
                // text as content; the + "" turns a null id into the text "null" rather than a
                // null value.
                java.util.Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("content", reportName + "");
                map.put("post_id", report_id + "");
                mPresenter.requestReportPostInfo(map);
            }
        });
    }

    @Override
    public void showError(String msg, boolean isNet) {
        ReminderUtils.showMessage(msg);
    }

    /**
     * Of the presenter's replies, only showError and showReportPost affect this screen; the
     * forum-search callbacks here do nothing.
     */
    @Override
    public void showfollowCustomer(Object response) {

    }

    @Override
    public void showMoreCustomer(MoreCustomerInfo response) {

    }

    /**
     * Called by the adapter each time a row is selected; only the latest choice is kept, so
     * repeated taps just overwrite it.
     */
    @Override
    public void OnReportClick(String reportName) {
        this.reportName = reportName;
    }

    @Override
    public void showForumMore(MoreForumInfo response) {

    }

    @Override
    public void showDelForumCustomerFans(Object response) {

    }

    @Override
    public void showForummessearch(ForumSearchBean response) {

    }

    @Override
    public void showfabulousInfo(ForumfabulousInfo response) {

    }

    /**
     * Finishing after routing takes the form off the back stack, so pressing back on the success
     * screen skips it.
     */
    @Override
    public void showReportPost(Object response) {
        ARouterUtil.goActivity("/team/report_suc_activity");
        finish();
    }
}
