/*
 * Drives the home screen by subscribing to each home Model request and forwarding the response
 * content to the matching View method. Every public method follows one path. getModel() builds the
 * Observable, which is composed with RxSchedulers.applySchedulers using the presenter's lifecycle
 * provider. An anonymous BaseObserver, given the current view, then handles the outcome. On
 * success a non-null result has its content handed to the view. On failure the message and prompt
 * flag go to showError, except for the message count, which uses showErroPush, and the banner
 * click, which ignores both outcomes. Requests are independent, so each reaches the view through
 * its own callback with no ordering between them.
 */
package com.peldetec.baozi.ui.home;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.app.UMessageBean;
import com.peldetec.libdata.bean.home.CustomerWhiteInfo;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.bean.home.HomeNewBean;
import com.peldetec.libdata.bean.home.HomeRankingInfo;
import com.peldetec.libdata.databean.CarNumInfo;
import com.peldetec.libdata.databean.HomePushInfo;
import com.peldetec.libdata.databean.HotSearchInfo;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.libdata.databean.SecKillInfo;

import java.util.Map;

/**
 * Keeps no state of its own. All per-request data lives in the method arguments and in the
 * anonymous observers.
 */
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Override
    protected HomeContract.Model createModel() {
        return new HomeModel();
    }

    /**
     * Reports a banner click. getView() is handed to BaseObserver, but neither callback below
     * calls the view, so the caller gets no result either way.
     */
    public void collectBannerClickCount(Map<String, Object> params) {
        getModel().collectBannerClickCount(params).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> bean) {

                    }

                    @Override
                    public void onFailure(String msg, boolean isPrompt) {

                    }
                });
    }

    public void requestMessageCount(String userId) {
        // Loads the unread message count for userId.
        getModel().getMessageCount(userId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UMessageBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<UMessageBean> bean) {
                        // Only the wrapper is null-checked, so a null content still reaches
                        // showMessageCount and the view must accept null. The same check guards
                        // every success handler in this class.
                        if (bean != null) {
                            HomePresenter.this.getView().showMessageCount(bean.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isPrompt) {
                        // Unlike the other requests, a failure here calls showErroPush with only
                        // the message, and the isPrompt flag is dropped.
                        HomePresenter.this.getView().showErroPush(msg);
                    }

                });
    }

    public void requestAdData(String userId) {
        // Fetches the home push data through getHomePush and shows it with showHomePush.
        getModel().getHomePush(userId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<HomePushInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<HomePushInfo> bean) {
                        if (bean != null) {
                            HomePresenter.this.getView().showHomePush(bean.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isPrompt) {
                        // The message and isPrompt flag received by BaseObserver's onFailure are
                        // passed to the view's showError unchanged.
                        HomePresenter.this.getView().showError(msg, isPrompt);
                    }
                });
    }

    public void requestPersonalData(String userId) {
        // Fetches the profile for userId, which the Model routes to PersonalService.
        getModel().getPersonInfo(userId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PersonInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PersonInfo> bean) {
                        if (bean != null) {
                            HomePresenter.this.getView().showPersonInfo(bean.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isPrompt) {
                        HomePresenter.this.getView().showError(msg, isPrompt);
                    }
                });
    }

    /**
     * 获取首页秒杀数据
     */
    public void requestSeckillData(String userId) {
        // userId is forwarded as given; the seckill content goes to showHomeSeckill.
        getModel().getHomeSeckill(userId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SecKillInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<SecKillInfo> bean) {
                        if (bean != null) {
                            HomePresenter.this.getView().showHomeSeckill(bean.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isPrompt) {
                        HomePresenter.this.getView().showError(msg, isPrompt);
                    }
                });
    }

    public void requesHotSearch(String userId) {
        // Loads the hot search data for userId and hands it to showHotSearch.
        getModel().getHotSearch(userId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<HotSearchInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<HotSearchInfo> bean) {
                        if (bean != null) {
                            HomePresenter.this.getView().showHotSearch(bean.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isPrompt) {
                        HomePresenter.this.getView().showError(msg, isPrompt);
                    }
                });
    }

    /**
     * 首页旧数据列表
     *
     * @param params
     */
    public void requestHomeInfo(Map<String, String> params) {
        // params reaches getAppHomeInfo exactly as the caller built it, and the presenter adds no
        // keys. The result goes to showAppHomeInfo.
        getModel().getAppHomeInfo(params).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<HomeInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<HomeInfo> bean) {
                if (bean != null) {
                    HomePresenter.this.getView().showAppHomeInfo(bean.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean isPrompt) {
                HomePresenter.this.getView().showError(msg, isPrompt);
            }

        });
    }

    /**
     * 首页新数据列表
     *
     * @param params
     */
    public void requestHomeNewInfo(Map<String, String> params) {
        // Same flow as requestHomeInfo, but against getAppHomeNewInfo, and the content goes to
        // showAppHomeNewInfo instead.
        getModel().getAppHomeNewInfo(params).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<HomeNewBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<HomeNewBean> bean) {
                if (bean != null) {
                    HomePresenter.this.getView().showAppHomeNewInfo(bean.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean isPrompt) {
                HomePresenter.this.getView().showError(msg, isPrompt);
            }

        });
    }

    /**
     * 为您推荐数据列表
     *
     * @param params
     */
    public void requestHomeLiekInfo(Map<String, String> params) {
        // Fetches recommendations through getAppHomeLiekInfo and shows them with
        // showAppHomeLikeInfo; params passes through unchanged.
        getModel().getAppHomeLiekInfo(params).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<HomeLike>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<HomeLike> bean) {
                if (bean != null) {
                    HomePresenter.this.getView().showAppHomeLikeInfo(bean.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean isPrompt) {
                HomePresenter.this.getView().showError(msg, isPrompt);
            }

        });
    }

    /**
     * 获取商家入驻数据
     */
    public void requestMerchantData(Map<String, String> params) {
        // Merchant data travels from PersonalService through the Model to showMerchantsSettled.
        getModel().getMerchantsSettled(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MerchantNewInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantNewInfo> bean) {
                        if (bean != null) {
                            HomePresenter.this.getView().showMerchantsSettled(bean.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isPrompt) {
                        HomePresenter.this.getView().showError(msg, isPrompt);
                    }
                });
    }

    /**
     * 首页购物车数量
     *
     * @param customerId
     */
    public void requestCarNumData(String customerId) {
        // Fetches the cart count for customerId and forwards the CarNumInfo content to
        // showCusCartsNum.
        getModel().getCusCartsNum(customerId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CarNumInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CarNumInfo> bean) {
                        if (bean != null) {
                            HomePresenter.this.getView().showCusCartsNum(bean.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isPrompt) {
                        HomePresenter.this.getView().showError(msg, isPrompt);
                    }
                });
    }

    /**
     * 首页红包数据
     *
     * @param customerId
     */
    public void requestRedrainData(String customerId) {
        // Fetches red packet details for customerId. The content type is HomeRankingInfo and is
        // shown through showRedPacketDetails.
        getModel().getRedPacketDetails(customerId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<HomeRankingInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<HomeRankingInfo> bean) {
                        if (bean != null) {
                            HomePresenter.this.getView().showRedPacketDetails(bean.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isPrompt) {
                        HomePresenter.this.getView().showError(msg, isPrompt);
                    }
                });
    }

    /**
     * 获取客户白名单信息
     *
     * @param params
     */
    public void requestCustomerWhiteData(Map<String, String> params) {
        // params is passed through to getCustomerWhiteInfo, and its content goes to
        // showCustomerWhiteInfo.
        getModel().getCustomerWhiteInfo(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CustomerWhiteInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CustomerWhiteInfo> bean) {
                        if (bean != null) {
                            HomePresenter.this.getView().showCustomerWhiteInfo(bean.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isPrompt) {
                        HomePresenter.this.getView().showError(msg, isPrompt);
                    }
                });
    }

    /**
     * 收藏商品
     *
     * @param params
     */
    public void requestCollectionData(Map<String, String> params, int position) {
        // position is captured by the anonymous observer and returned unchanged with the content.
        // The view can therefore update the item that started the request even when other collect
        // requests finish first.
        getModel().getCollectionGoods(params).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<Object> bean) {
                if (bean != null) {
                    HomePresenter.this.getView().showCollectionGoods(bean.getContent(), position);
                }
            }

            @Override
            public void onFailure(String msg, boolean isPrompt) {
                HomePresenter.this.getView().showError(msg, isPrompt);
            }
        });
    }


    /**
     * 获取商品限时剩余时间
     *
     */
    public void requestLimitTime() {
        // Takes no arguments; the Model supplies the only request parameter itself.
        getModel().getLimitTime().compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<Integer>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<Integer> bean) {
                if (bean != null) {
                    // The Integer content is unboxed into showLimitTime's int parameter, so a null
                    // content throws NullPointerException here even though the wrapper was
                    // checked.
                    HomePresenter.this.getView().showLimitTime(bean.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean isPrompt) {
                // Failures follow the shared path: message and prompt flag go to showError.
                HomePresenter.this.getView().showError(msg, isPrompt);
            }
        });
    }


}
