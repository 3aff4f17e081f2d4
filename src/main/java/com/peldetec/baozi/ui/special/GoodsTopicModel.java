/*
 * Builds a GoodsService client through RxManager against one fixed base address for each call. It
 * returns the service's observable unchanged, leaving threading and subscription to the presenter.
 */
package com.peldetec.baozi.ui.special;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.app.TopicBean;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.Map;

public class GoodsTopicModel extends BaseModel implements GoodsTopicContract.Model{

    @Override
    public Observable<BaseHttpResult<TopicBean>> getTopicGoodInfo(String t, String topicId, int currencyId, int type, int pageIndex, int pageSize) {
        // The parameters pass straight through, in the same order, to the service's topic call.
        return RxManager.getInstance()
                .createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getTopicInfo(t,topicId,currencyId,type,pageIndex,pageSize);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getJoinCar(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(GoodsService.class, "https://android.shop.example/app4_0/")
                .getjoinToCar(map);
    }
}
