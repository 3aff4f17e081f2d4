/*
 * Shows the home page's activity row: a top new-comer banner, a centre activity image and a
 * background tinted according to the home type. The top and centre beans, home type and colour
 * come in through the constructor or setData, which replaces all of them and notifies.
 * getItemCount is fixed at one, so the row is always laid out, even when both beans are null and
 * both images are hidden. Each image's tap either calls the listener set by
 * setOnNewComerClickListener or opens the web page route with the activity url, chosen by the
 * bean's is_url flag.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.bean.home.HomeRankingInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;

/**
 * 首页新人礼包/对应活动位置
 */
public class IndexHomeNewGiftAdapte extends DelegateAdapter.Adapter<IndexHomeNewGiftAdapte.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    private HomeInfo.TopActivityBean mTopNewActive;
    private OnNewComerClickLintener mListener = null;
    private boolean isFirst = false;
    private String mRed_envelope;
    private HomeInfo.CentreActivityBean mCentreActive;
    private int mHomeType;
    /**
     * Colour text for the row background, used only when mHomeType is 1.
     */
    private String mActivityColor;


    public IndexHomeNewGiftAdapte(Context context, HomeInfo.TopActivityBean topNewActive, String red_envelope, HomeInfo.CentreActivityBean centreActive, int homeType, String activityColor) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mTopNewActive = topNewActive;
        this.mRed_envelope = red_envelope;
        this.mRed_envelope = red_envelope;
        this.mHomeType = homeType;
        this.mCentreActive = centreActive;
        this.mActivityColor = activityColor;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_pergift, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        // Visibility is set in both branches so that a recycled holder does not keep the image
        // state of an earlier bind.
        if (mTopNewActive != null) {
            holder.iv_new_comer.setVisibility(View.VISIBLE);
            String icon = mTopNewActive.getApp_pic();
            int is_url = mTopNewActive.getIs_url();
            String url = mTopNewActive.getUrl();
            String name = mTopNewActive.getName();
            GlideUtils.display(context,icon,holder.iv_new_comer);
            holder.iv_new_comer.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // An is_url of 0 means the new-comer listener handles the tap. Any other value
                    // opens the bean's url in the web page route, but only for a logged-in user;
                    // otherwise the login route opens instead.
                    if (is_url == 0) {
                        if (null != mListener) {
                            mListener.OnNewComerClick();
                        }
                    } else {
                        if (GlobalUtils.isLogin()) {
                            String language = GlobalUtils.getLanguageType();
                            Bundle bundle = new Bundle();
                            // The language type is appended as a query, so with language en this
                            // gives url + "?lang=en". The bundle keys here are read by the web
                            // page route.
                            bundle.putString("urlLink", url + "?" + "lang="+language);
                            bundle.putString("title", name);
                            bundle.putBoolean("isAdvertising", false);

                            ARouterUtil.goActivity("/base/web_activity", bundle);

                        } else {
                            ARouterUtil.goActivity("/login/login_activity");
                        }
                    }
                }
            });
        } else {
            holder.iv_new_comer.setVisibility(View.GONE);
        }
        if (mHomeType == 1) {
            // The colour is used only if it is non-empty and contains '#'. For example, "#FF0000"
            // gives red, while any value without '#' falls back to white without being parsed.
            if (FormatUtil.isNull(mActivityColor) || !mActivityColor.contains("#")) {
                holder.ll_active.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                try {
                    holder.ll_active.setBackgroundColor(Color.parseColor(mActivityColor));
                } catch (IllegalArgumentException e) {
                    holder.ll_active.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
        } else {
            // Every home type other than 1 always gets a white background, whatever the colour
            // text holds.
            holder.ll_active.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        if (mCentreActive == null) {
            // Hidden and shown in both branches, for the same reason as the top banner: recycled
            // holders must not keep old visibility.
            holder.iv_news.setVisibility(View.GONE);
        } else {
            holder.iv_news.setVisibility(View.VISIBLE);
            String app_pic = mCentreActive.getApp_pic();

            // Read into finals before the listener is built, so a tap reports the bean bound at
            // this time.
            final int action_id = mCentreActive.getAction_id();
            final int activity_id = mCentreActive.getActivity_id();
            final String title = mCentreActive.getName();
            final int is_url = mCentreActive.getIs_url();
            final String url = mCentreActive.getUrl();
            final JumpValueBean jump_value = mCentreActive.getJump_value();

            GlideUtils.display(context,app_pic,holder.iv_news);

            holder.iv_news.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Here the flag works the other way from the top banner. An is_url of 1 goes
                    // to the listener with action id, jump value, activity id and title; any other
                    // value opens the url with the language query, with no login check.
                    if (is_url == 1){
                        if(null != mListener){
                            mListener.OnNewGoodsClick(action_id,jump_value,activity_id,title);
                        }
                    }else{
                        String language = GlobalUtils.getLanguageType();
                        Bundle bundle = new Bundle();
                        bundle.putString("urlLink", url + "?" + "lang="+language);
                        bundle.putString("title", title);
                        bundle.putBoolean("isAdvertising", false);
                        ARouterUtil.goActivity("/base/web_activity", bundle);
                    }
                }
            });
        }
    }

    /**
     * Replaces all five inputs at once, so callers must pass the current value for any part that
     * should stay unchanged.
     */
    public void setData(HomeInfo.TopActivityBean topNewActive, String red_envelope,HomeInfo.CentreActivityBean centreActive, int homeType, String activityColor) {
        this.mTopNewActive = topNewActive;
        this.mRed_envelope = red_envelope;
        this.mCentreActive = centreActive;
        this.mHomeType = homeType;
        this.mActivityColor = activityColor;
        notifyDataSetChanged();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one row; the beans decide only which images inside it are shown.
        return 1;
    }


    /**
     * Caches both images and the container whose background is tinted.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        AutoFixImageView iv_new_comer;
        AutoFixImageView iv_news;
        LinearLayout ll_active;

        public MyHolder(View itemView) {
            super(itemView);
            iv_new_comer = (AutoFixImageView) itemView.findViewById(R.id.iv_new_comer);
            ll_active = (LinearLayout) itemView.findViewById(R.id.ll_active);
            iv_news = (AutoFixImageView) itemView.findViewById(R.id.iv_news);
        }
    }

    /**
     * The listener is read when the tap happens, so setting it after binding still takes effect;
     * with none set, listener-bound taps do nothing.
     */
    public void setOnNewComerClickListener(OnNewComerClickLintener mListener) {
        this.mListener = mListener;
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnNewComerClickLintener {
        void OnNewComerClick();
        void OnNewGoodsClick(int id, JumpValueBean jumpValue, int activity_id, String title);
        void OnRedMainClick(HomeRankingInfo.RedPacketBean mRedPacketInfo);
    }
}
