/*
 * Binds a list of forum posts to rows showing the author's avatar and nickname, the post text and
 * the post's first picture. Each bind reads the post at that position, fills the recycled holder
 * and sets a click handler on the row. That handler opens the forum detail route with the post and
 * author values in a bundle. The adapter keeps the list by reference, so changes to it only appear
 * after the owner notifies the adapter.
 */
package com.peldetec.modulegoods.ui.goods.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.widget.helper.RCImageView;
import com.peldetec.modulegoods.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DryingOrderAdapter extends RecyclerView.Adapter<DryingOrderAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsMainInfo.ShowOrderBean.ForumPostBean> mDryingList;
    private LayoutInflater inflater;

    public DryingOrderAdapter(Context context, List<GoodsMainInfo.ShowOrderBean.ForumPostBean> list) {
        this.mContext = context;
        this.mDryingList = list;

        // The inflater is created once here and reused for every row in onCreateViewHolder. With a
        // null context it is left unset.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public DryingOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_goods_drying_order, parent, false);
        ViewHolder holder = new ViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(DryingOrderAdapter.ViewHolder holder, int position) {
        // This is only called for positions below getItemCount, which is zero for a null list, so
        // a null list never reaches this get.
        final GoodsMainInfo.ShowOrderBean.ForumPostBean bean = mDryingList.get(position);


        // The values are copied into final locals so the click handler below keeps this post's
        // data even after the holder is rebound to another post.
        final String content = bean.getContent();
        final String nickname = bean.getNickname();
        final String portrait = bean.getPortrait();
        final String post_id = bean.getPost_id();
        final String customer_id = bean.getCustomer_id();


        holder.tv_content.setText(content);
        holder.tv_user_name.setText(nickname);
        GlideUtils.display(mContext, portrait, holder.iv_user_img);


        // Only the first picture is shown. With a null or empty list, the image view is cleared.
        List<GoodsMainInfo.ShowOrderBean.ForumPostBean.PicListBean> pic_list = bean.getPic_list();
        if (null != pic_list && pic_list.size() > 0) {
            String picture = pic_list.get(0).getPicture();

            GlideUtils.display(mContext, picture, holder.iv_drying_img);
        } else {
            // Clearing matters because holders are recycled. Without it, a post with no pictures
            // would show the previous post's image.
            holder.iv_drying_img.setImageDrawable(null);
        }

        holder.rl_post_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // 种草详情
                Bundle bundle = new Bundle();
                // The detail route receives the values under these four key names, so any rename
                // must match on the receiving side.
                bundle.putString("postId", post_id);
                bundle.putString("nickname", nickname);
                bundle.putString("portrait", portrait);
                bundle.putString("customerId", customer_id);

                ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDryingList == null ? 0 : mDryingList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        RCImageView iv_drying_img;
        CircleImageView iv_user_img;
        TextView tv_user_name;
        TextView tv_content;

        RelativeLayout rl_post_content;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_drying_img = (RCImageView) itemView.findViewById(R.id.iv_drying_img);
            iv_user_img = (CircleImageView) itemView.findViewById(R.id.iv_user_img);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);

            rl_post_content = (RelativeLayout) itemView.findViewById(R.id.rl_post_content);
        }
    }
}
