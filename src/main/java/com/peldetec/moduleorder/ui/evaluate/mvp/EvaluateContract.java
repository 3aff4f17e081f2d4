/*
 * Declares the two halves of the order review screen's MVP pairing. Model methods each take a map
 * of string request parameters and return an RxJava Observable of a BaseHttpResult wrapper. View
 * callbacks receive the content already unwrapped from that result, once a request succeeds. A
 * presenter links each Model call to its matching View callback.
 */
package com.peldetec.moduleorder.ui.evaluate.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.EvaluateAddOrderInfo;
import com.peldetec.libdata.bean.order.EvaluateOrderInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface EvaluateContract {

    /**
     * Each callback gets the payload, not the wrapper. Errors reach the view through showError,
     * which is inherited from IView.
     */
    interface View extends IView {

        /**
         * 获取评论成功
         */
        void showIntoOrderComment(EvaluateOrderInfo dataBean);

        /**
         * 获取追评成功
         */
        void showIntoOrderChaseComment(EvaluateAddOrderInfo data);

        /**
         * 评论成功
         */
        void showCommitComment(Object content);

        /**
         * 商品追评成功
         */
        void showchaseComment(Object content);
    }

    /**
     * The two getInto methods load page data. The other two submit a review and get back untyped
     * Object content.
     */
    interface Model extends IModel {

        /**
         * @return 进入订单评论页
         */
        Observable<BaseHttpResult<EvaluateOrderInfo>> getIntoOrderComment(Map<String, String> map);

        /**
         * @return 进入订单追评页
         */
        Observable<BaseHttpResult<EvaluateAddOrderInfo>> getIntoOrderChaseComment(Map<String, String> map);

        /**
         * @return 提交评论
         */
        Observable<BaseHttpResult<Object>> getCommitComment(Map<String, String> map);

        /**
         * @return 商品追评
         */
        Observable<BaseHttpResult<Object>> getchaseComment(Map<String, String> map);
    }
}
