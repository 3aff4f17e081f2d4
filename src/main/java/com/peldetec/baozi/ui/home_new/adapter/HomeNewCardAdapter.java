/*
 * Renders the home page's gift-bag and ranking card as one DelegateAdapter row with two images.
 * Both images report to the same OnItemClickListener callback. The callback passes the tapped view
 * together with both beans, so the receiver tells the two images apart by the view. The row exists
 * only when both beans are set.
 */
package com.peldetec.baozi.ui.home_new.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeNewBean;

/**
 * description：首页 礼包推荐 排行榜
 */
public class HomeNewCardAdapter extends DelegateAdapter.Adapter<HomeNewCardAdapter.ViewHolder> {

    /**
     * Both beans are needed together: getItemCount returns 0 if either one is null.
     */
    private HomeNewBean.GiftBagBean mGiftBagBean;
    private HomeNewBean.KouhighRankingBean mKouHighRankingBean;

    private OnItemClickListener mOnItemClickListener;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.iten_home_new_card, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both listeners are rebuilt on every bind, and they read the fields at click time rather
        // than at bind time.
        holder.ivGift.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnItemClickListener != null) {
                    // v is the tapped ImageView, and its id is the only way for the receiver to
                    // tell the gift image from the list image.
                    mOnItemClickListener.onItemClick(v, mGiftBagBean, mKouHighRankingBean);
                }
            }
        });

        holder.ivList.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, mGiftBagBean, mKouHighRankingBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A row shows only with both beans; with just one of them the adapter reports no items.
        if (mGiftBagBean != null && mKouHighRankingBean != null) {
            return 1;
        }

        return 0;
    }

    public void setData(HomeNewBean.GiftBagBean giftBagBean, HomeNewBean.KouhighRankingBean kouhighRankingBean) {
        // Only stores the beans and does not call notifyDataSetChanged, so the displayed row
        // changes only when the adapter is refreshed by other means.
        mGiftBagBean = giftBagBean;
        mKouHighRankingBean = kouhighRankingBean;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, HomeNewBean.GiftBagBean giftBagBean, HomeNewBean.KouhighRankingBean kouhighRankingBean);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivGift;
        private final ImageView ivList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivGift = itemView.findViewById(R.id.iv_gift);
            ivList = itemView.findViewById(R.id.iv_list);
        }
    }
}
