/*
 * Binds each item of a cart's missing-goods list into an item_car_invalid_goods row showing stock
 * or limit text, a status badge, price, quantity, spec name, cover image and a selection checkbox.
 * The host passes in the list, an edit flag and a language string, and can swap them later with
 * setData or setEdit, each of which redraws every row. In edit mode the checkbox container
 * replaces the delete button. Toggling a box writes the bean's checked flag and calls the
 * OnShopChooseListener unless setOnBind(true) is in force. Delete and cover taps go to an
 * OnInnerClickListener, and bound checkboxes are exposed by position through getBCheckBoxMap.
 */
package com.peldetec.baozi.ui.shop_car.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.adapter.shop_car.OnShopChooseListener;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.app.ShopCarNewBean;

import java.util.List;

/**
 * 购物车失效列表
 */
public class ShopInvalidDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<ShopCarNewBean.MissingGoodsListBean> mGoodsBeanList;
    private OnInnerClickListener mlistener;
    /**
     * Tested with contains(). Quantity text is Chinese only when it contains "zh", while status
     * badges are English only when it contains "en".
     */
    private String mLanguageType;// zh  en
    /**
     * When true, every bound row shows the checkbox container and hides its delete button.
     */
    private boolean mIsedite;
    private static final int HEAD_VIEWTYPE = 0;
    private static final int MIN_NUMBER = 1;
    /**
     * Keyed by the adapter position a checkbox was last bound at. A rebind at the same position
     * overwrites the entry, so each key holds the latest row view.
     */
    private SparseArray<BCheckBox> mBCheckBoxMap = new SparseArray<>();//所有有商品的集合
    //店铺选择的实现监听
    private OnShopChooseListener mShopChooseListener;
    /**
     * While true, checkbox changes neither update the bean's checked flag nor notify
     * mShopChooseListener, so callers can set boxes programmatically.
     */
    private boolean isOnBind;

    public void setShopChooseListener(OnShopChooseListener shopChooseListener) {
        mShopChooseListener = shopChooseListener;
    }

    /**
     * The list is kept by reference, so changes to it appear after the next notify. The inflater
     * is created only for a non-null context, and onCreateViewHolder depends on it.
     */
    public ShopInvalidDetailAdapte(Context context, List<ShopCarNewBean.MissingGoodsListBean> goodsBeanList, boolean isedite, String languageType) {
        mContext = context;
        mGoodsBeanList = goodsBeanList;
        mLanguageType = languageType;
        mIsedite = isedite;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    public SparseArray<BCheckBox> getBCheckBoxMap() {
        return mBCheckBoxMap;
    }

    public void setOnBind(boolean onBind) {
        isOnBind = onBind;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because getItemViewType always returns HEAD_VIEWTYPE. Passing false
        // for attachToRoot lets RecyclerView attach the row itself.
        View view = inflater.inflate(R.layout.item_car_invalid_goods, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fields are copied into locals so the click listeners below capture this row's values as
        // they were at this bind.
        ShopCarNewBean.MissingGoodsListBean mgoodsListBean = mGoodsBeanList.get(position);

        String goods_id = mgoodsListBean.getGoods_id();
        String cart_id = mgoodsListBean.getCart_id();
        String name = mgoodsListBean.getName();
        String option_id = mgoodsListBean.getOption_id();
        String option_name = mgoodsListBean.getOption_name();
        int cart_goods_type = mgoodsListBean.getCart_goods_type();
        String cover = mgoodsListBean.getCover();
        int status_type = mgoodsListBean.getStatus_type();
        int quantity = mgoodsListBean.getQuantity();
        int stock = mgoodsListBean.getStock();
        double price = mgoodsListBean.getPrice();
        int limit_num = mgoodsListBean.getLimit_num();

        if (holder instanceof HeadViewHolder) {
            // With more than 10 in stock the purchase limit is shown, otherwise the remaining
            // stock. For example, stock 25 with limit_num 3 gives "Limit:3" (限购3件 for zh), and
            // stock 10 gives "Only 10 left".
            if (stock > 10) {
                if (FormatUtil.isNull(mLanguageType) || !mLanguageType.contains("zh")) {
                    ((HeadViewHolder) holder).tv_goods_quantity_des.setText("Limit:" + limit_num);
                } else {
                    ((HeadViewHolder) holder).tv_goods_quantity_des.setText("限购" + limit_num + "件");
                }
            } else {
                if (FormatUtil.isNull(mLanguageType) || !mLanguageType.contains("zh")) {
                    ((HeadViewHolder) holder).tv_goods_quantity_des.setText("Only " + stock + " left");
                } else {
                    ((HeadViewHolder) holder).tv_goods_quantity_des.setText("仅剩" + stock + "件");
                }
            }

            // status_type 1 picks the unavailable drawable, 2 picks sold-out, and any other value
            // picks sold-limit. The _zh set is used unless the language contains "en", so a null
            // language gets English quantity text but a Chinese badge.
            if (FormatUtil.isNull(mLanguageType) || !mLanguageType.contains("en")) {
                if (status_type == 1) {
                    ((HeadViewHolder) holder).ivGoodsEmpty.setBackgroundResource(R.drawable.bg_car_unavailable_zh);
                } else if (status_type == 2) {
                    ((HeadViewHolder) holder).ivGoodsEmpty.setBackgroundResource(R.drawable.bg_car_sold_out_zh);
                } else {
                    ((HeadViewHolder) holder).ivGoodsEmpty.setBackgroundResource(R.drawable.bg_car_sold_limit_zh);
                }
            } else {
                if (status_type == 1) {
                    ((HeadViewHolder) holder).ivGoodsEmpty.setBackgroundResource(R.drawable.bg_car_unavailable_en);
                } else if (status_type == 2) {
                    ((HeadViewHolder) holder).ivGoodsEmpty.setBackgroundResource(R.drawable.bg_car_sold_out_en);
                } else {
                    ((HeadViewHolder) holder).ivGoodsEmpty.setBackgroundResource(R.drawable.bg_car_sold_limit_en);
                }
            }
            ((HeadViewHolder) holder).tvGoodsPrice.setText("$" + price + "");
            ((HeadViewHolder) holder).tvGoodsNum.setText(quantity + "");
            ((HeadViewHolder) holder).tvGoodsClassify.setText(option_name);
            ((HeadViewHolder) holder).tvGoodsName.setText(name);
            // Puts the down-arrow icon to the right of the spec name, with 5 pixels of padding.
            // The price is shown as "$" plus the double, so 3.0 displays "$3.0".
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_down_choose);
            ((HeadViewHolder) holder).tvGoodsClassify.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            ((HeadViewHolder) holder).tvGoodsClassify.setCompoundDrawablePadding(5);
            ((HeadViewHolder) holder).tvGoodsClassify.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                }
            });
            ((HeadViewHolder) holder).tvGoodsClassify.setText(option_name);
            // Loads the cover URL into the picture view through GlideUtils.displayCircle.
            GlideUtils.displayCircle(mContext, cover, ((HeadViewHolder) holder).ivGoodsPic);

            /****************商品的单各选择*******************/
            //选择
            if (mIsedite) {
                ((HeadViewHolder) holder).tv_goods_delete.setVisibility(View.GONE);
                ((HeadViewHolder) holder).flChoose.setVisibility(View.VISIBLE);
            } else {
                ((HeadViewHolder) holder).tv_goods_delete.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).flChoose.setVisibility(View.GONE);
            }

            ((HeadViewHolder) holder).bCheckBox.setChecked(mgoodsListBean.isChecked(), false);
            // Records this row's checkbox under its current adapter position for callers of
            // getBCheckBoxMap.
            mBCheckBoxMap.put(holder.getAdapterPosition(), ((HeadViewHolder) holder).bCheckBox);
            ((HeadViewHolder) holder).flChoose.setOnClickListener(new View.OnClickListener() {
                // Tapping the frame flips the checkbox, which then runs the checked-change
                // listener below.
                @Override
                public void onClick(View v) {
                    ((HeadViewHolder) holder).bCheckBox.setChecked(!((HeadViewHolder) holder).bCheckBox.isChecked());
                }
            });

            ((HeadViewHolder) holder).bCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // This listener is attached after the bean's state has been restored. With
                // isOnBind true, later programmatic changes leave the bean and mShopChooseListener
                // untouched.
                if (!isOnBind) {
                    mgoodsListBean.setChecked(isChecked);
                    if (mShopChooseListener != null) {
                        mShopChooseListener.onChoose();
                    }
                }
            });

            ((HeadViewHolder) holder).tv_goods_delete.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The cart_id captured at bind identifies the row to delete. Nothing happens
                    // until setOnInnerListener has supplied a listener.
                    if (mlistener != null) {
                        mlistener.onGoodsDeleteClick(cart_id);
                    }
                }
            });

            ((HeadViewHolder) holder).ivGoodsPic.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The goods_id captured at bind is forwarded to onGoodsDetailClick.
                    if (mlistener != null) {
                        mlistener.onGoodsDetailClick(goods_id);
                    }
                }
            });
        }
    }

    /**
     * Replaces the list reference and edit flag together and redraws all rows. A null list shows
     * no rows.
     */
    public void setData(List<ShopCarNewBean.MissingGoodsListBean> goodsBeanList, boolean isedite) {
        mGoodsBeanList = goodsBeanList;
        mIsedite = isedite;
        notifyDataSetChanged();
    }

    /**
     * Switches every row between the delete button and the checkbox without changing the data.
     */
    public void setEdit(boolean isedite) {
        mIsedite = isedite;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mGoodsBeanList == null ? 0 : mGoodsBeanList.size();
    }

    public void setOnInnerListener(OnInnerClickListener l) {
        mlistener = l;
    }


    @Override
    public int getItemViewType(int position) {
        // Every row shares one layout.
        return HEAD_VIEWTYPE;
    }

    /**
     * Holds a row's views, looked up once at inflation so each bind reuses them.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsPic;
        ImageView ivGoodsEmpty;
        TextView tvGoodsName;
        TextView tvGoodsClassify;
        TextView tvGoodsPrice;
        TextView tv_goods_delete;
        TextView tv_goods_quantity_des;
        TextView tvGoodsNum;
        FrameLayout flChoose;
        BCheckBox bCheckBox;

        View view_line;
        TextView tv_shop_num;
        TextView tv_shop_all;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ivGoodsPic = itemView.findViewById(R.id.iv_goods_pic);
            ivGoodsEmpty = itemView.findViewById(R.id.iv_goods_empty);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsClassify = itemView.findViewById(R.id.tv_goods_classify);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_delete = itemView.findViewById(R.id.tv_goods_delete);
            tvGoodsNum = itemView.findViewById(R.id.tv_goods_num);
            flChoose = itemView.findViewById(R.id.fl_choose);
            bCheckBox = itemView.findViewById(R.id.cb_choose);

            view_line = itemView.findViewById(R.id.view_line);
            tv_shop_num = itemView.findViewById(R.id.tv_shop_num);
            tv_shop_all = itemView.findViewById(R.id.tv_shop_all);

            tv_goods_quantity_des = itemView.findViewById(R.id.tv_goods_quantity_des);
        }
    }

    /**
     * Callbacks to the hosting screen. The ids passed come from the bean bound to the tapped row.
     */
    public interface OnInnerClickListener {
        void onGoodsDeleteClick(String cart_id);

        void onGoodsDetailClick(String goods_id);

        void onInnerClassifyClick(String goods_id, int quantity, String option_id, String cart_id, int cart_goods_type);
    }

}
