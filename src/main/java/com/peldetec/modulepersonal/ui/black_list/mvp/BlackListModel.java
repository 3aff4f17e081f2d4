/*
 * Implements the black-list model by asking RxManager for the personal-service API on each call
 * and returning its Observable unsubscribed, so the presenter picks threads and subscribes.
 */
package com.peldetec.modulepersonal.ui.black_list.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.bean.BlackListBean;

import io.reactivex.Observable;

public class BlackListModel extends BaseModel implements BlackListContract.Model {
    @Override
    public Observable<BaseHttpResult<BlackListBean>> getBlackList(int page) {
        // A fresh API object is requested per call; this class keeps no client, cache or state
        // between requests.
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/")
                .getBlackList(page);
    }

    @Override
    public Observable<BaseHttpResult<Object>> removeBlackList(String blue_user_t) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/")
                .removeBlackList(blue_user_t);
    }
}
