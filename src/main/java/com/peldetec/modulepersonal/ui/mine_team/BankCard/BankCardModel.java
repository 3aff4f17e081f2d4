/*
 * Implements the bank card requests by building a TeamService through RxManager for each call and
 * returning that service's Observable unchanged. All four methods use the same base address, so
 * changing the server means editing each of them. Parameters are passed straight through, with the
 * map or the t and id pair sent as given.
 */
package com.peldetec.modulepersonal.ui.mine_team.BankCard;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.TeamService;
import com.peldetec.libdata.databean.BankCardInfo;

import io.reactivex.Observable;

import java.util.Map;

public class BankCardModel extends BaseModel implements BankCardContract.Model {
    @Override
    public Observable<BaseHttpResult<BankCardInfo>> getBankcardInfo(Map<String, String> map) {
        // A service is requested from RxManager on every call; whether an instance is reused
        // depends on RxManager.
        return RxManager.getInstance()
                .createApi(TeamService.class, "https://api.example/app4_0/")
                .getBankcardInfo(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getBankDelInfo(String t, int id) {
        return RxManager.getInstance()
                .createApi(TeamService.class, "https://api.example/app4_0/")
                .getBankDelInfo(t, id);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getBankDefInfo(String t, int id) {
        return RxManager.getInstance()
                .createApi(TeamService.class, "https://api.example/app4_0/")
                .getBankDefInfo(t, id);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getAddBankInfo(Map<String, String> map) {
        return RxManager.getInstance()
                .createApi(TeamService.class, "https://api.example/app4_0/")
                .getAddBankInfo(map);
    }
}
