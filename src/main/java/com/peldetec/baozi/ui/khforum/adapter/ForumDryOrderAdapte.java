/*
 * Displays share-order posts as a two-lane staggered grid in a VLayout list; each card has a
 * picture, title, avatar, name and like count. Picture height follows an aspect ratio parsed from
 * the picture URL, so cards differ in height. Likes change in two ways, and both edit the
 * ShareOrderListBean in the list as well as the views. A tap on the like area flips the state
 * after notifying the listener. A partial rebind with a ForumLikeNum payload applies a given
 * state. setData replaces the list and rebinds everything.
 */
package com.peldetec.baozi.ui.khforum.adapter;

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
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
import com.peldetec.libdata.databean.ForumShareOrderInfo.ShareOrderListBean;
import com.peldetec.libdata.widget.helper.RCImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumDryOrderAdapte extends DelegateAdapter.Adapter<ForumDryOrderAdapte.MyHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing list read by position in every bind and in the click handlers. Like changes write
     * counts and states back into its beans as decimal strings.
     */
    private List<ShareOrderListBean> mForumHotList;
    private String mLanguageType;
    private int mScreenWidth;
    private onHotClickLintener mListener = null;


    public ForumDryOrderAdapte(Context context, List<ShareOrderListBean> mHotlist, int screenWidth, String languageType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = languageType;
        this.mScreenWidth = screenWidth;
        this.mForumHotList = mHotlist;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        StaggeredGridLayoutHelper crayLayoutHelper = new StaggeredGridLayoutHelper();
        crayLayoutHelper.setLane(2);//瀑布式布局
        int rcP = MeasureUtil.dip2px(context, 5);
        int rcB = MeasureUtil.dip2px(context, 12);
        crayLayoutHelper.setPaddingTop(rcP);
        crayLayoutHelper.setPaddingLeft(rcP);
        crayLayoutHelper.setPaddingRight(rcP);
        // Gaps are passed as raw pixel values, unlike the paddings above, which are converted from
        // 5dp and 12dp.
        crayLayoutHelper.setHGap(15);
        crayLayoutHelper.setGap(15);
        crayLayoutHelper.setPaddingBottom(rcB);
        return crayLayoutHelper;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_hot_orders, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position, List<Object> payloads) {
        // Empty payloads mean a full bind. Otherwise only the like state and count are refreshed;
        // images and listeners are left alone.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be a ForumLikeNum. Its is_fabulous is
            // the new state to apply, not a request to toggle.
            ForumLikeNum forumLikeNum = (ForumLikeNum) payloads.get(0);
            int is_fabulous = forumLikeNum.getIs_fabulous();
            ShareOrderListBean shareOrderInfo = mForumHotList.get(position);
            // Fabulous_number must hold a decimal integer, or parseInt throws. For example, a
            // stored "7" becomes 8 with is_fabulous 1 and 6 with any other value. The result is
            // written to the bean, the payload and the text view.
            int num = Integer.parseInt(shareOrderInfo.getFabulous_number());
            if (is_fabulous == 1) {
                num = num + 1;
                shareOrderInfo.setFabulous_number(num + "");
                forumLikeNum.setFabulousNum(num);
                holder.tv_post_follow.setText(num + "");
                holder.tv_post_follow.setTextColor(Color.parseColor("#FFAF22"));
                holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_like);
            } else {
                num = num - 1;
                shareOrderInfo.setFabulous_number(num + "");
                forumLikeNum.setFabulousNum(num);
                holder.tv_post_follow.setText(num + "");
                holder.tv_post_follow.setTextColor(Color.parseColor("#999999"));
                holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
            }
            // Stored back as a string so that later full binds and clicks read the same state.
            shareOrderInfo.setIs_fabulous(is_fabulous + "");
        }
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // With no data nothing is bound; getItemCount already returns 0 in that case.
        if (mForumHotList == null || mForumHotList.size() == 0) return;
        ShareOrderListBean shareOrderInfo = mForumHotList.get(position);

        final String nickname = shareOrderInfo.getNickname();
        String title = shareOrderInfo.getTitle();
        final String post_id = shareOrderInfo.getPost_id();
        String fabulous_number = shareOrderInfo.getFabulous_number();
        final String portrait = shareOrderInfo.getPortrait();
        final String customer_id = shareOrderInfo.getCustomer_id();
        final String pic = shareOrderInfo.getPic();
        // Is_fabulous must parse as an integer. 1 means liked (orange text and like icon); any
        // other value means unliked.
        final int is_fabulous = Integer.parseInt(shareOrderInfo.getIs_fabulous());
        if (is_fabulous == 1) {
            holder.tv_post_follow.setTextColor(Color.parseColor("#FFAF22"));
            holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_like);
        } else {
            holder.tv_post_follow.setTextColor(Color.parseColor("#999999"));
            holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
        }
        holder.tv_order_title.setText(title);
        RequestOptions requestOptions = GlideHelper.getNormalOptions(context);
        ViewGroup.LayoutParams lp = holder.iv_order_pic.getLayoutParams();
        int sWidth = ScreenUtils.getScreenWidth();
        // Card image width is half of the screen width less 45 pixels. For example, a 1080 px
        // screen gives (1080 - 45) / 2 = 517.
        int ImgW = (sWidth - 45) / 2;
        lp.width = sWidth / 2;

        // The width is taken between the first '?' and the first '&', and the height from after
        // that '&' to the end. For example, "a.jpg?600&900" gives widthh "600" and heighth "900",
        // a ratio of 1.5, and a height of (int)(1.5 * 517) = 775. If there is no '&' after the
        // '?', substring throws; non-numeric parts make parseDouble throw.
        if (!FormatUtil.isNull(pic) && pic.contains("?")) {
            String widthh = pic.substring(pic.indexOf("?") + 1, pic.indexOf("&"));
            String heighth = pic.substring(pic.indexOf("&") + 1, pic.length());
            double scale = FormatUtil.div(Double.parseDouble(heighth), Double.parseDouble(widthh), 1);
            lp.height = (int) (scale * ImgW);
            lp.width = ImgW;
        } else {
            // Without size info in the URL, the picture cell is a square of ImgW on each side.
            lp.height = ImgW;
            lp.width = ImgW;
        }
        // The Glide load is skipped when ActivityUtils.isDestroy(context) returns true; the layout
        // size set above is still applied.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(pic).apply(requestOptions).into(holder.iv_order_pic);
        }
        GlideUtils.display(context, portrait, holder.iv_user_img);
        holder.tv_post_follow.setText(fabulous_number);
        holder.tv_user_name.setText(nickname);
        // A card tap passes the values captured at this bind to onHotForumClick, including the
        // is_fabulous read when the card was bound.
        holder.llContent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onHotForumClick(post_id, nickname, portrait, is_fabulous, customer_id);
                }
            }
        });

        // The whole like toggle runs only when a listener is set. The listener hears
        // onHotFollowClick first, with the bind-time position, and then the bean at that position
        // is re-read and flipped. For example, unliked with count "3" becomes liked with "4", and
        // liked with "4" becomes unliked with "3".
        holder.ll_follow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onHotFollowClick(post_id, position);
                    ShareOrderListBean shareOrderInfo = mForumHotList.get(position);
                    int num = Integer.parseInt(shareOrderInfo.getFabulous_number());
                    int isLike = Integer.parseInt(shareOrderInfo.getIs_fabulous());
                    // Only 0 counts as unliked; any other value takes the unlike branch.
                    if (isLike == 0) {
                        shareOrderInfo.setIs_fabulous("1");
                        num = num + 1;
                        shareOrderInfo.setFabulous_number(num + "");
                        shareOrderInfo.setFabulous_number(num + "");
                        holder.tv_post_follow.setText(num + "");
                        holder.tv_post_follow.setTextColor(Color.parseColor("#FFAF22"));
                        holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_like);
                    } else {
                        num = num - 1;
                        shareOrderInfo.setFabulous_number(num + "");
                        holder.tv_post_follow.setText(num + "");
                        holder.tv_post_follow.setTextColor(Color.parseColor("#999999"));
                        holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
                        shareOrderInfo.setFabulous_number(num + "");
                        shareOrderInfo.setIs_fabulous("0");
                    }
                }
            }
        });

    }


    public void setData(List<ShareOrderListBean> Hotlist) {
        this.mForumHotList = Hotlist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mForumHotList == null ? 0 : mForumHotList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout llContent;
        RCImageView iv_order_pic;
        CircleImageView iv_user_img;
        TextView tv_order_title;
        TextView tv_user_name;
        ImageView iv_post_follow;
        TextView tv_post_follow;
        LinearLayout ll_follow;

        public MyHolder(View view) {
            super(view);
            llContent = view.findViewById(R.id.ll_content);
            iv_order_pic = view.findViewById(R.id.iv_order_pic);
            iv_user_img = view.findViewById(R.id.iv_user_img);
            tv_order_title = view.findViewById(R.id.tv_order_title);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            iv_post_follow = view.findViewById(R.id.iv_post_follow);
            tv_post_follow = view.findViewById(R.id.tv_post_follow);
            ll_follow = view.findViewById(R.id.ll_follow);
        }
    }

    /**
     * Callbacks for card taps and like-area taps; posit is the adapter position captured at bind
     * time.
     */
    public interface onHotClickLintener {
        void onHotForumClick(String post_id, String nickname, String portrait, int is_fabulous, String customer_id);

        void onHotFollowClick(String post_id, int posit);
    }

    /**
     * 点击事件接口回调
     */
    public void setOnHotClickListener(onHotClickLintener mListener) {
        this.mListener = mListener;
    }
}
