/*
 * Shows the forum home banner as one vlayout row holding an MZBannerView carousel. On bind, the
 * picture URLs from the banner DTO list are cached in mBanner and each page is drawn by
 * BannerPaddingViewHolder. A page click is mapped back to the DTO at the same index and sent to
 * the ItemOnClickLintener as a jump type, title and jump value. setData replaces the list and
 * clears the cache so the next bind rebuilds it.
 */
package com.peldetec.baozi.ui.khforum.adapter;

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
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.ForumHomeBannerInfo;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapte extends DelegateAdapter.Adapter<HomeBannerAdapte.MyHolder> {


    private LayoutInflater inflater;
    private Context context;
    private ItemOnClickLintener mListener = null;

    /**
     * Holds picture URLs in the same order as mBannerList, so a carousel page index is also an
     * index into mBannerList.
     */
    private List<String> mBanner = new ArrayList<>();

    private List<ForumHomeBannerInfo.ForumBannerDTO> mBannerList;


    public HomeBannerAdapte(Context context, List<ForumHomeBannerInfo.ForumBannerDTO> bannerList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mBannerList = bannerList;

    }

    @Override
    public HomeBannerAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_home_banner, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeBannerAdapte.MyHolder holder, final int position) {
        // Fills the cache only while it is empty, so rebinding the same row does not append
        // duplicate URLs; setData empties the cache to force a rebuild.
        if (mBanner == null || mBanner.size() == 0) {
            for (int i = 0; i < mBannerList.size(); i++) {
                String pic = mBannerList.get(i).getPic();
                mBanner.add(pic);
            }
        }

        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams linearParams = holder.mNormalBanner.getLayoutParams(); //取控件当前的布局参数
        // The height is 35% of the screen width, truncated to an int: a 1080-pixel-wide screen
        // gives 1080 * 0.35 = 378 pixels.
        linearParams.height = (int) (width * 0.35);// 控件的高强制设
        holder.mNormalBanner.setIndicatorVisible(false);
        holder.mNormalBanner.setPages(mBanner, new MZHolderCreator<BannerPaddingViewHolder>() {
            @Override
            public BannerPaddingViewHolder createViewHolder() {
                return new BannerPaddingViewHolder();
            }
        });
        holder.mNormalBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The page position indexes the DTO list directly; this matches because mBanner
                // was built from that same list in the same order.
                ForumHomeBannerInfo.ForumBannerDTO dtobean = mBannerList.get(position);
                String title = dtobean.getName();
                JumpValueBean jumpValue = dtobean.getJumpValue();
                // Integer.parseInt throws NumberFormatException if the action id is null or not a
                // plain integer, so the click fails before the listener is reached.
                int jumptype = Integer.parseInt(dtobean.getActionId());
                if (mListener != null) {
                    mListener.OnBanerClick(jumptype, title, jumpValue);
                }
            }
        });
        holder.mNormalBanner.start();
    }

    /**
     * The MZHolderCreator in onBindViewHolder supplies one instance per page; each instance keeps
     * the image view it inflated.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate
                    (R.layout.banner_item_padding, null);
            mImageView = (ImageView) view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            if (!ActivityUtils.isDestroy(context)) {
                // Runs only when ActivityUtils.isDestroy does not report the context as destroyed.
                // The image gets the same 35%-of-screen-width height as the carousel, so each page
                // matches the banner's height.
                int width = ScreenUtils.getScreenWidth();
                ViewGroup.LayoutParams linearParams = mImageView.getLayoutParams(); //取控件当前的布局参数
                linearParams.height = (int) (width * 0.35);// 控件的高强制设
                GlideUtils.displayRadios(context, data, mImageView, 10);
            }

        }
    }

    //刷新数据
    public void setData(List<ForumHomeBannerInfo.ForumBannerDTO> bannerList) {
        this.mBannerList = bannerList;
        // Emptying the cache makes the next onBindViewHolder rebuild the URLs from the new list
        // instead of showing the old pictures.
        if (mBanner != null && mBanner.size() > 0) {
            mBanner.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder, which calls mBannerList.size(), is never
        // reached with null. An empty non-null list still gives one row.
        return mBannerList == null ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public void setOnHomeClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;
    }

    public interface ItemOnClickLintener {
        void OnBanerClick(int pageTyp, String title, JumpValueBean jumpValue);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        MZBannerView mNormalBanner;

        public MyHolder(View view) {
            super(view);
            mNormalBanner = view.findViewById(R.id.banner_normal);
        }
    }
}
