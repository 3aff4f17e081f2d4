/*
 * Defines both sides of the want-history exchange: Model returns an Observable of the wrapped
 * history page for a query map, and View receives the unwrapped page.
 */
package com.peldetec.modulepersonal.ui.want_buy;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.personal.HistoryWantInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface WantHistoryContract {

    interface View extends IView {
        void showhistoryComplain(HistoryWantInfo wantInfo);

    }

    interface  Model extends IModel {

        Observable<BaseHttpResult<HistoryWantInfo>> gethistoryComplain(Map<String, String> maps);
    }
}
