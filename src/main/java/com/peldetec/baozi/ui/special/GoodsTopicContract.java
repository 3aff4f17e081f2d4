/*
 * Defines the MVP pair for the topic screen. The model returns observables for one page of topic
 * goods and for an add-to-cart request, and the view receives the topic content or the add-to-cart
 * result.
 */
package com.peldetec.baozi.ui.special;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.app.TopicBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 专题
 */
public interface GoodsTopicContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<TopicBean>> getTopicGoodInfo(String t, String topicId, int currencyId, int type, int pageIndex, int pageSize);

        Observable<BaseHttpResult<Object>> getJoinCar(Map<String, String> map);
    }

    interface View extends IView {

        void showTopicGoodInfo(TopicBean topicBean);

        void showJoinCar(Object content);
    }
}
