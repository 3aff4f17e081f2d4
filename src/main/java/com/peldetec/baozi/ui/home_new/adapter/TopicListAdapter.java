/*
 * Binds a topic's goods list into a two-column staggered grid section of a vlayout page, one cell
 * per item. setData replaces the list and refreshes. Each bind fills the cover, prices, title,
 * collect state and a row of tag chips chosen by the app language, which is read once in the
 * constructor. Taps on the cell and on its collect icon go to one OnItemClickListener with the
 * goods object and its position, and the receiver tells them apart by the view passed in.
 */
package com.peldetec.baozi.ui.home_new.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.noober.background.drawable.DrawableCreator;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.TopicBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TopicListAdapter extends DelegateAdapter.Adapter<TopicListAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is set once the first holder exists;
     * binding only happens after creation.
     */
    private Context mContext;
    /**
     * Read once in the constructor. Any value containing "zh" selects the Chinese tags; every
     * other value, including an empty one, selects the English tags.
     */
    private final String mLanguageType;
    private List<TopicBean.GoodsListBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public TopicListAdapter() {
        mLanguageType = GlobalUtils.getLanguageType();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two staggered columns, with no background colour or padding set here.
        return new StaggeredGridLayoutHelper(2);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_topic_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TopicBean.GoodsListBean goodsBean = mList.get(position);
        GlideUtils.display(mContext, goodsBean.getCover(), holder.ivCover);
        // The price is written with a dollar prefix and no formatting, so "9.9" shows as "$9.9".
        holder.tvPrice.setText("$" + goodsBean.getPrice());
        // The market price view is hidden with GONE when the value is empty and made visible again
        // when it is present, which resets recycled holders either way.
        if (FormatUtil.isNull(goodsBean.getMarket_price())){
            holder.tvOriginPrice.setVisibility(View.GONE);
        }else {
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
            holder.tvOriginPrice.setText("$" + goodsBean.getMarket_price());
            // setFlags replaces every paint flag, so anti-aliasing is set again together with the
            // strike-through.
            holder.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        holder.tvTitle.setText(goodsBean.getName());
        // Only 1 counts as collected. setSelected is written on every bind, so a recycled holder
        // never keeps an old state.
        holder.ivCollect.setSelected(goodsBean.getIs_collection() == 1);

        //产品标签
        List<String> listTag = null;
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")){
            listTag = goodsBean.getTag_zh();
        }else {
            listTag = goodsBean.getTag_en();
        }
        // Null or empty tags hide the chip row. Otherwise a new TagAdapter holding this item's
        // tags replaces the one from the previous binding.
        if (listTag == null || listTag.isEmpty()){
            holder.flowHot.setVisibility(View.GONE);
        }else {
            holder.flowHot.setVisibility(View.VISIBLE);
            holder.flowHot.setAdapter(new TagAdapter<String>(listTag) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    // Chips use red 8sp text inside a light grey dp1 outline, with dp5/dp2 padding
                    // and a dp2 right margin.
                    TextView tvHot = new TextView(mContext);
                    ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp2);
                    tvHot.setLayoutParams(layoutParams);
                    tvHot.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp8));
                    tvHot.setTextColor(Color.parseColor("#E42D2B"));
                    tvHot.setGravity(Gravity.CENTER);
                    tvHot.setText(tag);
                    tvHot.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dp5),mContext.getResources().getDimensionPixelSize(R.dimen.dp2),
                            mContext.getResources().getDimensionPixelSize(R.dimen.dp5),mContext.getResources().getDimensionPixelSize(R.dimen.dp2));
                    tvHot.setBackground(new DrawableCreator.Builder().setStrokeWidth(mContext.getResources().getDimension(R.dimen.dp1)).setStrokeColor(Color.parseColor("#E5E5E5")).build());
                    return tvHot;
                }
            });
        }

        // The goods object is captured here, so the listener receives the bound item directly
        // along with its position.
        holder.clContainer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v,goodsBean,position);
                }
            }
        });
        holder.ivCollect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v,goodsBean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before any setData, gives an empty section.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Returns the same list instance the adapter displays.
     */
    public List<TopicBean.GoodsListBean> getData(){
        return mList;
    }

    public void setData(List<TopicBean.GoodsListBean> list){
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder{

        private final ConstraintLayout clContainer;
        private final ImageView ivCover;
        private final TextView tvTitle;
        private final TextView tvPrice;
        private final TextView tvOriginPrice;
        private final ImageView ivCollect;
        private final TagFlowLayout flowHot;

        public ViewHolder(View itemView) {
            super(itemView);
            clContainer = itemView.findViewById(R.id.cl_container);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOriginPrice = itemView.findViewById(R.id.tv_origin_price);
            ivCollect = itemView.findViewById(R.id.iv_collect);
            flowHot = itemView.findViewById(R.id.flow_hot);
        }
    }

    public interface OnItemClickListener{
        /**
         * Shared by the cell container and the collect icon; the view argument identifies which
         * one was tapped.
         */
        void onItemClick(View view, TopicBean.GoodsListBean data, int position);
    }
}
