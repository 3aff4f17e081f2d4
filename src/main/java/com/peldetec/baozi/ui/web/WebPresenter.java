/*
 * Runs the web screen's two requests. Each method takes an Observable from WebModel, applies
 * RxSchedulers with the lifecycle provider, and subscribes a BaseObserver. On success the observer
 * passes the response content to the view: requestMerchantData ends in showMerchantsSettled and
 * requestShareData in showShareInfo. Failures of either request go to showError with the message
 * and retry flag.
 */
package com.peldetec.baozi.ui.web;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.InitBean;
import com.peldetec.libdata.databean.MerchantNewInfo;

import java.util.Map;

public class WebPresenter extends BasePresenter<WebContract.Model, WebContract.View> {
    @Override
    protected WebContract.Model createModel() {
        return new WebModel();
    }

    /**
     * 获取商家结算
     */
    public void requestMerchantData(Map<String, String> map) {
        getModel().getMerchantsSettled(map)
                .compose(RxSchedulers.<BaseHttpResult<MerchantNewInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MerchantNewInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantNewInfo> listBaseHttpResult) {
                        // A null response skips the view. A response with null content still
                        // passes null on, which showMerchantsSettled treats as nothing to do.
                        if (null != listBaseHttpResult) {
                            MerchantNewInfo merchantsSettled = listBaseHttpResult.getContent();
                            WebPresenter.this.getView().showMerchantsSettled(merchantsSettled);
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean showRetry) {
                        WebPresenter.this.getView().showError(message, showRetry);
                    }
                });
    }

    /**
     * 获取分享信息
     *
     */
    public void requestShareData(String token) {
        // Although the parameter is named token, it is forwarded as the share-info type; the
        // activity passes AppConstants.T.
        getModel().getShareInfo(token)
                .compose(RxSchedulers.<BaseHttpResult<InitBean>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<InitBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<InitBean> listBaseHttpResult) {
                        if (null != listBaseHttpResult) {
                            InitBean share_bean = listBaseHttpResult.getContent();
                            WebPresenter.this.getView().showShareInfo(share_bean);
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean showRetry) {
                        WebPresenter.this.getView().showError(message, showRetry);
                    }
                });
    }
}
