/*
 * Runs one news-list fetch at a time per call. It takes the request from KhNewsModel and applies
 * the shared scheduler transform bound to the view's lifecycle provider. Success passes the
 * content to the view; failure passes the message and a network-error flag.
 */
package com.peldetec.baozi.ui.acitive.khNews.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.home.NewsInfo;

import java.util.Map;

public class KhNewsPresenter extends BasePresenter<KhNewsContract.Model, KhNewsContract.View> {

    @Override
    protected KhNewsContract.Model createModel() {
        return new KhNewsModel();
    }


    /**
     * Each call issues a new request with the given map, and getView() is read inside the
     * callbacks.
     */
    public void requestNesListData(Map<String, String> params) {
        getModel().getNewsList(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<NewsInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<NewsInfo> result) {
                        // A null result is dropped, so the view gets no callback at all; a
                        // non-null result passes getContent() on even if that is null.
                        if (result != null) {
                            KhNewsPresenter.this.getView().showNewsList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean netError) {
                        KhNewsPresenter.this.getView().showError(message, netError);
                    }
                });
    }
}
