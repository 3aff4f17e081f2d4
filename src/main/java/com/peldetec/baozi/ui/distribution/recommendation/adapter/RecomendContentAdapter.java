/*
 * Feeds a vlayout DelegateAdapter section that shows recommended goods in a two-column grid, with
 * an optional selection checkbox on each card in edit mode. Selection lives on each
 * DisRecommendGoodsInfo.DataBean. onBindViewHolder copies that state into the card's BCheckBox and
 * records the box in a SparseArray keyed by position. chooseAll walks that array to update the
 * boxes on screen, then rebinds everything. Card taps, reward-text taps and selection changes are
 * reported through OnRecommendGoodsClick, and setEdit or setData rebind all cards to apply a new
 * mode or list.
 */
package com.peldetec.baozi.ui.distribution.recommendation.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.databean.DisRecommendGoodsInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

/**
 * 推荐商品列表
 */
public class RecomendContentAdapter extends DelegateAdapter.Adapter<RecomendContentAdapter.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<DisRecommendGoodsInfo.DataBean> mRecommendList;
    private OnRecommendGoodsClick mListener = null;
    private int mScreenWidth;
    private boolean mIsedite; //是否显示选择框



    private String mSymbol;
    private  String mLanguageType;


    /**
     * isedite sets the initial edit mode, which setEdit changes later; languageType only picks the
     * Chinese or English sales label.
     */
    public RecomendContentAdapter(Context mContext, List<DisRecommendGoodsInfo.DataBean> recommendList, boolean isedite, String languageType) {
        inflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.mRecommendList = recommendList;
        this.mIsedite = isedite;
        this.mLanguageType = languageType;

    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_distribution_recommend, parent, false);
        return new MyHolder(view);
    }

    private boolean isOnBind;

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        isOnBind = true;
        ViewGroup.LayoutParams layoutParams = holder.iv_goods_image.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = holder.iv_goods_empty.getLayoutParams();

        // Uses the same sizing as the other goods grid: images are half the screen wide and
        // (screenWidth - 45) / 2 tall, for example 540 by 517 on a 1080 px screen.
        int screenWidth = ScreenUtils.getScreenWidth();
        layoutParams.width = screenWidth / 2;
        layoutParams1.width = screenWidth / 2;
        int mSingleWidth = (screenWidth - 45) / 2;

        layoutParams1.height = mSingleWidth;
        layoutParams.height = mSingleWidth;


        final DisRecommendGoodsInfo.DataBean dataBean = mRecommendList.get(position);


        String cover = dataBean.getCover();
        String coupon_brokerage = dataBean.getCommission();
        String name = dataBean.getGoods_name();
        String old_price = dataBean.getPrice();
        String now_price = dataBean.getPreferential_price();
        holder.tv_goods_name.setText(name);
        holder.tv_now_price.setText(""+now_price);
        holder.tv_recommend_price.setText(context.getResources().getString(R.string.distribution_goods_rewards)+ "$"+coupon_brokerage);

        holder.tv_old_price.setText( "$"+old_price);
        final String goods_id = dataBean.getGoods_id();

        // The OR keeps the text view's existing paint flags and adds strike-through; setting it
        // again on a rebind changes nothing.
        holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        int goods_show_status = dataBean.getGoods_show_status();
        int goods_show_number = dataBean.getGoods_show_number();



        // Status 1 shows a labelled count, with "Sold：" only when the language is exactly "en".
        // Status 2 shows the ic_goods_look icon plus the number, with bounds set first because
        // setCompoundDrawables draws at them. Otherwise both are cleared, so a recycled holder
        // drops its old text and icon.
        if (goods_show_status == 1) {

            if (FormatUtil.isNull(mLanguageType) || !TextUtils.equals("en", mLanguageType)) {
                holder.tv_sale_count.setText("销量：" + goods_show_number);

            }else{
                holder.tv_sale_count.setText("Sold：" + goods_show_number);
            }

             holder.tv_sale_count.setCompoundDrawables(null, null, null, null);

        } else {
            if  (goods_show_status == 2) {

                Drawable nav_up = context.getResources().getDrawable(R.drawable.ic_goods_look);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                holder.tv_sale_count.setCompoundDrawables(nav_up, null, null, null);
                holder.tv_sale_count.setText("" + goods_show_number);
            } else {

                holder.tv_sale_count.setCompoundDrawables(null, null, null, null);
                holder.tv_sale_count.setText("");

            }
        }


        GlideUtils.display(context, cover, holder.iv_goods_image);

        // Recomputed on every bind, so the notifyDataSetChanged in setEdit shows or hides the
        // selection area on every card.
        if (mIsedite) {
            holder.rl_chose_content.setVisibility(View.VISIBLE);
        } else {
            holder.rl_chose_content.setVisibility(View.GONE);
        }


        holder.tv_recommend_price.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("goods_id",goods_id);
                bundle.putString("distribution_price",coupon_brokerage);

                ARouterUtil.goActivity("/app/distribution_share_activity",bundle);
            }
        });

        // Makes the whole selection area act as the checkbox: a tap flips cb_choose just as a tap
        // on the box would.
        holder.rl_chose_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cb_choose.setChecked(!holder.cb_choose.isChecked());
            }
        });
        // Card taps report the goods id; nothing is sent when no listener is registered.
        holder.fl_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                if (mListener != null) {
                    mListener.onGoodsDetail(goods_id);
                }


            }
        });

        holder.tv_recommend_price.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    //推荐到跳转 分享页
                    mListener.onGoodsShare(goods_id, coupon_brokerage);
                }
            }
        });


        // Each bind of row 0 empties the map, dropping boxes recorded by earlier binds; the map
        // refills as later rows bind.
        if (position == 0) {
            mSubBCheckBoxMap.clear();
        }

        //绑定之前的选中状态
        holder.cb_choose.setChecked(dataBean.isChecked(), false);

        int adapterPosition = position;
        // Keyed by bind position, so a lookup by position finds the checkbox of the holder
        // currently showing that row.
        mSubBCheckBoxMap.put(adapterPosition, holder.cb_choose);
        // When this row's box changes, the bean is updated first, so it already holds the new
        // state when onRecommendGoodsChose is called. After that, the box stored for the holder's
        // current adapter position is set to the same state.
        holder.cb_choose.setOnCheckedChangeListener(new BCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(BCheckBox compoundButton, boolean isChecked) {

                dataBean.setChecked(isChecked);
                if (mListener != null) {
                    mListener.onRecommendGoodsChose();
                }
                if (mSubBCheckBoxMap != null && mSubBCheckBoxMap.size() != 0) {
                    // getAdapterPosition returns NO_POSITION (-1) once the holder no longer maps
                    // to a row; the map has no such key, so get returns null and the step is
                    // skipped.
                    int pos = holder.getAdapterPosition();

                    BCheckBox cb_choose = mSubBCheckBoxMap.get(pos);

                    boolean isLocalChecked = dataBean.isChecked();

                    if (cb_choose != null) {
                        cb_choose.setChecked(isChecked, false);
                    }
                }
            }
        });

        // Deferred with post so the parent has been laid out before its hit rect is read. The
        // TouchDelegate then routes touches anywhere in that rect to cb_choose, enlarging its
        // touch target.
        holder.cb_choose.post(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect();
                View parent = (View) holder.cb_choose.getParent();  ///想要扩大的按钮的父组件，扩大后的部分在父组件上
                parent.getHitRect(r);
                parent.setTouchDelegate(new TouchDelegate(r, holder.cb_choose));

            }
        });
        isOnBind = false;


    }


    /**
     * Sets every bean first, then every box the map holds under keys 0 to size-1, then rebinds all
     * cards so rows missing from the map also pick up the new state from their beans. Example:
     * with rows 0 to 5 bound, size is 6 and boxes 0 through 5 are updated; a key missing from the
     * map returns null and is skipped.
     */
    public void chooseAll(boolean isChecked) {
        isOnBind = true;
        // Beans first, so the rows' listeners fired below see the new selection.
        if (mRecommendList != null) {
            for (DisRecommendGoodsInfo.DataBean bean : mRecommendList) {
                bean.setChecked(isChecked);
            }
        }
        int size = mSubBCheckBoxMap.size();
        for (int position = 0; position < size; position++) {

            if (mRecommendList == null) {
                return;
            }
            BCheckBox cb_choose = mSubBCheckBoxMap.get(position);
            if (cb_choose != null) {

                cb_choose.setChecked(isChecked, false);
            }

        }

        if (isChecked) {
            isChoseAll = true;
        } else {
            isChoseAll = false;
        }
        isOnBind = false;
        notifyDataSetChanged();
    }


    /**
     * Only stores the flag; the rebind it triggers applies it to each card's selection area.
     */
    public void setEdit(boolean isedite) {
        this.mIsedite = isedite;

        notifyDataSetChanged();
    }


    /**
     * Replaces the list and rebinds; the selection state comes with the new beans.
     */
    public void setData(List<DisRecommendGoodsInfo.DataBean> recommendList) {
        this.mRecommendList = recommendList;
        notifyDataSetChanged();
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_chose_content;
        FrameLayout fl_content;
        RCImageView iv_goods_image, iv_goods_empty;
        TextView tv_now_price, tv_sale_count;
        TextView tv_goods_name;
        TextView tv_recommend_price, tv_old_price;
        BCheckBox cb_choose;

        public MyHolder(View itemView) {
            super(itemView);


            rl_chose_content = itemView.findViewById(R.id.rl_chose_content);
            fl_content = itemView.findViewById(R.id.fl_content);
            iv_goods_image = itemView.findViewById(R.id.iv_goods_image);
            iv_goods_empty = itemView.findViewById(R.id.iv_goods_empty);
            tv_now_price = itemView.findViewById(R.id.tv_now_price);
            tv_sale_count = itemView.findViewById(R.id.tv_sale_count);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_recommend_price = itemView.findViewById(R.id.tv_recommend_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            cb_choose = itemView.findViewById(R.id.cb_choose);


        }
    }


    @Override
    public int getItemCount() {
        return mRecommendList == null ? 0 : mRecommendList.size();
    }


    private boolean isChoseAll = false; //是否要点击的 全选按钮
    /**
     * Maps a bind position to the checkbox last bound there; it is filled in onBindViewHolder and
     * read by the check listener and by chooseAll.
     */
    private SparseArray<BCheckBox> mSubBCheckBoxMap = new SparseArray<>();


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //设置 两列
        GridLayoutHelper helper = new GridLayoutHelper(2);
        //设置各个item类型之间的间距
        helper.setGap(20);
        //设置垂直间距
        helper.setVGap(20);
        //设置水平间距
        helper.setHGap(20);

        //跟布局四周间隔
        helper.setMargin(25, 20, 25, 20);

        // Auto-expand is off, so a lone last card keeps one column's width instead of stretching
        // across both.
        helper.setAutoExpand(false);
        return helper;
    }


    public void setOnRecommendClickListener(OnRecommendGoodsClick listener) {
        mListener = listener;
    }


    /**
     * Implemented by the caller of setOnRecommendClickListener. onGoodsDetail fires on a card tap,
     * onRecommendGoodsChose fires after a bean's checked flag changes through its box, and
     * onGoodsShare gets the id and commission from the reward text.
     */
    public interface OnRecommendGoodsClick {


        void onGoodsDetail(String goods_id);

        void onRecommendGoodsChose();

        void onGoodsShare(String goods_id, String coupon_brokerage);
    }


}
