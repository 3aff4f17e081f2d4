/*
 * Binds each shop row of the shopping cart: shop name, coupon entry, a nested goods list, a
 * shop-level checkbox, and the free-shipping and coupon text. onBindViewHolder builds a fresh
 * ShopCarGoodsDetailAdapte for each row. It registers the row checkbox and that inner adapter's
 * checkbox map in two SparseArrays keyed by adapter position, and links the two levels through
 * listeners. The isOnBind flag is raised around programmatic checkbox changes so that
 * initChooseListener ignores them and only user toggles rewrite bean data. Clicks go to the
 * OnCouponClickLintener given to setOnShopClickListener, and selection changes are reported
 * through OnShopChooseListener.onChoose.
 */
package com.peldetec.baozi.ui.shop_car.adapter;

import android.content.Context;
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
import com.peldetec.libdata.bean.app.ShopCarBean2;

import java.util.List;

public class ShopCarContentAdapte extends DelegateAdapter.Adapter<ShopCarContentAdapte.MyHolder> {


    /**
     * Backing list of shops, indexed by adapter position and replaced whole by setData;
     * getItemCount treats null as zero items.
     */
    private List<ShopCarBean2.CartBean> mShopCarList;

    private LayoutInflater inflater;
    private Context context;
    /**
     * When true, each row shows its choose area; the value is also passed to every inner adapter.
     */
    private boolean mIsedite;


    /**
     * Compared against "en" to pick English text; any other value, null included, gets the Chinese
     * strings.
     */
    private String mLanguageType;
    /**
     * Inner adapter of the most recently bound row; each bind overwrites it, and initInnerAdapter
     * and chooseAll use whatever it holds at that moment.
     */
    private ShopCarGoodsDetailAdapte carGoodsDetailAdapte;

    /**
     * Receives shop, coupon and goods clicks; every forward checks it for null, so clicks do
     * nothing until setOnShopClickListener is called.
     */
    private OnCouponClickLintener mListener = null;
    private OnShopChooseListener mShopChooseListener;
    /**
     * 确保使用Checkbox在做全选和反选时不触发OnCheckedChangeListener
     */
    private boolean isOnBind;
    /**
     * 用于内层checkbox的点击和外层checkbox的联动
     */
    private SparseArray<BCheckBox> mBCheckBoxMap = new SparseArray<>();
    /**
     * 用于内层checkbox点击时向外部传值
     */
    private SparseArray<SparseArray<BCheckBox>> mSubBCheckBoxMap = new SparseArray<>();

    /**
     * Only stores the arguments; no row is bound until the RecyclerView asks for one.
     */
    public ShopCarContentAdapte(Context activity, List<ShopCarBean2.CartBean> mShopCarList, boolean mIsedite,String language_code) {
        inflater = LayoutInflater.from(activity);

        this.context = activity;
        this.mIsedite = mIsedite;
        this.mLanguageType = language_code;
        this.mShopCarList = mShopCarList;
    }

