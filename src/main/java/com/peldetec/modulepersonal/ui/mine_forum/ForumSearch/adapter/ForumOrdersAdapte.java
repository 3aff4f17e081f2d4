/*
 * Binds forum search post results into a two-column staggered grid inside a vlayout
 * DelegateAdapter. Each card shows a cover, title, author avatar and name, a video badge and a
 * like count. onBindViewHolder reads one SearchPostListDTO per position, sizes the cover from the
 * screen width and the post's picType, and wires two taps to the listener set through
 * setOnHotClickListener. A like tap notifies the listener and also flips the liked flag and count
 * in the shared list entry and on screen straight away, so later rebinds show the new state.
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
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.libdata.bean.forum.ForumSearchBean;
import com.peldetec.libdata.widget.helper.RCImageView;
import com.peldetec.modulepersonal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * DES:搜索全部列表
 */
public class ForumOrdersAdapte extends DelegateAdapter.Adapter<ForumOrdersAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Backing list shared with the caller. The like toggle changes its entries in place. Null is
     * allowed and shows no items.
     */
    private List<ForumSearchBean.SearchPostListDTO> mForumHotList;
    /**
     * Receives card and like taps. While it is null, both taps do nothing, including the login
     * redirect.
     */
    private onHotClickLintener mListener = null;

    public ForumOrdersAdapte(Context context, List<ForumSearchBean.SearchPostListDTO> mForumHotList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mForumHotList = mForumHotList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_forum_orders, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // Binds nothing when the list is null or empty, leaving any recycled views as they were.
        if (null != mForumHotList && mForumHotList.size() != 0) {
            ForumSearchBean.SearchPostListDTO forumSearchBean = mForumHotList.get(position);
            String nickName = forumSearchBean.getNickname();
            String title = forumSearchBean.getTitle();
            String post_id = forumSearchBean.getPostId();
            int fabulousNumber = forumSearchBean.getFabulousNumber();
            String portrait = forumSearchBean.getPortrait();
            String customer_id = forumSearchBean.getCustomerId();
            String pic = forumSearchBean.getPic();
            int isFabulous = forumSearchBean.getIsFabulous();
            int isVideo = forumSearchBean.getIsVideo();
            String videoUrl = forumSearchBean.getVideoUrl();

            // Any isVideo value other than 0 shows the video badge.
            if (isVideo == 0) {
                holder.iv_video_tag.setVisibility(View.GONE);
            } else {
                holder.iv_video_tag.setVisibility(View.VISIBLE);
            }

            // Only isFabulous equal to 1 counts as liked, and every other value gets the unliked
            // color and icon. Both branches set color and icon, so a recycled row never keeps the
            // previous post's state.
            if (isFabulous == 1) {
                holder.tv_post_follow.setTextColor(Color.parseColor("#FFAF22"));//点赞后的颜色
                holder.iv_post_follow.setBackgroundResource(R.drawable.ic_form_detail_like);
            } else {
                holder.tv_post_follow.setTextColor(Color.parseColor("#999999"));//未点赞状态
                holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
            }

            holder.tv_order_title.setText(title);

            RequestOptions normalOptions = GlideHelper.getNormalOptions(context);
            ViewGroup.LayoutParams layoutParams = holder.iv_order_pic.getLayoutParams();
            int widthPixels = ScreenUtils.getScreenWidth();
            layoutParams.width = widthPixels / 2;
            // Column width is half the screen minus three 15-pixel spaces, the same 15 used as the
            // grid gap. For a 1080-pixel screen, (1080 - 45) / 2 = 517.
            int itemWidth = (widthPixels - 3 * 15) / 2;
            /**
             * 1 3:4
             * 2 1:1
             * 其他 4:3
             */
            int picType = forumSearchBean.getPicType();
            // Height follows picType, each result truncated by the int cast: 1 gives 517 * 1.333 =
            // 689 (3:4), 2 gives 517 (square), and anything else gives 517 * 0.75 = 387 (4:3).
            if (picType == 1) {
                layoutParams.height = (int) (itemWidth * 1.333);
            } else if (picType == 2) {
                layoutParams.height = itemWidth;
            } else {
                layoutParams.height = (int) (itemWidth * 0.75);
            }
            layoutParams.width = itemWidth;

            // The cover load is skipped when ActivityUtils reports the context destroyed, because
            // Glide.with rejects a destroyed activity.
            if (!ActivityUtils.isDestroy(context)) {
                Glide.with(context).load(pic).apply(normalOptions).into(holder.iv_order_pic);
            }
            GlideUtils.display(context, portrait, holder.iv_user_img);
            // Appending an empty string turns the int into text; passing the int alone would be
            // read as a string resource id.
            holder.tv_post_follow.setText(fabulousNumber + "");
            holder.tv_user_name.setText(nickName);

            // The card tap passes the post id, video flag and video URL captured at this bind.
            holder.llContent.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.onHotForumClick(post_id, isVideo, videoUrl);
                    }
                }
            });
            // Like toggle. The listener is told first, then the entry and the row are updated
            // locally without waiting for a result. The entry is re-read at tap time, so the
            // current flag and count are used rather than the bind-time values.
            holder.ll_follow.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        /*
                        1. 一开始0 点赞成功之后1
                        2. 二开始1 点赞成功之后2
                        3. 0 取消点赞成功之后 -1
                         */
                        ForumSearchBean.SearchPostListDTO forumListBean1 = mForumHotList.get(position);
                        int fabulous_number = forumListBean1.getFabulousNumber();
                        int is_fabulous = forumListBean1.getIsFabulous();
                        if (GlobalUtils.isLogin()) {
                            mListener.onHotFollowClick(post_id, position);
                            // A flag of 0 means not liked: it becomes liked and the count rises by
                            // one, e.g. 7 to 8. Any other flag is treated as liked: the count
                            // drops by one and the flag resets to 0.
                            if (is_fabulous == 0) {
                                forumListBean1.setIsFabulous(1);
                                forumListBean1.setFabulousNumber(fabulous_number + 1);
                                holder.tv_post_follow.setText((fabulous_number + 1) + "");
                                holder.tv_post_follow.setTextColor(Color.parseColor("#FFAF22"));//点赞后的颜色
                                holder.iv_post_follow.setBackgroundResource(R.drawable.ic_form_detail_like);
                            } else {
                                forumListBean1.setFabulousNumber(fabulous_number - 1);
                                holder.tv_post_follow.setText((fabulous_number - 1) + "");
                                holder.tv_post_follow.setTextColor(Color.parseColor("#999999"));//未点赞状态
                                holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
                                forumListBean1.setIsFabulous(0);
                            }
                        } else {
                            // A logged-out user is sent to the login screen and no like is
                            // recorded.
                            ARouterUtil.goActivity("/login/login_activity");
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces the list reference, not its contents, then redraws every row. Passing null empties
     * the grid.
     */
    public void setData(List<ForumSearchBean.SearchPostListDTO> forumResultBean) {
        this.mForumHotList = forumResultBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == mForumHotList ? 0 : mForumHotList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two lanes, with 5dp padding on top and sides and 12dp at the bottom. The 15 gaps are raw
        // pixels, not dp.
        StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
        staggeredGridLayoutHelper.setLane(2);
        int leftRight = MeasureUtil.dip2px(context, 5);
        int bottom = MeasureUtil.dip2px(context, 12);
        staggeredGridLayoutHelper.setPaddingTop(leftRight);
        staggeredGridLayoutHelper.setPaddingLeft(leftRight);
        staggeredGridLayoutHelper.setPaddingRight(leftRight);
        staggeredGridLayoutHelper.setHGap(15);
        staggeredGridLayoutHelper.setGap(15);//列间隙
        staggeredGridLayoutHelper.setPaddingBottom(bottom);
        return staggeredGridLayoutHelper;
    }


    /**
     * Holds one row's views, looked up once per inflated row so binding needs no view searches.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private LinearLayout llContent;
        private RCImageView iv_order_pic;
        private CircleImageView iv_user_img;
        private TextView tv_order_title;
        private TextView tv_user_name;
        private ImageView iv_post_follow;
        private TextView tv_post_follow;
        private LinearLayout ll_follow;
        private ImageView iv_video_tag;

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
            iv_video_tag = (ImageView) itemView.findViewById(R.id.iv_video_tag);
        }
    }

    public void setOnHotClickListener(onHotClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * onHotFollowClick fires on a logged-in like tap, before the local toggle. onHotForumClick
     * fires on a card tap.
     */
    public interface onHotClickLintener {

        void onHotFollowClick(String postId, int position);

        void onHotForumClick(String postId, int isVideo, String videoUrl);
    }

}
