/*
 * Shows one forum video post full screen. A looping player plays the URL from the launch extras,
 * and an overlay view carries the author, caption, topic, like, follow, comment and share
 * controls. initView binds the overlay views and reads postId and videoUrl from the extras.
 * initData then asks the presenter for the post detail and the first comment page and starts
 * playback, and results come back through the ForumDetailContract.View callbacks. The first detail
 * result fills shared fields such as customerId, nickname, topicId and shareinfo, which the click
 * listeners read later; like and follow taps only send requests, and the screen changes in their
 * result callbacks.
 */
package com.peldetec.baozi.ui.khforum.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.yc.video.player.SimpleStateListener;
import com.yc.video.player.VideoPlayer;
import com.yc.video.ui.view.BasisVideoController;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.detail.mvp.ForumDetailContract;
import com.peldetec.baozi.ui.khforum.detail.mvp.ForumDetailPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.ScreenUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.FormLangNumberInfo;
import com.peldetec.libdata.databean.FormTranslationLangInfo;
import com.peldetec.libdata.databean.ForumComResultInfo;
import com.peldetec.libdata.databean.ForumCommentChildInfo;
import com.peldetec.libdata.databean.ForumCommentListInfo;
import com.peldetec.libdata.databean.ForumDetialNewInfo;
import com.peldetec.libdata.databean.ForumShareInfo;
import com.peldetec.libdata.databean.ForumShareOrderInfo;
import com.peldetec.libdata.dialog.Report.FollowStatusDialog;
import com.peldetec.libdata.dialog.share.ShareUtil;
import com.peldetec.libdata.widget.helper.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

/**
 * 播放视频
 */
public class ForumVideoDetailActivity extends BaseActivity<ForumDetailPresenter> implements ForumDetailContract.View {
    /**
     * Overlay control component. Every caption, author and button view below is looked up inside
     * its view, not in the activity layout.
     */
    private TikTokView tiktok_View;
    private ImageView iv_back;
    private ImageView iv_video_type;
    private Toolbar toolbar;
    private ImageView iv_share;
    private CircleImageView iv_user_iamge;
    private TextView tv_user_name;
    private TextView tv_attention;
    private TextView tv_like_count;
    private TextView tv_comment;
    private TextView tv_comment_num;
    private TextView tv_topic;
    private LinearLayout ll_content;//内容布局
    private LinearLayout ll_follow;//关注布局
    private LinearLayout ll_comment;//评论布局
    private LinearLayout ll_like;//点赞布局
    private ExpandableTextView tv_conent;
    private FrameLayout fl_content;
    private VideoPlayer video_player;

    private String languageType;
    private String postId;
    private String videoUrl;//视频播放地址
    /**
     * Set by the first detail response. setlikeStutas reads and rewrites its like flag and count,
     * so it must be set before any like result arrives.
     */
    private ForumDetialNewInfo.PostDetailsDTO postDetails;
    private ForumDetialNewInfo.ShareDTO shareinfo;
    /**
     * 1 means the viewer follows the author. It is set from the detail response and after each
     * follow or unfollow result, and the follow button reads it to choose between the unfollow
     * dialog and a plain follow request.
     */
    private int isFollow;
    private String customerId;
    private String nickname;
    private String portrait;
    /**
     * Page number that getCommentList sends with a page size of 10, starting at 1.
     */
    private int pageIndex = 1;
    private boolean isLoadMore;
    /**
     * Stays true until the first detail response arrives. That response fills the page; any later
     * response only rebuilds commenttitle.
     */
    private boolean isFirst;
    private String topicId;
    private String topicTitle;
    /**
     * Width in pixels handed to the expandable caption so it can measure its text and decide where
     * to fold.
     */
    private int viewWidth;
    private boolean isfullscreen;

    private String commenttitle;//评论title
    /**
     * True while the comment screen opened by showComment is in front. onPause and onResume skip
     * pausing and resuming the player while it is set, so the video keeps playing behind that
     * screen.
     */
    private boolean isShowDialog;

    @Override
    protected ForumDetailPresenter createPresenter() {
        return new ForumDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_video_detail;
    }

