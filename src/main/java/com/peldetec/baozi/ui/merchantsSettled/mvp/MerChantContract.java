/*
 * Declares the MVP pair for the merchant-settlement screen. Each Model call returns an Observable
 * of a BaseHttpResult wrapper, and the presenter hands that wrapper's content to the View method
 * that takes the same data type. Most Model calls take a string header map. The category call
 * instead takes a token and a merchant id, and getSettledInfo takes a map with Object values.
 */
package com.peldetec.baozi.ui.merchantsSettled.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.SettledInfoBean;
import com.peldetec.libdata.bean.personal.CountryInfo;
import com.peldetec.libdata.bean.personal.DocumentTypeInfo;
import com.peldetec.libdata.bean.personal.RegionInfo;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.MerchantStateInfo;
import com.peldetec.libdata.databean.ShopDeliveryTimeTemplatesInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MerChantContract {
    /**
     * Methods return Observables rather than results, so data reaches the caller only through a
     * subscription.
     */
    interface Model extends IModel {
        Observable<BaseHttpResult<MerchantNewInfo>> getMerchantsSettled(Map<String, String> header);

        Observable<BaseHttpResult<CountryInfo>> getCountryAreaList(Map<String, String> header);

        Observable<BaseHttpResult<ClassifyCateoryInfo>> getCategoryInfo(String token, int merchantId);

        Observable<BaseHttpResult<DocumentTypeInfo>> getPaperworkTypeList(Map<String, String> header);

        Observable<BaseHttpResult<RegionInfo>> getCountryRegionList(Map<String, String> header);

        Observable<BaseHttpResult<MerchantStateInfo>> getNewMerchantsSettled(Map<String, String> header);

        Observable<BaseHttpResult<List<ShopDeliveryTimeTemplatesInfo>>> getShopDeliveryTimeTemplates(Map<String, String> header);


        Observable<BaseHttpResult<SettledInfoBean>> getSettledInfo(Map<String, Object> header);
    }

    /**
     * Each show method receives the unwrapped content; failures are reported through showError,
     * which comes from IView since it is not declared here.
     */
    interface View extends IView {
        void showMerchantsSettled(MerchantNewInfo merchantNewInfo);

        void showCountryAreaList(CountryInfo countryInfo);

        void showCategoryInfo(ClassifyCateoryInfo classifyCateoryInfo);

        void showNewMerchantsSettled(MerchantStateInfo status);

        void showPaperworkTypeList(DocumentTypeInfo documentTypeInfo);

        void showCountryRegionList(RegionInfo cityList);

        void showShopDeliveryTimeTemplates(List<ShopDeliveryTimeTemplatesInfo> shopDeliveryTimeTemplatesInfoList);

        void showSettledInfo(SettledInfoBean content);

    }
}
