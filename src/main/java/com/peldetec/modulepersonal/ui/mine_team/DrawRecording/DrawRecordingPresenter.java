/*
 * Connects the record screens to DrawRecordingModel. requestGroupInfo takes a query map and runs
 * the model's Observable through the shared scheduler transformer. Success content goes to
 * showTeamConsumeInfo and failures go to showError. Both DrawRecordingActivity and
 * ExchangeRecordingActivity create this presenter.
 */
package com.peldetec.modulepersonal.ui.mine_team.DrawRecording;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.databean.RecordingInfo;

import java.util.Map;

public class DrawRecordingPresenter extends BasePresenter<DrawRecordingContract.Model,DrawRecordingContract.View> {
    @Override
    protected DrawRecordingContract.Model createModel() {
        return new DrawRecordingModel();
    }

    public void requestGroupInfo(Map<String,String> params) {
        getModel().getTeamConsumeInfo(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RecordingInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RecordingInfo> body) {
                        // A null body produces no view callback at all, so the view gets neither
                        // content nor an error.
                        if (body!=null){
                            getView().showTeamConsumeInfo(body.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean show) {
                        getView().showError(msg,show);
                    }
                });
    }
}
