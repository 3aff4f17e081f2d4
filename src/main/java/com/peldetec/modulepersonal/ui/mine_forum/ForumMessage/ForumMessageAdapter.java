/*
 * Binds each forum message from a FormationBean.MessageListBean list to an item_forum_comment_msg
 * row in a RecyclerView, and turns taps on the row into calls on an onCusCommentClickLintener.
 * onBindViewHolder reads the message and its nested post, then fills the post summary, the sender,
 * the date and the reply button. It then picks one of three layouts from the message type: a plain
 * comment, a reply, or a reply to a reply. Click handlers are installed on every bind and read
 * mListener only when tapped, so the listener can be set before or after rows are shown. setData
 * swaps the whole list and redraws all rows.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.widget.AutoLinkStyleTextView;
import com.peldetec.modulepersonal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumMessageAdapter extends RecyclerView.Adapter<ForumMessageAdapter.ViewHolder> {

    /**
     * Used both to create the inflater and to read the forum_search_replay string while binding
     * reply rows.
     */
    private Context mContext;
    /**
     * Stays null when the constructor gets a null context, and onCreateViewHolder uses it without
     * a check, so rows can only be created by an adapter built with a context.
     */
    private LayoutInflater inflater;
    /**
     * Held by reference exactly as passed in, not copied; it may be null, and getItemCount then
     * reports no rows.
     */
    private List<FormationBean.MessageListBean> mConsumeList;


    /**
     * Null until setOnCusCommentClickListener is called; every click handler tests it at tap time,
     * so taps made before a listener is set do nothing.
     */
    private onCusCommentClickLintener mListener = null;


    public ForumMessageAdapter(Context context, List<FormationBean.MessageListBean> consumeList) {

        mContext = context;
        mConsumeList = consumeList;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public ForumMessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_forum_comment_msg, parent, false);
        return new ForumMessageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ForumMessageAdapter.ViewHolder holder, int position) {

        FormationBean.MessageListBean postListBean = mConsumeList.get(position);
        String add_date = postListBean.getAdd_date();
        String endTime = DataUtils.formatSData(add_date);
        // getType must hold a decimal integer string, because Integer.parseInt throws on anything
        // else; 1 selects the plain comment layout below and any other value selects a reply
        // layout.
        final int type = Integer.parseInt((postListBean.getType()));
        final String comment = postListBean.getComment();
        final String post_id = postListBean.getPost_id();
        final String from_customer_id = postListBean.getFrom_customer_id();
        final String from_nickname = postListBean.getFrom_nickname();
        final String from_portrait = postListBean.getFrom_portrait();
        final String to_customer_id = postListBean.getTo_customer_id();
        final String to_nickname = postListBean.getTo_nickname();
        final String comment_id = postListBean.getComment_id();

        // The nested post supplies the summary at the top of the row and the arguments for
        // onDetailClick; getPost is dereferenced directly, so every message needs a post here.
        FormationBean.MessageListBean.PostBean postBean = postListBean.getPost();

        final String forumPostId = postBean.getPost_id();
        final String forumTitle = postBean.getTitle();
        final String forumCustomerId = postBean.getCustomer_id();
        final String forumAuthor = postBean.getNickname();
        final String forumPic = postBean.getPic();

        final String author_portrait = postBean.getAuthor_portrait();

        holder.tv_date.setText(endTime);//评论的时间
        GlideUtils.display(mContext, forumPic, holder.iv_user_img);
        holder.tv_comment_content.setText(forumTitle);
        holder.tv_author_name.setText("@" + forumAuthor + "：");
        // A new listener per bind captures this position's final values, so a recycled holder
        // never reports the post of the row it showed before; onDetailClick gets the nested post's
        // id, while onReplyClick below gets the message's own post_id.
        holder.rl_replay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onDetailClick(forumPostId, forumAuthor, author_portrait, forumCustomerId);
                }
            }
        });

        holder.tv_user_name.setText(from_nickname);
        GlideUtils.display(mContext, from_portrait, holder.iv_customer_icon);

        holder.iv_customer_icon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onCusClick(from_customer_id);
                }
            }
        });

        // A reply targets this message: its post_id, its comment_id and the sender's nickname go
        // to onReplyClick.
        holder.tv_reply.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onReplyClick(post_id, comment_id, from_nickname);
                }
            }
        });

        // Type 1 shows only the comment text, on a white top area over a light grey post block,
        // and hides ll_comment_top; every other type swaps the two backgrounds and shows
        // ll_comment_top.
        if (type == 1) {
            holder.ll_top_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.rl_replay.setBackgroundColor(Color.parseColor("#F8F8F8"));
            holder.tv_top_comment.setText(comment);
            holder.ll_comment_top.setVisibility(View.GONE);
        } else {
            holder.ll_top_bg.setBackgroundColor(Color.parseColor("#F8F8F8"));
            holder.rl_replay.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.ll_comment_top.setVisibility(View.VISIBLE);

            //2 回复评论  3回复回复评论
            FormationBean.MessageListBean.ChildCommentBean child_comment = postListBean.getChild_comment();

            // For any type other than 1 the child comment is read without a check, so such
            // messages need getChild_comment to return a value.
            final String fromCustomerId = child_comment.getFrom_customer_id();
            final String fromNickname = child_comment.getFrom_nickname();
            final String childcomment = child_comment.getComment();
            final String toCustomer_id = child_comment.getTo_customer_id();
            final String toNickname = child_comment.getTo_nickname();

            // For type 2, to_nickname "Ann" and comment "ok" give a top line of the
            // forum_search_replay string followed by " @Ann：ok"; the bottom line shows the child
            // comment behind its sender, such as "@Bob：text".
            if (type == 2) {
                holder.tv_top_comment.setText(mContext.getResources().getString(R.string.forum_search_replay) + " @" + to_nickname + "：" + comment);
                // addStyle receives the same mention text just placed in the line, followed by a
                // comma; the callback below treats position 0 as a tap on it and reports the
                // message's to_customer_id through onCusClick.
                holder.tv_top_comment.addStyle("@" + to_nickname + "：,");
                holder.tv_top_comment.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack() {
                    @Override
                    public void onClick(int position) {
                        if (position == 0) {//被点击的用户
                            if (mListener != null) {
                                mListener.onCusClick(to_customer_id);
                            }
                        }
                    }
                });

                holder.tv_bottom_comment.setText("@" + fromNickname + "：" + childcomment);
                holder.tv_bottom_comment.addStyle("@" + fromNickname + "：,");
                holder.tv_bottom_comment.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack() {
                    @Override
                    public void onClick(int position) {
                        if (position == 0) {//被点击的用户
                            if (mListener != null) {
                                mListener.onCusClick(fromCustomerId);
                            }
                        }
                    }
                });
            } else {//回复回复评论


                // Any type other than 1 and 2 lands here; the top line is built exactly as for
                // type 2, and only the bottom line differs.
                holder.tv_top_comment.setText(mContext.getResources().getString(R.string.forum_search_replay) + " @" + to_nickname + "：" + comment);
                holder.tv_top_comment.addStyle("@" + to_nickname + "：,");
                holder.tv_top_comment.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack() {
                    @Override
                    public void onClick(int position) {
                        if (position == 0) {//被点击的用户
                            if (mListener != null) {
                                mListener.onCusClick(to_customer_id);
                            }
                        }
                    }
                });
                // The bottom line names both the child comment's sender and its addressee: Bob and
                // Cy give "@Bob", the forum_search_replay string and " @Cy：text"; addStyle gets
                // both mentions joined by a comma, in the same order the callback handles them.
                holder.tv_bottom_comment.setText("@" + fromNickname + mContext.getResources().getString(R.string.forum_search_replay) + " @" + toNickname + "：" + childcomment);
                holder.tv_bottom_comment.addStyle("@" + fromNickname + ",@" + toNickname + "：");
                holder.tv_bottom_comment.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack() {
                    @Override
                    public void onClick(int position) {
                        // Position 0 reports the child comment's sender; any other position
                        // reports its addressee.
                        if (position == 0) {//被点击的用户
                            if (mListener != null) {
                                mListener.onCusClick(fromCustomerId);
                            }
                        } else {
                            if (mListener != null) {
                                mListener.onCusClick(toCustomer_id);
                            }
                        }
                    }
                });
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData supplies
        // rows.
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    /**
     * Replaces the list reference and redraws every row, rather than reporting individual item
     * changes.
     */
    public void setData(List<FormationBean.MessageListBean> consumeList) {
        this.mConsumeList = consumeList;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated row, so that onBindViewHolder can reuse the
     * references; each findViewById result is cast to the view class the layout must declare for
     * that id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llContent;
        ImageView iv_user_img;
        TextView tv_author_name;
        TextView tv_comment_content;
        LinearLayout ll_top_bg;
        LinearLayout ll_comment_top;
        RelativeLayout rl_replay;
        TextView tv_user_name;
        CircleImageView iv_customer_icon;
        TextView tv_date;
        TextView tv_reply;
        AutoLinkStyleTextView tv_top_comment;
        AutoLinkStyleTextView tv_bottom_comment;

        public ViewHolder(View itemView) {
            super(itemView);
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
            iv_user_img = (ImageView) itemView.findViewById(R.id.iv_user_img);
            tv_author_name = (TextView) itemView.findViewById(R.id.tv_author_name);
            tv_comment_content = (TextView) itemView.findViewById(R.id.tv_comment_content);
            ll_top_bg = (LinearLayout) itemView.findViewById(R.id.ll_top_bg);
            ll_comment_top = (LinearLayout) itemView.findViewById(R.id.ll_comment_top);
            rl_replay = (RelativeLayout) itemView.findViewById(R.id.rl_replay);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            iv_customer_icon = (CircleImageView) itemView.findViewById(R.id.iv_customer_icon);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_reply = (TextView) itemView.findViewById(R.id.tv_reply);
            tv_top_comment = (AutoLinkStyleTextView) itemView.findViewById(R.id.tv_top_comment);
            tv_bottom_comment = (AutoLinkStyleTextView) itemView.findViewById(R.id.tv_bottom_comment);
        }
    }

    /**
     * Callbacks raised by taps on a row: onCusClick with a customer id from the avatar or a
     * mention, onDetailClick with the nested post's id, author name, author portrait and author id
     * from the post block, and onReplyClick from the reply button.
     */
    public interface onCusCommentClickLintener {

        //点击用户
        void onCusClick(String customer_id);

        //点击查看详情
        void onDetailClick(String postId, String forumAuthor, String author_portrait, String customerId);

        //点击回复
        void onReplyClick(String postId, String commentId, String nickName);
    }

    /**
     * Can be replaced, or cleared with null, at any time, because handlers read the field when
     * tapped rather than when bound.
     */
    public void setOnCusCommentClickListener(onCusCommentClickLintener listener) {
        this.mListener = listener;
    }
}
