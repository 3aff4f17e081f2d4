/*
 * Fetches a refund record by the "refund_sn" intent extra as soon as it is constructed. It then
 * rewrites the record's price, option and quantity into display strings, builds the picture
 * adapter and a service-type label, and notifies GET_DATA_SUCCESS. The getters expose these
 * results to the layout; until the request succeeds they return null.
 */
package com.peldetec.moduleorder.ui.refund_detail;

import androidx.annotation.NonNull;

import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.libdata.adapter.LookPicAdapter;
import com.peldetec.libdata.bean.order.RefundDetailBean;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.moduleorder.BR;
import com.peldetec.moduleorder.R;

public class RefundDetailModel extends BaseViewModel {
    /**
     * 退货类型(退款)
     */
    private static final String TYPE_MONEY = "1";

    /**
     * 退货类型(退货)
     */
    private static final String TYPE_GOODS = "2";

    /**
     * 退货类型(换货)
     */
    private static final String TYPE_CHNAGE = "3";

    /**
     * 获取数据成功
     */
    public static final int GET_DATA_SUCCESS = 1;

    private String mRefundType;

    private RefundDetailBean.RefundBean mRefundBean;

    private LookPicAdapter mLookPicAdapter;

    public RefundDetailModel(@NonNull BaseActivity activity) {
        super(activity);
        requestGetDetail();
    }

    private void requestGetDetail() {
        // The request starts from the constructor, so the hosting activity's intent must already
        // carry "refund_sn" when the model is created.
        mNetRequest.requestWithState(ServiceInject
                .ORDER_SERVICE.getRefundGoodsDetail(AppConstants.T, mActivity.getIntent().getStringExtra("refund_sn")), data -> {
            mRefundBean = data.getRefund();
            initData();
        });
    }

    private void initData() {
        // Formatting overwrites the bean's own fields, so running initData twice on the same bean
        // would wrap the values a second time.
        mRefundBean.setPrice(mContext.getString(R.string.money_unit, mRefundBean.getPrice()));
        mRefundBean.setOption_name(mContext.getString(R.string.number_option, mRefundBean.getOption_name()));
        mRefundBean.setQuantity(mContext.getString(R.string.number_unit, mRefundBean.getQuantity()));

        mLookPicAdapter = new LookPicAdapter(mRefundBean.getImages_big(), R.layout.item_look_pic, BR.picPath);

        // For example, type "2" picks the goods label. Any value other than the three constants
        // leaves mRefundType null. Type is used as the receiver of equals, so it must be non-null.
        String type = mRefundBean.getType();
        if (type.equals(TYPE_MONEY)) {
            mRefundType = mContext.getString(R.string.order_apply_refund_choose_service_money);
        } else if (type.equals(TYPE_GOODS)) {
            mRefundType = mContext.getString(R.string.order_apply_refund_choose_service_goods);
        } else if (type.equals(TYPE_CHNAGE)) {
            mRefundType = mContext.getString(R.string.order_apply_refund_choose_service_change);
        }
        notifyObservers(GET_DATA_SUCCESS);
    }

    public String getRefundType() {
        return mRefundType;
    }

    public RefundDetailBean.RefundBean getRefundBean() {
        return mRefundBean;
    }

    public LookPicAdapter getLookPicAdapter() {
        return mLookPicAdapter;
    }

    public boolean onBackPressed() {
        // Returns false before data arrives, because the adapter is still null; the activity then
        // closes normally.
        return mLookPicAdapter != null && mLookPicAdapter.onBackPressed();
    }
}
