/*
 * Implements the contract's Model by returning an unsubscribed Observable from AppService for each
 * message kind; MessagePresenter composes and subscribes to them.
 */
package com.peldetec.baozi.ui.message.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.app.OrderMessageBean;
import com.peldetec.libdata.bean.app.RefundMessageBean;
import com.peldetec.libdata.bean.app.SystemMessageListBean;
import com.peldetec.libdata.net.AppService;

import io.reactivex.Observable;

import java.util.Map;

public class MessageModel extends BaseModel implements MessageContract.Model{

    @Override
    public Observable<BaseHttpResult<OrderMessageBean>> getOrderMessageInfo(Map<String,String> map) {
        // Each method asks RxManager for an AppService at the same hard-coded base URL on every
        // call and passes the caller's map straight to the matching service method.
        return RxManager.getInstance().createApi(AppService.class, "https://api.app.example/app4_0/").getOrderNewMessage(map);
    }

    @Override
    public Observable<BaseHttpResult<RefundMessageBean>> getOrderApplyMessageInfo(Map<String,String> map) {
        return RxManager.getInstance().createApi(AppService.class, "https://api.app.example/app4_0/").getRefundNewMessage(map);
    }

    @Override
    public Observable<BaseHttpResult<SystemMessageListBean>> getSystemMessageInfo(Map<String,String> map) {
        return RxManager.getInstance().createApi(AppService.class, "https://api.app.example/app4_0/").getSystemNewMessage(map);
    }
}
