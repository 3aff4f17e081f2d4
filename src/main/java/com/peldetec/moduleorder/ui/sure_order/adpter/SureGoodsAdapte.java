/*
 * Binds a single order-confirmation card inside a vlayout DelegateAdapter, showing the shop, its
 * first goods item, prices, fees, discounts, weight and a buyer message. mIsTransport chooses
 * between two bean shapes read from the first entry of mGoodsInfo, and each shape drives a
 * different set of visible rows. Edits on the card are written back into those beans (check state,
 * buyer message, order money, coupon id and amount), so the host screen can read them from the
 * same list it passed in. Clicks on the weight and logistics rows reach the host through
 * OnExpreeClickLintener, which can be set at any time because handlers read mListener only when
 * clicked. setData swaps the data and mode and rebinds the whole row, while a payload bind changes
 * only the logistics name.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo2;
import com.peldetec.libdata.bean.order.TransportTemplateInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * Adapter for exactly one row; the list it is given is held by reference, so the bean writes made
 * during binding and user input land in the caller's own objects.
 */
public class SureGoodsAdapte extends DelegateAdapter.Adapter<SureGoodsAdapte.MyHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Same list object the caller passed to the constructor or setData; only index 0 is read,
     * since getItemCount is fixed at 1.
     */
    private List<GoodsBalanceInfo2.GoodsDataBean> mGoodsInfo;
    /**
     * Stored by setData and stays null until then; the bind methods here do not read it.
     */
    private GoodsBalanceInfo2.SummaryDataBean mSummaryData;
    private String mLanguaeType;
    /**
     * Null until setOnExpreeClickListener is called; every click handler checks it for null before
     * calling it.
     */
    private OnExpreeClickLintener mListener;
    /**
     * True selects the branch with the check box, shop-level coupon copy and overweight/remote
     * tag; false selects the branch with the logistics and open-choice rows.
     */
    private boolean mIsTransport;

    /**
     * Summary data and the listener stay null after construction; setData and
     * setOnExpreeClickListener fill them.
     */
    public SureGoodsAdapte(Context context, List<GoodsBalanceInfo2.GoodsDataBean> goods, String languaeType, boolean isTransport) {
        inflater = LayoutInflater.from(context);
        this.mGoodsInfo = goods;
        this.context = context;
        this.mLanguaeType = languaeType;
        this.mIsTransport = isTransport;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            TransportTemplateInfo.TransportTemplateListBean logisticsName = (TransportTemplateInfo.TransportTemplateListBean) payloads.get(0);
            String transport_template_name = logisticsName.getTransport_template_name();
            holder.tv_logistics_des.setText(transport_template_name);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if (mIsTransport) {
            /**
             * 常规订单
             */
            holder.fl_choose.setVisibility(View.VISIBLE);
            // The previous bind's check listener is detached and the box is reset to unchecked,
            // then set from the bean's Ischeck before this bind's listener is attached. The
            // bean's Ischeck changes only when the listener below fires.
            holder.cb_choose.setOnCheckedChangeListener(null);
            holder.cb_choose.setChecked(false);
            holder.rl_logistics_choice.setVisibility(View.GONE);
            holder.rl_open_choice.setVisibility(View.GONE);
            // With a null list nothing past the mode-specific visibility is bound; because
            // getItemCount is 1, position is always 0 here and mGoodsInfo must hold at least one
            // entry.
            if (mGoodsInfo != null) {
                List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> shop = mGoodsInfo.get(position).getShop();
                // An empty shop list stops the bind early; the check box is then unchecked with no
                // listener, and the text views keep whatever an earlier bind set.
                if (shop == null || shop.size() == 0) return;
                GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean shopBean = shop.get(0);
                String shopName = shopBean.getShop_name();
                String isTransport = shopBean.getIs_transport();
                // Is_transport arrives as a string and must be numeric; a null or non-numeric
                // value throws NumberFormatException and aborts the bind.
                int is_transport = Integer.parseInt(isTransport);
                String transport_error = shopBean.getTransport_error();
                String transport_reason = shopBean.getTransport_reason();
                // A shop with is_transport 0 cannot be selected: a click forces the box off and
                // shows transport_reason, or transport_error when the reason is null or empty per
                // FormatUtil.isNull. Any other value toggles the box, which then runs the check
                // listener attached below.
                holder.fl_choose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (is_transport==0) {
                            holder.cb_choose.setChecked(false);
                            if(FormatUtil.isNull(transport_reason)) {
                                ReminderUtils.showMessage(""+transport_error);
                            }else{
                                ReminderUtils.showMessage(""+transport_reason);
                            }
                        } else {
                            holder.cb_choose.setChecked(!holder.cb_choose.isChecked());
                        }

                    }
                });
                holder.cb_choose.setChecked(shopBean.getIscheck() == 1);
                // Mirrors every check change into the bean as 1 or 0, which is how the host learns
                // which shops are selected.
                holder.cb_choose.setOnCheckedChangeListener(new BCheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(BCheckBox buttonView, boolean isChecked) {
                        if (isChecked) {
                            shopBean.setIscheck(1);
                        } else {
                            shopBean.setIscheck(0);
                        }
                    }
                });
                double shop_preferential_discount = shopBean.getShop_preferential_discount();
                double shop_goods_coupon_discount = shopBean.getShop_goods_coupon_discount();
                String expressFree = shopBean.getShop_express_price();
                String taxFree = shopBean.getShop_goods_tax();
                String shop_total_goods_weight = shopBean.getShop_total_goods_weight();

                String shop_total_goods_price = shopBean.getShop_total_goods_price();
                // The shop total must parse as a double; it becomes both the displayed subtotal
                // and the bean's order money.
                double order_money = Double.parseDouble(shop_total_goods_price);
                String overweight = shopBean.getIs_overweight();
                int is_overweight = Integer.parseInt(overweight);
                int is_remote_area = shopBean.getIs_remote_area();


                KLog.info("test", "shop_preferential_discount " + shop_preferential_discount);
                KLog.info("test", "goods_coupon_discount " + shop_goods_coupon_discount);
                KLog.info("test", "shop_express_price " + expressFree);

                // Neither flag set hides the tag, clears the trailing icon and removes the weight
                // click, so a reused holder does not keep the previous row's tag. When both flags
                // are 1, the overweight text is shown, the same as overweight alone.
                if (is_overweight == 0 && is_remote_area == 0) {
                    holder.tvExpressTag.setVisibility(View.GONE);
                    holder.tv_expree_des.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    holder.rl_weight.setOnClickListener(null);
                } else {
                    if (is_overweight == 1 && is_remote_area == 1) {
                        holder.tvExpressTag.setText(context.getResources().getString(R.string.shop_car_overweight));
                    } else if (is_remote_area == 1) {
                        holder.tvExpressTag.setText(context.getResources().getString(R.string.shop_car_remote));
                    } else if (is_overweight == 1) {
                        holder.tvExpressTag.setText(context.getResources().getString(R.string.shop_car_overweight));
                    }
                    Drawable icon_kouhi_que = context.getResources().getDrawable(R.drawable.icon_kouhi_que);
                    holder.tv_expree_des.setCompoundDrawablesWithIntrinsicBounds(null, null, icon_kouhi_que, null);
                    // The padding argument is in pixels, so the gap next to the icon stays 8 px on
                    // every screen density.
                    holder.tv_expree_des.setCompoundDrawablePadding(8);
                    holder.tvExpressTag.setVisibility(View.VISIBLE);
                    // The weight row is clickable only when a tag is shown; the click is forwarded
                    // to the host as OnWeightClickLintener.
                    holder.rl_weight.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            if (mListener != null) {
                                mListener.OnWeightClickLintener();
                            }
                        }
                    });
                }

                // Only the first goods item is shown; an empty goods list throws
                // IndexOutOfBoundsException here.
                GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean.GoodsBean goodsBean = shopBean.getGoods().get(0);
                String imgUrl = goodsBean.getCover();
                String goodsName = goodsBean.getName();

                // The parsed subtotal is stored on the bean before display, so the host sees the
                // same amount that is shown, formatted by NumberUtils.keep2money after a dollar
                // sign.
                shopBean.setOrderMoney(order_money);
                holder.tvOrderMoney.setText(new StringBuilder().append("$").append(NumberUtils.keep2money(order_money)).toString());
                String goodsClassify = goodsBean.getOption_name();
                double goodsPrice = Double.parseDouble(goodsBean.getPrice());
                holder.tv_goods_weigth.setText(shop_total_goods_weight + "Kg");
                // Discount text picks one of three layouts. For example, a shop discount of 5.0
                // with a goods coupon of 0.0 falls to the last branch and shows the shop-discount
                // label followed by 5.0, with the second line hidden.
                if (shop_preferential_discount > 0 && shop_goods_coupon_discount > 0) {
                    /**
                     * 店铺优惠 商品优惠券
                     */
                    holder.tv_goods_coupon.setVisibility(View.VISIBLE);
                    holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_shop_discount) + shop_preferential_discount);
                    holder.tv_goods_coupon.setText(context.getResources().getString(R.string.shop_order_goods_discount) + shop_goods_coupon_discount);
                } else if (shop_preferential_discount == 0 && shop_goods_coupon_discount == 0) {
                    /**
                     * 店铺优惠 商品优惠券都木有
                     */
                    holder.tv_goods_coupon.setVisibility(View.GONE);
                    holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_no_discount));
                } else {
                    /**
                     * 任意一种
                     */
                    holder.tv_goods_coupon.setVisibility(View.GONE);
                    if (shop_preferential_discount > 0) {
                        holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_shop_discount) + shop_preferential_discount);
                    } else {
                        holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_goods_discount) + shop_goods_coupon_discount);
                    }
                }


                String goodsCount = goodsBean.getQuantity();
                int quantity = Integer.parseInt(goodsCount);
                String customer_coupon_id = shopBean.getCustomer_coupon_id();
                // A coupon is applied only when the shop's coupon id is non-empty and longer than
                // two characters; getCoupon must then be non-null, and its amount must parse as a
                // double.
                if (!FormatUtil.isNull(customer_coupon_id) && customer_coupon_id.length() > 2) {
                    GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean.CouponBean coupon = shopBean.getCoupon();
                    String customer_coupon_id1 = coupon.getCustomer_coupon_id();
                    if (!FormatUtil.isNull(customer_coupon_id1)) {
                        String amount = coupon.getAmount();
                        double shop_coupon_money = Double.parseDouble(amount);
                        coupon.getLimit();
                        double order_money1 = order_money;
                        // The coupon id and amount are copied onto the shop bean for the host; the
                        // subtotal is then written again with order_money unchanged, so the shown
                        // amount stays the shop total.
                        shopBean.setShop_coupon_id(customer_coupon_id1);
                        shopBean.setShop_coupon_money(shop_coupon_money);
                        holder.tvOrderMoney.setText(new StringBuilder().append("$").append(NumberUtils.keep2money(order_money1)).toString());
                        shopBean.setOrderMoney(order_money1);
                    }
                }
                holder.tvShopName.setText(shopName);
                holder.tvGoodsName.setText(goodsName);
                holder.tvGoodsQuantity.setText("x " + quantity);
                holder.tvGoodPrice.setText("$" + goodsPrice);
                holder.tvExpressFree.setText("$" + expressFree);
                holder.tvTaxFree.setText("$" + taxFree);
                // Language strings containing en get English labels; a null or empty type, or any
                // other value, gets Chinese labels.
                if (!FormatUtil.isNull(mLanguaeType) && mLanguaeType.contains("en")) {
                    holder.tvGoodsClassify.setText("Specification ：" + goodsClassify);
                    holder.tvOrderCount.setText(quantity + " Items, Subtotal ");
                } else {
                    holder.tvGoodsClassify.setText("规格：" + goodsClassify);
                    holder.tvOrderCount.setText("共" + quantity + "件商品小计：");
                }


                // The watcher from the previous bind is kept in the tag and holds the previous
                // bean, so it must be removed before setText; otherwise restoring this row's
                // message would overwrite the old bean's message.
                if (holder.etMessage.getTag() instanceof TextWatcher) {
                    holder.etMessage.removeTextChangedListener((TextWatcher) holder.etMessage.getTag());
                }
                GlideUtils.display(context, imgUrl, holder.ivGoodsPic);
                // The text is set before the new watcher is attached, so restoring the saved
                // message does not write it straight back into the bean.
                holder.etMessage.setText(shopBean.getBuyerSay());
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Both branches store the field's current text, so clearing the field
                        // leaves an empty string in the bean rather than the old message.
                        if (TextUtils.isEmpty(s.toString())) {
                            shopBean.setBuyerSay("");
                        } else {
                            shopBean.setBuyerSay(s.toString());
                        }
                    }
                };
                holder.etMessage.addTextChangedListener(textWatcher);
                // The watcher is saved in the tag so the next bind can find and detach it.
                holder.etMessage.setTag(textWatcher);
            }

        } else {
            /**
             * 转运订单
             */
            holder.fl_choose.setVisibility(View.GONE);
            // Transport mode shows the logistics and open-choice rows and hides the check box
            // frame set up in the other branch.
            holder.rl_logistics_choice.setVisibility(View.VISIBLE);
            holder.rl_open_choice.setVisibility(View.VISIBLE);
            // Set before the null check on mGoodsInfo, so the logistics row forwards clicks to the
            // host even when there is no data to bind.
            holder.rl_logistics_choice.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnLogisticsClickLintener();
                    }
                }
            });
            if (mGoodsInfo != null) {
                // getTransport must be non-null for this mode; only the first transport shop is
                // read, and an empty list ends the bind early.
                List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean> transport_shop = mGoodsInfo.get(position).getTransport().getTransport_shop();
                if (transport_shop == null || transport_shop.size() == 0) return;
                GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean shopBean = transport_shop.get(0);
                String shopName = shopBean.getShop_name();
                String taxFree = shopBean.getShop_goods_tax();
                String expressFree = shopBean.getShop_express_price();
                String shop_total_goods_weight = shopBean.getShop_total_goods_weight();
                String shop_total_goods_price = shopBean.getShop_total_goods_price();
                double order_money = Double.parseDouble(shop_total_goods_price);
                GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean.GoodsBean goodsBean = shopBean.getGoods().get(0);
                String imgUrl = goodsBean.getCover();
                String goodsName = goodsBean.getName();

                shopBean.setOrderMoney(order_money);
                holder.tvOrderMoney.setText(new StringBuilder().append("$").append(NumberUtils.keep2money(order_money)).toString());
                String goodsClassify = goodsBean.getOption_name();
                double goodsPrice = Double.parseDouble(goodsBean.getPrice());

                holder.tv_goods_weigth.setText(shop_total_goods_weight + "Kg");
                // This mode never shows the overweight/remote tag, so the tag, icon and weight
                // click left by a regular-mode bind are cleared.
                holder.tvExpressTag.setVisibility(View.GONE);
                holder.tv_expree_des.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.rl_weight.setOnClickListener(null);

                String transport_template_name = shopBean.getTransport_template_name();
                // Same text view that the payload bind later updates when the host picks a
                // different logistics template.
                holder.tv_logistics_des.setText(transport_template_name);

                String goodsCount = goodsBean.getQuantity();
                int quantity = Integer.parseInt(goodsCount);
                String customer_coupon_id = shopBean.getCustomer_coupon_id();
                double shop_preferential_discount = shopBean.getShop_preferential_discount();
                double shop_goods_coupon_discount = shopBean.getShop_goods_coupon_discount();
                KLog.info("test", " 店铺优惠  shop_preferential_discount " + shop_preferential_discount);
                KLog.info("test", "店铺优惠  goods_coupon_discount " + shop_goods_coupon_discount);
                // In this mode a qualifying coupon id only rewrites the subtotal with the same
                // order_money; no coupon fields are copied onto the bean.
                if (!FormatUtil.isNull(customer_coupon_id) && customer_coupon_id.length() > 2) {
                    if (!FormatUtil.isNull(customer_coupon_id)) {
                        holder.tvOrderMoney.setText(new StringBuilder().append("$").append(NumberUtils.keep2money(order_money)).toString());
                        shopBean.setOrderMoney(order_money);
                    }
                }
                if (shop_preferential_discount > 0 && shop_goods_coupon_discount > 0) {
                    /**
                     * 店铺优惠 商品优惠券
                     */
                    holder.tv_goods_coupon.setVisibility(View.VISIBLE);
                    holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_shop_discount) + shop_preferential_discount);
                    holder.tv_goods_coupon.setText(context.getResources().getString(R.string.shop_order_goods_discount) + shop_goods_coupon_discount);
                } else if (shop_preferential_discount == 0 && shop_goods_coupon_discount == 0) {
                    /**
                     * 店铺优惠 商品优惠券都木有
                     */
                    holder.tv_goods_coupon.setVisibility(View.GONE);
                    holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_no_discount));
                } else {
                    /**
                     * 任意一种
                     */
                    holder.tv_goods_coupon.setVisibility(View.GONE);
                    if (shop_preferential_discount > 0) {
                        holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_shop_discount) + shop_preferential_discount);
                    } else {
                        holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_goods_discount) + shop_goods_coupon_discount);
                    }
                }
                holder.tvShopName.setText(shopName);
                holder.tvGoodsName.setText(goodsName);
                holder.tvGoodsQuantity.setText("x " + quantity);
                holder.tvGoodPrice.setText("$" + goodsPrice);
                holder.tvExpressFree.setText("$" + expressFree);
                holder.tvTaxFree.setText("$" + taxFree);

                // Same language rule as the other mode: a type containing en gives English labels,
                // and anything else gives Chinese.
                if (!FormatUtil.isNull(mLanguaeType) && mLanguaeType.contains("en")) {
                    holder.tvGoodsClassify.setText("Specification ：" + goodsClassify);
                    holder.tvOrderCount.setText(quantity + " Items, Subtotal ");
                } else {
                    holder.tvOrderCount.setText("共" + quantity + "件商品小计：");
                    holder.tvGoodsClassify.setText("规格：" + goodsClassify);
                }
                GlideUtils.display(context, imgUrl, holder.ivGoodsPic);

                // Same watcher swap as the other mode: detach the old one, restore the text, then
                // attach and tag the new one.
                if (holder.etMessage.getTag() instanceof TextWatcher) {
                    holder.etMessage.removeTextChangedListener((TextWatcher) holder.etMessage.getTag());
                }
                holder.etMessage.setText(shopBean.getBuyerSay());
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (TextUtils.isEmpty(s.toString())) {
                            shopBean.setBuyerSay("");
                        } else {
                            shopBean.setBuyerSay(s.toString());
                        }
                    }
                };
                holder.etMessage.addTextChangedListener(textWatcher);
                holder.etMessage.setTag(textWatcher);
            }
        }
    }

    /**
     * Replaces the list reference, summary and mode, then notifyDataSetChanged forces a full bind
     * of the single row, which re-runs the visibility setup for the new mode.
     */
    public void setData(List<GoodsBalanceInfo2.GoodsDataBean> goods, GoodsBalanceInfo2.SummaryDataBean summaryData, boolean isTransport) {
        mGoodsInfo = goods;
        mSummaryData = summaryData;
        mIsTransport = isTransport;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params; RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_sure_order_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout places this adapter's single row with a plain linear layout.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 1 whatever the list size, so only the first goods entry, its first
        // shop and that shop's first goods item are ever shown.
        return 1;
    }

    /**
     * Caches the views of one inflated row so each bind skips repeated lookups.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlShop;
        BCheckBox cb_choose;
        FrameLayout fl_choose;
        TextView tvShopName;
        ConstraintLayout clGoodsDetail;
        ImageView ivGoodsPic;
        TextView tvGoodsName;
        TextView tvGoodsClassify;
        TextView tvGoodPrice;
        TextView tvGoodsQuantity;
        TextView tvTaxFree;
        EditText etMessage;
        TextView tvOrderCount;
        TextView tvOrderMoney;
        TextView tvExpressTag;
        TextView tv_expree_des;
        TextView tvExpressFree;
        RelativeLayout rl_logistics_choice;
        RelativeLayout rl_open_choice;
        RelativeLayout rl_weight;
        TextView tv_goods_weigth;
        TextView tv_logistics_des;
        TextView tv_goods_coupon;
        TextView tv_shop_coupon;

        public MyHolder(View itemView) {
            // Each id must exist in item_sure_order_goods; a missing id leaves its field null and
            // makes the bind throw when that view is used.
            super(itemView);
            rlShop = itemView.findViewById(R.id.rl_shop);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            clGoodsDetail = itemView.findViewById(R.id.cl_goods_detail);
            ivGoodsPic = itemView.findViewById(R.id.iv_goods_pic);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsClassify = itemView.findViewById(R.id.tv_goods_classify);
            tvGoodPrice = itemView.findViewById(R.id.tv_goods_price);
            tvGoodsQuantity = itemView.findViewById(R.id.tv_goods_quantity);
            tvTaxFree = itemView.findViewById(R.id.tv_tax_free);
            etMessage = itemView.findViewById(R.id.et_message);
            tvOrderCount = itemView.findViewById(R.id.tv_order_count);
            tvOrderMoney = itemView.findViewById(R.id.tv_order_money);
            tvExpressTag = itemView.findViewById(R.id.tv_express_tag);
            tv_expree_des = itemView.findViewById(R.id.tv_expree_des);
            tvExpressFree = itemView.findViewById(R.id.tv_express_free);
            rl_logistics_choice = itemView.findViewById(R.id.rl_logistics_choice);
            rl_open_choice = itemView.findViewById(R.id.rl_open_choice);
            tv_goods_weigth = itemView.findViewById(R.id.tv_goods_weigth);
            tv_logistics_des = itemView.findViewById(R.id.tv_logistics_des);
            fl_choose = itemView.findViewById(R.id.fl_choose);
            cb_choose = itemView.findViewById(R.id.cb_choose);
            rl_weight = itemView.findViewById(R.id.rl_weight);
            tv_shop_coupon = itemView.findViewById(R.id.tv_shop_coupon);
            tv_goods_coupon = itemView.findViewById(R.id.tv_goods_coupon);

        }
    }

    /**
     * Host callbacks: the logistics call comes from the logistics row in transport mode, and the
     * weight call comes from the weight row when a shop is flagged overweight or remote.
     */
    public interface OnExpreeClickLintener {
        void OnLogisticsClickLintener();

        void OnWeightClickLintener();
    }

    /**
     * Handlers read mListener at click time, so the listener can be set after binding; passing
     * null turns both callbacks off.
     */
    public void setOnExpreeClickListener(OnExpreeClickLintener listener) {
        mListener = listener;
    }


}
