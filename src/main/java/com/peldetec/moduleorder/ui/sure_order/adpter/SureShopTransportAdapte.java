/*
 * Renders one card per shop in a vlayout list, binding each TransportShopBean from mGoodsInfo
 * together with the single TransportBean that every card shares. Each bind builds a nested goods
 * list, and shows fee, tax, weight, total and item count from the shared bean. It also shows a
 * surcharge tag and the discount text from the shop bean. Buyer messages typed into a card are
 * written back into that card's bean, and each bind stores the group total on the shop bean.
 * setData replaces the list and the shared bean together. Taps on the weight row and the logistics
 * row are passed to the listener set through setOnExpreeClickListener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo2;
import com.peldetec.moduleorder.R;

import java.util.List;

public class SureShopTransportAdapte extends DelegateAdapter.Adapter<SureShopTransportAdapte.MyHolder> {
    private LayoutInflater inflater;
    /**
     * One entry per card; when null the adapter reports zero items and onBindViewHolder binds
     * nothing.
     */
    private List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean> mGoodsInfo;
    /**
     * Only the exact value "zh" selects the Chinese item-count text; any other value gives the
     * English text.
     */
    private String mLanguaeType;
    private Context context;
    /**
     * Group-level data read by every card, so all cards show the same fee, tax, weight, total and
     * count; it is dereferenced without a null check whenever mGoodsInfo is non-null.
     */
    private GoodsBalanceInfo2.GoodsDataBean.TransportBean mTransportBean;
    /**
     * May stay null; both click handlers check it at click time, so a listener set after binding
     * still receives taps.
     */
    private OnExpreeClickLintener mListener;

    public SureShopTransportAdapte(Context context, List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean> goods, GoodsBalanceInfo2.GoodsDataBean.TransportBean transportBean, String languaetype) {
        inflater = LayoutInflater.from(context);
        mGoodsInfo = goods;
        this.context = context;
        mLanguaeType=languaetype;
        mTransportBean=transportBean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper stacks the shop cards vertically inside the vlayout host.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.item_sure_shop_transport, parent, false);

        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if (null != mGoodsInfo) {
            final GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean
                    transportShopBean = mGoodsInfo.get(position);
            List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean.GoodsBean>
                    goods=
                    transportShopBean.getGoods();
            // A fresh goods adapter is made on every bind, so a recycled holder never keeps the
            // previous shop's goods.
            SureCarTransportGoodsAdapter adapter =
                    new SureCarTransportGoodsAdapter(this.context, goods,mLanguaeType);

            holder.rv_shop_goods.setAdapter(adapter);

            final String shopName = transportShopBean.getShop_name();
            holder.tvShopName.setText(shopName);
            // Overriding the default params gives each goods row full width and wrap-content
            // height inside the nested list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                    );
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rv_shop_goods.setLayoutManager(layoutManager);


            final String transport_express_price = mTransportBean.getTransport_express_price();//配送费
            final String goods_tax = mTransportBean.getGoods_tax();//商品税费
            final String transport_weight = mTransportBean.getTransport_weight();//物流重量

            //需要订单级别和商户级别优惠的
            mTransportBean.getShop_coupon_discount();
            final double shop_goods_coupon_discount = transportShopBean.getShop_goods_coupon_discount();
            final double shop_preferential_discount = transportShopBean.getShop_preferential_discount();

            // Parsed from the shared bean's string, so "12.5" becomes 12.5; a null or non-numeric
            // value throws here and the card is not bound.
            final double transportTotalPrice =  Double.parseDouble(mTransportBean.getTransport_total_price());
            String transport_goods_count= mTransportBean.getTransport_goods_count();


            // Every shop in the group receives the same group total as its order money, not a
            // per-shop amount.
            transportShopBean.setOrderMoney(transportTotalPrice);


            // Only the total goes through keep2money; the fee and tax below are shown as the raw
            // strings after a dollar sign.
            holder.tvOrderMoney.setText("$"+ NumberUtils.keep2money(transportTotalPrice));
            holder.tv_goods_weigth.setText(transport_weight + "Kg");
            holder.tvShopName.setText(shopName);
            holder.tvExpressFree.setText("$" + transport_express_price);
            holder.tvTaxFree.setText("$" + goods_tax);
            String transport_template_name = mTransportBean.getTransport_template_name();

            KLog.info("test","transport_template_name "+transport_template_name);
            //显示物流的名字
            holder.tv_logistics_des.setText(transport_template_name);

            //如果是最后一个单一运费的话，多显示 商户的商品金额，其他隐藏
            if (position == mGoodsInfo.size() - 1) {
                // Both branches set visibility because holders are recycled; only the last card
                // shows the extra summary area.
                holder.ll_trans_count.setVisibility(View.VISIBLE);
            } else {
                holder.ll_trans_count.setVisibility(View.GONE);
            }

            //运费类目显示
            int is_overweight = transportShopBean.getIs_overweight();//是否超重
            int is_remote_area = transportShopBean.getIs_remote_area();//是否偏远地区
            KLog.info("test","is_overweight "+is_overweight);
            KLog.info("test","is_remote_area "+is_remote_area);

            // With neither flag set, the tag is hidden, the icon removed and the click cleared so
            // a recycled holder keeps nothing from a surcharged card. Otherwise the tag text is
            // chosen: both flags give the overweight text, remote alone the remote text, and
            // overweight alone the overweight text.
            if (is_overweight == 0 && is_remote_area == 0) {
                holder.tvExpressTag.setVisibility(View.GONE);
                holder.tv_expree_des.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.rl_weight.setOnClickListener(null);
            } else {
                if(is_overweight==1&&is_remote_area==1){
                    //超重和偏远同时存在时显示超重
                    holder.tvExpressTag.setText(context.getResources().getString(R.string.shop_car_overweight));
                }else if(is_remote_area==1){
                    //偏远地区显示
                    holder.tvExpressTag.setText(context.getResources().getString(R.string.shop_car_remote));
                }else if(is_overweight==1){
                    //超重显示
                    holder.tvExpressTag.setText(context.getResources().getString(R.string.shop_car_overweight));
                }

                // The question icon on the right of the fee label marks the row as tappable; the
                // padding value passed next is in pixels.
                Drawable rightDrawable = context.getResources().getDrawable(R.drawable.icon_kouhi_que);
                holder.tv_expree_des.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                holder.tv_expree_des.setCompoundDrawablePadding(8);//设置文字icon间距
                //超重
                holder.tvExpressTag.setVisibility(View.VISIBLE);
                // Only cards with a surcharge get a handler, and it just forwards the tap to the
                // listener.
                holder.rl_weight.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        //展示 超重模版
                        if (null != mListener) {
                            mListener.OnWeightClickLintener();
                        }
                    }
                });
            }

            //优惠展示（没有商品属性的优惠）
            if( shop_preferential_discount>0&&shop_goods_coupon_discount>0){
                //商户跟商品均优惠
                holder.tv_goods_coupon.setVisibility(View.VISIBLE);
                // The resource text is joined with the raw double, so a discount of 5 prints as
                // "5.0" after the label; the goods discount line is shown only in this
                // both-positive case.
                holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_shop_discount)+shop_preferential_discount);
                holder.tv_goods_coupon.setText(context.getResources().getString(R.string.shop_order_goods_discount)+shop_goods_coupon_discount);
            }else if(shop_preferential_discount ==0&&shop_goods_coupon_discount==0){
                //全部不享受优惠
                holder.tv_goods_coupon.setVisibility(View.GONE);
                // Both discounts zero shows a single no-discount message and hides the goods line.
                holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_no_discount));
            }else{
                // Reached when the two values are neither both positive nor both zero. For
                // example, a shop discount of 3 with a goods discount of 0 shows the shop text,
                // while 0 and 2 shows the goods text.
                holder.tv_goods_coupon.setVisibility(View.GONE);
                if(shop_preferential_discount>0){
                    //商户优惠
                    holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_shop_discount)+shop_preferential_discount);
                }else{
                    //商品优惠
                    holder.tv_shop_coupon.setText(context.getResources().getString(R.string.shop_order_goods_discount)+shop_goods_coupon_discount);
                }
            }

            // TextUtils.equals compares exactly, so "zh-CN" or "ZH" falls through to the English
            // text.
            if (!FormatUtil.isNull(mLanguaeType) && TextUtils.equals("zh", mLanguaeType)) {
                holder.tvOrderCount.setText("共" + transport_goods_count + "件商品小计：");
            } else {
                holder.tvOrderCount.setText(transport_goods_count + " Items, Subtotal ");
            }
            // The previous watcher is kept in the tag and must be removed before setText.
            // Otherwise loading this shop's message would fire the old watcher and write it into
            // the previously bound shop's bean, and watchers would pile up on the recycled view.
            if (holder.etMessage.getTag() instanceof TextWatcher){
                holder.etMessage.removeTextChangedListener((TextWatcher) holder.etMessage.getTag());
            }
            // The saved message is loaded before the new watcher is attached, so restoring it does
            // not trigger a write-back.
            holder.etMessage.setText(transportShopBean.getBuyerSay());
            TextWatcher mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Both branches store the current text, so clearing the field saves an empty
                    // string on the bean.
                    if (TextUtils.isEmpty(s.toString())) {
                        transportShopBean.setBuyerSay("");
                    } else {
                        transportShopBean.setBuyerSay(s.toString());
                    }
                }
            };

            holder.etMessage.addTextChangedListener(mTextWatcher);
            // Storing the watcher in the tag lets the next bind of this holder find and detach it.
            holder.etMessage.setTag(mTextWatcher);

            //选择物流
            holder.rl_logistics_choice.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The logistics row gets a handler on every card, unlike the weight row, which
                    // only surcharged cards can tap.
                    if (null != mListener) {
                        mListener.OnLogisticsClickLintener();
                    }

                }
            });


        }
    }

    /**
     * Holds the passed list and bean themselves and redraws every card, so later changes to those
     * objects show on the next bind.
     */
    public void setData(List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean> goods,  GoodsBalanceInfo2.GoodsDataBean.TransportBean transportBean) {
        mGoodsInfo = goods;
        mTransportBean=transportBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mGoodsInfo == null ? 0 : mGoodsInfo.size();
    }


    /**
     * Looks up every view of the item layout once when the view is inflated; binding reuses these
     * references on each recycle.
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

        TextView tvExpressTag;
        TextView tv_expree_des;
        TextView tvExpressFree;
        RelativeLayout rl_logistics_choice;//选择物流
        RelativeLayout rl_open_choice;

        TextView tv_goods_weigth;
        TextView tv_logistics_des;
        RecyclerView rv_shop_goods;

        RelativeLayout rl_weight;
        LinearLayout ll_trans_count;//单一运费的话，把额外的区域展示

        //商户券的展示
        TextView tv_shop_coupon;
        TextView tv_goods_coupon;

        /**
         * Each lookup is by id from item_sure_shop_transport, so a view missing from that layout
         * leaves its field null.
         */
        public MyHolder(@NonNull View itemView) {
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
            rl_logistics_choice =
                    itemView.findViewById(R.id.rl_logistics_choice);
            rl_open_choice = itemView.findViewById(R.id.rl_open_choice);

            tv_goods_weigth = itemView.findViewById(R.id.tv_goods_weigth);
            tv_logistics_des = itemView.findViewById(R.id.tv_logistics_des);
            rv_shop_goods = itemView.findViewById(R.id.rv_shop_goods);

            rl_weight = itemView.findViewById(R.id.rl_weight);
            ll_trans_count = itemView.findViewById(R.id.ll_trans_count);

            tv_shop_coupon = itemView.findViewById(R.id.tv_shop_coupon);
            tv_goods_coupon = itemView.findViewById(R.id.tv_goods_coupon);

        }
    }


    /**
     * Replaces any earlier listener; passing null turns off both click callbacks, because the
     * handlers check for null.
     */
    public void setOnExpreeClickListener(OnExpreeClickLintener listener) {
        mListener = listener;
    }

    /**
     * Callbacks carry no arguments, so the receiver cannot tell which shop card was tapped.
     */
    public interface OnExpreeClickLintener {
        void OnWeightClickLintener();

        void OnLogisticsClickLintener();
    }
}
