package com.peldetec.modulepersonal.ui.coupons;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.UsableCouponsInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The type Coupon contract.
 */
public interface CouponContract {
    /**
     * The interface View.
     */
    interface View extends IView {
        /**
         * Show usable coupons.
         *
         * @param usableCoupons the usable coupons
         */
        void showUsableCoupons(UsableCouponsInfo usableCoupons);

        /**
         * Show close coupons.
         *
         * @param usableCoupons the usable coupons
         */
        void showCloseCoupons(UsableCouponsInfo usableCoupons);

        /**
         * Show del coupons.
         *
         * @param footPrintInfo the foot print info
         */
        void showDelCoupons(Object footPrintInfo);
    }

    /**
     * The interface Model.
     */
    interface Model extends IModel {
        /**
         * Gets usable coupons.
         *
         * @param map the map
         * @return the usable coupons
         */
        Observable<BaseHttpResult<UsableCouponsInfo>> getUsableCoupons(Map<String, String> map);

        /**
         * Gets close coupons.
         *
         * @param map the map
         * @return the close coupons
         */
        Observable<BaseHttpResult<UsableCouponsInfo>> getCloseCoupons(Map<String, String> map);

        /**
         * Gets del coupons.
         *
         * @param map the map
         * @return the del coupons
         */
        Observable<BaseHttpResult<Object>> getDelCoupons(Map<String, String> map);
    }

}
