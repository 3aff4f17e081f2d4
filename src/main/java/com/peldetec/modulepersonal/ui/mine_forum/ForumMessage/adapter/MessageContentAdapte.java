/*
 * Supplies one section of a vlayout DelegateAdapter, listing forum notifications in a single
 * linear column. Each row shows the sender's avatar and nickname, a formatted date, and an icon
 * and text chosen by the message type. Type 2 shows a fixed like text, type 3 shows the comment
 * itself, and every other type shows a fixed new-friends text. Taps go to the listener set by
 * setOnMessageClickListener. Type 1 calls onForumCusClick with the customer id, and every other
 * type calls onForumDettailClick with the customer id, portrait, nickname and post id.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.adapter;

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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.modulepersonal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MessageContentAdapte  extends DelegateAdapter.Adapter<MessageContentAdapte.MyHolder> {
    private Context context;
    private LayoutInflater inflater;
    private onMessageTypeClickLintener mListener=null;
    private List<FormationBean.MessageListBean> mMessageList;
    /**
     * LayoutInflater.from reads the context right away, so a non-null context is needed when the
     * adapter is built.
     */
    public MessageContentAdapte(Context context,List<FormationBean.MessageListBean> messageList) {
        inflater= LayoutInflater.from(context);
        this.context=context;
        mMessageList=messageList;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, so the parent can place it itself.
        View itemView = inflater.inflate(R.layout.item_message_content, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        FormationBean.MessageListBean messageListBean = mMessageList.get(position);
        // add_date and type arrive as strings and are parsed as ints during bind. A null or
        // non-numeric value throws NumberFormatException.
        int addData = Integer.parseInt(messageListBean.getAdd_date());
        String comment =messageListBean.getComment();
        int messageType = Integer.parseInt(messageListBean.getType());
          String date = DataUtils.formatData(addData);
          holder.tv_mes_date.setText(date);
          String nickname =messageListBean.getNickname();
          String portrait =messageListBean.getPortrait();
          String postId =messageListBean.getPost_id();
          String customerIdBean =messageListBean.getCustomer_id();
          // A missing or failed avatar shows icon_sign_erro.
          GlideUtils.displaywithErr(context,portrait,holder.iv_user_iamge,R.drawable.icon_sign_erro);
          holder.tv_msg_name.setText(nickname);
         // The icon is set as the view's background. For example, type 3 shows the comment text
         // with the comment icon, while type 1 or 4 falls to the new-friends text and the follow
         // icon.
         if (messageType==2){
             holder.tv_msg_content.setText(context.getResources().getString(R.string.kh_forum_like_des));
             holder.iv_msg_type.setBackgroundResource(R.drawable.ic_msg_like);
         }else if (messageType==3){
             holder.tv_msg_content.setText(comment);
             holder.iv_msg_type.setBackgroundResource(R.drawable.ic_msg_comment);
         }else {
             holder.tv_msg_content.setText(context.getResources().getString(R.string.kh_forum_new_friends_des));
             holder.iv_msg_type.setBackgroundResource(R.drawable.ic_msg_follow);
         }

              // Taps do nothing until a listener is set, because mListener is checked at click
              // time. This means a listener set after binding still receives taps on rows already
              // shown.
              holder.ll_topic.setOnClickListener(new OnMultiClickListener() {
                  @Override
                  public void onMultiClick(View v) {
                      if (mListener!=null){
                          // Only type 1 goes to the customer callback. Types 2 and 3 and any other
                          // value go to the detail callback with all four strings.
                          if (messageType==1){
                              mListener.onForumCusClick(customerIdBean);
                          }else {
                              mListener.onForumDettailClick(customerIdBean,portrait,nickname,postId);
                          }

                      }
                  }
              });
    }
    public static class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_msg_type;
        CircleImageView iv_user_iamge;
        TextView tv_mes_date;
        TextView tv_msg_name;
        TextView tv_msg_content;
        LinearLayout ll_topic;
        public MyHolder(View itemView) {
            super(itemView);
            iv_user_iamge=itemView.findViewById(R.id.iv_user_iamge);
            iv_msg_type = itemView.findViewById(R.id.iv_msg_type);
            tv_mes_date = itemView.findViewById(R.id.tv_mes_date);
            tv_msg_content = itemView.findViewById(R.id.tv_msg_content);
            ll_topic = itemView.findViewById(R.id.ll_topic);
            tv_msg_name = itemView.findViewById(R.id.tv_msg_name);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mMessageList == null ? 0 : mMessageList.size();
    }

    /**
     * Replaces the list reference and redraws the section. Null empties it.
     */
    public void setData( List<FormationBean.MessageListBean> messageList) {
        this.mMessageList = messageList;
        notifyDataSetChanged();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }
    public void setOnMessageClickListener(onMessageTypeClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * Row taps call these methods, with the type deciding which one.
     */
    public interface onMessageTypeClickLintener {
        void onForumCusClick(String customer_id);
        void onForumDettailClick(String customer_id,String portrait,String nickname,String post_id);
    }
}
