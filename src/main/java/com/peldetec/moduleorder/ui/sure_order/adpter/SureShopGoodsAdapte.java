/*
 * Renders the order confirmation grouped by region from a list of GoodsBalanceInfo2.GoodsDataBean.
 * Each row shows the region name and a nested list of that region's shops built with
 * SureShopContentAdapte. When transport data exists, it adds a second nested list built with
 * SureShopTransportAdapte. The is_transport flag decides whether the row shows the region note, or
 * a minimum-spend transshipment hint with a tappable region name. Clicks from both nested adapters
 * are relayed upward through one OnExpreeClickLintener, with the logistics click tagged by this
 * row's position, and setData replaces the list and the transport flag before redrawing.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo2;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * 确认订单展示店铺内商品适配器
 */
public class SureShopGoodsAdapte extends DelegateAdapter.Adapter<SureShopGoodsAdapte.MyHolder> {

    private LayoutInflater inflater;
    private List<GoodsBalanceInfo2.GoodsDataBean> mGoodsInfo;
    private Context context;
    /**
     * One listener serves all three callbacks; every relay checks it for null first, so an unset
     * listener makes clicks no-ops.
     */
    private OnExpreeClickLintener mListener;
    /**
     * Passed to each nested shop adapter built in onBindViewHolder; setData can change it, and the
     * new value reaches the nested adapters on the redraw.
     */
    private boolean mIsTransport;
    /**
     * Language code; containing "en" selects the English transshipment hint, and it is handed to
     * both nested adapters.
     */
    private String mLanguaeType;


    public SureShopGoodsAdapte(Context context, List<GoodsBalanceInfo2.GoodsDataBean> mSureShopGoodsListBeans, String languaeType, boolean isTransport) {
        this.inflater = LayoutInflater.from(context);
        this.mGoodsInfo = mSureShopGoodsListBeans;
        this.context = context;
        mLanguaeType = languaeType;
        mIsTransport = isTransport;

    }


