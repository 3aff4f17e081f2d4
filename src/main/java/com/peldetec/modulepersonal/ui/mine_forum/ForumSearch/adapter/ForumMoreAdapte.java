/*
 * Shows forum post cards in a two-lane staggered grid as one DelegateAdapter block. Each bind
 * fills in the title, author name and avatar, and the like count and state. It also sets the
 * picture, with a height chosen by picType, and shows a video badge. A card click sends the post
 * id, video flag and video URL to onHotClickLintener. A like click first notifies the listener,
 * then at once toggles the like flag and count on the list item and on the views. setData replaces
 * the list and rebinds everything.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.glide.GlideHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.libdata.databean.MoreForumInfo;
import com.peldetec.libdata.widget.helper.RCImageView;
import com.peldetec.modulepersonal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumMoreAdapte extends DelegateAdapter.Adapter<ForumMoreAdapte.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; like clicks change the like flag and count of these items in place.
     */
    private List<MoreForumInfo.DataDTO> mForumHotList;//数据
    /**
     * When null, clicks do nothing, and the like toggle below is also skipped.
     */
    private onHotClickLintener mListener = null;

    public ForumMoreAdapte(Context context, List<MoreForumInfo.DataDTO> mForumHotList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mForumHotList = mForumHotList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.item_forum_search_more, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // A null or empty list binds nothing. getItemCount already returns 0 for a null list.
        if (mForumHotList != null && mForumHotList.size() != 0) {
            final MoreForumInfo.DataDTO homeRankingInfo = mForumHotList.get(position);
            String name = homeRankingInfo.getNickname();
            String title = homeRankingInfo.getTitle();

            final String post_id = homeRankingInfo.getPostId();

            int fabulouNumber = homeRankingInfo.getFabulousNumber();
            String portrait = homeRankingInfo.getPortrait();
            homeRankingInfo.getCustomerId();
            String pic = homeRankingInfo.getPic();
            final int is_fabulous = homeRankingInfo.getIs_fabulous();
            // Only 1 counts as liked (highlight colour and like icon); any other value shows the
            // grey unliked style.
            if (is_fabulous == 1) {
                holder.tv_post_follow.setTextColor(Color.parseColor("#FFAF22"));
                holder.iv_post_follow.setBackgroundResource(R.drawable.ic_form_detail_like);
            } else {
                holder.tv_post_follow.setTextColor(Color.parseColor("#999999"));
                holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
            }
            holder.tv_order_title.setText(title);
            RequestOptions options = GlideHelper.getNormalOptions(context);
            // Width is half the screen in pixels, and height is derived from itemWidth =
            // (screenWidth - 45) / 2. On a 1080px screen: width 540, itemWidth 517. picType 1
            // gives 689, picType 2 gives 517, and any other value gives 387.
            ViewGroup.LayoutParams layoutParams = holder.iv_order_pic.getLayoutParams();
            int screenWidth = ScreenUtils.getScreenWidth();
            layoutParams.width = screenWidth/2;
            int itemWidth=(screenWidth-45)/2;
            int picType = homeRankingInfo.getPicType();
            if (picType == 1) {
                layoutParams.height = (int) (itemWidth * 1.333);
            } else if (picType == 2) {
                layoutParams.height = itemWidth;
            } else {
                layoutParams.height = (int) (itemWidth * 0.75);
            }
            final int isVideo = homeRankingInfo.getIsVideo();
            final String videoUrl = homeRankingInfo.getVideoUrl();
            // Only 0 hides the video badge; any other value shows it. isVideo itself is passed on
            // unchanged on click.
            if (isVideo == 0) {
                holder.iv_video_tag.setVisibility(View.GONE);
            } else {
                holder.iv_video_tag.setVisibility(View.VISIBLE);
            }

            // Skips the load when ActivityUtils reports the context destroyed, because Glide.with
            // rejects a destroyed activity.
            if (!ActivityUtils.isDestroy(context)) {
                Glide.with(context).load(pic).apply(options).into(holder.iv_order_pic);
            }

            GlideUtils.display(context,portrait,holder.iv_user_img);
            // Joining with an empty string turns the int count into text.
            holder.tv_post_follow.setText(fabulouNumber + "");
            holder.tv_user_name.setText(name);
            holder.llContent.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener!= null){
                        mListener.onHotForumClick(post_id,isVideo,videoUrl);
                    }
                }
            });
            // Like toggle: the listener is told first, then the item is re-read from the list at
            // the bound position and flipped locally without waiting for any result. For example,
            // count 7 and not liked becomes 8 and liked. Clicking again returns it to 7 and
            // unliked.
            holder.ll_follow.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.onHotFollowClick(post_id, position);
                        MoreForumInfo.DataDTO item = mForumHotList.get(position);
                        int fabulousNumber = item.getFabulousNumber();
                        int isFabulous = item.getIs_fabulous();
                        KLog.info("HomeRankingInfo","fabulouNumber :" + fabulousNumber+ "  is_fabulous:" + is_fabulous);
                        // Only 0 counts as not liked here, so any other stored value is treated as
                        // liked and decremented.
                        if (isFabulous == 0) {
                            item.setIs_fabulous(1);
                            item.setFabulousNumber(++fabulousNumber);
                            holder.tv_post_follow.setText(fabulousNumber + "");
                            holder.tv_post_follow.setTextColor(Color.parseColor("#FFAF22"));
                            holder.iv_post_follow.setBackgroundResource(R.drawable.ic_form_detail_like);
                        } else {
                            item.setFabulousNumber(--fabulousNumber);
                            holder.tv_post_follow.setText(fabulousNumber + "");
                            holder.tv_post_follow.setTextColor(Color.parseColor("#999999"));
                            holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
                            item.setIs_fabulous(0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces the list reference and redraws all cards; later like toggles change items in the
     * new list.
     */
    public void setData(List<MoreForumInfo.DataDTO> data) {
        this.mForumHotList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mForumHotList == null ? 0 : mForumHotList.size();
    }

    /**
     * Two lanes with 5dp padding on the top, left and right and 12dp at the bottom. The gaps of 15
     * are passed as raw pixels, not converted from dp.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        StaggeredGridLayoutHelper gridLayoutHelper = new StaggeredGridLayoutHelper();
        gridLayoutHelper.setLane(2);
        int margin = MeasureUtil.dip2px(context,5);
        int margin1 = MeasureUtil.dip2px(context,12);
        gridLayoutHelper.setPaddingTop(margin);
        gridLayoutHelper.setPaddingLeft(margin);
        gridLayoutHelper.setPaddingRight(margin);
        gridLayoutHelper.setHGap(15);
        gridLayoutHelper.setGap(15);
        gridLayoutHelper.setPaddingBottom(margin1);
        return gridLayoutHelper;
    }

    public void setOnHotClickListener(onHotClickLintener hotClickListener) {
        this.mListener = hotClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RCImageView iv_order_pic;
        CircleImageView iv_user_img;
        TextView tv_order_title, tv_user_name,tv_post_follow;
        ImageView iv_post_follow,iv_video_tag;
        /**
         * llContent takes the card click and ll_follow takes the like click.
         */
        LinearLayout ll_follow, llContent;

        public MyHolder(View itemView) {
            super(itemView);
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
            iv_order_pic = (RCImageView) itemView.findViewById(R.id.iv_order_pic);
            iv_user_img = (CircleImageView) itemView.findViewById(R.id.iv_user_img);
            tv_order_title = (TextView) itemView.findViewById(R.id.tv_order_title);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            iv_post_follow = itemView.findViewById(R.id.iv_post_follow);
            tv_post_follow = itemView.findViewById(R.id.tv_post_follow);
            ll_follow = itemView.findViewById(R.id.ll_follow);
            iv_video_tag=itemView.findViewById(R.id.iv_video_tag);
        }
    }

    /**
     * onHotFollowClick gets the position with the post id; the adapter updates the like state
     * itself right after the call.
     */
    public interface onHotClickLintener {
        void onHotForumClick(String post_id, int isvideo, String videoUrl);

        void onHotFollowClick(String post_id, int position);

    }

}
