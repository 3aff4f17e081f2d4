/*
 * Connects the discount-area Model to its View. Each request method fetches one goods list and
 * applies the RxSchedulers transformer for the presenter's lifecycle provider. It then hands the
 * list to the View, or passes the error message and network flag to the View's showError. The two
 * requests are independent and may be called in either order.
 */
package com.peldetec.baozi.ui.discount_area.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.home.AdventGoodsBean;
import com.peldetec.libdata.bean.home.JoinGroupGoodsBean;

import java.util.List;
import java.util.Map;

public class DiscountAreaPresenter  extends BasePresenter<DiscountAreaContract.Model,DiscountAreaContract.View>{
    @Override
    protected DiscountAreaContract.Model createModel() {
        return new DiscountAreaModel();
    }

    public void requestAdventGoods(Map<String, Object> map) {
        // The transformer is applied before subscribe, so whatever RxSchedulers sets up for this
        // lifecycle provider covers the request and both callbacks below.
        getModel().requestAdventGoods(map).
                compose(RxSchedulers.applySchedulers(getLifecycleProvider())).
                subscribe(new BaseObserver<List<AdventGoodsBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<AdventGoodsBean>> listBaseHttpResult) {
                        // A null wrapper is dropped without notifying the View; a non-null one
                        // passes its content on even if that content is null.
                        if(listBaseHttpResult != null) {
                            getView().showAdventGoods(listBaseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean networkAvailable) {
                        getView().showError(msg,networkAvailable);
                    }
                });
    }

    /**
     * Same flow as requestAdventGoods, for join-group goods and showJoinGroupGoods.
     */
    public void requestJoinGroupGoods(Map<String, Object> map) {
        getModel().requestJoinGroupGoods(map).
                compose(RxSchedulers.applySchedulers(getLifecycleProvider())).
                subscribe(new BaseObserver<List<JoinGroupGoodsBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<JoinGroupGoodsBean>> listBaseHttpResult) {
                        if(listBaseHttpResult != null) {
                            getView().showJoinGroupGoods(listBaseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean networkAvailable) {
                        getView().showError(msg,networkAvailable);
                    }
                });
    }
}
