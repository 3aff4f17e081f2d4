/*
 * Connects the lottery goods screen to its network model. Each public method builds one request
 * from LotteryGoodsModel, applies the shared RxSchedulers transformer tied to the presenter's
 * lifecycle provider, and subscribes with a BaseObserver built on the current view. A non-null
 * result's content goes to the matching show method on the view, and failures go to showError with
 * the retry flag. The requests share no state, so they can be called in any order.
 */
package com.peldetec.baozi.ui.lottery.presenter;

import com.peldetec.baozi.ui.lottery.contract.LotteryGoodsContract;
import com.peldetec.baozi.ui.lottery.model.LotteryGoodsModel;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.LotteryHistoryBean;
import com.peldetec.libdata.bean.lottery.LotteryDetailBean;
import com.peldetec.libdata.bean.lottery.LotteryGoodsCostBean;
import com.peldetec.libdata.bean.lottery.UserVerifyBean;

import java.util.List;

public class LotteryGoodsPresenter extends BasePresenter<LotteryGoodsContract.Model, LotteryGoodsContract.View> {
    @Override
    protected LotteryGoodsContract.Model createModel() {
        return new LotteryGoodsModel();
    }

    /**
     * The activity id is fixed at "2" instead of being supplied by the caller; the view receives
     * the returned list of entries.
     */
    public void requestLotteryStart() {
        getModel().requestLotteryStart("2")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<LotteryHistoryBean.DataBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<LotteryHistoryBean.DataBean>> result) {
                        // Only the wrapper is checked for null: a null content is passed to the
                        // view as is, so each show method must handle null.
                        if (result != null) {
                            LotteryGoodsPresenter.this.getView().showLotteryStart(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean needRetry) {
                        LotteryGoodsPresenter.this.getView().showError(msg, needRetry);
                    }
                });
    }

    /**
     * The page number is forwarded without checks.
     */
    public void requestLotteryHistory(int page) {
        getModel().requestLotteryHistory(page)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<LotteryHistoryBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<LotteryHistoryBean> result) {
                        if (result != null) {
                            LotteryGoodsPresenter.this.getView().showLotteryHistory(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean needRetry) {
                        // This is the only request with a second failure hook: after the general
                        // error, showLotteryHistoryFailure gives the view a history-specific
                        // signal.
                        LotteryGoodsPresenter.this.getView().showError(msg, needRetry);
                        LotteryGoodsPresenter.this.getView().showLotteryHistoryFailure();
                    }
                });
    }


    /**
     * The detail result goes to showLotteryDetail; on failure the view gets only the general
     * error.
     */
    public void requestLotteryDetail(String activityId) {
        getModel().requestLotteryDetail(activityId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<LotteryDetailBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<LotteryDetailBean> result) {
                        if (result != null) {
                            LotteryGoodsPresenter.this.getView().showLotteryDetail(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean needRetry) {
                        LotteryGoodsPresenter.this.getView().showError(msg, needRetry);
                    }
                });
    }

    /**
     * Both ids are forwarded together to fetch the cost of one goods item within an activity.
     */
    public void requestGoodsCost(String activityId, String activityGoodsId) {
        getModel().requestGoodsCost(activityId, activityGoodsId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<LotteryGoodsCostBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<LotteryGoodsCostBean> result) {
                        if (result != null) {
                            LotteryGoodsPresenter.this.getView().showGoodsCost(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean needRetry) {
                        LotteryGoodsPresenter.this.getView().showError(msg, needRetry);
                    }
                });
    }

    /**
     * The three values are packed into a map by the model. The response content is ignored, and a
     * non-null result only triggers showActivitySign.
     */
    public void requestActivitySign(String activityId, String addressId, String orderNo) {
        getModel().requestActivitySign(activityId, addressId, orderNo)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            LotteryGoodsPresenter.this.getView().showActivitySign();
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean needRetry) {
                        LotteryGoodsPresenter.this.getView().showError(msg, needRetry);
                    }
                });
    }

    /**
     * The argument is named activityId here but is passed to the model's requestUserVerify, whose
     * parameter is userId; the value is forwarded unchanged.
     */
    public void requestUserVerify(String activityId) {
        getModel().requestUserVerify(activityId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserVerifyBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<UserVerifyBean> result) {
                        if (result != null) {
                            LotteryGoodsPresenter.this.getView().showUserVerify(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean needRetry) {
                        LotteryGoodsPresenter.this.getView().showError(msg, needRetry);
                    }
                });

    }

}
