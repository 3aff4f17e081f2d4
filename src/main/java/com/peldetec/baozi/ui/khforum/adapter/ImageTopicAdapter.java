/*
 * Feeds the hot-topic carousel: each page shows a topic's cover image and title. A click on the
 * image opens the topic home screen through ARouterUtil, passing the topic id and title in a
 * Bundle. The item list is handed to BannerAdapter in the constructor, which stores it as mDatas.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.ForumHomeBannerInfo;

import java.util.List;

public class ImageTopicAdapter extends BannerAdapter<ForumHomeBannerInfo.ForumHotTopicListDTO, ImageTopicAdapter.BannerViewHolder> {

    private Context context;

    public ImageTopicAdapter(List<ForumHomeBannerInfo.ForumHotTopicListDTO> mDatas, Context ctx) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.context = ctx;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_form_topic, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ForumHomeBannerInfo.ForumHotTopicListDTO data, final int position, int size) {
        // Reads the item from mDatas by position. Its fields are copied into locals so the click
        // listener uses the values from this bind.
        final ForumHomeBannerInfo.ForumHotTopicListDTO mdata = mDatas.get(position);
        String imgurl = mdata.getCover();
        String tittle = mdata.getTitle();
        String title = mdata.getTitle();
        String topicId = mdata.getTopicId();

        GlideUtils.display(context, imgurl, holder.imageView);
        holder.title.setText(tittle);

        holder.imageView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                // String concatenation turns a null id or title into the text "null", so the
                // bundle never holds a null extra for these keys.
                bundle.putString("topic_id", topicId + "");
                bundle.putString("topicTitle", title + "");
                ARouterUtil.goActivity("/team/forum_topic_home_activity", bundle);
            }
        });
    }

    //创建的Holder
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        TextView numIndicator;

        public BannerViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
            this.title = view.findViewById(R.id.bannerTitle);
            this.numIndicator = view.findViewById(R.id.numIndicator);
        }
    }
}