    @Override
    protected void initView() {
        tiktok_View = (TikTokView) findViewById(R.id.tiktok_View);
        fl_content = findViewById(R.id.fl_content);

        View view = tiktok_View.getView();
        tv_user_name = view.findViewById(R.id.tv_user_name);
        tv_conent = view.findViewById(R.id.tv_conent);
        tv_like_count = view.findViewById(R.id.tv_like_count);
        iv_video_type = view.findViewById(R.id.iv_video_type);
        toolbar = view.findViewById(R.id.toolbar);
        iv_back = view.findViewById(R.id.iv_back);
        iv_share = view.findViewById(R.id.iv_share);
        iv_user_iamge = view.findViewById(R.id.iv_user_iamge);
        tv_comment = view.findViewById(R.id.tv_comment);
        tv_topic = view.findViewById(R.id.tv_topic);
        tv_attention = view.findViewById(R.id.tv_attention);
        tv_comment_num = view.findViewById(R.id.tv_comment_num);
        ll_content = view.findViewById(R.id.ll_content);
        ll_follow = view.findViewById(R.id.ll_follow);
        ll_comment = view.findViewById(R.id.ll_comment);
        ll_like = view.findViewById(R.id.ll_like);

        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .init();

        // The player is built in code rather than taken from the layout, and it is only added to
        // fl_content in initData when the network is up.
        video_player = new VideoPlayer<>(this);
        video_player.setLooping(true);

        isfullscreen = false;
        isFirst = true;
        // Screen width minus 30dp. For example, on a 1080 px wide screen at density 3 this gives
        // 1080 − 90 = 990 px.
        viewWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 30);
        video_player.release();

        languageType = GlobalUtils.getLanguageType();

