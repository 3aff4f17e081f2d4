/*
 * Binds a list of shared posts into a two-column staggered grid under vlayout's DelegateAdapter,
 * one card per post with picture, title, avatar, nickname and like count. The list is held by
 * reference, and the like flag and count are stored as strings on each bean. Both the like-area
 * tap and a ForumLikeNum payload bind change those beans in place and restyle the row. setData
 * swaps in a new list and redraws every row. Taps reach the caller only through the listener set
 * by setOnHotClickListener.
 */
package com.peldetec.baozi.ui.khforum.detail.adapter;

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
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
import com.peldetec.libdata.databean.ForumShareOrderInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumDetailRecAdapte extends DelegateAdapter.Adapter<ForumDetailRecAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, not copied, so like-count edits made here are visible in the caller's
     * list.
     */
    private List<ForumShareOrderInfo.ShareOrderListBean> mForumHotList;
    private int mLoadType;
    /**
     * While this is null, taps on a card or on its like area do nothing, not even the login
     * redirect.
     */
    private onHotClickLintener mListener = null;

    public ForumDetailRecAdapte(Context context, List<ForumShareOrderInfo.ShareOrderListBean> mForumHotList,int mLoadType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLoadType = mLoadType;
        this.mForumHotList = mForumHotList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_hot_orders, parent, false);
        return new MyHolder(view);
    }

    public void setType(int type) {
        this.mLoadType = type;
    }
    @Override
    public void onBindViewHolder(final MyHolder holder, final int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (payloads == null || payloads.size() == 0)
                return;
            ForumLikeNum forumLikeNum = (ForumLikeNum) payloads.get(0);
            final int is_fabulous = forumLikeNum.getIs_fabulous();
            ForumShareOrderInfo.ShareOrderListBean bean = mForumHotList.get(position);
            int fabulouNumber = Integer.parseInt(bean.getFabulous_number());
            if (is_fabulous == 1) {//点赞数量增加
                fabulouNumber += 1;
                bean.setFabulous_number(fabulouNumber + "");
                forumLikeNum.setFabulousNum(fabulouNumber);
                holder.tv_post_follow.setText(fabulouNumber + "");
                holder.tv_post_follow.setTextColor(Color.parseColor("#FFAF22"));
                holder.iv_post_follow.setBackgroundResource(R.drawable.ic_form_detail_like);                    } else {
                fabulouNumber -= 1;
                bean.setFabulous_number(fabulouNumber + "");
                forumLikeNum.setFabulousNum(fabulouNumber);
                holder.tv_post_follow.setText(fabulouNumber + "");
                holder.tv_post_follow.setTextColor(Color.parseColor("#999999"));
                holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
            }
            // The flag is saved so that a later full bind draws the same color and icon.
            bean.setIs_fabulous(is_fabulous+"");
        }
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Guard for an empty or null list, so get(position) is never reached.
        if(mForumHotList == null || mForumHotList.size() == 0){
            return;
        }
        ForumShareOrderInfo.ShareOrderListBean bean = mForumHotList.get(position);
        final String nickname = bean.getNickname();
        String title = bean.getTitle();
        final String post_id = bean.getPost_id();
        String fabulous_number = bean.getFabulous_number();
        final String portrait = bean.getPortrait();
        String pic = bean.getPic();
        // The flag and the count are numeric strings. A null or non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        final int is_fabulous = Integer.parseInt(bean.getIs_fabulous());
        if (is_fabulous == 1) {
            holder.tv_post_follow.setTextColor(Color.parseColor("#FFAF22"));
            holder.iv_post_follow.setBackgroundResource(R.drawable.ic_form_detail_like);
        } else {
            holder.tv_post_follow.setTextColor(Color.parseColor("#999999"));
            holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
        }
        holder.tv_order_title.setText(title);
        RequestOptions options = GlideHelper.getNormalOptions(context);
        ViewGroup.LayoutParams layoutParams = holder.iv_order_pic.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        layoutParams.width = screenWidth/2;
        // The final assignment wins, so the picture is a square of side (screenWidth-45)/2. For
        // example, a 1080 px screen gives 1035/2 = 517 px.
        layoutParams.width = layoutParams.height = (screenWidth-45)/2;
        // The picture loads only when ActivityUtils.isDestroy returns false. The avatar load on
        // the next line has no such check.
        boolean destroy = ActivityUtils.isDestroy(context);
        if(!destroy)
            Glide.with(context).load(pic).apply(options).into(holder.iv_order_pic);
        GlideUtils.display(context, portrait, holder.iv_user_img);
        holder.tv_post_follow.setText(fabulous_number);
        holder.tv_user_name.setText(nickname);
        // The card click passes the values captured at bind time, including is_fabulous, so it
        // does not reflect like taps made since then.
        holder.llContent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onHotForumClick(post_id, nickname, portrait, is_fabulous);
                }
            }
        });
        holder.ll_follow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    if (GlobalUtils.isLogin()) {
                        // The listener is told first, then the bean and the row are toggled
                        // locally from the bean's current flag. For example, flag "0" with count
                        // "5" becomes "1" and "6", and a second tap returns to "0" and "5".
                        mListener.onHotFollowClick(post_id, position);
                        ForumShareOrderInfo.ShareOrderListBean bean = mForumHotList.get(position);
                        int fabulouNumber = Integer.parseInt(bean.getFabulous_number());
                        int currentFabulous = Integer.parseInt(bean.getIs_fabulous());
                        // The log shows the is_fabulous captured at bind time, which can differ
                        // from currentFabulous after earlier taps.
                        KLog.info("HomeRankingInfo","fabulouNumber :"+fabulouNumber+"  is_fabulous:"+is_fabulous);
                        if(currentFabulous == 0){
                            bean.setIs_fabulous("1");
                            fabulouNumber += 1;
                            bean.setFabulous_number(fabulouNumber + "");
                            bean.setFabulous_number(fabulouNumber + "");
                            holder.tv_post_follow.setText(fabulouNumber + "");
                            holder.tv_post_follow.setTextColor(Color.parseColor("#FFAF22"));
                            holder.iv_post_follow.setBackgroundResource(R.drawable.ic_form_detail_like);

                        }else {
                            fabulouNumber -= 1;
                            bean.setFabulous_number(fabulouNumber + "");
                            holder.tv_post_follow.setText(fabulouNumber + "");
                            holder.tv_post_follow.setTextColor(Color.parseColor("#999999"));
                            holder.iv_post_follow.setBackgroundResource(R.drawable.icon_forum_unlike);
                            bean.setFabulous_number(fabulouNumber + "");
                            bean.setIs_fabulous("0");
                        }
                    } else {
                        // When not logged in, the user is routed to the login screen and neither
                        // the bean nor the row changes.
                        ARouterUtil.goActivity("/login/login_activity");
                    }
                }
            }
        });

    }

    /**
     * 设置数据
     */
    public void setData(List<ForumShareOrderInfo.ShareOrderListBean> data) {
        // Replaces the list reference and redraws every row.
        this.mForumHotList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mForumHotList == null ? 0 : mForumHotList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two lanes with padding converted from dp. The gaps of 15 are passed as raw pixels, not
        // converted.
        StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
        staggeredGridLayoutHelper.setLane(2);
        int padding = MeasureUtil.dip2px(context,5);
        int bottomPading = MeasureUtil.dip2px(context,12);
        staggeredGridLayoutHelper.setPaddingTop(padding);
        staggeredGridLayoutHelper.setPaddingLeft(padding);
        staggeredGridLayoutHelper.setPaddingRight(padding);
        staggeredGridLayoutHelper.setHGap(15);
        staggeredGridLayoutHelper.setGap(15);
        staggeredGridLayoutHelper.setPaddingBottom(bottomPading);

        return staggeredGridLayoutHelper;
    }

    /**
     * Finds each row's views once, so a bind does not search the view tree again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        RCImageView iv_order_pic;
        CircleImageView iv_user_img;
        ImageView iv_post_follow;
        TextView tv_post_follow;
        TextView tv_order_title, tv_user_name;
        LinearLayout llContent;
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
     * Card taps deliver the post's details, and like taps deliver the post id and adapter
     * position.
     */
    public interface onHotClickLintener {
        void onHotForumClick(String post_d, String nickname, String portraint, int is_fabulous);

        void onHotFollowClick(String postId, int position);
    }

    /**
     * Replaces any listener set before.
     */
    public void setOnHotClickListener(onHotClickLintener listener) {
        this.mListener = listener;
    }

}
