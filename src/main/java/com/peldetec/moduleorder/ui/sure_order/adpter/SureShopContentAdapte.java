/*
 * Renders one card per shop on an order confirmation list, inside a vlayout DelegateAdapter stack.
 * Each bind fills a recycled holder from one OrdinaryShopBean: a nested list of that shop's goods,
 * totals, weight, shipping, tax, discount labels and an editable buyer message. User input is
 * written back into the same bean: the checkbox into iSCheck and the message text into buyerSay,
 * and the parsed total goes into orderMoney, so the caller can read the beans later. A tap on the
 * weight row of an overweight or remote-area shop goes to the registered OnExpreeClickLintener.
 * setData swaps the list and redraws every card.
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
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo2;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * Binds a list of shop beans to cards, laid out by a LinearLayoutHelper so the cards stack
 * vertically within the parent DelegateAdapter.
 */
public class SureShopContentAdapte extends DelegateAdapter.Adapter<SureShopContentAdapte.MyHolder> {

    private LayoutInflater inflater;

    /**
     * Shop beans shown one per card; a null list gives zero items, and the beans are changed in
     * place by the checkbox and message listeners.
     */
    private List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> mGoodsInfo;

    private Context context;

    private String mLanguaeType;

    /**
     * Receives weight-row taps; null until setOnExpreeClickListener is called, and a null value
     * makes those taps do nothing.
     */
    private OnExpreeClickLintener mListener;

    private boolean isOnBind;

    /**
     * Whether the per-shop selection checkbox area is shown on every card.
     */
    private boolean mIsTransport;



    /**
     * Language is passed on to each nested goods adapter and decides the item-count label;
     * isTransport sets whether checkbox areas are visible.
     */
    public SureShopContentAdapte(Context context, List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> mGoodsInfo,String language,boolean isTransport) {
        inflater = LayoutInflater.from(context);
        this.mGoodsInfo = mGoodsInfo;
        this.context = context;
        this.mLanguaeType = language;
        this.mIsTransport = isTransport;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sure_shop_content, null);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        isOnBind = true;
        // A new layout manager and goods adapter are created on every bind because holders are
        // recycled across shops and each shop has its own goods list.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rv_shop_goods.setLayoutManager(manager);
        GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean ordinaryShopBean = mGoodsInfo.get(position);
        List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean.GoodsBean> goodsBeanList = ordinaryShopBean.getGoods();
        SureCarContentGoodsAdapter adapter = new SureCarContentGoodsAdapter(context, goodsBeanList,mLanguaeType);
        holder.rv_shop_goods.setAdapter(adapter);
        final String shop_name = ordinaryShopBean.getShop_name();
        holder.tvShopName.setText(shop_name);
        final String transport_reason = ordinaryShopBean.getTransport_reason();
        // The flag arrives as a string; a value that is not an integer makes parseInt throw
        // NumberFormatException and the bind fails.
        final int is_transport = Integer.parseInt(ordinaryShopBean.getIs_transport());
        final String transport_error  = ordinaryShopBean.getTransport_error();
        if(mIsTransport){
            holder.fl_choose.setVisibility(View.VISIBLE);
        }else{
            holder.fl_choose.setVisibility(View.GONE);
        }

