/*
 * Builds the single top section of a vlayout home list: a paging image banner, a skin-dependent
 * header background, an auto-scrolling announcement strip and a five-column function-key grid.
 * Constructor or setData supply the banner, ad and icon lists plus skin info, and each full bind
 * reads them to style and fill the views. Child adapters for announcements and keys are kept in
 * fields and reused across binds unless the holder's list lost them or a refresh was requested.
 * Clicks from the banner, announcements, news row and keys are all forwarded to one
 * ItemOnClickLintener.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home.adapter.childAdpter.IndexAnnouncementAdapte;
import com.peldetec.baozi.ui.home.adapter.childAdpter.IndexKeyAdapte;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.lib.widget.BannerLayoutManager;
import com.peldetec.lib.widget.CustomerRecyclerView;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * @Desc： 轮播适配器
 */
public class IndexHomeBannerAdapte extends DelegateAdapter.Adapter<IndexHomeBannerAdapte.MyHolder> {
    /**
     * Single receiver for every click in this section; each forwarder checks it for null, so
     * clicks before setOnBannerClickListener are dropped.
     */
    private ItemOnClickLintener mListener = null;
    /**
     * Image URLs copied from mBannerList; it is filled only while empty, so it must be cleared (as
     * setData does) for new banners to show.
     */
    private List<String> mBanner = new ArrayList<>();
    private List<HomeInfo.BannerBean> mBannerList;
    private List<HomeInfo.AdBean> mAdList;
    private Context context;
    private LayoutInflater inflater;
    private IndexKeyAdapte indexKeyAdapte;
    private IndexAnnouncementAdapte myNewsAdapter;
    private List<HomeInfo.IconBean> mIconList;
    private String mLanguageType;
    private HomeInfo.Skin mSkinInfo;
    private int mNewsType;
    /**
     * Declared but never assigned or read in this class.
     */
    private HomkeyRecAdapter keyAdapter;
    private CircleNavigator circleNavigator;
    private int pageSize;
    private FragmentManager mFm;
    /**
     * Set by setData and cleared on the next announcement rebuild, which forces a new layout
     * manager sized to the new ad count.
     */
    private boolean isRefresh;

