/*
 * Pairs the rebate screens' data calls with the view callbacks that show their results. Each Model
 * method takes a flat string map of request parameters and returns an RxJava Observable of a
 * BaseHttpResult. Each View method receives the content of one of those results, and the
 * add-rebate and follow-customer calls carry untyped Object payloads.
 */
package com.peldetec.baozi.ui.khforum.rebateOrder.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.databean.CusRebateMoneyInfo;
import com.peldetec.libdata.databean.RebateAllInfo;
import com.peldetec.libdata.databean.RebateOrderInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface RebateOrderContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<RebateOrderInfo>> getRebateListInfo(Map<String, String> mapParams);

        Observable<BaseHttpResult<RebateAllInfo>> getRebateAllInfo(Map<String, String> mapParams);// 返利的汇总信息

        Observable<BaseHttpResult<Object>> getAddRebateInfo(Map<String, String> mapParams);// 添加返利

        Observable<BaseHttpResult<Object>> getfollowCustomer(Map<String, String> mapParams);// 关注客户

        Observable<BaseHttpResult<CusRebateMoneyInfo>> getCustomerRebateInfo(Map<String, String> mapParams);
    }

    /**
     * Besides these callbacks, presenters send failures to showError, which comes from IView.
     */
    interface View extends IView {
        void showRebateListInfo(RebateOrderInfo bean);

        void showRebateAllInfo(RebateAllInfo bean);

        void showAddRebateInfo(Object addF);

        void showfollowCustomer(Object obj);

        void showCustomerRebateInfo(CusRebateMoneyInfo bean);
    }
}
