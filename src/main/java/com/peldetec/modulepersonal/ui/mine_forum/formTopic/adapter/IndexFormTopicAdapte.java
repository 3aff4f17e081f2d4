/*
 * Turns a list of banner entries into one row that holds an auto-playing MZBannerView carousel. On
 * bind it collects each entry's cover URL into the cached mBanner list, sizes the banner to 35% of
 * the screen width, and hands the URLs to the view. Each page is drawn by BannerPaddingViewHolder.
 * setData clears the URL cache so the next bind rebuilds it from the new list.
 */
package com.peldetec.modulepersonal.ui.mine_forum.formTopic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.forum.ForumTopicMoreBean;
import com.peldetec.modulepersonal.R;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IndexFormTopicAdapte extends DelegateAdapter.Adapter<IndexFormTopicAdapte.MyHolder> {







    private ItemOnClickLintener mListener = null;
    private Context context;

    private List<ForumTopicMoreBean.BannerListDTO> mBannerList;
    private LayoutInflater inflater;
    /**
     * Cache of cover URLs built from mBannerList on first bind. It starts empty and is cleared by
     * setData.
     */
    private List<String> mBanner = new ArrayList<>();

    public IndexFormTopicAdapte(Context context, List<ForumTopicMoreBean.BannerListDTO> mBannerList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mBannerList = mBannerList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_form_topic_top, parent, false);
        return new IndexFormTopicAdapte.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        //顶部轮播
        if (mBanner == null || mBanner.size() == 0) {
            for (int i = 0; i < mBannerList.size(); i++) {
                String thumb = mBannerList.get(i).getCover();
                mBanner.add(thumb);
            }
        }
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = holder.banner_normal.getLayoutParams();
        // Height is 35% of the screen width, truncated by the int cast; for example, a width of
        // 1080 px gives 378 px.
        layoutParams.height = (int) (width * 0.35);


        holder.banner_normal.setIndicatorVisible(false); //设置子indicator是否可见

        // Pages are built from the cached URLs, and each page gets a new BannerPaddingViewHolder.
        holder.banner_normal.setPages(mBanner, new MZHolderCreator<BannerPaddingViewHolder>() {
            @Override
            public BannerPaddingViewHolder createViewHolder() {
                return new BannerPaddingViewHolder();
            }
        });
        holder.banner_normal.start();
    }

    /**
     * Clearing mBanner here is what makes the next onBindViewHolder pick up the new covers.
     */
    public void setData(List<ForumTopicMoreBean.BannerListDTO> mBannerList) {
        this.mBannerList = mBannerList;
        mBanner.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row for the whole carousel whenever the list is non-null, even when it is empty, in
        // which case the banner gets no pages.
        return mBannerList == null ? 0 :1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {


         MZBannerView banner_normal;

        public MyHolder(View itemView) {
            super(itemView);
            banner_normal=itemView.findViewById(R.id.banner_normal);

        }
    }
    public interface ItemOnClickLintener {
        void OnNesTopicClick(int topicId, String title);
    }

    public void setOnHomeNewsClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;
    }
    /**
     * 单个页面持有
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<String> {


        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String information) {
            // Binding is skipped when ActivityUtils.isDestroy reports the context as destroyed, so
            // no image load starts for a finished screen.
            if (!ActivityUtils.isDestroy(context)) {
                // 数据绑定
                int screenWidth = ScreenUtils.getScreenWidth();
                ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
                // Uses the same 35%-of-width rule as the banner container, so the image height
                // matches it.
                layoutParams.height = (int) (screenWidth * 0.35);
                GlideUtils.displayRadios(context, information, mImageView, 10);
            }
        }
    }
}
