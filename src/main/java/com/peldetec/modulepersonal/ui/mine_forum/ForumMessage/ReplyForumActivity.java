/*
 * A screen for writing a reply to a forum comment. initView reads the ids and the author's name
 * from the Intent extras into fields. The submit button builds a parameter map from those fields
 * and the trimmed text and sends it through ForumMessagePresenter. The presenter answers through
 * showforumReplyComment or showError. Only a result whose is_reply is "1" shows a success message
 * and finishes; any other answer leaves the typed text on screen.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.forum.CustomerCommentPageInfo;
import com.peldetec.libdata.bean.forum.CustomerContantPageInfo;
import com.peldetec.libdata.bean.forum.CustomerLikePageInfo;
import com.peldetec.libdata.bean.forum.FormTopicSearchInfo;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.ForumLikeBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.MessageCenterInfo;
import com.peldetec.libdata.bean.forum.MyRewardPageInfo;
import com.peldetec.libdata.databean.ForumComResultInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessageContract;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessagePresenter;

import java.util.Map;

/**
 * Replies to one comment of a post. The caller passes "postId", "comment_id" and
 * "customer_name" (the comment's author, shown in the hint). The screen closes once the reply is
 * accepted.
 */
public class ReplyForumActivity extends BaseActivity<ForumMessagePresenter> implements ForumMessageContract.View {
    private SimpleToolBar toolBar;
    private EditText et_content;
    private TextView tv_commit;
    /**
     * Both stay null when the extras are missing; they are read again only when the reply is sent.
     */
    private String postId, commentId;

    @Override
    protected ForumMessagePresenter createPresenter() {
        return new ForumMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply_forum;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        et_content = findViewById(R.id.et_content);
        tv_commit = findViewById(R.id.tv_commit);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            postId = bundle.getString("postId");
            commentId = bundle.getString("comment_id");
            String customerName = bundle.getString("customer_name");
            // With no name, the layout's own hint stays. With a name such as "abc", the hint
            // becomes the reply string followed by " @abc".
            if (!FormatUtil.isNull(customerName)) {
                et_content.setHint(getResources().getString(R.string.forum_search_replay) + " @" + customerName);
            }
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
                // Trimmed first, so surrounding spaces are not sent, and FormatUtil.isNull decides
                // whether anything is left to send.
                String content = et_content.getText().toString().trim();
                if (FormatUtil.isNull(content)) {
                    return;
                }
                Map<String, String> param = new ArrayMap<>();
                param.put("t", AppConstants.T);
                // Concatenating with "" turns a null postId into the text "null" rather than
                // failing. The same holds for comment_id.
                param.put("post_id", "" + postId);
                param.put("comment", content);
                param.put("comment_id", "" + commentId);
                mPresenter.requestForumReplyCommentData(param);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showforumReplyComment(ForumComResultInfo resultInfo) {
        // A null result, or any is_reply other than "1", gives no message and keeps the screen
        // open.
        if (resultInfo != null && "1".equals(resultInfo.getIs_reply())) {
            ReminderUtils.showMessage(getResources().getString(R.string.forum_reply_success));
            // Finishing is the only step on success; no result is set for the calling screen.
            finish();
        }
    }

    @Override
    public void showError(String msg, boolean isTokenErro) {
        // Failures show the message, and the typed reply stays so it can be sent again.
        ReminderUtils.showMessage(msg);
    }

    /**
     * The other ForumMessageContract.View callbacks have no use on this screen and are left empty.
     */
    @Override
    public void showForummessageList(FormationBean formationBean) {

    }

    @Override
    public void showfabulousList(ForumLikeBean likeBean) {

    }

    @Override
    public void showCommentNum(ForumMessageBean messageBean) {

    }

    @Override
    public void showLikeNum(ForumMessageBean messageBean) {

    }

    @Override
    public void showclearRemind(Object obj) {

    }

    @Override
    public void showMessageForFeiFei(FormationBean formationBean) {

    }

    @Override
    public void showUpdateCustomerPost(Object obj) {

    }

    @Override
    public void showTopicList(FormTopicSearchInfo searchInfo) {

    }

    @Override
    public void showHotTopicList(FormTopicSearchInfo obj) {

    }

    @Override
    public void showCustomerContantPage(CustomerContantPageInfo obj) {

    }

    @Override
    public void showCustomerCommentPage(CustomerCommentPageInfo obj) {

    }

    @Override
    public void showCustomerLikePage(CustomerLikePageInfo obj) {

    }

    @Override
    public void showMessageCenter(MessageCenterInfo obj) {

    }

    @Override
    public void showMyRewardPage(MyRewardPageInfo obj) {

    }
}
