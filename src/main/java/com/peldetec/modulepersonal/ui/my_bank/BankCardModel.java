/*
 * Implements the contract's Model by getting service interfaces from RxManager against a single
 * fixed base URL. It returns each request's Observable without subscribing, so nothing is sent
 * until the presenter subscribes. Card listing and deletion go through PersonalService, and
 * payment goes through OrderService.
 */
package com.peldetec.modulepersonal.ui.my_bank;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.personal.BankBean;
import com.peldetec.libdata.net.OrderService;
import com.peldetec.libdata.net.PersonalService;

import io.reactivex.Observable;

import java.util.Map;

public class BankCardModel extends BaseModel implements BankCardContract.Model {
    /**
     *获取银行卡列表
     */
    @Override
    public Observable<BaseHttpResult<BankBean>> getBankCardInfo(String token) {
        // The API is requested from RxManager on each call. All three methods repeat the same base
        // URL, so changing the host means editing each of them.
        return RxManager.getInstance()
                .createApi(PersonalService.class, "https://api.shop.example/app4_0/")
                .getBankInfo2(token);
    }

    /**
     * 删除银行卡
     */
    @Override
    public Observable<BaseHttpResult<Object>> getBankDelInfo(String token,String paymentInfoId) {
        return RxManager.getInstance()
                .createApi(PersonalService.class, "https://api.shop.example/app4_0/")
                .deleBank2(token,paymentInfoId);
    }

    /**
     * 支付
     */
    @Override
    public Observable<BaseHttpResult<PayBean2>> getorderPay(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(OrderService.class, "https://api.shop.example/app4_0/")
                .getorderPay(map);
    }
}
