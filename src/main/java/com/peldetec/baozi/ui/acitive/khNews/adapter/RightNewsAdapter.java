/*
 * Shows regular activity entries as cards in a RecyclerView. Each card shows a title, a short
 * content text and a date split into a year field and a month-day field. The date is built by
 * slicing the string from DataUtils.getTimeBuyCircle. The list comes from the constructor or
 * setData. Card taps go to an optional OnInformationClickListener with the item's ad id and name.
 */
package com.peldetec.baozi.ui.acitive.khNews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.NewsInfo;

import java.util.List;

/**
 * 常规活动
 */
public class RightNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private RightNewsAdapter.OnInformationClickListener mListener;
    private Context mContext;
    private List<NewsInfo.NewsListBean> mKhnewsList;

    public RightNewsAdapter(Context context, List<NewsInfo.NewsListBean> mArticleList) {
        this.mContext = context;
        this.mKhnewsList = mArticleList;
        // The inflater is only created for a non-null context, and onCreateViewHolder relies on
        // it.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_khnews_right, parent, false);
        return new RightNewsAdapter.ContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentHolder contentHolder = null;
        // Unlike the other adapters, this reads the item before the holder type check, so the
        // position must already be valid. getItemCount keeps it within the list size.
        NewsInfo.NewsListBean dataBean = this.mKhnewsList.get(position);
        int date_add = dataBean.getDate_add();
        final String title = dataBean.getName();
        String content = dataBean.getMini_content();
        final String id = dataBean.getAd_id();

        if (holder instanceof ContentHolder) {
            contentHolder = (ContentHolder) holder;
            contentHolder.tv_content.setText(content);
            contentHolder.tv_title.setText(title);

            // The first four characters become the year. Index 4 is skipped as a separator, and
            // the rest becomes the month-day text. For example, a 10-character string gives year =
            // chars 0 to 3 and month_day = chars 5 to 9. The string needs at least five characters
            // for both substring calls to succeed.
            String timeStr = DataUtils.getTimeBuyCircle(date_add);
            String year = timeStr.substring(0, 4);
            String month_day = timeStr.substring(5, timeStr.length());

            // tv_month is only set when the remainder is non-empty according to FormatUtil.isNull
            // and contains a dot. Each dot is then replaced by a dash.
            if (!FormatUtil.isNull(month_day)) {
                if (month_day.contains(".")) {
                    month_day = month_day.replace(".", "-");
                    contentHolder.tv_month.setText(month_day);
                }
            }
            contentHolder.tv_year.setText(year);

            //跳转
            contentHolder.cv_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnInformationClick(id, title);
                    }
                }
            });
        }
    }

    /**
     * Caches the card and its four text views, looked up once when the row is inflated.
     */
    public class ContentHolder extends RecyclerView.ViewHolder {
        CardView cv_content;//内容
        TextView tv_content;
        TextView tv_title;
        TextView tv_month;
        TextView tv_year;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            cv_content = itemView.findViewById(R.id.cv_content);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_month = itemView.findViewById(R.id.tv_month);
            tv_year = itemView.findViewById(R.id.tv_year);
        }
    }

    /**
     * Swaps in the new list reference and rebinds all cards.
     */
    public void setData(List<NewsInfo.NewsListBean> mKhNewsList) {
        this.mKhnewsList = mKhNewsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so nothing is bound until setData supplies a list.
        return mKhnewsList == null ? 0 : mKhnewsList.size();
    }

    // 点击事件 监听器
    public interface OnInformationClickListener {
        void OnInformationClick(String id, String title);
    }

    public void setOnInformationClickListener(RightNewsAdapter.OnInformationClickListener listener) {
        this.mListener = listener;
    }
}
