/*
 * Binds one card per shop in the cart, each showing the shop name, a coupon strip, a free-shipping
 * hint and a nested goods list driven by ShopCarGoodsDetailAdapte2. onBindViewHolder builds a
 * fresh inner adapter for each card and forwards its item events to the OnCouponClickLintener. It
 * also stores the shop CheckBox and the inner CheckBox map in two SparseArrays keyed by adapter
 * position. The shop box pushes its state down to the goods, and the inner adapter's choose
 * callback pulls the goods state back up. While the isOnBind flag is raised, check changes leave
 * the beans untouched.
 */
package com.peldetec.baozi.ui.shop_car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.adapter.shop_car.OnShopChooseListener;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.app.ShopCarNewBean;

import java.util.List;

public class ShopCarContentAdapte2 extends DelegateAdapter.Adapter<ShopCarContentAdapte2.MyHolder> {

    private List<ShopCarNewBean.CartBean> mShopCarList;
    private ShopCarGoodsDetailAdapte2 carGoodsDetailAdapte;
    /**
     * Edit mode flag; it is passed to every inner adapter and decides whether the selection frame
     * is shown.
     */
    private boolean mIsedite;
    private String mLanguageType;//当前语言
    private boolean isOnBind;//onbind标记
    private OnShopChooseListener mShopChooseListener;//单个商品CheckBox事件回调
    public void setShopChooseListener(OnShopChooseListener listener) {
        this.mShopChooseListener = listener;
    }

    private SparseArray<BCheckBox> mBCheckBoxMap = new SparseArray<>();//第一级CheckBox列表
    //二级CheckBox列表，用于记录一级CheckBox嵌套列表中二级CheckBox的checked状态
    private SparseArray<SparseArray<BCheckBox>> mSubBCheckBoxMap = new SparseArray<>();

    private OnCouponClickLintener mListener = null;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The list is kept by reference, so changes to it appear only after a notify call such as the
     * one in setData.
     */
    public ShopCarContentAdapte2(Context context, List<ShopCarNewBean.CartBean> mShopCarList, boolean mIsedite, String mLanguageType) {

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mIsedite = mIsedite;
        this.mLanguageType = mLanguageType;
        this.mShopCarList = mShopCarList;
    }

