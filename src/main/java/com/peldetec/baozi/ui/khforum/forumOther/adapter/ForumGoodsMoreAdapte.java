/*
 * Feeds a two-column staggered vLayout section with forum post cards showing a square picture,
 * title, author avatar and name, and a like count. The bean list is held by reference, read by
 * position, and updated in place when the like control is tapped, so whoever owns the list sees
 * the new like flag and count. Card taps and like taps go to the listener set through
 * setOnHotClickListener, which is read at click time. With no listener, neither tap does anything,
 * not even the local like toggle.
 */
package com.peldetec.baozi.ui.khforum.forumOther.adapter;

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
import com.peldetec.lib.utils.glide.GlideHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.libdata.databean.ShareOtherOrderInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumGoodsMoreAdapte extends DelegateAdapter.Adapter<ForumGoodsMoreAdapte.MyHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ShareOtherOrderInfo.ForumPostBean> mForumHotList;
    private onHotClickLintener mListener = null;

    public ForumGoodsMoreAdapte(Context context, List<ShareOtherOrderInfo.ForumPostBean> mForumHotList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mForumHotList = mForumHotList;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_forum_goods_more, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ShareOtherOrderInfo.ForumPostBean data = mForumHotList.get(position);
        // A null entry keeps its slot but collapses the card. Non-null entries restore VISIBLE
        // because a recycled holder may still be hidden from an earlier null row.
        if (data == null) {
            holder.llContent.setVisibility(View.GONE);
            return;
        } else {
            holder.llContent.setVisibility(View.VISIBLE);
        }
        String nickname = data.getNickname();
        String title = data.getTitle();
        String post_id = data.getPost_id();
        int fabulous_number = data.getFabulous_number();
        String portrait = data.getPortrait();
        String customer_id = data.getCustomer_id();
        String pic = data.getPic();
        int is_fabulous = data.getIs_fabulous();

        // A flag of 1 means liked, shown with orange text and the like icon; any other value gets
        // grey text and the unlike icon. Both branches set colour and icon so a recycled holder
        // shows the current row's state.
        if (is_fabulous == 1) {
            holder.tv_post_follow.setTextColor(Color.parseColor("#FFAF22"));
            holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_like);
        } else {
            holder.tv_post_follow.setTextColor(Color.parseColor("#999999"));
            holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
        }

        holder.tv_order_title.setText(title);
        RequestOptions options = GlideHelper.getNormalOptions(context);
        // The picture ends up square. Width and height both become (screenWidth - 45) / 2, for
        // example 517 x 517 on a 1080px screen, replacing the half-width assigned just before.
        ViewGroup.LayoutParams layoutParams = holder.iv_order_pic.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        int itemWidth = screenWidth / 2;
        layoutParams.width = itemWidth;
        layoutParams.width = layoutParams.height = (screenWidth - 45) / 2;
        // Glide.with rejects a destroyed activity, so the picture load is skipped when the context
        // reports destroyed.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(pic).apply(options).into(holder.iv_order_pic);
        }
        GlideUtils.display(context, portrait, holder.iv_user_img);

        // The count is turned into a String first because setText with a bare int would treat it
        // as a string resource id.
        holder.tv_post_follow.setText(fabulous_number + "");
        holder.tv_user_name.setText(nickname);

        // The card tap passes values captured at bind time, including the author's customer id.
        holder.llContent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onHotForumClick(post_id, nickname, portrait, is_fabulous, customer_id);
                }
            }
        });

        // The like tap first notifies the listener, then toggles the bean and this holder's views
        // locally without waiting for any result. position is the one captured at bind time, and
        // the bean is fetched again from the current list so the toggle reads its latest flag and
        // count rather than the bind-time copies.
        holder.ll_follow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onHotFollowClick(post_id, position);

                    ShareOtherOrderInfo.ForumPostBean dataFollow = mForumHotList.get(position);
                    int fabulouNumber = dataFollow.getFabulous_number();
                    int isFabulous = dataFollow.getIs_fabulous();
                    KLog.info("HomeRankingInfo", "fabulouNumber :" + fabulouNumber + "  is_fabulous:" + is_fabulous);
                    // A post with flag 0 becomes liked and gains one, e.g. 10 becomes 11 in
                    // orange. Any other flag is treated as liked and loses one, 11 back to 10 in
                    // grey, and the flag is reset to 0.
                    if (isFabulous == 0) {
                        dataFollow.setIs_fabulous(1);
                        int i = fabulouNumber + 1;
                        dataFollow.setFabulous_number(i);
                        dataFollow.setFabulous_number(i);
                        holder.tv_post_follow.setText(i + "");
                        holder.tv_post_follow.setTextColor(Color.parseColor("#FFAF22"));
                        holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_like);
                    } else {
                        int i = fabulouNumber - 1;
                        dataFollow.setFabulous_number(i);
                        holder.tv_post_follow.setText(i + "");
                        holder.tv_post_follow.setTextColor(Color.parseColor("#999999"));
                        holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
                        dataFollow.setFabulous_number(i);
                        dataFollow.setIs_fabulous(0);
                    }
                }
            }
        });
    }

    /**
     * Swaps in the caller's list reference and redraws every row. Like taps then write into beans
     * of this new list.
     */
    public void setData(List<ShareOtherOrderInfo.ForumPostBean> mList) {
        this.mForumHotList = mList;
        notifyDataSetChanged();
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return mForumHotList == null ? 0 : mForumHotList.size();
    }

    /**
     * Two lanes with 15px horizontal and vertical gaps; padding is converted from dp, 5 on the top
     * and both sides and 12 at the bottom.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        StaggeredGridLayoutHelper sh = new StaggeredGridLayoutHelper();
        sh.setLane(2);
        int top = MeasureUtil.dip2px(context, 5);
        int right = MeasureUtil.dip2px(context, 5);
        int bottom = MeasureUtil.dip2px(context, 12);
        sh.setPaddingTop(top);
        sh.setPaddingLeft(right);
        sh.setPaddingRight(right);
        sh.setHGap(15);
        sh.setGap(15);
        sh.setPaddingBottom(bottom);
        return sh;
    }


    /**
     * Looks up the card and like-control views once per holder so binding only sets their content.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout llContent;
        RCImageView iv_order_pic;
        CircleImageView iv_user_img;
        TextView tv_order_title, tv_user_name, tv_post_follow;
        ImageView iv_post_follow;
        LinearLayout ll_follow;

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
        }
    }

    /**
     * Replaces any earlier listener. With null, card taps and like taps do nothing.
     */
    public void setOnHotClickListener(onHotClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * onHotForumClick gets the post id, author name, avatar source, bind-time like flag and author
     * id. onHotFollowClick gets the post id and the row position, and is called before the local
     * toggle changes the bean.
     */
    public interface onHotClickLintener {
        void onHotForumClick(String post_id, String name, String head, int is_fabulous, String customer_id);

        void onHotFollowClick(String post_id, int mposition);
    }

}
