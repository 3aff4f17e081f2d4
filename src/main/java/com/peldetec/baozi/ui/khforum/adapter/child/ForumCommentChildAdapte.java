/*
 * Shows the replies under a forum comment as rows with an avatar, a name, the text, a date, a like
 * counter and a translation toggle. The last row also gets a load-more link when more replies
 * exist. The full bind draws everything from each FormChildCommentListBean. The payload bind takes
 * a ForumLikeNum that carries translated text and the index of its reply, stores the text on that
 * bean and redraws the translation area. Clicks on the translation area, the load-more link, the
 * like counter and the row body go to the OnGoodsClickListener, and a like click also flips the
 * bean's like state and count at once.
 */
package com.peldetec.baozi.ui.khforum.adapter.child;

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

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
import com.peldetec.libdata.databean.FormChildCommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumCommentChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only value getItemViewType returns, so every row uses
     * item_forum_recommend_child.
     */
    private final static int HEAD_VIEWTYPE = 0x00;
    private Context                 mContext;
    private LayoutInflater          inflater;
    private List<FormChildCommentListBean> mForumGoodsList;
    private OnGoodsClickListener    mListener = null;
    /**
     * Total reply count given at construction, compared with the list size to decide whether more
     * replies can be loaded.
     */
    private int                     mCommentCount;
    private String                  mLanguageType;
    /**
     * Set only through setData. When true, the load-more link shows even if mCommentCount does not
     * exceed the list size.
     */
    private boolean                 mHasMore;

    public ForumCommentChildAdapte(Context context, List<FormChildCommentListBean> dataList, int commentCount,String language) {
        this.mContext = context;
        mForumGoodsList = dataList;
        mCommentCount = commentCount;
        mLanguageType = language;
        if (context != null) {
            // With a null context the inflater stays null, and onCreateViewHolder then cannot
            // inflate rows.
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View              localViews = inflater.inflate(R.layout.item_forum_recommend_child, parent, false);
        return new HeadViewHolder(localViews);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base RecyclerView implementation calls the two-argument bind, so the full row is
        // drawn before any payload handling below.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) { //payloads默认是空列表，不为空时只需要刷新指定的View
            onBindViewHolder(holder, position);
            return;
        }
        if (payloads == null || payloads.size() == 0) {//没数据就不找了
            return;
        }
        // The first payload must be a ForumLikeNum, and other types fail the cast.
        ForumLikeNum object = (ForumLikeNum) payloads.get(0);
        if (object == null) {
            return;
        }
        String traComment = object.getTracomment();
        // child_pos, not position, picks the bean to update, so the payload's own index decides
        // which reply receives the translation.
        int child_pos = object.getChild_pos();
        if (traComment != null) {
            if (holder instanceof HeadViewHolder) {
                HeadViewHolder head = (HeadViewHolder) holder;
                head.ll_comment_tra.setBackgroundResource(R.drawable.shape_gray_comment_5);
                head.tv_tra_comment.setVisibility(View.VISIBLE);
                head.tv_tra_comment.setText("" + traComment);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_down_gray);
                // The text and is_tra are stored on the bean so the translation stays visible when
                // the row is later bound in full.
                FormChildCommentListBean bean = mForumGoodsList.get(child_pos);
                bean.setTra_comment(traComment);
                bean.setIs_tra(true);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                head.tv_tra_type.setCompoundDrawables(null, null, drawable, null);
                head.tv_tra_type.setTextColor(Color.parseColor("#FF3581"));
                // Like the full bind, the payload path labels the translation "en" only when the
                // language type is empty, and uses languageName otherwise.
                head.tv_tra_type.setText(FormatUtil.isNull(bean.getLanguageType()) ? "en" : "" + bean.getLanguageName());
            }
        } else {
            // A null translation only resets the label text, colour and arrow, and leaves the
            // translated text view and the bean as they were.
            HeadViewHolder head = (HeadViewHolder) holder;
            head.tv_tra_type.setCompoundDrawables(null, null, null, null);
            head.tv_tra_type.setTextColor(Color.parseColor("#666666"));
            head.tv_tra_type.setText("" + mContext.getResources().getString(R.string.form_translation_look));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FormChildCommentListBean childCommentListBean = mForumGoodsList.get(position);
        String                   comment              = childCommentListBean.getComment();
        String                   comment_id             = childCommentListBean.getComment_id();
        String                   avatar              = childCommentListBean.getFrom_portrait();
        boolean                  is_tra              = childCommentListBean.isIs_tra();
        String                   languageName         = childCommentListBean.getLanguageName();
        String                   language_type        = childCommentListBean.getLanguageType();
        String                   add_date             = childCommentListBean.getAdd_date();
        int                      is_fabulous                = childCommentListBean.getIs_fabulous();
        int                      fabulous_number              = childCommentListBean.getFabulous_number();
        // DataUtils.formatSData turns the raw add_date into the date string shown on the row.
        String                formatSData = DataUtils.formatSData(add_date);

        if (holder instanceof HeadViewHolder) {
            HeadViewHolder head = (HeadViewHolder) holder;
            head.tv_date.setText("" + formatSData);

            // The link appears only on the last row, and only when more replies exist. Example:
            // with mCommentCount 12 and 5 loaded it shows on position 4. With 12 of 12 loaded and
            // mHasMore false it stays hidden on every row.
            if (mCommentCount > mForumGoodsList.size() || mHasMore) {
                if (position == mForumGoodsList.size() - 1) {
                    head.ll_load_more.setVisibility(View.VISIBLE);
                } else {
                    head.ll_load_more.setVisibility(View.GONE);
                }
            } else {
                head.ll_load_more.setVisibility(View.GONE);
            }

            // is_fabulous 0 means not liked and uses color_69 with the unlike icon. Any other
            // value uses color_FFAF22, and only the value 1 gets the like icon.
            head.tv_forum_focus.setTextColor(ContextCompat.getColor(mContext, is_fabulous == 0 ? R.color.color_69 : R.color.color_FFAF22));
            if (is_fabulous == 1) {
                head.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_form_detail_like, 0, 0);
            } else {
                head.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_forum_unlike, 0, 0);
            }
            head.tv_forum_focus.setText("" + fabulous_number);

            GlideUtils.display(mContext, avatar, head.iv_user_img);
            // is_tra marks a reply whose translation was already fetched. The row shows the stored
            // tra_comment, labels it with the language name (or "en" when the language type is
            // empty) and adds the down arrow.
            if (is_tra) {
                String tra_comment = childCommentListBean.getTra_comment();
                if (FormatUtil.isNull(language_type)) {
                    head.tv_tra_type.setText("en");
                } else {
                    head.tv_tra_type.setText("" + languageName);
                }
                head.ll_comment_tra.setBackgroundResource(R.drawable.shape_gray_comment_5);
                head.tv_tra_comment.setVisibility(View.VISIBLE);
                head.tv_tra_comment.setText("" + tra_comment);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_form_comment_down);
                childCommentListBean.setIs_tra(true);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                head.tv_tra_type.setCompoundDrawables(null, null, drawable, null);
                head.tv_tra_type.setTextColor(Color.parseColor("#FF3581"));
            } else {
                // Untranslated rows hide the translation text and clear the background, so a
                // recycled view does not keep another reply's translation.
                head.tv_tra_comment.setVisibility(View.GONE);
                head.ll_comment_tra.setBackground(null);
                head.tv_tra_type.setText("" + mContext.getResources().getString(R.string.form_translation_look));
                head.tv_tra_type.setCompoundDrawables(null, null, null, null);
                head.tv_tra_type.setTextColor(Color.parseColor("#666666"));
            }
            String from_nickname = childCommentListBean.getFrom_nickname();
            head.tv_comment_name.setText(from_nickname);
            head.tv_comment_content.setText(comment);
            head.ll_comment_tra.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Passes the reply's own language type, and the translation may come back
                        // later as a ForumLikeNum payload.
                        mListener.OnCommentTraListener(comment_id, position, language_type);
                    }
                }
            });
            head.ll_load_more.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnLoadMoreClick();
                    }
                }
            });
            head.tv_forum_focus.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        // The listener is told first, and the like state is then flipped locally
                        // without waiting for any result.
                        mListener.OnFacousClick(position, comment_id);


                        // Read from the bean at tap time, not from the bind-time copies, so
                        // repeated taps keep toggling. Example: is_fabulous 0 and count 7 become 1
                        // and 8, and a second tap returns them to 0 and 7.
                        int fabulous_number = childCommentListBean.getFabulous_number();
                        int is_fabulous     = childCommentListBean.getIs_fabulous();
                        ((HeadViewHolder) holder).tv_forum_focus.setTextColor(ContextCompat.getColor(mContext, is_fabulous == 1 ? R.color.color_69 : R.color.color_FFAF22));
                        // The colour was set from the old state just above, so an old value of 1
                        // gives color_69, which matches the unliked state being entered.
                        if (is_fabulous == 0) {
                            childCommentListBean.setIs_fabulous(1);
                            childCommentListBean.setFabulous_number(fabulous_number + 1);
                            ((HeadViewHolder) holder).tv_forum_focus.setText("" + childCommentListBean.getFabulous_number());
                            ((HeadViewHolder) holder).tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_form_detail_like, 0, 0);
                        } else {
                            childCommentListBean.setFabulous_number(fabulous_number - 1);
                            ((HeadViewHolder) holder).tv_forum_focus.setText("" + childCommentListBean.getFabulous_number());
                            ((HeadViewHolder) holder).tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_forum_unlike, 0, 0);
                            childCommentListBean.setIs_fabulous(0);
                        }
                    }
                }
            });
            head.ll_comment.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        // Hands the row's comment layout to the listener together with the reply
                        // id and the author's nickname.
                        mListener.OnCommentClick(((HeadViewHolder) holder).ll_comment,comment_id, from_nickname);
                    }
                }
            });
        }
    }

    public void setData(List<FormChildCommentListBean> mSubForumGoodsList, boolean isLoadMore) {
        // The list is used as given, and isLoadMore becomes mHasMore, which the load-more check
        // reads on the next bind.
        mForumGoodsList = mSubForumGoodsList;
        mHasMore = isLoadMore;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == mForumGoodsList ? 0 : mForumGoodsList.size();

    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_user_img;
        LinearLayout    ll_load_more;
        TextView        tv_comment_content;
        TextView        tv_comment_name;
        LinearLayout    ll_comment_tra;
        TextView        tv_tra_comment;
        TextView         tv_tra_type;
        TextView        tv_forum_focus;
        TextView        tv_date;
        LinearLayout ll_comment;

        public HeadViewHolder(View view) {
            super(view);
            tv_comment_name    = view.findViewById(R.id.tv_comment_name);
            tv_comment_content = view.findViewById(R.id.tv_comment_content);
            ll_load_more       = view.findViewById(R.id.ll_load_more);
            ll_comment_tra     = view.findViewById(R.id.ll_comment_tra);
            tv_tra_comment     = view.findViewById(R.id.tv_tra_comment);
            tv_tra_type        = view.findViewById(R.id.tv_tra_type);
            tv_forum_focus        = view.findViewById(R.id.tv_forum_focus);
            tv_date            = view.findViewById(R.id.tv_date);
            iv_user_img        = view.findViewById(R.id.iv_user_img);
            ll_comment         = view.findViewById(R.id.ll_comment);
        }
    }

    public void setOnGoodsClickListener(OnGoodsClickListener goodsClickListener) {
        mListener = goodsClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    public interface OnGoodsClickListener {

        void OnCommentTraListener(String comment_id,int position, String mLanguageType);

        void OnLoadMoreClick();

        void OnFacousClick(int position,String commentId);

        void OnCommentClick(View parent, String commentId, String nickname);
    }
}
