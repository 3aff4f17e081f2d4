/*
 * Binds one row per shop from a list of GoodsBalanceInfo3.GoodsDataBean, writing the shop name and
 * giving the row's nested list a vertical LinearLayoutManager on every bind. setData replaces the
 * list and the transport flag and redraws all rows, and a null list counts as empty.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * 确认订单展示店铺内商品适配器
 */
public class SureShopGoodsAdapte2 extends DelegateAdapter.Adapter<SureShopGoodsAdapte2.MyHolder> {

    private LayoutInflater inflater;
    private List<GoodsBalanceInfo3.GoodsDataBean> mGoodsInfo;
    private Context context;
    private OnExpreeClickLintener mListener;
    private boolean mIsTransport;
    private String mLanguaeType;


    /**
     * Stores the list reference, language code and transport flag as given; the inflater comes
     * from the same context.
     */
    public SureShopGoodsAdapte2(Context context, List<GoodsBalanceInfo3.GoodsDataBean> mSureShopGoodsListBeans, String languaeType, boolean isTransport) {
        this.inflater = LayoutInflater.from(context);
        this.mGoodsInfo = mSureShopGoodsListBeans;
        this.context = context;
        mLanguaeType = languaeType;
        mIsTransport = isTransport;

    }


    @Override
    public SureShopGoodsAdapte2.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_sure_shop_goods2 against the parent without attaching it.
        View view = inflater.inflate(R.layout.item_sure_shop_goods2, parent, false);
        return new SureShopGoodsAdapte2.MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder contryHolder, int position) {
        // getItemCount returns 0 for a null list, so this lookup only runs when a list is present.
        final GoodsBalanceInfo3.GoodsDataBean goodsDataBean = mGoodsInfo.get(position);
        final String shop_name = goodsDataBean.getShop_name();
        contryHolder.tv_shop_name.setText(shop_name);
        goodsDataBean.getGoods();
        // A fresh vertical layout manager is attached to the nested list on each bind, replacing
        // the one left from the holder's previous bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        contryHolder.rv_shop_content.setLayoutManager(layoutManager);
    }


    /**
     * 设置数据
     *
     * @param sureShopGoodsListBeans
     */
    public void setData(List<GoodsBalanceInfo3.GoodsDataBean> sureShopGoodsListBeans, boolean isTransport) {
        // The list and the transport flag are replaced together before every row is redrawn.
        this.mGoodsInfo = sureShopGoodsListBeans;
        this.mIsTransport = isTransport;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mGoodsInfo == null) {
            return 0;
        }
        return mGoodsInfo.size();
    }

    /**
     * 接口回调设置点击接口
     */
    public void setOnExpreeClickListener(SureShopGoodsAdapte2.OnExpreeClickLintener mListener) {
        // Holds one listener; a later call replaces it.
        this.mListener = mListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }




    /**
     * Declares the same three callbacks as SureShopGoodsAdapte's listener, but as a separate type,
     * so each adapter takes its own listener.
     */
    public interface OnExpreeClickLintener {
        void OnWeightClickLintener();

        void OnLogisticsClickLintener(int position);

        void OnLogDesClickLintener();

    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rv_shop_content;
        private final TextView tv_shop_name;

        /**
         * Looks up the nested list and the shop name once per holder in item_sure_shop_goods2.
         */
        public MyHolder(View itemView) {
            super(itemView);
            rv_shop_content = (RecyclerView) itemView.findViewById(R.id.rv_shop_content);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
        }
    }
}
