/*
 * Runs the forum release screen's three network requests. Each public method takes a parameter map
 * and gets the Observable from the model made in createModel. It composes that Observable with
 * RxSchedulers.applySchedulers, using the presenter's lifecycle provider, and subscribes a
 * BaseObserver built with the current view. On success, the result's content goes to the matching
 * View show method. On failure, the message and the network-error flag go to showError.
 */
package com.peldetec.modulepersonal.ui.photoView.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.forum.ForumAddBean;
import com.peldetec.libdata.databean.ForumOrderGoodsInfo;
import com.peldetec.libdata.databean.SearchForWordInfo;

import java.util.Map;

public class ForumReleasePresenter extends BasePresenter<ForumReleaseContract.Model, ForumReleaseContract.View> {

    @Override
    protected ForumReleaseContract.Model createModel() {
        return new ForumReleaseModel();
    }


    public void requestSearchForWordData(Map<String, String> parameters) {
        // The request runs only once subscribe is called below.
        getModel().getSearchForWord(parameters)
                .compose(RxSchedulers.<BaseHttpResult<SearchForWordInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SearchForWordInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<SearchForWordInfo> result) {
                        // Only a null wrapper is filtered out. A null getContent() is still passed
                        // on, so showSearchForWord has to handle null.
                        if(result != null){
                            getView().showSearchForWord(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        // The error text and the network-failure flag reach the view unchanged, so
                        // the view chooses how to present each kind of failure.
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }

    public void requestReleasePostData(Map<String, String> parameters) {
        getModel().getReleasePost(parameters)
                .compose(RxSchedulers.<BaseHttpResult<ForumAddBean>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumAddBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumAddBean> result) {
                        if(result != null){
                            // The ForumAddBean content from the release response goes to
                            // showReleasePost, and it may be null.
                            getView().showReleasePost(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }

    public void requestForumGoodsData(Map<String, String> parameters) {
        getModel().getForumOrderGoods(parameters)
                .compose(RxSchedulers.<BaseHttpResult<ForumOrderGoodsInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumOrderGoodsInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumOrderGoodsInfo> result) {
                        if(result != null){
                            // Order goods content goes to showForumOrderGoods, and failures take
                            // the same showError path as the other two requests.
                            getView().showForumOrderGoods(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().showError(errorMsg,isNetWorkError);
                    }
                });
    }
}
