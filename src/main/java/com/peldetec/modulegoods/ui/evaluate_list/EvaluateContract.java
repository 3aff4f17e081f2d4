/*
 * Pairs a View and a Model for the evaluation screens: each Model method takes a string parameter
 * map and returns an RxJava Observable wrapping its result in BaseHttpResult, and each has a View
 * show method taking that same result type, so a presenter can feed one into the other.
 */
package com.peldetec.modulegoods.ui.evaluate_list;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.EvaluateListBean;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;

import io.reactivex.Observable;

import java.util.Map;

public interface EvaluateContract {
    interface View extends IView{
        void showEvaluateInfo(EvaluateListBean evaluateListBean);

        void showCollectionGoods(Object obj);

        void showJoinToCar(Object obj);

        void showSingleBalance(GoodsBalanceInfo3 goodsInfoBean);
    }

    interface Model extends IModel{
        Observable<BaseHttpResult<EvaluateListBean>> getEvaluateInfo(Map<String,String> map);

        Observable<BaseHttpResult<Object>> getCollectionGoods(Map<String,String> map);

        Observable<BaseHttpResult<Object>> getJoinToCar(Map<String,String> map);

        Observable<BaseHttpResult<GoodsBalanceInfo3>> getSingleBalance(Map<String, String> map);
    }
}
