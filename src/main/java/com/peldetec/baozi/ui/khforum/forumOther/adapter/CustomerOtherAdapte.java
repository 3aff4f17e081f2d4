/*
 * Feeds a two-column staggered vLayout section with post cards. Each bound card shows a title, a
 * picture whose height follows its picType ratio, and a video badge when isVideo is 1. The list
 * given to the constructor or to setData is held by reference and read by position during binding,
 * and a null list counts as empty. Card taps go to the listener set through
 * setOnIssueClickListener, which is looked up at click time, so it may be set after rows are
 * bound.
 */
package com.peldetec.baozi.ui.khforum.forumOther.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.libdata.databean.CustomerOtherPostInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class CustomerOtherAdapte extends DelegateAdapter.Adapter<CustomerOtherAdapte.MyHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CustomerOtherPostInfo.ListDTO.DataDTO> mIssueList;
    private int mScreenWidth;
    private onOtherClickLintener mListener = null;
    private String mLanguageType;
    private String mCustomerId;


    public CustomerOtherAdapte(Context context, List<CustomerOtherPostInfo.ListDTO.DataDTO> mIssueList, int mScreenWidth, String strLAnguage, String customerId) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = strLAnguage;
        this.mScreenWidth = mScreenWidth;
        this.mIssueList = mIssueList;
        this.mCustomerId = customerId;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_customer_other, parent, false);
        return new CustomerOtherAdapte.MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // A null entry keeps its slot but collapses the card by hiding llContent. Non-null entries
        // set it back to VISIBLE because a recycled holder may still carry GONE from an earlier
        // null row.
        CustomerOtherPostInfo.ListDTO.DataDTO data = mIssueList.get(position);
        if (data == null) {
            holder.llContent.setVisibility(View.GONE);
            return;
        } else {
            holder.llContent.setVisibility(View.VISIBLE);
        }
        String post_id = data.getPostId();
        String title = data.getTitle();
        String pic = data.getPic();
        int isVideo = data.getIsVideo();
        int picType = data.getPicType();
        String videoUrl = data.getVideoUrl();

        // Badge visibility is set in both branches so a recycled holder does not keep the previous
        // row's badge.
        if (isVideo == 1) {
            holder.iv_video_tag.setVisibility(View.VISIBLE);
        } else {
            holder.iv_video_tag.setVisibility(View.GONE);
        }

        RequestOptions options = GlideHelper.getNormalOptions(context);

        // The params object is changed in place, and the width that remains is realItemWidth,
        // assigned below. On a 1080px screen, realItemWidth is (1080 - 45) / 2 = 517 after integer
        // division.
        ViewGroup.LayoutParams layoutParams = holder.iv_issue_pic.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        int itemWidth = screenWidth / 2;
        layoutParams.width = itemWidth;
        int realItemWidth = (screenWidth - 45) / 2;
        // With realItemWidth 517, picType 1 gives a taller card of 517 * 1.333 = 689 after
        // truncation, 2 gives a 517 square, and any other value falls to 517 * 0.75 = 387.
        if (picType == 1) {//3:4
            double itemHeight = (realItemWidth) * 1.333;
            layoutParams.height = (int) itemHeight;
        } else {
            if (picType == 2) {//1:1
                layoutParams.height = realItemWidth;
            } else {//4:3
                double itemHeight = (realItemWidth) * 0.75;
                layoutParams.height = (int) itemHeight;
            }
        }
        layoutParams.width = realItemWidth;
        // Glide.with rejects a destroyed activity, so the load is skipped when the context reports
        // destroyed, and the view keeps whatever image it last showed.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(pic).apply(options).into(holder.iv_issue_pic);
        }

        holder.tv_issue_content.setText(title);

        // The handler captures this row's post id, video flag and URL, so rebinding the holder
        // replaces it with the new row's values.
        holder.llContent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onOthetForumClick(post_id, isVideo, videoUrl);
                }
            }
        });
    }


    /**
     * Swaps in the caller's list reference and redraws every row; later edits the caller makes to
     * that list appear only after another notify.
     */
    public void setData(List<CustomerOtherPostInfo.ListDTO.DataDTO> mList){
        this.mIssueList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mIssueList == null ? 0 : mIssueList.size();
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
     * Looks up the card views once per holder so binding only has to set their content.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        LinearLayout llContent;
        ImageView iv_video_tag;
        RCImageView iv_issue_pic;
        TextView tv_issue_content;
        RelativeLayout rl_content;

        public MyHolder(View itemView) {
            super(itemView);

            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
            iv_issue_pic = (RCImageView) itemView.findViewById(R.id.iv_issue_pic);
            iv_video_tag = (ImageView) itemView.findViewById(R.id.iv_video_tag);
            tv_issue_content = (TextView) itemView.findViewById(R.id.tv_issue_content);
            rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
        }
    }

    /**
     * Replaces any earlier listener; with null, card taps do nothing.
     */
    public void setOnIssueClickListener(onOtherClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the tapped post's id, its isVideo flag and its video URL, as read when the row was
     * bound.
     */
    public interface onOtherClickLintener {
        void onOthetForumClick(String post_id, int isVideo, String videoUrl);

    }

}
