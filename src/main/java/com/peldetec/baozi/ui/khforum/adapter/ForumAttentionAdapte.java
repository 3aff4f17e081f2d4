/*
 * Shows forum posts as a two-lane staggered grid inside a vlayout DelegateAdapter, with a picture,
 * title, author avatar and name, like count and video badge for each post. A full bind sizes the
 * picture from the current screen width and the post's picture type. A payload bind only refreshes
 * the like state from an Integer flag. Card clicks and like clicks go to the listener set through
 * setOnHotClickListener. When the user is logged in, a like click also flips the like flag and
 * count on the list item and on the views, so the shown list item and the screen stay in step
 * without a reload.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.libdata.databean.ForumHotInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumAttentionAdapte extends DelegateAdapter.Adapter<ForumAttentionAdapte.MyHolder> {
    /**
     * Null until setOnHotClickListener is called; while it is null, card clicks and like clicks do
     * nothing, not even the local like toggle.
     */
    private onHotClickLintener mListener = null;
    private LayoutInflater inflater;
    private Context context;
    private String mLanguageType;
    /**
     * Kept by reference as passed in; like clicks and payload binds write the like flag and count
     * straight into these items.
     */
    private List<ForumHotInfo.PostListDTO.DataDTO> mForumHotList;
    private int mScreenWidth;

    public ForumAttentionAdapte(Context context, List<ForumHotInfo.PostListDTO.DataDTO> mForumHotList, int screenWidth, String language) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = language;
        this.mScreenWidth = screenWidth;
        this.mForumHotList = mForumHotList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_forum_attention, parent, false);
        return new MyHolder(convertView);
    }

    /**
     * Partial bind: an empty payload list falls through to the full bind. Otherwise only the first
     * payload is read, as a like flag where 1 means liked. The item's flag is updated to match,
     * but its like count is left unchanged.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (payloads != null && payloads.size() != 0) {
            // The first payload must be an Integer, or this cast throws.
            int isFollow = (int) payloads.get(0);
            ForumHotInfo.PostListDTO.DataDTO dto = mForumHotList.get(position);
            // Text colour tests for 0 while the icon tests for 1, so only 0 and 1 give a matching
            // colour and icon.
            holder.tv_post_follow.setTextColor(ContextCompat.getColor(context, isFollow == 0 ? R.color.color_69 : R.color.color_FFAF22));
            if (isFollow == 1) {
                dto.setIs_fablous(1);
                holder.iv_post_follow.setBackgroundResource(R.drawable.ic_form_detail_like);
            } else {
                dto.setIs_fablous(0);
                holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
            }
        }
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ForumHotInfo.PostListDTO.DataDTO forumHot = mForumHotList.get(position);
        String nickname = forumHot.getNickname();
        String tv_order_title = forumHot.getTitle();
        String post_id = forumHot.getPostId();
        int fabulouNumber = forumHot.getFabulousNumber();
        String portrait = forumHot.getPortrait();
        final String videoUrl = forumHot.getVideoUrl();
        String picUrl = forumHot.getPic();
        int is_fabulous = forumHot.getIs_fablous();
        final int isVideo = forumHot.getIsVideo();
        // Any non-zero isVideo shows the video badge.
        if (isVideo == 0) {
            holder.iv_video_tag.setVisibility(View.GONE);
        } else {
            holder.iv_video_tag.setVisibility(View.VISIBLE);
        }
        // Same rule as the payload bind: the text is grey only for 0, and the icon shows liked
        // only for exactly 1.
        holder.tv_post_follow.setTextColor(ContextCompat.getColor(context, is_fabulous == 0 ? R.color.color_69 : R.color.color_FFAF22));
        if (is_fabulous == 1) {
            holder.iv_post_follow.setBackgroundResource(R.drawable.ic_form_detail_like);
        } else {
            holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
        }
        holder.tv_order_title.setText(tv_order_title);
        RequestOptions options = GlideHelper.getNormalOptions(context);
        ViewGroup.LayoutParams layoutParams = holder.iv_order_pic.getLayoutParams();
        // Width comes from the live screen width, not from mScreenWidth, matching the layout helper
        // (5 dp padding on both sides, a 20 px gap) less the item's own padding around the picture.
        // Example: 1080 px at 3x gives (1080 - 15 - 15 - 20) / 2 - 48 = 467 wide, with heights of
        // 622, 467 or 350 for the three picture types.
        int sidePadding = MeasureUtil.dip2px(context, 5);
        int newWidth = (ScreenUtils.getScreenWidth() - sidePadding - sidePadding - 20) / 2
                - holder.llContent.getPaddingLeft() - holder.llContent.getPaddingRight();
        // Any picType other than 1 or 2, including 0 or an unknown value, gets the landscape
        // height of three quarters of the width.
        int picType = forumHot.getPicType();
        if (picType == 1) {// 长图，宽高比3：4
            layoutParams.height = (int) (newWidth * 1.333);
        } else if (picType == 2) {// 方图，宽高比1:1
            layoutParams.height = newWidth;
        } else {// 横图，一般都是宽大于高
            layoutParams.height = (int) (newWidth * 0.75);
        }
        layoutParams.width = newWidth;
        // Glide.with refuses a destroyed activity, so the picture load is skipped once the
        // context's activity is gone.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(picUrl).apply(options).into(holder.iv_order_pic);
        }
        GlideUtils.display(context, portrait, holder.iv_user_img);
        // The "" prefix turns the count into text; passing the int to setText on its own would be
        // read as a string resource id.
        holder.tv_post_follow.setText("" + fabulouNumber);
        holder.tv_user_name.setText(nickname);
        // New listeners are built on every bind so they capture this item's post_id, isVideo and
        // videoUrl.
        holder.llContent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.onHotForumClick(post_id, isVideo, videoUrl);
                }
            }
        });
        // The listener hears about the click first, before login is checked. If logged in, the
        // item toggles locally: unliked with 12 likes becomes liked with 13, and liked with 13
        // goes back to 12 unliked. If not logged in, the login screen is opened and nothing local
        // changes.
        holder.ll_follow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onHotFollowClick(post_id, position);
                    if (GlobalUtils.isLogin()) {
                        // Reads the item again at click time instead of the values captured at
                        // bind, so changes from earlier clicks or payload binds are respected.
                        ForumHotInfo.PostListDTO.DataDTO postInfo = mForumHotList.get(position);
                        int follow = postInfo.getFabulousNumber();
                        int is_fabulous = postInfo.getIs_fablous();
                        KLog.info("HomeRankingInfo", "fabulouNumber :" + follow + "  is_fabulous:" + is_fabulous);
                        // The colour is picked from the state before the toggle: a liked item
                        // turns grey, and any other item turns highlighted.
                        holder.tv_post_follow.setTextColor(ContextCompat.getColor(context, is_fabulous == 1 ? R.color.color_69 : R.color.color_FFAF22));
                        if (is_fabulous == 0) {
                            //关注  已关注
                            postInfo.setIs_fablous(1);
                            follow = follow + 1;
                            postInfo.setFabulousNumber(follow);
                            holder.tv_post_follow.setText("" + follow);
                            holder.iv_post_follow.setBackgroundResource(R.drawable.ic_form_detail_like);
                        } else {
                            //已关注  关注
                            follow = follow - 1;
                            postInfo.setFabulousNumber(follow);
                            holder.tv_post_follow.setText("" + follow);
                            holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
                            postInfo.setIs_fablous(0);
                        }
                    } else {
                        ARouterUtil.goActivity("/login/login_activity");
                    }
                }
            }
        });
    }

    /**
     * Swaps the list reference and redraws every item; a null list shows zero items through
     * getItemCount.
     */
    public void setData(List<ForumHotInfo.PostListDTO.DataDTO> list) {
        this.mForumHotList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mForumHotList == null ? 0 : mForumHotList.size();
    }

    /**
     * Two lanes with 5 dp padding on top, left and right, and 18 dp at the bottom. The 20 px gaps
     * are raw pixels, not dp. At 3x density the padding is 15 px on the sides and 54 px at the
     * bottom.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        StaggeredGridLayoutHelper managerHelper = new StaggeredGridLayoutHelper();
        managerHelper.setLane(2);
        int left_right = MeasureUtil.dip2px(context, 5);
        int bottom = MeasureUtil.dip2px(context, 18);
        managerHelper.setPaddingTop(left_right);
        managerHelper.setPaddingLeft(left_right);
        managerHelper.setPaddingRight(left_right);
        managerHelper.setHGap(20);
        managerHelper.setGap(20);
        managerHelper.setPaddingBottom(bottom);
        return managerHelper;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RCImageView iv_order_pic;
        CircleImageView iv_user_img;
        TextView tv_order_title, tv_user_name, tv_post_follow;
        ImageView iv_post_follow;
        LinearLayout llContent, ll_follow;
        ImageView iv_video_tag;

        public MyHolder(View itemView) {
            super(itemView);
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
            iv_order_pic = (RCImageView) itemView.findViewById(R.id.iv_order_pic);
            iv_user_img = (CircleImageView) itemView.findViewById(R.id.iv_user_img);
            tv_order_title = (TextView) itemView.findViewById(R.id.tv_order_title);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            iv_post_follow = (ImageView) itemView.findViewById(R.id.iv_post_follow);
            tv_post_follow = (TextView) itemView.findViewById(R.id.tv_post_follow);
            ll_follow = (LinearLayout) itemView.findViewById(R.id.ll_follow);
            //视频标识
            iv_video_tag = (ImageView) itemView.findViewById(R.id.iv_video_tag);
        }
    }

    public void setOnHotClickListener(onHotClickLintener mClickListener) {
        this.mListener = mClickListener;
    }

    /**
     * Callbacks for a card tap, which passes the post's id, video flag and video URL, and for a
     * like tap, which passes the post id and the adapter position it was bound at.
     */
    public interface onHotClickLintener {
        void onHotForumClick(String postId, int isVideo, String videoUrl);

        void onHotFollowClick(String postId, int position);
    }
}
