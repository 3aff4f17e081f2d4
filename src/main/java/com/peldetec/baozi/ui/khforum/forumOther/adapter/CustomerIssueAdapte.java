/*
 * Shows a customer's posts as cards in a two-lane staggered vlayout grid. Each card has a cover
 * picture, title, date, an optional video badge and a delete button. Each picture's height follows
 * the item's picType aspect ratio and is computed from the device screen width at bind time. Taps
 * are sent to the listener set with setOnIssueClickListener: the card reports the post id, video
 * flag and video url, and the delete button reports the post id. setData swaps the list by
 * reference and rebinds all rows, and a null list shows none.
 */
package com.peldetec.baozi.ui.khforum.forumOther.adapter;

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
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideHelper;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.libdata.databean.CustomerIssueInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class CustomerIssueAdapte extends DelegateAdapter.Adapter<CustomerIssueAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<CustomerIssueInfo.ListDTO.DataDTO> mIssueList;
    private String mLanguageType;
    private int mScreenWidth;
    private boolean mIsShowdel;
    private String mCustomerId;


    public CustomerIssueAdapte(Context context, List<CustomerIssueInfo.ListDTO.DataDTO> issueList, int screenWidth, String languageType, String customerId, boolean isShowdel) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = languageType;
        mScreenWidth = screenWidth;
        mIssueList = issueList;
        this.mCustomerId = customerId;
        this.mIsShowdel = isShowdel;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_customer_issue, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        CustomerIssueInfo.ListDTO.DataDTO dataDTO = mIssueList.get(position);
        // A null entry keeps its grid slot but hides the card and skips all binding. Visibility is
        // set back to VISIBLE below, so a recycled holder shows again for a real item.
        if (dataDTO == null){
            holder.llContent.setVisibility(View.GONE);
            return;
        }
        holder.llContent.setVisibility(View.VISIBLE);
        if (FormatUtil.isNull(mCustomerId)){
            holder.ll_delete.setVisibility(View.VISIBLE);
        }else {
            holder.ll_delete.setVisibility(View.GONE);
        }
        // The delete button is visible only when isShowdel was passed as true at construction.
        if (mIsShowdel){
            holder.ll_delete.setVisibility(View.VISIBLE);
        }else {
            holder.ll_delete.setVisibility(View.GONE);
        }
        String post_id = dataDTO.getPostId();
        String title = dataDTO.getTitle();
        String pic = dataDTO.getPic();
        int picType = dataDTO.getPicType();
        String videoUrl = dataDTO.getVideoUrl();
        int isVideo = dataDTO.getIsVideo();
        String add_date = dataDTO.getAddDate();

        // Only isVideo == 1 shows the video badge. Any other value hides it, which also resets a
        // recycled holder.
        if (isVideo == 1){
            holder.iv_video_tag.setVisibility(View.VISIBLE);
        }else {
            holder.iv_video_tag.setVisibility(View.GONE);
        }
        RequestOptions requestOptions = GlideHelper.getNormalOptions(context);
        ViewGroup.LayoutParams layoutParams = holder.iv_issue_pic.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        layoutParams.width = screenWidth / 2;
        // The card width is half of what is left after taking 45 px off the screen width. For
        // example, a 1080 px screen gives (1080 - 45) / 2 = 517 px.
        int width = (screenWidth - 45) / 2;
        layoutParams.width = width;
        // With a width of 517 px, picType 1 gives 517 * 1.333 = 689 px, picType 2 gives 517 px,
        // and any other value gives 517 * 0.75 = 387 px; the int casts truncate.
        if (picType == 1) {//宽高 3：4
            layoutParams.height = (int) (width * 1.333);
        } else if (picType == 2) {//宽高 1：1
            layoutParams.height = width;
        } else {//宽高 4：3
            layoutParams.height = (int) (width * 0.75);
        }
        // Glide.with throws for a destroyed activity, so the load is skipped once ActivityUtils
        // reports the context destroyed.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(pic).apply(requestOptions).into(holder.iv_issue_pic);
        }
        holder.tv_issue_content.setText(title);
        holder.tv_post_date.setText(add_date);
        holder.llContent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps are ignored while no listener is set, either before setOnIssueClickListener
                // is called or after it is given null.
                if (mListener != null) {
                    mListener.onHotForumClick(post_id,isVideo,videoUrl);
                }
            }
        });
        holder.ll_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteIssueClick(post_id);
                }
            }
        });
    }

    public void setData(List<CustomerIssueInfo.ListDTO.DataDTO> list) {
        this.mIssueList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards.
        return mIssueList == null ? 0 : mIssueList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The grid has two lanes and 15 px gaps both between lanes and between rows. Padding is 5
        // dp on the top and sides and 12 dp at the bottom, converted to pixels with
        // MeasureUtil.dip2px.
        StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
        staggeredGridLayoutHelper.setLane(2);
        int dp5 = MeasureUtil.dip2px(context, 5);
        int bottom = MeasureUtil.dip2px(context, 12);
        staggeredGridLayoutHelper.setPaddingTop(dp5);
        staggeredGridLayoutHelper.setPaddingLeft(dp5);
        staggeredGridLayoutHelper.setPaddingRight(dp5);
        staggeredGridLayoutHelper.setHGap(15);
        staggeredGridLayoutHelper.setGap(15);
        staggeredGridLayoutHelper.setPaddingBottom(bottom);
        return staggeredGridLayoutHelper;
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        LinearLayout llContent;
        RCImageView iv_issue_pic;
        ImageView iv_video_tag;
        TextView tv_issue_content;
        LinearLayout ll_delete;
        TextView tv_post_date;

        public MyHolder(View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.ll_content);
            iv_issue_pic = itemView.findViewById(R.id.iv_issue_pic);
            tv_issue_content = itemView.findViewById(R.id.tv_issue_content);
            iv_video_tag = itemView.findViewById(R.id.iv_video_tag);
            ll_delete = itemView.findViewById(R.id.ll_delete);
            tv_post_date = itemView.findViewById(R.id.tv_post_date);
        }
    }

    /**
     * One listener is shared by every card's content and delete handlers. It is null until
     * setOnIssueClickListener is called.
     */
    private onIssueClickLintener mListener = null;

    public interface onIssueClickLintener {

        /**
         * Receives the tapped post's id, its isVideo flag and its video url, exactly as read from
         * the item.
         */
        void onHotForumClick(String postId,int isVideo,String videoUrl);

        /**
         * Receives the id of the post whose delete button was tapped. The adapter does not remove
         * the item itself; the caller must call setData to change the list.
         */
        void onDeleteIssueClick(String postId);
    }

    public void setOnIssueClickListener(onIssueClickLintener listener) {
        mListener = listener;
    }
}
