/*
 * Drives the new-customer screen. Each public request method asks the NewcomerModel built in
 * createModel for an Observable, composes it with RxSchedulers bound to the lifecycle provider,
 * and subscribes a BaseObserver. On success the response content goes to one View method, and on
 * failure the message and the network-error flag go to showError. The four requests share no state
 * here, so they can be issued in any order.
 */
package com.peldetec.baozi.ui.acitive.newcomer.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.home.NewCategoryInfo;
import com.peldetec.libdata.bean.home.NewsComerInfo;

import java.util.Map;

public class NewcomerPresenter extends BasePresenter<NewcomerContract.Model, NewcomerContract.View> {
    @Override
    protected NewcomerContract.Model createModel() {
        return new NewcomerModel();
    }

    /**
     * Fetches the new-customer page payload for the given params map and passes its content to
     * showNewComer.
     */
    public void requestNewcomerData(Map<String, String> map) {
        getModel().getNewComer(map)
                .compose(RxSchedulers.<BaseHttpResult<NewsComerInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<NewsComerInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<NewsComerInfo> result) {
                        // Only a null wrapper is skipped; a non-null result whose content is null
                        // still reaches the view, so showNewComer has to handle null.
                        if (result != null) {
                            getView().showNewComer(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // Forwards both the message and whether the failure was a network error,
                        // letting the view tell the two kinds apart.
                        getView().showError(msg, isNetError);
                    }
                });

    }

    /**
     * Follows the same flow as requestNewcomerData, delivering the category goods to
     * showNewRecruitsExclusiveGoods.
     */
    public void requestNewGoodsData(Map<String, String> map) {
        getModel().getNewRecruitsExclusiveGoods(map)
                .compose(RxSchedulers.<BaseHttpResult<NewCategoryInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<NewCategoryInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<NewCategoryInfo> result) {
                        if (result != null) {
                            getView().showNewRecruitsExclusiveGoods(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });

    }
    /**
     * Claims coupons; the body is untyped, so showReceveManyCoupon receives whatever content the
     * response holds.
     */
    public void requestReciveCouponData(Map<String, String> map) {
        getModel().getReceveManyCoupon(map)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showReceveManyCoupon(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });

    }

    /**
     * Adds goods to the cart through the model's GoodsService call and reports the untyped content
     * to showJoinCar; failures go to the same showError as the other requests.
     */
    public void requesJoinCar(Map<String, String> map) {
        getModel().getJoinCar(map)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showJoinCar(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });

    }

}