    public void setShopChooseListener(OnShopChooseListener shopChooseListener) {
        mShopChooseListener = shopChooseListener;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.item_shop_car_shop, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Raised for the whole bind so that checkbox state restored below does not rewrite bean
        // data through initChooseListener; it is lowered at the very end.
        isOnBind = true;
        ShopCarBean2.CartBean shopCarBean = mShopCarList.get(position);

        String shop_name = shopCarBean.getShop_name();
        String shop_id = shopCarBean.getShop_id();
        int is_free = shopCarBean.getFree_shipping(); //是否免邮,0-不免邮，1-免邮
        double free_shipping = shopCarBean.getPostage_shipping();//免邮金额
        holder.tvShopName.setText(shop_name);
        //店铺优惠券数量
        int store_coupon_count = shopCarBean.getStore_coupon_count();
        final List<ShopCarBean2.CartBean.CouponBean> coupon = shopCarBean.getCoupon();
        // The coupon row is hidden only when the shop has no store coupon count and no coupon in
        // its list.
        if (store_coupon_count == 0 && (coupon == null || coupon.isEmpty())) {
            holder.rlShopCoupon.setVisibility(View.GONE);
        } else {
            holder.rlShopCoupon.setVisibility(View.VISIBLE);
        }
        // The received-coupon label shows only for a non-zero store count; with coupons but a zero
        // count the row stays visible with empty text.
        if (store_coupon_count == 0) {
            holder.tvShopCoupon.setText("");
        } else {
            holder.tvShopCoupon.setText("" + context.getResources().getString(R.string.shop_car_recevied_coupon));
        }

        List<ShopCarBean2.CartBean.GoodsBean> goods = shopCarBean.getGoods();

        // A new layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the goods of another shop.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        carGoodsDetailAdapte = new ShopCarGoodsDetailAdapte(context, goods, mIsedite, mLanguageType);
        holder.rvContent.setLayoutManager(layoutManager);
        holder.rvContent.setAdapter(carGoodsDetailAdapte);

        holder.rvContent.setFocusableInTouchMode(false);

        // Goods clicks from the inner list are relayed unchanged to the outer listener, if one is
        // set.
        carGoodsDetailAdapte.setOnInnerListener(new ShopCarGoodsDetailAdapte.OnInnerClickListener() {
            @Override
            public void onInnerGoodsClick(String result) {
                if (mListener != null) {
                    mListener.OnShopInnerLaterClick(result);//商品推荐
                }
            }

            @Override
            public void onGoodsDetailClick(String result) {

                if (mListener != null) {
                    mListener.OnShopGoodsClick(result); //商品详情
                }
            }

            @Override
            public void onInnerClassifyClick(String result, int pos, String stock, String option_id) {

                if (mListener != null) {
                    mListener.onGoodsClassifyClick(result, pos, stock, option_id);//分类
                }
            }
        }); //清除数据
        // The sub-checkbox map is rebuilt when row 0 binds, which drops entries left from an
        // earlier pass over the list.
        if (position == 0) {
            mSubBCheckBoxMap.clear();
        }
        // CheckBox 表
        mBCheckBoxMap.put(holder.getAdapterPosition(), holder.bCheckBox);
        //一层
        holder.flChoose.setOnClickListener(view -> {
            // Tapping the surrounding choose area toggles the shop checkbox, so it goes through
            // the same change listener as a direct tap.
            holder.bCheckBox.setChecked(!holder.bCheckBox.isChecked());
        });
        // 初始化内层adapter
        initInnerAdapter(shopCarBean, holder.bCheckBox, holder.getAdapterPosition());
        // The shop box is checked only when every goods item is checked, and an empty goods list
        // leaves it true. Example: checked, checked, unchecked gives false.
        boolean allGoodsChecked = true;
        for (ShopCarBean2.CartBean.GoodsBean goodsBean : goods) {
            if (!goodsBean.isChecked()) {
                allGoodsChecked = false;
                break;
            }
        }
        // Set before the change listener is attached below and while isOnBind is true, so
        // restoring state on bind does not cascade into the goods.
        holder.bCheckBox.setChecked(allGoodsChecked, false);
        // Captured per row so the listener later updates this row's inner adapter and not
        // whichever row was bound last.
        final ShopCarGoodsDetailAdapte rowSubAdapter = carGoodsDetailAdapte;
        ShopCarBean2.CartBean finalShopCarBean = shopCarBean;


        // The listener closes over the bind-time position, which is also the key used to find this
        // row in mSubBCheckBoxMap.
        holder.bCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {


            initChooseListener(finalShopCarBean, isChecked, position, rowSubAdapter);
        });

        // 设置CheckBox的触摸范围
        holder.bCheckBox.post(() -> {
            // Posted so it runs after layout, when the parent's hit rectangle is known; the
            // delegate lets touches anywhere in the parent reach the checkbox.
            Rect rect = new Rect();
            View parent = (View) holder.bCheckBox.getParent();
            parent.getHitRect(rect);
            parent.setTouchDelegate(new TouchDelegate(rect, holder.bCheckBox));
        });

