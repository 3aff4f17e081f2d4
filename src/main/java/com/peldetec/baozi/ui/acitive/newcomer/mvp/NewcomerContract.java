/*
 * Pairs the view callbacks and the model requests for the new-customer screen: each Model method
 * returns an Observable of a wrapped response, and the presenter hands its content to the matching
 * View method.
 */
package com.peldetec.baozi.ui.acitive.newcomer.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.home.NewCategoryInfo;
import com.peldetec.libdata.bean.home.NewsComerInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface NewcomerContract {
    interface View extends IView {
        void showNewComer(NewsComerInfo mInfo);
        void showNewRecruitsExclusiveGoods(NewCategoryInfo mInfo);
        /**
         * Coupon claiming and adding to the cart return an untyped body, so the view receives a
         * plain Object.
         */
        void showReceveManyCoupon(Object mInfo);
        void showJoinCar(Object mInfo);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<NewsComerInfo>> getNewComer(Map<String, String> params);
        Observable<BaseHttpResult<NewCategoryInfo>> getNewRecruitsExclusiveGoods(Map<String, String> params);
        Observable<BaseHttpResult<Object>> getReceveManyCoupon(Map<String, String> params);
        Observable<BaseHttpResult<Object>> getJoinCar(Map<String, String> params);

    }
}
