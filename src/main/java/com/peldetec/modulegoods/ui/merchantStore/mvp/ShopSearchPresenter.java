/*
 * Drives the merchant-store search screen by running each contract request and delivering its
 * result to the attached view. Every public method follows the same path. It fetches the model
 * with getModel(), calls one Model method with the caller's arguments, composes the shared
 * RxSchedulers transformer built from this presenter's lifecycle provider, and subscribes a
 * BaseObserver bound to the view. On success the wrapped content goes to one View callback; on
 * failure the message and network flag go to showError. The methods share no state and need no
 * call order, and each starts its own subscription, so replies arrive independently of one
 * another.
 */
package com.peldetec.modulegoods.ui.merchantStore.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.goods.BrandListBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.goods.ShopNewGoodsInfo;
import com.peldetec.libdata.bean.goods.ShopTopInfo;
import com.peldetec.libdata.databean.CarNumInfo;
import com.peldetec.libdata.databean.HotSearchInfo;
import com.peldetec.libdata.databean.SellerCategoryInfo;
import com.peldetec.libdata.databean.ShopDecorationInfo;

import java.util.List;
import java.util.Map;

public class ShopSearchPresenter extends BasePresenter<ShopSearchContract.Model, ShopSearchContract.View> {
    /**
     * Supplies the ShopSearchModel instance for the base presenter. Every request method below
     * reaches the model through getModel() rather than constructing one.
     */
    @Override
    protected ShopSearchContract.Model createModel() {
        return new ShopSearchModel();
    }

    /**
     * Takes a city string instead of a map and passes it unchanged to getHotSearch. The
     * BaseObserver gets the view at subscribe time, while onSuccess and onFailure call getView()
     * again when the reply arrives.
     */
    public void requesHotSearch( String city) {
        getModel().getHotSearch(city)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<HotSearchInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<HotSearchInfo> result) {
                        // Only the wrapper is checked for null, and getContent() is forwarded
                        // without a check, so the view can receive a null payload. A null wrapper
                        // makes the reply a silent no-op: neither the show method nor showError
                        // runs. Every request method below repeats this pattern.
                        if (result != null) {
                            getView().showHotSearch(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean net) {
                        // Forwards the failure text and the net flag from BaseObserver as they
                        // are. Every request method reports failures through this same showError
                        // call, so the callback alone does not tell the view which request failed.
                        getView().showError(msg, net);
                    }
                });
    }

    /**
     * Shop-scoped search. Its SearchGoodsBean goes to showShopSearch, apart from the three other
     * SearchGoodsBean requests, so each list lands in its own callback.
     */
    public void requesShopSearch(Map<String, String> options) {
        getModel().getSearchShopInfo(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SearchGoodsBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<SearchGoodsBean> result) {
                        if (result != null) {
                            getView().showShopSearch(result.getContent());
                        }
                    }
                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }
    /**
     * Sends the options map to getShopTopInfo and hands the ShopTopInfo content to
     * showShopTopInfo.
     */
    public void requesShopTopInfo(Map<String, String> options) {
        getModel().getShopTopInfo(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopTopInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopTopInfo> result) {
                        if (result != null) {
                            getView().showShopTopInfo(result.getContent());
                        }
                    }
                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }
    /**
     * The payload is ShopCouponInfo, delivered to showHomeShopMall.
     */
    public void requesHomeShopMall(Map<String, String> options) {
        getModel().getHomeShopMall(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCouponInfo> result) {
                        if (result != null) {
                            getView().showHomeShopMall(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }

    /**
     * The ShopFlollowInfo reply goes to showShopFollow. The option keys are defined by the
     * endpoint, not by this presenter.
     */
    public void requesShopFollow(Map<String, String> options) {
        getModel().getShopFollow(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopFlollowInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopFlollowInfo> result) {
                        if (result != null) {
                            getView().showShopFollow(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }

    /**
     * Uses BaseObserver<Object> because the contract leaves the join-cart content untyped, and
     * showJoinCar receives it uncast. Nothing here refreshes the cart count afterwards;
     * requestCarNumData has to be called separately for that.
     */
    public void requesJoinCar(Map<String, String> options) {
        getModel().getJoinCar(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showJoinCar(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }



    /**
     * Sends the map to getcollarCoupon and hands the ShopCollarCouponInfo reply to
     * showcollarCoupon. No follow-up request, such as requesHomeShopMall, is chained after a
     * success.
     */
    public void requescollarCoupon(Map<String, String> options) {
        getModel().getcollarCoupon(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCollarCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCollarCouponInfo> result) {
                        if (result != null) {
                            getView().showcollarCoupon(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }


    /**
     * Delivers the ShopNewGoodsInfo content to showShopNewGoods.
     */
    public void requestShopNewGoods(Map<String, String> options) {
        getModel().getShopNewGoods(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopNewGoodsInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopNewGoodsInfo> result) {
                        if (result != null) {
                            getView().showShopNewGoods(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }
    /**
     * Returns the SearchGoodsBean shape like the search calls, but uses its own endpoint and its
     * own callback, showShopYGoods. That keeps these results from mixing with either search list.
     */
    public void requestShopYGoods(Map<String, String> options) {
        getModel().getShopYGoods(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SearchGoodsBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<SearchGoodsBean> result) {
                        if (result != null) {
                            getView().showShopYGoods(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }


    /**
     * Despite the parameter name, this takes a single string. The CarNumInfo content goes to
     * showCusCartsNum.
     */
    public void requestCarNumData(String options) {
        getModel().getCusCartsNum(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CarNumInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CarNumInfo> result) {
                        if (result != null) {
                            getView().showCusCartsNum(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }


    /**
     * Default search path, from getSearchGoodsInfo to showSearchGoodsInfo. The filtered
     * counterpart below uses a different endpoint and callback, so the view can hold default and
     * filtered results apart.
     */
    public void requestNewSearchGoods(Map<String, String> options) {
        getModel().getSearchGoodsInfo(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SearchGoodsBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<SearchGoodsBean> result) {
                        if (result != null) {
                            getView().showSearchGoodsInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }
    /**
     * Filtered search path, from getSearchFormGoodsInfo to showSearchFormGoodsInfo. If this and
     * requestNewSearchGoods are both in flight, each reply still reaches its own callback,
     * whichever arrives first.
     */
    public void requestSearchFormGoods(Map<String, String> options) {
        getModel().getSearchFormGoodsInfo(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SearchGoodsBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<SearchGoodsBean> result) {
                        if (result != null) {
                            getView().showSearchFormGoodsInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }

    /**
     * Brand list request. The BrandListBean content goes to showBrandNewList.
     */
    public void requestBrandNeW(Map<String, String> options) {
        getModel().getBrandNewList(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BrandListBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BrandListBean> result) {
                        if (result != null) {
                            getView().showBrandNewList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }

    /**
     * The reply content is a List of SellerCategoryInfo passed whole to showCategotyInfo. An empty
     * list is forwarded like any other.
     */
    public void requestClassifyData(Map<String, String> options) {
        getModel().getCategoryInfo(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<SellerCategoryInfo>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<SellerCategoryInfo>> result) {
                        if (result != null) {
                            getView().showCategotyInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }


    /**
     * Sends the map to getShopDecorationDetail and hands the ShopDecorationInfo content to
     * showShopDecorationDetail.
     */
    public void requestShopDecorationData(Map<String, String> options) {
        getModel().getShopDecorationDetail(options)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopDecorationInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopDecorationInfo> result) {
                        if (result != null) {
                            getView().showShopDecorationDetail(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean net) {
                        getView().showError(msg, net);
                    }
                });
    }
}
