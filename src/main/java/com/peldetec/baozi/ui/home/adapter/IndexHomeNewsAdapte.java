/*
 * Shows the home-page top announcement as a single line of text with a close area and a tappable
 * body. The row count is the type number given to the constructor or setData, so that number
 * decides whether the bar appears, while the TopAdBean supplies the ad id and name. Both taps pass
 * the ad id to ItemOnClickLintener, and the body tap also passes the name; the listener is looked
 * up when the tap happens.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;

/**
 * 首页顶部广告资讯布局
 */
public class IndexHomeNewsAdapte extends DelegateAdapter.Adapter<IndexHomeNewsAdapte.MyHolder>{

    private LayoutInflater inflater;
    private Context context;
    private HomeInfo.TopAdBean mNewsContent;
    /**
     * Used directly as the item count: 0 hides the bar, 1 shows it once, and a larger value
     * repeats the same content in that many rows.
     */
    private int mNewsType;
    private ItemOnClickLintener mListener=null;
    public IndexHomeNewsAdapte(Context context, HomeInfo.TopAdBean mNewsContent, int mNewsType) {
        inflater=LayoutInflater.from(context);
        this.context=context;
        this.mNewsContent=mNewsContent;
        this.mNewsType=mNewsType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        View  view =inflater.inflate(R.layout.item_home_news,parent,false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // With a null bean, rows are still counted from mNewsType, but their text and tap handlers
        // are left as they were.
        if(mNewsContent!=null){
            // Copied into final locals so each tap reports the ad that was bound to this holder,
            // even if setData swaps the bean later.
            final int ad_id = mNewsContent.getAd_id();
            final String name = mNewsContent.getName();

            holder.tvNewsContent.setText(name);
            // TextView runs a marquee ellipsis only on a selected or focused view, so the row is
            // marked selected in case the layout asks for one.
            holder.tvNewsContent.setSelected(true);

            if(holder instanceof MyHolder){
                //关闭点击事件
                holder.llClose.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if(mListener!=null){
                            mListener.OnNesTopicCloseClick(ad_id);
                        }
                    }
                });

                holder.ll_ad_content.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if(mListener!=null){
                            mListener.OnNesTopicClick(ad_id, name);
                        }
                    }
                });

            }

        }
    }

    /**
     * Both values are replaced together and the whole adapter is refreshed, so passing newsType 0
     * removes the bar.
     */
    public void setData(HomeInfo.TopAdBean  newsContent, int newsType){
        this.mNewsContent=newsContent;
        this.mNewsType=newsType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mNewsType;
    }

    /**
     * 创建LayoutHelper
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    public class MyHolder extends RecyclerView.ViewHolder{

        LinearLayout llClose;
        TextView tvNewsContent;
        LinearLayout ll_ad_content;

        public MyHolder(View itemView) {
            super(itemView);
            llClose=itemView.findViewById(R.id.ll_close);
            tvNewsContent=itemView.findViewById(R.id.tv_news_content);
            ll_ad_content=itemView.findViewById(R.id.ll_ad_content);
        }
    }

    //页面各个点击item事件监听隔开
    public void setOnHomeNewsClickListener(ItemOnClickLintener listener) {
        this.mListener=listener;
    }

    public interface ItemOnClickLintener{
        void OnNesTopicCloseClick(int ad_id);
        void OnNesTopicClick(int ad_id, String name);
    }
}
