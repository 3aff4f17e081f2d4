/*
 * Drives the goods-detail requests. Each public request method asks the model for an Observable,
 * applies RxSchedulers.applySchedulers with the lifecycle provider, and subscribes a BaseObserver
 * built with the view. On success the callback checks only that the response wrapper is non-null
 * and passes its content, which may be null, to the matching View method. On failure it reports
 * either to showErroGoods or to showError. The methods keep no fields of their own, so each call
 * starts an independent subscription and no call depends on another.
 */
package com.peldetec.modulegoods.ui.goods.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.goods.GoodsRecommendInfo;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.order.CollageDetailBean;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;

import java.util.List;
import java.util.Map;

/**
 * Typed on the contract's Model and View, so getModel and getView return those interfaces.
 */
public class GoodsPresenter extends BasePresenter<GoodsContract.Model, GoodsContract.View> {
    @Override
    protected GoodsContract.Model createModel() {
        // Supplies the GoodsModel that getModel returns for every request below.
        return new GoodsModel();
    }

    /**
     * 获取商品主数据
     *
     * @param params
     */
    public void requestMianGoodsData(Map<String, String> params) {
        // Failure goes to showErroGoods with only the message. The network-error flag is dropped
        // here, unlike the requests that report through showError.
        getModel().getMainGoodsData(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsMainInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsMainInfo> value) {
                        // Only the wrapper is null-checked, so a response with null content still
                        // reaches showMainGoodsData as null. The same holds for every onSuccess
                        // below.
                        if (value != null) {
                            getView().showMainGoodsData(value.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showErroGoods(msg);
                    }
                });
    }


    /**
     * 获取推荐商品
     *
     * @param params
     */
    public void requestGoodsRecommentData(Map<String, String> params) {
        // Recommendation failures go through the view's generic showError with the network flag
        // and never reach showErroGoods.
        getModel().getGoodsRecommend(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsRecommendInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsRecommendInfo> value) {
                        if (value != null) {
                            getView().showGoodsRecommend(value.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * 获取店铺满减券
     *
     * @param params
     */
    public void requestGetShopCouponData(Map<String, String> params) {
        // Loads shop promotion coupons into showShopcollarCouponInfo. This is separate from
        // requestShopCouponData, which loads the coupon list through another endpoint.
        getModel().getShopcollarCouponInfo(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCollarCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCollarCouponInfo> value) {
                        if (value != null) {
                            getView().showShopcollarCouponInfo(value.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * 请求收藏
     */
    public void requestCollectionData(Map<String, String> params) {
        // The Object content is forwarded unchanged, and the view interprets the collection
        // result.
        getModel().getCollectionGoods(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> value) {
                        if (value != null) {
                            getView().showCollectionGoods(value.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * 请求添加购物车
     */
    public void requestJoinCarData(Map<String, String> params) {
        // Regular add-to-cart reports failures through showError, while the distribution variant
        // requestDisAddCarData uses showErroGoods.
        getModel().getJoinToCar(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> value) {
                        if (value != null) {
                            getView().showJoinToCar(value.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * 购买 新立即购买
     */
    public void requestSingleBalanceData(Map<String, String> params) {
        // The buy-now result goes to showSingleBalance, and failures carry the network flag to
        // showError.
        getModel().getSingleBalance(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsBalanceInfo3>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsBalanceInfo3> value) {
                        if (value != null) {
                            getView().showSingleBalance(value.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * 关注店家
     *
     * @param params
     */
    public void requestLikeShopData(Map<String, String> params) {
        // The follow-shop result arrives as ShopFlollowInfo in showLikeShop, and failures go to
        // showError.
        getModel().getLikeShop(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopFlollowInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopFlollowInfo> value) {
                        if (value != null) {
                            getView().showLikeShop(value.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * 获取店铺优惠券列表
     *
     * @param params
     */
    public void requestShopCouponData(Map<String, String> params) {
        // The coupon list goes to showShopCouponList, and failures go to showError.
        getModel().getShopCouponList(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCouponInfo> value) {
                        if (value != null) {
                            getView().showShopCouponList(value.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * 社群分销店商品详情
     *
     * @param params
     */
    public void requestDistributionGoodsData(Map<String, String> params) {
        // Distribution-shop detail reuses showMainGoodsData and showErroGoods. The view therefore
        // renders both kinds of detail through one path and cannot tell from the callback which
        // request produced the data.
        getModel().getDistributionGoods(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsMainInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsMainInfo> value) {
                        if (value != null) {
                            getView().showMainGoodsData(value.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showErroGoods(msg);
                    }
                });
    }

    /**
     * 社群分销店添加购物车商品
     *
     * @param params
     */
    public void requestDisAddCarData(Map<String, String> params) {
        // Distribution add-to-cart delivers its Object content to showDisAddCar and reports
        // failures through showErroGoods without the network flag.
        getModel().getDisAddCar(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> value) {
                        if (value != null) {
                            getView().showDisAddCar(value.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showErroGoods(msg);
                    }
                });
    }

    /**
     * Loads the group-buy list with Object-valued parameters; the list goes to showCollageList and
     * failures go to showErroGoods.
     */
    public void requestCollageList(Map<String, Object> params) {
        getModel().getCollageList(params)
            .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
            .subscribe(new BaseObserver<List<GoodsMainInfo.CollageBean>>(getView()) {
                @Override
                public void onSuccess(
                    BaseHttpResult<List<GoodsMainInfo.CollageBean>> value) {
                    if (value != null) {
                        getView().showCollageList(value.getContent());
                    }
                }

                @Override
                public void onFailure(String msg, boolean isNetWorkError) {
                    getView().showErroGoods(msg);
                }
            });
    }
    
    /**
     * Fetches group-buy detail as a CollageDetailBean for showCollageCountDownTimer; failures go
     * to showErroGoods.
     */
    public void requestCollageCountDownTimer(Map<String, Object> params) {
        getModel().getCollageCountDownTimer(params)
            .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
            .subscribe(new BaseObserver<CollageDetailBean>(getView()) {
                @Override
                public void onSuccess(BaseHttpResult<CollageDetailBean> value) {
                    if (value != null) {
                        getView().showCollageCountDownTimer(value.getContent());
                    }
                }

                @Override
                public void onFailure(String msg, boolean isNetWorkError) {
                    getView().showErroGoods(msg);
                }
            });
    }

    /**
     * 发起拼团
     * @param params
     */
    public void requestStartCollage(Map<String, String> params) {
        // Starting a group buy, buy-now and reservation all deliver GoodsBalanceInfo3, but each
        // uses its own callback, so the view can tell which action completed. Failures here go to
        // showError.
        getModel().getStartCollage(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsBalanceInfo3>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsBalanceInfo3> value) {
                        if (value != null) {
                            getView().showStartCollage(value.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * 立即预约
     * @param params
     */
    public void requestReserveGoods(Map<String, String> params) {
        // The reservation result goes to showReserveGoods, and failures carry the network flag to
        // showError.
        getModel().getReserveGoods(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsBalanceInfo3>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsBalanceInfo3> value) {
                        if (value != null) {
                            getView().showReserveGoods(value.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

}
