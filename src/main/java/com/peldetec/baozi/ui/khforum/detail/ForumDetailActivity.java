/*
 * Shows one forum post with its image banner, body text, related goods, comment count, an
 * empty-comments placeholder, the comment list and an end-of-list footer, all stacked as adapters
 * in one DelegateAdapter. initData sends the post-detail, language-list and first comment-page
 * requests through the presenter, and the presenter answers through the show* callbacks, which
 * feed those adapters. Several field groups carry state from a request to its callback: paging
 * (pageIndex, isLoadMore, loadMorePending), reply paging (child_comment_pos, childCommentIndex,
 * isLoadChildmore), translation targets (traPosition, tra_id, child_pos, is_alltra,
 * ischildComment) and comment posting (commentType, isMoreComment). Each group has to be set
 * before its request is sent, because the callback reads it when the response arrives.
 */
package com.peldetec.baozi.ui.khforum.detail;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.adapter.ForumCommentMoreAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumDetaiContentAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumDetaiGoodsAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumDetailBannerAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumDetailComAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumDetailCommentEmptyAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumDetailTitleAdapte;
import com.peldetec.baozi.ui.khforum.detail.mvp.ForumDetailContract;
import com.peldetec.baozi.ui.khforum.detail.mvp.ForumDetailPresenter;
import com.peldetec.lib.api.ForumNewEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.databean.CommentChildListBean;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.FormChildCommentListBean;
import com.peldetec.libdata.databean.FormLangNumberInfo;
import com.peldetec.libdata.databean.FormTranslationLangInfo;
import com.peldetec.libdata.databean.ForumComResultInfo;
import com.peldetec.libdata.databean.ForumCommentChildInfo;
import com.peldetec.libdata.databean.ForumCommentListInfo;
import com.peldetec.libdata.databean.ForumDetialNewInfo;
import com.peldetec.libdata.databean.ForumShareInfo;
import com.peldetec.libdata.databean.ForumShareOrderInfo;
import com.peldetec.libdata.dialog.CommentDiloag;
import com.peldetec.libdata.dialog.Report.FollowStatusDialog;
import com.peldetec.libdata.dialog.Report.ReportPicDialog;
import com.peldetec.libdata.dialog.forumComment.ForumCommentDialog;
import com.peldetec.libdata.dialog.forumComment.ForumLanguageDialog;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.dialog.share.ShareUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view and as the click listener for the adapters, the comment dialog and
 * the toolbar buttons, so user actions and server responses both meet in this one object and its
 * fields.
 */
public class ForumDetailActivity extends BaseActivity<ForumDetailPresenter> implements ForumDetailContract.View, ForumDetailComAdapte.OnCommentClickLintener, ForumDetaiGoodsAdapte.OnForumGoodsClickLintener, View.OnClickListener, ForumCommentDialog.OnCommentClickLintener, ForumDetailCommentEmptyAdapte.OnForumCommentClickLintener, ForumDetaiContentAdapte.OnCommentTopClickLintener {
    private LinearLayout ll_attention, ll_back, ll_comment, ll_report;
    private CircleImageView iv_user_iamge;
    private TextView tv_follow_state, tv_customer_name;
    private ImageView iv_focks_forum, iv_comment_forum, iv_share_forum;
    private SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    /**
     * One-based page of top-level comments that getCommentList sends. onLoadMore raises it before
     * the request, showError lowers it again after a failed load-more, and a pull-to-refresh, a
     * new reply or removeBlackPost resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size only for reply pages in OnLoadCommentListener; getCommentList sends
     * its own literal 10.
     */
    private int pagesize = 10;
    // True while a load-more's comment request is out; other failures leave the page.
    private boolean loadMorePending;
    private LinearLayout ll_user_detail;
    /**
     * Read once in initView; any value containing "zh" makes the comment-count title Chinese, and
     * the same value is handed to the content and comment adapters.
     */
    private String languageType;
    private String commenttitle;
    /**
     * Author id of the post, taken from the first detail response. Until then it is empty, and
     * that empty value is what the follow, unfollow and author-page actions send.
     */
    private String customerId = "";//fans_id
    private ForumDetaiGoodsAdapte forumDetaiGoodsAdapte;
    private ForumDetailBannerAdapte homeBannerAdapte;
    private ForumDetaiContentAdapte forumDetaiContentAdapte;
    private ForumDetailTitleAdapte forumComTitleAdapte;
    private ForumCommentMoreAdapte forumCommentMoreAdapte;
    private ForumDetailCommentEmptyAdapte forumDetailCommentEmptyAdapte;
    private StateView stateView;
    private RecyclerView rvForumDetail;
    private ForumDetailComAdapte forumDetailComAdapte;
    /**
     * True from initView until the first detail response. That response fills the header and the
     * banner, content and goods adapters; every later detail response only refreshes the
     * comment-count title.
     */
    private boolean isFirst;
    private InputMethodManager methodManager;
    /**
     * Still null when setDelegateAdapter builds the banner adapter; the list reaches the banner
     * later through setData in showforumNewDetail.
     */
    private List<ForumDetialNewInfo.PostDetailsDTO.PicListDTO> picTgList;
    private List<ForumDetialNewInfo.RelevantGoodsListDTO> relevant_goods_list = new ArrayList<>();
    private List<ForumShareOrderInfo.ShareOrderListBean> share_order_list = new ArrayList<>();
    private ForumDetialNewInfo.PostDetailsDTO post_details;
    private ForumDetialNewInfo.ShareDTO shareInfo;
    private String postId;
    /**
     * 1 while the user follows the author. It decides whether the follow button asks for an
     * unfollow confirmation, and only the follow/unfollow responses change it.
     */
    private int isFollow;
    private int imgType;
    /**
     * Smallest picture type among the post's pictures, passed to the banner adapter together with
     * the list; see the worked example in showforumNewDetail.
     */
    private int imgTypes;
    /**
     * Read by the comment popup's dismiss listener, which toggles the soft keyboard only while
     * this is true.
     */
    private boolean neddHide = true;
    private boolean isDialogLoad;
    /**
     * Adapter position of the top-level comment whose like request is in flight;
     * showfabulousComment sends its payload update to this row.
     */
    private int commentPos;
    private boolean isSencondLoadMore;
    /**
     * Still 0 when setDelegateAdapter builds the title, so the header first reads "Total 0
     * reviews" (or the Chinese form) until the first comment page arrives.
     */
    private int comment_count;
    private ForumCommentDialog forumCommentDialog;
    private CommentDiloag commentDiloag;
    /**
     * Type of the last submitted comment (1 for a post comment, 2 for a reply), kept so
     * showforumReplyComment can choose how to reload.
     */
    private int commentType;


