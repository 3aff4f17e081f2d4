/*
 * Lists news items as one vlayout DelegateAdapter section, laid out linearly by
 * LinearLayoutHelper. Each row shows the author, title, click count and an image taken from a
 * NewsInfo.NewsListBean. Data comes from the constructor or setData. Row taps are forwarded to an
 * optional OnInformationClickListener with the item's ad id and name.
 */
package com.peldetec.baozi.ui.acitive.khNews.adapter;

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
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.NewsInfo;

import java.util.List;

/**
 * 新闻
 */
public class LeftNewsAdapte extends DelegateAdapter.Adapter<LeftNewsAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private OnInformationClickListener mListener = null;
    private List<NewsInfo.NewsListBean> mNews_list;

    public LeftNewsAdapte(Context con, List<NewsInfo.NewsListBean> mNews_list) {
        // LayoutInflater.from is called straight away, so the context passed in must be non-null.
        inflater = LayoutInflater.from(con);
        context = con;
        this.mNews_list = mNews_list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_khnews_news, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Returns early when the list is null or empty. getItemCount is zero in both cases, so
        // this only matters if binding happens before a count refresh.
        if (mNews_list == null || mNews_list.size() == 0) {
            return;
        }
        NewsInfo.NewsListBean mNewsInfo = this.mNews_list.get(position);
        final String image = mNewsInfo.getImage();
        int date_add = mNewsInfo.getDate_add();
        final String title = mNewsInfo.getName();
        final String id = mNewsInfo.getAd_id();
        int click_count = mNewsInfo.getClick_count();
        String author = mNewsInfo.getAuthor();

        holder.tv_user_name.setText(author);
        holder.tv_title.setText(title);
        // "" + click_count gives a String. This keeps setText from reading the int as a resource
        // id.
        holder.tv_news_focks.setText("" + click_count);

        // The image URL is loaded through GlideUtils.displayRadios with the value 10, the same
        // call the other adapters use.
        GlideUtils.displayRadios(context, image, holder.iv_news_img, 10);

        //跳转
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnInformationClick(id, title);
                }
            }
        });
    }

    /**
     * Looks up the row's child views once per inflated row, so later binds only set values on
     * them.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;// 内容
        ImageView iv_news_img;// 新闻图片
        TextView tv_title;// 标题
        TextView tv_user_name; //用户名称
        TextView tv_news_focks;

        public MyHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_news_img = itemView.findViewById(R.id.iv_news_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_news_focks = itemView.findViewById(R.id.tv_news_focks);
        }
    }

    /**
     * Replaces the backing list reference and redraws the whole section with notifyDataSetChanged.
     */
    public void setData(List<NewsInfo.NewsListBean> mArticleList) {
        this.mNews_list = mArticleList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mNews_list == null ? 0 : mNews_list.size();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    // 点击事件 监听器
    public interface OnInformationClickListener {
        void OnInformationClick(String id, String title);
    }

    /**
     * The listener is stored in mListener. A null value makes taps do nothing.
     */
    public void setOnInformationClickListener(LeftNewsAdapte.OnInformationClickListener listener) {
        this.mListener = listener;
    }
}
