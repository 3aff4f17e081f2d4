/*
 * Supplies the network observables for the question screen: each method builds a GoodsService
 * client through RxManager against the same fixed base address and returns that call unchanged,
 * leaving threading and subscription to QuestionPresenter.
 */
package com.peldetec.modulegoods.ui.question;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.QuestionBean;
import com.peldetec.libdata.net.GoodsService;

import io.reactivex.Observable;

import java.util.Map;

public class QuestionModel extends BaseModel implements QuestionContract.Model{
    @Override
    public Observable<BaseHttpResult<QuestionBean>> getGoodsQuestionInfo(String goodsId,int page) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").getGoodsQuestionInfo(goodsId, page);
    }

    @Override
    public Observable<BaseHttpResult<Object>> pushGoodsQuestion(Map<String, Object> params) {
        return RxManager.getInstance().createApi(GoodsService.class, "https://api.shop.example/app4_0/").pushGoodsQuestion(params);
    }
}
