/*
 * Declares the MVP contract for the message screens. The Model exposes three Rx request streams,
 * each driven by a caller-supplied map, and the View receives each response body through a
 * matching callback. Error reporting is inherited from IView, and the presenter calls it as
 * showError.
 */
package com.peldetec.baozi.ui.message.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.app.OrderMessageBean;
import com.peldetec.libdata.bean.app.RefundMessageBean;
import com.peldetec.libdata.bean.app.SystemMessageListBean;

import io.reactivex.Observable;

import java.util.Map;

public interface MessageContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<OrderMessageBean>> getOrderMessageInfo(Map<String,String> map);

        Observable<BaseHttpResult<RefundMessageBean>> getOrderApplyMessageInfo(Map<String,String> map);

        Observable<BaseHttpResult<SystemMessageListBean>> getSystemMessageInfo(Map<String,String> map);

    }

    interface View extends IView {
        void showOrderMessageInfo(OrderMessageBean orderMessage);
        void showOrderApplyMessageInfo(RefundMessageBean refundMessageBean);
        void showSystemMessageInfo(SystemMessageListBean systemMessageBean);
    }

}