    private boolean isLoadChildmore;//加载更多子评论
    /**
     * Position of the top-level comment whose replies were last requested; -1 before any
     * expansion. OnLoadCommentListener compares the next position with it to decide whether to
     * append a further page or start at page 1.
     */
    private int child_comment_pos = -1;
    /**
     * True when the last like request came from a reply row, which makes showfabulousComment drop
     * the response.
     */
    private boolean isChildFocus;
    /**
     * Passed to setChildData so the expanded comment's row knows whether more replies can still be
     * fetched.
     */
    private boolean hasLoadMore;
    private int hotPos;
    /**
     * Null until the first comment page arrives. Page 1 replaces it, load-more pages are appended,
     * and newly posted comments are put at the front. Adapter positions received in the reply and
     * translation callbacks are used as indexes into this list.
     */
    private List<CommentChildListBean> comment_list;
    private boolean isLoadMore;
    /**
     * Author name and avatar from the share block of the detail response, shown in the header and
     * copied into the share payload.
     */
    private String nickname = "";
    private String portrait = "";
    /**
     * Set after a comment or reply has been posted, so the next reply expansion starts at page 1
     * instead of being compared with the old child_comment_pos.
     */
    private boolean isMoreComment;

    /**
     * Language choices for the translation dialog. It stays null until showLangNumberInfo receives
     * a non-empty list, and an empty answer keeps the previous list.
     */
    private List<FormLangNumberInfo> transportLangList;
    /**
     * Code and display name of the chosen translation language, stored when a language is picked
     * and copied into the translated item when the response is handled.
     */
    private String tralangType;
    private String tralangName;
    /**
     * Index in comment_list of the comment being translated; for a reply it is the parent
     * comment's index.
     */
    private int traPosition;
    private String tra_id;
    /**
     * Routes a comment translation result to forumCommentDialog when true, and to the main comment
     * list when false.
     */
    private boolean ischildComment;
    private int child_pos;//二级评论点击更多
    private boolean is_alltra;//翻译所有子评论
    /**
     * "1" when the post is shielded for this user. It then turns the report menu's middle item
     * into a remove-from-blacklist action.
     */
    private String mIsShield;
    private String mBlackListId;
    private String token;
    /**
     * True when the like came from the comment dialog (OnFabulousClick, OnFabulousTopicClick),
     * false for a like on a main-list row (OnFocusListener).
     */
    private boolean mIsSecond;
    private static final int SORT_NONE = 0;
    private static final int SORT_TO_TOP = 1;
    private static final Map<Integer, Integer> SORT_DRAWABLE = new ArrayMap<>();
    private ShareDialog mShareDialog;
    private String mCommentId;
    private boolean is_topic;
    /**
     * Reply page number for the comment at child_comment_pos; it goes back to 1 whenever a
     * different comment is expanded or after a post.
     */
    private int childCommentIndex = 1;
    /**
     * Set only by the bottom-bar like button, so showfabulousForumPost changes the bottom icon
     * only for that button's requests, then clears it.
     */
    private boolean isBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_new_detail;
    }

    @Override
    protected ForumDetailPresenter createPresenter() {
        return new ForumDetailPresenter();
    }

    static {
        SORT_DRAWABLE.put(SORT_NONE, R.drawable.icon_add_attention);
        SORT_DRAWABLE.put(SORT_TO_TOP, R.drawable.icon_sub_attention);
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.ct_toobar);
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        ll_back = findViewById(R.id.ll_back);
        iv_user_iamge = findViewById(R.id.iv_user_iamge);
        tv_follow_state = findViewById(R.id.tv_follow_state);
        tv_customer_name = findViewById(R.id.tv_customer_name);
        iv_comment_forum = findViewById(R.id.iv_comment_forum);
        iv_focks_forum = findViewById(R.id.iv_focks_forum);
        iv_share_forum = findViewById(R.id.iv_share_forum);
        // Registered here and unregistered in onDestroy; the empty onEvent method is the
        // subscriber that makes this registration valid.
        EventBus.getDefault().register(this);
        stateView = findViewById(R.id.stateView);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvForumDetail = findViewById(R.id.rv_forum_detail);
        ll_attention = findViewById(R.id.ll_attention);
        ll_comment = findViewById(R.id.ll_comment);
        ll_user_detail = findViewById(R.id.ll_user_detail);
        ll_report = findViewById(R.id.ll_report);
        // Read before setDelegateAdapter, because both the content adapter and the initial title
        // text depend on it.
        languageType = GlobalUtils.getLanguageType();//获取到用户选择的语言
        initRecyclerView();
        setDelegateAdapter();
        // Set after the adapters are built, so the first initData shows the loading state and the
        // first detail response fills the header.
        isFirst = true;
        ll_comment.setOnClickListener(this);
        iv_focks_forum.setOnClickListener(this);
        iv_comment_forum.setOnClickListener(this);
        ll_user_detail.setOnClickListener(this);
        iv_share_forum.setOnClickListener(this);
        ll_report.setOnClickListener(this);
        methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//弹出输入法
    }

    //加载数据
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras postId stays null, and the "" + postId concatenations below then send the
        // text "null" as post_id.
        if (bundle != null) {
            postId = bundle.getString("postId");
        }
        if (NetWorkUtils.isNetConnected(ForumDetailActivity.this)) {
            // Only the first load covers the screen with the loading view; a reload from
            // removeBlackPost keeps the current content visible.
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> param = new ArrayMap<>();
            param.put("t", AppConstants.T);
            param.put("post_id", "" + postId);
            mPresenter.requestforumNewDetailData(param);
            Map<String, String> param1 = new ArrayMap<>();
            param1.put("t", AppConstants.T);
            mPresenter.requestLangNumberData(param1);
            // Cleared before getCommentList so the response replaces comment_list instead of
            // appending to it.
            isLoadMore = false;
            getCommentList();
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            // With no network no request goes out, and the state view shows its retry option
            // instead of content.
            stateView.showRetry(false);
        }
    }

    //获取帖子的评论列表
    private void getCommentList() {
        Map<String, String> param = new ArrayMap<>();
        param.put("t", AppConstants.T);
        param.put("post_id", "" + postId);
        param.put("page", "" + pageIndex);
        param.put("limit", "10");
        mPresenter.requestPostDetailsCommentData(param);
    }

    //初始化RecyclerView页面
    private void initRecyclerView() {
        // A vertical VirtualLayoutManager has to back the DelegateAdapter; the adapters are added
        // to it later in setDelegateAdapter.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvForumDetail.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvForumDetail.setAdapter(delegateAdapter);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 20);
        // The cast on the next line assumes the recycler's default SimpleItemAnimator; turning off
        // change animations keeps rows updated through payloads from flashing.
        rvForumDetail.getItemAnimator().setChangeDuration(0);//设置加载中动画为0，避免加载中动画闪烁。
        ((SimpleItemAnimator) rvForumDetail.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    //初始化Adapter
    private void setDelegateAdapter() {
        // picTgList and post_details are still null here; the banner and content adapters get real
        // data later from showforumNewDetail.
        homeBannerAdapte = new ForumDetailBannerAdapte(this, picTgList, getSupportFragmentManager());
        delegateAdapter.addAdapter(homeBannerAdapte);
        forumDetaiContentAdapte = new ForumDetaiContentAdapte(this, post_details, languageType);
        delegateAdapter.addAdapter(forumDetaiContentAdapte);
        forumDetaiContentAdapte.setOnCommentTopClickListener(this);
        forumDetaiGoodsAdapte = new ForumDetaiGoodsAdapte(this, relevant_goods_list, 1);
        delegateAdapter.addAdapter(forumDetaiGoodsAdapte);
        forumDetaiGoodsAdapte.setOnForumGoodsClickListener(this);
        // With comment_count still 0, a language such as "zh-CN" gives the Chinese title and any
        // other value, including null, gives "Total 0 reviews".
        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
            commenttitle = "共" + comment_count + "条评语";
        } else {
            commenttitle = "Total " + comment_count + " reviews";
        }
        forumComTitleAdapte = new ForumDetailTitleAdapte(this, commenttitle, "", 1,  "#ffffff");
        delegateAdapter.addAdapter(forumComTitleAdapte);
        // The flag passed here and in setData is 1 in showPostDetailsCommentList when the first
        // page has no comments and 0 otherwise.
        forumDetailCommentEmptyAdapte = new ForumDetailCommentEmptyAdapte(this, 0);
        delegateAdapter.addAdapter(forumDetailCommentEmptyAdapte);
        forumDetailCommentEmptyAdapte.setOnForumCommentClickListener(this);
        forumDetailComAdapte = new ForumDetailComAdapte(this, comment_list, 1,languageType);
        delegateAdapter.addAdapter(forumDetailComAdapte);
        forumDetailComAdapte.setOnCommentClickListener(this);
        // showPostDetailsCommentList later switches this footer with setData(true, 1) once no
        // further pages are expected.
        forumCommentMoreAdapte = new ForumCommentMoreAdapte(this, true, 0);
        delegateAdapter.addAdapter(forumCommentMoreAdapte);
    }

    //设置监听事件
    @Override
    protected void initListener() {
        //返回
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //关注/取消关注
        tv_follow_state.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    // Unfollowing needs a confirmation dialog whose top button sends the request.
                    // Following goes out at once. Neither path changes the button before the
                    // response arrives.
                    if (isFollow == 1) {
                        FollowStatusDialog reportPicDialog = new FollowStatusDialog();
                        reportPicDialog.show(getSupportFragmentManager(), "");
                        reportPicDialog.setOnReportClickListener(new FollowStatusDialog.OnReportClickLintener() {
                            @Override
                            public void OnTopClick() {
                                reportPicDialog.dismiss();
                                Map<String, String> param1 = new ArrayMap<>();
                                param1.put("t", AppConstants.T);
                                param1.put("customer_id", customerId);
                                mPresenter.requesDelForumCustomerFans(param1);
                            }

                            @Override
                            public void OnBottomClick() {
                                reportPicDialog.dismiss();
                            }
                        });
                    } else {
                        Map<String, String> param = new ArrayMap<>();
                        param.put("t", AppConstants.T);
                        param.put("customer_id", customerId);
                        mPresenter.requestAddForumCustomerFans(param);
                    }
                } else {
                    // Users who are not logged in are routed to the login screen instead of
                    // sending the request.
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        //上下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                isLoadMore = true;
                pageIndex++;
                loadMorePending = true;
                getCommentList();
                // The footer's spinner is stopped right after the request is sent, not when the
                // response arrives.
                layout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshLayout.finishRefresh();
                isLoadMore = false;
                loadMorePending = false;
                pageIndex = 1;
                // A short or empty page may have switched load-more off, so refresh switches it
                // back on before the first page is fetched again.
                refreshLayout.setEnableLoadMore(true);
                getCommentList();
            }
        });
    }

    /**
     * 处理界面点击事件
     *
     * @param v 当前 View
     */
    @Override
    public void onClick(View v) {
        int iD = v.getId();
        if (iD == R.id.ll_comment) {
            if (GlobalUtils.isLogin()) {
                popuWidn(v, 1, "", "");
            } else {
                ARouterUtil.goActivity("/login/login_activity");
            }
        } else if (iD == R.id.iv_share_forum) {
            showShare();
        } else if (iD == R.id.ll_report) {
            if (GlobalUtils.isLogin()) {
                // The middle menu entry depends on the post's current shield state, so the same
                // button either shields the post or removes it from the blacklist.
                String menuText = TextUtils.equals(mIsShield, "1") ? getString(R.string.forum_remove_black_list) :
                        getString(R.string.forum_not_interested);
                ReportPicDialog reportPicDialog = new ReportPicDialog();
                reportPicDialog.setTitle(getResources().getString(R.string.home_invited_share), menuText, getResources().getString(R.string.report_conetent_report));
                reportPicDialog.show(getSupportFragmentManager(), "");
                reportPicDialog.setOnReportClickListener(new ReportPicDialog.OnReportClickLintener() {
                    @Override
                    public void OnTopClick() {
                        reportPicDialog.dismiss();
                        showShare();
                    }

                    @Override
                    public void onMiddleClick() {
                        reportPicDialog.dismiss();
                        if (TextUtils.equals(mIsShield, "1")) {
                            mPresenter.requestRemoveBlackPost(mBlackListId);
                        } else {
                            Map<String, String> param1 = new HashMap<>();
                            param1.put("type_id", postId);//类型id
                            // type_id carries the post id and type "2" marks it as a post, as the
                            // inline comments state.
                            param1.put("type", "2");//类型：帖子
                            mPresenter.requestShieldPost(param1);
                        }
                    }

                    @Override
                    public void OnBottomClick() {
                        reportPicDialog.dismiss();
                        Bundle bundle1 = new Bundle();
                        // report_type 1 is used for the post here; OnReportListener sends 2.
                        bundle1.putInt("report_type", 1);
                        bundle1.putString("report_id", postId);
                        ARouterUtil.goActivity("/team/report_activity", bundle1);
                    }
                });
            } else {
                ARouterUtil.goActivity("/login/login_activity");
            }
        } else if (iD == R.id.iv_comment_forum) {
            if (GlobalUtils.isLogin()) {
                popuWidn(v, 1, "", "");
            } else {
                ARouterUtil.goActivity("/login/login_activity");
            }
        } else if (iD == R.id.iv_focks_forum) {
            if (GlobalUtils.isLogin()) {
                Map<String, String> param = new ArrayMap<>();
                param.put("t", AppConstants.T);
                param.put("post_id", "" + postId);
                // Set before the request so only this button's response changes the bottom like
                // icon.
                isBottom = true;
                mPresenter.requestfabulousPostData(param);
            } else {
                ARouterUtil.goActivity("/login/login_activity");
            }
        } else if (iD == R.id.ll_user_detail) {
            Bundle bundle = new Bundle();
            bundle.putString("customer_id", customerId);
            ARouterUtil.goActivity("/app/forum_manager_activity", bundle);
        }
    }

    //分享
    private void showShare() {
        token = GlobalUtils.getToken();//获取到Token
        String pid = GlobalUtils.get("userId", "");//获取到pid
        if (FormatUtil.isNull(token)) {
            //登录
            ARouterUtil.goActivity("/login/login_activity");
            return;
        }
        if (shareInfo == null) {
            return;
        }
        // Re-read at share time rather than using the field, so the link carries the language set
        // when sharing.
        String languageType = GlobalUtils.getLanguageType();
        if (post_details != null) {
            String image = shareInfo.getPicture();
            String title = shareInfo.getPostTitle();
            String contents = shareInfo.getPostContent();
            ShareGoodsBean shareGoodsBean = new ShareGoodsBean();
            shareGoodsBean.setShare_title(title);//标题
            shareGoodsBean.setShare_desc(contents);//描述
            shareGoodsBean.setShare_image(image);//分享的图片
            shareGoodsBean.setShare_username(nickname);
            shareGoodsBean.setShare_usericon(portrait);
            // The query string carries the post id, the current language and the stored user id.
            shareGoodsBean.setUrl("https://wap.shop.example/Festival/shareForum/index.html?post_id=" + postId + "&lang=" + languageType + "&pid=" + pid);//链接地址
            ShareUtil.share(ForumDetailActivity.this, 4, shareGoodsBean);
        }
    }

    //弹出输入框
    private void popuWidn(View v, int type, String commentId, String comment_hint) {
        commentDiloag = new CommentDiloag(ForumDetailActivity.this, comment_hint);
        // Dismissing the popup toggles the soft keyboard again, matching the toggle that
        // showPopuWind makes when the popup opens.
        commentDiloag.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (neddHide) {
                    methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        showPopuWind(v, type, commentId);//设置弹出按键布局
        // Enter on key-down submits. Text that is empty after trimming shows a prompt and consumes
        // the key without sending anything.
        commentDiloag.getEtCommentConetnt().setOnKeyListener((v1, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                String content = commentDiloag.getEtCommentConetnt().getText().toString().trim();//获取到输入框的内容
                if (content.equals("")) {
                    ReminderUtils.showMessage(getResources().getString(R.string.forum_say_something_des));
                    return true;
                }
                neddHide = true;
                if ((commentDiloag != null) && commentDiloag.isShowing()) {
                    commentDiloag.dismiss();//关闭弹框
                    // The field is nulled so the send and cancel listeners see no open popup once
                    // a comment has been submitted.
                    commentDiloag = null;
                }
                loadSavePl(content, type, commentId);
            }
            return false;
        });
    }

    //设置弹出按键布局
    private void showPopuWind(View v, int type, String commentId) {
        commentDiloag.getEtCommentConetnt().setFocusable(true);
        commentDiloag.getEtCommentConetnt().requestFocus();//获取焦点并且到达最顶层
        methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        commentDiloag.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        initPopuView(type, commentId);
    }

    //初始化弹出框
    private void initPopuView(int type, String commentId) {
        // The input's cancel callback closes the popup and drops the reference, the same as a
        // successful send.
        commentDiloag.editext.setOnCamcelDialogImp(() -> {
            if ((commentDiloag != null)) {
                commentDiloag.dismiss();
                commentDiloag = null;
            }
        });
        // The send button repeats the Enter-key checks: empty text is refused, and otherwise the
        // popup closes before the request is made.
        commentDiloag.textView.setOnClickListener(view -> {
            String content = commentDiloag.getEtCommentConetnt().getText().toString().trim();//获取到输入框的内容
            if (content.equals("")) {
                ReminderUtils.showMessage(getResources().getString(R.string.forum_say_something_des));
                return;
            }
            neddHide = true;
            if ((commentDiloag != null) && commentDiloag.isShowing()) {
                commentDiloag.dismiss();
                commentDiloag = null;
            }
            loadSavePl(content, type, commentId);
        });
    }


    /**
     * Type 1 posts a new comment, answered by showforumCommentPost. Type 2 posts a reply to
     * commentId, answered by showforumReplyComment. Any other type only records commentType and
     * sends no request.
     */
    private void loadSavePl(String content, int comType, String commentId) {
        if (FormatUtil.isNull(content)) {
            return;
        }
        // Recorded before the request, since showforumReplyComment reads it when the response
        // comes back.
        commentType = comType;
        if (comType == 1) {
            // Cleared here; the success callbacks set it to true again once the server accepts the
            // comment.
            isMoreComment = false;
            Map<String, String> param = new ArrayMap<>();
            param.put("t", AppConstants.T);
            param.put("post_id", "" + postId);
            param.put("comment", "" + content);
            mPresenter.requestForumCommentPostData(param);
        } else if (comType == 2) {//回复评论
            isMoreComment = false;
            Map<String, String> param = new ArrayMap<>();
            param.put("t", AppConstants.T);
            param.put("post_id", "" + postId);
            param.put("comment", "" + content);
            param.put("comment_id", "" + commentId);
            mPresenter.requestForumReplyCommentData(param);
        }
    }

    //获取数据错误
    @Override
    public void showError(String errorMsg, boolean isNetWork) {
        // Only a failed load-more is rolled back. For example, a failed request for page 3 returns
        // pageIndex to 2, so the next load-more asks for page 3 again.
        if (loadMorePending) {
            pageIndex--;
            loadMorePending = false;
        }
        // A message containing "99" replaces the whole screen with the removed-post empty view;
        // any other message is only shown as a short notice.
        if (!FormatUtil.isNull(errorMsg) && errorMsg.contains("99")) {
            stateView.showEmpty(R.drawable.icon_no_forum, getResources().getString(R.string.post_has_removed));
        } else {
            ReminderUtils.showMessage(errorMsg);
        }
    }

    //设置关注/取消关注
    private void setCusState(int followState) {
        tv_follow_state.setTextColor(ContextCompat.getColor(this, followState == 1 ? R.color.color_9A9A9A : R.color.white));
        if (followState == 1) {
            tv_follow_state.setText(getResources().getString(R.string.mearchant_store_followinged));
            ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
        } else {
            ll_attention.setBackgroundResource(R.drawable.shape_pink_form_5);
            tv_follow_state.setText(getResources().getString(R.string.mearchant_store_following));
        }
    }

    //获取到帖子详情数据
    @Override
    public void showforumNewDetail(ForumDetialNewInfo forumNewDetialInfo) {
        stateView.showContent();
        // The shield state is read on every response, before the isFirst branch, so
        // removeBlackPost's reload also updates the report menu.
        mIsShield = forumNewDetialInfo.getPostDetails().getIsShield();
        mBlackListId = forumNewDetialInfo.getPostDetails().getBlackListId();
        if (isFirst) {
            isFirst = false;
            if (forumNewDetialInfo != null) {
                shareInfo = forumNewDetialInfo.getShare();
                // The share block's customer supplies the header name and avatar, which showShare
                // also reuses.
                ForumDetialNewInfo.ShareDTO.CustomerDTO shareDTO = shareInfo.getCustomer();
                nickname = shareDTO.getNickname();
                portrait = shareDTO.getPortrait();
                tv_customer_name.setText(nickname);
                GlideUtils.displaywithErr(ForumDetailActivity.this, portrait, iv_user_iamge, R.drawable.icon_sign_erro);//头像
                post_details = forumNewDetialInfo.getPostDetails();
                int islike = post_details.getIsFabulous();//帖子点赞
                isFollow = post_details.getIsFollow();
                setCusState(isFollow);
                if (islike == 1) {
                    iv_focks_forum.setBackgroundResource(R.drawable.ic_form_detail_like);
                } else {
                    iv_focks_forum.setBackgroundResource(R.drawable.icon_forum_unlike);
                }
                if (forumDetaiContentAdapte != null) {
                    forumDetaiContentAdapte.setData(post_details);
                }
                picTgList = post_details.getPicList();
                // Each picture's numeric type is collected, with a missing type counted as 2. For
                // example, types "3", none and "1" give the list 3, 2, 1, and imgTypes becomes 1.
                List<Integer> lists = new ArrayList<>();
                int mitem = 2;
                if ((picTgList != null) && (picTgList.size() > 0)) {
                    for (int i = 0; i < picTgList.size(); i++) {
                        String type = picTgList.get(i).getType();
                        if (!FormatUtil.isNull(type)) {
                            imgType = Integer.parseInt(type);
                        } else {
                            imgType = mitem;
                        }
                        lists.add(imgType);
                    }
                    // min is taken only for a non-empty list; a post without pictures leaves
                    // imgTypes at its previous value (0 at first).
                    imgTypes = Collections.min(lists);
                }
                customerId = post_details.getCustomerId();
                if (homeBannerAdapte != null) {
                    homeBannerAdapte.setData(picTgList, imgTypes);
                }
                relevant_goods_list = forumNewDetialInfo.getRelevantGoodsList();
                if (forumDetaiGoodsAdapte != null) {
                    // An empty goods list is passed with flag 0 and a non-empty list with flag 1.
                    if (relevant_goods_list.isEmpty()) {
                        forumDetaiGoodsAdapte.setData(relevant_goods_list,0);
                    } else {
                        forumDetaiGoodsAdapte.setData(relevant_goods_list, 1);
                    }
                }
            }
        } else {
            // The count comes from the post details here, e.g. 5 gives "Total 5 reviews" for a
            // non-Chinese language.
            int pcount = forumNewDetialInfo.getPostDetails().getCommentCount();
            if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                commenttitle = "共" + pcount + "条评语";
            } else {
                commenttitle = "Total " + pcount + " reviews";
            }
            if (forumComTitleAdapte != null) {
                forumComTitleAdapte.setData(commenttitle, "", 1);
            }
            // A positive count hides the empty placeholder; a count of 0 leaves it as it is.
            if (pcount > 0) {
                forumDetailCommentEmptyAdapte.setData(0);
            }
        }
    }

    //获取到论坛下的评论数据
    @Override
    public void showPostDetailsCommentList(ForumCommentListInfo commentListInfo) {
        // The request has answered, so a later error from some other request must not roll back
        // pageIndex.
        loadMorePending = false;
        // isLoadMore decides whether this page replaces the list (first load or pull-to-refresh)
        // or is appended to it (load more). It must be set before getCommentList is called.
        if (!isLoadMore) {
            comment_list = commentListInfo.getComment_list();
            if ((comment_list != null) && (comment_list.size() > 0)) {
                if (forumDetailComAdapte != null) {
                    forumDetailComAdapte.setData(comment_list);
                }
                // The total comes from the response's count block rather than from the list size,
                // and the load-more decision below depends on it.
                comment_count = commentListInfo.getCount().getComment_count();
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    commenttitle = "共" + comment_count + "条评语";
                } else {
                    // The first-page English title reads "A total of N reviews", while the other
                    // places that build it use "Total N reviews".
                    commenttitle = "A total of " + comment_count + " reviews";
                }
                if (forumComTitleAdapte != null) {
                    forumComTitleAdapte.setData(commenttitle, "", 1);
                }
                // For example, 7 comments in total means page 1 already holds them all, so
                // load-more is switched off and the footer shows its end state; 12 comments keeps
                // load-more on.
                if (comment_count < 10) {
                    refreshLayout.setEnableLoadMore(false);
                    if (forumCommentMoreAdapte != null) {
                        forumCommentMoreAdapte.setData(true, 1);
                    }
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                forumDetailCommentEmptyAdapte.setData(0);
            } else {
                // No comments: load-more is switched off, the empty placeholder is shown (flag 1)
                // and the footer shows its end state.
                refreshLayout.setEnableLoadMore(false);
                forumDetailCommentEmptyAdapte.setData(1);
                if (forumCommentMoreAdapte != null) {
                    forumCommentMoreAdapte.setData(true, 1);
                }
            }
        } else {
            List<CommentChildListBean> loadmore_list = commentListInfo.getComment_list();
            if ((loadmore_list != null) && (loadmore_list.size() > 0)) {
                // Appends to the list kept from page 1; load-more is only enabled after a
                // non-empty first page.
                comment_list.addAll(loadmore_list);
                if (forumDetailComAdapte != null) {
                    forumDetailComAdapte.setData(comment_list);
                }
                // A short appended page marks the end. For example, if page 3 returns 4 items,
                // load-more is turned off. An empty page also turns load-more off.
                if ((loadmore_list != null) && (loadmore_list.size() < 10)) {
                    if (forumCommentMoreAdapte != null) {
                        forumCommentMoreAdapte.setData(true, 1);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    //获取到评论的子评论数据
    @Override
    public void showCommentChildList(ForumCommentChildInfo commentChildInfo) {
        if (commentChildInfo != null) {
            ForumCommentChildInfo.CountBean count = commentChildInfo.getCount();
            List<FormChildCommentListBean> child_comment_list = commentChildInfo.getChild_comment_list();
            int comment_reply_count = count.getComment_reply_count();
            if (forumDetailComAdapte != null) {
                // child_comment_pos has to be a valid index into comment_list; it is the position
                // that OnLoadCommentListener stored.
                CommentChildListBean commentChildListBean = comment_list.get(child_comment_pos);
                if (isLoadChildmore) {
                    int size = child_comment_list.size();
                    List<FormChildCommentListBean> child_list = commentChildListBean.getChild_comment_list();
                    KLog.info("test", "child_list  : " + child_list.size());
                    KLog.info("test", "size  : " + size);
                    // Later reply pages are added to the list already held by the comment bean, so
                    // the adapter receives the whole accumulated list.
                    child_list.addAll(child_comment_list);
                    // The total is compared with the accumulated list. For example, 25 replies
                    // with 20 loaded gives true, and 25 loaded gives false.
                    if ((comment_reply_count > 10) && (comment_reply_count > child_list.size())) {
                        hasLoadMore = true;
                    } else {
                        hasLoadMore = false;
                    }
                    commentChildListBean.setChild_comment_list(child_list);
                } else {
                    // A first reply page replaces the comment's reply list and always sets
                    // hasLoadMore to false, whatever the total count.
                    hasLoadMore = false;
                    commentChildListBean.setChild_comment_list(child_comment_list);
                }
                List<FormChildCommentListBean> child_comment_list1 = commentChildListBean.getChild_comment_list();
                ForumLikeNum forumLike = new ForumLikeNum();
                forumLike.setChildcomment(true);
                forumLike.setChildCommentListBeans(child_comment_list1);
                // Only the expanded comment's row is updated, through its position, rather than
                // the whole list.
                forumDetailComAdapte.setChildData(child_comment_list1, child_comment_pos, hasLoadMore);
            }
        }
    }

    //发布评论
    @Override
    public void showforumCommentPost(ForumComResultInfo forumComResultInfo) {
        if (forumComResultInfo != null) {
            String is_reply = forumComResultInfo.getIs_reply();
            List<CommentChildListBean> comment_list = forumComResultInfo.getComment_list();
            if (!FormatUtil.isNull(is_reply)) {
                if (this.comment_list == null) {
                    this.comment_list = new ArrayList<>();
                }
                this.comment_list.addAll(0, comment_list);
                // Prepending shifts every index by one, so the next reply expansion starts again
                // at page 1.
                isMoreComment = true;
                if (forumDetailComAdapte != null) {
                    forumDetailComAdapte.setData(this.comment_list);
                }
                Map<String, String> param2 = new ArrayMap<>();
                param2.put("t", AppConstants.T);
                param2.put("post_id", "" + postId);
                // isFirst is already false, so this reload of the detail only refreshes the
                // comment-count title and the placeholder.
                mPresenter.requestforumNewDetailData(param2);
                rvForumDetail.scrollToPosition(3);
            }
        }
    }

    //评论子评论
    @Override
    public void showforumReplyComment(ForumComResultInfo resultInfo) {
        // is_reply must be numeric here. The comments are reloaded from page 1, replacing the
        // list.
        if ((resultInfo != null) && (Integer.parseInt(resultInfo.getIs_reply()) == 1)) {
            // Types 1 and 2 reload comment page 1 through getCommentList with isLoadMore cleared.
            // Any other type asks for page 1 with a limit of 100, leaving isLoadMore and pageIndex
            // as they are.
            if ((commentType == 2) || (commentType == 1)) {
                isMoreComment = true;
                pageIndex = 1;
                isLoadMore = false;
                getCommentList();
            } else {
                Map<String, String> param = new ArrayMap<>();
                param.put("t", AppConstants.T);
                param.put("post_id", "" + postId);
                param.put("page", "1");
                param.put("limit", "" + 100);
                mPresenter.requestPostDetailsCommentData(param);
            }
        }
    }

    //评论点赞
    @Override
    public void showfabulousComment(ForumfabulousInfo fabulousInfo) {
        // Like responses for reply comments are ignored here. A like made from the comment dialog
        // sets mIsSecond, so its response does not update the row.
        if (isChildFocus) {
            return;
        }
        if (fabulousInfo != null) {
            // The like state has to be a numeric string; a non-numeric value would throw here.
            int is_fabulous = Integer.parseInt(fabulousInfo.getIs_fabulous());
            if ((forumDetailComAdapte != null) && !mIsSecond) {
                ForumLikeNum forumLikeNum = new ForumLikeNum();
                forumLikeNum.setIs_fabulous(is_fabulous);
                forumDetailComAdapte.notifyItemChanged(commentPos, forumLikeNum);
            }
        }
    }

    //论坛点赞
    @Override
    public void showfabulousForumPost(FollowPostInfo followPostInfo) {
        if (followPostInfo != null) {
            int is_fabulous = Integer.parseInt(followPostInfo.getIs_fabulous());
            if (isBottom) {
                isBottom = false;
                if (is_fabulous == 1) {
                    iv_focks_forum.setBackgroundResource(R.drawable.ic_form_detail_like);
                } else {
                    iv_focks_forum.setBackgroundResource(R.drawable.icon_forum_unlike);
                }
            }
        }
    }

    //关注商家
    @Override
    public void showfollowCustomer(Object followCustomerInfo) {

    }

    @Override
    public void showforumIncSharePost(Object object) {

    }

    //分享获取到
    @Override
    public void showforumShare(ForumShareInfo forumShareInfo) {

    }

    //晒单
    @Override
    public void showshareOrderList(ForumShareOrderInfo shareOrderListBeans) {

    }

    //获取到多语言
    @Override
    public void showLangNumberInfo(List<FormLangNumberInfo> langNumberInfo) {
        if ((langNumberInfo != null) && (langNumberInfo.size() > 0)) {
            transportLangList = langNumberInfo;
        }
    }

    //设置多语言
    private void showLanguage(String lang_type, String post_id) {
        String languageType;
        if (FormatUtil.isNull(lang_type)) {
            // With no current language for the item, the picker starts on "en".
            languageType = "en";
        } else {
            languageType = lang_type;
        }
        ForumLanguageDialog forumLanguageDialog = new ForumLanguageDialog();
        forumLanguageDialog.setForumLanguageBean(transportLangList, languageType);
        forumLanguageDialog.show(getSupportFragmentManager(), "poslanguage");
        forumLanguageDialog.setOnLanguageClickListener(new ForumLanguageDialog.OnLanguageClickListener() {
            @Override
            public void OnCommentTypeClick(String languageType, String addName) {
                if (FormatUtil.isNull(post_id)) {
                    Map<String, String> param = new ArrayMap<>();
                    param.put("t", AppConstants.T);
                    param.put("comment_id", "" + tra_id);
                    param.put("lang_type", "" + languageType);
                    mPresenter.requestTranslationLangData(param);
                } else {
                    Map<String, String> param = new ArrayMap<>();
                    param.put("t", AppConstants.T);
                    param.put("post_id", "" + post_id);
                    param.put("lang_type", "" + languageType);
                    mPresenter.requestTranslationTopData(param);
                }
                // Stored when a language is picked, so the response handlers can label the
                // translated text with the chosen language.
                tralangType = languageType;
                tralangName = addName;
            }
        });
    }

    //评论多语言
    @Override
    public void showTranslationLang(FormTranslationLangInfo formTranslationLangInfo) {
        if (formTranslationLangInfo != null) {
            String tra_comment = formTranslationLangInfo.getName();
            ForumLikeNum forumLikeNum = new ForumLikeNum();
            forumLikeNum.setTracomment(tra_comment);
            forumLikeNum.setTraType(tralangType);
            forumLikeNum.setTraName(tralangName);
            forumLikeNum.setTra_pos(traPosition);//子评论的父级评论位置
            forumLikeNum.setChild_pos(child_pos);//子评论在父级评论中的位置
            forumLikeNum.setAll(is_alltra);
            if (ischildComment) {
                if (forumCommentDialog != null) {
                    forumCommentDialog.transformLanguage(traPosition, is_topic, forumLikeNum);
                }
            } else {
                //一级评论
                if (is_alltra) {
                    FormChildCommentListBean childCommentListBean = comment_list.get(traPosition).getChild_comment_list().get(child_pos);
                    childCommentListBean.setIs_tra(true);
                    childCommentListBean.setTra_comment(tra_comment);
                    childCommentListBean.setLanguageType(tralangType);
                    childCommentListBean.setLanguageName(tralangName);
                    forumDetailComAdapte.notifyDataSetChanged();
                } else {
                    // Otherwise only the comment at traPosition is rebound, with the payload.
                    forumDetailComAdapte.notifyItemChanged(traPosition, forumLikeNum);
                }
            }
        }
    }

    //论坛详情多语言
    @Override
    public void showTransTopLang(FormTranslationLangInfo langInfo) {
        if (langInfo != null) {
            String title = langInfo.getTitle();
            String content = langInfo.getContent();
            post_details.setTra_comment(content);
            post_details.setLanguageName(tralangName);
            post_details.setTra_title(title);
            post_details.setIs_tra(true);
            post_details.setLanguageType(tralangType);
            forumDetaiContentAdapte.setData(post_details);
        }
    }

    //取消关注
    @Override
    public void showDelForumCustomerFans(Object obj) {
        setCusState(0);
        isFollow = 0;
    }

    //关注
    @Override
    public void showAddForumCustomerFans(Object customerFans) {
        setCusState(1);
        isFollow = 1;
    }

    //屏蔽帖子
    @Override
    public void showShieldPost(Object shieldInfo) {
        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
            showError("您已成功隐藏该帖子", false);
        } else {
            showError("You've successfully hidden this post", false);
        }
        finish();
    }

    @Override
    public void removeBlackPost(Object object) {
        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
            showError("该帖子已移除黑名单", false);
        } else {
            showError("Successfully", false);
        }
        pageIndex = 1;
        initData();
    }

    //去商品详情
    @Override
    public void onGoodsDetailClick(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    @Override
    public void OnTransportTopListener(String post_id, String languageType) {
        ischildComment = true;
        showLanguage(languageType, post_id);
    }

    //评论
    @Override
    public void OnCommentChildListener(String commentId) {

    }

    @Override
    public void OnCommentListener(View v, String commentId, String comment_hint) {
        if (GlobalUtils.isLogin()) {
            popuWidn(v, 2, commentId, comment_hint);
        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
    }

    //评论点赞
    @Override
    public void OnFocusListener(int position, String commentId) {
        if (GlobalUtils.isLogin()) {
            commentPos = position;
            mIsSecond = false;
            Map<String, String> param = new ArrayMap<>();
            param.put("t", AppConstants.T);
            param.put("comment_id", "" + commentId);
            mPresenter.requestFocusCommentData(param);
        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
        // isChildFocus is cleared even when the user is not logged in and no request was sent.
        isChildFocus = false;
    }

    //子评论点赞
    @Override
    public void OnFocusChildListener(int position, String commentId) {
        isChildFocus = true;
        Map<String, String> param = new ArrayMap<>();
        param.put("t", AppConstants.T);
        param.put("comment_id", "" + commentId);
        mPresenter.requestFocusCommentData(param);
    }

    @Override
    public void OnLoadDataClick(int position, boolean isMore, String commentId, List<ForumCommentChildInfo> childList) {

    }

    //跳转
    @Override
    public void OnCusListener(String fan_id) {
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", fan_id);
        ARouterUtil.goActivity("/app/forum_manager_activity", bundle);
    }

    //复制，举报
    @Override
    public void OnReportListener(String commentId, String content) {
        ReportPicDialog reportPicDialog = new ReportPicDialog();
        reportPicDialog.setTitle(getResources().getString(R.string.share_to_copy_code), getResources().getString(R.string.report_conetent_report));
        reportPicDialog.show(getSupportFragmentManager(), "");
        reportPicDialog.setOnReportClickListener(new ReportPicDialog.OnReportClickLintener() {
            @Override
            public void OnTopClick() {
                reportPicDialog.dismiss();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("" + content);
                ReminderUtils.showMessage(ForumDetailActivity.this.getResources().getString(R.string.shop_order_copy));
            }

            @Override
            public void onMiddleClick() {

            }

            @Override
            public void OnBottomClick() {
                reportPicDialog.dismiss();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("report_type", 2);
                bundle1.putString("report_id", postId);
                ARouterUtil.goActivity("/team/report_activity", bundle1);
            }
        });
    }

    //子评论多语言
    @Override
    public void OnCommentTraListener(String commentId, int position, boolean alltra, int child_pos, String languageType) {
        traPosition = position;
        tra_id = commentId;
        this.child_pos = child_pos;
        is_alltra = alltra;
        ischildComment = false;
        showLanguage(languageType, "");
    }

    //展开评论
    @Override
    public void OnLoadCommentListener(int position, String commentId) {
        KLog.info("test", "child_comment_pos " + child_comment_pos);
        Map<String, String> param = new ArrayMap<>();
        KLog.info("test", "position " + position);
        if (isMoreComment) {
            childCommentIndex = 1;
            isMoreComment = false;
            isLoadChildmore = false;
            param.put("page", "" + childCommentIndex);
        } else {
            if (child_comment_pos == position) {
                isLoadChildmore = true;
                childCommentIndex = childCommentIndex + 1;
                param.put("page", "" + childCommentIndex);
            } else {
                childCommentIndex = 1;
                isLoadChildmore = false;
                param.put("page", "" + childCommentIndex);
            }
        }
        // Stored only after the comparison above, which needs the position of the previous
        // expansion.
        child_comment_pos = position;
        param.put("t", AppConstants.T);
        param.put("comment_id", "" + commentId);
        param.put("post_id", "" + postId);
        // Reply pages use pagesize (10); showCommentChildList compares the accumulated count with
        // the total to decide whether more pages remain.
        param.put("limit", "" + pagesize);
        mPresenter.requestCommentChildListData(param);
    }

    @Override
    public void OnCommentClick(View v, int type, String commentId, String comment_hint, String comment_id) {
        if (GlobalUtils.isLogin()) {
            mCommentId = comment_id;
            isDialogLoad = true;
            popuWidn(v, type, commentId, comment_hint);
        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
    }

    //子评论点赞
    @Override
    public void OnFabulousClick(String commentId) {
        if (GlobalUtils.isLogin()) {
            mIsSecond = true;
            Map<String, String> param = new ArrayMap<>();
            param.put("t", AppConstants.T);
            param.put("comment_id", "" + commentId);
            mPresenter.requestFocusCommentData(param);
            isChildFocus = false;
        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
    }

    @Override
    public void OnShareClick(View v) {
        if (GlobalUtils.isLogin()) {
            popuWidn(v, 1, "", "");
        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
    }


    //多语言
    @Override
    public void OnOtherTraListener(String comment_id, int position, String languageType, boolean is_topic) {
        traPosition = position;
        tra_id = comment_id;
        this.is_topic = is_topic;
        ischildComment = true;
        showLanguage(languageType, "");
    }

    //更多回复评论点赞
    @Override
    public void OnFabulousTopicClick(String commentId) {
        if (GlobalUtils.isLogin()) {
            mIsSecond = true;
            Map<String, String> param = new ArrayMap<>();
            param.put("t", AppConstants.T);
            param.put("comment_id", "" + commentId);
            mPresenter.requestFocusCommentData(param);
            isChildFocus = false;
        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ForumNewEvent event) {

    }

    //弹出评论输入框
    @Override
    public void onComment(View v) {
        popuWidn(v, 1, "", "");
    }

}