        // postId and videoUrl stay null if the activity is launched without extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            postId = extras.getString("postId");
            videoUrl = extras.getString("videoUrl");
        }
    }

    @Override
    protected void initData() {
        // With no connection only the no_net message is shown: no detail is requested, the player
        // is never attached and nothing plays.
        if (NetWorkUtils.isNetConnected(this)) {
            Map<String, String> paramsavGoods = new ArrayMap<>();
            paramsavGoods.put("t", AppConstants.T);
            paramsavGoods.put("post_id", postId + "");
            mPresenter.requestforumNewDetailData(paramsavGoods);

            // The controller is set before setUrl and start so that its loading thumbnail and
            // controls are in place when playback begins. Auto-rotation is turned off so the
            // screen keeps its orientation.
            BasisVideoController controller = new BasisVideoController(this);
            Glide.with(this).load(R.drawable.bg_video_loading).into(controller.getThumb());
            controller.setEnableOrientation(false);
            video_player.setController(controller);
            video_player.setUrl(videoUrl);
            // Registers the overlay as a control component, so the author, caption and button
            // views sit above the video surface.
            controller.addControlComponent(tiktok_View, true);
            // Inserting at index 0 places the player under any other children of fl_content.
            fl_content.addView(video_player, 0);
            video_player.start();

            isLoadMore = false;
            getCommentList();

        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }


    }

    /**
     * 帖子评论列表
     */
    private void getCommentList() {
        // Requests one page of comments for this post, using pageIndex and a fixed limit of 10.
        Map<String, String> paramsType = new ArrayMap<>();
        paramsType.put("t", AppConstants.T);
        paramsType.put("post_id", postId + "");
        paramsType.put("page", pageIndex + "");
        paramsType.put("limit", "10");
        mPresenter.requestPostDetailsCommentData(paramsType);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
        tv_attention.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A user who already follows the author has to confirm in the dialog before the
                // unfollow request is sent. A user who does not follow sends the follow request at
                // once. In both cases isFollow and the button change only in the result callbacks.
                if (isFollow == 1) {
                    FollowStatusDialog reportPicDialog = new FollowStatusDialog();
                    reportPicDialog.show(getSupportFragmentManager(), "");
                    reportPicDialog.setOnReportClickListener(new FollowStatusDialog.OnReportClickLintener() {
                        @Override
                        public void OnTopClick() {
                            reportPicDialog.dismiss();
                            Map<String, String> paramsRec = new ArrayMap<>();
                            paramsRec.put("t", AppConstants.T);
                            paramsRec.put("customer_id", customerId);
                            mPresenter.requesDelForumCustomerFans(paramsRec);
                        }

                        @Override
                        public void OnBottomClick() {
                            reportPicDialog.dismiss();
                        }
                    });

                } else {
                    Map<String, String> paramsRec = new ArrayMap<>();
                    paramsRec.put("t", AppConstants.T);
                    paramsRec.put("customer_id", customerId);
                    mPresenter.requestAddForumCustomerFans(paramsRec);
                }

            }

        });

        iv_share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Sharing requires a login token; without one the login screen opens instead.
                // userId falls back to an empty string, so the link carries an empty pid in that
                // case.
                String token = GlobalUtils.getToken();
                String userId = GlobalUtils.get("userId", "");
                if (FormatUtil.isNull(token)) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }

                String language = GlobalUtils.getLanguageType();
                // shareinfo is only set by the first detail response, so taps made before that
                // response arrives do nothing.
                if (shareinfo != null) {
                    String image = shareinfo.getPicture();
                    String title = shareinfo.getPostTitle();
                    String description = shareinfo.getPostContent();
                    //分享
                    ShareGoodsBean shareGoodsBean = new ShareGoodsBean();
                    shareGoodsBean.setShare_title(title);
                    shareGoodsBean.setShare_desc(description);
                    shareGoodsBean.setShare_image(image);
                    shareGoodsBean.setShare_username(nickname);
                    shareGoodsBean.setShare_usericon(portrait);

                    // The share link carries the post id, the current language and the sharer's
                    // user id as query parameters.
                    shareGoodsBean.setUrl("https://wap.shop.example/Festival/shareForum/index.html?post_id="
                            + postId + "&lang=" + language + "&pid=" + userId);
                    ShareUtil.share(ForumVideoDetailActivity.this, 4, shareGoodsBean);

                }

            }
        });
        iv_user_iamge.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // customerId comes from the detail response, so the author's page cannot open
                // until that response has arrived.
                if (FormatUtil.isNull(customerId))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("customer_id", customerId);
                ARouterUtil.goActivity("/app/forum_manager_activity", bundle);
            }
        });

        iv_video_type.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Toggles a clean-video mode: it hides the caption block and the topic tag and
                // swaps the toggle icon, and a second tap restores both.
                if (!isfullscreen) {
                    isfullscreen = true;
                    ll_content.setVisibility(View.GONE);
                    tv_topic.setVisibility(View.GONE);
                    iv_video_type.setBackgroundResource(R.drawable.ic_form_video_hide);
                } else {
                    iv_video_type.setBackgroundResource(R.drawable.ic_form_video_show);
                    isfullscreen = false;
                    ll_content.setVisibility(View.VISIBLE);
                    tv_topic.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_topic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("topic_id", topicId + "");
                bundle.putString("topicTitle", topicTitle + "");
                ARouterUtil.goActivity("/team/forum_topic_home_activity", bundle);
            }
        });
        // On play state 5 the player is released, given videoUrl again and restarted, which keeps
        // playback going alongside setLooping(true).
        video_player.addOnStateChangeListener(new SimpleStateListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // 播放结束后重新加载并播放
                if (playState == 5) {
                    video_player.release();
                    video_player.setUrl(videoUrl);
                    video_player.start();
                }
            }

        });

        ll_like.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //点赞
                if (GlobalUtils.isLogin()) {
                    Map<String, String> paramsLike = new ArrayMap<>();
                    paramsLike.put("t", AppConstants.T);
                    paramsLike.put("post_id", postId + "");

                    mPresenter.requestfabulousPostData(paramsLike);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });

        //评论
        ll_comment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showComment();
                // The flag is set right after navigation is requested. This activity's onPause
                // runs only after this handler returns, so it already sees true and leaves the
                // player running.
                isShowDialog = true;
            }
        });

        tv_comment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showComment();
                isShowDialog = true;
            }
        });

    }

    private void showComment() {
        Bundle bundle2 = new Bundle();
        bundle2.putString("postId", postId + "");
        // Opens the comment screen with request code 100. When it closes with result code 100,
        // onActivityResult copies the returned comment count into tv_comment_num.
        ARouter.getInstance().build("/app/forum_dialog_video_activity").with(bundle2).navigation(ForumVideoDetailActivity.this, 100);
    }

    @Override
    public void showError(String errorMsg, boolean requestType) {
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void showforumNewDetail(ForumDetialNewInfo forumNewDetialBeans) {
        // Only the first response fills the page. A later response only builds the "total N
        // reviews" title (Chinese when languageType contains "zh") and shows nothing.
        if (isFirst) {
            isFirst = false;
            if (forumNewDetialBeans != null) {
                postDetails = forumNewDetialBeans.getPostDetails();
                shareinfo = forumNewDetialBeans.getShare();
                String commentNumber = postDetails.getCommentNumber();
                int fabulousNumber = postDetails.getFabulousNumber();
                topicTitle = postDetails.getTopicTitle();
                int isFabulous = postDetails.getIsFabulous();
                nickname = postDetails.getNickname();
                customerId = postDetails.getCustomerId();
                portrait = postDetails.getPortrait();
                topicId = postDetails.getTopicId();

                String content = postDetails.getContent();

                tv_user_name.setText(nickname);
                isFollow = postDetails.getIsFollow();
                setCusState(isFollow);
                // isFirst has just been set to false, so setlikeStutas runs with no adjustment and
                // shows the server count as it is.
                setlikeStutas(isFabulous, isFirst);
                tv_like_count.setText(fabulousNumber + "");
                tv_comment_num.setText(commentNumber);

                GlideUtils.display(this, portrait, iv_user_iamge);


                if (!FormatUtil.isNull(topicTitle)) {
                    tv_topic.setText("#" + topicTitle);
                } else {
                    tv_topic.setText("");
                }

                // The width must be set before setOriginalText, because the caption measures
                // against it to fold to two lines and show the open and close suffixes.
                tv_conent.initWidth(viewWidth);
                tv_conent.setMaxLines(2);
                tv_conent.setHasAnimation(true);
                tv_conent.setCloseInNewLine(true);
                tv_conent.setOpenSuffixColor(this.getResources().getColor(R.color.ysf_grey_DDDDDD));
                tv_conent.setCloseSuffixColor(this.getResources().getColor(R.color.ysf_grey_DDDDDD));
                tv_conent.setOriginalText(content);


            }

        } else {
            int total = forumNewDetialBeans.getPostDetails().getCommentCount();
            if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                commenttitle = "共" + total + "条评语";

            } else {
                commenttitle = "Total " + total + " reviews";
            }
        }

    }

    /**
     * When isdouble is false the stored count is kept and only the icon and flag change; this is
     * the mode for the first load. When isdouble is true a like result moves the count by one:
     * with 7 likes, a result of 1 gives 8, and any other value gives 6. The count is read from
     * postDetails first, so each call builds on the value left by the one before.
     */
    private void setlikeStutas(int isFabulo, boolean isdouble) {
        int fabulousNumber = postDetails.getFabulousNumber();
        if (isFabulo == 1) {//点赞
            postDetails.setIsFabulous(1);
            //执行点赞数加1
            if (!isdouble) {
                postDetails.setFabulousNumber(fabulousNumber);
                tv_like_count.setText(fabulousNumber + "");
            } else {
                postDetails.setFabulousNumber(fabulousNumber + 1);
                tv_like_count.setText((fabulousNumber + 1) + "");
            }

            Drawable drawable1 = this.getResources().getDrawable(R.drawable.ic_form_detail_like);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tv_like_count.setCompoundDrawables(drawable1, null, null, null);

        } else {
            postDetails.setIsFabulous(0);
            //执行点赞数减1

            if (!isdouble) {
                postDetails.setFabulousNumber(fabulousNumber);
                tv_like_count.setText(fabulousNumber + "");
            } else {
                postDetails.setFabulousNumber(fabulousNumber - 1);
                tv_like_count.setText((fabulousNumber - 1) + "");
            }

            Drawable drawable2 = this.getResources().getDrawable(R.drawable.icon_forum_unlike);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tv_like_count.setCompoundDrawables(drawable2, null, null, null);
        }
    }

    @Override
    public void showPostDetailsCommentList(ForumCommentListInfo forumCommentList) {
    }


    @Override
    public void showfabulousComment(ForumfabulousInfo forumfabulousInfo) {

    }

    @Override
    public void showforumCommentPost(ForumComResultInfo fComResultBean) {

    }

    @Override
    public void showforumReplyComment(ForumComResultInfo forumReplyComment) {


    }

    @Override
    public void showshareOrderList(ForumShareOrderInfo forumShareOrders) {
    }

    @Override
    public void showCommentChildList(ForumCommentChildInfo forumCommentChildList) {

    }

    @Override
    public void showfabulousForumPost(FollowPostInfo followPostBean) {
        //点赞
        if (followPostBean != null) {
            // is_fabulous arrives as a string and is parsed to an int. A value that is not a
            // number throws NumberFormatException here.
            int like_status = Integer.parseInt(followPostBean.getIs_fabulous());
            setlikeStutas(like_status, true);
        }

    }


    @Override
    public void showforumIncSharePost(Object fComResultBean) {

    }

    @Override
    public void showfollowCustomer(Object object) {

    }

    /**
     * 删除关注
     *
     * @param object
     */
    @Override
    public void showDelForumCustomerFans(Object object) {
        // The unfollow result changes the button first and then the flag, so the next tap on the
        // follow button sends a follow request.
        setCusState(0);
        isFollow = 0;
    }

    /**
     * 关注
     *
     * @param object
     */
    @Override
    public void showAddForumCustomerFans(Object object) {
        setCusState(1);
        isFollow = 1;
    }

    @Override
    public void showforumShare(ForumShareInfo forumShare) {
    }

    /**
     * 商家关注状态
     */
    private void setCusState(int follow) {
        // 1 shows the grey "followed" text on a grey background. Any other value shows "+ follow"
        // in white on the pink background.
        if (follow == 1) {
            //已关注
            tv_attention.setText(this.getResources().getString(R.string.mearchant_store_followinged));
            tv_attention.setTextColor(Color.parseColor("#9a9a9a"));
            ll_follow.setBackgroundResource(R.drawable.shape_gray_white_2);

        } else {
            tv_attention.setText("+ " + this.getResources().getString(R.string.mearchant_store_following));
            tv_attention.setTextColor(Color.parseColor("#ffffff"));
            ll_follow.setBackgroundResource(R.drawable.shape_pink_18);
        }

    }

    @Override
    public void showShieldPost(Object object) {


    }

    /**
     * 移除黑名单
     *
     * @param object
     */
    @Override
    public void removeBlackPost(Object object) {

    }

    @Override
    public void showLangNumberInfo(List<FormLangNumberInfo> formLangNumberInfoList) {

    }

    @Override
    public void showTransTopLang(FormTranslationLangInfo formTranslationLangInfo) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed, which covers the case where initData
        // never attached it because there was no network.
        if (video_player != null) {
            video_player.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (video_player != null) {
            // While the comment screen is open, the resume step is skipped so playback is not
            // restarted over it.
            if (isShowDialog) {

            } else {
                video_player.resume();
            }

        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (video_player != null) {
            // While the comment screen is open, the pause step is skipped so the video keeps
            // playing underneath.
            if (isShowDialog) {

            } else {
                video_player.pause();
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked and the request code is ignored. isShowDialog is cleared
        // only for result code 100, so if the comment screen closes with any other code, later
        // pauses and resumes still skip the player.
        if (resultCode == 100) {
            isShowDialog = false;
            if (data != null) {
                Bundle extras = data.getExtras();
                // The comment screen is expected to put comment_count in its extras; the value is
                // shown exactly as returned.
                String commentcount = extras.getString("comment_count");
                tv_comment_num.setText(commentcount);
            }
        }
    }

    @Override
    public void showTranslationLang(FormTranslationLangInfo formTranslationLangInfo) {

    }
}
