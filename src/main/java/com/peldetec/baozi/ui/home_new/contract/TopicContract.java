/*
 * Pairs the model and view interfaces of the topic screen. The model returns observables of
 * wrapped results for a home module and a collection request, and the view receives their
 * contents, with the collection result carrying the row position it belongs to.
 */
package com.peldetec.baozi.ui.home_new.contract;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.home.TopicBean;

import io.reactivex.Observable;

import java.util.Map;

public class TopicContract {

    public interface Model extends IModel {

        Observable<BaseHttpResult<TopicBean>> requestHomeModule(int module);

        Observable<BaseHttpResult<Object>> getCollectionGoods(Map<String, String> map);
    }

    public interface View extends IView {

        void requestHomeModuleSuccess(TopicBean bean);

        void showCollectionGoods(Object content, int position);
    }
}
