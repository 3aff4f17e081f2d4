/*
 * Presents the shopping-cart screen's network calls to its view. Each public method sends one
 * request to the model and composes the returned stream with the transformer from
 * RxSchedulers.applySchedulers, bound to the lifecycle provider. It then subscribes a BaseObserver
 * built with the view. A non-null success response has its content handed to exactly one view
 * method matched to that request, and a null response is dropped with no callback. Every failure
 * goes to the same showError(errorMsg, isNetWorkError). The methods keep no fields of their own,
 * and none depends on another having run first.
 */
package com.peldetec.baozi.ui.shop_car.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.app.GuessLikeBean;
import com.peldetec.libdata.bean.app.ShopCarBean2;
import com.peldetec.libdata.bean.app.ShopCarNewBean;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.goods.GoodsTemporaryInfo;
import com.peldetec.libdata.bean.goods.PlatformCouponData;
import com.peldetec.libdata.bean.goods.PlatformCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCodeInfo;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.order.CartShopCouponCodeInfo;
import com.peldetec.libdata.bean.order.CartShopCouponInfo;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo2;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.libdata.bean.order.VerifyCouponInfo;

import java.util.Map;

/**
 * The view type ShopCarContract.View must offer one show method per request plus showError. The
 * request methods here are the only callers of those view methods in this class.
 */
public class ShopcarPresenter extends BasePresenter<ShopCarContract.Model,ShopCarContract.View> {
    /**
     * Returns a fresh ShopCarModel on every call. The request methods never build a model
     * themselves and reach it only through getModel().
     */
    @Override
    protected ShopCarContract.Model createModel() {
        return new ShopCarModel();
    }

