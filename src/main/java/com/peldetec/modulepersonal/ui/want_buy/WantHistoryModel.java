/*
 * Fetches one page of want-to-buy history: it creates a PersonalService client through RxManager
 * with a fixed base address and passes the query map unchanged to that client's history call.
 */
package com.peldetec.modulepersonal.ui.want_buy;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.bean.personal.HistoryWantInfo;

import io.reactivex.Observable;

import java.util.Map;

public class WantHistoryModel extends BaseModel implements WantHistoryContract.Model {

    @Override
    public Observable<BaseHttpResult<HistoryWantInfo>> gethistoryComplain(Map<String, String> maps) {
        return RxManager.getInstance().createApi(PersonalService.class,"https://android.shop.example/app4_0/").gethistoryComplain(maps);
    }
}