        // The tap is what changes the checkbox. With is_transport 0 the box is forced off and a
        // message is shown: transport_reason when it has content, else transport_error. Any other
        // value, such as 1, toggles the box.
        holder.fl_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(is_transport==0){
                    holder.cb_choose.setChecked(false);
                    if(FormatUtil.isNull(transport_reason)){
                        ReminderUtils.showMessage(transport_error+"");
                    }else{
                        ReminderUtils.showMessage(transport_reason+"");
                    }

                }else{
                    holder.cb_choose.setChecked(!holder.cb_choose.isChecked());
                }
            }
        });
        // Attached before the restore at the next step so the bean always mirrors the box: checked
        // stores 1, unchecked stores 0.
        holder.cb_choose.setOnCheckedChangeListener(new BCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(BCheckBox buttonView, boolean isChecked) {
                if(isChecked){
                    ordinaryShopBean.setIscheck(1);
                }else{
                    ordinaryShopBean.setIscheck(0);
                }
            }
        });
        // Restores this shop's own state so a recycled holder does not keep the previous shop's
        // tick; any iScheck other than 1 shows unchecked.
        holder.cb_choose.setChecked(ordinaryShopBean.getIscheck() == 1);

        if (mGoodsInfo != null) {
            String shop_goods_tax = ordinaryShopBean.getShop_goods_tax();

            String shop_express_price = ordinaryShopBean.getShop_express_price();
            //总的计算重
            String shop_total_goods_weight = ordinaryShopBean.getShop_total_goods_weight();

            double shopTotalPrice = Double.parseDouble(ordinaryShopBean.getShop_total_price());
            ordinaryShopBean.getShop_coupon_discount(); // 店铺优惠
            double shop_goods_coupon_discount = ordinaryShopBean.getShop_goods_coupon_discount();//商品优惠
            double shop_preferential_discount = ordinaryShopBean.getShop_preferential_discount();//优惠券优惠
            String shop_goods_count = ordinaryShopBean.getShop_goods_count();
            // Stores the parsed shop total on the bean; a total that is not numeric makes
            // parseDouble throw before this point.
            ordinaryShopBean.setOrderMoney(shopTotalPrice);

            //描述是否显示  是否超重，是否偏远地区 1为超重 0是正常
            int isOverweight = Integer.parseInt(ordinaryShopBean.getIs_overweight());
            //是否偏远地区 1为偏远 0是正常
            int is_remote_area = ordinaryShopBean.getIs_remote_area();
            // Both flags 0 hides the tag, drops the hint icon and removes the row click.
            // Otherwise, with both flags 1 the overweight text wins; with only is_remote_area 1
            // the remote text is shown, and with only isOverweight 1 the overweight text is shown.
            if(isOverweight == 0 && is_remote_area == 0){
                holder.tvExpressTag.setVisibility(View.GONE);
                holder.tv_expree_des.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.rl_weight.setOnClickListener(null);
            }else {
                if(isOverweight == 1 && is_remote_area == 1){
                    holder.tvExpressTag.setText(context.getResources().getString(R.string.shop_car_overweight));
                }else {
                    if(is_remote_area == 1){
                        holder.tvExpressTag.setText(context.getResources().getString(R.string.shop_car_remote));
                    }else if(isOverweight == 1){
                        holder.tvExpressTag.setText(context.getResources().getString(R.string.shop_car_overweight));
                    }
                }

                // Puts the hint icon to the right of the description, 8 pixels from the text, as a
                // sign the row can be tapped.
                Drawable rightDrawable = context.getResources().getDrawable(R.drawable.icon_kouhi_que);// 辅助图标
                holder.tv_expree_des.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                holder.tv_expree_des.setCompoundDrawablePadding(8);

                holder.tvExpressTag.setVisibility(View.VISIBLE);
                // Set again on each bind so a recycled row never keeps a handler from a shop that
                // has no flag set.
                holder.rl_weight.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if(mListener!=null){
                            mListener.OnWeightClickLintener();
                        }
                    }
                });
            }

            // Both discounts above zero show two labels. Both exactly zero shows the no-discount
            // text. Otherwise one label shows whichever is positive: shop discount 5 and goods
            // discount 0 gives the shop label followed by 5.0. If neither is positive and they are
            // not both zero, the goods label is used.
            if(shop_preferential_discount>0&&shop_goods_coupon_discount>0){
                holder.tv_goods_coupon.setVisibility(View.VISIBLE);
                holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_shop_discount)+shop_preferential_discount);
                holder.tv_goods_coupon.setText(context.getResources().getString(R.string.shop_order_goods_discount)+shop_goods_coupon_discount);
            }else if(shop_preferential_discount==0&&shop_goods_coupon_discount==0){
                holder.tv_goods_coupon.setVisibility(View.GONE);
                holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_no_discount));
            }else {
                holder.tv_goods_coupon.setVisibility(View.GONE);
                if(shop_preferential_discount>0){
                    holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_shop_discount)+shop_preferential_discount);
                }else {
                    holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_goods_discount)+shop_goods_coupon_discount);
                }
            }


            // The order total goes through keep2money, while the goods price below is the raw
            // double joined to the dollar sign.
            holder.tvOrderMoney.setText("$"+NumberUtils.keep2money(shopTotalPrice));
            holder.tv_goods_weigth.setText(shop_total_goods_weight+"Kg");
            holder.tvShopName.setText(shop_name);
            holder.tvGoodsQuantity.setText("x "+shop_goods_count);
            holder.tvGoodPrice.setText("$"+shopTotalPrice);
            holder.tvExpressFree.setText("$"+shop_express_price);
            holder.tvTaxFree.setText("$"+shop_goods_tax);
            // Any language string containing "en" gets the English label; a null or empty value
            // gets the Chinese one.
            if(!FormatUtil.isNull(mLanguaeType) && mLanguaeType.contains("en")){
                holder.tvOrderCount.setText(shop_goods_count+" Items, Subtotal ");
            }else {
                holder.tvOrderCount.setText("共"+shop_goods_count+"件商品小计：");
            }

            // The previous watcher is kept in the tag. It must be removed before setText, or
            // setText would run it and overwrite the previous shop's buyerSay with this shop's
            // text.
            if (holder.etMessage.getTag() instanceof TextWatcher) {
                holder.etMessage.removeTextChangedListener((TextWatcher) holder.etMessage.getTag());
            }

            if (holder.etMessage.getTag() instanceof TextWatcher) {
                holder.etMessage.removeTextChangedListener((TextWatcher) holder.etMessage.getTag());
            }
            holder.etMessage.setText(ordinaryShopBean.getBuyerSay());

            // The final copy ties the watcher to this bind's bean, so typing updates only the shop
            // now shown on the card.
            final GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean watcherShop = ordinaryShopBean;
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty input is stored as an empty string rather than left unchanged, so
                    // clearing the field clears the saved message.
                    if (TextUtils.isEmpty(editable.toString())) {
                        watcherShop.setBuyerSay("");
                    } else {
                        watcherShop.setBuyerSay(editable.toString());
                    }
                }
            };
            holder.etMessage.addTextChangedListener(textWatcher);
            // Saved in the tag so the next bind of this holder can find and remove it.
            holder.etMessage.setTag(textWatcher);
        }
        isOnBind = false;
    }

    /**
     * Replaces the list and the checkbox visibility flag, then rebinds every card; the new beans
     * carry their own check and message state.
     */
    public void setData(List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> mGoodsInfo,boolean isTransport){
        this.mGoodsInfo = mGoodsInfo;
        this.mIsTransport = isTransport;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until setData supplies beans.
        return mGoodsInfo == null ? 0 : mGoodsInfo.size();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One vertical linear section holds all shop cards in the vlayout stack.
        return new LinearLayoutHelper();
    }


    /**
     * Looks up every view of a shop card once when the card is inflated, so a bind only fills
     * values and does not search the view tree again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlShop;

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
        /**
         * Shown only when the shop is overweight or in a remote area.
         */
        TextView tvExpressTag;/**描述是否超重，是否偏远地区*/
        TextView tv_expree_des;
        TextView tvExpressFree;
        TextView tv_goods_weigth;
        TextView tv_logistics_des;
        RecyclerView rv_shop_goods;
        FrameLayout fl_choose;
        BCheckBox cb_choose;

        /**
         * Tappable weight row; it has a click handler only while the express tag is visible.
         */
        RelativeLayout rl_weight;

        TextView tv_shop_coupon;
        TextView tv_goods_coupon;


        public MyHolder(View itemView) {
            super(itemView);
            rlShop = (RelativeLayout) itemView.findViewById(R.id.rl_shop);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            clGoodsDetail = (ConstraintLayout) itemView.findViewById(R.id.cl_goods_detail);
            ivGoodsPic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsClassify = (TextView) itemView.findViewById(R.id.tv_goods_classify);
            tvGoodPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvGoodsQuantity = (TextView) itemView.findViewById(R.id.tv_goods_quantity);
            tvTaxFree = (TextView) itemView.findViewById(R.id.tv_tax_free);

            etMessage = (EditText) itemView.findViewById(R.id.et_message);

            tvOrderCount = (TextView) itemView.findViewById(R.id.tv_order_count);
            tvOrderMoney = (TextView) itemView.findViewById(R.id.tv_order_money);
            tvExpressTag = (TextView) itemView.findViewById(R.id.tv_express_tag);
            tv_expree_des = (TextView) itemView.findViewById(R.id.tv_expree_des);
            tvExpressFree = (TextView) itemView.findViewById(R.id.tv_express_free);
            tv_goods_weigth = (TextView) itemView.findViewById(R.id.tv_goods_weigth);

            tv_logistics_des = (TextView) itemView.findViewById(R.id.tv_logistics_des);
            rv_shop_goods = (RecyclerView) itemView.findViewById(R.id.rv_shop_goods);
            fl_choose = (FrameLayout) itemView.findViewById(R.id.fl_choose);
            cb_choose = (BCheckBox) itemView.findViewById(R.id.cb_choose);

            rl_weight = (RelativeLayout) itemView.findViewById(R.id.rl_weight);
            tv_shop_coupon = (TextView) itemView.findViewById(R.id.tv_shop_coupon);
            tv_goods_coupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
        }
    }

    /**
     * Callback for a tap on the weight row of a shop flagged overweight or remote; it passes no
     * shop data.
     */
    public interface OnExpreeClickLintener{
        void OnWeightClickLintener();
    }

    /**
     * Can be set at any time, because each tap reads the current field; passing null stops the
     * callbacks.
     */
    public void setOnExpreeClickListener(OnExpreeClickLintener mListener){
        this.mListener = mListener;
    }


}
