/*
 * Renders forum post cards for a vlayout section, one card per element of the post list passed in,
 * stacked in a single column. A full bind fills text, counts, avatar, relative time and a nested
 * image list from each post bean. A bind with a non-empty payload list treats the first payload as
 * a like event and only adjusts the like count and icon, writing the new count back into both the
 * bean and the event. Taps on the share, comment, like and card areas, and image taps passed up
 * from the nested image adapter, go to one optional listener; with no listener set they do
 * nothing.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
import com.peldetec.libdata.bean.forum.ForumlistBean;

import java.util.List;

public class ForumContentAdapte extends DelegateAdapter.Adapter<ForumContentAdapte.MyHolder> implements
        ForumImgAdapte.TopicImgClickListener {

    private LayoutInflater inflater;
    private Context context;
    /**
     * List reference shared with the caller, not copied; getItemCount treats null as zero rows,
     * but binds index into it directly.
     */
    private List<ForumlistBean.PostListBean> mContentList;
    /**
     * Holds the image adapter created by the most recent full bind; it is replaced on every bind,
     * so it does not track any one row.
     */
    private ForumImgAdapte topicDetailAdapte;
    /**
     * Null until setOnTopClickListener is called; every click path checks it before calling out.
     */
    private OnTopClickLintener mListener = null;

    public ForumContentAdapte(Context context, List<ForumlistBean.PostListBean> mContentList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mContentList = mContentList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_content, parent, false);
        return new MyHolder(view);
    }

    /**
     * Any non-empty payload list takes the partial path: only the first payload is read and it
     * must be a ForumLikeNum, or the cast throws. The count is adjusted from the bean's stored
     * value, not taken from the event. Example: stored count 10 with event is_fabulous 1 gives 11
     * and the like icon; any other value gives 9 and the unlike icon. The new count goes to the
     * bean, the event and the label.
     */
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ForumlistBean.PostListBean postListBean = mContentList.get(position);
            int fabulous_number = postListBean.getFabulous_number();
            ForumLikeNum mEvent = (ForumLikeNum) payloads.get(0);
            if (mEvent.getIs_fabulous() == 1) {
                fabulous_number = fabulous_number + 1;
                postListBean.setIs_fabulous(1);
                postListBean.setFabulous_number(fabulous_number);
                mEvent.setFabulousNum(fabulous_number);
                holder.tvForumlikenum.setText(fabulous_number + "");
                holder.ivUserLike.setBackgroundResource(R.drawable.icon_forum_like);
            } else {
                fabulous_number = fabulous_number - 1;
                postListBean.setIs_fabulous(0);
                postListBean.setFabulous_number(fabulous_number);
                mEvent.setFabulousNum(fabulous_number);
                holder.tvForumlikenum.setText(fabulous_number + "");
                holder.ivUserLike.setBackgroundResource(R.drawable.icon_forum_unlike);
            }
        }
    }

    /**
     * Holders are recycled between posts, so every view is set in both branches of each check;
     * this keeps values from a previous post from showing.
     */
    @Override
    public void onBindViewHolder(@NonNull ForumContentAdapte.MyHolder holder, int position) {
        ForumlistBean.PostListBean mPostList = mContentList.get(position);
        String content = mPostList.getContent();
        String nickname = mPostList.getNickname();
        String portrait = mPostList.getPortrait();
        int post_id = mPostList.getPost_id();
        String title = mPostList.getTitle();
        int is_top = mPostList.getIs_top();
        int browse_number = mPostList.getBrowse_number();
        int comment_number = mPostList.getComment_number();
        int fabulous_number = mPostList.getFabulous_number();
        int is_fabulous = mPostList.getIs_fabulous();
        int share_number = mPostList.getShare_number();
        List<String> pic_list = mPostList.getPic_list();
        long add_date = mPostList.getAdd_date();
        if (is_fabulous == 1) {
            holder.ivUserLike.setBackgroundResource(R.drawable.icon_forum_like);
        } else {
            holder.ivUserLike.setBackgroundResource(R.drawable.icon_forum_unlike);
        }
        // Title wins over content as the card text; content is used only when FormatUtil.isNull
        // reports the title as empty.
        if (!FormatUtil.isNull(title)) {
            holder.tvContent.setText(title);
        } else {
            holder.tvContent.setText(content);
        }
        holder.tvName.setText(nickname);
        holder.tvForumlikenum.setText(fabulous_number + "");
        holder.tvClickVolume.setText(browse_number + "");
        holder.tvForumsharenum.setText(share_number + "");
        holder.tvForumcommentnum.setText(comment_number + "");

        // The text view is hidden only when both the title and the content are empty.
        if (FormatUtil.isNull(content) && FormatUtil.isNull(title)) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
        }

        // Only is_top equal to 1 shows the tag; any other value hides it.
        if (is_top == 1) {
            holder.tvTag.setVisibility(View.VISIBLE);
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        GlideUtils.displayCircle(context, portrait, holder.ivUserImg);
        // add_date is multiplied by 1000 before formatting, turning a seconds value into
        // milliseconds; 1,700,000,000 becomes 1,700,000,000,000.
        String timeFormatText = DataUtils.getTimeFormatText(context, add_date * 1000);
        holder.tvTime.setText(timeFormatText);


        // 图片
        if (pic_list != null && pic_list.size() == 1) {
            topicDetailAdapte = new ForumImgAdapte(context, pic_list, 2);
            //创建线性布局管理器
            LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(context);
            //设置水平方向
            mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rvImages.setLayoutManager(mLayoutManager2);
            // Registering this adapter routes image taps to onTopicsClick, which forwards them to
            // the outer listener.
            topicDetailAdapte.setOnTopicListener(this);
        } else {
            topicDetailAdapte = new ForumImgAdapte(context, pic_list, 1);
            //创建网格布局管理器
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            holder.rvImages.setLayoutManager(gridLayoutManager);
            topicDetailAdapte.setOnTopicListener(this);
        }
        //设置适配器
        holder.rvImages.setAdapter(topicDetailAdapte);

        // Share uses OnMultiClickListener while the other areas use plain click listeners;
        // position, title, content, post_id and portrait are the values captured at this bind.
        holder.llforumsharenum.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.OnforumsharClick(position, title, content, post_id, portrait);
                }
            }
        });
        holder.llforumcommentnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.OnforumcommentClick(post_id);
                }
            }
        });
        holder.llforumlikenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The like state and count are read from the bean at click time, so
                    // payload-only updates are reflected.
                    mListener.OnforumlikeClick(position, mPostList.getIs_fabulous(), post_id,
                            mPostList.getFabulous_number());
                }
            }
        });
        // A tap on the card body reports the bound position and post id.
        holder.rlForumContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.OnforumContentClick(position, post_id);
                }
            }
        });

    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getItemCount() {
        return mContentList == null ? 0 : mContentList.size();
    }

    /**
     * Replaces the list reference without copying and rebinds every row.
     */
    public void setData(List<ForumlistBean.PostListBean> mContentList) {
        this.mContentList = mContentList;
        notifyDataSetChanged();
    }


    /**
     * A LinearLayoutHelper places this section's items one per row.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public void setOnTopClickListener(OnTopClickLintener addClickLintener) {
        this.mListener = addClickLintener;
    }

    /**
     * Called by ForumImgAdapte; passes the tapped index and the image list through unchanged.
     */
    @Override
    public void onTopicsClick(int position, List<String> list) {
        if (mListener != null) {
            mListener.OnImgClick(position, list);
        }
    }

    /**
     * Looks up all card views once when the holder is made, so binds do not search the view tree.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rvImages;
        TextView tvTime;
        LinearLayout llforumsharenum;
        LinearLayout llforumcommentnum;
        LinearLayout llforumlikenum;
        TextView tvClickVolume;
        TextView tvContent;
        ImageView ivUserImg;
        TextView tvName;
        TextView tvForumsharenum;
        TextView tvForumcommentnum;
        TextView tvForumlikenum;
        RelativeLayout rlForumContent;
        ImageView ivUserLike;
        TextView tvTag;


        public MyHolder(View itemView) {
            super(itemView);
            rvImages = (RecyclerView) itemView.findViewById(R.id.rv_imgs);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            llforumsharenum = itemView.findViewById(R.id.ll_forum_share_num);
            llforumcommentnum = itemView.findViewById(R.id.ll_forum_comment_num);
            llforumlikenum = itemView.findViewById(R.id.ll_forum_like_num);
            tvClickVolume = itemView.findViewById(R.id.tv_click_volume);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivUserImg = itemView.findViewById(R.id.iv_user_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvForumsharenum = itemView.findViewById(R.id.tv_forum_share_num);
            tvForumcommentnum = itemView.findViewById(R.id.tv_forum_comment_num);
            tvForumlikenum = itemView.findViewById(R.id.tv_forum_like_num);
            rlForumContent = itemView.findViewById(R.id.rl_forum_content);
            ivUserLike = itemView.findViewById(R.id.iv_user_like);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }

    /**
     * Receives the user actions on a card; each tap calls one of these methods.
     */
    public interface OnTopClickLintener {
        void OnImgClick(int position, List<String> images);

        void OnforumlikeClick(int position, int is_fabulous, int post_id, int fabulous_number);

        void OnforumcommentClick(int post_id);

        void OnforumsharClick(int position, String title, String content, int post_id, String portrait);

        void OnforumContentClick(int position, int post_id);
    }
}
