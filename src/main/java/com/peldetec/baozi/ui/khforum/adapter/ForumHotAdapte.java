/*
 * Shows the hot-post list as a two-column staggered grid on a vlayout DelegateAdapter page, with
 * one card per list entry. Each bind sizes the picture from the screen width and the entry's
 * picType, then loads the picture and the avatar through Glide. It also wires two tap areas to the
 * listener set by setOnHotClickListener. The like area edits the list entry in place, flipping its
 * like flag and count, so a later rebind of that position shows the new state without reloading.
 * setData swaps the list and redraws every card.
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
import com.peldetec.libdata.databean.ForumHomeInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * desc ：热门评论瀑布流布局
 */
public class ForumHotAdapte extends DelegateAdapter.Adapter<ForumHotAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private int mScreenWidth;
    private String mLanguageType;
    /**
     * The adapter holds the caller's list reference, not a copy. Entries are read by position on
     * every bind and changed by the like toggle, so those changes are visible to whoever passed
     * the list in.
     */
    private List<ForumHomeInfo.PostDTO.DataDTO> mForumHotList;

    public ForumHotAdapte(Context context, List<ForumHomeInfo.PostDTO.DataDTO> forumHotList, int screenWidth, String languageTpye) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = languageTpye;
        this.mScreenWidth = screenWidth;
        this.mForumHotList = forumHotList;
    }

    /**
     * Stays null until setOnHotClickListener is called. Both tap handlers read it at tap time, so
     * a listener set after binding still gets taps.
     */
    private onHotClickLintener mListener = null;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card uses the same layout, so viewType is not consulted.
        View view = inflater.inflate(R.layout.item_forum_hot_orders, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // position indexes the list directly; getItemCount returns the list size, so every bound
        // position is in range.
        ForumHomeInfo.PostDTO.DataDTO dataDTO = mForumHotList.get(position);
        String nickname = dataDTO.getNickname();
        String title = dataDTO.getTitle();
        String post_id = dataDTO.getPostId();
        int fabulouNumber = dataDTO.getFabulousNumber();
        String portrait = dataDTO.getPortrait();
        String pic = dataDTO.getPic();
        int is_fablous = dataDTO.getIsFabulous();
        int isVideo = dataDTO.getIsVideo();
        String videoUrl = dataDTO.getVideoUrl();

        // Any non-zero isVideo shows the video badge; only 0 hides it.
        if (isVideo == 0) {
            holder.iv_video_tag.setVisibility(View.GONE);
        } else {
            holder.iv_video_tag.setVisibility(View.VISIBLE);
        }
        // With isFabulous at 1, the count is drawn in the highlight colour next to the like icon;
        // at 0 it uses colour 69 and the unlike icon.
        holder.tv_post_follow.setTextColor(ContextCompat.getColor(context, is_fablous == 0 ? R.color.color_69 : R.color.color_FFAF22));
        if (is_fablous == 1) {
            holder.iv_post_follow.setBackgroundResource(R.drawable.ic_form_detail_like);
        } else {
            holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
        }
        holder.tv_order_title.setText(title);

        RequestOptions normalOptions = GlideHelper.getNormalOptions(context);
        // The picture's existing layout params are changed in place. Width and height are set on
        // every bind because a recycled card still carries the previous card's size.
        ViewGroup.LayoutParams layoutParams = holder.iv_order_pic.getLayoutParams();
        // Each of the two lanes matches the layout helper: 5 dp padding on both sides and a 20 px
        // gap between them, less the item's own padding around the picture. For example, a 1080 px
        // screen at 3x gives (1080 - 15 - 15 - 20) / 2 = 515 px, and with the 8 dp padding 467 px.
        int sidePadding = MeasureUtil.dip2px(context, 5);
        int picWidth = (ScreenUtils.getScreenWidth() - sidePadding - sidePadding - 20) / 2
                - holder.llContent.getPaddingLeft() - holder.llContent.getPaddingRight();
        //1.图片之间设置宽、高1:1.33 2.图片之间设置宽、高1:1 3.图片之间设置宽、高1:0.75
        int picType = dataDTO.getPicType();
        // With the 467 px example, picType 1 gives 622 px, picType 2 gives 467 px, and any other
        // value (0 included) falls through to 0.75, giving 350 px.
        if (picType == 1) {
            layoutParams.height = (int) (picWidth * 1.333);
        } else if (picType == 2) {
            layoutParams.height = picWidth;
        } else {
            layoutParams.height = (int) (picWidth * 0.75);
        }
        // The width is the same lane width used for the height, so the aspect ratio from picType
        // holds.
        layoutParams.width = picWidth;
        // The Glide load is skipped when ActivityUtils.isDestroy reports the context as destroyed,
        // because Glide.with rejects a destroyed activity.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(pic).apply(normalOptions).into(holder.iv_order_pic);
        }
        GlideUtils.display(context, portrait, holder.iv_user_img);
        // Appending the empty string turns the int into text; passing a bare int to setText would
        // be read as a string resource id.
        holder.tv_post_follow.setText(fabulouNumber + "");
        holder.tv_user_name.setText(nickname);
        // A tap on the card body reports the post id, plus the isVideo flag and video URL captured
        // at bind time.
        holder.llContent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onHotForumClick(post_id, isVideo, videoUrl);
                }
            }
        });

        // With a listener set, the listener is told first. Then, only for a logged-in user, the
        // entry and the card are toggled locally. A logged-out tap still notifies the listener but
        // only routes to the login screen and changes nothing. With no listener, the tap does
        // nothing.
        holder.ll_follow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    // The listener gets the current like state from the list, before the local
                    // toggle below changes it.
                    mListener.onHotFollowClick(post_id, position, mForumHotList.get(position).getIsFabulous());
                    if (GlobalUtils.isLogin()) {
                        // The entry is read again here instead of using the bind-time values,
                        // because earlier taps on this card may have changed them.
                        ForumHomeInfo.PostDTO.DataDTO dataDTO = mForumHotList.get(position);
                        int fabulouNumber = dataDTO.getFabulousNumber();
                        int is_fabulous = dataDTO.getIsFabulous();
                        KLog.info("HomeRankingInfo", "fabulouNumber :" + fabulouNumber + "  is_fabulous:" + is_fabulous);
                        // The colour is picked from the state before the toggle: a liked entry
                        // turns to colour 69, and an unliked one turns to the highlight colour.
                        holder.tv_post_follow.setTextColor(ContextCompat.getColor(context, is_fabulous == 1 ? R.color.color_69 : R.color.color_FFAF22));
                        // For example, an unliked entry with 12 likes becomes liked with 13, and a
                        // second tap returns it to unliked with 12.
                        if (is_fabulous == 0) {
                            dataDTO.setIsFabulous(1);
                            dataDTO.setFabulousNumber(fabulouNumber + 1);
                            holder.tv_post_follow.setText((fabulouNumber + 1) + "");
                            holder.iv_post_follow.setBackgroundResource(R.drawable.ic_form_detail_like);
                        } else {
                            dataDTO.setFabulousNumber(fabulouNumber - 1);
                            holder.tv_post_follow.setText((fabulouNumber - 1) + "");
                            holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
                            dataDTO.setIsFabulous(0);
                        }
                    } else {
                        ARouterUtil.goActivity("/login/login_activity");
                    }
                }
            }
        });
    }

    /**
     * Replaces the list reference and redraws all cards, with no diffing.
     */
    public void setData(List<ForumHomeInfo.PostDTO.DataDTO> forumHotList) {
        this.mForumHotList = forumHotList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return mForumHotList == null ? 0 : mForumHotList.size();
    }

    /**
     * Sets two lanes, 5 dp padding on the top and sides, 18 dp at the bottom, and a 20 px gap
     * across and down. The picture width in onBindViewHolder repeats the side padding and the
     * horizontal gap, so a change here needs the same change there.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        int itemMargin = 20;
         //瀑布流2列
        StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper();
        layoutHelper.setLane(2);
        int margin5 = MeasureUtil.dip2px(context, 5);
        int itemMarginBottom = MeasureUtil.dip2px(context, 18);
        layoutHelper.setPaddingTop(margin5);
        layoutHelper.setPaddingLeft(margin5);
        layoutHelper.setPaddingRight(margin5);
        layoutHelper.setHGap(itemMargin);//瀑布流布局的item的横向间距
        layoutHelper.setGap(itemMargin);//瀑布流布局的item的竖向间距
        layoutHelper.setPaddingBottom(itemMarginBottom);
        return layoutHelper;
    }

    /**
     * Looks up each child view once per inflated card, so binds do not repeat findViewById.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private RCImageView iv_order_pic;
        private CircleImageView iv_user_img;
        private ImageView iv_post_follow;
        private TextView tv_order_title, tv_user_name, tv_post_follow;
        private LinearLayout llContent, ll_follow;
        ImageView iv_video_tag;

        public MyHolder(View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.ll_content);
            iv_order_pic = itemView.findViewById(R.id.iv_order_pic);
            iv_user_img = itemView.findViewById(R.id.iv_user_img);
            tv_order_title = itemView.findViewById(R.id.tv_order_title);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            iv_post_follow = itemView.findViewById(R.id.iv_post_follow);
            tv_post_follow = itemView.findViewById(R.id.tv_post_follow);
            ll_follow = itemView.findViewById(R.id.ll_follow);
            iv_video_tag = itemView.findViewById(R.id.iv_video_tag);
        }
    }

    /**
     * onHotForumClick gets the video flag and URL from bind time. onHotFollowClick gets the like
     * flag as it was before the tap.
     */
    public interface onHotClickLintener {
        void onHotForumClick(String post_id, int isVideo, String videoUrl);

        void onHotFollowClick(String post_id, int position, int is_fablous);
    }

    public void setOnHotClickListener(onHotClickLintener listener) {
        this.mListener = listener;
    }
}
