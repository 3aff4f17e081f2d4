/*
 * Connects the history screen to WantHistoryModel. requestHistoryWantInfo subscribes to the
 * model's Observable with schedulers tied to the view's lifecycle, then routes success to
 * showhistoryComplain and failure to showError.
 */
package com.peldetec.modulepersonal.ui.want_buy;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.personal.HistoryWantInfo;

import java.util.Map;

public class WantHistoryPresenter extends BasePresenter<WantHistoryContract.Model, WantHistoryContract.View> {

    @Override
    protected WantHistoryContract.Model createModel() {
        return new WantHistoryModel();
    }

    public void requestHistoryWantInfo(Map<String, String> maps){
        getModel().gethistoryComplain(maps).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<HistoryWantInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<HistoryWantInfo> httpResult) {
                        // A null wrapper is dropped with no view call, so the refresh indicators
                        // are left as they were. A wrapper whose content is null still reaches the
                        // view, which then shows its empty state.
                        if (null != httpResult){
                            getView().showhistoryComplain(httpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });

    }


}
