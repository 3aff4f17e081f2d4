/*
 * Drives the black-list screen by taking each Observable from the model, applying RxSchedulers
 * with the presenter's lifecycle provider, and subscribing a BaseObserver tied to the view.
 * Successful non-null results go to showBlackList or showRemoveBlackList, and failures pass their
 * message and flag to the view's showError.
 */
package com.peldetec.modulepersonal.ui.black_list.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.BlackListBean;

/**
 * MVP BlackList
 */
public class BlackListPresenter extends BasePresenter<BlackListModel, BlackListContract.View> {
    @Override
    protected BlackListModel createModel() {
        return new BlackListModel();
    }

    public void requestBlackList(int page) {
        getModel().getBlackList(page)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BlackListBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BlackListBean> result) {
                        // A null wrapper is dropped silently, so the view gets neither a list nor
                        // an error; only the wrapper is checked, so getContent may still pass null
                        // to showBlackList.
                        if (result != null) {
                            getView().showBlackList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean when) {
                        getView().showError(msg, when);
                    }
                });
    }

    public void requestRemoveBlackList(String user_t) {
        getModel().removeBlackList(user_t)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        // Removal success carries no payload worth reading; a non-null wrapper
                        // alone is enough to tell the view the user was removed.
                        if (result != null) {
                            getView().showRemoveBlackList();
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean when) {
                        getView().showError(msg, when);
                    }
                });
    }
}
