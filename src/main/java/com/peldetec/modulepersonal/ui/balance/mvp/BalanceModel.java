/*
 * Supplies the two balance network calls. Each builds a PersonalService client through the shared
 * RxManager against one fixed base address and returns that client's Observable unchanged, so
 * scheduling and subscribing are left to the presenter.
 */
package com.peldetec.modulepersonal.ui.balance.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.bean.home.AssetsDetailInfo;
import com.peldetec.libdata.bean.home.AssetsUserInfo;

import io.reactivex.Observable;

import java.util.Map;

public class BalanceModel extends BaseModel implements BalanceContract.Model {

    @Override
    public Observable<BaseHttpResult<AssetsDetailInfo>> getAssetsDetail(Map<String, String> map) {
        // A client is created on every call, and the request parameters in map are passed through
        // as given.
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.shop.example/app4_0/").getAssetsDetailed(map);
    }

    @Override
    public Observable<BaseHttpResult<AssetsUserInfo>> getAssetsUserInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.shop.example/app4_0/").getCustomerAssets(map);
    }
}
