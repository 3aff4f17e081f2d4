/*
 * Shows forum topic posts as a two-column staggered grid inside a vlayout DelegateAdapter.
 * onCreateLayoutHelper sets the two lanes with their padding and gaps, and onBindViewHolder sizes
 * each cover picture to fit one column using the same padding and gap numbers, so the two must
 * change together. The posts come from the constructor or from setData, which replaces the list
 * and redraws every item. A click on an item's content goes to the listener set through
 * setOnFormClickListener, with the post id, video flag and video url.
 */
package com.peldetec.modulepersonal.ui.mine_forum.formTopic.adapter;

import android.content.Context;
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
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.libdata.bean.forum.ForumTopicDetailBean;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.widget.helper.RCImageView;
import com.peldetec.modulepersonal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IndexFormTopicListAdapte extends DelegateAdapter.Adapter<IndexFormTopicListAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, as the caller passed it; it may be null, which getItemCount treats as an
     * empty list.
     */
    private List<ForumTopicDetailBean.TopicListDTO.DataDTO> mContentList;
    private HomeInfo.TopAdBean mNewsContent;
    private int mNewsType;


    /**
     * Stays null until setOnFormClickListener is called, and while it is null, clicks on items do
     * nothing.
     */
    private ItemOnClickLintener mListener = null;


    public IndexFormTopicListAdapte(Context context, List<ForumTopicDetailBean.TopicListDTO.DataDTO> mContentList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mContentList = mContentList;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false lets the parent's layout params apply without attaching
        // the view; RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_form_topic_list, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The position indexes straight into the list, so the list must not change size unless
        // notifyDataSetChanged or setData follows.
        ForumTopicDetailBean.TopicListDTO.DataDTO dtoBean = mContentList.get(position);
        String nickName = dtoBean.getNickname();
        String title = dtoBean.getTitle();
        String post_id = dtoBean.getPostId();
        int likeNum = dtoBean.getFabulousNumber();
        String avatar = dtoBean.getPortrait();
        int picType = dtoBean.getPicType();
        String picUrl = dtoBean.getPic();
        int isVideo = dtoBean.getIsVideo();
        String videoUrl = dtoBean.getVideoUrl();
        holder.tv_order_title.setText(title);
        RequestOptions options = GlideHelper.getNormalOptions(context);

        // These params belong to a recycled view, so height and width are set again on every bind,
        // which keeps an old post's size from carrying over.
        ViewGroup.LayoutParams layoutParams = holder.iv_order_pic.getLayoutParams();
        // two columns matching the layout helper: 5dp padding on both sides and a 20px gap between them,
        // less the item's own padding around the picture
        int sidePadding = MeasureUtil.dip2px(context,5);
        int targetWidth = (ScreenUtils.getScreenWidth() - sidePadding - sidePadding - 20) / 2
                - holder.llContent.getPaddingLeft() - holder.llContent.getPaddingRight();
        // Sets height from picType using the column width. picType 1 gives a tall cell, 2 a
        // square, and anything else a short cell. On a 1080px screen at 3x density the column is
        // (1080-30-20)/2 = 515 and, with the item's 4dp padding, the width 491, giving heights
        // 654, 491 or 368 (the int cast truncates).
        if(picType==1){
            layoutParams.height = (int)(targetWidth * 1.333);
        }else if(picType==2){
            layoutParams.height= targetWidth;
        }else {
            layoutParams.height= (int)(targetWidth * 0.75);
        }
        // Pinning the width to the column makes the picture's shape follow only the height chosen
        // from picType.
        layoutParams.width = targetWidth;

        // The cover load is skipped when ActivityUtils reports the context destroyed, because
        // Glide.with rejects a destroyed Activity; the avatar load below goes through GlideUtils
        // without this check.
        if(!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(picUrl).apply(options).into(holder.iv_order_pic);
        }
        GlideUtils.display(context,avatar,holder.iv_user_img);

        // The count is turned into a String first, because setText(int) would treat the number as
        // a string resource id.
        holder.tv_post_follow.setText(""+likeNum);
        holder.tv_user_name.setText(nickName);

        // A new listener is made on every bind and captures this post's id and video values, so a
        // recycled holder reports the post it currently shows.
        holder.llContent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener!=null){
                    mListener.OnNesTopicClick(post_id,isVideo,videoUrl);
                }
            }
        });

        // This acts only when a listener is set, and then it only calls GlobalUtils.isLogin();
        // nothing is passed to the listener.
        holder.ll_follow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener!=null){
                    GlobalUtils.isLogin();
                }
            }
        });

    }

    /**
     * Replaces the list reference, which may be null, and redraws all items because no finer
     * change is reported.
     */
    public void setData(List<ForumTopicDetailBean.TopicListDTO.DataDTO> mContentList){
        this.mContentList = mContentList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mContentList==null?0:mContentList.size();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The two lanes and the 5dp side padding here must match the width arithmetic in
        // onBindViewHolder. The 20 gaps are raw pixels, not dp, while the bottom padding is 18dp,
        // which is 54px at 3x density.
        StaggeredGridLayoutHelper gridLayoutHelper = new StaggeredGridLayoutHelper();
        gridLayoutHelper.setLane(2);
        int padding_5 = MeasureUtil.dip2px(context,5);
        int Bottom = MeasureUtil.dip2px(context,18);
        gridLayoutHelper.setPaddingTop(padding_5);
        gridLayoutHelper.setPaddingLeft(padding_5);
        gridLayoutHelper.setPaddingRight(padding_5);
        gridLayoutHelper.setHGap(20);
        gridLayoutHelper.setGap(20);
        gridLayoutHelper.setPaddingBottom(Bottom);
        return gridLayoutHelper;
    }

    /**
     * Looks up the item's views once, when the holder is built, so binding does not search the
     * view tree again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout llContent;
        RCImageView iv_order_pic;
        CircleImageView iv_user_img;
        TextView tv_order_title;
        TextView tv_user_name;
        ImageView iv_post_follow;
        TextView tv_post_follow;

        LinearLayout ll_follow;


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


        }
    }


    public void setOnFormClickListener(ItemOnClickLintener  mListener) {
        this.mListener = mListener;
    }
    /**
     * The callback gets the post id, the isVideo flag as the bean gives it, and the video url,
     * unchanged.
     */
    public interface ItemOnClickLintener {
        void OnNesTopicClick(String post_id,int isVideo,String videoUrl);
    }
}
