/*
 * Shows one forum post's comments in a full-screen window anchored to the bottom, and lets the
 * user page through comments, post comments and replies, like, translate, copy and report them.
 * All network work goes through the presenter's request methods, and the results come back in the
 * matching show* callbacks. Shared fields carry context from each request to its callback:
 * pageIndex, isLoadMore and loadMorePending for comment pages; child_comment_pos and
 * childCommentIndex for replies; commentPos for likes; traPosition, child_pos and the tralang
 * fields for translations. The RecyclerView stacks three sub-adapters through one DelegateAdapter:
 * an empty-state block, the comment list and a load-more footer.
 */
package com.peldetec.baozi.ui.khforum.detail.dialog;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.adapter.ForumCommentMoreAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumDetailComAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumDialogEmptyAdapte;
import com.peldetec.baozi.ui.khforum.detail.mvp.ForumDetailContract;
import com.peldetec.baozi.ui.khforum.detail.mvp.ForumDetailPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.CommentEditext;
import com.peldetec.lib.widget.state.StateView;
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
import com.peldetec.libdata.dialog.Report.ReportPicDialog;
import com.peldetec.libdata.dialog.forumComment.ForumLanguageDialog;
import com.peldetec.libdata.dialog.share.ShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the presenter's view and as the listener for clicks inside comment rows, so row
 * actions and network results meet in the same fields.
 */
public class ForumVideoDialoglActivity extends BaseActivity<ForumDetailPresenter> implements ForumDetailContract.View, ForumDetailComAdapte.OnCommentClickLintener {
    private LinearLayout ll_close, ll_user_detail;
    private TextView tv_title;
    private RelativeLayout send_bottom_layout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvForumDetail;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private ForumDialogEmptyAdapte forumDetailCommentEmptyAdapte;
    /**
     * One-based page of top-level comments that getCommentList asks for next.
     */
    private int pageIndex = 1;
    /**
     * Page size used only for reply requests in OnLoadCommentListener; top-level pages use a
     * literal 10.
     */
    private int pagesize = 10;
    // True while a load-more's comment request is out; other failures leave the page.
    private boolean loadMorePending;
    private StateView stateView;
    /**
     * Decides whether showPostDetailsCommentList replaces comment_list (false) or appends to it
     * (true).
     */
    private boolean isLoadMore;
    private String postId;
    /**
     * Total shown in the title and returned to the caller when the window closes.
     */
    private int comment_count;
    /**
     * Null until the first non-empty page arrives; the same list is handed to the comment adapter
     * through setData and changed in place afterwards.
     */
    private List<CommentChildListBean> comment_list;
    private ForumDetailComAdapte forumDetailComAdapte;
    private ForumCommentMoreAdapte forumCommentMoreAdapte;
    private String commenttitle;
    private int isFollow;
    private ShareDialog mShareDialog;
    private ForumDetialNewInfo.ShareDTO shareInfo;
    private CommentDiloag commentDiloag;
    private InputMethodManager methodManager;
    private String nickname = "", portrait = "";
    private String token;
    private int imgType;
    private int imgTypes;
    /**
     * 1 for a new comment and 2 for a reply, recorded by loadSavePl and read by
     * showforumReplyComment.
     */
    private int commentType;
    private int child_pos;
    /**
     * Row position of the comment whose like request is pending, set by OnFocusListener.
     */
    private int commentPos;
    private boolean isBottom;//是否滑动到底部
    /**
     * Set after a post succeeds so that the next reply load starts again from page 1.
     */
    private boolean isMoreComment;//是否是更多评论
    private int traPosition;
    private String tra_id;
    private boolean is_alltra;
    private boolean ischildComment, hasLoadMore;
    /**
     * Languages offered in the translation dialog; stays null until showLangNumberInfo receives a
     * non-empty list.
     */
    private List<FormLangNumberInfo> transportLangList;
    private String languageType;
    private String tralangType, tralangName;
    /**
     * neddHide gates the keyboard toggle on dialog dismiss; isChildFocus marks a like aimed at a
     * child reply.
     */
    private boolean is_topic, isLoadChildmore, neddHide = true, isChildFocus, mIsSecond;
    /**
     * child_comment_pos is the comment_list index whose replies were last requested (-1 before
     * any); childCommentIndex is that reply page.
     */
    private int child_comment_pos = -1, childCommentIndex = 1, hotPos;
    @Override
    protected ForumDetailPresenter createPresenter() {
        return new ForumDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_video_dialogl;
    }

