/*
 * Lists CustomerLikeInfo.PostListBean entries in a single vlayout column. Each row pairs a header
 * (the item's portrait, nickname and formatted date) with a quoted block (the related post's
 * picture, author and title). Below that, a text line holds the comment with tappable, styled @
 * names. The item's numeric type picks the layout: 3 hides the text line, 1 shows
 * "@sender：comment", and any other value shows the sender, the reply string, the recipient and the
 * comment. Taps on the portrait, the names and the quoted block go to the listener set with
 * setOnCusLikeClickListener. setData swaps the list by reference and rebinds every row.
 */
package com.peldetec.baozi.ui.khforum.forumOther.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.CustomerLikeInfo;
import com.peldetec.libdata.widget.AutoLinkStyleTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CustomerLikeAdapte extends DelegateAdapter.Adapter<CustomerLikeAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<CustomerLikeInfo.PostListBean> mLikeList;
    private String mLanguageType;
    private int mScreenWidth;

    public CustomerLikeAdapte(Context context, List<CustomerLikeInfo.PostListBean> likeList, int screenWidth, String languageType) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mLanguageType = languageType;
        this.mScreenWidth = screenWidth;
        mLikeList = likeList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_customer_like, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        CustomerLikeInfo.PostListBean postListBean = mLikeList.get(position);
        String add_date = DataUtils.formatSData(postListBean.getAdd_date());
        // The type arrives as text and must be an integer string. Integer.parseInt throws
        // NumberFormatException for anything else, including null.
        int type = Integer.parseInt(postListBean.getType());
        String comment = postListBean.getComment();
        String from_customer_id = postListBean.getFrom_customer_id();
        String from_nickname = postListBean.getFrom_nickname();
        String to_customer_id = postListBean.getTo_customer_id();
        String to_nickname = postListBean.getTo_nickname();
        String nickname = postListBean.getNickname();
        String portrait = postListBean.getPortrait();

        // Every item must carry a post, because its fields fill the quoted block and the detail
        // click.
        CustomerLikeInfo.PostListBean.PostBean postBean = postListBean.getPost();
        String forumPostId = postBean.getPost_id();
        String title = postBean.getTitle();
        String forumCustomerId = postBean.getCustomer_id();
        String forumAuthor = postBean.getNickname();
        String pic = postBean.getPic();
        String author_portrait = postBean.getAuthor_portrait();

        holder.tv_date.setText(add_date);
        // The image in the quoted block shows the post's picture, not a user portrait.
        GlideUtils.display(mContext, pic, holder.iv_user_img);
        holder.tv_comment_content.setText(title);
        holder.tv_author_name.setText("@" + forumAuthor + "：");
        // Tapping the quoted block calls onDetailClick with the post id and the post author's
        // nickname, portrait and customer id, all captured for this row.
        holder.rl_replay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onDetailClick(forumPostId, forumAuthor, author_portrait, forumCustomerId);
                }
            }
        });

        holder.tv_user_name.setText(nickname);
        // The header portrait shows the item's own portrait, while its click reports
        // from_customer_id.
        GlideUtils.display(mContext, portrait, holder.iv_customer_icon);
        holder.iv_customer_icon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onCusClick(from_customer_id);
                }
            }
        });
        // Both branches set both backgrounds and the text line's visibility, because holders are
        // recycled and a row would otherwise keep the previous item's look. Type 3 puts a white
        // header over a grey quoted block and hides the text line. Every other type swaps the two
        // colors and shows the text line.
        if (type == 3) {
            holder.ll_top_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.rl_replay.setBackgroundColor(Color.parseColor("#F8F8F8"));
            holder.tv_bottom_comment.setText(comment);
            holder.tv_bottom_comment.setVisibility(View.GONE);
        } else {
            holder.tv_bottom_comment.setVisibility(View.VISIBLE);
            holder.ll_top_bg.setBackgroundColor(Color.parseColor("#F8F8F8"));
            holder.rl_replay.setBackgroundColor(Color.parseColor("#FFFFFF"));
            if (type == 1) {
                holder.tv_bottom_comment.setText("@" + from_nickname + "：" + comment);
                // Only the sender prefix is styled, so the callback acts on pos 0 alone and
                // ignores any other pos.
                holder.tv_bottom_comment.addStyle("@" + from_nickname + "：,");
                holder.tv_bottom_comment.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack() {
                    @Override
                    public void onClick(int pos) {
                        if (pos == 0) {
                            if (mListener != null) {
                                mListener.onCusClick(from_customer_id);
                            }
                        }
                    }
                });
            } else {
                // For example, sender "A", recipient "B" and comment "hi" read as "@A", then the
                // reply string, then "  @B：hi". Both names go to addStyle joined by a comma.
                holder.tv_bottom_comment.setText("@" + from_nickname + mContext.getResources().getString(R.string.forum_search_replay) + "  @" + to_nickname + "：" + comment);
                holder.tv_bottom_comment.addStyle("@" + from_nickname + "," + "@" + to_nickname + "：");
                holder.tv_bottom_comment.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack() {
                    @Override
                    public void onClick(int pos) {
                        // The callback treats pos 0 as the sender and any other pos as the
                        // recipient, following the order the names were given to addStyle.
                        if (pos == 0) {
                            if (mListener != null) {
                                mListener.onCusClick(from_customer_id);
                            }
                        } else {
                            if (mListener != null) {
                                mListener.onCusClick(to_customer_id);
                            }
                        }
                    }
                });
            }

        }

    }

    public void setData(List<CustomerLikeInfo.PostListBean> list) {
        this.mLikeList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mLikeList == null ? 0 : mLikeList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Rows stack in a single full-width column.
        return new LinearLayoutHelper();
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        LinearLayout llContent;
        ImageView iv_user_img;
        TextView tv_author_name;
        TextView tv_comment_content;
        LinearLayout ll_top_bg;
        LinearLayout ll_comment_top;
        RelativeLayout rl_replay;
        AutoLinkStyleTextView tv_bottom_comment;
        CircleImageView iv_customer_icon;
        TextView tv_user_name;
        TextView tv_date;

        public MyHolder(View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.ll_content);
            iv_user_img = itemView.findViewById(R.id.iv_user_img);
            tv_author_name = itemView.findViewById(R.id.tv_author_name);
            tv_comment_content = itemView.findViewById(R.id.tv_comment_content);
            ll_top_bg = itemView.findViewById(R.id.ll_top_bg);
            ll_comment_top = itemView.findViewById(R.id.ll_comment_top);
            rl_replay = itemView.findViewById(R.id.rl_replay);
            tv_bottom_comment = itemView.findViewById(R.id.tv_bottom_comment);
            iv_customer_icon = itemView.findViewById(R.id.iv_customer_icon);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * All rows share this listener. It is null until setOnCusLikeClickListener is called, and
     * every handler checks for null, so taps before then do nothing.
     */
    private onCusLikeClickLintener mListener = null;

    public interface onCusLikeClickLintener {

        /**
         * Receives the customer id of the sender or the recipient, from the header portrait or
         * from a styled name.
         */
        void onCusClick(String customer_id);

        /**
         * Receives the quoted post's id along with its author's nickname, portrait and customer
         * id.
         */
        void onDetailClick(String post_id, String person, String userIcon, String customer_id);

    }

    public void setOnCusLikeClickListener(onCusLikeClickLintener listener) {
        mListener = listener;
    }
}
