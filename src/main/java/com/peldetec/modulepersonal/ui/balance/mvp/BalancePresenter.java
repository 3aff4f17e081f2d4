/*
 * Runs the two balance requests from the model and hands their results to the view. Each request
 * is composed with the scheduler transformer built from the lifecycle provider, then subscribed
 * with a BaseObserver that is given the view. The success path forwards the reply's content, and
 * the failure path forwards the message and network flag to showError.
 */
package com.peldetec.modulepersonal.ui.balance.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.home.AssetsDetailInfo;
import com.peldetec.libdata.bean.home.AssetsUserInfo;

import java.util.Map;

public class BalancePresenter extends BasePresenter<BalanceContract.Model, BalanceContract.View> {


    @Override
    protected BalanceContract.Model createModel() {
        return new BalanceModel();
    }

    public void requestAssetsDetailData(Map<String, String> map){
        getModel().getAssetsDetail(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AssetsDetailInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<AssetsDetailInfo> result) {
                        // A null reply is dropped without any view call. A non-null reply whose
                        // content is null still reaches the view.
                        if (result != null) {
                            BalancePresenter.this.getView().showAssetsDetail(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        BalancePresenter.this.getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }

    public void requestAssetsUserData(Map<String, String> map){
        getModel().getAssetsUserInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AssetsUserInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<AssetsUserInfo> result) {

                        // Same rule as the detail request: only a null reply is skipped, and the
                        // content itself goes to the view without a null check.
                        if (result != null) {
                            BalancePresenter.this.getView().showCustomerAssets(result.getContent());
                        }

                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {

                        BalancePresenter.this.getView().showError(errorMsg, isNetWorkError);

                    }
                });
    }
}
