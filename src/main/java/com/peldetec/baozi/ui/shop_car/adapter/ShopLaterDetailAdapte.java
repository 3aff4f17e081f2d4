/*
 * Binds each "buy later" cart item into an item_car_later_goods row showing stock or limit text,
 * name, quantity, price, spec name, cover image and a selection checkbox. The host passes in the
 * list, an edit flag and a language string, and can replace them with setData or setEdit, both of
 * which redraw all rows. In edit mode the checkbox container replaces the add-to-cart button.
 * Checkbox changes update the bean and call the OnShopChooseListener unless setOnBind(true) is
 * active. Add-to-cart, delete, spec and cover taps are forwarded to an OnLaterGoodsClickListener
 * with the row's ids.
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
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * 购物车下次再说列表
 */
public class ShopLaterDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<ShopCarNewBean.LaterGoodsBean> mGoodsBeanList;
    private OnLaterGoodsClickListener mlistener;
    /**
     * Quantity text is Chinese only when this contains "zh". A null value gives English text.
     */
    private String mLanguageType;// zh  en
    /**
     * When true, rows show the checkbox container instead of the add-to-cart button.
     */
    private boolean mIsedite;
    private static final int HEAD_VIEWTYPE = 0;
    /**
     * The quantity sent with both add-to-cart and delete callbacks.
     */
    private static final int MIN_NUMBER = 1;
    /**
     * Maps the adapter position at bind time to that row's checkbox. A later bind at the same
     * position replaces the entry.
     */
    private SparseArray<BCheckBox> mBCheckBoxMap = new SparseArray<>();//所有有商品的集合

    //店铺选择的实现监听
    private OnShopChooseListener mShopChooseListener;
    /**
     * While true, checkbox changes leave the bean's checked flag alone and skip
     * mShopChooseListener.
     */
    private boolean isOnBind;

    public void setShopChooseListener(OnShopChooseListener shopChooseListener) {
        mShopChooseListener = shopChooseListener;
    }

    /**
     * Stores the list by reference. The inflater exists only when the context is non-null, and
     * onCreateViewHolder requires it.
     */
    public ShopLaterDetailAdapte(Context context, List<ShopCarNewBean.LaterGoodsBean> goodsBeanList, boolean isedite, String languageType) {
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
        // Only one layout exists, because getItemViewType always returns HEAD_VIEWTYPE.
        View view = inflater.inflate(R.layout.item_car_later_goods, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Values are read into locals so each listener created below keeps the ids from this bind.
        ShopCarNewBean.LaterGoodsBean laterGoodsBean = mGoodsBeanList.get(position);

        String goods_id = laterGoodsBean.getGoods_id();//商品id
        String name = laterGoodsBean.getName();//商品名字
        String cart_id = laterGoodsBean.getCart_id();//购物车id
        String option_id = laterGoodsBean.getOption_id();//规格id
        String option_name = laterGoodsBean.getOption_name();//规格名字
        String cover = laterGoodsBean.getCover();//封面
        int stock = laterGoodsBean.getStock();//库存
        int cart_goods_type = laterGoodsBean.getCart_goods_type();//购买类型
        int quantity = laterGoodsBean.getQuantity();//数量
        double price = laterGoodsBean.getPrice();//价格
        int limit_num = laterGoodsBean.getLimit_num();//限购

        if (holder instanceof HeadViewHolder) {
            // More than 10 in stock shows the purchase limit, otherwise the stock left. For
            // example, stock 40 with limit 5 gives "Limit:5", and stock 4 gives "Only 4 left"
            // (仅剩4件 for zh).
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

            ((HeadViewHolder) holder).tvGoodsName.setText(name);
            ((HeadViewHolder) holder).tvGoodsNum.setText(quantity + "");
            ((HeadViewHolder) holder).tvGoodsPrice.setText("$" + price);
            // Adds a down-arrow icon with 5 pixels of padding to the right of the spec text. A
            // price of 9.9 displays "$9.9".
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_down_choose);
            ((HeadViewHolder) holder).tvGoodsClassify.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            ((HeadViewHolder) holder).tvGoodsClassify.setCompoundDrawablePadding(5);
            ((HeadViewHolder) holder).tvGoodsClassify.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Passes this row's goods_id, quantity, option_id, cart_id and
                    // cart_goods_type, so the host has the full current spec selection.
                    if (mlistener != null) {
                        mlistener.onInnerClassifyClick(goods_id, quantity, option_id, cart_id, cart_goods_type);
                    }
                }
            });
            ((HeadViewHolder) holder).tvGoodsClassify.setText(option_name);
            // Loads the cover into ivGoodsPic through GlideUtils.displayCircle.
            GlideUtils.displayCircle(mContext, cover, ((HeadViewHolder) holder).ivGoodsPic);
            /****************商品的单各选择*******************/
            //选择
            if (mIsedite) {
                ((HeadViewHolder) holder).tv_add_car.setVisibility(View.GONE);
                ((HeadViewHolder) holder).flChoose.setVisibility(View.VISIBLE);
            } else {
                ((HeadViewHolder) holder).tv_add_car.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).flChoose.setVisibility(View.GONE);
            }

            ((HeadViewHolder) holder).bCheckBox.setChecked(laterGoodsBean.isChecked(), false);
            // Makes this row's checkbox reachable through getBCheckBoxMap by its current adapter
            // position.
            mBCheckBoxMap.put(holder.getAdapterPosition(), ((HeadViewHolder) holder).bCheckBox);
            ((HeadViewHolder) holder).flChoose.setOnClickListener(new View.OnClickListener() {
                // Flipping the checkbox here goes through the checked-change listener set below.
                @Override
                public void onClick(View v) {
                    ((HeadViewHolder) holder).bCheckBox.setChecked(!((HeadViewHolder) holder).bCheckBox.isChecked());
                }
            });

            ((HeadViewHolder) holder).bCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The bean's state is applied before this listener is attached. The isOnBind flag
                // silences later programmatic changes.
                if (!isOnBind) {
                    laterGoodsBean.setChecked(isChecked);
                    if (mShopChooseListener != null) {
                        mShopChooseListener.onChoose();
                    }
                }
            });

            ((HeadViewHolder) holder).tv_add_car.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Sends the cart line's ids with MIN_NUMBER, so the request always carries a
                    // quantity of 1.
                    if (mlistener != null) {
                        mlistener.onAddCarClick(cart_id, cart_goods_type, option_id, MIN_NUMBER);
                    }
                }
            });

            ((HeadViewHolder) holder).tv_goods_delete.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Uses the same arguments as add-to-cart, including MIN_NUMBER, but routes
                    // them to onGoodsDeleteClick.
                    if (mlistener != null) {
                        mlistener.onGoodsDeleteClick(cart_id, cart_goods_type, option_id, MIN_NUMBER);
                    }
                }
            });

            ((HeadViewHolder) holder).ivGoodsPic.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Forwards the goods_id captured at bind.
                    if (mlistener != null) {
                        mlistener.onGoodsDetailClick(goods_id);
                    }
                }
            });
        }
    }

    /**
     * Swaps the list reference and edit mode, then redraws every row. A null list yields zero
     * rows.
     */
    public void setData(List<ShopCarNewBean.LaterGoodsBean> goodsBeanList, boolean isedite) {
        mGoodsBeanList = goodsBeanList;
        mIsedite = isedite;
        notifyDataSetChanged();
    }

    /**
     * Toggles edit mode for all rows, leaving the list unchanged.
     */
    public void setEdit(boolean isedite) {
        mIsedite = isedite;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return mGoodsBeanList == null ? 0 : mGoodsBeanList.size();
    }

    public void setOnLaterGoodsListener(OnLaterGoodsClickListener l) {
        mlistener = l;
    }


    @Override
    public int getItemViewType(int position) {
        // All rows share HEAD_VIEWTYPE.
        return HEAD_VIEWTYPE;
    }

    /**
     * Holds the views of one row, found once when it is inflated.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsPic;
        ImageView ivGoodsEmpty;
        TextView tvGoodsName;
        TextView tvGoodsClassify;
        TextView tvGoodsPrice;
        TextView tv_add_car;
        TextView tv_goods_quantity_des;
        TextView tvGoodsNum;
        FrameLayout flChoose;
        BCheckBox bCheckBox;
        ConstraintLayout clDetail;
        TextView tv_goods_delete;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ivGoodsPic = itemView.findViewById(R.id.iv_goods_pic);
            ivGoodsEmpty = itemView.findViewById(R.id.iv_goods_empty);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsClassify = itemView.findViewById(R.id.tv_goods_classify);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tv_add_car = itemView.findViewById(R.id.tv_add_car);

            tvGoodsNum = itemView.findViewById(R.id.tv_goods_num);
            flChoose = itemView.findViewById(R.id.fl_choose);
            bCheckBox = itemView.findViewById(R.id.cb_choose);
            clDetail = itemView.findViewById(R.id.cl_detail);
            tv_goods_delete = itemView.findViewById(R.id.tv_goods_delete);

            tv_goods_quantity_des = itemView.findViewById(R.id.tv_goods_quantity_des);
        }
    }

    /**
     * Host callbacks. cart_id, cart_goods_type and option_id identify the cart line, and newNum
     * carries MIN_NUMBER from this adapter.
     */
    public interface OnLaterGoodsClickListener {
        void onGoodsDeleteClick(String cart_id, int cart_goods_type, String option_id, int newNum);

        void onAddCarClick(String cart_id, int cart_goods_type, String option_id, int newNum);

        void onGoodsDetailClick(String goods_id);

        void onInnerClassifyClick(String goods_id, int quantity, String option_id, String cart_id, int cart_goods_type);
    }

}
