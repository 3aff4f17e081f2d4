/*
 * Binds forum posts into cards for a RecyclerView that scrolls without end. getItemCount reports
 * Integer.MAX_VALUE whenever the list has entries, and onBindViewHolder maps each position back
 * onto the list with a modulo, so the posts repeat in a loop. Each card shows the title, content,
 * author name and avatar, a like count with an icon for the like state, a follow label and the
 * browse count. It also shows a cover picture in a square content area sized from the screen width
 * given to the constructor. Tapping a card opens the post detail screen through ARouter with the
 * post id, nickname and portrait.
 */
package com.peldetec.baozi.ui.home.adapter.childAdpter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.ScreenUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Describe:论坛详情
 */
public class ForumDetailAdapter extends RecyclerView.Adapter<ForumDetailAdapter.ViewHolder>{
    /**
     * Held by reference and must not be null, because getItemCount calls isEmpty on it; an empty
     * list gives no items.
     */
    private List<HomeInfo.ShowOffBean.ShowOffListBean> mShowOffList;
    private LayoutInflater inflater;
    /**
     * Taken from the first parent in onCreateViewHolder and used during binding for Glide, the
     * dimension conversion and string resources.
     */
    private Context context;
    private boolean vertical;
    /**
     * Screen width in pixels, since a dip2px result is subtracted from it to size the content
     * area.
     */
    private int mScreenWidth;

    public ForumDetailAdapter(List<HomeInfo.ShowOffBean.ShowOffListBean> list,int screenWidth) {
        this.mShowOffList = list;
        this.mScreenWidth = screenWidth;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater and context are set once, on the first call, and reused for all later
        // holders.
        if (inflater == null) {
            context = parent.getContext();
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new ViewHolder(inflater.inflate(R.layout.item_forum_goods_new, parent, false));
    }

    /**
     * Builder-style setter that returns this, so it can be chained after the constructor.
     */
    public ForumDetailAdapter vertical() {
        this.vertical = true;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull  ViewHolder holder, int position) {
        // Position 5 in a list of 3 posts binds post 2; the modulo lets the huge count from
        // getItemCount reuse the same few entries.
        final HomeInfo.ShowOffBean.ShowOffListBean beanSingleList = mShowOffList.get(position % mShowOffList.size());
        final String content = beanSingleList.getContent();
        final String title = beanSingleList.getTitle();
        final int browse_number = beanSingleList.getBrowse_number();
        final String nickname = beanSingleList.getNickname();
        final int post_id = beanSingleList.getPost_id();
        int fabulous_number = beanSingleList.getFabulous_number();
        String pic = beanSingleList.getPic();
        holder.tvTitle.setText(title);
        holder.tvContent.setText(content);
        holder.tv_forum_user_name.setText(nickname);
        final String portrait = beanSingleList.getPortrait();
        int is_fabulous = beanSingleList.getIs_fabulous();
        final int is_collection = beanSingleList.getIs_collection();
        // The like label shows the like count, and its icon reflects is_fabulous.
        holder.tv_like_state.setText(fabulous_number + "");
        holder.tv_follow_state.setText(fabulous_number + "");
        //判断是否喜欢和关注
        if(is_fabulous == 0){
            //未点赞
            holder.tv_like_state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_forum_unlike,0,0,0);
        }else{
            holder.tv_like_state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_forum_like,0,0,0);
        }

        // Image loads are skipped when ActivityUtils.isDestroy returns true for the stored
        // context.
        if (!ActivityUtils.isDestroy(context)) {
            GlideUtils.displayFlowRadios(context, pic, holder.ivGoods,5);
            GlideUtils.display(context, portrait, holder.iv_forum_user_img);
        }
        //设置内容区的宽高
        ViewGroup.LayoutParams layoutParams = holder.rl_content.getLayoutParams();
        //设置图片预览宽度
        int dip2px = ScreenUtils.dip2px(context, 22);
        // Width and height get the same value, giving a square. For example, on a 1080 px screen
        // where 22dp comes to 66 px, the square is 1014 px. The params object is changed in place.
        layoutParams.width =layoutParams.height = mScreenWidth - dip2px;
        //判断是否订阅
        if(is_collection == 1){
            // is_collection 1 shows the followed string and icon; any other value shows the follow
            // string and icon.
            holder.tv_follow_state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sub_attention,0,0,0);
            holder.tv_follow_state.setText(context.getResources().getString(R.string.mearchant_store_followinged));
        }else{
            holder.tv_follow_state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_attention,0,0,0);
            holder.tv_follow_state.setText(context.getResources().getString(R.string.mearchant_store_following));
        }
        holder.tv_focks.setText(browse_number+"");

        //跳转到详情
        holder.ll_topic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // post_id goes out as a string under postId. The captured values come from this
                // bind, so a recycled holder gets a fresh listener each time.
                Bundle bundle = new Bundle();
                bundle.putString("postId",post_id + "");
                bundle.putString("nickname",nickname);
                bundle.putString("portrait",portrait);
                ARouterUtil.goActivity("/app/forum_detail_activity",bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for an empty list keeps onBindViewHolder from taking a modulo by zero.
        return mShowOffList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Caches the card's views from item_forum_goods_new so binding avoids repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RCImageView ivGoods;
        TextView tvTitle;
        LinearLayout ll_topic;
        TextView tvContent;
        TextView tv_focks;
        TextView tv_forum_user_name;
        CircleImageView iv_forum_user_img;
        TextView tv_like_state;
        TextView tv_follow_state;
        RelativeLayout rl_content;
        public ViewHolder(View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ll_topic = itemView.findViewById(R.id.ll_topic);
            tvContent = itemView.findViewById(R.id.tv_content);
            tv_focks = itemView.findViewById(R.id.tv_focks);
            tv_forum_user_name = itemView.findViewById(R.id.tv_forum_user_name);
            iv_forum_user_img = itemView.findViewById(R.id.iv_forum_user_img);
            tv_like_state = itemView.findViewById(R.id.tv_like_state);
            rl_content = itemView.findViewById(R.id.rl_content);
            tv_follow_state = itemView.findViewById(R.id.tv_follow_state);
        }
    }
}
