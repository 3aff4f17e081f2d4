/*
 * Shows the forum's top banner as a single vlayout row whose carousel is filled from a list of
 * banner beans. Each bind wraps the current list in a new ImageFormHomeAdapter and registers this
 * adapter as the banner's click listener. Page clicks therefore arrive in OnBannerClick, which
 * passes the position on to the registered OnTopClickLintener. setData swaps the list and rebinds.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.peldetec.baozi.R;
import com.peldetec.libdata.bean.forum.ForumBannerBean;
import com.peldetec.libdata.databean.HomeImgInflo;

import java.util.List;

public class ForumTopAdapte extends DelegateAdapter.Adapter<ForumTopAdapte.MyHolder> implements OnBannerListener {

    private LayoutInflater inflater;
    private Context context;
    private OnTopClickLintener mListener = null;

    private List<ForumBannerBean.BannerListBean> mBannerList;
    private HomeImgInflo.ActiveBean mActiveInfo;
    private HomeImgInflo.AppIconBean mAppIconBean;

    public ForumTopAdapte(Context context, List<ForumBannerBean.BannerListBean> bannerList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mBannerList = bannerList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_top, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(ForumTopAdapte.MyHolder holder, final int position) {
        // With no banners the bind returns early, so the carousel gets no new adapter, while
        // getItemCount still reports one row.
        if (mBannerList == null || mBannerList.size() == 0) {
            return;
        }
        // A fresh adapter is built on each bind, so the carousel shows the list from the most
        // recent setData.
        ImageFormHomeAdapter mAdapter = new ImageFormHomeAdapter(mBannerList, context);
        holder.banner.setAdapter(mAdapter, true);
        holder.banner.setOnBannerListener(this);
    }

    public void setData(List<ForumBannerBean.BannerListBean> bannerList) {
        this.mBannerList = bannerList;
        notifyDataSetChanged();
    }


    @Override
    public void OnBannerClick(Object data, int position) {
        // Only the position reaches the listener; the data object supplied by the banner is not
        // passed on.
        if (mListener != null) {
            mListener.OnBanerClick(position);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public void setOnTopClickListener(OnTopClickLintener listener) {
        this.mListener = listener;
    }

    public interface OnTopClickLintener {
        void OnBanerClick(int position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        Banner banner;

        public MyHolder(View view) {
            super(view);
            banner = view.findViewById(R.id.banner);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

}
