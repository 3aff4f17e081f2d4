/*
 * Defines the withdrawal screen's MVP contract. The Model returns RxJava Observables that wrap
 * each server reply in BaseHttpResult, and the View receives the unwrapped content for display.
 * The presenter connects them: it calls a Model method and hands the result's content to the
 * matching View method.
 */
package com.peldetec.modulepersonal.ui.mine_team.WithDraw;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.home.AssetsUserInfo;
import com.peldetec.libdata.databean.BankCardInfo;
import com.peldetec.libdata.databean.MineTeamInfo;
import com.peldetec.libdata.databean.PersonInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface IntegralContract {

    interface View extends IView {
        void showTakeInfo(Object tInfo);

        void showGroupInfo(MineTeamInfo mInfo);

        void showBankcardInfo(BankCardInfo mInfo);

        void showCustomerAssets(AssetsUserInfo mInfo);

        void showPersonInfo(PersonInfo pInfo);

        void showDrawMoneyInfo(Object mInfo);
    }


    interface Model extends IModel {
        /**
         * The take-info and draw-money calls are typed as Object, so callers get the raw content
         * rather than a specific bean.
         */
        Observable<BaseHttpResult<Object>> getTakeInfo(Map<String, String> map);

        Observable<BaseHttpResult<Object>> getDrawMoneyInfo(Map<String, String> map);

        Observable<BaseHttpResult<MineTeamInfo>> getGroupInfo(String url);

        Observable<BaseHttpResult<BankCardInfo>> getBankcardInfo(Map<String, String> map);

        Observable<BaseHttpResult<AssetsUserInfo>> getAssetsUserInfo(Map<String, String> map);

        Observable<BaseHttpResult<PersonInfo>> getPersonInfo(String url);
    }


}
