/*
 * Implements the withdrawal Model by asking RxManager for a service of the given interface, bound
 * to one fixed base address, and returning that service's Observable untouched. Team and
 * withdrawal calls go through TeamService, while asset and user-profile calls go through
 * PersonalService. The class keeps no fields. Scheduling and lifecycle binding are left to the
 * presenter, which composes them onto each returned Observable.
 */
package com.peldetec.modulepersonal.ui.mine_team.WithDraw;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.api.TeamService;
import com.peldetec.libdata.bean.home.AssetsUserInfo;
import com.peldetec.libdata.databean.BankCardInfo;
import com.peldetec.libdata.databean.MineTeamInfo;
import com.peldetec.libdata.databean.PersonInfo;

import io.reactivex.Observable;

import java.util.Map;

public class IntegralModel extends BaseModel implements IntegralContract.Model {


    @Override
    public Observable<BaseHttpResult<MineTeamInfo>> getGroupInfo(String url) {
        return RxManager.getInstance().createApi(TeamService.class, "https://android.app.example/app4_0/").getMineGroupInfo(url);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getTakeInfo(Map<String, String> map) {
        // getTakeInfo maps onto the service's getIntegarlInfo call, and the query map passes
        // straight through.
        return RxManager.getInstance().createApi(TeamService.class, "https://android.app.example/app4_0/").getIntegarlInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<BankCardInfo>> getBankcardInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(TeamService.class, "https://android.app.example/app4_0/").getBankcardInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<AssetsUserInfo>> getAssetsUserInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/").getCustomerAssets(map);
    }

    @Override
    public Observable<BaseHttpResult<PersonInfo>> getPersonInfo(String url) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/").getUserInfos(url);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getDrawMoneyInfo(Map<String, String> map) {
        // Submits the withdrawal request; the map built by the activity carries the amount,
        // currency, method, and either a card or an account.
        return RxManager.getInstance().createApi(TeamService.class, "https://android.app.example/app4_0/").getDrawMoneyInfo(map);
    }
}
