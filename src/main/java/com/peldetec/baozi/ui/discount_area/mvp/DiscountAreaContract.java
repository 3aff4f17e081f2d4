/*
 * Declares the discount-area MVP pair: a View that receives lists of advent goods and join-group
 * goods, and a Model that returns each list as an RxJava Observable of a wrapped HTTP result,
 * built from a caller-supplied parameter map.
 */
package com.peldetec.baozi.ui.discount_area.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.home.AdventGoodsBean;
import com.peldetec.libdata.bean.home.JoinGroupGoodsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DiscountAreaContract {

    interface View extends IView {

        void showAdventGoods(List<AdventGoodsBean> bean);

        void showJoinGroupGoods(List<JoinGroupGoodsBean> bean);

    }

    interface Model extends IModel {

        Observable<BaseHttpResult<List<AdventGoodsBean>>> requestAdventGoods(Map<String, Object> map);

        Observable<BaseHttpResult<List<JoinGroupGoodsBean>>> requestJoinGroupGoods(Map<String, Object> map);

    }

}
