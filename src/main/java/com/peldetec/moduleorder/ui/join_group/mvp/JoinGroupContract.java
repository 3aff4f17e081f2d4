/*
 * Declares the two halves of the join-group screen's model-view split. Model returns one RxJava
 * Observable per request, each wrapping its payload in BaseHttpResult. View receives the unwrapped
 * payloads, or only a success signal for pay. JoinGroupPresenter joins them: it calls a Model
 * method and routes the result to the matching View method.
 */
package com.peldetec.moduleorder.ui.join_group.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.JoinGroupBean;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.PayBean2;

import io.reactivex.Observable;

import java.util.Map;

public interface JoinGroupContract {
    public interface  Model extends IModel {
        /**
         * The list call takes Object-valued params. The pay and two detail calls take
         * String-valued params.
         */
        Observable<BaseHttpResult<JoinGroupBean>>  getJoinGroupList(Map<String,Object> params);
        Observable<BaseHttpResult<PayBean2>>  waitPay(Map<String,String> params);
        Observable<BaseHttpResult<OrderDetailInfo>> getJoinGroupDetail(Map<String,String> params);
        Observable<BaseHttpResult<OrderNewDetailInfo>> getJoinGroupUnpayDetail(Map<String,String> params);

    }

    public interface View extends IView {
        void showJoinGroupList(JoinGroupBean joinGroupBean);
        /**
         * Takes no argument because a successful pay call reports only that it succeeded; the
         * PayBean2 payload is never handed to the view.
         */
        void waitPaySuccess();
        void showJoinGroupDetailSuccess(OrderDetailInfo mGroupBean);
        void showJoinGroupUnpayDetailSuccess(OrderNewDetailInfo mGroupBean);

    }
}