    public void requestShoppingCarData(Map<String,String> request) {
        // The map goes to the model by reference with no keys added, removed or checked here, so
        // the caller alone decides which parameters are sent.
        getModel().getShoppingCarInfo(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCarBean2>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCarBean2> response) {
                        // Only the response object is null-checked. If response is non-null but
                        // getContent() returns null, that null still reaches showhoppingCarInfo,
                        // so the view method has to cope with it; the same holds for every
                        // onSuccess below.
                        if (response!=null){
                            getView().showhoppingCarInfo(response.getContent());
                        }
                    }

                    // The message and network flag are passed on untouched. showError has no
                    // argument naming the request, so a view running several of these requests at
                    // once cannot tell from this callback which one failed.
                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * Unlike the map-based methods, this one takes the token and page number as separate arguments
     * and passes both to getGuessLikeInfo. Paging state lives with the caller, since nothing here
     * stores or advances it: loading page 2 means calling requestGuessData(token, 2) explicitly.
     */
    public void requestGuessData(String userToken,int pageNum) {
        getModel().getGuessLikeInfo(userToken,pageNum).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GuessLikeBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GuessLikeBean> response) {
                        if (response!=null){
                            getView().showGuessLikeInfo(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * The ShopCouponInfo content goes to showHomeShopMall. A null response ends the call with no
     * view callback at all, neither success nor error.
     */
    public void requesHomeShopMall(Map<String,String> request) {
        getModel().getHomeShopMall(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCouponInfo> response) {
                        if (response!=null){
                            getView().showHomeShopMall(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * The ShopCollarCouponInfo content is forwarded to showcollarCoupon. The presenter, model and
     * view method names are spelled as declared, so callers must use requescollarCoupon and
     * getcollarCoupon exactly.
     */
    public void requescollarCoupon(Map<String,String> request) {
        getModel().getcollarCoupon(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCollarCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCollarCouponInfo> response) {
                        if (response!=null){
                            getView().showcollarCoupon(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * The GoodsTemporaryInfo content from getCarLaterGoods goes to showCarLaterGoods. Compare
     * requesCarLaterNewGoods below, whose result is untyped.
     */
    public void requesCarLaterGoods(Map<String,String> request) {
        getModel().getCarLaterGoods(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsTemporaryInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsTemporaryInfo> response) {
                        if (response!=null){
                            getView().showCarLaterGoods(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * The observer is typed Object, so the view receives whatever content the model emitted, with
     * no conversion or cast here. The view must know the runtime type it gets.
     */
    public void requesCarLaterNewGoods(Map<String,String> request) {
        getModel().getCarLaterNewGoods(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response!=null){
                            getView().showCarLaterNewGoods(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * The Object content of the edit response goes to showEditCartOption. This method triggers no
     * cart reload itself, so refreshed cart data arrives only if something calls
     * requestShoppingCarData or requestShopCarNewInfo afterwards.
     */
    public void requestEditCartOption(Map<String,String> request) {
        getModel().getEditCartOption(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response!=null){
                            getView().showEditCartOption(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }

    /**
     * The Object content is passed to showEditCartsGoods. As with requestEditCartOption, no
     * follow-up request is issued here after success.
     */
    public void requestEditCartsGoods(Map<String,String> request) {
        getModel().getEditCartsGoods(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response!=null){
                            getView().showEditCartsGoods(response.getContent());
                        }
                    }

                    // A failure here reaches the same showError as a failed load, so the view
                    // cannot infer from the callback that an edit was rejected.
                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }

    /**
     * The Object content goes to showDelCartsGoods. Calling this twice with the same map sends two
     * independent requests, and nothing here deduplicates them or cancels the first.
     */
    public void requestDelCartsGoods(Map<String,String> request) {
        getModel().getDelCartsGoods(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response!=null){
                            getView().showDelCartsGoods(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * Chain: getVerifyCouponCode yields ShopCodeInfo, which goes to showVerifyCouponCode.
     */
    public void requestVerifyCode(Map<String,String> request) {
        getModel().getVerifyCouponCode(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCodeInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCodeInfo> response) {
                        if (response!=null){
                            getView().showVerifyCouponCode(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * Chain: getVerifyCoupon yields PlatformCouponInfo, which goes to showVerifyCoupon. This is a
     * different result type from the PlatformCouponData that requestVerifyCouponInfo delivers.
     */
    public void requestVerifyCoupon(Map<String,String> request) {
        getModel().getVerifyCoupon(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PlatformCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PlatformCouponInfo> response) {
                        if (response!=null){
                            getView().showVerifyCoupon(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * The GoodsMainInfo content from getCarGoodsDetail goes to showCarGoodsDetail.
     */
    public void requestCarGoods(Map<String,String> request) {
        getModel().getCarGoodsDetail(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsMainInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsMainInfo> response) {
                        if (response!=null){
                            getView().showCarGoodsDetail(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * Order confirmation returning GoodsBalanceInfo2 to showOrderSure. requestNewOrderSure is a
     * separate path with its own result type and view method, so the caller picks the one whose
     * callback the view handles.
     */
    public void requestOrderSure(Map<String,String> request) {
        getModel().getOrderSure(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsBalanceInfo2>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsBalanceInfo2> response) {
                        if (response!=null){
                            getView().showOrderSure(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * Order confirmation through getNewOrderSure, delivering GoodsBalanceInfo3 to
     * showNewOrderSure. It shares nothing with requestOrderSure except the failure path.
     */
    public void requestNewOrderSure(Map<String,String> request) {
        getModel().getNewOrderSure(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsBalanceInfo3>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsBalanceInfo3> response) {
                        if (response!=null){
                            getView().showNewOrderSure(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }

    /**
     * Chain: getVerifyCouponInfo yields VerifyCouponInfo, which goes to showVerifyCouponInfo.
     * Despite its name, requestVerifyCouponInfo below does not use this model call.
     */
    public void requestVerrifyInfo(Map<String,String> request) {
        getModel().getVerifyCouponInfo(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<VerifyCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<VerifyCouponInfo> response) {
                        if (response!=null){
                            getView().showVerifyCouponInfo(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }

    /**
     * Chain: getPlatformCoupon yields PlatformCouponData, which goes to showPlatformCoupon. The
     * name requestVerifyCouponInfo does not match the model or view method it reaches.
     */
    public void requestVerifyCouponInfo(Map<String,String> request) {
        getModel().getPlatformCoupon(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PlatformCouponData>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PlatformCouponData> response) {
                        if (response!=null){
                            getView().showPlatformCoupon(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }

    /**
     * Cart content through getCarNewContent, delivered as ShopCarNewBean to showCarNewContent. It
     * is independent of requestShoppingCarData, which yields ShopCarBean2 through
     * showhoppingCarInfo; neither result is stored for the other.
     */
    public void requestShopCarNewInfo(Map<String,String> request) {
        getModel().getCarNewContent(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCarNewBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCarNewBean> response) {
                        if (response!=null){
                            getView().showCarNewContent(response.getContent());
                        }
                    }

                    // As everywhere in this class, a failure produces no success callback. A view
                    // waiting on showCarNewContent must also react to showError, or it keeps
                    // waiting.
                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }

    /**
     * Per-shop cart coupons through getCartShopCouponList, delivered as CartShopCouponInfo to
     * showCartShopCouponList.
     */
    public void requestShopCarCouponInfo(Map<String,String> request) {
        getModel().getCartShopCouponList(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CartShopCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CartShopCouponInfo> response) {
                        if (response!=null){
                            getView().showCartShopCouponList(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }

    /**
     * The Object content of the exchange-code response goes to showExchangeCode uninterpreted.
     * Whether the exchange succeeded in business terms is left to the view to read from that
     * content.
     */
    public void requestExchangeCodeInfo(Map<String,String> request) {
        getModel().getExchangeCode(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response!=null){
                            getView().showExchangeCode(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }

    /**
     * The Object content of the receive-coupon response goes to showReceiveCouponAction. No coupon
     * list is refetched here, so the caller has to request updated coupons itself if it needs
     * them.
     */
    public void requestReceiveCouponActionInfo(Map<String,String> request) {
        getModel().getReceiveCouponAction(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response!=null){
                            getView().showReceiveCouponAction(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * The Object content of getClearLaterGoodsToCartsAll goes to showClearLaterGoodsToCartsAll.
     * Any saved-for-later or cart listing must be reloaded by the caller through
     * requesCarLaterGoods or a cart request.
     */
    public void requestClearLaterGoodsToCartsAllInfo(Map<String,String> request) {
        getModel().getClearLaterGoodsToCartsAll(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response!=null){
                            getView().showClearLaterGoodsToCartsAll(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * The Object content of getAddLaterCarts goes to showAddLaterCarts. The presenter does not
     * track which goods were moved.
     */
    public void requestAddLaterCartsInfo(Map<String,String> request) {
        getModel().getAddLaterCarts(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response!=null){
                            getView().showAddLaterCarts(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * The Object content of getAddLaterGoodsToCartsAll goes to showAddLaterGoodsToCartsAll.
     * Nothing here guards against running this alongside requestClearLaterGoodsToCartsAllInfo, and
     * their callbacks arrive in whatever order the responses do.
     */
    public void requestAddLaterGoodsToCartsAllInfo(Map<String,String> request) {
        getModel().getAddLaterGoodsToCartsAll(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response!=null){
                            getView().showAddLaterGoodsToCartsAll(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
    /**
     * Chain: getCustomerCodeList yields CartShopCouponCodeInfo, which goes to
     * showCustomerCodeList. The map is passed through unchanged, like every other map-based
     * request here.
     */
    public void requestCustomerCodeListInfo(Map<String, String> request) {
        getModel().getCustomerCodeList(request).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CartShopCouponCodeInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CartShopCouponCodeInfo> response) {
                        if (response!=null){
                            getView().showCustomerCodeList(response.getContent());
                        }
                    }
                    // The failure handling matches the other methods, so this list's errors share
                    // showError with every other request.
                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }


}
