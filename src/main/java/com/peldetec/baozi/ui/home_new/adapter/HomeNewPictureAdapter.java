/*
 * Shows up to three stacked banner images as one vlayout item. setData stores three optional
 * banner beans and refreshes. getItemCount and onBindViewHolder apply the same test to each bean:
 * it must be non-null and its image must pass the FormatUtil.isNull check. Each visible image
 * loads through GlideUtils. On tap it passes the tapped view and all three beans to a single
 * listener callback, so the callback can only tell the slots apart by the view.
 */
package com.peldetec.baozi.ui.home_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeNewBean;

public class HomeNewPictureAdapter extends DelegateAdapter.Adapter<HomeNewPictureAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used for the Glide loads during binding.
     */
    private Context mContext;
    /**
     * Bean for the top slot; the three and four beans fill the middle and bottom slots, and any of
     * them may be null.
     */
    private HomeNewBean.BannerListBean.BannerTwoBean mBannerTwoBean;
    private HomeNewBean.BannerListBean.BannerThreeBean mBannerThreeBean;
    private HomeNewBean.BannerListBean.BannerFourBean mBannerFourBean;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_hone_new_picture, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A slot with no bean or no image is set to GONE so the remaining images close up; since
        // holders are recycled, every slot is explicitly set either way on each bind.
        if (mBannerTwoBean != null && !FormatUtil.isNull(mBannerTwoBean.getImage())) {
            holder.ivCoverTop.setVisibility(View.VISIBLE);
            GlideUtils.display(mContext, mBannerTwoBean.getImage(), holder.ivCoverTop);
            // The click reads the fields at tap time, so after a later setData it reports the
            // newest beans.
            holder.ivCoverTop.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnItemClickListener != null) {
                        // All three beans are sent whichever slot was tapped; v is the tapped
                        // ImageView.
                        mOnItemClickListener.onBannerClick(v, mBannerTwoBean, mBannerThreeBean, mBannerFourBean);
                    }
                }
            });
        } else {
            holder.ivCoverTop.setVisibility(View.GONE);
        }

        if (mBannerThreeBean != null && !FormatUtil.isNull(mBannerThreeBean.getImage())) {
            holder.ivCoverMiddle.setVisibility(View.VISIBLE);
            GlideUtils.display(mContext, mBannerThreeBean.getImage(), holder.ivCoverMiddle);
            holder.ivCoverMiddle.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onBannerClick(v, mBannerTwoBean, mBannerThreeBean, mBannerFourBean);
                    }
                }
            });
        } else {
            holder.ivCoverMiddle.setVisibility(View.GONE);
        }

        if (mBannerFourBean != null && !FormatUtil.isNull(mBannerFourBean.getImage())) {
            holder.ivCoverBottom.setVisibility(View.VISIBLE);
            GlideUtils.display(mContext, mBannerFourBean.getImage(), holder.ivCoverBottom);
            holder.ivCoverBottom.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onBannerClick(v, mBannerTwoBean, mBannerThreeBean, mBannerFourBean);
                    }
                }
            });
        } else {
            holder.ivCoverBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Mirrors the three visibility tests in onBindViewHolder, so the item exists only when at
        // least one image will be shown and otherwise takes no space; for example, two null beans
        // and a four bean with an image give 1.
        if ((mBannerTwoBean != null && !FormatUtil.isNull(mBannerTwoBean.getImage())) ||
                (mBannerThreeBean != null && !FormatUtil.isNull(mBannerThreeBean.getImage())) ||
                (mBannerFourBean != null && !FormatUtil.isNull(mBannerFourBean.getImage()))) {
            return 1;
        }
        return 0;
    }

    /**
     * 设置数据
     */
    public void setData(HomeNewBean.BannerListBean.BannerTwoBean two, HomeNewBean.BannerListBean.BannerThreeBean three, HomeNewBean.BannerListBean.BannerFourBean four) {
        mBannerTwoBean = two;
        mBannerThreeBean = three;
        mBannerFourBean = four;
        // Rebinds the single item so visibility and click targets follow the new beans.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onBannerClick(View v, HomeNewBean.BannerListBean.BannerTwoBean two, HomeNewBean.BannerListBean.BannerThreeBean three, HomeNewBean.BannerListBean.BannerFourBean four);
    }

    /**
     * Optional; taps on images do nothing while it is unset.
     */
    private OnItemClickListener mOnItemClickListener;

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivCoverTop;
        private final ImageView ivCoverMiddle;
        private final ImageView ivCoverBottom;

        public ViewHolder(View converView) {
            super(converView);
            ivCoverTop = (ImageView) converView.findViewById(R.id.iv_cover_top);
            ivCoverMiddle = (ImageView) converView.findViewById(R.id.iv_cover_middle);
            ivCoverBottom = (ImageView) converView.findViewById(R.id.iv_cover_bottom);
        }
    }
}
