/*
 * Shows each shopping cart item as one row of a RecyclerView and turns taps on that row into
 * changes to the item or into callbacks. onBindViewHolder reads one GoodsBean, fills the row's
 * views and attaches click handlers that hold that bean. The plus and minus buttons and the
 * selection checkbox change the bean in place and call OnShopChooseListener.onChoose so the caller
 * can recompute totals. Detail, option, delete and save-for-later taps go to OnInnerClickListener
 * instead. The edit flag switches every row between quantity steppers with a selection box and
 * save-for-later and delete buttons.
 */
package com.peldetec.baozi.ui.shop_car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.adapter.shop_car.OnShopChooseListener;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.app.ShopCarNewBean;

import java.util.List;

/**
 * 描述：购物车商品列表Adapter
 */

public class ShopCarGoodsDetailAdapte2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so quantity and checked changes made by the row handlers appear in the
     * caller's list without any copy back.
     */
    private List<ShopCarNewBean.CartBean.GoodsBean> mGoodsBeanList;
    private Context mContext;
    private OnInnerClickListener mlistener;
    private boolean mIsedite;//是否编辑状态
    /**
     * Filled during binding and keyed by adapter position; getBCheckBoxMap hands out this same
     * live map.
     */
    private SparseArray<BCheckBox> mBCheckBoxMap = new SparseArray<>();
    private String mLanguageType;//语言类型 en,zh
    /**
     * Read by the checkbox listener: while it is true, check changes are neither written to the
     * bean nor reported. It is set by setOnBind and held true for the length of each plus or minus
     * click.
     */
    private boolean isOnBind; // 是否在bindViewHolder中

    /**
     * The only value getItemViewType returns, so every row uses the same holder and layout.
     */
    private static final int HEAD_VIEWTYPE = 0;

    /**
     * 购物车的最小数量
     */
    private static final int MIN_NUMBER = 1;

    private OnShopChooseListener mShopChooseListener;

    private LayoutInflater inflater;

    /**
     * Its onChoose is called on every bind, on each quantity step and on each user check change.
     */
    public void setShopChooseListener(OnShopChooseListener onShopChooseListener) {
        mShopChooseListener = onShopChooseListener;
    }

    /**
     * The inflater stays null when context is null, and onCreateViewHolder relies on it.
     */
    public ShopCarGoodsDetailAdapte2(Context context, List<ShopCarNewBean.CartBean.GoodsBean> list, boolean isEdite, String languageType) {
        mContext = context;
        mGoodsBeanList = list;
        mLanguageType = languageType;
        mIsedite = isEdite;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    /**
     * Returns the adapter's own map, so later binds keep changing what callers see.
     */
    public SparseArray<BCheckBox> getBCheckBoxMap() {
        return mBCheckBoxMap;
    }

    /**
     * Lets callers stop the checkbox listener from updating beans while they set check states in
     * code.
     */
    public void setOnBind(boolean onBind) {
        isOnBind = onBind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, because every row has the same layout.
        View view = inflater.inflate(R.layout.item_shop_car_goods, parent, false);
        RecyclerView.ViewHolder viewHolder;
        viewHolder = new HeadViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every value below is read once here, and the click handlers use these captured copies,
        // except for quantity, which they read from the bean again.
        ShopCarNewBean.CartBean.GoodsBean mGoodsBean = mGoodsBeanList.get(position);

        String goods_id = mGoodsBean.getGoods_id();
        String name = mGoodsBean.getName();
        String option_id = mGoodsBean.getOption_id();
        String option_name = mGoodsBean.getOption_name();
        String cover = mGoodsBean.getCover();
        int stock = mGoodsBean.getStock();
        double price = mGoodsBean.getPrice();
        int is_stock_has = mGoodsBean.getIs_stock_has();
        int cart_goods_type = mGoodsBean.getCart_goods_type();
        String cart_id = mGoodsBean.getCart_id();
        int on_sale = mGoodsBean.getOn_sale();
        int quantity = mGoodsBean.getQuantity();
        int limit_num = mGoodsBean.getLimit_num();
        double goodsPrice = mGoodsBean.getPrice();

        double shop_coupon_amount = mGoodsBean.getShop_coupon_amount();//优惠券金额总和
        // Spreads the total coupon amount over the units. For example, price 10.0 with a coupon
        // total of 3.0 and quantity 2 gives 10.0 - 1.5 = 8.5 before keep2Upmoney. A quantity of 0
        // is a double division, so it gives infinity or NaN, not an exception.
        double shop_coupon_price = NumberUtils.keep2Upmoney(price - shop_coupon_amount / quantity);//减去优惠券后的单品价格

        if (holder instanceof HeadViewHolder) {
            // More than 10 in stock shows the purchase limit. 10 or fewer shows how many remain.
            // Any language value containing "zh" gets the Chinese text.
            if (stock > 10) {
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                    ((HeadViewHolder) holder).tv_goods_quantity_des.setText("限购" + limit_num + "件");
                } else {
                    ((HeadViewHolder) holder).tv_goods_quantity_des.setText("Limit:" + limit_num);
                }
            } else {
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                    ((HeadViewHolder) holder).tv_goods_quantity_des.setText("仅剩" + stock + "件");
                } else {
                    ((HeadViewHolder) holder).tv_goods_quantity_des.setText("Only " + stock + " left");
                }
            }
            //单品优惠后的价格
            if (shop_coupon_price > 0) {//优惠后，价格设成黑色，并显示优惠后的金额
                ((HeadViewHolder) holder).tvGoodsPrice.setTextColor(Color.parseColor("#333333"));
                //显示优惠后的金额
                ((HeadViewHolder) holder).tv_coupon_des.setVisibility(View.VISIBLE);
            } else {//优惠后，价格设成红色，不显示优惠后的金额
                ((HeadViewHolder) holder).tvGoodsPrice.setTextColor(Color.parseColor("#E7392A"));
                //不显示优惠后的金额
                ((HeadViewHolder) holder).tv_coupon_des.setVisibility(View.GONE);
            }

            if (shop_coupon_amount == 0) {
                ((HeadViewHolder) holder).tv_coupon_des.setText("");
            } else {
                ((HeadViewHolder) holder).tv_coupon_des.setText(mContext.getResources().getString(R.string.shoppin_car_discount_price) + shop_coupon_price);
            }


            // When is_stock_has is 0, the option label loses its arrow and its listener. Clearing
            // the listener matters because a recycled holder could still hold the previous row's
            // handler.
            if (is_stock_has == 0) {
                ((HeadViewHolder) holder).tvGoodsClassify.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);//有规格不可点击
                ((HeadViewHolder) holder).tvGoodsClassify.setCompoundDrawablePadding(5);
                ((HeadViewHolder) holder).tvGoodsClassify.setOnClickListener(null);
            } else {
                Drawable nav = mContext.getResources().getDrawable(R.drawable.icon_down_choose);
                ((HeadViewHolder) holder).tvGoodsClassify.setCompoundDrawablesWithIntrinsicBounds(null, null, nav, null);
                ((HeadViewHolder) holder).tvGoodsClassify.setCompoundDrawablePadding(5);
                ((HeadViewHolder) holder).tvGoodsClassify.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (mlistener != null) {
                            // quantity is read from the bean; the other arguments are the values
                            // captured when the row was bound.
                            mlistener.onInnerClassifyClick(goods_id, mGoodsBean.getQuantity(), option_id, cart_id, cart_goods_type);
                        }
                    }
                });
            }

            ((HeadViewHolder) holder).tvBuyLater.setText("" + mContext.getResources().getString(R.string.shop_car_save_for_later));
            // Loads the cover image from its URL into the round picture view.
            GlideUtils.displayCircle(mContext, cover, ((HeadViewHolder) holder).ivGoodsPic);
            ((HeadViewHolder) holder).tvGoodsName.setText(name);
            ((HeadViewHolder) holder).tvGoodsNum.setText("" + quantity);
            ((HeadViewHolder) holder).tvGoodsPrice.setText("$" + goodsPrice);
            ((HeadViewHolder) holder).tvEditNumber.setText("" + quantity);
            // Edit mode shows the steppers and the selection frame and hides the save-for-later
            // and delete buttons. Normal mode does the reverse, and each branch sets every view so
            // recycled rows start clean.
            if (mIsedite) {
                ((HeadViewHolder) holder).ivAdd.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).ivSub.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tvEditNumber.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tvGoodsNum.setVisibility(View.GONE);
                ((HeadViewHolder) holder).flChoose.setVisibility(View.VISIBLE);

                ((HeadViewHolder) holder).tvBuyLater.setVisibility(View.GONE);
                ((HeadViewHolder) holder).tv_buy_delete.setVisibility(View.GONE);
            } else {
                ((HeadViewHolder) holder).tvBuyLater.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tv_buy_delete.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tvGoodsNum.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tvEditNumber.setVisibility(View.GONE);
                ((HeadViewHolder) holder).ivSub.setVisibility(View.GONE);
                ((HeadViewHolder) holder).ivAdd.setVisibility(View.GONE);
                ((HeadViewHolder) holder).flChoose.setVisibility(View.GONE);
            }
            // In-stock rows show the option name in grey. Rows with no stock replace it with an
            // out-of-stock label in white on a red background.
            if (stock > 0) {
                ((HeadViewHolder) holder).tvGoodsClassify.setText(option_name);
                ((HeadViewHolder) holder).tvGoodsClassify.setTextColor(Color.parseColor("#999999"));
                ((HeadViewHolder) holder).tvGoodsClassify.setBackgroundResource(R.drawable.shape_gray_radius_5);
            } else {
                ((HeadViewHolder) holder).tvGoodsClassify.setText("" + mContext.getResources().getString(R.string.shop_car_goods_out));
                ((HeadViewHolder) holder).tvGoodsClassify.setBackgroundResource(R.drawable.shape_red_d1_radius_5);
                ((HeadViewHolder) holder).tvGoodsClassify.setTextColor(Color.parseColor("#FFFFFF"));
            }
            ((HeadViewHolder) holder).bCheckBox.setChecked(mGoodsBean.isChecked(), false);
            // Stores this holder's checkbox under the position it is bound at, replacing any
            // earlier entry for that position.
            mBCheckBoxMap.put(holder.getAdapterPosition(), ((HeadViewHolder) holder).bCheckBox);
            ((HeadViewHolder) holder).flChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HeadViewHolder) holder).bCheckBox.setChecked(!((HeadViewHolder) holder).bCheckBox.isChecked());
                }
            });
            ((HeadViewHolder) holder).bCheckBox.setOnCheckedChangeListener((bCheckBox, isChecked) -> {
                if (!isOnBind) {
                    mGoodsBean.setChecked(isChecked);
                    if (mShopChooseListener != null) {
                        mShopChooseListener.onChoose();
                    }
                }
            });
            ((HeadViewHolder) holder).tv_buy_delete.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mlistener != null) {
                        mlistener.onGoodsDeleteClick(cart_id);
                    }
                }
            });
            ((HeadViewHolder) holder).tvBuyLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mlistener != null) {
                        if (stock == 0 || on_sale == 0) {
                            ReminderUtils.showMessage("" + mContext.getResources().getString(R.string.shop_car_specification_wrong));
                        } else {
                            if (!FormatUtil.isNull(option_id) && option_id.length() < 2) {
                                ReminderUtils.showMessage("" + mContext.getResources().getString(R.string.shop_car_specification_wrong));
                            } else {
                                mlistener.onLaterGoodsClick(cart_id, cart_goods_type, option_id, 2);
                            }
                        }
                    }
                }
            });
            ((HeadViewHolder) holder).ivGoodsPic.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mlistener != null) {
                        mlistener.onGoodsDetailClick(goods_id);
                    }
                }
            });

            // Only an exact "en" selects the English sold-out image. Any other value, including a
            // null or empty one, gets the default image.
            if (stock == 0) {
                if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                    ((HeadViewHolder) holder).ivGoodsEmpty.setBackgroundResource(R.drawable.icon_en_sold_out);
                } else {
                    ((HeadViewHolder) holder).ivGoodsEmpty.setBackgroundResource(R.drawable.ic_goods_empty);
                }

                ((HeadViewHolder) holder).ivGoodsEmpty.setVisibility(View.VISIBLE);
            } else {
                ((HeadViewHolder) holder).ivGoodsEmpty.setVisibility(View.GONE);
            }
            ((HeadViewHolder) holder).tvEditNumber.setText("" + mGoodsBean.getQuantity());

            // Runs once per bound row, so a list refresh sends several onChoose calls.
            if (mShopChooseListener != null) {
                mShopChooseListener.onChoose();
            }

            ((HeadViewHolder) holder).ivSub.setOnClickListener(view -> {
                isOnBind = true;
                // Same stock, sale and option checks as save-for-later. A failed check only shows
                // a warning.
                if (stock == 0 || on_sale == 0) {
                    ReminderUtils.showMessage("" + mContext.getResources().getString(R.string.shop_car_specification_wrong));
                } else {
                    if (!FormatUtil.isNull(option_id) && option_id.length() < 2) {
                        ReminderUtils.showMessage("" + mContext.getResources().getString(R.string.shop_car_specification_wrong));
                    } else {
                        int subQuantity = mGoodsBean.getQuantity();
                        // For example, quantity 2 becomes 1 and is shown and reported. At 1
                        // nothing happens and no message is shown.
                        if (subQuantity > MIN_NUMBER) {
                            // The pre-decrement stores the new value and the display uses that
                            // same value.
                            mGoodsBean.setQuantity(--subQuantity);
                            ((HeadViewHolder) holder).tvEditNumber.setText("" + subQuantity);
                            if (mShopChooseListener != null) {
                                mShopChooseListener.onChoose();
                            }
                        }
                    }
                }
                isOnBind = false;
            });
            ((HeadViewHolder) holder).ivAdd.setOnClickListener(view -> {
                isOnBind = true;
                if (stock == 0 || on_sale == 0) {
                    ReminderUtils.showMessage("" + mContext.getResources().getString(R.string.shop_car_goods_out));
                    isOnBind = false;
                    return;
                }
                if (!FormatUtil.isNull(option_id) && option_id.length() <= 1) {
                    ReminderUtils.showMessage("" + mContext.getResources().getString(R.string.shop_car_goods_out));
                    isOnBind = false;
                    return;
                }
                int addQuantity = mGoodsBean.getQuantity();
                // Stock is checked before the limit. With stock 2, limit 3 and quantity 2, the
                // stock message appears. With stock 5, limit 3 and quantity 3, the limit message
                // appears. A limit_num of 0 always gives the limit message.
                if (addQuantity < stock) {
                    if (addQuantity < limit_num) {
                        // The pre-increment writes the raised quantity to the bean before the
                        // label and the recount use it.
                        mGoodsBean.setQuantity(++addQuantity);
                        ((HeadViewHolder) holder).tvEditNumber.setText("" + addQuantity);
                        if (mShopChooseListener != null) {
                            mShopChooseListener.onChoose();
                        }
                    } else {
                        ReminderUtils.showMessage("" + mContext.getResources().getString(R.string.shop_order_limited) + limit_num + "" + mContext.getResources().getString(R.string.goods_goods_spec_items));
                    }
                } else {
                    ReminderUtils.showMessage("" + mContext.getResources().getString(R.string.order_order_goodslimit) + stock + "" + mContext.getResources().getString(R.string.order_order_stock_limit));
                }
                isOnBind = false;
            });
        }
    }

    /**
     * Replaces the list reference and the mode, then redraws every row, which rebuilds the
     * checkbox map entries as rows bind.
     */
    public void setData(List<ShopCarNewBean.CartBean.GoodsBean> list, boolean isEdite) {
        mGoodsBeanList = list;
        mIsedite = isEdite;
        notifyDataSetChanged();
    }

    /**
     * Changing the mode needs a full redraw because each row's visibility is set only during
     * binding.
     */
    public void setEdit(boolean isEdite) {
        mIsedite = isEdite;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mGoodsBeanList == null ? 0 : mGoodsBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    /**
     * Looks up each child view once, so binding only sets values.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        ImageView ivGoodsPic;
        ImageView ivGoodsEmpty;
        TextView tvGoodsName;
        TextView tvGoodsClassify;
        TextView tvGoodsPrice;
        TextView tvBuyLater;
        TextView tv_buy_delete;
        ImageView ivAdd;
        ImageView ivSub;
        TextView tvEditNumber;
        TextView tvGoodsNum;
        FrameLayout flChoose;
        BCheckBox bCheckBox;
        LinearLayout ll_detail;
        TextView tv_goods_quantity_des;//仅剩件数
        TextView tv_coupon_des;//优惠后的金额

        public HeadViewHolder(View itemView) {
            super(itemView);
            ivGoodsPic = itemView.findViewById(R.id.iv_goods_pic);
            ivGoodsEmpty = itemView.findViewById(R.id.iv_goods_empty);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsClassify = itemView.findViewById(R.id.tv_goods_classify);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tvBuyLater = itemView.findViewById(R.id.tv_buy_later);
            tv_buy_delete = itemView.findViewById(R.id.tv_buy_delete);
            ivAdd = itemView.findViewById(R.id.iv_add);
            ivSub = itemView.findViewById(R.id.iv_sub);
            tvEditNumber = itemView.findViewById(R.id.tv_edit_number);
            tvGoodsNum = itemView.findViewById(R.id.tv_goods_num);
            flChoose = itemView.findViewById(R.id.fl_choose);
            bCheckBox = itemView.findViewById(R.id.cb_choose);
            ll_detail = itemView.findViewById(R.id.ll_detail);
            tv_goods_quantity_des = itemView.findViewById(R.id.tv_goods_quantity_des);
            tv_coupon_des = itemView.findViewById(R.id.tv_coupon_des);
        }
    }


    /**
     * The handlers read this field at click time, so it can be set or changed after rows are
     * bound; until then taps are ignored.
     */
    public void setOnInnerListener(OnInnerClickListener listener) {
        this.mlistener = listener;
    }


    /**
     * Implemented by the screen that owns the cart; the adapter sends each tapped row's cart or
     * goods ids here and does not perform these actions itself.
     */
    public interface OnInnerClickListener {

        //点击商品详情
        void onGoodsDetailClick(String goodsId);

        //点击规格
        void onInnerClassifyClick(String goodsId, int count, String option_id, String ccart_id, int cart_goods_type);

        //商品稍后购
        void onLaterGoodsClick(String cartId, int cartGoodsType, String optionId, int type);

        //商品删除操作
        void onGoodsDeleteClick(String cart_id);
    }

}
