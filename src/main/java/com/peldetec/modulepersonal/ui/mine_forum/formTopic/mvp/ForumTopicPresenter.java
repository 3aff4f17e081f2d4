/*
 * Loads forum topic data through ForumTopicModel and hands the results to the contract View. Each
 * request method takes the model's Observable, composes it with RxSchedulers.applySchedulers using
 * the presenter's lifecycle provider, and subscribes a BaseObserver built on the view. On success
 * the content of the wrapper goes to the matching show method, and on failure the message and
 * network flag go to showError. createModel returns a new ForumTopicModel.
 */
package com.peldetec.modulepersonal.ui.mine_forum.formTopic.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.forum.ForumAttionBean;
import com.peldetec.libdata.bean.forum.ForumTopicDetailBean;
import com.peldetec.libdata.bean.forum.ForumTopicMoreBean;

import java.util.Map;

public class ForumTopicPresenter extends BasePresenter<ForumTopicContract.Model, ForumTopicContract.View> {
    @Override
    protected ForumTopicContract.Model createModel() {
        return new ForumTopicModel();
    }

    /**
     * 话题帖子列表数据
     */
    public void requestTopicDetailData(Map<String,String> map) {
        // The map is passed to the model unchanged, and composing with the lifecycle provider
        // comes before subscribe so that the BaseObserver gets the composed stream.
        getModel().getTopicDetail(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumTopicDetailBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumTopicDetailBean> baseHttpResult) {
                        // Only the wrapper is checked for null; its content is passed on as it
                        // comes, so showTopicDetail must cope with a null bean.
                        if(baseHttpResult!=null){

                            getView().showTopicDetail(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String error, boolean isNetWorkError) {
                        // The error text and the network-error flag reach the view unchanged,
                        // letting it show a network failure differently from a server error.
                        getView().showError(error,isNetWorkError);
                    }

                });
    }

    /**
     * 话题列表数据
     */
    public void requestForumHotTopicListData(Map<String,String> map) {
        // Works the same way as the detail request, but delivers a ForumTopicMoreBean to
        // showForumHotTopicList.
        getModel().getForumHotTopicList(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumTopicMoreBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumTopicMoreBean> baseHttpResult) {
                        if(baseHttpResult!=null){

                            getView().showForumHotTopicList(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String error, boolean isNetWorkError) {
                        getView().showError(error,isNetWorkError);
                    }

                });
    }

    /**
     * 关注话题列表数据
     */
    public void requestFollwoTopicListData(Map<String,String> map) {
        // Works the same way again, delivering a ForumAttionBean to showFollowTopic; a failure
        // also goes to showError.
        getModel().getFollowTopic(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumAttionBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumAttionBean> baseHttpResult) {
                        if(baseHttpResult!=null){

                            getView().showFollowTopic(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String error, boolean isNetWorkError) {
                        getView().showError(error,isNetWorkError);
                    }

                });
    }

}