    @Override
    protected void initView() {
        // The window fills the screen and sits at the bottom, so the activity looks like a bottom
        // sheet.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        ll_close = (LinearLayout) findViewById(R.id.ll_close);
        tv_title = (TextView) findViewById(R.id.tv_title);
        send_bottom_layout = (RelativeLayout) findViewById(R.id.send_bottom_layout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rvForumDetail = (RecyclerView) findViewById(R.id.rv_forum_detail);
        stateView = (StateView) findViewById(R.id.stateView);
        // The launching intent must carry extras with a "postId" string; getExtras() returns null
        // when there are no extras, and the call would then throw.
        postId = getIntent().getExtras().getString("postId");
        // Decides whether titles are built in Chinese or English, and is passed to the comment
        // adapter.
        languageType = GlobalUtils.getLanguageType();
        // initRecyclerView must come first because it creates the delegateAdapter that
        // setDelegateAdapter fills.
        initRecyclerView();
        setDelegateAdapter();
        methodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
    }

    @Override
    protected void initData() {
        // Without a connection no request is sent, and the state view shows its retry screen
        // instead.
        if (NetWorkUtils.isNetConnected(this)) {
            Map<String, String> map;
            map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            // The language list comes back in showLangNumberInfo and later fills the translation
            // dialog.
            mPresenter.requestLangNumberData(map);
            getCommentList();
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    /**
     * Requests page pageIndex of top-level comments; the response arrives in
     * showPostDetailsCommentList and failures go through showError.
     */
    private void getCommentList() {
        Map map;
        map = new ArrayMap();
        map.put("t", AppConstants.T);
        map.put("post_id", "" + postId);
        map.put("page", "" + pageIndex);
        map.put("limit", "10");
        mPresenter.requestPostDetailsCommentData(map);
    }

    @Override
    protected void initListener() {
        ll_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Closing hands the current comment_count back as a string extra with result code
                // 100, so the opener can show the updated count.
                Intent intent = new Intent();
                intent.putExtra("comment_count", comment_count + "");
                setResult(100, intent);
                onBackPressed();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // The page number is raised before the request is sent; loadMorePending lets
                // showError undo this if the request fails, so a failed page 2 is asked for again
                // next time.
                pageIndex++;
                loadMorePending = true;
                getCommentList();
                // The footer animation is ended at once rather than when the response arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ForumVideoDialoglActivity.this.refreshLayout.finishRefresh();
                isLoadMore = false;
                // Clearing the flag keeps a failed refresh from lowering pageIndex below 1.
                loadMorePending = false;
                pageIndex = 1;
                // Earlier short pages may have turned load-more off, so a refresh turns it back on
                // before reloading page 1.
                ForumVideoDialoglActivity.this.refreshLayout.setEnableLoadMore(true);
                getCommentList();
            }
        });
        send_bottom_layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Guests are sent to the login route; logged-in users get the input dialog in type
                // 1 (new comment, no target comment_id).
                if (GlobalUtils.isLogin()) {
                    popuWidn(send_bottom_layout, 1, "", "");
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
    }

    private void initRecyclerView() {
        layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvForumDetail.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvForumDetail.setAdapter(delegateAdapter);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 20);
        // Change animations are turned off, so the payload updates from likes and translations
        // redraw rows in place without a cross-fade.
        rvForumDetail.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) rvForumDetail.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * The order of addAdapter calls sets the vertical order: the empty-state block on top, then
     * the comments, then the footer.
     */
    private void setDelegateAdapter() {
        forumDetailCommentEmptyAdapte = new ForumDialogEmptyAdapte(this, 0);
        delegateAdapter.addAdapter(forumDetailCommentEmptyAdapte);
        //评论列表信息
        forumDetailComAdapte = new ForumDetailComAdapte(this, comment_list, 1, languageType);
        delegateAdapter.addAdapter(forumDetailComAdapte);
        forumDetailComAdapte.setOnCommentClickListener(this);
        //加载更多
        forumCommentMoreAdapte = new ForumCommentMoreAdapte(this, true, 0);
        delegateAdapter.addAdapter(forumCommentMoreAdapte);
    }

