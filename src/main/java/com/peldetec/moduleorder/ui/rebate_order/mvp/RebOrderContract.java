/*
 * Pairs the model and view of the rebate order screen. The model returns Observables of wrapped
 * server results for listing publishable orders and adding a rebate, and the view receives the
 * unwrapped contents.
 */
package com.peldetec.moduleorder.ui.rebate_order.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.databean.PubRebOrdersInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface RebOrderContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<PubRebOrdersInfo>> getPublishableRebInfo(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getAddRebateInfo(Map<String, String> map);
    }

    interface View extends IView {
        void showPublishableRebInfo(PubRebOrdersInfo pubRebOrdersInfo);
        void showAddRebateInfo(Object object);
    }

}
