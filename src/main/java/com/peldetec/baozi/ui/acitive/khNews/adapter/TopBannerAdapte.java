/*
 * Adds a single-row vlayout section holding an MZBannerView carousel of banner images. When bound,
 * it turns the NewsInfo.BannerBean list into a cached list of image URLs, which becomes the
 * banner's pages. The banner height is set to 35% of the screen width, and then it starts playing.
 * setData swaps the bean list and empties the URL cache so the next bind rebuilds it. A page tap
 * sends that bean's action id to an optional ItemOnClickLintener.
 */
package com.peldetec.baozi.ui.acitive.khNews.adapter;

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
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.home.NewsInfo;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动快讯
 * <p>
 * banner
 */
public class TopBannerAdapte extends DelegateAdapter.Adapter<TopBannerAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private ItemOnClickLintener mListener = null;
    /**
     * The source beans. The list index of each bean matches the page position used in the click
     * handler.
     */
    private List<NewsInfo.BannerBean> mBannerList; //banner
    /**
     * A cache of image URLs in the same order as mBannerList. It is filled on the first bind after
     * it becomes empty and cleared by setData.
     */
    private List<String> mBanner = new ArrayList<>();

    public TopBannerAdapte(Context con, List<NewsInfo.BannerBean> mBannerList) {
        inflater = LayoutInflater.from(con);
        context = con;
        this.mBannerList = mBannerList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_news_banner, viewGroup, false);
        return new MyHolder(view);
    }

    /**
     * Binding without payloads goes through the default path, which ends up in the two-argument
     * onBindViewHolder for a full setup. A partial refresh, with any payload and a non-empty list,
     * only calls start() on the banner again and skips rebuilding the pages.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (mBannerList == null || mBannerList.size() == 0) {
                return;
            }
            holder.mNormalBanner.start();
        }
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // getItemCount returns 1 for a non-null but empty list, so the single row can exist with
        // nothing to show. This return leaves it unconfigured.
        if (mBannerList == null || mBannerList.size() == 0) {
            return;
        }

        // The URL list is only rebuilt when empty, so binding again with the same data keeps the
        // existing URLs and does not add duplicates.
        if (mBanner == null || mBanner.size() == 0) {
            for (int i = 0; i < this.mBannerList.size(); i++) {
                NewsInfo.BannerBean bannerBean = mBannerList.get(i);
                final String image = bannerBean.getImage();
                mBanner.add(image);
            }
        }

        int screen = ScreenUtils.getScreenWidth();
        final ViewGroup.LayoutParams layoutParams = holder.mNormalBanner.getLayoutParams();
        // Height is 35% of the screen width, cut to an int. For example, 1080 px gives 378 px.
        // BannerPaddingViewHolder uses the same factor, so the pages match the container.
        layoutParams.height = (int) (screen * 0.35);

        holder.mNormalBanner.setIndicatorVisible(false);

        // The holder creator makes a new BannerPaddingViewHolder for each page view the banner
        // asks for.
        holder.mNormalBanner.setPages(mBanner, new MZHolderCreator<BannerPaddingViewHolder>() {
            @Override
            public BannerPaddingViewHolder createViewHolder() {
                return new BannerPaddingViewHolder();
            }
        });

        //点击
        holder.mNormalBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The tapped page position indexes mBannerList directly. This works because
                // mBanner was built from it in the same order. Only action_id is passed on.
                NewsInfo.BannerBean bannerBean = mBannerList.get(position);
                String name = bannerBean.getName();//图片标题
                int action_id = bannerBean.getAction_id();
                if (mListener != null) {
                    mListener.OnBanerClick(action_id);
                }
            }
        });

        //开始播放
        holder.mNormalBanner.start();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        MZBannerView mNormalBanner;

        public MyHolder(View itemView) {
            super(itemView);
            mNormalBanner = (MZBannerView) itemView.findViewById(R.id.banner_normal);
        }
    }

    /**
     * @function: 刷新头部信息
     */
    public void setData(List<NewsInfo.BannerBean> list) {
        this.mBannerList = list;
        // The cache is cleared here, not on bind, so the next onBindViewHolder sees an empty
        // mBanner and rebuilds it from the new list.
        if (mBanner != null && mBanner.size() > 0) {
            this.mBanner.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The section is always one banner row whenever a list is set, no matter how many beans it
        // has, and zero rows only for null.
        return mBannerList == null ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * 设置头部监听
     *
     * @param listener
     */
    public void setOnHomeClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * 点击监听接口
     */
    public interface ItemOnClickLintener {
        void OnBanerClick(int actionId);
    }

    // banner 样式
    public static class BannerPaddingViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (ImageView) view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // Skips binding when ActivityUtils.isDestroy reports the context as destroyed, so no
            // image load starts for it.
            if (ActivityUtils.isDestroy(context)) {
                return;
            }
            int screen = ScreenUtils.getScreenWidth();
            final ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            // Uses the same 35%-of-width height as the banner container, so each page fills the
            // banner's height.
            layoutParams.height = (int) (screen * 0.35);

            // 数据绑定
            GlideUtils.displayRadios(context, data, mImageView, 10);
        }
    }
}
