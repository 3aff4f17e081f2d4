/*
 * Lists reward notices for the user's posts in a RecyclerView, one row per reward showing a
 * message, the time and the post picture. onBindViewHolder builds each message from the reward
 * type, the like and comment counts and the reward amount. The text is English unless the language
 * code given to the constructor contains "zh". Rows have no tap handling. setData swaps the list
 * and redraws.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.forum.MyRewardPageInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class ForumGiftAdapter extends RecyclerView.Adapter<ForumGiftAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<MyRewardPageInfo.DataDTO> mConsumeList;
    private String mLanguageType;
    private OnDetailClickListener mListener=null;
    /**
     * The language code is read only here. setData replaces just the list, so a language change
     * needs a new adapter.
     */
    public ForumGiftAdapter(Context mContext, List<MyRewardPageInfo.DataDTO> consumeList,String languageType) {
        this.mContext = mContext;
        mConsumeList=consumeList;
        mLanguageType=languageType;
        if (mContext!=null){
            inflater=  LayoutInflater.from(mContext);
        }
    }
    @NonNull
    @Override
    public ForumGiftAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated without attaching, so RecyclerView can add the row itself.
        View view = inflater.inflate(R.layout.item_form_gift, parent, false);
        return new ForumGiftAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ForumGiftAdapter.ViewHolder holder, int position) {
        MyRewardPageInfo.DataDTO dataDTO = mConsumeList.get(position);
        String pic =  dataDTO.getPic();
        String addTime =  dataDTO.getAddTime();
        String reward = dataDTO.getReward();
        int type = dataDTO.getType();
        int fabulousNumber =  dataDTO.getFabulousNum();
        int commentNum =  dataDTO.getCommentNum();
        // A null or empty code, or one without "zh" such as "en", picks English. A code such as
        // "zh" or "zh-CN" picks the Chinese branch below.
        if (FormatUtil.isNull(mLanguageType)||!mLanguageType.contains("zh")){
            // Type 1 reports likes only, type 2 reports comments only, and any other type reports
            // both counts. For example, type 2 with 5 comments and reward "10" names 5 comments
            // and 10 coins.
            if (type==1){
                holder.tv_content.setText("Congratulations! Your post got "+fabulousNumber+"likes and you got "+reward+"Kouhigh Coins!");
            }else if (type==2){
                holder.tv_content.setText("Congratulations! Your post got "+commentNum+"comments and you got "+reward+"Kouhigh Coins!");
            }else {
                holder.tv_content.setText("Congratulations! Your post got "+fabulousNumber+"likes and "+commentNum+"comments and you got "+reward+"Kouhigh Coins!");
            }
        }else {
            // These branches follow the same type rules as the English branch above, with the same
            // counts and reward.
            if (type==1){
                holder.tv_content.setText("恭喜您，点赞达到"+fabulousNumber+"，获得"+reward+"个口嗨币奖励");
            }else if (type==2){
                holder.tv_content.setText("恭喜您，评论达到"+commentNum+"，获得"+reward+"个口嗨币奖励");
            }else {
                holder.tv_content.setText("恭喜您，点赞达到"+fabulousNumber+"且评论达到"+commentNum+"获得"+reward+"个口嗨币奖励");
            }
        }
        holder.tv_date.setText(addTime);
        // The error drawable stands in for a post picture that can't be loaded.
        GlideUtils.displaywithErr(mContext,pic,holder.iv_pic,R.drawable.ic_img_erro);

    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return mConsumeList==null?0:mConsumeList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        TextView tv_date;
        ImageView iv_pic;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_content=itemView.findViewById(R.id.tv_content);
            tv_date = itemView.findViewById(R.id.tv_date);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }
    /**
     * The new list is used as given, not copied, and every row is redrawn. Null clears the list.
     */
    public void setData( List<MyRewardPageInfo.DataDTO>  consumeList){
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
