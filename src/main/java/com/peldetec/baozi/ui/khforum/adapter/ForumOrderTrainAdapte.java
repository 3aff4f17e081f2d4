/*
 * Supplies a single vlayout row that holds a topic banner and a more area. Each bind builds a new
 * ImageTopicAdapter over the current list, sets it on the banner with a gallery effect, and sends
 * taps on the more area to the listener set by setOnFormMoreClickListener. setData swaps the list
 * and rebinds the row.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.youth.banner.Banner;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.adapter.child.OrderTrainChildAdapte;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.ForumHomeBannerInfo;

import java.util.List;

/**
 * desc ：热单
 */
public class ForumOrderTrainAdapte extends DelegateAdapter.Adapter<ForumOrderTrainAdapte.MyHolder> {

    private LayoutInflater inflater;
    private String mLanguageType;
    private Context context;
    private List<ForumHomeBannerInfo.ForumHotTopicListDTO> mBannerList;
    private OrderTrainChildAdapte choiceChildAdapte;

    public ForumOrderTrainAdapte(Context context, List<ForumHomeBannerInfo.ForumHotTopicListDTO> bannerList, String languageTpye) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = languageTpye;
        this.mBannerList = bannerList;
    }

    /**
     * Stays null until setOnFormMoreClickListener is called, and it is read at tap time.
     */
    private OnRebateOrderClickListener mListener = null;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_order_train, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // With a null or empty list the row still exists, because the count is fixed at 1, but the
        // banner is not configured and the more area gets no tap listener.
        if(mBannerList==null||mBannerList.size()==0){
            return;
        }
        holder.banner_normal.setBannerGalleryEffect(100,0);
        // A fresh banner adapter is made on every bind, so setData plus the rebind from
        // notifyDataSetChanged is how the banner picks up a new list.
        ImageTopicAdapter imageTopicAdapter = new ImageTopicAdapter(mBannerList, context);
        holder.banner_normal.setAdapter(imageTopicAdapter, true);
        holder.ll_topic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnLoadmoreListener();
                }
            }
        });
    }

    public void setData(List<ForumHomeBannerInfo.ForumHotTopicListDTO> bannerList) {
        this.mBannerList = bannerList;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //线性布局
        return new LinearLayoutHelper();
    }

    public void setOnFormMoreClickListener(OnRebateOrderClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, even before any data arrives.
        return 1;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_topic;
        private Banner banner_normal;

        public MyHolder(View itemView) {
            super(itemView);
            banner_normal = itemView.findViewById(R.id.banner_normal);
            ll_topic = itemView.findViewById(R.id.ll_topic);
        }
    }

    /**
     * Called with no arguments when the more area is tapped.
     */
    public interface OnRebateOrderClickListener {
        void OnLoadmoreListener();
    }
}
