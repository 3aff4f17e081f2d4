/*
 * Lists selected topics as cards with an image, title and text, one item per entry. Tapping a card
 * goes one of two ways depending on is_url. A value of 0 hands the topic id and name to the
 * OnCategoryClickListener set by the caller. Any other value opens the in-app web screen through
 * ARouter with the topic URL plus a lang query parameter. Both branches sit inside the listener
 * null check, so taps do nothing until a listener has been set.
 */
package com.peldetec.baozi.ui.home.adapter.childAdpter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

/**
 * Describe:专题
 */
public class HomeChoiceChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by setData; null gives no items.
     */
    private List<HomeInfo.SelectedTopicBean> mSelectedTopicList;
    private OnCategoryClickListener mListener;
    /**
     * Created in the constructor only when a context is given. onCreateViewHolder uses it
     * directly, so the adapter needs a non-null context before any view is created.
     */
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * The only view type; getItemViewType returns it for every position.
     */
    private static final int HEAD_VIEWTYPE = 0;

    public HomeChoiceChildAdapte(Context content,List<HomeInfo.SelectedTopicBean> topicBean){
        this.mContext = content;
        this.mSelectedTopicList = topicBean;
        if(mContext != null){
            inflater = LayoutInflater.from(mContext);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_choice_child, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guard for a null or empty list; getItemCount already returns 0 in that case.
        if(null != mSelectedTopicList && mSelectedTopicList.size() > 0){
            HomeInfo.SelectedTopicBean topicBean = mSelectedTopicList.get(position);
            final String images = topicBean.getImages();
            final String goodsName = topicBean.getName();
            final String content = topicBean.getContent();
            final int is_url = topicBean.getIs_url();
            final String url = topicBean.getUrl();
            // The topic id is passed on as the activityId argument of OnGoodsClick.
            final String activity_id = topicBean.getTopic_id();
            // onCreateViewHolder creates no other holder type, so this check passes for every
            // holder this adapter makes.
            if(holder instanceof HeadViewHolder){
                HeadViewHolder headHolder = (HeadViewHolder) holder;
                headHolder.tv_title.setText(goodsName);
                headHolder.tv_content.setText(content);
                GlideUtils.display(mContext,images,headHolder.iv_topic);
                headHolder.ll_content.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if(mListener != null){
                            // is_url 0 sends the topic to the caller; any other value is treated
                            // as a web link.
                            if(is_url == 0){
                                mListener.OnGoodsClick(activity_id,goodsName);
                            }else{
                                String newlyLanguageType = GlobalUtils.getLanguageType();
                                Bundle bundle = new Bundle();
                                // The current language type is appended as a lang query, so with
                                // language type L a URL ending in /topic becomes /topic?lang=L.
                                bundle.putString("urlLink", url+"?lang="+newlyLanguageType);
                                bundle.putString("title",goodsName);
                                bundle.putBoolean("isAdvertising",false);
                                ARouterUtil.goActivity("/base/web_activity", bundle);
                            }
                        }
                    }
                });
            }
        }
    }

    //设置数据
    public void setData(List<HomeInfo.SelectedTopicBean> mSelectedTopicList){
        // Swaps the list by reference and redraws all items.
        this.mSelectedTopicList = mSelectedTopicList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mSelectedTopicList == null ? 0 : mSelectedTopicList.size();
    }



    /**
     * Caches the card's views from item_home_choice_child.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder{

        LinearLayout ll_content;
        TextView tv_content;
        TextView tv_title;
        RCImageView iv_topic;

        public HeadViewHolder(View view) {
            super(view);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            iv_topic = (RCImageView) view.findViewById(R.id.iv_topic);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    //设置回调接口
    public void setOnCategoryClickListener(OnCategoryClickListener listener){
        // Replaces any earlier listener; passing null turns card taps back into no-ops.
        this.mListener = listener;
    }


    /**
     * Callback for topics with is_url 0, receiving the topic id and its name.
     */
    public interface OnCategoryClickListener{
        void OnGoodsClick(String activityId,String name);
    }
}
