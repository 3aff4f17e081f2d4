/*
 * A RecyclerView adapter renders child comments with a single row type. Each row shows avatar,
 * nickname, text, date, like count and a translation toggle, plus a "load more" footer on the last
 * row when more comments remain. Full binds read everything from the `FormChildCommentListBean`
 * list. Payload binds carry a `ForumLikeNum` and write the translation back into the bean at its
 * `child_pos`, so a later full bind shows the translation again. Taps are forwarded to
 * `OnGoodsClickListener`; a like tap also flips the bean's like state and count and updates the
 * row at once. `mCommentCount` and `mHasMore` together decide where the footer appears.
 */
package com.peldetec.libdata.dialog.forumComment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
import com.peldetec.libdata.databean.FormChildCommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumCommentChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The beans are mutated in place by like taps and translation payloads, so this list is the
     * row state that survives recycling.
     */
    private List<FormChildCommentListBean> mForumGoodsList;
    private OnGoodsClickListener mListener;
    private LayoutInflater inflater;
    private static final int HEAD_VIEWTYPE = 0;
    /**
     * Total number of child comments, compared with the loaded list size to decide whether more
     * remain.
     */
    private  int mCommentCount;
    /**
     * Set only through `setData`. When true, it shows the footer even if `mCommentCount` does not
     * exceed the list size.
     */
    private boolean mHasMore;
    private String mLanguageType;

    public ForumCommentChildAdapte(Context context, List<FormChildCommentListBean> forumGoodsList,int commentCount,String languageType) {
        this.mContext = context;
        this.mForumGoodsList = forumGoodsList;
        this.mCommentCount=commentCount;
        this.mLanguageType=languageType;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    /**
     * Every view type gets a `HeadViewHolder`, matching the single type returned by
     * `getItemViewType`.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_dia_recommend_child, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation performs a full bind, so the row is fully bound before any
        // payload below overrides the translation views. The empty-payload branch then binds once
        // more.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty())
        {
            onBindViewHolder(holder,position);
        }else if (payloads!=null&&payloads.size()!=0)
        {
            // Only the first payload is used, and it must be a `ForumLikeNum`.
            ForumLikeNum forumLikeNum = (ForumLikeNum) payloads.get(0);
            if (forumLikeNum==null)
                return;
            String tracomment = forumLikeNum.getTracomment();
            // `child_pos` indexes `mForumGoodsList` independently of `position`. For example, a
            // payload with `child_pos` 2 and a translated text stores that text in bean 2 and sets
            // its `is_tra` to true.
            int child_pos = forumLikeNum.getChild_pos();
            if (tracomment!=null)
            {
                if (holder instanceof  HeadViewHolder)
                {
                    HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                    headViewHolder.ll_comment_tra.setBackgroundResource(R.drawable.shape_gray_comment_5);
                    headViewHolder.tv_tra_comment.setVisibility(View.VISIBLE);
                    headViewHolder.tv_tra_comment.setText(""+tracomment);
                    Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.icon_down_gray);
                    FormChildCommentListBean bean = mForumGoodsList.get(child_pos);
                    bean.setTra_comment(tracomment);
                    bean.setIs_tra(true);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    headViewHolder.tv_tra_type.setCompoundDrawables(null,null,drawable1,null);
                    headViewHolder.tv_tra_type.setTextColor(Color.parseColor("#FF3581"));
                    // The label is fixed to "en" here, not to the bean's language name used in
                    // full binds.
                    headViewHolder.tv_tra_type.setText("en");
                }
            }else
            {
                // With no translation in the payload, only the label text, color and icon are
                // reset. The translated text's visibility and the bean's `is_tra` stay as they
                // were.
                HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                headViewHolder.tv_tra_type.setCompoundDrawables(null,null,null,null);
                headViewHolder.tv_tra_type.setTextColor(Color.parseColor("#666666"));
                headViewHolder.tv_tra_type.setText(""+mContext.getResources().getString(R.string.form_translation_look));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bean values are captured as finals so the click listeners below can use them.
        // `position` is likewise the value at bind time.
        final FormChildCommentListBean childCommentListBean = mForumGoodsList.get(position);
        final String comment = childCommentListBean.getComment();
        final String comment_id = childCommentListBean.getComment_id();
        final String from_portrait = childCommentListBean.getFrom_portrait();
        final boolean is_tra = childCommentListBean.isIs_tra();
        final String languageName = childCommentListBean.getLanguageName();
        final String languageType = childCommentListBean.getLanguageType();//翻译语言
        String add_date = childCommentListBean.getAdd_date();//评论时间
        final int is_fabulous = childCommentListBean.getIs_fabulous();//0 没点过 1 有点过
        int fabulous_number = childCommentListBean.getFabulous_number();
        String s = DataUtils.formatSData(add_date);

        if (holder instanceof HeadViewHolder) {
            final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.tv_date.setText(""+s);
            // The footer shows only on the last row when more comments exist. For example, with a
            // count of 10 and 5 loaded, row 4 shows it and rows 0–3 hide it. Hiding it explicitly
            // matters because recycled holders may still have it visible.
            if (mCommentCount>mForumGoodsList.size()||mHasMore)
            {
                if (position==mForumGoodsList.size()-1)
                {
                    headViewHolder.ll_load_more.setVisibility(View.VISIBLE);
                }else
                {
                    headViewHolder.ll_load_more.setVisibility(View.GONE);
                }
            }else
            {
                headViewHolder.ll_load_more.setVisibility(View.GONE);
            }
            //设置点赞
            headViewHolder.tv_forum_focus.setTextColor(ContextCompat.getColor(mContext, is_fabulous == 0 ? R.color.color_69 : R.color.color_FFAF22));
            if (is_fabulous == 1)
            {
                headViewHolder.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_form_detail_like,
                        0, 0);
            }else
            {
                headViewHolder.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_forum_unlike,0,0);
            }
            headViewHolder.tv_forum_focus.setText(""+fabulous_number);
            //加载头像
            GlideUtils.display(mContext,from_portrait, headViewHolder.iv_user_img);
            if (is_tra)
            {
                String tra_comment = childCommentListBean.getTra_comment();
                // The label falls back to "en" when the bean has no language type; otherwise it
                // shows the bean's language name.
                if (FormatUtil.isNull(languageType))
                {
                    headViewHolder.tv_tra_type.setText("en");
                }else
                {
                    headViewHolder.tv_tra_type.setText(""+languageName);
                }
                //显示翻译
                headViewHolder.ll_comment_tra.setBackgroundResource(R.drawable.shape_gray_comment_5);
                headViewHolder.tv_tra_comment.setVisibility(View.VISIBLE);
                headViewHolder.tv_tra_comment.setText(""+tra_comment);
                //翻译互切
                Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.ic_form_comment_down);
                childCommentListBean.setIs_tra(true);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                headViewHolder.tv_tra_type.setCompoundDrawables(null,null,drawable1,null);
                headViewHolder.tv_tra_type.setTextColor(Color.parseColor("#FF3581"));
            }else
            {
                headViewHolder.tv_tra_comment.setVisibility(View.GONE);
                // Restores the background cached when the holder was created. A recycled holder
                // that showed a translation would otherwise keep the gray translated background.
                headViewHolder.ll_comment_tra.setBackground(headViewHolder.ll_comment_tra_bg);
                headViewHolder.tv_tra_type.setText(""+mContext.getResources().getString(R.string.form_translation_look));
                headViewHolder.tv_tra_type.setCompoundDrawables(null, null, null, null);
                headViewHolder.tv_tra_type.setTextColor(Color.parseColor("#666666"));
            }
            final String from_nickname = childCommentListBean.getFrom_nickname();
            headViewHolder.tv_comment_name.setText(from_nickname);
            headViewHolder.tv_comment_content.setText(comment);

            //翻译点击
            headViewHolder.ll_comment_tra.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null)
                    {
                        mListener.OnCommentTraListener(comment_id,position,languageType);
                    }
                }
            });

            //加载更多
            headViewHolder.ll_load_more.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v)
                {
                    if (mListener!=null)
                    {
                        mListener.OnLoadMoreClick();
                    }
                }
            });

            //评论点赞
            headViewHolder.tv_forum_focus.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v)
                {
                    if (mListener!=null)
                    {
                        mListener.OnFacousClick(position,comment_id);
                        int fabulous_number = childCommentListBean.getFabulous_number();
                        int is_fabulous = childCommentListBean.getIs_fabulous();
                        headViewHolder.tv_forum_focus.setTextColor(ContextCompat.getColor(mContext, is_fabulous == 1 ? R.color.color_69 : R.color.color_FFAF22));
                        if (is_fabulous==0)
                        {
                            childCommentListBean.setIs_fabulous(1);
                            childCommentListBean.setFabulous_number(fabulous_number+1);
                            headViewHolder.tv_forum_focus.setText(""+(fabulous_number+1));
                            headViewHolder.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_form_detail_like,
                                    0, 0);

                        }else
                        {
                            childCommentListBean.setFabulous_number(fabulous_number-1);
                            headViewHolder.tv_forum_focus.setText(""+(fabulous_number-1));
                            headViewHolder.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_forum_unlike,0,0);
                            childCommentListBean.setIs_fabulous(0);
                        }
                    }
                }
            });

            //回复监听
            headViewHolder.ll_comment.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v)
                {
                    if (mListener!=null)
                    {
                        mListener.OnCommentClick(headViewHolder.ll_comment,comment_id,from_nickname);
                    }

                }
            });

        }

    }


    /**
     * Replaces the list and the `hasMore` flag together, then redraws every row so the footer
     * position is recomputed.
     */
    public void setData(List<FormChildCommentListBean> childCommentListBeans, boolean hasMore) {
        this.mForumGoodsList = childCommentListBeans;
        this.mHasMore=hasMore;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mForumGoodsList == null ? 0 : mForumGoodsList.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_user_img;
        TextView tv_date;
        TextView tv_forum_focus;
        TextView tv_comment_name;
        TextView tv_comment_content;
        LinearLayout ll_comment_tra;
        /**
         * The layout's original background for the translation block, kept so untranslated binds
         * can restore it after the gray shape replaced it.
         */
        Drawable ll_comment_tra_bg;
        TextView  tv_tra_comment;
        TextView tv_tra_type;
        LinearLayout ll_load_more;
        LinearLayout ll_comment;

        public HeadViewHolder(View view) {
            super(view);
            tv_comment_name = (TextView) view.findViewById(R.id.tv_comment_name);
            tv_comment_content = (TextView) view.findViewById(R.id.tv_comment_content);
            ll_load_more = (LinearLayout) view.findViewById(R.id.ll_load_more);
            ll_comment_tra = (LinearLayout) view.findViewById(R.id.ll_comment_tra);
            ll_comment_tra_bg = ll_comment_tra.getBackground();
            tv_tra_comment = (TextView) view.findViewById(R.id.tv_tra_comment);
            tv_tra_type = (TextView) view.findViewById(R.id.tv_tra_type);
            tv_forum_focus = (TextView) view.findViewById(R.id.tv_forum_focus);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            iv_user_img = (CircleImageView) view.findViewById(R.id.iv_user_img);
            ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);

        }
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Only one row type exists, so every position uses the same holder.
     */
    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    /**
     * Callbacks for reply, translation request, like toggle and loading more child comments.
     */
    public interface OnGoodsClickListener {
        void OnCommentClick(View view,String commentId,String nickName);

        void OnCommentTraListener(String commentId, int position, String languageType);

        void OnFacousClick(int position,String commentId);

        void OnLoadMoreClick();
    }


}
