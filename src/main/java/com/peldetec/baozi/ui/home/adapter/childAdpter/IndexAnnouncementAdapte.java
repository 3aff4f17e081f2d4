/*
 * Feeds a looping announcement ticker. Each item shows one ad's title and name, and the huge count
 * from getItemCount together with a modulo in onBindViewHolder makes the ads repeat. The
 * constructor and setData also take a home type that picks the text colours: 0 selects one pair
 * and any other value the other. Taps pass the ad's id, name and title to an OnNewsClickLintener
 * if one has been set.
 */
package com.peldetec.baozi.ui.home.adapter.childAdpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;

import java.util.List;

/**
 * Describe:首页消息的播报
 */
public class IndexAnnouncementAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeInfo.AdBean> mAdList;
    private OnNewsClickLintener mListener;
    private LayoutInflater inflater;
    private Context mContext;
    private static final int HEAD_VIEWTYPE = 0;
    /**
     * Colour scheme selector read on every bind; 0 picks the first pair of colours and anything
     * else the second.
     */
    private int mHomeType;

    public IndexAnnouncementAdapte(Context content,List<HomeInfo.AdBean> adList,int type){
        this.mContext = content;
        this.mAdList = adList;
        this.mHomeType = type;
        // Only created with a non-null context; onCreateViewHolder relies on it being set.
        if(mContext != null){
            inflater = LayoutInflater.from(mContext);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_announcement_child, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeadViewHolder){
            // Position 7 with 3 ads binds ad 1. An empty list never reaches here because
            // getItemCount is then 0.
            final HomeInfo.AdBean adBean = mAdList.get(position % mAdList.size());

            final String name = adBean.getName();
            final String ad_id = adBean.getAd_id();
            final String title = adBean.getTitle();

            // Colours are set on every bind rather than only at creation, so recycled holders pick
            // up a home type changed through setData.
            if(mHomeType == 0){
                ((HeadViewHolder) holder).tv_title.setTextColor(Color.parseColor("#E7392A"));
                ((HeadViewHolder) holder).tv_news.setTextColor(Color.parseColor("#333333"));
            }else{
                ((HeadViewHolder) holder).tv_title.setTextColor(Color.parseColor("#EFC95E"));
                ((HeadViewHolder) holder).tv_news.setTextColor(Color.parseColor("#FFF0C1"));
            }
            ((HeadViewHolder) holder).tv_news.setText(name);
            ((HeadViewHolder) holder).tv_title.setText(title);

            ((HeadViewHolder) holder).rk_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Without a listener the tap does nothing.
                    if(mListener != null){
                        mListener.onNewsClick(ad_id,name,title);
                    }
                }
            });
        }
    }

    //设置数据
    public void setData(List<HomeInfo.AdBean> adList,int type){
        // The list and home type change together, and the full rebind applies the new colours to
        // visible items.
        this.mAdList = adList;
        this.mHomeType = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With entries present, reported as practically endless so the announcements keep looping;
        // entries come from the modulo in onBindViewHolder.
        if(mAdList == null || mAdList.isEmpty()){
            return 0;
        }
        return Integer.MAX_VALUE;
    }



    /**
     * Caches the ticker row's views from item_home_announcement_child.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder{
        TextView tv_news;
        TextView tv_title;
        RelativeLayout rk_content;

        public HeadViewHolder(View view) {
            super(view);
            tv_news = (TextView) view.findViewById(R.id.tv_news);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            rk_content = (RelativeLayout) view.findViewById(R.id.rk_content);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Single view type for every position.
        return HEAD_VIEWTYPE;
    }

    //设置回调接口
    public void setOnNewsListener(OnNewsClickLintener listener){
        this.mListener = listener;
    }


    /**
     * Receives the tapped ad's id, name and title.
     */
    public interface OnNewsClickLintener{
        void onNewsClick(String adId,String name,String title);
    }
}
