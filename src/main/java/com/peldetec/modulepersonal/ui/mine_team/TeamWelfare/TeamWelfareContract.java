/*
 * Declares the MVP pair for the team welfare screen. The Model exposes five network calls, each
 * returning an RxJava Observable of a BaseHttpResult wrapper. The View has one callback per call,
 * taking that wrapper's content, and reports errors through IView.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamWelfare;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.databean.CouponCenterInfo;
import com.peldetec.libdata.databean.CouponNumInfo;
import com.peldetec.libdata.mybean.CouponTypeInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface TeamWelfareContract {

    /**
     * Every method here returns a request the caller must subscribe to. TeamWelfarePresenter does
     * that and unwraps the content for the View.
     */
    interface Model extends IModel {
        //获取我的优惠卷，免费卷。

        Observable<BaseHttpResult<CouponNumInfo>> getCouponNumInfo(String token);

        //获取可领取的优惠卷
        Observable<BaseHttpResult<CouponTypeInfo>> getCountryArea(String token);

        //优惠券中心列表
        Observable<BaseHttpResult<CouponCenterInfo>> getCouponCenter(Map<String, String> data);

        //我的优惠券列表
        Observable<BaseHttpResult<ShopCollarCouponInfo>> getcollarCoupon(Map<String, String> data);

        //领取优惠券
        Observable<BaseHttpResult<Object>> getRecivedCoupon(Map<String, String> data);
    }

    /**
     * Each method takes the content of the Model call with the matching name. In
     * TeamWelfareActivity only showCouponNumInfo fills the screen.
     */
    interface View extends IView {

        void showCouponNumInfo(CouponNumInfo content);

        void showCountryArea(CouponTypeInfo content);

        void showCouponCenter(CouponCenterInfo content);

        void showRecivedCoupon(Object content);

        void showcollarCoupon(ShopCollarCouponInfo content);
    }
}
