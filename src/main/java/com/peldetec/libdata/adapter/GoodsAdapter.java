/*
 * Binds each GoodsBean row. It fills in the price and sold-count text, opens the goods detail
 * route when the row is tapped, and posts an add-to-cart request from the cart icon. The
 * NetRequest is created on first bind, and the owner must release it through onDestroy.
 */
package com.peldetec.libdata.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.libdata.net.ServiceInject;

import java.util.List;
import java.util.Map;

public class GoodsAdapter extends BaseAdapter<GoodsBean> {

    private NetRequest mNetRequest;
    private Context mContext;

    public GoodsAdapter(List<GoodsBean> listData, @LayoutRes int layoutId, int BR_id,Context context) {
        super(listData, layoutId, BR_id);
        mContext = context;
    }

    @Override
    protected void onBindViewListener(BaseViewHolder holder, int position) {
        // Built on first bind, not in the constructor, so mContext must be non-null by then.
        if (mNetRequest == null) {
            mNetRequest = new NetRequest(mContext);

        }
        GoodsBean goodsBean = mListData.get(position);
        String price_exchange = goodsBean.getPrice();
        String sale_count = goodsBean.getTotal_sale_count();

        TextView tvGoodsPrice = (TextView) holder.getBinding().getRoot().findViewById(R.id.tv_goods_price);
        TextView tv_goods_sold = (TextView) holder.getBinding().getRoot().findViewById(R.id.tv_goods_sold);
        // The price gets a dollar prefix, so a price of 12.50 reads $12.50; the sold label is the
        // string resource, a space, then the count.
        tvGoodsPrice.setText("$" + price_exchange);
        tv_goods_sold.setText(mContext.getResources().getString(R.string.goods_goods_sold) + " " + sale_count);

        String goodsId = goodsBean.getGoods_id();
        // goodsId is captured on each bind, and setOnClickListener replaces the old listener, so a
        // recycled view opens the row it now shows.
        holder.getBinding().getRoot().setOnClickListener( v -> {
             Bundle bundle = new Bundle();
             bundle.putString("goods_id",goodsId);
             ARouterUtil.goActivity("/goods/goods_detail",bundle);
        });
        View view = holder.getView(R.id.iv_shop_car);
        view.setOnClickListener( v -> {
            if (!GlobalUtils.isLogin()){
                ARouterUtil.goActivity("/login/login_activity");
            }else {
                Map<String, String> params = new ArrayMap<>();
                params.put("t",AppConstants.T);
                params.put("goods_id",goodsId);
                // Each tap adds a fixed quantity of 1 with option_id 0.
                params.put("option_id","0");
                params.put("quantity","1");
                // The success callback only shows a message; the list itself is not refreshed.
                mNetRequest.requestWithDialog(ServiceInject.APP_SERVICE.joinToCar(params),data -> ReminderUtils.showMessage(R.string.goods_goods_add_car_success),true);
            }
        });
        
    }

    @Override
    protected void runEnterAnimation(View view, int position) {

    }

    public void onDestroy() {
        if (mNetRequest != null) {
            mNetRequest.onDestroy();
        }
    }
}
