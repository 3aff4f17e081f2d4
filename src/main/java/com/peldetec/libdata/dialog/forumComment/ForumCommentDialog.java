/*
 * Shows one forum comment as a bottom-sheet dialog: the author, date, like count, a translation
 * label and a list of child replies below it. The caller passes data in with setForumTopicBean
 * before showing, or with notyfyForumTopicBean once the views exist, and registers a listener with
 * setOnCommentClickListener. Taps on header views and callbacks from ForumCommentAdapter are
 * forwarded to that listener. The caller reports results back through UpdateFabulous and
 * transformLanguage, and the isCommentPos and commentPos fields decide whether a like result
 * updates the header or an adapter row.
 */
package com.peldetec.libdata.dialog.forumComment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.peldetec.lib.application.MsApplication;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
import com.peldetec.libdata.databean.ForumCommentChildInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumCommentDialog extends DialogFragment implements ForumCommentAdapter.OnCommentClickLintener {
    private LinearLayout ll_close, ll_comment_input, ll_comment, ll_comment_tra;//关闭按钮
    private CircleImageView iv_user_img;
    private TextView tv_user_name, tv_date, tv_user_comment, tv_forum_focus, tv_forum_reply,
            tv_comment, tv_share_forum, tv_tra_comment, tv_tra_type;

    /**
     * Child replies handed to ForumCommentAdapter; replaced whenever setForumTopicBean or
     * notyfyForumTopicBean is called.
     */
    private List<ForumCommentChildInfo> mChildCommentList;
    /**
     * Header comment; UpdateFabulous parses its fabulous_number string as an int and writes the
     * new count back into it, so a later initData shows the same number.
     */
    private ForumCommentChildInfo.CommentDetailBean mCommentDetail;
    private int mCommentReplyCount;
    private String mLanguageType;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_forum_comment;
    private StateView stateView;
    /**
     * Page counter for reply paging: starts at 1, goes up by one on each load-more and is reset to
     * 1 on refresh.
     */
    private int pageIndex = 1;
    private OnCommentClickLintener mListener;
    private ForumCommentAdapter forumCommentAdapter;
    /**
     * Copies of header fields taken in initData and read later by the click handlers; comment_id
     * is sent as both the content id and the source id when replying to the header.
     */
    private String comment_id, customer_id, nickname, is_fabulous, languageType;
    private int fabulous_number;

    public interface OnCommentClickLintener {
        //点击评论
        void OnCommentClick(View view, int type, String content_id, String nick_name, String source_id);


        //点赞评论
        void OnFabulousClick(String comment_id);

        //点赞帖子
        void OnFabulousTopicClick(String comment_id);

        //点击分享
        void OnShareClick(View share_forum);

        //查看更多评论
        void OnLoadDataClick(int pageIndex, boolean type, String forum_post_id, List<ForumCommentChildInfo> dataBeans);

        //评论详情直接翻译
        void OnOtherTraListener(String comment_id, int position, String type, boolean isQueryLanguageRequest);

    }

    /**
     * False when the last like tap came from the header's tv_forum_focus, true when it came from
     * an adapter row; UpdateFabulous reads it to choose where the result is drawn.
     */
    private boolean isCommentPos;
    /**
     * Adapter position of the row whose like was tapped last; only meaningful while isCommentPos
     * is true.
     */
    private int commentPos;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, so the look comes from the SkuDialog
        // theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SkuDialog);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Any exception from the remove or the show is caught and printed, so a failed show leaves
        // the dialog hidden instead of crashing the caller.
        try {
            //在每个add事务前增加一个remove事务，防止连续的add
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 0 paints the count grey and any other value paints it orange, but only type 1 adds one
     * and shows the like icon; for example "12" becomes "13" with type 1 and "11" with type 0. For
     * a row, the type goes to the adapter as a notifyItemChanged payload. Header updates need the
     * views created and a numeric fabulous_number.
     */
    public void UpdateFabulous(int type) {
        if (!isCommentPos) {
            tv_forum_focus.setTextColor(Color.parseColor(type == 0 ? "#999999" : "#FFAF22"));

            int str = Integer.parseInt(mCommentDetail.getFabulous_number());
            if (type == 1) {
                mCommentDetail.setFabulous_number(((str + 1) + ""));
                tv_forum_focus.setText("" + (str + 1));
                tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_forum_like, 0, 0, 0);
            } else {
                mCommentDetail.setFabulous_number((str - 1) + "");
                tv_forum_focus.setText((str - 1) + "");
                tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_forum_unlike, 0, 0, 0);
            }
        } else {
            if (forumCommentAdapter != null) {
                forumCommentAdapter.notifyItemChanged(commentPos, type);
            }
        }

    }

    /**
     * Only stores the values and does not render them, so it must be called before show for
     * onCreateView's initData to pick them up; this is the only place mLanguageType, which the
     * adapter receives, is set.
     */
    public void setForumTopicBean(ForumCommentChildInfo.CommentDetailBean commentDetailBean, List<ForumCommentChildInfo> itemBean, int commentReplyCount, String languageType) {
        mCommentDetail = commentDetailBean;
        mChildCommentList = itemBean;
        mCommentReplyCount = commentReplyCount;
        mLanguageType = languageType;
    }


    /**
     * Replaces the data and re-renders at once, so the views must already exist; mLanguageType
     * keeps whatever setForumTopicBean set earlier.
     */
    public void notyfyForumTopicBean(ForumCommentChildInfo.CommentDetailBean commentDetailBean, List<ForumCommentChildInfo> itemBean, int commentReplyCount) {
        mCommentDetail = commentDetailBean;
        mChildCommentList = itemBean;
        mCommentReplyCount = commentReplyCount;
        initData();
    }

    public void transformLanguage(int position, boolean isQueryLanguageRequest, ForumLikeNum response) {
        String commentlanguageName = response.getTraName();
        String commentlanguageType = response.getTraType();
        String tracomment = response.getTracomment();
        // Only a query-language response changes the header: it gets a grey background, the
        // translated text and the language name with a down arrow.
        if (isQueryLanguageRequest) {
            ll_comment_tra.setBackgroundResource(R.drawable.shape_gray_comment_5);
            tv_tra_comment.setVisibility(View.VISIBLE);
            tv_tra_comment.setText("" + tracomment);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_down_gray);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here
            // first; setCompoundDrawablesWithIntrinsicBounds elsewhere does this itself.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_tra_type.setCompoundDrawables(null, null, drawable, null);
            tv_tra_type.setText("" + commentlanguageName);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is added, which is
        // why it comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_forum_comment, container);
        ll_close = view.findViewById(R.id.ll_close);
        rv_forum_comment = view.findViewById(R.id.rv_forum_comment);
        tv_comment = view.findViewById(R.id.tv_comment);
        stateView = view.findViewById(R.id.stateView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        iv_user_img = view.findViewById(R.id.iv_user_img);
        tv_user_name = view.findViewById(R.id.tv_user_name);
        tv_date = view.findViewById(R.id.tv_date);
        tv_forum_focus = view.findViewById(R.id.tv_forum_focus);
        tv_user_comment = view.findViewById(R.id.tv_user_comment);
        tv_forum_reply = view.findViewById(R.id.tv_forum_reply);
        tv_share_forum = view.findViewById(R.id.tv_share_forum);
        ll_comment_input = view.findViewById(R.id.ll_comment_input);
        ll_comment = view.findViewById(R.id.ll_comment);
        ll_comment_tra = view.findViewById(R.id.ll_comment_tra);
        tv_tra_comment = view.findViewById(R.id.tv_tra_comment);
        tv_tra_type = view.findViewById(R.id.tv_tra_type);
        // initData fills the views looked up above, and the listeners read the ids it copies, so
        // these three calls run in this order.
        initRecyclerView();
        initData();
        iniListener();
        return view;
    }


    private void iniListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more indicator is finished right away, before the next page is fetched.
                pageIndex++;
                refreshLayout.finishLoadMore();
                getHotData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh turns load-more back on and resets paging; the reset and fetch are
                // posted so they run after finishRefresh has returned.
                ForumCommentDialog.this.refreshLayout.setEnableLoadMore(true);
                refreshLayout.finishRefresh();
                ForumCommentDialog.this.refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        getHotData(false);
                    }
                });
            }
        });

        ll_comment_input.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    // Type 3 with an empty nickname and the header's own id as both content and
                    // source means a reply straight to the header comment.
                    mListener.OnCommentClick(ll_comment_input, 3, comment_id, "", comment_id);
                }
            }
        });
        ll_comment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnCommentClick(ll_comment, 3, comment_id, "", comment_id);
                }
            }
        });

        tv_forum_focus.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    // Marks the header as the target, so the later UpdateFabulous call recolours
                    // tv_forum_focus instead of an adapter row.
                    isCommentPos = false;
                    mListener.OnFabulousTopicClick(comment_id);
                }
            }
        });

        tv_share_forum.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnShareClick(tv_share_forum);
                }
            }
        });

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Opens the forum manager route with the header author's customer_id, the same route
        // OnCusClick uses for reply authors.
        iv_user_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("customer_id", customer_id);
                ARouterUtil.goActivity("/app/forum_manager_activity", bundle);
            }
        });

        ll_comment_tra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Asks the listener to translate the header comment with position 0 and the
                    // query flag set; the answer is expected back through transformLanguage.
                    mListener.OnOtherTraListener(comment_id, 0, languageType, true);
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_forum_comment.setLayoutManager(layoutManager);

    }

    /**
     * Header rendering needs fabulous_number and is_fabulous to be numeric strings, because both
     * are parsed with Integer.parseInt.
     */
    private void initData() {
        if (mCommentDetail != null) {
            String add_date = mCommentDetail.getAdd_date();
            String comment = mCommentDetail.getComment();
            comment_id = mCommentDetail.getComment_id();
            customer_id = mCommentDetail.getCustomer_id();
            fabulous_number = Integer.parseInt(mCommentDetail.getFabulous_number());
            is_fabulous = mCommentDetail.getIs_fabulous();
            String portrait = mCommentDetail.getPortrait();
            String date = DataUtils.formatSData(add_date);
            nickname = mCommentDetail.getNickname();

            GlideUtils.display(getActivity(), portrait, iv_user_img);
            tv_user_comment.setText(comment);
            tv_user_name.setText(nickname);
            tv_forum_focus.setText("" + fabulous_number);
            tv_date.setText(date);

            boolean is_tra = mCommentDetail.isIs_tra();
            languageType = mCommentDetail.getLanguageType();
            String languageName = mCommentDetail.getLanguageName();
            // With is_tra set, the label is "En" when FormatUtil.isNull finds languageType empty,
            // and otherwise the language name; without is_tra it is a fixed string resource.
            if (is_tra) {
                if (FormatUtil.isNull(languageType)) {
                    tv_tra_type.setText("En");
                } else {
                    tv_tra_type.setText("" + languageName);
                }
            } else {
                tv_tra_type.setText("" + getResources().getString(R.string.form_translation_look));
            }

            // is_fabulous "0" gives grey and any other number orange, while only "1" shows the
            // like icon; for example "1" gives orange with the like icon.
            tv_forum_focus.setTextColor(Color.parseColor(Integer.parseInt(is_fabulous) == 0 ? "#999999" : "#FFAF22"));
            if (Integer.parseInt(is_fabulous) == 1) {
                tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_forum_like, 0, 0, 0);
            } else {
                tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_forum_unlike, 0, 0, 0);
            }
        }
        // Runs even when there is no header bean; a reply count of 5 shows as the label followed
        // by "(5)".
        tv_forum_reply.setText(MsApplication.getContext().getResources().getString(R.string.forum_search_replay) + "(" + mCommentReplyCount + ")");


        // A non-empty list gets a new layout manager and a new adapter on every call, so
        // notyfyForumTopicBean rebuilds the list rather than updating it; the adapter's callbacks
        // are routed to this dialog.
        if (mChildCommentList != null && mChildCommentList.size() != 0) {
            stateView.showContent();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_forum_comment.setLayoutManager(layoutManager);
            KLog.info("test", "size :" + mChildCommentList.size());
            KLog.info("test", "activity :" + getActivity());
            forumCommentAdapter = new ForumCommentAdapter(getActivity(), mChildCommentList, mLanguageType);
            rv_forum_comment.setAdapter(forumCommentAdapter);
            forumCommentAdapter.setOnCommentClickListener(this);

        } else {
            // The empty state is only shown while the fragment is attached, because its text comes
            // from the activity's resources.
            if (getActivity() != null) {
                stateView.showEmpty(R.drawable.bg_no_coupon, getActivity().getResources().getString(R.string.base_no_data));
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, 80% of the screen height and anchored at the bottom; on a 2000 px high
        // screen the dialog is 1600 px tall.
        double d = getActivity().getResources().getDisplayMetrics().heightPixels;
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (0.8 * d));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        // Touches outside the sheet do not dismiss it, so ll_close is the on-screen way out.
        getDialog().setCanceledOnTouchOutside(false);
    }


    @Override
    public void dismiss() {
        // The soft keyboard is hidden through tv_comment before closing, but only when a listener
        // has been set.
        if (mListener != null) {
            KeyboardUtils.hideSoftInput(tv_comment);
        }
        super.dismiss();
    }

    public void setOnCommentClickListener(OnCommentClickLintener onCommentClickListener) {
        this.mListener = onCommentClickListener;
    }

    @Override
    public void OnCommentClick(String comment_id, String nickname) {
        if (mListener != null) {
            // Reply to a child comment: the child's id and nickname go out as the target, and the
            // header's comment_id is the source.
            mListener.OnCommentClick(ll_comment_input, 3, comment_id, nickname, this.comment_id);
        }
    }

    @Override
    public void OnFabulousClick(String comment_id, int comPos) {
        // Remembers the row so that the listener's later UpdateFabulous call notifies that adapter
        // item instead of the header.
        isCommentPos = true;
        commentPos = comPos;

        if (mListener != null) {
            mListener.OnFabulousClick(comment_id);
        }
    }

    @Override
    public void OnCusClick(String customer_id) {
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customer_id);
        ARouterUtil.goActivity("/app/forum_manager_activity", bundle);
    }

    @Override
    public void OnOtherTraListener(String comment_id, int position, String languageType, boolean isQueryLanguageRequest) {
        if (mListener != null) {
            mListener.OnOtherTraListener(comment_id, position, languageType, isQueryLanguageRequest);
        }

    }


    private void getHotData(boolean isLoadMore) {

    }
}
