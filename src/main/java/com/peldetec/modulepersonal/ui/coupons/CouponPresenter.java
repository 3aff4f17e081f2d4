/*
 * Connects the coupon views to CouponModel. Each request method runs the matching model call
 * through RxSchedulers, tied to the lifecycle provider. A response's content goes to the matching
 * show method, and a failure's message and network-error flag go to showError. A null response
 * object is dropped with no callback to the view.
 */
package com.peldetec.modulepersonal.ui.coupons;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.goods.UsableCouponsInfo;

import java.util.Map;

public class CouponPresenter extends BasePresenter<CouponContract.Model, CouponContract.View> {

    @Override
    protected CouponContract.Model createModel() {
        return new CouponModel();
    }


    /**
     * 获得优惠券列表数据
     *
     * @param params the params
     */
    public void requestUsableCouponsData(Map<String, String> params) {
        // Results go to showUsableCoupons, which CouponExpiredFragment leaves empty.
        getModel().getUsableCoupons(params)
                .compose(RxSchedulers.<BaseHttpResult<UsableCouponsInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UsableCouponsInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<UsableCouponsInfo> httpResult) {
                        // Only the response wrapper is checked. Its content may still be null, and
                        // CouponExpiredFragment shows the empty state in that case.
                        if (httpResult != null) {
                            getView().showUsableCoupons(httpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // The network-error flag is passed as showError's isRefresh argument.
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 获得关闭优惠券列表数据
     *
     * @param params the params
     */
    public void requestCloseCouponsData(Map<String, String> params) {
        // CouponExpiredFragment uses this for the first load, refresh, retry and the reload after
        // a delete.
        getModel().getCloseCoupons(params)
                .compose(RxSchedulers.<BaseHttpResult<UsableCouponsInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UsableCouponsInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<UsableCouponsInfo> httpResult) {
                        if (httpResult != null) {
                            getView().showCloseCoupons(httpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 删除优惠券列表数据
     *
     * @param params the params
     */
    public void requestDelCouponsData(Map<String, String> params) {
        // The delete request carries t and a comma-joined customer_coupon_id list.
        getModel().getDelCoupons(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> httpResult) {
                        if (httpResult != null) {
                            // The response content is handed on as-is. CouponExpiredFragment
                            // reloads the list instead of reading it.
                            getView().showDelCoupons(httpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }


}
