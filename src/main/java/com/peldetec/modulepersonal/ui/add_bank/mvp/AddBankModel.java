/*
 * Implements the add-bank Model by turning each call into a request on the PersonalService API,
 * which RxManager builds against one fixed base address, and passes the parameter map through
 * unchanged.
 */
package com.peldetec.modulepersonal.ui.add_bank.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.net.PersonalService;

import io.reactivex.Observable;

import java.util.Map;

public class AddBankModel extends BaseModel implements AddBankContract.Model {

    @Override
    public Observable<BaseHttpResult<Object>> getAddBankInfo(Map<String, String> mPageMap) {
        // createApi is called on every request with the same base address that getEditeCard uses,
        // so both calls reach the same service.
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/")
                .getAddBankInfo(mPageMap);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getEditeCard(Map<String, String> mPageMap) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.app.example/app4_0/")
                .getEditeCard(mPageMap);
    }


}
