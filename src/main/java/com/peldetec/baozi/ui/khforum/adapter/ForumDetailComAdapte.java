/*
 * Binds each top-level comment of a forum post as one row, with that comment's replies in a nested
 * vertical RecyclerView driven by a ForumCommentChildAdapte. A full bind draws the row from its
 * CommentChildListBean and wires every click to the single OnCommentClickLintener, passing the row
 * position and comment id. Clicks from the reply adapter are forwarded the same way, with the
 * parent row position. A partial bind with a ForumLikeNum payload updates only the translation or
 * like views and writes the new values back into the bean, so a later full bind draws the same
 * state. setData replaces the whole list and setChildData replaces one row's replies; each is
 * followed by a rebind.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.adapter.child.ForumCommentChildAdapte;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
import com.peldetec.libdata.databean.CommentChildListBean;
import com.peldetec.libdata.databean.FormChildCommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛详情界面-----主评论
 */
public class ForumDetailComAdapte extends DelegateAdapter.Adapter<ForumDetailComAdapte.MyHolder> {

    /**
     * Stays null until setOnCommentClickListener is called. Every handler checks it at click time,
     * so clicks made before then do nothing.
     */
    private OnCommentClickLintener mListener = null;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Payload binds and setChildData both mutate the beans in this list, and later full binds read
     * those changed values back.
     */
    private List<CommentChildListBean> mCommentList;
    /**
     * Holds only the child adapter of the row bound most recently.
     */
    private ForumCommentChildAdapte forumCommentChildAdapte;
    /**
     * Passed unchanged to each reply adapter built in a full bind.
     */
    private String mLanguageType;

    /**
     * Holds the child adapter of the most recent full bind.
     */
    private List<ForumCommentChildAdapte> mAdapter = new ArrayList<>();


    private int mLoadType;

