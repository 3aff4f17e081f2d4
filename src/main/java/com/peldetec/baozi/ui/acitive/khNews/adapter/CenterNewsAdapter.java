/*
 * Shows activity news items in a plain RecyclerView list. Each row shows an image, a title, a
 * click count, a start-to-end time range and a status tag whose text and background depend on the
 * item's state code. The adapter reads from a list it is given in the constructor or through
 * setData. Taps on a row go to an optional OnInformationClickListener as the item's ad id and
 * name.
 */
package com.peldetec.baozi.ui.acitive.khNews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.libdata.bean.home.NewsInfo;

import java.util.List;

/**
 * 活动快讯新闻
 */
public class CenterNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only set when the constructor gets a non-null context, and onCreateViewHolder uses it
     * directly, so a context is needed before any row is created.
     */
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * May be null: getItemCount reports zero in that case, so no row is created or bound.
     */
    private List<NewsInfo.NewsListBean> mNewsList;
    private CenterNewsAdapter.OnInformationClickListener mListener;

    public CenterNewsAdapter(Context context, List<NewsInfo.NewsListBean> mArticleList) {
        this.mContext = context;
        this.mNewsList = mArticleList;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, which it needs
        // to do itself.
        View itemView = inflater.inflate(R.layout.item_khnews_center, parent, false);
        return new ContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentHolder) {
            ContentHolder contentHolder = (ContentHolder) holder;
            if (contentHolder instanceof ContentHolder) {
                // The position is below getItemCount, so the lookup stays in range as long as the
                // list is not changed without calling setData or another notify method.
                NewsInfo.NewsListBean dataBean = this.mNewsList.get(position);
                String image = dataBean.getImage();
                final String title = dataBean.getName();
                final String id = dataBean.getAd_id();
                //活动时间
                int date_start = dataBean.getDate_start();
                int date_end = dataBean.getDate_end();
                //活动状态
                int activeSate = dataBean.getState();

                String dataStartSecond = DataUtils.formatData(date_start);
                String dateEndSecond = DataUtils.formatData(date_end);

                //热度
                int click_count = dataBean.getClick_count();

                // Maps the state code to a label: 1 gives "未开始" with a gray background, 2 gives
                // "进行中" with orange, and 3 gives "已结束" with gray. Any other code leaves the tag as
                // the recycled row last had it.
                if (activeSate == 1) {
                    contentHolder.tv_active_tag.setText("未开始");
                    contentHolder.tv_active_tag.setBackgroundResource(R.drawable.shape_gray_bottom_5);
                } else if (activeSate == 2) {
                    contentHolder.tv_active_tag.setText("进行中");
                    contentHolder.tv_active_tag.setBackgroundResource(R.drawable.shape_orange_bottom_5);
                } else if (activeSate == 3) {
                    contentHolder.tv_active_tag.setText("已结束");
                    contentHolder.tv_active_tag.setBackgroundResource(R.drawable.shape_gray_bottom_5);
                }

                contentHolder.tv_active_time.setText(dataStartSecond + "-" + dateEndSecond);
                // Prefixing "" turns the int into a String. Calling setText with a bare int would
                // look it up as a string resource id.
                contentHolder.tv_news_focks.setText("" + click_count);
                contentHolder.tv_title.setText("" + title);

                //跳转
                contentHolder.ll_content.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (mListener != null) {
                            mListener.OnInformationClick(id, title);
                        }
                    }
                });

                // The image URL is passed to GlideUtils.displayRadios together with the value 10.
                GlideUtils.displayRadios(mContext, image, contentHolder.iv_news_img, 10);
            }
        }
    }

    public class ContentHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        AutoFixImageView iv_news_img;
        TextView tv_title;
        TextView tv_news_focks;//热度
        TextView tv_active_tag;//活动状态
        TextView tv_active_time; //活动时间

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_news_img = itemView.findViewById(R.id.iv_news_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_news_focks = itemView.findViewById(R.id.tv_news_focks);
            tv_active_tag = itemView.findViewById(R.id.tv_active_tag);
            tv_active_time = itemView.findViewById(R.id.tv_active_time);
        }
    }

    /**
     * Keeps the caller's list reference, not a copy, and rebinds every row through
     * notifyDataSetChanged.
     */
    public void setData(List<NewsInfo.NewsListBean> mKhNewsList) {
        this.mNewsList = mKhNewsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mNewsList == null ? 0 : mNewsList.size();
    }

    // 点击事件 监听器
    public interface OnInformationClickListener {
        void OnInformationClick(String id, String title);
    }

    /**
     * Passing null turns off click delivery, because the click handler checks for null.
     */
    public void setOnInformationClickListener(CenterNewsAdapter.OnInformationClickListener listener) {
        this.mListener = listener;
    }
}
