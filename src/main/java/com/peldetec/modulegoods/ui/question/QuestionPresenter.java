/*
 * Connects the question screen to QuestionModel: each public method starts a request, applies
 * RxSchedulers bound to the view's lifecycle provider, and reports back through a BaseObserver.
 * Success goes to the matching View callback, and failure always goes to showError with the
 * message and the HTTP-error flag.
 */
package com.peldetec.modulegoods.ui.question;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.goods.QuestionBean;

import java.util.HashMap;
import java.util.Map;

public class QuestionPresenter extends BasePresenter<QuestionModel, QuestionContract.View> {
    @Override
    protected QuestionModel createModel() {
        return new QuestionModel();
    }

    /**
     * 获取底部问题内容
     *
     * @param goodsId 商品id
     * @param page    页码
     */
    public void getGoodsQuestionInfo(String goodsId, int page) {
        // The page number is passed through as given; the activity decides whether the returned
        // rows replace or extend its list.
        getModel().getGoodsQuestionInfo(goodsId, page)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<QuestionBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<QuestionBean> questionBeanBaseHttpResult) {
                        // A null result is dropped silently, so the view receives neither content
                        // nor an error.
                        if (questionBeanBaseHttpResult != null) {
                            getView().showGoodsQuestionInfo(questionBeanBaseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isHttpError) {
                        getView().showError(errorMsg, isHttpError);
                    }
                });
    }

    /**
     * 请求提交提问时接口
     * @param goodsId 商品id
     * @param content 提问内容
     */
    public void pushGoodsQuestion(String goodsId,String content){
        // The request body is a map with the keys "goods_id" and "question"; the activity passes
        // the content already trimmed and non-empty.
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id",goodsId);
        params.put("question",content);
        getModel().pushGoodsQuestion(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> objectBaseHttpResult) {
                        // Only a non-null result triggers showPushGoodsQuestion, which in turn
                        // closes the screen.
                        if (objectBaseHttpResult != null) {
                            getView().showPushGoodsQuestion();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isHttpError) {
                        getView().showError(errorMsg, isHttpError);
                    }
                });
    }
}
