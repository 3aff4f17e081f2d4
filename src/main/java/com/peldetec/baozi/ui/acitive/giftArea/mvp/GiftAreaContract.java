/*
 * Declares the two halves of the gift area's model–view–presenter pairing. The model side has five
 * request methods, each taking a map of string parameters and returning an RxJava Observable of a
 * wrapped HTTP result. The view side has one display callback per request, and the presenter in
 * this package links each model call to its matching callback.
 */
package com.peldetec.baozi.ui.acitive.giftArea.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.home.GiftBoxCategoryInfo;
import com.peldetec.libdata.bean.home.GiftBoxGoodsInfo;
import com.peldetec.libdata.bean.home.GiftBoxListInfo;
import com.peldetec.libdata.bean.home.GiftBoxShopsInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface GiftAreaContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<GiftBoxCategoryInfo>> getGiftBoxCategory(Map<String, String> map);

        Observable<BaseHttpResult<GiftBoxShopsInfo>> getGiftBoxShops(Map<String, String> map);

        Observable<BaseHttpResult<GiftBoxGoodsInfo>> getGiftBoxGoods(Map<String, String> map);

        Observable<BaseHttpResult<GoodsMainInfo>> getCarGoodsDetail(Map<String, String> map);

        Observable<BaseHttpResult<GiftBoxListInfo>> getGiftBoxInfo(Map<String, String> map);
    }

    /**
     * Each show method receives only the content unwrapped from the result. Failures reach the
     * view through the showError method it inherits from IView.
     */
    interface View extends IView {
        void showGiftBoxCategory(GiftBoxCategoryInfo categoryInfo);

        void showGiftBoxShops(GiftBoxShopsInfo shopsInfo);

        void showGiftBoxGoods(GiftBoxGoodsInfo goodsInfo);

        void showCarGoodsDetail(GoodsMainInfo goodsInfo);

        void showGiftBoxInfo(GiftBoxListInfo goodsInfo);
    }
}
