/*
 * Runs the merchant-settlement requests for its View. Each request method takes a call from the
 * Model, composes the scheduler transformer built from getLifecycleProvider, and subscribes a
 * BaseObserver bound to the View. When a non-null wrapper arrives, its content goes to the
 * matching show method; a failure goes to showError with its message and network-error flag. The
 * requests keep no state here, so they can be issued in any order, and each result arrives
 * whenever its own call completes.
 */
package com.peldetec.baozi.ui.merchantsSettled.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.SettledInfoBean;
import com.peldetec.libdata.bean.personal.CountryInfo;
import com.peldetec.libdata.bean.personal.DocumentTypeInfo;
import com.peldetec.libdata.bean.personal.RegionInfo;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.MerchantStateInfo;
import com.peldetec.libdata.databean.ShopDeliveryTimeTemplatesInfo;

import java.util.List;
import java.util.Map;

public class MerchantPresenter extends BasePresenter<MerChantContract.Model, MerChantContract.View> {
    /**
     * Builds a new MerchantModel; that class holds no state, so a fresh instance behaves the same
     * as a shared one.
     */
    @Override
    protected MerChantContract.Model createModel() {
        return new MerchantModel();
    }

    public void requestMerchantData(Map<String, String> header) {
        // compose runs before subscribe, so the transformer wraps the request before the observer
        // attaches.
        getModel().getMerchantsSettled(header).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<MerchantNewInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<MerchantNewInfo> value) {
                // Only the wrapper is null-checked; its content is passed on as is, so
                // showMerchantsSettled must cope with null content.
                if (value != null) {
                    getView().showMerchantsSettled(value.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean netError) {
                // The message and the netError flag are forwarded unchanged.
                getView().showError(msg, netError);
            }
        });
    }

    public void requestCountryData(Map<String, String> header) {
        // Same pattern as requestMerchantData, delivering the CountryInfo content to
        // showCountryAreaList.
        getModel().getCountryAreaList(header).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<CountryInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<CountryInfo> value) {
                if (value != null) {
                    getView().showCountryAreaList(value.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean netError) {
                getView().showError(msg, netError);
            }
        });
    }

    public void requestClassifyData(String token, int merchantId) {
        // Takes a token and a merchant id instead of a header map, matching Model.getCategoryInfo.
        getModel().getCategoryInfo(token, merchantId).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ClassifyCateoryInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<ClassifyCateoryInfo> value) {
                if (value != null) {
                    getView().showCategoryInfo(value.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean netError) {
                getView().showError(msg, netError);
            }
        });
    }

    public void requestPaperworkTypeData(Map<String, String> header) {
        // Delivers the DocumentTypeInfo content to showPaperworkTypeList.
        getModel().getPaperworkTypeList(header).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<DocumentTypeInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<DocumentTypeInfo> value) {
                if (value != null) {
                    getView().showPaperworkTypeList(value.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean netError) {
                getView().showError(msg, netError);
            }
        });
    }

    public void requestCountryRegionData(Map<String, String> header) {
        // Delivers the RegionInfo content to showCountryRegionList.
        getModel().getCountryRegionList(header).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<RegionInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<RegionInfo> value) {
                if (value != null) {
                    getView().showCountryRegionList(value.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean netError) {
                getView().showError(msg, netError);
            }
        });
    }

    public void requestNewMerchantData(Map<String, String> header) {
        // Delivers the MerchantStateInfo content to showNewMerchantsSettled.
        getModel().getNewMerchantsSettled(header).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<MerchantStateInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<MerchantStateInfo> value) {
                if (value != null) {
                    getView().showNewMerchantsSettled(value.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean netError) {
                getView().showError(msg, netError);
            }
        });
    }

    public void requestShopDeliveryTimeData(Map<String, String> header) {
        // The content here is a list, handed on without a null or empty check.
        getModel().getShopDeliveryTimeTemplates(header).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<List<ShopDeliveryTimeTemplatesInfo>>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<List<ShopDeliveryTimeTemplatesInfo>> value) {
                if (value != null) {
                    getView().showShopDeliveryTimeTemplates(value.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean netError) {
                getView().showError(msg, netError);
            }
        });
    }

    public void requestSettledInfo(Map<String, Object> header) {
        // Uses the Object-valued map that Model.getSettledInfo requires.
        getModel().getSettledInfo(header).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<SettledInfoBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<SettledInfoBean> value) {
                if (value != null) {
                    getView().showSettledInfo(value.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean netError) {
                // Failure handling is the same in every request method, so a change to how errors
                // are shown belongs in the View's showError.
                getView().showError(msg, netError);
            }
        });
    }

}
