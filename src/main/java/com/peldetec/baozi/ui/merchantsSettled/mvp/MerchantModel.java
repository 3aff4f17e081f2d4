/*
 * Implements the contract's Model by forwarding each call, with its arguments unchanged, to an API
 * service interface created through the RxManager singleton against one shared base URL. Category
 * data comes from HomeService, and every other call goes to PersonalService. No state is kept, and
 * a service proxy is requested from RxManager on every call.
 */
package com.peldetec.baozi.ui.merchantsSettled.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.api.PersonalService;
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

public class MerchantModel extends BaseModel implements MerChantContract.Model {

    @Override
    public Observable<BaseHttpResult<MerchantNewInfo>> getMerchantsSettled(Map<String, String> header) {
        // Returns the service Observable directly; subscription and scheduling are applied later
        // by MerchantPresenter.
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.merchant.example/app4_0/").getMerchantsSettled(header);
    }

    @Override
    public Observable<BaseHttpResult<CountryInfo>> getCountryAreaList(Map<String, String> header) {
        // The contract name getCountryAreaList maps to the service's getCountryList.
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.merchant.example/app4_0/").getCountryList(header);
    }

    @Override
    public Observable<BaseHttpResult<ClassifyCateoryInfo>> getCategoryInfo(String token, int merchantId) {
        // The only call that uses HomeService, and the only one that passes the token and merchant
        // id as separate arguments rather than a header map.
        return RxManager.getInstance().createApi(HomeService.class, "https://api.merchant.example/app4_0/").getClassify(token, merchantId);
    }

    @Override
    public Observable<BaseHttpResult<DocumentTypeInfo>> getPaperworkTypeList(Map<String, String> header) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.merchant.example/app4_0/").getPaperworkTypeList(header);
    }

    @Override
    public Observable<BaseHttpResult<RegionInfo>> getCountryRegionList(Map<String, String> header) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.merchant.example/app4_0/").getCountryRegionList(header);
    }

    @Override
    public Observable<BaseHttpResult<MerchantStateInfo>> getNewMerchantsSettled(Map<String, String> header) {
        // Maps to the service's getaddBusinessSettlement, whose result is the MerchantStateInfo
        // delivered to showNewMerchantsSettled.
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.merchant.example/app4_0/").getaddBusinessSettlement(header);
    }

    @Override
    public Observable<BaseHttpResult<List<ShopDeliveryTimeTemplatesInfo>>> getShopDeliveryTimeTemplates(Map<String, String> header) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.merchant.example/app4_0/").getShopDeliveryTimeTemplates(header);
    }

    @Override
    public Observable<BaseHttpResult<SettledInfoBean>> getSettledInfo(Map<String, Object> header) {
        // Passes the Object-valued map straight through, unlike the string maps used by the other
        // calls.
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.merchant.example/app4_0/").getSettledInfo(header);
    }
}
