/*
 * A screen with four forum notification rows, each opening its own routed screen. Views are looked
 * up in initView and wired in initListener. The data request is made in onResume, not initData, so
 * coming back from any opened screen requests the counts again. The presenter answers through
 * showMessageCenter, which saves the follower count and updates every badge, or through showError.
 * Of the ForumMessageContract.View callbacks, only those two do anything here.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.NetWorkUtils;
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
 * Forum message center: one row each for likes, comments, mentions and new followers, with the
 * unread count of each. The counts are fetched again every time the screen comes back.
 */
public class MessageCenterActivity extends BaseActivity<ForumMessagePresenter> implements ForumMessageContract.View {
    private SimpleToolBar toolBar;
    private RelativeLayout rl_msg_like, rl_msg_comment, rl_msg_link_me, rl_msg_follow;
    private TextView tv_like_num, tv_comment_num, tv_link_me_num, tv_follow_num;
    /**
     * The last follower count from the server. It is 0 until the first response and is sent as
     * "follow_count" when the follow row is tapped.
     */
    private int followCount;

    @Override
    protected ForumMessagePresenter createPresenter() {
        return new ForumMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        // ImmersionBar fits the toolbar below the status bar and switches the status bar to dark
        // icons.
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        rl_msg_like = findViewById(R.id.rl_msg_like);
        rl_msg_comment = findViewById(R.id.rl_msg_comment);
        rl_msg_link_me = findViewById(R.id.rl_msg_link_me);
        rl_msg_follow = findViewById(R.id.rl_msg_follow);
        tv_like_num = findViewById(R.id.tv_like_num);
        tv_comment_num = findViewById(R.id.tv_comment_num);
        tv_link_me_num = findViewById(R.id.tv_link_me_num);
        tv_follow_num = findViewById(R.id.tv_follow_num);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // Each row opens its screen by an ARouter path string, which must match the path the
        // target registers.
        rl_msg_like.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/team/forum_like_activity");
            }
        });
        rl_msg_comment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/team/forum_message_activity");
            }
        });
        rl_msg_link_me.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/team/forum_link_me_activity");
            }
        });
        rl_msg_follow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("follow_count", followCount);
                // The count shown here travels with the route as "follow_count".
                ARouterUtil.goActivity("/app/cus_newfans_activity", bundle);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When offline, no request is sent: the badges keep their previous values and a no-network
        // message is shown.
        if (NetWorkUtils.isNetConnected(this)) {
            Map<String, String> params = new ArrayMap<>();
            // AppConstants.T goes out as the "t" parameter of the request.
            params.put("t", AppConstants.T);
            mPresenter.requestMessageCenterData(params);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    public void showMessageCenter(MessageCenterInfo info) {
        // A null result leaves both the badges and followCount as they were.
        if (info == null) return;
        // Saved before display, so a tap on the follow row sends the same number the badge shows.
        followCount = info.getFollowMeList();
        showCount(tv_like_num, info.getFabulousNoRead());
        showCount(tv_comment_num, info.getCommentNoRead());
        // getCantactUsList feeds the mention row's badge.
        showCount(tv_link_me_num, info.getCantactUsList());
        showCount(tv_follow_num, followCount);
    }

    /**
     * A count shows only when there is something unread.
     */
    private void showCount(TextView tv, int count) {
        tv.setText(String.valueOf(count));
        // GONE rather than INVISIBLE, so a hidden badge takes no space. 0 or a negative count
        // hides it; 3 shows "3".
        tv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String msg, boolean isTokenErro) {
        // Errors only produce a message; the badges keep their last values.
        ReminderUtils.showMessage(msg);
    }

    /**
     * The remaining ForumMessageContract.View callbacks have no role on this screen and are left
     * empty.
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
    public void showforumReplyComment(ForumComResultInfo resultInfo) {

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
    public void showMyRewardPage(MyRewardPageInfo obj) {

    }
}