    public void setOnShopClickListener(OnCouponClickLintener listener) {
        this.mListener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_car_shop2, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // Raised for the whole bind so that any check change fired while views are refilled skips
        // the data update in initChooseListener.
        isOnBind = true;
        ShopCarNewBean.CartBean cartBean = mShopCarList.get(position);
        List<ShopCarNewBean.CartBean.GoodsBean> goodsBeanList = cartBean.getGoods();
        final String shop_name = cartBean.getShop_name();
        final String shop_id = cartBean.getShop_id();
        int free_shipping = cartBean.getFree_shipping();
        double coupon_count = cartBean.getCoupon_count();
        final String shop_coupon_id = cartBean.getShop_coupon_id();
        //包邮金额
        double postage_shipping = cartBean.getPostage_shipping();

        // Type 4 hides the shop coupon row and every other type shows it, so a recycled holder is
        // reset either way.
        if(cartBean.getShop_coupon_type() == 4) {
            holder.rlShopCoupon.setVisibility(View.GONE);
        }else {
            holder.rlShopCoupon.setVisibility(View.VISIBLE);
        }

        holder.tvShopName.setText(shop_name);
        // A positive coupon amount shows the saved sum in red next to a check label; the Chinese
        // text is used when the language code contains zh, otherwise English.
        if(coupon_count > 0) {
            if(!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                holder.tvGoodsCouponDes.setText("已优惠$"+ coupon_count);
            }else {
                holder.tvGoodsCouponDes.setText("$"+ coupon_count +" discounted");
            }

            holder.tvShopCoupon.setText(context.getResources().getString(R.string.shoppin_car_coupon_check));
            holder.tvGoodsCouponDes.setTextColor(Color.parseColor("#E7392A"));
            holder.tvShopCoupon.setTextColor(Color.parseColor("#E7392A"));
        }else {
            holder.tvGoodsCouponDes.setText(context.getResources().getString(R.string.shoppin_car_store_coupons_des));
            holder.tvShopCoupon.setText(context.getResources().getString(R.string.shoppin_car_get_coupons));
            holder.tvGoodsCouponDes.setTextColor(Color.parseColor("#333333"));
            holder.tvShopCoupon.setTextColor(Color.parseColor("#333333"));
        }

        // Example: two goods at price 10 with quantity 2 and one at price 5 with quantity 1 give
        // 25, summed with NumberUtils.doubleAdd over every shop in the list.
        double value = 0.0;
        for(int i = 0; i < mShopCarList.size(); i++) {
            List<ShopCarNewBean.CartBean.GoodsBean> childBeanList = mShopCarList.get(i).getGoods();
            //累计购物车内所有商家下所有商品的总价
            for(int j = 0; j < childBeanList.size(); j++) {
                ShopCarNewBean.CartBean.GoodsBean goodsBean = childBeanList.get(j);
                double sales_price = goodsBean.getPrice();
                double goods_num = goodsBean.getQuantity();
                value = NumberUtils.doubleAdd(value, goods_num * sales_price);
            }
        }
        // A negative result means the threshold is not reached: with a threshold of 49 and a total
        // of 25 this is -24, and the hint below shows the absolute gap 24 formatted by keep2money.
        double differ_value = value - postage_shipping;
        if(free_shipping == 0) {
            //不包邮
            holder.tv_shop_postage_des.setText("");
        }else {
            //包邮
            if(differ_value >= 0) {
                // Only the exact code en gets English here, unlike the contains check for the
                // coupon text, so any other or empty language gets the Chinese wording.
                if(!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                    holder.tv_shop_postage_des.setText("Free shipping now");
                }else {
                    holder.tv_shop_postage_des.setText("已满$" + postage_shipping + "包邮");
                }
            }else {
                if(!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                    // The font tags colour the amount and the trailing text separately, and
                    // Html.fromHtml turns them into styled text.
                    String price = "<font color='#D81D40'>$" + NumberUtils.keep2money(Math.abs(differ_value)) + "</font>";
                    String all_price = price + "<font color='#999999'> Away from free shipping</font>";
                    holder.tv_shop_postage_des.setText(Html.fromHtml(all_price));
                }else {
                    String price = "<font color='#999999'>" + postage_shipping + "包邮," + "</font>";
                    String all_price = "满$" + price + "还差<font color='#D81D40'>$"+NumberUtils.keep2money(Math.abs(differ_value)) + "</font>";
                    holder.tv_shop_postage_des.setText(Html.fromHtml(all_price));
                }
            }
        }

        //内嵌购物车列表
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new inner adapter is made on every bind and also stored in carGoodsDetailAdapte, which
        // initInnerAdapter and chooseAll then use.
        carGoodsDetailAdapte = new ShopCarGoodsDetailAdapte2(context, goodsBeanList, mIsedite, mLanguageType);
        holder.rvContent.setLayoutManager(layoutManager);
        holder.rvContent.setAdapter(carGoodsDetailAdapte);
        holder.rvContent.setFocusableInTouchMode(false);
        // Each inner item event is passed unchanged to the outer listener, and dropped when none
        // is set.
        carGoodsDetailAdapte.setOnInnerListener(new ShopCarGoodsDetailAdapte2.OnInnerClickListener() {
            @Override
            public void onLaterGoodsClick(String goodsId, int spu_id, String goods_name, int position) {
                if(mListener != null) {
                    mListener.onLaterGoodsClick(goodsId, spu_id, goods_name, position);
                }
            }
            @Override
            public void onGoodsDetailClick(String goodsId) {
                if(mListener != null) {
                    mListener.OnShopGoodsClick(goodsId);
                }
            }

            @Override
            public void onInnerClassifyClick(String goods_id, int spu_id, String option_titles, String option_vals, int position) {
                if(mListener != null) {
                    mListener.onGoodsCarOpitionClick(goods_id, spu_id, option_titles, option_vals, position);
                }
            }

            @Override
            public void onGoodsDeleteClick(String goodsId) {
                if(mListener != null) {
                    mListener.onGoodsDeleteClick(goodsId);
                }
            }
        });
        //得到每一级CheckBox
        mBCheckBoxMap.put(holder.getAdapterPosition(), holder.bCheckBox);
        // Tapping the surrounding frame flips the shop CheckBox with isOnBind raised around the
        // call.
        holder.flChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOnBind = true;
                holder.bCheckBox.setChecked(!holder.bCheckBox.isChecked());
                isOnBind = false;
            }
        });
        //当子item触发全选时，改变父控件CheckBox的checked状态
        initInnerAdapter(cartBean, holder.bCheckBox, holder.getAdapterPosition());
        // Attached after initInnerAdapter, the lambda captures the bind-time position, which
        // initChooseListener uses to find this card's goods CheckBoxes in mSubBCheckBoxMap.
        holder.bCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) ->
                        initChooseListener(cartBean, isChecked, position, (ShopCarGoodsDetailAdapte2) holder.rvContent.getAdapter()));

        // Posted so it runs after layout, when the parent has real bounds. The hit rect is shifted
        // to the parent's own origin because TouchDelegate takes bounds in the parent's
        // coordinates, so a touch anywhere in the parent reaches the CheckBox.
        holder.bCheckBox.post(new Runnable() {
            @Override
            public void run() {
                Rect delegateArea = new Rect();
                View view = (View) holder.bCheckBox.getParent();
                view.getHitRect(delegateArea);
                delegateArea.offsetTo(0, 0);
                view.setTouchDelegate(new TouchDelegate(delegateArea, holder.bCheckBox));
            }
        });

        if(mIsedite) {
            holder.flChoose.setVisibility(View.VISIBLE);
        }else {
            // Outside edit mode every stored goods CheckBox map is dropped and the selection frame
            // is hidden.
            mSubBCheckBoxMap.clear();
            holder.flChoose.setVisibility(View.GONE);
        }

        holder.tvShopCoupon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener != null) {
                    mListener.OnShopCouponClick(shop_id, shop_coupon_id, goodsBeanList);
                }
            }
        });

        holder.tvShopName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener != null) {
                    mListener.OnShopDetailClick(shop_id, shop_name);
                }
            }
        });

        holder.tvGoodsCouponDes.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener != null) {
                    mListener.OnShopDetailClick(shop_id, shop_name);
                }
            }
        });
        // Lowered only after all listeners are attached, so later user taps do update the data.
        isOnBind = false;
    }

    /**
     * @Description 初始化点击事件
     */
    private void initInnerAdapter(ShopCarNewBean.CartBean shopBean,
                                  BCheckBox bCheckBox, int adapterPosition) {
        // Must run after carGoodsDetailAdapte is replaced above, because it stores that new
        // adapter's CheckBox map under this card's adapter position.
        mSubBCheckBoxMap.put(adapterPosition, carGoodsDetailAdapte.getBCheckBoxMap());
        // The inner adapter calls this when a goods item is chosen or cleared; it recomputes the
        // shop box from the goods beans, then notifies mShopChooseListener.
        carGoodsDetailAdapte.setShopChooseListener(() -> {
            isOnBind = true;
            int j;
            // The loop stops at the first unchecked goods item and clears the shop box; with three
            // goods where the second is unchecked, j stops at 1.
            for(j = 0; j < shopBean.getGoods().size(); j++) {
                boolean allChecked = shopBean.getGoods().get(j).isChecked();
                if(!allChecked) {
                    bCheckBox.setChecked(false, false);
                    break;
                }
            }
            // Reached only when the loop ran to the end, meaning every goods item is checked; an
            // empty goods list also lands here, with j equal to 0.
            if(j == shopBean.getGoods().size()) {
                bCheckBox.setChecked(true, false);
            }
            KLog.info("ShopCarActivity", "content 单个商品事件回调: ");
            if(mShopChooseListener != null) {
                mShopChooseListener.onChoose();
            }
            isOnBind = false;
        });
    }

    /**
     * 初始化一级CheckBox监听器
     */
    private void initChooseListener(ShopCarNewBean.CartBean data,
                                    boolean isChecked,
                                    int position,
                                    ShopCarGoodsDetailAdapte2 carGoodsDetailAdapte2) {
        // Acts only on user changes; while isOnBind is raised the CheckBox state changes but the
        // beans do not.
        if (!isOnBind) {
            //修改数据
            data.setChecked(isChecked);
            for (ShopCarNewBean.CartBean.GoodsBean goodsBean : data.getGoods()) {
                goodsBean.setChecked(isChecked);
            }
            // If no shop CheckBox has been stored, or no goods CheckBoxes exist for this position,
            // only the beans are updated and no listener is notified.
            if (mBCheckBoxMap == null || mBCheckBoxMap.size() == 0) {
                return;
            }
            //根据position取出相应的二级CheckBox列表
            SparseArray<BCheckBox> checkBoxes = mSubBCheckBoxMap.get(position);
            if (checkBoxes == null || checkBoxes.size() == 0) {
                return;
            }
            // The inner adapter's setOnBind flag is raised while the goods boxes are set and
            // lowered before the outer callback fires.
            carGoodsDetailAdapte2.setOnBind(true);
            final int childrenSize = checkBoxes.size();
            for (int i = 0; i < childrenSize; i++) {
                checkBoxes.get(i).setChecked(isChecked, false);
            }
            carGoodsDetailAdapte2.setOnBind(false);
            if(mShopChooseListener != null) {
                mShopChooseListener.onChoose();
            }
        }
    }

    /**
     * 一级CheckBox的全选
     */
    public void chooseAll(boolean isChecked) {
        // Sets every stored shop box and its goods boxes to one state, without touching the beans
        // or calling mShopChooseListener; isOnBind stays raised so the shop box listeners skip
        // their data update.
        isOnBind = true;
        final int parentSize = mBCheckBoxMap.size();
        // The loop index i serves as the position key in both SparseArrays.
        for (int i = 0; i < parentSize; i++) {
            if (mShopCarList == null) return;
            carGoodsDetailAdapte.setOnBind(true);
            SparseArray<BCheckBox> checkBoxes = mSubBCheckBoxMap.get(i);
            //二级CheckBox的checked能跟着改变
            if (checkBoxes != null && checkBoxes.size() > 0) {
                final int adapterSize = checkBoxes.size();
                for (int j = 0; j < adapterSize; j++) {
                    checkBoxes.get(j).setChecked(isChecked, false);
                }
            }
            //一级CheckBox改变
            mBCheckBoxMap.get(i).setChecked(isChecked, false);
            carGoodsDetailAdapte.setOnBind(false);
        }
        isOnBind = false;
    }

    /**
     * Switching edit mode rebinds every card, which shows or hides the selection frame and hands
     * the new mode to fresh inner adapters.
     */
    public void setEdit(boolean isEdit) {
        mIsedite = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty section rather than an exception.
        return mShopCarList == null ? 0 : mShopCarList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Replaces the list, edit mode and language together and rebinds every card.
     */
    public void setData(List<ShopCarNewBean.CartBean> mShopCarList, boolean mIsedite, String language) {
        this.mShopCarList = mShopCarList;
        this.mIsedite = mIsedite;
        this.mLanguageType = language;
        notifyDataSetChanged();
    }

    /**
     * Looks up the card's child views once, so binding does not repeat findViewById.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        RecyclerView rvContent;
        TextView tvShopName;
        TextView tv_shop_postage_des;
        TextView tvGoodsCouponDes;
        RelativeLayout rlShopCoupon;
        FrameLayout flChoose;
        BCheckBox bCheckBox;
        TextView tvShopCoupon;

        public MyHolder(View itemView) {
            super(itemView);
            rvContent = itemView.findViewById(R.id.rv_content);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            tv_shop_postage_des = itemView.findViewById(R.id.tv_shop_postage_des);
            tvGoodsCouponDes = itemView.findViewById(R.id.tv_goods_coupon_des);
            rlShopCoupon = itemView.findViewById(R.id.rl_shop_coupon);
            flChoose = itemView.findViewById(R.id.fl_choose);
            bCheckBox = itemView.findViewById(R.id.cb_choose);
            tvShopCoupon = itemView.findViewById(R.id.tv_shop_coupon);

        }
    }

    /**
     * Receives shop-level taps from this adapter and goods-level events relayed from the inner
     * adapter; no call is made while no listener is set.
     */
    public interface OnCouponClickLintener {
        void OnShopDetailClick(String shop_id, String shop_name);

        void OnShopCouponClick(String shop_id, String shop_coupon_id, List<ShopCarNewBean.CartBean.GoodsBean> goods);

        void onGoodsDeleteClick(String goodsId);

        void onLaterGoodsClick(String goodsId, int spu_id, String goods_name, int position);

        void OnShopGoodsClick(String goodsId);

        void onGoodsCarOpitionClick(String id, int spu_id, String option_titles, String option_vals, int position);
    }

}
