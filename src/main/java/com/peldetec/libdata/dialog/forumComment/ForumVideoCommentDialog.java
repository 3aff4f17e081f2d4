/*
 * A bottom-sheet dialog fragment that lists forum comments and collects new comments or replies
 * through a popup input box. The host passes the list, title and language with setForumCommentBean
 * before showing it, or with notyfyForumComment afterwards; initData then builds a fresh adapter,
 * or shows an empty state when there is nothing to list. Tapping the input bar, or a comment's
 * reply action, first checks login, then opens a CommentDiloag with the keyboard. Submitted text
 * goes through loadSavePl to the OnCommentClickLintener as a top-level comment (type 1) or a reply
 * (type 2), so the host does the actual posting.
 */
package com.peldetec.libdata.dialog.forumComment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.CommentEditext;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
import com.peldetec.libdata.databean.CommentChildListBean;
import com.peldetec.libdata.databean.ForumCommentChildInfo;
import com.peldetec.libdata.dialog.CommentDiloag;

import java.util.List;

/**
 * The dialog is its own adapter callback; initData registers it on each adapter it creates, so
 * item clicks in the list arrive in the overridden methods below.
 */
public class ForumVideoCommentDialog extends DialogFragment implements ForumDilogCommentAdapter.OnCommentClickLintener{
    /**
     * Host callback for posts and follow clicks; it may be null, so every use is guarded and the
     * action is then silently dropped.
     */
    private OnCommentClickLintener mListener;
    private RecyclerView rv_forum_comment;
    private TextView tv_title,tv_comment;
    private LinearLayout ll_comment_input;
    private ForumDilogCommentAdapter forumCommentAdapter;
    private boolean isMoreComment, isChildFocus;
    /**
     * pageIndex starts at 1 and is changed by the refresh layout; pageCIndex only records the page
     * number handed in by notyfyForumComment.
     */
    private int pageIndex = 1, pageCIndex;
    private List<CommentChildListBean> mComment_list;
    private StateView stateView;
    private String languageType;
    private SmartRefreshLayout refreshLayout;
    private int commentPos, commentType, fabulous_number;
    private boolean isCommentPos;
    private String is_fabulous, comment_id, nickname, customer_id;
    private int mCommentReplyCount;
    private InputMethodManager methodManager;
    private CommentDiloag commentDiloag;
    private String mComment_title,mLanguageType;
    private TextView tv_share_forum,tv_tra_comment,tv_tra_type;
    private LinearLayout ll_comment;
    private ForumCommentChildInfo.CommentDetailBean mCommentDetail;
    /**
     * Read only by the popup's dismiss listener, and set back to true just before each submit
     * closes the popup.
     */
    private boolean neddHide=true;//是否需要关闭键盘

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the platform dialog frame so the SkuDialog style and the layout
        // control the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SkuDialog);
    }

    /**
     * 重写显示方法
     */
    @Override
    public void show(FragmentManager fm, String tag) {
        // Removing this fragment first lets show be called again on an instance that is already
        // added; any exception, such as committing after state is saved, is printed instead of
        // crashing the caller.
        try {
            fm.beginTransaction().remove(this).commit();
            super.show(fm, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call before show: onCreateView runs initData, which reads these fields. Only this method
     * sets the language, so notyfyForumComment keeps the last value given here.
     */
    public void setForumCommentBean(List<CommentChildListBean> comment_list, String comment_title,String languageType) {
        mComment_list = comment_list;
        mComment_title = comment_title;
        mLanguageType=languageType;
    }

    /**
     * Call only after the view exists, because initData writes straight to tv_title and stateView;
     * each call replaces the adapter rather than appending.
     */
    public void notyfyForumComment(List<CommentChildListBean> comment_list, boolean isMoreComment, int pageIndex, String comment_title) {
        mComment_list = comment_list;
        this.isMoreComment = isMoreComment;
        this.pageCIndex = pageIndex;
        mComment_title = comment_title;
        initData();
    }

    /**
     * Sends the like count as a payload so the adapter can update just that row; does nothing when
     * no adapter was built, e.g. when the list was empty.
     */
    public void notyfyForumFabulous(int position, ForumLikeNum fabulousNumber) {
            if (forumCommentAdapter != null)
            forumCommentAdapter.notifyItemChanged(position, fabulousNumber);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which happens
        // after this view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_forum_video_comment, container);

        rv_forum_comment = view.findViewById(R.id.rv_forum_comment);
        tv_title = view.findViewById(R.id.tv_title);
        tv_comment = view.findViewById(R.id.tv_comment);
        ll_comment_input = view.findViewById(R.id.ll_comment_input);
        stateView = view.findViewById(R.id.stateView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Kept for the popup, which toggles the keyboard when it opens and closes.
        methodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Order matters: the views above must be bound before initData fills them, and listeners
        // are attached last.
        initRecyclerView();
        initData();
        iniListener();
        return view;
    }

    private void iniListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh turns load-more back on and resets pageIndex to 1; the reset is posted
                // to the layout's queue, so it runs after the current callback returns rather than
                // inline.
                ForumVideoCommentDialog.this.refreshLayout.setEnableLoadMore(true);
                refreshLayout.finishRefresh();
                ForumVideoCommentDialog.this.refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                    }
                });
            }
        });

        // Opens the input popup as a top-level comment (type 1, no comment id, no nickname);
        // logged-out users are routed to the login screen instead.
        ll_comment_input.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    popuWidn(ll_comment_input, 1, "", "");
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });

    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_forum_comment.setLayoutManager(manager);
    }

    /**
     * The title is always updated, even when the list turns out to be empty.
     */
    private void initData() {
        tv_title.setText(mComment_title);
        if (mComment_list == null || mComment_list.size() == 0) {
            // The activity can be gone when this runs from notyfyForumComment after detach, so the
            // empty state is only shown while one is attached.
            if (getActivity()!=null){
            stateView.showEmpty(R.drawable.bg_no_coupon, getActivity().getResources().getString(R.string.base_no_data));}
            return;
        }
        // A new layout manager and adapter are made on every call, so a previously built adapter
        // and its listener are discarded.
        stateView.showContent();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_forum_comment.setLayoutManager(manager);
        forumCommentAdapter = new ForumDilogCommentAdapter(getActivity(), mComment_list,mLanguageType);
        rv_forum_comment.setAdapter(forumCommentAdapter);
        forumCommentAdapter.setOnCommentClickListener(this);

    }


    @Override
    public void onStart() {
        super.onStart();
        // The window is full width and 75% of the screen height, pinned to the bottom; e.g. a 1920
        // px tall display gives a 1440 px sheet.
        double size = getActivity().getResources().getDisplayMetrics().heightPixels;
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (size * 0.75));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        // Tapping outside the sheet cancels it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden only when a host listener is set; tv_comment serves as the view
        // whose window token the helper uses.
        if (mListener != null) {
            KeyboardUtils.hideSoftInput(tv_comment);
        }
        super.dismiss();
    }

    public void setOnCommentClickListener(OnCommentClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * A reply from the list opens the popup as type 2, carrying the comment id and the nickname
     * the popup shows.
     */
    @Override
    public void OnCommentListener(View view,String comment_id, String nickname) {
        if (GlobalUtils.isLogin()) {
            popuWidn(view, 2, comment_id, nickname);
        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
    }

    @Override
    public void OnCommentTraListener(String toLanguage, int commentReplyCount, boolean trAll, int commentPos, String mContent) {

    }

    @Override
    public void OnCommentChildListener(String commentId) {

    }

    @Override
    public void OnCusListener(String customerId) {

    }

    /**
     * Stores the row position for the host's later update and forwards the customer id with
     * isMoreComment false; logged-out users go to login.
     */
    @Override
    public void OnFocusListener(int commentPos, String customer_id) {
        isChildFocus = false;
        if (GlobalUtils.isLogin()) {
            this.commentPos = commentPos;
            if (mListener != null) {
                mListener.OnFocusClick(customer_id, false);
            }
        } else {
            ARouterUtil.goActivity("/login/login_activity");
        }
    }

    @Override
    public void OnFocusChildListener(int commentPos, String customer_id) {

    }

    @Override
    public void OnReportListener(String customer_id, String reportId) {

    }


    @Override
    public void OnLoadCommentListener(int customer_id, String nickname) {

    }

    /**
     * A fresh popup is built for every opening; its dismiss listener is set before it is shown,
     * and the Enter-key handler after.
     */
    private void popuWidn(View ll_content, int type, String comment_id, String nickname) {

        commentDiloag = new CommentDiloag(this.getActivity(), nickname);
        commentDiloag.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                if (neddHide) {
                    // toggleSoftInput flips the keyboard state, so closing the popup undoes the
                    // toggle made when it opened.
                    methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        showPopuWind(ll_content, type, comment_id);

        //监听硬件键盘的点击
        commentDiloag.getEtCommentConetnt().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press does not submit twice on down
                // and up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String commentConetnt = commentDiloag.getEtCommentConetnt().getText().toString().trim();
                    if (commentConetnt.equals("")) {
                        ReminderUtils.showMessage(getResources().getString(R.string.forum_say_something_des));
                        // An empty message consumes the key and keeps the popup open; in every
                        // other case the event is passed on by returning false.
                        return true;
                    } else {
                        neddHide=true;
                        if (commentDiloag != null && commentDiloag.isShowing()) {
                            commentDiloag.dismiss();
                            // The reference is cleared once closed so later checks see no open
                            // popup; type and comment_id were captured when the popup opened.
                            commentDiloag = null;
                        }
                        loadSavePl(commentConetnt, type, comment_id);
                    }
                }
                return false;
            }
        });

    }

    private void showPopuWind(View ll_content, int type, String comment_id) {
        // The edit field gets focus before the keyboard is toggled, so typing lands in it; the
        // popup is then shown at the bottom of the anchor's window.
        commentDiloag.getEtCommentConetnt().setFocusable(true);
        commentDiloag.getEtCommentConetnt().requestFocus();
        //PopupWindow出现时调用打开键盘
        methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        commentDiloag.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);

        initPopuView(type, comment_id);
    }

    private void initPopuView(int type, String comment_id) {
        // The edit text's cancel callback closes and forgets the popup without posting anything.
        commentDiloag.editext.setOnCamcelDialogImp(new CommentEditext.OnCamcelDialogImp() {
            @Override
            public void onCancelDialog() {
                if (commentDiloag != null) {
                    commentDiloag.dismiss();
                    commentDiloag = null;
                }
            }
        });

        commentDiloag.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the Enter key: blank or whitespace-only text only shows a hint, and
                // other text closes the popup and is posted.
                String commentConetnt = commentDiloag.getEtCommentConetnt().getText().toString().trim();
                if (commentConetnt.equals("")) {
                    ReminderUtils.showMessage(getResources().getString(R.string.forum_say_something_des));
                } else {
                    neddHide=true;
                    if (commentDiloag != null && commentDiloag.isShowing()) {
                        commentDiloag.dismiss();
                        commentDiloag = null;
                    }
                    loadSavePl(commentConetnt, type, comment_id);
                }
            }
        });

    }


    private void loadSavePl(String comment, int type, String comment_id) {
        // A second empty check here covers any caller that skips the trim check above.
        if (FormatUtil.isNull(comment))
            return;
        this.commentType = type;
        // Type 1 posts a new comment and type 2 a reply with the target comment id; any other type
        // only records commentType. Both known types reset isMoreComment to false.
        if (type == 1) {
            isMoreComment = false;
            if (mListener != null) {
                mListener.OnCommentPostClick(comment);
            }
        } else if (type == 2) {
            isMoreComment = false;
            if (mListener != null) {
                mListener.OnReplyCommentPostClick(comment, comment_id);
            }
        }

    }

    /**
     * Host-side callbacks; in this dialog only OnCommentPostClick, OnReplyCommentPostClick and
     * OnFocusClick are ever called.
     */
    public interface OnCommentClickLintener {
        void OnCommentPostClick(String content);
        /**
         * loadSavePl passes the replied-to comment id in the second parameter.
         */
        void OnReplyCommentPostClick(String content, String reply_customer_id);
        void OnFocusClick(String customer_id, boolean isMoreComment);
        void OnFabulousClick(String comment_id);
        void OnFabulousTopicClick(String topicId);
        void OnCommentClick(View view, int tag, String comment_title,String nickname,  String commentId);
        void OnOtherTraListener(String customer_id, int position, String languageType, boolean isMoreComment);
        void OnCommentContentClick(String content);
        void OnShareClick(View ll_share);
        void OnLoadDataClick(int pageCIndex, boolean isMoreComment, String comment_id, List<ForumCommentChildInfo> commentDialogList);
    }


}
