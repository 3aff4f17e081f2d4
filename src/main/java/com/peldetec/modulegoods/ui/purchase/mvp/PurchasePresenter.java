/*
 * Drives the purchase screens. Each request method takes a parameter map, fetches through the
 * PurchaseModel from createModel, applies RxSchedulers.applySchedulers with the lifecycle
 * provider, and subscribes a BaseObserver tied to the view. On success the response content goes
 * to the matching View method; on failure the message and the network-error flag go to showError.
 * All six request methods follow this shape, and their callbacks call getView() directly, so they
 * depend on a view being available when a response arrives.
 */
package com.peldetec.modulegoods.ui.purchase.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.goods.PurchaseCodeData;
import com.peldetec.libdata.bean.goods.PurchaseCodeInfo;
import com.peldetec.libdata.bean.goods.PurchaseCodeShareData;
import com.peldetec.libdata.bean.goods.PurchaseGoodDetailInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodHistoryInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodTypeInfo;

import java.util.List;
import java.util.Map;

public class PurchasePresenter extends BasePresenter<PurchaseContract.Model, PurchaseContract.View> {
    @Override
    protected PurchaseContract.Model createModel() {
        return new PurchaseModel();
    }

    /**
     * Fetches the goods list and hands its List of PurchaseGoodTypeInfo to showFreeShoppinglist.
     */
    public void requestFreeShoppinglistData(Map<String, String> map) {
        getModel().getFreeShoppinglist(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<PurchaseGoodTypeInfo>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<PurchaseGoodTypeInfo>> response) {

                        // Only a null response is skipped; the content may still be null and is
                        // passed on as it is, so the view has to handle a null list.
                        if (response != null){
                            getView().showFreeShoppinglist(response.getContent());
                        }

                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        // Server and network failures both go to showError, and the flag lets the
                        // view tell them apart.
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Fetches share data and delivers the PurchaseCodeShareData content to showshareFreeShopping.
     */
    public void requestShareFreeShoppingData(Map<String, String> map) {
        getModel().getShareFreeShopping(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PurchaseCodeShareData>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PurchaseCodeShareData> response) {

                        if (response != null){
                            getView().showshareFreeShopping(response.getContent());
                        }

                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Sends the join action through getJoinFreeShoppingAction and delivers the resulting
     * PurchaseCodeData to showJoinFreeShoppingAction.
     */
    public void requestShareJoinFreeShoppingData(Map<String, String> map) {
        getModel().getJoinFreeShoppingAction(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PurchaseCodeData>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PurchaseCodeData> response) {

                        if (response != null){
                            getView().showJoinFreeShoppingAction(response.getContent());
                        }

                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Delivers the whole PurchaseGoodHistoryInfo rather than its entry list, so the view has to
     * take the DataBean entries out itself.
     */
    public void requestHistorylistData(Map<String, String> map) {
        getModel().getFreeShoppingHistorylist(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PurchaseGoodHistoryInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PurchaseGoodHistoryInfo> response) {

                        if (response != null){
                            getView().showFreeShoppingHistorylist(response.getContent());
                        }

                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Fetches one item's detail and passes the PurchaseGoodDetailInfo content to
     * showFreeShoppingDetail.
     */
    public void requestFreeShoppingDetail(Map<String, String> map) {
        getModel().getFreeShoppingDetail(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PurchaseGoodDetailInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PurchaseGoodDetailInfo> response) {

                        if (response != null){
                            getView().showFreeShoppingDetail(response.getContent());
                        }

                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Fetches the list of purchase codes for showFreeShoppingCodeList.
     */
    public void requestFreeCodelist(Map<String, String> map) {
        getModel().getFreeShoppingCodeList(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<PurchaseCodeInfo>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<PurchaseCodeInfo>> response) {

                        // As in the other callbacks, a non-null response whose content is null
                        // still reaches the view as null.
                        if (response != null){
                            getView().showFreeShoppingCodeList(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }
}