    public ForumDetailComAdapte(Context context, List<CommentChildListBean> commentList, int loadType, String languageType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mLoadType = loadType;
        mCommentList = commentList;
        mLanguageType = languageType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_detail_com, parent, false);
        return new MyHolder(view);
    }

    public void setType(int type) {
        mLoadType = type;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position, List<Object> list) {
        if (list.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (list == null || list.size() == 0) {
                return;
            }
            ForumLikeNum data = (ForumLikeNum) list.get(0);
            if (data == null) {
                return;
            }
            String tracomment = data.getTracomment();
            if (tracomment != null) {  //翻译
                boolean isAll = data.isAll();
                String traType = data.getTraType();
                String traName = data.getTraName();
                // When isAll is true, this branch leaves both the row and the bean untouched.
                if (!isAll) {
                    holder.ll_comment_tra.setBackgroundResource(R.drawable.shape_gray_comment_5);
                    holder.tv_tra_comment.setVisibility(View.VISIBLE);
                    holder.tv_tra_comment.setText("" + tracomment);
                    Drawable rightEnter = context.getResources().getDrawable(R.drawable.ic_form_comment_down);
                    // Saving the text, language type, name and flag into the bean lets the full
                    // bind's translated branch redraw the same result after the row is recycled.
                    CommentChildListBean commentListBean = mCommentList.get(position);
                    commentListBean.setTra_comment(tracomment);
                    commentListBean.setLanguageType(traType);
                    commentListBean.setLanguageName(traName);
                    commentListBean.setIs_tra(true);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are first set to its minimum size; the full bind does the same.
                    rightEnter.setBounds(0, 0, rightEnter.getMinimumWidth(), rightEnter.getMinimumHeight());
                    holder.tv_tra_type.setCompoundDrawables(null, null, rightEnter, null);
                    holder.tv_tra_type.setTextColor(Color.parseColor("#FF3581"));
                    holder.tv_tra_type.setText("" + traName);
                }
            } else { //点赞
                // The stored count is a string parsed here, so a non-numeric value throws
                // NumberFormatException. The count moves by one from the stored value, so each
                // payload must match exactly one real toggle. Example: a stored "12" with
                // is_fabulous 1 shows and stores 13; with 0 it becomes 11.
                int isFabulous = data.getIs_fabulous();
                CommentChildListBean commentListBean = mCommentList.get(position);
                String focusNum = commentListBean.getFabulous_number();
                int fcousNums = Integer.parseInt(focusNum);
                holder.tv_forum_focus.setTextColor(Color.parseColor(isFabulous == 0 ? "#999999" : "#FFAF22"));
                if (isFabulous == 1) {//点赞
                    int newFocus = fcousNums + 1;
                    commentListBean.setFabulous_number("" + newFocus);
                    // The new count is also written into the payload object, so any holder of that
                    // object sees the same number.
                    data.setFabulousNum(newFocus);
                    holder.tv_forum_focus.setText("" + newFocus);
                    holder.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_form_detail_like, 0, 0);
                } else {
                    int newFocus = fcousNums - 1;
                    commentListBean.setFabulous_number("" + newFocus);
                    data.setFabulousNum(newFocus);
                    holder.tv_forum_focus.setText("" + newFocus);
                    holder.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_forum_unlike, 0, 0);
                }
                // Storing the new state keeps later full binds in step with what this partial bind
                // showed.
                commentListBean.setIs_fabulous(isFabulous);
            }
        }
    }

    /**
     * Rebuilds every view of the row from the bean. Each branch must therefore also undo whatever
     * a previous row left on a recycled holder.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        CommentChildListBean comment = mCommentList.get(position);
        String add_date = comment.getAdd_date();
        String from_nickname = comment.getFrom_nickname();
        String from_portrait = comment.getFrom_portrait();
        String mComment = comment.getComment();
        String mCommentId = comment.getComment_id();
        String mFromCustomerId = comment.getFrom_customer_id();
        String mTra_comment = comment.getTra_comment();
        boolean mIsTra = comment.isIs_tra();
        String languageType = comment.getLanguageType();
        String mLanguageName = comment.getLanguageName();
        if (mIsTra) { //已翻译
            // A translated bean whose language type FormatUtil.isNull reports as null shows "En";
            // otherwise its stored language name is shown.
            if (FormatUtil.isNull(languageType)) {
                holder.tv_tra_type.setText("En");
            } else {
                holder.tv_tra_type.setText("" + mLanguageName);
            }
            holder.ll_comment_tra.setBackgroundResource(R.drawable.shape_gray_comment_5);
            holder.tv_tra_comment.setVisibility(View.VISIBLE);
            holder.tv_tra_comment.setText("" + mTra_comment);
            Drawable rightEnter = context.getResources().getDrawable(R.drawable.ic_form_comment_down);
            rightEnter.setBounds(0, 0, rightEnter.getMinimumWidth(), rightEnter.getMinimumHeight());
            holder.tv_tra_type.setCompoundDrawables(null, null, rightEnter, null);
            holder.tv_tra_type.setTextColor(Color.parseColor("#FF3581"));
        } else {
            // Resetting visibility, drawable, background, colour and label is needed because a
            // recycled holder may still show another comment's translation.
            holder.tv_tra_comment.setVisibility(View.GONE);
            holder.tv_tra_type.setCompoundDrawables(null, null, null, null);
            holder.ll_comment_tra.setBackgroundResource(R.drawable.shape_tra_radius_0);
            holder.tv_tra_type.setTextColor(Color.parseColor("#666666"));
            holder.tv_tra_type.setText("" + context.getResources().getString(R.string.form_translation_look));
        }
        /**
            0：未点赞
         1：点赞
         */
        int is_fabulous = comment.getIs_fabulous();
        String fabulous_number = comment.getFabulous_number();
        holder.tv_user_comment.setText(mComment);
        holder.tv_user_name.setText(from_nickname);
        String date = DataUtils.formatSData(add_date);
        int child_comment_count = comment.getChild_comment_count();
        List<FormChildCommentListBean> child_comment_list = comment.getChild_comment_list();

        // A fresh reply adapter and layout manager are created on every full bind. The adapter is
        // built from the bean's reply list, its reply count and mLanguageType.
        forumCommentChildAdapte = new ForumCommentChildAdapte(context, child_comment_list,child_comment_count,mLanguageType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rv_second_comment.setLayoutManager(layoutManager);
        holder.rv_second_comment.setAdapter(forumCommentChildAdapte);
        mAdapter.clear();
        mAdapter.add(forumCommentChildAdapte);
        forumCommentChildAdapte.setOnGoodsClickListener(new ForumCommentChildAdapte.OnGoodsClickListener() {
            @Override
            public void OnFacousClick(int focuPosition, String childCommentId) {
                if (mListener != null) {
                    mListener.OnFocusChildListener(position, childCommentId);
                }
            }

            @Override
            public void OnCommentClick(View v, String childCommentId, String childNickname) {
                if (mListener != null) {
                    // The parent row's comment view and the reply author's nickname are passed.
                    mListener.OnCommentListener(holder.ll_comment, childCommentId, childNickname);
                }
            }

            @Override
            public void OnLoadMoreClick() {
                if (mListener != null) {
                    mListener.OnLoadCommentListener(position, mCommentId);
                }
            }

            @Override
            public void OnCommentTraListener(String commentId, int childPosition, String languageType) {
                if (mListener != null) {
                    mListener.OnCommentTraListener(commentId, position, true,childPosition,languageType);
                }
            }
        });

        holder.tv_date.setText(date);
        // The like colour comes from colour resources here, while the payload branch uses literal
        // hex values.
        holder.tv_forum_focus.setTextColor(ContextCompat.getColor(context, is_fabulous == 0 ? R.color.color_69 : R.color.color_FFAF22));
        if (is_fabulous == 1) { //点赞
            holder.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_form_detail_like, 0, 0);
        } else {
            holder.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_forum_unlike, 0, 0);
        }
        holder.tv_forum_focus.setText("" + fabulous_number);

        //头像
        GlideUtils.display(context, from_portrait, holder.iv_user_img);
        /**
         * 解决滑动冲突
         */
        holder.rv_second_comment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the RecyclerView's own touch handling run as usual.
                // ACTION_UP additionally triggers fl_rv_child's click handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    holder.fl_rv_child.performClick();
                }
                return false;
            }
        });

        //评论
        holder.ll_comment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    // Replying to the top-level comment passes the row's comment view together
                    // with the comment id and the author's nickname.
                    mListener.OnCommentListener(holder.ll_comment, mCommentId, from_nickname);
                }
            }
        });

        //点赞
        holder.tv_forum_focus.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    // position is the value captured at this bind, and the handler is replaced on
                    // every full bind.
                    mListener.OnFocusListener(position, mCommentId);
                }
            }
        });

        //跳详情
        holder.iv_user_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnCusListener(mFromCustomerId);
                }
            }
        });

        //举报
        holder.ll_report.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnReportListener(mCommentId, mComment);
                }
            }
        });

        //翻译
        holder.ll_comment_tra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // A top-level translate request sends isChild false and childPosition 0, along
                    // with the bean's stored language type.
                    mListener.OnCommentTraListener(mCommentId, position, false,0,languageType);
                }
            }
        });
    }

    /**
     * Replacing the list redraws every row, so every reply adapter is rebuilt.
     */
    public void setData(List<CommentChildListBean> commentList) {
        mCommentList = commentList;
        notifyDataSetChanged();
    }

    /**
     * The replies are stored in the comment at position. The notifyItemChanged call has no
     * payload, so it triggers a full bind. That bind builds a new child adapter from the row's
     * getChild_comment_list(), and the rows shown afterwards come from that list. Its load-more
     * footer follows the comment's reply count, so isNotifyFirst is not read.
     */
    public void setChildData(List<FormChildCommentListBean> bean,int position,boolean isNotifyFirst){
        // position must index mCommentList; otherwise get throws IndexOutOfBoundsException before
        // any notify happens.
        mCommentList.get(position).setChild_comment_list(bean);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // One row per top-level comment, and none when the list is null.
        return mCommentList == null ? 0 : mCommentList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public void setOnCommentClickListener(OnCommentClickLintener listener) {
        mListener = listener;
    }

    /**
     * One listener receives every click from this adapter and from the reply adapters it creates.
     */
    public interface OnCommentClickLintener {
        void OnFocusListener(int position, String commentID); //点赞一级
        void OnFocusChildListener(int position, String commentID); //点赞二级
        void OnCommentListener(View v, String commentID, String from_nickname); //评论
        void OnCusListener(String mCusID); //跳转到客户详情界面
        void OnReportListener(String commentId, String mComment); //举报
        void OnCommentChildListener(String childCommentId);
        void OnCommentTraListener(String commentId,int position, boolean isChild,int childPosition,String languageType); //翻译
        void OnLoadCommentListener(int position,String mCommentId); //子评论加载更多

    }

    /**
     * Looks up the row's views once, so binds, including partial ones, only have to set content.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_user_img;
        TextView tv_user_name, tv_user_comment, tv_date, tv_forum_focus;
        LinearLayout ll_comment, ll_report;
        RecyclerView rv_second_comment;//二级回复
        RelativeLayout rl_content;
        FrameLayout fl_rv_child;
        LinearLayout ll_comment_tra;
        TextView tv_tra_comment, tv_tra_type;

        public MyHolder(View itemView) {
            super(itemView);
            iv_user_img = (CircleImageView) itemView.findViewById(R.id.iv_user_img);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_user_comment = (TextView) itemView.findViewById(R.id.tv_user_comment);
            rv_second_comment = (RecyclerView) itemView.findViewById(R.id.rv_second_comment);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_forum_focus = (TextView) itemView.findViewById(R.id.tv_forum_focus);
            ll_comment = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            fl_rv_child = (FrameLayout) itemView.findViewById(R.id.fl_rv_child);
            ll_report = (LinearLayout) itemView.findViewById(R.id.ll_report);
            ll_comment_tra = (LinearLayout) itemView.findViewById(R.id.ll_comment_tra);
            tv_tra_comment = (TextView) itemView.findViewById(R.id.tv_tra_comment);
            tv_tra_type = (TextView) itemView.findViewById(R.id.tv_tra_type);
        }
    }
}
