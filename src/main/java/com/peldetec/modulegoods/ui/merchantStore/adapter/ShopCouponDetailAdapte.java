/*
 * Fills a RecyclerView with at most two shop coupons, each inflated from one coupon layout and
 * bound from a list of ShopCouponInfo.CouponsBean. onBindViewHolder picks a money-off style when
 * coupon_type is 1 and a discount style for any other type, choosing Chinese or English text from
 * the language string given to the constructor. Every coupon's state button shows the same
 * get-coupon text and, on a tap, passes that coupon's id to the listener set through
 * setOnCouponClickListener. setData swaps the list and redraws all rows.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

public class ShopCouponDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns this for every position, so all rows share one holder class and one
     * layout.
     */
    private static final int HEAD_VIEWTYPE = 0;
    private Context mContext;
    private LayoutInflater inflater;
    private List<ShopCouponInfo.CouponsBean> mCouponList;
    private int screenWidth;
    private OnCouponClickLintener mListener;
    private String mLanguageType;
    /**
     * Rewritten on each type-1 bind and read only within that same bind, so it carries nothing
     * from one row to the next.
     */
    private String preferentialamount;

    /**
     * The list is kept as the same object, not copied. The inflater is only created when a context
     * is given, and onCreateViewHolder uses it.
     */
    public ShopCouponDetailAdapte(Context context, List<ShopCouponInfo.CouponsBean> data,int screenWidth, String languageType) {
        this.mContext = context;
        this.mCouponList = data;
        this.screenWidth = screenWidth;
        this.mLanguageType = languageType;
        if (null != mContext) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    /**
     * Called with the id of the coupon whose state button was tapped.
     */
    public interface OnCouponClickLintener {
        void OnGoodsClick(String costomerLibraryId);
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        TextView tv_coupon_all;
        TextView tv_coupon_state;
        TextView tv_tag_left;
        TextView tv_tag_tight;
        TextView tv_coupon_money;
        TextView tv_coupon_date;
        TextView tv_coupon_des;

        public HeadViewHolder(View itemView) {
            super(itemView);
            tv_coupon_all = itemView.findViewById(com.peldetec.libdata.R.id.tv_coupon_all);
            tv_coupon_state = itemView.findViewById(com.peldetec.libdata.R.id.tv_coupon_state);
            tv_tag_left = itemView.findViewById(com.peldetec.libdata.R.id.tv_tag_left);
            tv_tag_tight = itemView.findViewById(com.peldetec.libdata.R.id.tv_tag_tight);
            tv_coupon_money = itemView.findViewById(com.peldetec.libdata.R.id.tv_coupon_money);
            tv_coupon_date = itemView.findViewById(com.peldetec.libdata.R.id.tv_coupon_date);
            tv_coupon_des = itemView.findViewById(com.peldetec.libdata.R.id.tv_coupon_des);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_shop_coupon, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Matches the cap in getItemCount, so positions past the second coupon are never filled.
        if (position >= 2) return;
        if (holder instanceof ShopCouponDetailAdapte.HeadViewHolder) {
            ShopCouponInfo.CouponsBean couponsBean = mCouponList.get(position);
            String coupon_id = couponsBean.getCoupon_id();
            String end_date = couponsBean.getEnd_date();
            int coupon_type = couponsBean.getCoupon_type();
            String use_restrictions = couponsBean.getUse_restrictions();

            // Concatenating a double always gives a decimal point, e.g. 20.0 becomes "20.0", which
            // the substring below relies on.
            double preferential_amount = couponsBean.getPreferential_amount();
            String perferestr = preferential_amount + "";

            if (coupon_type == 1) {//满减
                // Whole amounts above 1 keep only the digits before the point, e.g. "20.0" gives
                // "20", while "12.5" stays "12.5". Amounts of 1 or less keep the full text, e.g.
                // "0.5".
                if (preferential_amount > 1 && preferential_amount % 1 == 0) {
                    preferentialamount = perferestr.substring(0, perferestr.indexOf("."));
                } else {
                    preferentialamount = perferestr;
                }

                ((HeadViewHolder) holder).tv_coupon_money.setTextSize(25);
                // Any language string containing "zh" gets the Chinese restriction text; a null or
                // empty string, or any other language, gets the English one.
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                    ((HeadViewHolder) holder).tv_coupon_des.setText("满$" + use_restrictions + "可用");
                } else {
                    ((HeadViewHolder) holder).tv_coupon_des.setText("Available over $" + use_restrictions);
                }

                ((HeadViewHolder) holder).tv_coupon_money.setText(preferentialamount+"");
                ((HeadViewHolder) holder).tv_tag_left.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tv_tag_tight.setVisibility(View.GONE);
                ((HeadViewHolder) holder).tv_coupon_des.setVisibility(View.VISIBLE);

            } else {//折扣
                ((HeadViewHolder) holder).tv_coupon_money.setTextSize(15);
                // In Chinese the amount is shown divided by 10 next to the 折 tag, e.g. 85.0 gives
                // 8.5 as a float, shown as "8.5".
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {//中文
                    float result = (float) preferential_amount / 10;
                    String discountText = result + "";
                    ((HeadViewHolder) holder).tv_tag_tight.setText("折");
                    ((HeadViewHolder) holder).tv_coupon_money.setText(discountText+"");
                } else {//英文
                    ((HeadViewHolder) holder).tv_tag_tight.setText("%off");

                    // In English the amount is shown as 100 minus it next to "%off", truncated to
                    // an int, e.g. 85.0 gives 15 and 85.5 gives 14.
                    int result = (int) (100 - preferential_amount);
                    ((HeadViewHolder) holder).tv_coupon_money.setText(result+"");
                }
                ((HeadViewHolder) holder).tv_tag_left.setVisibility(View.GONE);
                ((HeadViewHolder) holder).tv_tag_tight.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tv_coupon_des.setVisibility(View.GONE);

            }
            // The end date is shown through DataUtils.getTimeByDayFormat for both coupon styles,
            // and the state button below is styled the same for every coupon.
            String timeByDayFormat = DataUtils.getTimeByDayFormat(end_date);
            ((HeadViewHolder) holder).tv_coupon_date.setText(timeByDayFormat+"");

            ((HeadViewHolder) holder).tv_coupon_state.setText(mContext.getResources().getString(R.string.shopping_click_to_get_coupon));
            ((HeadViewHolder) holder).tv_coupon_state.setTextColor(Color.parseColor("#FFFFFF"));
            ((HeadViewHolder) holder).tv_coupon_state.setBackgroundResource(com.peldetec.libdata.R.drawable.shape_pink_radius_15_only);
            ((HeadViewHolder) holder).tv_coupon_state.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The listener is read at tap time, so one set after binding still receives
                    // clicks, while coupon_id is the value captured for this bind.
                    if (mListener != null) {
                        mListener.OnGoodsClick(coupon_id);
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    /**
     * Replaces the list reference and redraws every row; the two-item cap still applies to the new
     * list.
     */
    public void setData(List<ShopCouponInfo.CouponsBean> data) {
        mCouponList = data;
        notifyDataSetChanged();//刷新数据
    }

    // Shows at most two coupons
    @Override
    public int getItemCount() {
        // The count is the list size capped at two, e.g. 5 coupons give 2, 1 coupon gives 1 and a
        // null list gives 0.
        return mCouponList != null ? mCouponList.size()>=2?2:mCouponList.size() : 0;
    }

    /**
     * Passing null is allowed; taps then do nothing because each click checks for a listener.
     */
    public void setOnCouponClickListener(OnCouponClickLintener listener) {
        this.mListener = listener;
    }
}
