/*
 * Pairs the view callbacks and the model requests of the free-shopping purchase screens. Each
 * Model method takes a map of request parameters and returns an Observable of a BaseHttpResult.
 * The matching View method receives that result's content. The presenter connects them one to one,
 * so a new request needs both a Model method and a View method.
 */
package com.peldetec.modulegoods.ui.purchase.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.PurchaseCodeData;
import com.peldetec.libdata.bean.goods.PurchaseCodeInfo;
import com.peldetec.libdata.bean.goods.PurchaseCodeShareData;
import com.peldetec.libdata.bean.goods.PurchaseGoodDetailInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodHistoryInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodTypeInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PurchaseContract {

    /**
     * Each method receives the unwrapped content of one model call; failures reach the view
     * through showError, which comes from IView rather than from here.
     */
    interface View extends IView {
        void showFreeShoppinglist(List<PurchaseGoodTypeInfo> goodTypeList);

        void showshareFreeShopping(PurchaseCodeShareData codeShareData);

        void showJoinFreeShoppingAction(PurchaseCodeData codeData);

        void showFreeShoppingHistorylist(PurchaseGoodHistoryInfo historyInfo);

        void showFreeShoppingDetail(PurchaseGoodDetailInfo goodDetailInfo);

        void showFreeShoppingCodeList(List<PurchaseCodeInfo> codeList);
    }


    /**
     * Every request takes string key and value parameters; the keys themselves are chosen by the
     * callers.
     */
    interface Model extends IModel {

        Observable<BaseHttpResult<List<PurchaseGoodTypeInfo>>> getFreeShoppinglist(Map<String, String> map);

        Observable<BaseHttpResult<PurchaseCodeShareData>> getShareFreeShopping(Map<String, String> map);

        Observable<BaseHttpResult<PurchaseCodeData>> getJoinFreeShoppingAction(Map<String, String> map);

        Observable<BaseHttpResult<PurchaseGoodHistoryInfo>> getFreeShoppingHistorylist(Map<String, String> map);

        Observable<BaseHttpResult<PurchaseGoodDetailInfo>> getFreeShoppingDetail(Map<String, String> map);

        Observable<BaseHttpResult<List<PurchaseCodeInfo>>> getFreeShoppingCodeList(Map<String, String> map);
    }
}