    @Override
    public SureShopGoodsAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so layout params come from the
        // RecyclerView, which adds the view itself.
        View view = inflater.inflate(R.layout.item_sure_shop_goods, parent, false);
        return new SureShopGoodsAdapte.MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder contryHolder, int position) {
        //确定订单的每一个国家
        final GoodsBalanceInfo2.GoodsDataBean goodsDataBean = mGoodsInfo.get(position);
        // Region name; it is concatenated with "" when displayed, so a null name shows as the text
        // "null".
        final String registeredName = goodsDataBean.getTransport_region_name();
        final List<GoodsBalanceInfo2.GoodsDataBean.OrdinaryShopBean> ordinary_shop2 = goodsDataBean.getShop();
        final GoodsBalanceInfo2.GoodsDataBean.TransportBean transport = goodsDataBean.getTransport();
        // Minimum per-shop spend for transshipment, inserted into the hint as-is.
        final String amount = goodsDataBean.getShop_transport_amount();//中转仓履行最低金额
        // The transport flag is a string parsed to int; a null or non-numeric value throws and
        // stops the bind.
        final int is_transport = Integer.parseInt(goodsDataBean.getIs_transport());

        if (contryHolder instanceof MyHolder) {
            // Flag 0 shows the region note, hides the hint, and clears the icon and click listener
            // so a recycled row does not keep them; any nonzero value takes the other branch.
            if (is_transport == 0) {
                contryHolder.tv_shop_des.setVisibility(View.GONE);
                contryHolder.tv_contry_des.setVisibility(View.VISIBLE);
                contryHolder.tv_contry_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                contryHolder.tv_contry_name.setOnClickListener(null);
            } else {
                Drawable rightDrawable = context.getResources().getDrawable(R.drawable.icon_kouhi_que);
                contryHolder.tv_contry_name.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                contryHolder.tv_contry_name.setCompoundDrawablePadding(8);
                contryHolder.tv_contry_des.setVisibility(View.GONE);
                contryHolder.tv_shop_des.setVisibility(View.VISIBLE);
                // The hint is HTML so the amount can carry its own font color; with an amount of
                // "50", the English text reads "Transshipment can be used when over $ 50 in each
                // store".
                if (!FormatUtil.isNull(mLanguaeType) && mLanguaeType.contains("en")) {
                    String text = "Transshipment can be used when over $ <font color='#999999'></font><font color='#D81D40'>" + amount + "</font> in each store<font color='#999999'>";
                    contryHolder.tv_shop_des.setText(Html.fromHtml(text));
                } else {
                    String text = "单店铺购满 <font color='#999999'></font><font color='#D81D40'>$" + amount + "</font> 即可转运<font color='#999999'>";
                    contryHolder.tv_shop_des.setText(Html.fromHtml(text));
                }
                // Tapping the region name asks the listener to show the transshipment description.
                contryHolder.tv_contry_name.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (mListener != null) {
                            mListener.OnLogDesClickLintener();
                        }
                    }
                });
            }
            contryHolder.tv_contry_name.setText("" + registeredName);
            //店铺适配器
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            contryHolder.rv_shop_content.setLayoutManager(layoutManager);
            // A new shop adapter and layout manager are created on each bind from this region's
            // shop list, carrying the adapter-wide transport flag.
            final SureShopContentAdapte mSureShopContentAdapte = new SureShopContentAdapte(context, ordinary_shop2, mLanguaeType, mIsTransport);
            contryHolder.rv_shop_content.setAdapter(mSureShopContentAdapte);
            // Weight clicks from any shop in this region are forwarded unchanged.
            mSureShopContentAdapte.setOnExpreeClickListener(new SureShopContentAdapte.OnExpreeClickLintener() {
                @Override
                public void OnWeightClickLintener() {
                    if (mListener != null) {
                        mListener.OnWeightClickLintener();
                    }
                }
            });

            // Without transport data the transport list is hidden; with it, a fresh adapter
            // receives both the transport shop list and the whole transport bean.
            if (transport != null) {
                List<GoodsBalanceInfo2.GoodsDataBean.TransportBean.TransportShopBean> transport_shop = transport.getTransport_shop();
                //中转仓适配器
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
                layoutManager2.setOrientation(RecyclerView.VERTICAL);
                contryHolder.rv_shop_transport.setLayoutManager(layoutManager2);
                final SureShopTransportAdapte mSureShopTransportAdapte = new SureShopTransportAdapte(context, transport_shop, transport, mLanguaeType);
                contryHolder.rv_shop_transport.setAdapter(mSureShopTransportAdapte);
                contryHolder.rv_shop_transport.setVisibility(View.VISIBLE);
                // Weight clicks pass straight through, while logistics clicks are tagged with this
                // row's position so the listener knows which region was tapped.
                mSureShopTransportAdapte.setOnExpreeClickListener(new SureShopTransportAdapte.OnExpreeClickLintener() {
                    @Override
                    public void OnWeightClickLintener() {
                        if (mListener != null) {
                            mListener.OnWeightClickLintener();
                        }
                    }

                    @Override
                    public void OnLogisticsClickLintener() {
                        if (mListener != null) {
                            mListener.OnLogisticsClickLintener(position);
                        }
                    }
                });


            } else {
                contryHolder.rv_shop_transport.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置数据
     *
     * @param sureShopGoodsListBeans
     */
    public void setData(List<GoodsBalanceInfo2.GoodsDataBean> sureShopGoodsListBeans, boolean isTransport) {
        // The list and the transport flag change together, then every row and its nested adapters
        // are rebuilt.
        this.mGoodsInfo = sureShopGoodsListBeans;
        this.mIsTransport = isTransport;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        if (mGoodsInfo == null) {
            return 0;
        }
        return mGoodsInfo.size();
    }

    /**
     * 接口回调设置点击接口
     */
    public void setOnExpreeClickListener(OnExpreeClickLintener mListener) {
        this.mListener = mListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout stacks the region rows vertically.
        return new LinearLayoutHelper();
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        private final TextView tv_contry_des, tv_contry_name, tv_shop_des;
        private final LinearLayout ll_country;
        private final RecyclerView rv_shop_content, rv_shop_transport;

        /**
         * Views are resolved once against item_sure_shop_goods when the holder is created.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ll_country = (LinearLayout) itemView.findViewById(R.id.ll_country);
            tv_contry_name = (TextView) itemView.findViewById(R.id.tv_contry_name);
            tv_shop_des = (TextView) itemView.findViewById(R.id.tv_shop_des);
            rv_shop_content = (RecyclerView) itemView.findViewById(R.id.rv_shop_content);
            rv_shop_transport = (RecyclerView) itemView.findViewById(R.id.rv_shop_transport);
            tv_contry_des = (TextView) itemView.findViewById(R.id.tv_contry_des);
        }
    }

    /**
     * Raised by this adapter: weight taps relayed from the nested adapters, logistics taps with
     * the region position, and taps on the region name.
     */
    public interface OnExpreeClickLintener {
        void OnWeightClickLintener();

        void OnLogisticsClickLintener(int position);

        void OnLogDesClickLintener();

    }
}