    @Override
    public void removeBlackPost(Object data) {

    }

    @Override
    public void showShieldPost(Object data) {

    }

    @Override
    public void showforumCommentPost(ForumComResultInfo forumComResultInfo) {
        // A non-empty is_reply means the post succeeded; the returned comments are put in front of
        // comment_list so the new one shows first.
        if (forumComResultInfo != null) {
            String is_reply = forumComResultInfo.getIs_reply();
            List<CommentChildListBean> commentChildListBeans = forumComResultInfo.getComment_list();
            if (!FormatUtil.isNull(is_reply)) {
                if (comment_list == null) {
                    comment_list = new ArrayList<>();
                }
                comment_list.addAll(0, commentChildListBeans);
                isMoreComment = true;
                if (forumDetailComAdapte != null) {
                    forumDetailComAdapte.setData(comment_list);
                }
                Map<String, String> map;
                map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("post_id", "" + postId);
                // The post details are requested again so that showforumNewDetail can refresh the
                // comment count in the title.
                mPresenter.requestforumNewDetailData(map);
                // Jumps to the top, where the new comment was inserted.
                rvForumDetail.scrollToPosition(0);
            }
        }
    }

    @Override
    public void showforumIncSharePost(Object data) {

    }

    @Override
    public void showError(String message, boolean isTokenErro) {
        // Only a failed load-more rolls back: with pageIndex at 3 after a failed request it
        // returns to 2. Failures of any other request leave paging alone.
        if (loadMorePending) {
            pageIndex--;
            loadMorePending = false;
        }
        super.showError(message, isTokenErro);
    }

    @Override
    public void showforumReplyComment(ForumComResultInfo forumReplyCommentInfo) {
        if (forumReplyCommentInfo != null) {
            String is_reply = forumReplyCommentInfo.getIs_reply();
            // Only is_reply equal to 1 causes a reload; any other number leaves the list
            // unchanged.
            if (Integer.parseInt(is_reply) == 1) {
                // commentType is recorded in loadSavePl; for both sending paths, the list is
                // refreshed from page 1 through getCommentList.
                if (commentType == 2 || commentType == 1) {
                    isMoreComment = true;
                    isLoadMore = false;
                    pageIndex = 1;
                    getCommentList();
                } else {
                    Map<String, String> map;
                    map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("post_id", "" + postId);
                    map.put("page", "1");
                    map.put("limit", "100");
                    mPresenter.requestPostDetailsCommentData(map);
                }
            }
        }
    }

    @Override
    public void showforumShare(ForumShareInfo forumShareInfo) {

    }

    @Override
    public void showfabulousForumPost(FollowPostInfo followPostInfo) {

    }

