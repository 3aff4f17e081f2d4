/*
 * Shows one row of three badge buttons (like, comment and follow), sets their badge numbers from a
 * count bean, and passes taps on them to a listener. The vlayout parent takes a LinearLayoutHelper
 * and an item count of 1, then creates and binds one MyHolder. Binding reads mCountInfo as it is
 * at that moment, so new counts appear only through the rebind that setData triggers. The listener
 * is read only when a button is clicked, so it can be set before or after binding.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BadgeRadioButton;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.modulepersonal.R;

public class MessageTypeAdapte extends DelegateAdapter.Adapter<MessageTypeAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Optional; each click handler checks it for null, so taps made before
     * setOnMessageClickListener do nothing.
     */
    private onMessageTypeClickLintener mListener;
    /**
     * May be null, in which case binding leaves the badges as they were; setData replaces it.
     */
    private FormationBean.CountBean mCountInfo;//消息铃铛类Bean

    public MessageTypeAdapte(Context context, FormationBean.CountBean mCountInfo) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mCountInfo = mCountInfo;
    }


    //返回一种委托人的实例展示 , 这里返回一个线性布局
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout asks each delegate for its own helper; the linear one stacks this adapter's
        // rows, here just the single row.
        return new LinearLayoutHelper();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // attaching it here as well would give the view two parents.
        View view = inflater.inflate(R.layout.item_message_type, parent, false);
        MyHolder holder = new MyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // Listeners are set again on each bind; each handler reads mListener when it fires rather
        // than capturing it now.
        holder.br_after_follow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onMsgFollowClick();
                }
            }
        });
        holder.br_msg_comment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onMsgCommentClick();
                }
            }
        });
        holder.br_msg_like.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onMsgLikeClick();
                }
            }
        });

        // Each count arrives as a string. Integer.parseInt throws NumberFormatException if any of
        // them is null, empty or not a whole number, so the bean must carry plain integers.
        if (null != mCountInfo) {
            //消息数量
            int fabulous_count = Integer.parseInt(mCountInfo.getFabulous_count());
            int follow_count = Integer.parseInt(mCountInfo.getFollow_count());
            int message_count = Integer.parseInt(mCountInfo.getMessage_count());

            // The mapping to buttons is fixed. For example, follow "2", fabulous "5" and message
            // "0" give the follow badge 2, the like badge 5 and the comment badge 0.
            holder.br_after_follow.setBadgeNumber(follow_count);
            holder.br_msg_like.setBadgeNumber(fabulous_count);
            holder.br_msg_comment.setBadgeNumber(message_count);
        }

    }

    //获取该委托者含有Item个数，
    @Override
    public int getItemCount() {
        // Fixed at one row whatever mCountInfo holds, so the buttons appear even before any counts
        // arrive.
        return 1;
    }

    /**
     * 给外部加载数据
     */
    public void setData(FormationBean.CountBean countInfo) {
        // notifyDataSetChanged rebinds the single row, which parses the new counts again; passing
        // null leaves the badge numbers as the view last had them.
        this.mCountInfo = countInfo;
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder so that each bind avoids repeating findViewById.
         */
        BadgeRadioButton br_msg_like, br_msg_comment, br_after_follow;

        public MyHolder(View itemView) {
            super(itemView);
            br_msg_like = (BadgeRadioButton) itemView.findViewById(R.id.br_msg_like);
            br_msg_comment = (BadgeRadioButton) itemView.findViewById(R.id.br_msg_comment);
            br_after_follow = (BadgeRadioButton) itemView.findViewById(R.id.br_after_follow);
        }
    }


    /**
     * Takes effect on the next click without a rebind, because the handlers read the field when
     * they fire.
     */
    public void setOnMessageClickListener(onMessageTypeClickLintener listener){
        this.mListener = listener;
    }

    /*-------- 消息铃铛 点击 接口 -------*/
    public interface onMessageTypeClickLintener {
        void onMsgLikeClick();// 赞的点击事件

        void onMsgCommentClick();//评论的点击事件

        void onMsgFollowClick();//关注的点击事件
    }
}
