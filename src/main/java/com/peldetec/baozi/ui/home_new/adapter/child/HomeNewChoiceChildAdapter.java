/*
 * Shows product entries for one home module, where the module type fixed at construction chooses
 * the row layout, the shown fields and the image source. onCreateViewHolder picks the layout from
 * the type and wires one click handler per holder. onBindViewHolder sets visibility, picks the
 * image and fills name and prices. Taps are forwarded, with the holder's current position, to a
 * listener set from outside.
 */
package com.peldetec.baozi.ui.home_new.adapter.child;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeNewBean;

import java.util.List;

/**
 * 首页精选适配类
 */
public class HomeNewChoiceChildAdapter extends RecyclerView.Adapter<HomeNewChoiceChildAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private final List<HomeNewBean.HomeModuleBean.GoodsListBean> mList;
    /**
     * Module type shared by every row; it picks the layout in onCreateViewHolder and both the
     * visible fields and the image source in onBindViewHolder.
     */
    private final int mModuleType;

    public HomeNewChoiceChildAdapter(List<HomeNewBean.HomeModuleBean.GoodsListBean> list,
                                     int moduleType) {
        mList = list;
        mModuleType = moduleType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // Type 1 and any unlisted value use the one layout, 2 the two layout, 3 the four layout,
        // and 4 or 5 the six layout; for example, type 7 inflates item_home_new_choice_one.
        switch (mModuleType) {
            case 1:
            default:
                layoutId = R.layout.item_home_new_choice_one;
                break;
            case 2:
                layoutId = R.layout.item_home_new_choice_two;
                break;
            case 3:
                layoutId = R.layout.item_home_new_choice_four;
                break;
            case 4 :
            case 5:
                layoutId = R.layout.item_home_new_choice_six;
                break;
        }

        // The context kept here is reused during binding for both image loaders.
        mContext = parent.getContext();
        final View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time, so a recycled holder reports the row it
                    // currently shows.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only types 1 and 2 show title, price and struck price; every other type hides them,
        // although the text below is still set.
        switch (mModuleType) {
            case 1:
            case 2:
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvPrice.setVisibility(View.VISIBLE);
                holder.tvUnderlinePrice.setVisibility(View.VISIBLE);
                break;
            default:
                holder.tvTitle.setVisibility(View.GONE);
                holder.tvPrice.setVisibility(View.GONE);
                holder.tvUnderlinePrice.setVisibility(View.GONE);
                break;
        }

        HomeNewBean.HomeModuleBean.GoodsListBean bean = mList.get(position);
        switch (mModuleType) {
            // Types 2 and 3 prefer the dynamic image when the bean has one and load it with Glide
            // directly; when it is absent, and for all other types, the static cover goes through
            // GlideUtils.
            case 2:
            case 3:
                if (FormatUtil.isNull(bean.getDynamic())) {
                    GlideUtils.display(mContext, bean.getCover(), holder.ivCover);
                } else {
                    Glide.with(mContext)
                            .load(bean.getDynamic())
                            .into(holder.ivCover);
                }
                break;
            default:
                GlideUtils.display(mContext, bean.getCover(), holder.ivCover);
                break;
        }

        holder.tvTitle.setText(bean.getName());
        holder.tvPrice.setText("$" + bean.getPrice());
        String marketPrice = bean.getMarket_price();
        // The struck-through market price appears only when it is present and not the exact string
        // 0.00; for example, 12.50 becomes $12.50 drawn with a line through it, while 0.00 or an
        // empty value leaves the view blank.
        if (!FormatUtil.isNull(marketPrice) && !"0.00".equals(marketPrice)) {
            holder.tvUnderlinePrice.setText("$" + marketPrice);
            holder.tvUnderlinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.tvUnderlinePrice.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so mList.get in onBindViewHolder is never reached for
        // a null list.
        return (mList == null || mList.isEmpty()) ? 0 : mList.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivCover;
        private final TextView tvTitle;
        private final TextView tvPrice;
        private final TextView tvUnderlinePrice;

        public ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvUnderlinePrice = view.findViewById(R.id.tv_underline_price);
        }
    }

    /**
     * recyclerView 点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
