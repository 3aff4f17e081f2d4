/*
 * Renders one card per shop on the order confirmation screen from a list of
 * GoodsBalanceInfo3.GoodsDataBean. Each bind fills in the shop name and builds a nested vertical
 * goods list with SureCarContentGoodsAdapter2. It also writes the totals, weight, freight, tax and
 * coupon lines from the bean's string and numeric fields. A per-row EditText edits the buyer
 * message, and its watcher writes each change back into the same bean objects the caller passed
 * in, alongside the parsed order money. When a shop is flagged overweight, taps on the weight row
 * are forwarded to the listener set through setOnExpreeClickListener, and setData swaps the list
 * and redraws every row.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * 确认订单展示店铺内容的适配器
 */

public class SureShopContentAdapte2 extends DelegateAdapter.Adapter<SureShopContentAdapte2.MyHolder> {

    /**
     * Built once from the constructor's context and reused by onCreateViewHolder for every row.
     */
    private LayoutInflater inflater;
    private Context context;
    /**
     * Shop rows shown by the adapter; binding mutates these beans (order money and buyer message),
     * so the caller's own objects carry those values.
     */
    private List<GoodsBalanceInfo3.GoodsDataBean> mGoodsInfo;
    /**
     * May be null; the weight-row click checks it before calling.
     */
    private OnExpreeClickLintener mListener;
    private boolean isOnBind;

    /**
     * Language code from the caller; when FormatUtil.isNull does not flag it and it contains "en",
     * the English item-count text is used, otherwise the Chinese text.
     */
    private String mLanguaeType;

    /**
     * Stores the list reference as given; a null list yields zero rows through getItemCount.
     */
    public SureShopContentAdapte2(Context context, List<GoodsBalanceInfo3.GoodsDataBean> mGoodsInfo, String LanguaeType) {
        this.inflater = LayoutInflater.from(context);
        this.mGoodsInfo = mGoodsInfo;
        this.context = context;
        this.mLanguaeType = LanguaeType;
    }