        // The choose area shows only in edit mode.
        if (mIsedite) {
            holder.flChoose.setVisibility(View.VISIBLE);
        } else {
            holder.flChoose.setVisibility(View.GONE);
        }

        /* 点击优惠券*/
        holder.tvShopCoupon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.OnShopCouponClick(shop_id);//优惠券
                }
            }
        });
        /* 店铺名字点击*/
        holder.tvShopName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.OnShopDetailClick(shop_id, shop_name);//店铺
                }
            }
        });
        holder.tvGoodsCouponDes.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnShopDetailClick(shop_id, shop_name);//店铺
                }
            }
        });
        // Sums price times quantity for goods whose option id is longer than one character, that
        // are in stock or on sale, and that are not temporary; the checked flag is not consulted.
        // Example: price "5.50", quantity 2, stock 0, on_sale 1, temporary 0 adds 11.0.
        double totalMoney = 0;
        for (int i = 0; i < goods.size(); i++) {
            ShopCarBean2.CartBean.GoodsBean goodsBean = goods.get(i);

            // getPrice must hold a parseable number; otherwise Double.parseDouble throws and the
            // bind fails.
            double price = Double.parseDouble(goodsBean.getPrice()); //单价
            int num = goodsBean.getQuantity(); //数量
            int on_sale = goodsBean.getOn_sale();//是否上架， 0-没上架， 1-上架
            final int temporary = goodsBean.getTemporary();//是否临时商品id0 表示正常，1 表示临时
            String option_id = goodsBean.getOption_id();
            int stock = goodsBean.getStock(); //库存
            if (!FormatUtil.isNull(option_id) && option_id.length() > 1) {

                if (stock > 0 || on_sale == 1) { //判断库存数量是否> 0 或者是商品上架
                    if (temporary == 0) {
                        totalMoney = NumberUtils.doubleAdd(totalMoney, price * num);
                    }
                }
            }
        }

        // Without coupons the coupon text always reads the no-coupon string, and only the
        // free-shipping line varies.
        if (coupon == null || coupon.size() <= 0) {
            holder.tvGoodsCouponDes.setText("" + context.getResources().getString(R.string.shop_car_no_coupon));
            if (is_free == 0) { //店铺免邮描述
                holder.tvShopCouponDes.setText("");
            } else {
                // A total of zero shows the full free-shipping threshold as the amount still
                // missing.
                if (totalMoney == (double) 0) { //没有勾选商品
                    /* 店铺免邮描述*/
                    if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                        String str = "<font color='#D81D40'>$" + NumberUtils.keep2money(Math.abs(free_shipping)) + "</font><font color='#999999'> Away from free shipping</font>"; //距免邮
                        holder.tvShopCouponDes.setText(Html.fromHtml(str));
                    } else {
                        String str = "满$" + "<font color='#999999'>" + free_shipping + "包邮,</font>" + "还差" + "<font color='#D81D40'>$" + free_shipping + "</font>";
                        holder.tvShopCouponDes.setText(Html.fromHtml(str));
                    }
                } else {
                    //总价 - 免邮金额 = 正则则免邮 ，负数则不免邮
                    double diff = totalMoney - free_shipping;
                    // Example: a total of 30 and a threshold of 50 give a diff of -20, so the text
                    // says $20 is still needed; a total of 50 or more shows free shipping.
                    if (diff >= 0) {
                        /* 店铺免邮描述*/
                        if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en",  mLanguageType)) {
                            holder.tvShopCouponDes.setText("Free shipping now");
                        } else {
                            holder.tvShopCouponDes.setText("已满$" + free_shipping + "包邮");
                        }
                    } else {
                        double prentDadaChajia = Math.abs(diff);//总价 - 免邮金额 = 负数，算出差多少免邮
                        if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                            /* 店铺免邮描述*/
                            String str = "<font color='#D81D40'>$" + NumberUtils.keep2money(Math.abs(diff)) + "</font><font color='#999999'> away from free shipping</font>"; //距免邮
                            holder.tvShopCouponDes.setText(Html.fromHtml(str));
                        } else {
                            String str = "满$<font color='#999999'>" + free_shipping + "包邮," + "</font>还差<font color='#D81D40'>$" + NumberUtils.keep2money(Math.abs(prentDadaChajia)) + "</font>";
                            holder.tvShopCouponDes.setText(Html.fromHtml(str));
                        }
                    }
                }

            }

        } else {
            // With coupons, the no-coupon text stays as the default until a coupon qualifies.
            holder.tvGoodsCouponDes.setText("" + context.getResources().getString(R.string.shop_car_no_coupon));
            // Coupons are tried in list order; the first whose limit the total reaches is applied
            // and the loop stops, so later coupons are never checked.
            for (int i = 0; i < coupon.size(); i++) {
                ShopCarBean2.CartBean.CouponBean couponBean = coupon.get(i);

                String limit = couponBean.getLimit();
                int customer_coupon_id = couponBean.getCustomer_coupon_id();
                String discount = couponBean.getAmount(); //折扣金额

                // limit is a money string such as "20.00".
                double total_order_number = Double.parseDouble(limit); //优惠券，最小订单价格
                // Example: a total of 45 with limits "50.00" then "40.00": the first coupon fails
                // and only writes the shipping text, and the second applies its amount.
                if (totalMoney >= total_order_number) {
                    if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en",  mLanguageType)) {
                        String str = "<font color='#999999'></font><font color='#D81D40'>$" + limit + "</font>,<font color='#999999'></font><font color='#D81D40'>$" + discount + " Off</font>";
                        holder.tvGoodsCouponDes.setText(Html.fromHtml(str));
                    } else {
                        String str = "已满<font color='#999999'></font><font color='#D81D40'>$" + limit + "</font>,已优惠<font color='#999999'></font><font color='#D81D40'>$" + discount + "</font>";
                        holder.tvGoodsCouponDes.setText(Html.fromHtml(str));
                    }
                    //免邮条件已达到的情况下
                    //总价 - 免邮金额 = 正则则免邮 ，负数则不免邮
                    double diff = totalMoney - free_shipping;

                    // Stores the applied discount and coupon id on the shop bean; if no coupon
                    // qualifies, values set by an earlier bind are left as they were.
                    shopCarBean.setOfferMoney(Double.parseDouble(discount));
                    shopCarBean.setCustomer_coupon_id(customer_coupon_id);
                    //是否包邮-》 0-不包邮
                    if (is_free == 0) {
                        holder.tvShopCouponDes.setText("");
                    } else {
                        /* 店铺免邮描述*/
                        //是否包邮 1 是
                        if (diff >= 0) {

                            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en",  mLanguageType)) {
                                holder.tvShopCouponDes.setText("Free shipping now");  //已满ss元，免邮
                            } else {
                                holder.tvShopCouponDes.setText("已满$" + free_shipping + "包邮");  //已满ss元，免邮
                            }
                        } else {
                            //差价:-等于 = diff 的绝对值
                            double priceDiff = Math.abs(diff);

                            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                                /* 店铺免邮描述*/
                                String str = "<font color='#D81D40'>$" + NumberUtils.keep2money(priceDiff) + "</font><font color='#999999'> Away from free shipping</font>"; //距免邮
                                holder.tvShopCouponDes.setText(Html.fromHtml(str));
                            } else {
                                KLog.info("test", " 243 | " + diff);
                                String str = "满$<font color='#999999'>" + free_shipping + "包邮,</font>还差<font color='#D81D40'>$" + NumberUtils.keep2money(priceDiff) + "</font>";
                                holder.tvShopCouponDes.setText(Html.fromHtml(str));
                            }
                        }
                    }

                    // Stops after the first qualifying coupon, so its shipping text is the one
                    // shown.
                    break;
                } else {

                    //总价 - 免邮金额 = 正则则免邮 ，负数则不免邮
                    double diff =   totalMoney -  free_shipping;
                    //是否包邮-》 0-不包邮
                    if (is_free == 0) {
                        holder.tvShopCouponDes.setText("");
                    } else {

                        /* 店铺免邮描述*/
                        //是否包邮 1 是
                        if (diff >= 0) {

                            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en",  mLanguageType)) {
                                holder.tvShopCouponDes.setText("Free shipping now");  //已满ss元，免邮
                            } else {
                                holder.tvShopCouponDes.setText("已满$" + free_shipping + "包邮");  //已满ss元，免邮
                            }
                        } else {
                            /* 店铺免邮描述*/
                            //差价:-等于 = diff 的绝对值
                            double priceDiff = Math.abs(diff);

                            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en",  mLanguageType)) {

                                String str = "<font color='#D81D40'>$" + NumberUtils.keep2money(priceDiff) + "</font><font color='#999999'> Away from free shipping</font>"; //距免邮
                                holder.tvShopCouponDes.setText(Html.fromHtml(str));
                            } else {
                                String str = "满$<font color='#999999'>" + free_shipping + "包邮,</font>还差<font color='#D81D40'>$" + NumberUtils.keep2money(priceDiff) + "</font>";
                                holder.tvShopCouponDes.setText(Html.fromHtml(str));
                            }
                            // A failed coupon's shipping text is overwritten if a later coupon in
                            // the list qualifies.
                            holder.tvGoodsCouponDes.setText("" + context.getResources().getString(R.string.shop_car_no_coupon));

                        }
                    }
                }
            }
        }
        // Ends the guard so later user taps on the shop box reach initChooseListener.
        isOnBind = false;
    }

    /**
     * Stores the inner adapter's checkbox map under the row position and installs the upward link:
     * when any goods box changes, the shop box is derived again and the outer choose listener is
     * told. It reads carGoodsDetailAdapte, so it must run right after that field is set for this
     * row.
     */
    private void initInnerAdapter(final ShopCarBean2.CartBean cartBean, BCheckBox shopCheckBox, int position) {

        mSubBCheckBoxMap.put(position, carGoodsDetailAdapte.getBCheckBoxMap());
        carGoodsDetailAdapte.setShopChooseListener(() -> {
            // Raising the guard here keeps the shop checkbox change from pushing its state back
            // down to every goods item.
            isOnBind = true;
            // Counts checked goods up to the first unchecked one; only when the count reaches the
            // list size is the shop box set true. Example: three goods, all checked, gives 3 == 3.
            int subTrueIndex = 0;

            for (ShopCarBean2.CartBean.GoodsBean goodsBean : cartBean.getGoods()) {
                if (!goodsBean.isChecked()) {
                    shopCheckBox.setChecked(false, false);
                    break;
                }
                subTrueIndex++;
            }
            if (subTrueIndex == cartBean.getGoods().size()) {
                shopCheckBox.setChecked(true, false);
            }
            if (mShopChooseListener != null) {
                mShopChooseListener.onChoose();
            }
            isOnBind = false;
        });
    }

    /**
     * Handles a shop-box change made by the user: writes the state into the shop and all its
     * goods, then updates that row's goods checkboxes and notifies the choose listener.
     */
    private void initChooseListener(ShopCarBean2.CartBean cartBean, boolean isChecked, int position, ShopCarGoodsDetailAdapte subAdapter) {

        // Skipped during binding and programmatic updates, so only user-driven changes alter the
        // data.
        if (!isOnBind) {

            // 内层Adapter中的CheckBox点击时即时改变数据,而外层CheckBox编码式改变,这样可确保业务正常处理
            cartBean.setChecked(isChecked);

            for (ShopCarBean2.CartBean.GoodsBean goodsBean : cartBean.getGoods()) {
                goodsBean.setChecked(isChecked);
            }

            // Returns before touching any view when no row is registered; the bean data above is
            // still written, but onChoose is not called.
            if (mBCheckBoxMap == null || mBCheckBoxMap.size() == 0) {
                return;
            }
            SparseArray<BCheckBox> subArray = mSubBCheckBoxMap.get(position);
            if (subArray == null || subArray.size() == 0) {
                return;
            }
            // The inner adapter's guard is raised so the goods boxes changed below are not handled
            // as user clicks.
            subAdapter.setOnBind(true);
            int subSize = subArray.size();
            for (int i = 0; i < subSize; i++) {
                subArray.get(i).setChecked(isChecked, false);
            }
            subAdapter.setOnBind(false);
            if (mShopChooseListener != null) {
                mShopChooseListener.onChoose();
            }
        }
    }

    /**
     * 全选 (外部调用)
     */
    public void chooseAll(boolean isChecked) {

        // Checks or unchecks each registered shop box and its goods boxes on screen; with isOnBind
        // raised, initChooseListener ignores these changes, so no bean data is written here and
        // onChoose is not called.
        isOnBind = true;

        // The number of registered shop checkboxes decides how many rows are visited.
        int size = mBCheckBoxMap.size();

        for (int i = 0; i < size; i++) {

            if (mShopCarList == null) {
                return;
            }
            // carGoodsDetailAdapte is the last bound inner adapter, and its guard is raised around
            // each row's updates.
            carGoodsDetailAdapte.setOnBind(true);
            SparseArray<BCheckBox> subArray = mSubBCheckBoxMap.get(i);
            if (subArray != null && subArray.size() > 0) {
                int subSize = subArray.size();

                for (int j = 0; j < subSize; j++) {
                    subArray.get(j).setChecked(isChecked, false);
                }
            }

            mBCheckBoxMap.get(i).setChecked(isChecked, false);

            carGoodsDetailAdapte.setOnBind(false);
        }
        isOnBind = false;
    }


    /**
     * A change of edit mode rebinds all rows so the choose areas appear or hide.
     */
    public void setEdit(boolean isEdite) {
        mIsedite = isEdite;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mShopCarList == null ? 0 : mShopCarList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Rows are laid out as one vertical list within the delegate layout.
        return new LinearLayoutHelper();
    }

    /**
     * Holds the view lookups from item_shop_car_shop, done once for each inflated row.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        RecyclerView rvContent;
        TextView tvShopName;
        TextView tvShopCouponDes;
        TextView tvGoodsCouponDes;
        RelativeLayout rlShopCoupon;
        FrameLayout flChoose;
        BCheckBox bCheckBox;
        TextView tvShopCoupon;


        public MyHolder(View itemView) {
            super(itemView);

            rvContent = (RecyclerView) itemView.findViewById(R.id.rv_content);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvShopCouponDes = (TextView) itemView.findViewById(R.id.tv_shop_coupon_des);
            tvGoodsCouponDes = (TextView) itemView.findViewById(R.id.tv_goods_coupon_des);
            rlShopCoupon = (RelativeLayout) itemView.findViewById(R.id.rl_shop_coupon);
            flChoose = (FrameLayout) itemView.findViewById(R.id.fl_choose);
            bCheckBox = (BCheckBox) itemView.findViewById(R.id.cb_choose);
            tvShopCoupon = (TextView) itemView.findViewById(R.id.tv_shop_coupon);
        }
    }

    /**
     * Replaces the list, edit mode and language together, then rebinds all rows.
     */
    public void setData(List<ShopCarBean2.CartBean> shopCarList, boolean isEdit, String language_code) {

        mShopCarList = shopCarList;
        mIsedite = isEdit;
        mLanguageType = language_code;
        notifyDataSetChanged();
    }

    public void setOnShopClickListener(OnCouponClickLintener listener) {

        mListener = listener;
    }

    /**
     * Callbacks for clicks on a shop row and its goods; the goods callbacks carry the strings
     * passed up by the inner adapter.
     */
    public interface OnCouponClickLintener {

        void OnShopCouponClick(String shopId);  //优惠券

        void OnShopDetailClick(String shopId, String shop_name); //店铺详情

        void OnShopGoodsClick(String goodsId); //商品详情

        void onGoodsClassifyClick(String goodsId, int pos, String stock, String classify_id); //商品分类点击

        void OnShopInnerLaterClick(String goodsId); //再逛逛推荐商品
    }
}
