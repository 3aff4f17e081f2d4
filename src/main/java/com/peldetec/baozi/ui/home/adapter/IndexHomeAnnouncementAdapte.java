/*
 * Supplies a single linearly laid out section to a vlayout DelegateAdapter, inflating the
 * announcement layout that holds an announcement list and a news row. Binding returns early when
 * the ad list is null or empty and otherwise sets nothing on the views. setData replaces the ad
 * list and asks for a redraw, and a click listener can be stored through setOnNewsClickListener.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home.adapter.childAdpter.IndexAnnouncementAdapte;
import com.peldetec.libdata.bean.home.HomeInfo;

import java.util.List;

/**
 * @Desc： 通知栏适配器
 */
public class IndexHomeAnnouncementAdapte extends DelegateAdapter.Adapter<IndexHomeAnnouncementAdapte.MyHolder> {

    private int mNewsType;
    /**
     * Stays null until setOnNewsClickListener is called.
     */
    private OnNewsClickLintener mListener = null;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Replaced by setData; it may be null, and binding checks for that before reading its size.
     */
    private List<HomeInfo.AdBean> mAdList;
    private IndexAnnouncementAdapte myNewsAdapter;


    public IndexHomeAnnouncementAdapte(Context context, List<HomeInfo.AdBean> mAdList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mAdList = mAdList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_announcement, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if (mAdList == null) {
            return;
        }
        int size = mAdList.size();
        if (size == 0) {
            return;
        }


    }

    public void setData(List<HomeInfo.AdBean> mAdList) {
        this.mAdList = mAdList;
        notifyDataSetChanged();
    }


    /**
     * The section always reports exactly one item, even when the ad list is null or empty.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper tells vlayout to place this section's item in a single vertical column within
        // the combined list.
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_announcement;
        LinearLayout ll_news;

        public MyHolder(View itemView) {
            super(itemView);
            rv_announcement = itemView.findViewById(R.id.rv_announcement);
            ll_news = itemView.findViewById(R.id.ll_news);
        }
    }

    public void setOnNewsClickListener(OnNewsClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * Callback for a tap on one news entry, which passes its id, title and URL, and for a request
     * to open the full news list.
     */
    public interface OnNewsClickLintener {
        void OnNewsClick(String newsId, String newsTitle, String newsUrl);

        void OnNewsListClick();
    }
}
