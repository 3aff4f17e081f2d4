/*
 * Binds forum posts into a RecyclerView as cards showing an image, title, content, author, browse
 * count and like state, and opens the post detail on tap. The list appears endless: getItemCount
 * reports Integer.MAX_VALUE and onBindViewHolder maps each position back onto the real list with a
 * modulo, so the cards repeat in order. The context and inflater are taken from the first parent
 * seen in onCreateViewHolder, and onBindViewHolder uses that context to load images. vertical()
 * sets a flag and returns the adapter, so it can be chained.
 */
package com.peldetec.baozi.ui.home.adapter.childAdpter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Description : 帖子 堆叠适配器
 */
public class StackAdapter extends RecyclerView.Adapter<StackAdapter.ViewHolder> {
    /**
     * Stays null until the first onCreateViewHolder call sets it.
     */
    private Context context;
    private LayoutInflater inflater;
    private boolean vertical;
    private List<HomeInfo.ShowOffBean.ShowOffListBean> mShowOffList;

    public StackAdapter(List<HomeInfo.ShowOffBean.ShowOffListBean> showOffList) {
        mShowOffList = showOffList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first call sets the context and inflater; holders created later share them.
        if (inflater == null) {
            context = parent.getContext();
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new ViewHolder(inflater.inflate(R.layout.item_forum_goods_new, parent, false));
    }

    /**
     * Sets the vertical flag and returns this, so it can be chained after the constructor.
     */
    public StackAdapter vertical() {
        vertical = true;
        return this;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Maps the virtual position onto the real list: with 3 posts, position 7 gives 7 % 3 = 1,
        // the second post, so the posts cycle 0, 1, 2, 0, 1, 2.
        HomeInfo.ShowOffBean.ShowOffListBean bean = mShowOffList.get(position % mShowOffList.size());
        String content = bean.getContent();
        String title = bean.getTitle();
        int browse_number = bean.getBrowse_number();
        String nickname = bean.getNickname();
        final int post_id = bean.getPost_id();
        String pic = bean.getPic();


        holder.tvTitle.setText(title);
        holder.tvContent.setText(content);
        holder.tv_forum_user_name.setText(nickname);
        final String portrait = bean.getPortrait();
        // When getIs_fabulous returns 0 the unliked icon is shown; any other value shows the liked
        // icon.
        if (bean.getIs_fabulous() == 0) {
            holder.iv_state.setBackgroundResource(R.drawable.icon_forum_unlike);
        } else {
            holder.iv_state.setBackgroundResource(R.drawable.icon_forum_like);
        }


        // Images load only while ActivityUtils.isDestroy reports the context as not destroyed;
        // otherwise image loading is skipped for this bind.
        if (!ActivityUtils.isDestroy(context)) {
            GlideUtils.displayFlowRadios(context, pic, holder.ivGoods, 5);
            GlideUtils.display(context, portrait, holder.iv_forum_user_img);
        }


        // Appending an empty string turns the int into text; setText(int) would instead look up a
        // string resource.
        holder.tv_focks.setText(browse_number + "");
        ViewGroup.LayoutParams layoutParams = holder.rl_topic.getLayoutParams();
        double width = ScreenUtils.getScreenWidth();
        // The card is three quarters of the screen width: on a 1080-pixel screen that is
        // (int)(1080 * 0.75) = 810 pixels.
        layoutParams.width = (int) (width * 0.75);


        holder.rl_topic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The detail screen receives the post id as a string, plus the nickname and
                // portrait values captured at bind time.
                Bundle mBundle = new Bundle();
                mBundle.putString("postId", post_id + "");
                mBundle.putString("nickname", nickname);
                mBundle.putString("portrait", portrait);
                ARouterUtil.goActivity("/app/forum_detail_activity", mBundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports an effectively endless list, or none when there are no posts, so the stack can
        // keep scrolling. The real item comes from the modulo in onBindViewHolder.
        return mShowOffList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Looks up each view of item_forum_goods_new once per holder, so a bind only sets content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        TextView tvTitle;
        RelativeLayout rl_topic;

        TextView tvContent;

        TextView tv_focks;

        TextView tv_forum_user_name;

        CircleImageView iv_forum_user_img;
        ImageView iv_state;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            rl_topic = (RelativeLayout) itemView.findViewById(R.id.rl_topic);

            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tv_focks = (TextView) itemView.findViewById(R.id.tv_focks);

            tv_forum_user_name = (TextView) itemView.findViewById(R.id.tv_forum_user_name);
            iv_forum_user_img = (CircleImageView) itemView.findViewById(R.id.iv_forum_user_img);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
        }
    }
}