    @Override
    public void showforumNewDetail(ForumDetialNewInfo forumDetialInfo) {
        // The title count is taken from the post details rather than from a comment page.
        comment_count = forumDetialInfo.getPostDetails().getCommentCount();
        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
            commenttitle = "共" + comment_count + "条评语";
        } else {
            commenttitle = "A total of " + comment_count + " reviews";
        }
        tv_title.setText(commenttitle);
        // A positive count hides the empty-state block; a count of zero leaves it as it is.
        if (comment_count > 0) {
            forumDetailCommentEmptyAdapte.setData(0);
        }
    }

    @Override
    public void showfollowCustomer(Object data) {

    }

    @Override
    public void showAddForumCustomerFans(Object data) {

    }

    @Override
    public void showDelForumCustomerFans(Object data) {

    }

    @Override
    public void showCommentChildList(ForumCommentChildInfo forumCommentChildInfo) {
        // child_comment_pos was stored by OnLoadCommentListener before the request and names the
        // parent comment in comment_list.
        if (forumCommentChildInfo != null) {
            ForumCommentChildInfo.CountBean count = forumCommentChildInfo.getCount();
            List<FormChildCommentListBean> child_comment_list = forumCommentChildInfo.getChild_comment_list();
            int comment_reply_count = count.getComment_reply_count();
            if (forumDetailComAdapte != null) {
                CommentChildListBean commentChildListBean = comment_list.get(child_comment_pos);
                // A further page is appended to the replies already shown; a first page replaces
                // them and never offers more.
                if (isLoadChildmore) {
                    int dataSize = child_comment_list.size();
                    List<FormChildCommentListBean> childCommentListBeans = commentChildListBean.getChild_comment_list();
                    childCommentListBeans.addAll(child_comment_list);
                    // The replies loaded so far are compared with the total count. With 25 replies
                    // in all and 20 loaded, more is offered; with 8 in all, it is not.
                    if (comment_reply_count > 10 && comment_reply_count > childCommentListBeans.size()) {
                        hasLoadMore = true;
                    } else {
                        hasLoadMore = false;
                    }
                    commentChildListBean.setChild_comment_list(childCommentListBeans);
                } else {
                    hasLoadMore = false;
                    commentChildListBean.setChild_comment_list(child_comment_list);
                }
                List<FormChildCommentListBean> childCommentListBeans = commentChildListBean.getChild_comment_list();
                ForumLikeNum mForumLikeNum = new ForumLikeNum();
                mForumLikeNum.setChildcomment(true);
                mForumLikeNum.setChildCommentListBeans(childCommentListBeans);
                // The adapter receives the parent's whole reply list, the parent position and
                // whether a further reply page exists.
                forumDetailComAdapte.setChildData(childCommentListBeans, child_comment_pos, hasLoadMore);
            }
        }
    }

    /**
     * The first page (isLoadMore false) replaces comment_list and sets the title. A later page
     * appends. The fixed limit of 10 in getCommentList is what the "< 10" checks below rely on.
     */
    @Override
    public void showPostDetailsCommentList(ForumCommentListInfo forumCommentListInfo) {
        // Any response ends a pending load-more, so a later unrelated error does not lower
        // pageIndex.
        loadMorePending = false;
        stateView.showContent();
        if (!isLoadMore) {
            comment_list = forumCommentListInfo.getComment_list();
            if (comment_list != null && comment_list.size() > 0) {
                if (forumDetailComAdapte != null) {
                    forumDetailComAdapte.setData(comment_list);
                }
                comment_count = forumCommentListInfo.getCount().getComment_count();//评论总数
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    commenttitle = "共" + comment_count + "条评语";
                } else {
                    commenttitle = "Total " + comment_count + " reviews";
                }
                tv_title.setText(commenttitle);
                // A total under one page means there is no second page. For example, 7 comments
                // turn load-more off and set the footer to its finished state, while 25 leave
                // load-more on.
                if (comment_count < 10) {
                    refreshLayout.setEnableLoadMore(false);
                    if (forumCommentMoreAdapte != null) {
                        forumCommentMoreAdapte.setData(true, 1);
                    }
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // Value 0 hides the empty-state block; 1 shows it, as in the empty branch below.
                forumDetailCommentEmptyAdapte.setData(0);
            } else {
                refreshLayout.setEnableLoadMore(false);
                forumDetailCommentEmptyAdapte.setData(1);
                if (forumCommentMoreAdapte != null) {
                    forumCommentMoreAdapte.setData(true, 1);
                }
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    commenttitle = "共0条评语";
                } else {
                    commenttitle = "A total of 0 reviews";
                }
                tv_title.setText(commenttitle);
            }
        } else {
            // Later pages are added to the end of the list the adapter already holds, then the
            // adapter is given the list again.
            List<CommentChildListBean> commentListBeans = forumCommentListInfo.getComment_list();
            if (commentListBeans != null && commentListBeans.size() > 0) {
                comment_list.addAll(commentListBeans);
                if (forumDetailComAdapte != null) {
                    forumDetailComAdapte.setData(comment_list);
                }
                // A page shorter than 10 items is taken as the last one. An empty page also turns
                // load-more off.
                if (commentListBeans != null && commentListBeans.size() < 10) {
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

    @Override
    public void showfabulousComment(ForumfabulousInfo forumfabulousInfo) {
        // Like results for child replies are ignored here; only top-level rows are updated.
        if (isChildFocus) {
            return;
        }
        if (forumfabulousInfo != null) {
            int isFabulous = Integer.parseInt(forumfabulousInfo.getIs_fabulous());
            if (forumDetailComAdapte != null && !mIsSecond) {
                ForumLikeNum mForumLikeNum = new ForumLikeNum();
                mForumLikeNum.setIs_fabulous(isFabulous);
                // The payload lets the adapter update just the like state of the row at
                // commentPos.
                forumDetailComAdapte.notifyItemChanged(commentPos, mForumLikeNum);
            }
        }
    }

    @Override
    public void showshareOrderList(ForumShareOrderInfo forumShareOrderInfo) {

    }

    @Override
    public void showLangNumberInfo(List<FormLangNumberInfo> formLangNumberBeans) {
        // A null or empty response keeps any list that was received earlier.
        if (formLangNumberBeans != null && formLangNumberBeans.size() > 0) {
            transportLangList = formLangNumberBeans;
        }
    }

    @Override
    public void showTranslationLang(FormTranslationLangInfo data) {
        if (data != null) {
            String tracomment = data.getName();
            // The payload carries the translated text, the chosen language and the target
            // positions stored by OnCommentTraListener and showLanguage.
            ForumLikeNum mForumLikeNum = new ForumLikeNum();
            mForumLikeNum.setTracomment(tracomment);
            mForumLikeNum.setTraType(tralangType);
            mForumLikeNum.setTraName(tralangName);
            mForumLikeNum.setTra_pos(traPosition);
            mForumLikeNum.setChild_pos(child_pos);
            mForumLikeNum.setAll(is_alltra);
            if (!ischildComment) {
                // For an is_alltra request, the translation is written into the child reply bean
                // at comment_list[traPosition].child_comment_list[child_pos], and the whole list
                // is redrawn.
                if (is_alltra) {
                    List<FormChildCommentListBean> childCommentListBeans = comment_list.get(traPosition).getChild_comment_list();
                    FormChildCommentListBean childCommentListBean = childCommentListBeans.get(child_pos);
                    childCommentListBean.setIs_tra(true);
                    childCommentListBean.setTra_comment(tracomment);
                    childCommentListBean.setLanguageType(tralangType);
                    childCommentListBean.setLanguageName(tralangName);
                    forumDetailComAdapte.notifyDataSetChanged();
                } else {
                    // Otherwise only the parent row at traPosition is updated through the payload.
                    forumDetailComAdapte.notifyItemChanged(traPosition, mForumLikeNum);
                }
            }
        }
    }

    @Override
    public void showTransTopLang(FormTranslationLangInfo data) {

    }

    @Override
    public void OnCommentListener(View view, String comment_id, String commentname) {
        // A reply opens the input dialog in type 2 with the target comment_id; commentname is
        // passed to the dialog.
        if (GlobalUtils.isLogin()) {
            popuWidn(view, 2, comment_id, commentname);
        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
    }

    /**
     * 评论窗口
     *
     * @param view
     * @param type
     * @param comment_id
     */
    private void popuWidn(View view, int type, String comment_id, String commentname) {
        commentDiloag = new CommentDiloag(ForumVideoDialoglActivity.this, commentname);
        commentDiloag.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (neddHide) {
                    methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        showPopuWind(view, type, comment_id);
        //键盘监听
        commentDiloag.getEtCommentConetnt().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter sends on key-down. Text that is empty after trimming shows a hint and
                // consumes the key, and the dialog stays open.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String conetnt = "";
                    String tetxconetnt=commentDiloag.getEtCommentConetnt().getText().toString().trim();
                    if (!tetxconetnt.equals("")){
                        conetnt =tetxconetnt ;
                    }else {
                        ReminderUtils.showMessage(getResources().getString(R.string.forum_say_something_des));
                        return true;
                    }
                    neddHide = true;
                    if (commentDiloag != null && commentDiloag.isShowing()) {
                        // The dialog is dismissed and the field cleared before the request is
                        // sent.
                        commentDiloag.dismiss();
                        commentDiloag = null;
                    }
                    loadSavePl(conetnt, type, comment_id);
                }
                // Other keys are not consumed, so the EditText still handles them itself.
                return false;
            }
        });

    }

    /**
     * Focuses the input, toggles the keyboard, shows the dialog at the bottom of the anchor's
     * window, then wires its cancel and send controls.
     */
    private void showPopuWind(View view, int type, String comment_id) {
        commentDiloag.getEtCommentConetnt().setFocusable(true);
        commentDiloag.getEtCommentConetnt().requestFocus();
        methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        commentDiloag.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        initPopuView(type, comment_id);
    }

    private void initPopuView(int type, String comment_id) {
        commentDiloag.editext.setOnCamcelDialogImp(new CommentEditext.OnCamcelDialogImp() {
            @Override
            public void onCancelDialog() {
                if (commentDiloag != null) {
                    commentDiloag.dismiss();
                    commentDiloag = null;
                }
            }
        });
        // The send button follows the same steps as the Enter key in popuWidn.
        commentDiloag.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String conetnt = "";
                String tetxconetnt=commentDiloag.getEtCommentConetnt().getText().toString().trim();
                if (!tetxconetnt.equals("")){
                    conetnt =tetxconetnt ;
                }else {
                    ReminderUtils.showMessage(getResources().getString(R.string.forum_say_something_des));
                    return;
                }
                neddHide = true;
                if (commentDiloag != null && commentDiloag.isShowing()) {
                    commentDiloag.dismiss();
                    commentDiloag = null;
                }
                loadSavePl(conetnt, type, comment_id);
            }
        });
    }

    /**
     * Empty content is ignored. Type 1 posts a new comment on the post, and type 2 adds comment_id
     * so the text becomes a reply. Any other type only records commentType.
     */
    private void loadSavePl(String content, int type, String comment_id) {
        if (FormatUtil.isNull(content)) {
            return;
        }
        // Recorded before the request so that showforumReplyComment can choose how to reload.
        commentType = type;
        if (type == 1) {
            isMoreComment = false;
            Map<String, String> map;
            map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("post_id", "" + postId);
            map.put("comment", "" + content);
            mPresenter.requestForumCommentPostData(map);
        } else if (type == 2) {
            isMoreComment = false;
            Map<String, String> map;
            map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("post_id", "" + postId);
            map.put("comment", "" + content);
            map.put("comment_id", "" + comment_id);
            mPresenter.requestForumReplyCommentData(map);
        }
    }

    @Override
    public void OnReportListener(String commentId, String content) {
        // The dialog's top option copies the text and its bottom option opens the report screen;
        // the middle option does nothing.
        ReportPicDialog reportPicDialog = new ReportPicDialog();
        reportPicDialog.setTitle(getResources().getString(R.string.share_to_copy_code), getResources().getString(R.string.report_conetent_report));
        reportPicDialog.show(ForumVideoDialoglActivity.this.getSupportFragmentManager(), "");
        reportPicDialog.setOnReportClickListener(new ReportPicDialog.OnReportClickLintener() {
            @Override
            public void OnTopClick() {
                reportPicDialog.dismiss();
                // The top option copies the comment text to the clipboard.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText("" + content);
                ReminderUtils.showMessage(getResources().getString(R.string.shop_order_copy));
            }

            @Override
            public void OnBottomClick() {
                reportPicDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("report_type", 2);
                // The report carries postId with report type 2, not the commentId given to this
                // listener.
                bundle.putString("report_id", postId);
                ARouterUtil.goActivity("/team/report_activity", bundle);

            }

            @Override
            public void onMiddleClick() {

            }
        });
    }

    @Override
    public void OnFocusListener(int commentPos, String comment_id) {
        if (GlobalUtils.isLogin()) {
            ForumVideoDialoglActivity.this.commentPos = commentPos;
            Map<String, String> map;
            map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("comment_id", "" + comment_id);
            mPresenter.requestFocusCommentData(map);
        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
        // Cleared even for guests, so the next like result on a top-level row is not ignored.
        isChildFocus = false;
    }

    @Override
    public void OnFocusChildListener(int child_pos, String childcomment_id) {
        isChildFocus = true;
        Map<String, String> map;
        map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("comment_id", "" + childcomment_id);
        mPresenter.requestFocusCommentData(map);
    }

    @Override
    public void OnCommentTraListener(String tra_id, int postion, boolean is_all, int childposition, String language_type) {
        this.traPosition = postion;
        this.tra_id = tra_id;
        this.child_pos = childposition;
        this.is_alltra = is_all;
        ischildComment = false;
        showLanguage(language_type, "");
    }

    @Override
    public void OnCommentChildListener(String comment_id) {

    }

    @Override
    public void OnLoadCommentListener(int postion, String comment_id) {
        Map<String, String> map;
        map = new ArrayMap<>();
        if (isMoreComment) {
            childCommentIndex = 1;
            isMoreComment = false;
            isLoadChildmore = false;
            map.put("page", "" + childCommentIndex);
        } else {
            if (child_comment_pos == postion) {
                isLoadChildmore = true;
                childCommentIndex++;
                map.put("page", "" + childCommentIndex);
            } else {
                childCommentIndex = 1;
                isLoadChildmore = false;
                map.put("page", "" + childCommentIndex);
            }
        }
        // Updated before the request because showCommentChildList reads it to find the parent.
        child_comment_pos = postion;
        map.put("t", AppConstants.T);
        map.put("comment_id", "" + comment_id);
        map.put("post_id", "" + postId);
        map.put("limit", "" + pagesize);
        mPresenter.requestCommentChildListData(map);
    }

    @Override
    public void OnCusListener(String customer_id) {
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customer_id);
        ARouterUtil.goActivity("/app/forum_manager_activity", bundle);
    }

    /**
     * 切换适配翻译的类别
     *
     * @param lang
     * @param post_id
     */
    private void showLanguage(String lang, String post_id) {
        if (FormatUtil.isNull(lang)) {
            lang = "en";
        }
        ForumLanguageDialog forumLanguageDialog = new ForumLanguageDialog();
        forumLanguageDialog.setForumLanguageBean(transportLangList, lang);
        forumLanguageDialog.show(ForumVideoDialoglActivity.this.getSupportFragmentManager(), "poslanguage");
        forumLanguageDialog.setOnLanguageClickListener(new ForumLanguageDialog.OnLanguageClickListener() {
            @Override
            public void OnCommentTypeClick(String languageType, String languageName) {
                // An empty post_id asks for a comment translation, which comes back in
                // showTranslationLang; a non-empty one asks for a post translation, whose callback
                // showTransTopLang does nothing here.
                if (FormatUtil.isNull(post_id)) {
                    Map<String, String> map;
                    map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("comment_id", "" + tra_id);
                    map.put("lang_type", "" + languageType);
                    mPresenter.requestTranslationLangData(map);
                } else {
                    Map<String, String> map;
                    map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("post_id", "" + post_id);
                    map.put("lang_type", "" + languageType);
                    mPresenter.requestTranslationTopData(map);
                }
                // Stored after the request is sent but before any response, since
                // showTranslationLang reads them when the result arrives.
                tralangType = languageType;
                tralangName = languageName;
            }
        });
    }

}
