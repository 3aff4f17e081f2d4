/*
 * Builds the home screen's top block as a single row inside a vlayout DelegateAdapter: a rotating
 * banner, five shortcut entries with server-supplied icons, and a central activity image. Data
 * arrives through the constructor and can later be replaced with setData, which triggers a full
 * rebind. onBindViewHolder loads images with GlideUtils and attaches click handlers that forward
 * to the optional ItemOnClickLintener. Each handler reads mListener when the click happens, so
 * setOnHomeClickListener may be called before or after binding.
 */
package com.peldetec.baozi.home;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.libdata.databean.HomeImgInflo;

import java.util.List;

/**
 * 首页banner adapter
 */

public class IndexHomeTopAdapte extends DelegateAdapter.Adapter<IndexHomeTopAdapte.MyHolder> implements OnBannerListener {
    private Context context;
    private LayoutInflater inflater;
    private List<String> mBannerList;
    private HomeImgInflo.ActiveBean mActiveInfo;
    private HomeImgInflo.AppIconBean mAppIconBean;
    /**
     * Stays null until setOnHomeClickListener is called; every click path checks it, so clicks
     * before registration are silently dropped rather than failing.
     */
    private ItemOnClickLintener mListener = null;

    public IndexHomeTopAdapte(Context context, List<String> bannerList, HomeImgInflo.ActiveBean activeInfo,
                              HomeImgInflo.AppIconBean appIconBean) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mActiveInfo = activeInfo;
        this.mBannerList = bannerList;
        this.mAppIconBean = appIconBean;

    }

    @Override
    public IndexHomeTopAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; attaching here
        // would add the view twice.
        View view = inflater.inflate(R.layout.item_home_top, parent, false);
        return new MyHolder(view);
    }

    /**
     * Runs only for position 0, since getItemCount reports a single row, and runs again after each
     * setData.
     */
    @Override
    public void onBindViewHolder(final IndexHomeTopAdapte.MyHolder holder, int position) {
        //历史记录
        holder.llHistory.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnHistoryClick();
                }
            }
        });
        //客户服务
        holder.llService.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnServiceClick();
                }
            }
        });
        //卡券商城
        holder.llShop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnShopClick();
                }
            }
        });
        //签到
        holder.llSignin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnSigninClick();
                }
            }
        });
        //邀请
        holder.llInvited.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnInvitedClick();
                }
            }
        });
        // With a null icon bean no icon is loaded, so the five image views keep whatever a
        // recycled holder or the layout already showed.
        if (mAppIconBean != null) {
            String app_collectio = mAppIconBean.getApp_collectio();
            String app_complain = mAppIconBean.getApp_complain();
            String app_footmark = mAppIconBean.getApp_footmark();
            String app_sign = mAppIconBean.getApp_sign();
            String app_invitation = mAppIconBean.getApp_invitation();
            //历史记录
            GlideUtils.displaySquare(context, app_footmark, holder.ivFootmark);
            //卡券商城
            GlideUtils.displaySquare(context, app_collectio, holder.ivCollection);
            // 客户服务
            GlideUtils.displaySquare(context, app_complain, holder.ivComplain);
            // 签到
            GlideUtils.displaySquare(context, app_sign, holder.ivSign);
            // 邀请
            GlideUtils.displaySquare(context, app_invitation, holder.ivInvitation);
        }
        // With null activity info neither the image nor a click handler is set, so a handler from
        // an earlier bind stays attached to the view.
        if (mActiveInfo != null) {
            String img_a = mActiveInfo.getImg_a();
            // The fields are copied into final locals so the anonymous handler reports the values
            // current at bind time; setData replaces them by forcing a rebind.
            final String actionId = mActiveInfo.getUrl_a();
            final String jump = mActiveInfo.getAndroid_param();
            final String title = mActiveInfo.getName();
            final int need_login = mActiveInfo.getNeed_login();
            // 中间活动图
            GlideUtils.displaySquare(context, img_a, holder.ivMonographicUrl);

            //中间活动图点击
            holder.ivMonographicUrl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnCenterClick(actionId, jump, title, need_login);
                    }
                }
            });
        }
        // A null or empty list leaves the banner unconfigured; otherwise pages rotate every 3000
        // ms, images load through MyLoader, and page clicks reach this adapter's OnBannerClick.
        if (mBannerList != null && mBannerList.size() != 0) {
            // init  banner
            holder.banner.setImages(mBannerList)
                    .setOnBannerListener(this)
                    .setDelayTime(3000)
                    .setImageLoader(new MyLoader())
                    .start();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        if (mListener != null) {
            mListener.OnBanerClick(position);
        }
    }

    /**
     * 对外更新数据
     */
    public void setData(List<String> bannerList, HomeImgInflo.ActiveBean activeInfo,
                        HomeImgInflo.AppIconBean appIconBean) {
        // The references are stored, not copied, so the caller must not mutate the list expecting
        // no effect; notifyDataSetChanged makes onBindViewHolder run again with the new values.
        this.mBannerList = bannerList;
        this.mActiveInfo = activeInfo;
        this.mAppIconBean = appIconBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed at one because the whole top area is a single row in the outer vlayout list.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper gives this one row a full-width slot in the vlayout stack.
        return new LinearLayoutHelper();
    }

    /**
     * Caches every view lookup once per inflated row so binding does not repeat findViewById.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        Banner banner;
        //历史记录
        LinearLayout llHistory;
        //客户服务
        LinearLayout llService;
        //卡卷商城
        LinearLayout llShop;
        //签到
        LinearLayout llSignin;
        //邀请
        LinearLayout llInvited;
        //中间活动图
        AutoFixImageView ivMonographicUrl;
        //足迹
        ImageView ivFootmark;
        //收藏
        ImageView ivCollection;
        //投诉
        ImageView ivComplain;
        //邀请
        ImageView ivInvitation;
        //签到
        ImageView ivSign;

        public MyHolder(View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.banner);
            llHistory = (LinearLayout) itemView.findViewById(R.id.ll_history);
            llService = (LinearLayout) itemView.findViewById(R.id.ll_service);
            llShop = (LinearLayout) itemView.findViewById(R.id.ll_shop);
            llSignin = (LinearLayout) itemView.findViewById(R.id.ll_signin);
            llInvited = (LinearLayout) itemView.findViewById(R.id.ll_invited);
            ivMonographicUrl = (AutoFixImageView) itemView.findViewById(R.id.iv_monographicUrl);
            ivFootmark = (ImageView) itemView.findViewById(R.id.iv_app_footmark);
            ivCollection = (ImageView) itemView.findViewById(R.id.iv_app_collectio);
            ivComplain = (ImageView) itemView.findViewById(R.id.iv_app_complain);
            ivInvitation = (ImageView) itemView.findViewById(R.id.iv_app_invitation);
            ivSign = (ImageView) itemView.findViewById(R.id.iv_app_sign);
        }
    }

    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // A null path becomes an empty string before toString, avoiding a
            // NullPointerException; a String URL passes through unchanged, and other objects use
            // their toString result.
            GlideUtils.displayRectangle(context, (path == null ? "" : path).toString(), imageView);
        }
    }

    //更多点击监听事件
    public interface ItemOnClickLintener {
        void OnHistoryClick();

        void OnServiceClick();

        void OnShopClick();

        void OnSigninClick();

        void OnInvitedClick();

        /**
         * Receives the activity's URL, the Android parameter, the name and the login flag exactly
         * as read from ActiveBean during the last bind.
         */
        void OnCenterClick(String actionId, String jump, String title, int need_login);

        void OnBanerClick(int position);
    }

    /**
     * Replaces any previous listener; passing null stops all click forwarding without detaching
     * the view handlers.
     */
    public void setOnHomeClickListener(ItemOnClickLintener listener) {
        mListener = listener;
    }

}
