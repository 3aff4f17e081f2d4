/*
 * Connects the lottery record screen to LotteryRecordModel. Each of the two methods builds a
 * request, applies the shared RxSchedulers transformer with the presenter's lifecycle provider,
 * and subscribes with a BaseObserver on the current view. A non-null result's content, which may
 * itself be null, goes to the view, and failures go to showError with the retry flag.
 */
package com.peldetec.baozi.ui.lottery.presenter;

import com.peldetec.baozi.ui.lottery.contract.LotteryRecordContract;
import com.peldetec.baozi.ui.lottery.model.LotteryRecordModel;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.lottery.LotteryRecordBean;
import com.peldetec.libdata.bean.lottery.LotteryRecordDetailBean;

public class LotteryRecordPresenter extends BasePresenter<LotteryRecordContract.Model, LotteryRecordContract.View> {
    @Override
    protected LotteryRecordContract.Model createModel() {
        return new LotteryRecordModel();
    }

    /**
     * The page and size are forwarded unchanged, and each response page is handed to
     * showLotteryRecordList. Merging it with earlier pages, or replacing them, is left to the
     * view.
     */
    public void requestLotteryRecordList(int page, int size) {
        getModel().requestLotteryRecordList(page, size)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<LotteryRecordBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<LotteryRecordBean> result) {
                        if (result != null) {
                            LotteryRecordPresenter.this.getView().showLotteryRecordList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean needRetry) {
                        LotteryRecordPresenter.this.getView().showError(msg, needRetry);
                    }
                });
    }

    /**
     * This calls the model's requestLotteryDetail, which goes to the record-detail endpoint. The
     * result goes to the view's showLotteryDetail, so the same view method name means different
     * data here and in LotteryGoodsPresenter.
     */
    public void requestLotteryRecordDetail(String activityId) {
        getModel().requestLotteryDetail(activityId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<LotteryRecordDetailBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<LotteryRecordDetailBean> result) {
                        if (result != null) {
                            LotteryRecordPresenter.this.getView().showLotteryDetail(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean needRetry) {
                        LotteryRecordPresenter.this.getView().showError(msg, needRetry);
                    }
                });
    }
}