    public IndexHomeBannerAdapte(Context context, String mLanguageType, List<HomeInfo.BannerBean> bannerList, List<HomeInfo.AdBean> mAdList, List<HomeInfo.IconBean> mIconList, HomeInfo.Skin mSkinInfo, FragmentManager mFm) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mBannerList = bannerList;
        this.mAdList = mAdList;
        this.mIconList = mIconList;
        this.mLanguageType = mLanguageType;
        this.mSkinInfo = mSkinInfo;
        this.mFm = mFm;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_home_banner, parent, false);
        return new MyHolder(view);
    }

    /**
     * A bind carrying payloads only restarts banner paging and does not re-read skin, ads or
     * icons; an empty payload list does the full bind.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (mBannerList == null || mBannerList.size() == 0) {
                return;
            }
            holder.mNormalBanner.start();

        }
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        int screenWidth = ScreenUtils.getScreenWidth();
        // Without banners or skin info nothing at all is bound, including the announcement strip
        // and key grid.
        if (mBannerList == null || mBannerList.size() == 0 || mSkinInfo == null) {
            return;
        }

        String colour = mSkinInfo.getAcpic_center();
        String express = mSkinInfo.getKouhigh_express();
        int skinType = mSkinInfo.getIs_start();
        GlideUtils.display(context, express, holder.iv_announcement);
        // Skin type 0 uses the bundled arrow and a white content background; any other value loads
        // the arrow image (falling back to the bundled one when empty) and the skin's background
        // image.
        if (skinType == 0) {
            holder.iv_right_arrow.setBackgroundResource(R.drawable.icon_meg_arrow);
            holder.ll_content.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            String rightIcon = mSkinInfo.getMessage_tip_image();
            if (FormatUtil.isNull(rightIcon)) {
                holder.iv_right_arrow.setBackgroundResource(R.drawable.icon_meg_arrow);
            } else {
                GlideUtils.LoadImgToBackground(context, rightIcon, holder.iv_right_arrow);
            }
            if (mSkinInfo != null && mSkinInfo.getIs_start() == 0) {
                holder.ll_content.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else {
                GlideUtils.LoadImgToBackground(context, colour, holder.ll_content);
            }

            ViewGroup.LayoutParams params1 = holder.ll_content.getLayoutParams();
            // The content height is written into its existing LayoutParams object at 1.04 × screen
            // width, e.g. 1080 px wide gives (int) 1123.2 = 1123 px.
            params1.height = (int) (screenWidth * 1.04);
        }

        ViewGroup.LayoutParams params = holder.mNormalBanner.getLayoutParams();
        // Banner height is 0.43 × screen width, e.g. 1080 px gives (int) 464.4 = 464 px.
        params.height = (int) (screenWidth * 0.43);
        if (mBanner == null || mBanner.size() == 0) {
            for (int i = 0; i < mBannerList.size(); i++) {
                String path = mBannerList.get(i).getImage();
                mBanner.add(path);
            }
        }
        holder.mNormalBanner.setIndicatorVisible(false);
        // Indicators are hidden, and each page is drawn by a new BannerPaddingViewHolder holding
        // one URL from mBanner.
        holder.mNormalBanner.setPages(mBanner, new MZHolderCreator<BannerPaddingViewHolder>() {
            @Override
            public BannerPaddingViewHolder createViewHolder() {
                return new BannerPaddingViewHolder();
            }
        });
        holder.mNormalBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // The page index is used directly on mBannerList, which lines up with mBanner
                // because the URLs were copied in the same order.
                HomeInfo.BannerBean bannerBean = mBannerList.get(i);
                String newsTitle = bannerBean.getName();
                int newsType = bannerBean.getNeed_login();
                JumpValueBean jumpValueBean = bannerBean.getJump_value();
                int newsId = bannerBean.getAction_id();
                if (mListener != null) {
                    mListener.OnBanerClick(newsId, newsType, newsTitle, jumpValueBean);
                }
            }
        });

        holder.mNormalBanner.start();


        // Announcements show only when the language string contains "zh"; otherwise the row is
        // GONE for skin type 0, and for other skins it is INVISIBLE, which keeps its space in the
        // layout.
        if (FormatUtil.isNull(mLanguageType) || !mLanguageType.contains("zh")) {
            if (skinType == 0) {
                holder.ll_announcement.setVisibility(View.GONE);
            } else {
                holder.ll_announcement.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mAdList != null && mAdList.size() > 0) {
                // The announcement adapter and its layout manager are created on a bind whose list
                // does not hold them yet, or the first bind after setData, sized with that bind's ad
                // count. Other binds only push the new data.
                if (isRefresh || myNewsAdapter == null || holder.rv_announcement.getAdapter() != myNewsAdapter) {
                    isRefresh = false;
                    myNewsAdapter = new IndexAnnouncementAdapte(context, mAdList, skinType);
                    BannerLayoutManager bannerLayoutManager = new BannerLayoutManager(context, holder.rv_announcement, mAdList.size(), 1);
                    bannerLayoutManager.setTimeSmooth(300f);
                    holder.rv_announcement.setLayoutManager(bannerLayoutManager);
                    holder.rv_announcement.setAdapter(myNewsAdapter);
                } else {
                    myNewsAdapter.setData(mAdList, skinType);
                }
                // The click forwarder is set again on each bind so it covers both a newly built
                // and a reused announcement adapter.
                myNewsAdapter.setOnNewsListener(new IndexAnnouncementAdapte.OnNewsClickLintener() {
                    @Override
                    public void onNewsClick(String newsId, String newsTitle, String newsUrl) {
                        if (mListener != null) {
                            mListener.OnNewsClick(newsId, newsTitle, newsUrl);
                        }
                    }
                });

                holder.ll_news.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (mListener != null) {
                            mListener.OnNewsListClick();
                        }
                    }
                });
            }
            // The row becomes visible for a "zh" language even when there are no ads, leaving
            // whatever the list held before.
            holder.ll_announcement.setVisibility(View.VISIBLE);
        }
        // The key adapter is created when the grid does not hold it yet. Its listener is set
        // before it is attached, and later
        // binds pass in the new icons and skin type.
        if (indexKeyAdapte == null || holder.rv_functionKey.getAdapter() != indexKeyAdapte) {
            indexKeyAdapte = new IndexKeyAdapte(context, mIconList, skinType);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
            holder.rv_functionKey.setLayoutManager(layoutManager);
            indexKeyAdapte.setOnNewsListener(new IndexKeyAdapte.OnNewsClickLintener() {
                @Override
                public void onFunctionKeyClick(int iconId, JumpValueBean jumpValueBean, String name) {
                    if (mListener != null) {
                        mListener.onFunctionKeyClick(iconId, jumpValueBean, name);
                    }
                }
            });
            holder. rv_functionKey.setAdapter(indexKeyAdapte);

        } else {
            indexKeyAdapte.setData(mIconList, skinType);
        }

    }

    /**
     * Swaps every data source at once. Clearing the URL cache makes the banner pages rebuild on
     * the next bind, and isRefresh makes it rebuild the announcements for the new ad count.
     */
    public void setData(List<HomeInfo.BannerBean> bannerList, List<HomeInfo.AdBean> adList, List<HomeInfo.IconBean> iconList, HomeInfo.Skin skinInfo) {
        this.mBannerList = bannerList;
        this.mIconList = iconList;
        this.mAdList = adList;
        this.mSkinInfo = skinInfo;
        isRefresh = true;
        if (mBanner != null && mBanner.size() > 0) {
            mBanner.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one item, even when banner data is missing, in which case the bind leaves the
        // inflated layout untouched.
        return 1;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        MZBannerView mNormalBanner;
        RecyclerView rv_announcement, rv_functionKey;
        LinearLayout ll_news, ll_announcement, ll_content;
        AutoFixImageView iv_announcement;
        ImageView iv_right_arrow;
        /**
         * Looked up here but not used by any bind in this class, like indicator_container below.
         */
        CustomerRecyclerView rv_Key;
        MagicIndicator indicator_container;

        public MyHolder(View itemView) {
            super(itemView);
            mNormalBanner = itemView.findViewById(R.id.banner_normal);
            rv_announcement = itemView.findViewById(R.id.rv_announcement);
            ll_news = itemView.findViewById(R.id.ll_news);
            ll_announcement = itemView.findViewById(R.id.ll_announcement);
            rv_functionKey = itemView.findViewById(R.id.rv_functionKey);
            iv_announcement = itemView.findViewById(R.id.iv_announcement);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_right_arrow = itemView.findViewById(R.id.iv_right_arrow);
            rv_Key = itemView.findViewById(R.id.rv_Key);
            indicator_container = itemView.findViewById(R.id.indicator_container);
        }
    }


    /**
     * 自定义Holder
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<String> {
        private AutoFixImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = view.findViewById(R.id.iv_banner);
            return view;

        }

        @Override
        public void onBind(Context context, int position, String data) {
            // The image load is skipped when the context belongs to an activity already destroyed,
            // so no Glide request starts on a dead screen.
            if (!ActivityUtils.isDestroy(context)) {
                // The last argument is passed as the corner radius for the rounded banner image.
                GlideUtils.displayRadios(context, data, mImageView, 10);
            }
        }
    }

    public void setOnBannerClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * Receives every click in the section; implementers get the banner's action id, login flag,
     * name and jump data, the announcement's id/title/URL, news-list requests and key taps.
     */
    public interface ItemOnClickLintener {
        void OnBanerClick(int newsId, int newsType, String newsTitle, JumpValueBean jumpValueBean);

        void OnNewsClick(String newsId, String newsTitle, String newsUrl);

        void OnNewsListClick();

        void onFunctionKeyClick(int action_id, JumpValueBean jumpValue, String name);
    }

}
