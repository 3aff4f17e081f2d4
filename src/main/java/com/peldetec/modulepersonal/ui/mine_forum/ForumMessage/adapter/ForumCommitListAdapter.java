/*
 * Shows a list of comment entries in a RecyclerView and opens the matching post when a row is
 * tapped. Each row shows the commenter's nickname and avatar, a label followed by the date, the
 * comment text and the post's picture. The list is kept by reference from the constructor or
 * setData, and getItemCount reads it directly, so a change to that list only shows after setData
 * or a notify call. On a tap the post picture is checked first: an empty picture is treated as a
 * removed post and only a message appears. Otherwise isVideo picks the video route or the plain
 * detail route, and either route gets the post id as a string.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.CustomerCommentPageInfo;
import com.peldetec.modulepersonal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumCommitListAdapter extends RecyclerView.Adapter<ForumCommitListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<CustomerCommentPageInfo.DataDTO> mConsumeList;
    private onCusCommentClickLintener mListener=null;
    /**
     * The inflater is built only when the context is non-null. onCreateViewHolder uses it, so the
     * adapter must be given a real context before any row is created.
     */
    public ForumCommitListAdapter(Context mContext, List<CustomerCommentPageInfo.DataDTO> consumeList) {
        this.mContext = mContext;
        mConsumeList=consumeList;
        if (mContext!=null){
            inflater=  LayoutInflater.from(mContext);
        }
    }
    @NonNull
    @Override
    public ForumCommitListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. Passing parent still
        // lets the item root's layout params apply.
        View view = inflater.inflate(R.layout.item_forum_comment_msg, parent, false);
        return new ForumCommitListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ForumCommitListAdapter.ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so position indexes the list
        // held at that moment.
        CustomerCommentPageInfo.DataDTO dataDTO = mConsumeList.get(position);
        String comment = dataDTO.getComment();
        String addDate =  dataDTO.getAddDate();
        String nickname =  dataDTO.getNickname();
        int postId =  dataDTO.getPostId();
        int isVideo =  dataDTO.getIsVideo();
        String videoUrl =  dataDTO.getVideoUrl();
        String pic =  dataDTO.getPic();
        String portrait =  dataDTO.getPortrait();
        int comment_status = dataDTO.getComment_status();
        // Only status 1 labels the row as a comment. Any other value, including 0 or an unknown
        // code, labels it as replied. For example, status 2 with date D shows the replied string,
        // three spaces, then D.
        if (comment_status==1){
            holder.tv_time.setText( mContext.getResources().getString(R.string.form_center_comments)+"    "+addDate);
        }else {
            holder.tv_time.setText(  mContext.getResources().getString(R.string.form_center_detail_replied)+"   "+addDate);
        }
        holder.tv_content.setText(nickname);
        // The avatar is loaded without an error drawable, but the post picture on the next line
        // falls back to ic_img_erro if it can't be loaded.
        GlideUtils.display(mContext,portrait, holder.iv_customer_icon);
        GlideUtils.displaywithErr(mContext,pic,holder.iv_photo,R.drawable.ic_img_erro);
        holder.tv_comment.setText(comment);
        // A new listener is set on every bind, so the values it captures (pic, postId, videoUrl)
        // match the row that is bound now and not a recycled one.
        holder.rl_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // An empty post picture is taken to mean the post is gone, so a notice is shown
                // and no page is opened.
                if (FormatUtil.isNull(pic)){
                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.post_has_removed));
                }else {
                    // Only isVideo == 1 opens the video page, which also needs videoUrl. Any other
                    // value, such as 0 or 2, opens the plain detail page.
                    if (isVideo==1){
                        Bundle bundle =new Bundle();
                        // The int post id is sent as a string, so 42 becomes "42".
                        bundle.putString("postId",""+postId);
                        bundle.putString("videoUrl",videoUrl);
                        ARouterUtil.goActivity("/app/forum_detail_video_activity",bundle);
                    }else {
                        Bundle bundle =new Bundle();
                        bundle.putString("postId",""+postId);
                        ARouterUtil.goActivity("/app/forum_detail_activity",bundle);
                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never runs against it.
        return mConsumeList==null?0:mConsumeList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        TextView tv_time;
        TextView tv_comment;
        RelativeLayout rl_content;
        CircleImageView iv_customer_icon;
        ImageView iv_photo;
        public ViewHolder(View itemView) {
            super(itemView);
            rl_content=itemView.findViewById(R.id.rl_content);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            iv_customer_icon = itemView.findViewById(R.id.iv_customer_icon);
            iv_photo = itemView.findViewById(R.id.iv_photo);
        }
    }
    /**
     * Replaces the list reference without copying it and redraws every row. Passing null empties
     * the view.
     */
    public void setData( List<CustomerCommentPageInfo.DataDTO>  consumeList){
        mConsumeList=consumeList;
        notifyDataSetChanged();
    }

    public void setOnCusCommentClickListener(onCusCommentClickLintener listener) {
        this.mListener = listener;
    }

    public interface onCusCommentClickLintener {

        void onCusClick(String post_id);
        void onReplyClick(String post_id,String group,String msg_id);
        void onDetailClick(String customer_id, String portrait, String nickname, String post_id);

    }
}
