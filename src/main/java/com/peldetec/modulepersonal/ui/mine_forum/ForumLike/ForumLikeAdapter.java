/*
 * Binds each like record to a row showing the liker's nickname and portrait, the post picture, and
 * a "liked your post" label with the date. Tapping a row opens either the video detail screen or
 * the normal post detail screen, depending on the record, or shows a "post removed" toast when it
 * has no picture. The list is supplied by the activity and can be swapped through setData.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumLike;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.CustomerLikePageInfo;
import com.peldetec.modulepersonal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 水友点赞页适配器
 */
public class ForumLikeAdapter extends RecyclerView.Adapter<ForumLikeAdapter.ViewHolder> {

    //上下文
    private Context mContext;
    //数据集合
    private List<CustomerLikePageInfo.DataDTO> mConsumeList;
    //加载器
    private LayoutInflater inflater;

    private OnDetailClickListener mListener;

    /**
     * Keeps the caller's list object itself, so changes the caller makes to it show on the next
     * rebind. The inflater that onCreateViewHolder needs is created only for a non-null context.
     */
    public ForumLikeAdapter(Context context, List<CustomerLikePageInfo.DataDTO> list) {
        mContext = context;
        mConsumeList = list;
        if (context != null)
            inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is attempted.
        return mConsumeList == null ? 0 : mConsumeList.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while still applying
        // the parent's layout params.
        View view = inflater.inflate(R.layout.item_forum_like, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder mViewHolder, int i) {
        CustomerLikePageInfo.DataDTO consumeInfo = mConsumeList.get(i);
        // These values are final so the anonymous click listener below can capture them for this
        // row.
        final String addDate = consumeInfo.getAddDate();//时间
        final String nickname = consumeInfo.getNickname();//昵称
        final int postId = consumeInfo.getPostId();
        final int isVideo = consumeInfo.getIsVideo();
        final String videoUrl = consumeInfo.getVideoUrl();
        final String pic = consumeInfo.getPic();//照片
        final String portrait = consumeInfo.getPortrait();//头像

        mViewHolder.tv_content.setText(nickname);
        GlideUtils.displaywithErr(mContext, pic, mViewHolder.iv_photo, R.drawable.ic_img_erro);
        GlideUtils.display(mContext, portrait, mViewHolder.iv_customer_icon);
        // Label and date are joined with five spaces, giving for example "<label>     <date>" in a
        // single TextView.
        mViewHolder.tv_time.setText(mContext.getResources().getString(R.string.form_center_likes_your_post) + "     " + addDate);

        //详情
        mViewHolder.rl_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The picture decides first: a missing pic means the post is gone. Otherwise
                // isVideo 1 opens the video screen with postId and videoUrl, and any other value
                // opens the normal detail screen with postId only.
                if (FormatUtil.isNull(pic)) {
                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.post_has_removed));
                } else if (isVideo == 1) {
                    //视频
                    Bundle bundle = new Bundle();
                    // The int postId is passed as a String extra, e.g. 42 becomes "42".
                    bundle.putString("postId", "" + postId);
                    bundle.putString("videoUrl", videoUrl);
                    ARouterUtil.goActivity("/app/forum_detail_video_activity", bundle);
                } else {
                    //跳转详情
                    Bundle bundle = new Bundle();
                    bundle.putString("postId", "" + postId);
                    ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
                }
            }
        });
    }

    /**
     * 数据
     */
    public void setData(List<CustomerLikePageInfo.DataDTO> list) {
        // Replaces the list reference rather than copying it, and redraws every row with
        // notifyDataSetChanged.
        mConsumeList = list;
        notifyDataSetChanged();
    }


    //Item内容
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content, tv_time;
        CircleImageView iv_customer_icon;
        ImageView iv_photo;
        RelativeLayout rl_content;

        /**
         * Row views are looked up once per holder, so binding only sets values.
         */
        public ViewHolder(View view) {
            super(view);
            rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            iv_customer_icon = (CircleImageView) view.findViewById(R.id.iv_customer_icon);
            iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
        }
    }


    public void setOnDetailClickListener(final OnDetailClickListener listener) {
        this.mListener = listener;
    }

    public interface OnDetailClickListener {
        void onDetailClick(String PostId, String nikeName, String portrait, String customerId);

        void onCusClick(String customerId);
    }

}
