/*
 * Shows one after-sale refund request. RefundDetailModel loads the data when it is constructed and
 * reports GET_DATA_SUCCESS through update. On that state, the model and this activity are handed
 * to the layout binding. Back presses go to the model first.
 */
package com.peldetec.moduleorder.ui.refund_detail;

import android.os.Bundle;
import android.view.View;

import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.databinding.OrderActivityRefundDetailBinding;

/**
 * 申请售后(详情)
 */

public class RefundDetailActivity extends BaseActivity<OrderActivityRefundDetailBinding> {
    @Inject
    RefundDetailModel mRefundDetailModel;

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_refund_detail;
    }

    @Override
    protected void start() {
        // The toolbar's back arrow goes through onBackPressed, so the model's LookPicAdapter can
        // consume it first, as it does for the system back key.
        mDataBinding.toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    public void update(int state, Object object) {
        switch (state) {
            case RefundDetailModel.GET_DATA_SUCCESS:
                // These are set only after the model holds its refund bean, so layout expressions
                // read loaded data.
                mDataBinding.setModel(mRefundDetailModel);
                mDataBinding.setRefundDetail(this);
                break;
        }
    }

    public View.OnClickListener onGoGoodsDetailListener() {
        return v -> {
            Bundle bundle = new Bundle();
            // goods_id is read from the bean when the view is clicked, not when the listener is
            // created.
            bundle.putString("goods_id", mRefundDetailModel.getRefundBean().getGoods_id());
            ARouterUtil.goActivity("/goods/goods_detail", bundle);
        };
    }

    @Override
    public void onBackPressed() {
        if (!mRefundDetailModel.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
