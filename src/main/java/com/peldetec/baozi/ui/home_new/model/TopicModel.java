/*
 * Builds the topic screen's two network requests through RxManager. Each uses a service interface
 * created for the same base address and returns the observable without subscribing, so the
 * presenter decides scheduling and result handling.
 */
package com.peldetec.baozi.ui.home_new.model;

import com.peldetec.baozi.ui.home_new.contract.TopicContract;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.home.TopicBean;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 专题页面 Model
 */
public class TopicModel extends BaseModel implements TopicContract.Model {

    @Override
    public Observable<BaseHttpResult<TopicBean>> requestHomeModule(int module) {
        return RxManager.getInstance()
                .createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getHomeModule(AppConstants.T, module);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getCollectionGoods(Map<String, String> map) {
        // The parameter map goes to the service as given; this model adds no fields of its own.
        return RxManager.getInstance()
                .createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getCollectionGoods(map);
    }
}
