/*
 * Drives the gift area screen by pairing each model request with a view callback. Each public
 * request method takes the caller's parameter map, gets an Observable from the model made in
 * createModel, composes RxSchedulers with the view's lifecycle provider, and subscribes a
 * BaseObserver bound to the view. A non-null result has its content passed to the matching show
 * method, and a failure goes to the view's showError. The five requests share no state, so callers
 * may issue them in any order and several may run at once.
 */
package com.peldetec.baozi.ui.acitive.giftArea.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.home.GiftBoxCategoryInfo;
import com.peldetec.libdata.bean.home.GiftBoxGoodsInfo;
import com.peldetec.libdata.bean.home.GiftBoxListInfo;
import com.peldetec.libdata.bean.home.GiftBoxShopsInfo;

import java.util.Map;

public class GiftAreaPresenter extends BasePresenter<GiftAreaContract.Model, GiftAreaContract.View> {

    /**
     * Supplies a new GiftAreaModel, which getModel returns for every request below.
     */
    @Override
    protected GiftAreaContract.Model createModel() {
        return new GiftAreaModel();
    }

    /**
     * Fetches gift box categories. The lifecycle provider is passed to applySchedulers together
     * with the scheduler setup.
     */
    public void requestGiftCategoryData(Map<String, String> map) {
        getModel().getGiftBoxCategory(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GiftBoxCategoryInfo>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<GiftBoxCategoryInfo> result) {
                        // A null result is dropped silently: neither a show method nor showError
                        // is called, so the view gets no callback for that request.
                        if (result != null) {
                            // getContent is forwarded as is, so showGiftBoxCategory can receive
                            // null content and has to handle it.
                            GiftAreaPresenter.this.getView().showGiftBoxCategory(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String code, boolean isNetWorkError) {
                        // The code string is passed straight through, and the view decides how to
                        // present network and server errors.
                        GiftAreaPresenter.this.getView().showError(code, isNetWorkError);
                    }
                });
    }

    /**
     * Fetches the shops list. The success and failure handling is the same as for categories.
     */
    public void requestGiftShopData(Map<String, String> map) {
        getModel().getGiftBoxShops(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GiftBoxShopsInfo>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<GiftBoxShopsInfo> result) {
                        if (result != null) {
                            GiftAreaPresenter.this.getView().showGiftBoxShops(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String code, boolean isNetWorkError) {
                        GiftAreaPresenter.this.getView().showError(code, isNetWorkError);
                    }
                });
    }

    /**
     * Fetches gift box goods. A null result again produces no view callback.
     */
    public void requestGiftGoodsData(Map<String, String> map) {
        getModel().getGiftBoxGoods(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GiftBoxGoodsInfo>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<GiftBoxGoodsInfo> result) {
                        if (result != null) {
                            GiftAreaPresenter.this.getView().showGiftBoxGoods(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String code, boolean isNetWorkError) {
                        GiftAreaPresenter.this.getView().showError(code, isNetWorkError);
                    }
                });
    }

    /**
     * This request goes through GoodsService in the model. Its failure argument is named message,
     * but it is forwarded to showError the same way as the others.
     */
    public void requestCarGoods(Map<String, String> map) {
        getModel().getCarGoodsDetail(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsMainInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsMainInfo> result) {
                        if (result != null) {
                            GiftAreaPresenter.this.getView().showCarGoodsDetail(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        GiftAreaPresenter.this.getView().showError(message, isNetWorkError);
                    }
                });
    }

    /**
     * Fetches the gift box list and delivers its content to showGiftBoxInfo.
     */
    public void requestGiftListData(Map<String, String> map) {
        getModel().getGiftBoxInfo(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GiftBoxListInfo>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<GiftBoxListInfo> result) {
                        if (result != null) {
                            GiftAreaPresenter.this.getView().showGiftBoxInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String code, boolean isNetWorkError) {
                        GiftAreaPresenter.this.getView().showError(code, isNetWorkError);
                    }
                });
    }
}
