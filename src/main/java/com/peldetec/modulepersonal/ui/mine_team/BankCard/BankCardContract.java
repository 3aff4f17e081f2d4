/*
 * Pairs the bank card screens with their data layer. Each of the four Model requests has a
 * matching View callback that receives the reply body. Model methods return Observables of
 * BaseHttpResult wrapping that body.
 */
package com.peldetec.modulepersonal.ui.mine_team.BankCard;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.databean.BankCardInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface BankCardContract {

    interface View extends IView {
        void showBankcardInfo(BankCardInfo response);

        void showBankDelInfo(Object response);

        void showBankDefInfo(Object response);

        void showAddBankInfo(Object response);

    }

    interface Model extends IModel {

        Observable<BaseHttpResult<BankCardInfo>> getBankcardInfo(Map<String, String> map);

        Observable<BaseHttpResult<Object>> getBankDelInfo(String t, int id);

        Observable<BaseHttpResult<Object>> getBankDefInfo(String t, int id);

        Observable<BaseHttpResult<Object>> getAddBankInfo(Map<String, String> map);
    }

}
