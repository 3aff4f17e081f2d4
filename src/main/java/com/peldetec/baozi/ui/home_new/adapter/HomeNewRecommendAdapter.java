/*
 * Binds a list of recommended goods into a two-column staggered grid section of a vlayout
 * DelegateAdapter page. The list arrives through setData or addData, and each of them refreshes
 * the whole section. onBindViewHolder renders one goods entry per cell: a sold-out overlay, a
 * static or animated cover, prices, the collect state and a row of tag chips in the app language.
 * The language code is read once in the constructor and chooses both the sold-out image and the
 * tag list. Taps on the cell and on the collect icon both go to the single registered
 * OnItemClickListener with the adapter position, so the receiver tells them apart by the view
 * passed in.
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
import com.bumptech.glide.Glide;
import com.noober.background.drawable.DrawableCreator;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeLike;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HomeNewRecommendAdapter extends DelegateAdapter.Adapter<HomeNewRecommendAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Read once at construction, so a language switch only takes effect in a newly created
     * adapter. Any value containing "zh" selects the Chinese assets; every other value, including
     * an empty one, selects the English ones.
     */
    private final String mLanguageType;
    /**
     * Held by reference: addData appends into this same list object, so the list the caller passed
     * to setData grows too.
     */
    private List<HomeLike.GoodsBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public HomeNewRecommendAdapter(Context context) {
        mContext = context;
        mLanguageType = GlobalUtils.getLanguageType();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two staggered columns with a light grey background and equal left and right padding
        // taken from the dp12_5 dimension.
        StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper(2);
        layoutHelper.setBgColor(Color.parseColor("#F4F4F4"));
        layoutHelper.setPaddingLeft(mContext.getResources().getDimensionPixelSize(R.dimen.dp12_5));
        layoutHelper.setPaddingRight(mContext.getResources().getDimensionPixelSize(R.dimen.dp12_5));
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_new_recommend, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeLike.GoodsBean goodsBean = mList.get(position);
        // Only a stock of exactly 0 shows the sold-out overlay. The else branch hides it again
        // because a recycled holder may still show it from an earlier item.
        if (goodsBean.getStock() == 0){
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")){
                holder.ivGoodsEmpty.setBackgroundResource(R.drawable.ic_goods_empty);
            }else {
                holder.ivGoodsEmpty.setBackgroundResource(R.drawable.icon_en_sold_out);
            }
            holder.ivGoodsEmpty.setVisibility(View.VISIBLE);
        }else {
            holder.ivGoodsEmpty.setVisibility(View.GONE);
        }
        // A non-empty dynamic URL takes priority over the cover and is loaded as an animated GIF;
        // otherwise the static cover goes through the shared GlideUtils helper.
        if (FormatUtil.isNull(goodsBean.getDynamic())){
            GlideUtils.display(mContext,goodsBean.getCover(),holder.ivCover);
        }else {
            Glide.with(mContext).asGif().load(goodsBean.getDynamic()).into(holder.ivCover);
        }
        holder.tvTitle.setText(goodsBean.getName());
        // The price is shown as given with a dollar prefix, so "12.50" becomes "$12.50"; no
        // formatting or conversion is applied.
        holder.tvPrice.setText("$" + goodsBean.getPrice());
        if (!FormatUtil.isNull(goodsBean.getMarket_price())){
            holder.tvOriginPrice.setText("$" + goodsBean.getMarket_price());
            // setFlags replaces all paint flags, so anti-aliasing is listed again next to the
            // strike-through.
            holder.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else {
            // The text is cleared rather than the view hidden, so it keeps its place in the
            // layout. Clearing is needed because a recycled holder may still hold an earlier
            // price.
            holder.tvOriginPrice.setText("");
        }

        // Only an is_collection value of 1 marks the icon selected; any other value unselects it,
        // which also resets recycled holders.
        holder.ivCollect.setSelected(goodsBean.getIs_collection() == 1);

        //产品标签
        List<String> listTag = null;
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")){
            listTag = goodsBean.getTag_zh();
        }else {
            listTag = goodsBean.getTag_en();
        }
        // A null or empty tag list hides the chip row. Otherwise a new TagAdapter is set on every
        // bind, so the row reflects this item's tags and not those of a recycled one.
        if (listTag == null || listTag.isEmpty()){
            holder.flowHot.setVisibility(View.GONE);
        }else {
            holder.flowHot.setVisibility(View.VISIBLE);
            holder.flowHot.setAdapter(new TagAdapter<String>(listTag) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    // Each chip is built in code: 8sp dark grey text in a dark grey dp1 outline,
                    // dp5/dp2 padding and a dp2 gap to the next chip.
                    TextView tvHot = new TextView(mContext);
                    ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp2);
                    tvHot.setLayoutParams(layoutParams);
                    tvHot.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp8));
                    tvHot.setTextColor(Color.parseColor("#333333"));
                    tvHot.setGravity(Gravity.CENTER);
                    tvHot.setText(tag);
                    tvHot.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dp5),mContext.getResources().getDimensionPixelSize(R.dimen.dp2),
                            mContext.getResources().getDimensionPixelSize(R.dimen.dp5),mContext.getResources().getDimensionPixelSize(R.dimen.dp2));
                    tvHot.setBackground(new DrawableCreator.Builder().setStrokeWidth(mContext.getResources().getDimension(R.dimen.dp1)).setStrokeColor(Color.parseColor("#333333")).build());
                    return tvHot;
                }
            });
        }



        // Both listeners report the bound position. The receiver separates a cell tap from a
        // collect tap by the view it receives.
        holder.clContainer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
        holder.ivCollect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before any setData, yields an empty section rather than an exception.
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<HomeLike.GoodsBean> data){
        mList = data;
        // A full refresh: every cell in this section rebinds, not only the changed ones.
        notifyDataSetChanged();
    }

    public void addData(List<HomeLike.GoodsBean> data){
        if (mList != null){
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list the adapter displays, so changes made through it appear after the next
     * refresh.
     */
    public List<HomeLike.GoodsBean> getData(){
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder{

        private final ConstraintLayout clContainer;
        private final ImageView ivCover;
        private final ImageView ivGoodsEmpty;
        private final TextView tvTitle;
        private final TextView tvPrice;
        private final TextView tvOriginPrice;
        private final ImageView ivCollect;
        private final TagFlowLayout flowHot;

        public ViewHolder(View itemView) {
            super(itemView);
            clContainer = itemView.findViewById(R.id.cl_container);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivGoodsEmpty = itemView.findViewById(R.id.iv_goods_empty);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOriginPrice = itemView.findViewById(R.id.tv_origin_price);
            ivCollect = itemView.findViewById(R.id.iv_collect);
            flowHot = itemView.findViewById(R.id.flow_hot);
        }
    }

    /**
     * A single callback for both the cell container and the collect icon of a cell.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
}