    @Override
    public SureShopContentAdapte2.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sure_shop_content2, null);
        return new SureShopContentAdapte2.MyHolder(view);
    }


    /**
     * Binding rebuilds the whole row, with a fresh layout manager and goods adapter for the nested
     * list followed by every text and listener, because a recycled holder still carries the
     * previous shop's values and watcher.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        isOnBind = true;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        holder.rv_shop_goods.setLayoutManager(manager);
        // The bean at this position; its fields drive every view below, and two of them are
        // written back into it.
        final GoodsBalanceInfo3.GoodsDataBean shop_info = mGoodsInfo.get(position);
        List<GoodsBalanceInfo3.GoodsDataBean.GoodsBean> goods = shop_info.getGoods();
        // The nested goods list gets a new adapter on each bind, fed with this shop's goods and
        // the same language code.
        SureCarContentGoodsAdapter2 adapte = new SureCarContentGoodsAdapter2(context, goods, mLanguaeType);
        holder.rv_shop_goods.setAdapter(adapte);
        final String shopName = shop_info.getShop_name();
        holder.tvShopName.setText(shopName);

        if (shop_info != null) {
            String tax = shop_info.getShop_goods_tax();
            String express = shop_info.getShop_express_price();
            String weight = shop_info.getShop_total_goods_weight();
            String money = shop_info.getShop_total_price();
            // The shop total arrives as a string, and a null or non-numeric value makes
            // Double.parseDouble throw and abort the bind. For "12.5" the price is 12.5, shown raw
            // as "$12.5" in the goods price and through NumberUtils.keep2money in the order total.
            final double price = Double.parseDouble(money);
            shop_info.getShop_coupon_discount();
            double shop_coupon_discount = shop_info.getShop_goods_coupon_discount(); //商品优惠券
            final double coupon_discount = shop_info.getShop_preferential_discount();
            final int shopCount = shop_info.getShop_goods_count();
            double all_price = shop_info.getOriginal_shop_total_goods_price();//原价
            // Stores the parsed total back into the bean so the numeric order money travels with
            // the shop data.
            shop_info.setOrderMoney(price);

            /** 超重标识：单品超重标签和运费说明增加点击事件*/
            final int is_overweight = Integer.parseInt(shop_info.getIs_overweight());
            // Shown as "$" plus the double's default string form, e.g. 30.0 becomes "$30.0".
            holder.tv_goods_all_price.setText("$" + all_price);
            // The overweight flag is parsed as an int. A 0 hides the tag, drops the icon and
            // clears the click listener so a recycled row does not keep the previous shop's state.
            // A 1 sets the overweight label, and any other nonzero value shows the tag with
            // whatever text it already holds.
            if (is_overweight == 0) {
                holder.tvExpressTag.setVisibility(View.GONE);
                holder.tv_expree_des.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.rl_weight.setOnClickListener(null);
            } else {
                if (is_overweight == 1) {
                    holder.tvExpressTag.setText(context.getResources().getString(R.string.shop_car_overweight));
                }
                // Nonzero overweight flag: adds a right-hand icon with 8px padding to the freight
                // note and makes the weight row clickable.
                Drawable rightDrawable = context.getResources().getDrawable(R.drawable.icon_kouhi_que);
                holder.tv_expree_des.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                holder.tv_expree_des.setCompoundDrawablePadding(8);
                holder.tvExpressTag.setVisibility(View.VISIBLE);
                // The tap goes through OnMultiClickListener, and the callback is forwarded only
                // when a listener has been set.
                holder.rl_weight.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (mListener != null) {
                            mListener.OnWeightClickLintener();
                        }
                    }
                });
            }

            // Coupon text has three outcomes. With shop coupon 2.5 and goods coupon 1.0, both
            // labels show ("-$2.5" and the goods-discount label followed by 1.0). With both at 0,
            // the shop label shows the no-discount string and the goods label hides. With only one
            // of them positive, the shop label shows that single discount.
            boolean isShopCoupon = coupon_discount > 0;
            boolean isShopAndSingle = coupon_discount > 0 && shop_coupon_discount > 0;

            if (isShopAndSingle) {
                holder.tv_goods_coupon.setVisibility(View.VISIBLE);
                holder.tv_shop_coupon.setText("-$" + coupon_discount);
                holder.tv_goods_coupon.setText(context.getResources().getString(R.string.shop_order_goods_discount) + shop_coupon_discount);
            } else {
                if (coupon_discount == 0 && shop_coupon_discount == 0) {
                    holder.tv_goods_coupon.setVisibility(View.GONE);
                    holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_no_discount));
                } else {
                    holder.tv_goods_coupon.setVisibility(View.GONE);
                    if (isShopCoupon) {
                        holder.tv_shop_coupon.setText("-$" + coupon_discount);
                    } else {
                        holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_goods_discount) + shop_coupon_discount);
                    }
                }
            }

            //店铺订单金额变更
            holder.tvOrderMoney.setText("$" + NumberUtils.keep2money(price));
            holder.tv_goods_weigth.setText(weight + "Kg");
            holder.tvShopName.setText(shopName);
            holder.tvGoodsQuantity.setText("x " + shopCount);
            holder.tvGoodPrice.setText("$" + price);
            holder.tvExpressFree.setText("$" + express);
            holder.tvTaxFree.setText("$" + tax);
            // Substring match, so any language code containing "en" picks the English wording; for
            // example, 3 items gives "3 Items, Subtotal ".
            if (!FormatUtil.isNull(mLanguaeType) && mLanguaeType.contains("en")) {
                holder.tvOrderCount.setText(shopCount + " Items, Subtotal ");
            } else {
                holder.tvOrderCount.setText("共" + shopCount + "件商品小计：");
            }

            //移除
            if (holder.etMessage.getTag() instanceof TextWatcher) {
                // The watcher from the previous bind is kept in the EditText tag and removed
                // first, so the setText below cannot fire it and copy this shop's message into the
                // old shop's bean.
                holder.etMessage.removeTextChangedListener((TextWatcher) holder.etMessage.getTag());
            }

            if (holder.etMessage.getTag() instanceof TextWatcher) {
                holder.etMessage.removeTextChangedListener((TextWatcher) holder.etMessage.getTag());
            }

            // Restores the message previously typed for this shop; with the old watcher detached,
            // this setText writes nothing back.
            holder.etMessage.setText(shop_info.getSetBuyerSay());
            // Each bind creates a watcher that captures this position's bean, so typing updates
            // the shop currently shown in the row.
            TextWatcher mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes the current text into the bean after every edit; an empty editor
                    // stores an empty string.
                    if (TextUtils.isEmpty(s.toString())) {
                        shop_info.setSetBuyerSay("");
                    } else {
                        shop_info.setSetBuyerSay(s.toString());
                    }
                }
            };
            holder.etMessage.addTextChangedListener(mWatcher);
            // The watcher is parked in the tag so the next bind of this holder can find and remove
            // it.
            holder.etMessage.setTag(mWatcher);
        }

        isOnBind = false;

    }

    /**
     * 设置数据
     *
     * @param mGlistInfo
     */
    public void setData(List<GoodsBalanceInfo3.GoodsDataBean> mGlistInfo) {
        // Replaces the list reference and redraws every row; a null list shows nothing.
        this.mGoodsInfo = mGlistInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        int size = 0;
        size = mGoodsInfo == null ? 0 : mGoodsInfo.size();
        return size;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lets vlayout stack these rows vertically inside its DelegateAdapter.
        return new LinearLayoutHelper();
    }

    /**
     * 接口回调设置点击接口
     */
    public void setOnExpreeClickListener(OnExpreeClickLintener mListener) {
        // Only one listener is held, so a later call replaces the earlier one, and null turns
        // weight clicks into no-ops.
        this.mListener = mListener;
    }

    /**
     * Callback for taps on the weight row of an overweight shop.
     */
    public interface OnExpreeClickLintener {
        void OnWeightClickLintener();

    }

    /**
     * holder 类
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once when the holder is created, so binding only writes into the
         * cached references.
         */
        private final TextView tvShopName, tv_goods_weigth, tvGoodsClassify, tv_goods_all_price, tv_logistics_des, tvExpressFree
        /*购买总计*/
                , tvOrderMoney, tvOrderCount, tvExpressTag, tv_expree_des, tvGoodPrice, tvGoodsQuantity, tvTaxFree, tvGoodsName, tv_goods_coupon, tv_shop_coupon;
        private final EditText etMessage;
        private final ImageView ivGoodsPic;
        private final ConstraintLayout clGoodsDetail;
        private final RecyclerView rv_shop_goods;
        private final FrameLayout fl_choose;
        private final RelativeLayout rl_weight;

        /**
         * Each findViewById runs against the inflated item_sure_shop_content2 layout; an id absent
         * from that layout leaves the field null.
         */
        public MyHolder(View itemView) {
            super(itemView);

            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            clGoodsDetail = (ConstraintLayout) itemView.findViewById(R.id.cl_goods_detail);
            ivGoodsPic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsClassify = (TextView) itemView.findViewById(R.id.tv_goods_classify);
            tvGoodPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvGoodsQuantity = (TextView) itemView.findViewById(R.id.tv_goods_quantity);
            tvTaxFree = (TextView) itemView.findViewById(R.id.tv_tax_free);
            etMessage = (EditText) itemView.findViewById(R.id.et_message);
            tvOrderCount = (TextView) itemView.findViewById(R.id.tv_order_count);//共计件商品合计
            tvOrderMoney = (TextView) itemView.findViewById(R.id.tv_order_money);
            tvExpressTag = (TextView) itemView.findViewById(R.id.tv_express_tag);//单品超重标签
            tv_expree_des = (TextView) itemView.findViewById(R.id.tv_expree_des);//运费备注
            tvExpressFree = (TextView) itemView.findViewById(R.id.tv_express_free);//运费
            tv_goods_weigth = (TextView) itemView.findViewById(R.id.tv_goods_weigth);//商品总重量
            tv_logistics_des = (TextView) itemView.findViewById(R.id.tv_logistics_des);
            rv_shop_goods = (RecyclerView) itemView.findViewById(R.id.rv_shop_goods);
            fl_choose = (FrameLayout) itemView.findViewById(R.id.fl_choose);
            rl_weight = (RelativeLayout) itemView.findViewById(R.id.rl_weight);
            tv_shop_coupon = itemView.findViewById(R.id.tv_shop_coupon); //店铺优惠
            tv_goods_coupon = itemView.findViewById(R.id.tv_goods_coupon); //商品优惠
            tv_goods_all_price = itemView.findViewById(R.id.tv_goods_all_price); //商品原价合计
        }
    }
}
