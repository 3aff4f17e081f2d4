/*
 * Shows a RecyclerView list of post-related entries. Each row shows a user's nickname and avatar,
 * a date and the post's picture, and tapping a row opens that post. The list is kept by reference
 * from the constructor or setData, and getItemCount reads it directly. On a tap the post picture
 * is checked first: an empty picture shows a removed-post message instead of navigating. Otherwise
 * isVideo decides between the video route and the plain detail route, and either route gets the
 * post id as a string.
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
import com.peldetec.libdata.bean.forum.CustomerContantPageInfo;
import com.peldetec.modulepersonal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumLinkMeAdapter extends RecyclerView.Adapter<ForumLinkMeAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<CustomerContantPageInfo.DataDTO> mConsumeList;
    private OnDetailClickListener mListener=null;
    /**
     * The inflater exists only for a non-null context, and onCreateViewHolder depends on it.
     */
    public ForumLinkMeAdapter(Context mContext, List<CustomerContantPageInfo.DataDTO> consumeList) {
        this.mContext = mContext;
        mConsumeList=consumeList;
        if (mContext!=null){
            inflater=  LayoutInflater.from(mContext);
        }
    }
    @NonNull
    @Override
    public ForumLinkMeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without attaching lets RecyclerView add the row while keeping the parent's
        // layout params.
        View view = inflater.inflate(R.layout.item_form_link_me, parent, false);
        return new ForumLinkMeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ForumLinkMeAdapter.ViewHolder holder, int position) {
        // position is always below getItemCount, so it indexes the current list.
        CustomerContantPageInfo.DataDTO dataDTO = mConsumeList.get(position);
        String addDate =   dataDTO.getAddDate();
        String nickname =   dataDTO.getNickname();
        String pic =  dataDTO.getPic();
        String portrait =  dataDTO.getPortrait();
        int isVideo =  dataDTO.getIsVideo();
        String videoUrl =  dataDTO.getVideoUrl();
        int postId =  dataDTO.getPostId();
        holder.tv_content.setText(nickname);
        // The post picture falls back to ic_img_erro when loading fails. The avatar on the next
        // line has no fallback drawable.
        GlideUtils.displaywithErr(mContext,pic,holder.iv_photo,R.drawable.ic_img_erro);
        GlideUtils.display(mContext,portrait, holder.iv_customer_icon);
        holder.tv_time.setText(addDate);
        // The listener is replaced on each bind, so the values it captures belong to the row
        // currently shown in this recycled holder.
        holder.rl_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // An empty picture is taken to mean the post was removed. Only a notice is shown.
                if (FormatUtil.isNull(pic)){
                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.post_has_removed));
                }else {
                    // isVideo == 1 sends both the post id and videoUrl to the video page. Any
                    // other value sends only the post id to the detail page. For example, post 7
                    // goes out as "7".
                    if (isVideo==1){
                        Bundle bundle =new Bundle();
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
        // A null list yields zero rows.
        return mConsumeList==null?0:mConsumeList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        TextView tv_time;
        CircleImageView iv_customer_icon;
        ImageView iv_photo;
        RelativeLayout rl_content;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_content=itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_customer_icon = itemView.findViewById(R.id.iv_customer_icon);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            rl_content=itemView.findViewById(R.id.rl_content);
        }
    }
    /**
     * Swaps in the new list reference and redraws every row. Null empties the list.
     */
    public void setData( List<CustomerContantPageInfo.DataDTO>  consumeList){
        mConsumeList=consumeList;
        notifyDataSetChanged();
    }

    public void setOnDetailClickListener(OnDetailClickListener listener) {
        this.mListener = listener;
    }
    public interface OnDetailClickListener {
        void onCusClick(String customer_id);
        void onDetailClick(String customer_id, String portrait, String nickname, String post_id);
    }
}
