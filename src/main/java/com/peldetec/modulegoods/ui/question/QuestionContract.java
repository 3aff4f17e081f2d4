package com.peldetec.modulegoods.ui.question;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.QuestionBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contract for the question screen. Model issues the two requests and View shows their results.
 */
public class QuestionContract {
    interface Model extends IModel{
        /**
         * 获取底部问题信息
         * @param goodsId 商品id
         * @param page 页码
         * @return 实体类
         */
        Observable<BaseHttpResult<QuestionBean>> getGoodsQuestionInfo(String goodsId, int page);
        /**
         * 请求提交提问时接口
         * @param params 参数
         * @return 实体类
         */
        Observable<BaseHttpResult<Object>> pushGoodsQuestion(Map<String, Object> params);
    }

    /**
     * Called from QuestionPresenter's observers on success; failures arrive through showError
     * instead.
     */
    interface View extends IView{
        /**
         * 显示商品问题信息
         * @param questionBean 实体
         */
        void showGoodsQuestionInfo(QuestionBean questionBean);
        /**
         * 提问提交成功
         */
        void showPushGoodsQuestion();
    }
}
