/*
 * Runs the forum message requests for a ForumMessageContract.View. Each public method gets an
 * Observable from the model, applies RxSchedulers with the presenter's lifecycle provider, and
 * subscribes a BaseObserver built with the view. On success a non-null result's content goes to
 * the matching View method; on failure the error message and the network-error flag go to
 * showError. The methods share no state besides the model and the view, so they can be called in
 * any order and their results arrive independently.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.ForumLikeBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.databean.ForumComResultInfo;

import java.util.Map;

public class ForumMessagePresenter extends BasePresenter<ForumMessageContract.Model, ForumMessageContract.View> {

    @Override
    protected ForumMessageContract.Model createModel() {
        // Returns a fresh ForumMessageModel, the implementation of the Contract's Model methods.
        return new ForumMessageModel();
    }


    //我的消息列表
    public void requestForummessageList(Map<String, String> map) {
        // The model call is composed with RxSchedulers.applySchedulers(getLifecycleProvider())
        // before subscribing; every method below repeats this chain, differing only in the model
        // call and the view callback.
        getModel().getForummessageList(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<FormationBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<FormationBean> result) {
                // Only the wrapper is checked for null; getContent may still return null, and that
                // value is passed to the view as is.
                if (result != null) {
                    getView().showForummessageList(result.getContent());
                }
            }

            @Override
            public void onFailure(String errMsg, boolean isNetError) {
                getView().showError(errMsg, isNetError);
            }
        });
    }

    //点赞列表
    public void requestFabulousList(Map<String, String> map) {
        getModel().getfabulousList(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ForumLikeBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<ForumLikeBean> result) {
                if (result != null) {
                    getView().showfabulousList(result.getContent());
                }
            }

            @Override
            public void onFailure(String errMsg, boolean isNetError) {
                getView().showError(errMsg, isNetError);
            }
        });
    }

    //我的评论提醒数量
    public void requestCommentNumInfo(Map<String, String> map) {
        // Maps the model's getCommentNum, which shares its endpoint with getLikeNum, to
        // showCommentNum; only the map decides which count comes back.
        getModel().getCommentNum(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ForumMessageBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<ForumMessageBean> result) {
                if (result != null) {
                    getView().showCommentNum(result.getContent());
                }
            }

            @Override
            public void onFailure(String errMsg, boolean isNetError) {
                getView().showError(errMsg, isNetError);
            }
        });
    }

    //我的点赞提醒数量
    public void requestLikeNumInfo(Map<String, String> map) {
        // Uses the same endpoint as the comment count, but delivers the content to showLikeNum.
        getModel().getLikeNum(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ForumMessageBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<ForumMessageBean> result) {
                if (result != null) {
                    getView().showLikeNum(result.getContent());
                }
            }

            @Override
            public void onFailure(String errMsg, boolean isNetError) {
                getView().showError(errMsg, isNetError);
            }
        });

    }

    public void requestClearRemind(Map<String, String> map) {
        // Clears reminders with the given parameters and hands whatever untyped content comes back
        // to showclearRemind.
        getModel().getclearRemind(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<Object> result) {
                if (result != null) {
                    getView().showclearRemind(result.getContent());
                }
            }

            @Override
            public void onFailure(String errMsg, boolean isNetError) {
                getView().showError(errMsg, isNetError);
            }
        });
    }

    //回复/回复回复提交
    public void requestForumReplyCommentData(Map<String, String> map) {
        // Submits a reply, or a reply to a reply, as described by the map, and delivers the
        // resulting ForumComResultInfo to showforumReplyComment.
        getModel().getforumReplyComment(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ForumComResultInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<ForumComResultInfo> result) {
                if (result != null) {
                    getView().showforumReplyComment(result.getContent());
                }
            }

            @Override
            public void onFailure(String errMsg, boolean isNetError) {
                getView().showError(errMsg, isNetError);
            }
        });
    }

    public void requestForummesCountList(Map<String, String> map) {
        // Calls getMessageForFeiFei and reports through showMessageForFeiFei, so its results never
        // reach showForummessageList, even though both carry a FormationBean.
        getModel().getMessageForFeiFei(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<FormationBean>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<FormationBean> result) {
                if (result != null) {
                    getView().showMessageForFeiFei(result.getContent());
                }
            }

            @Override
            public void onFailure(String errMsg, boolean isNetError) {
                // Every request fails through showError in the same way, so the view cannot tell
                // from that call which request failed.
                getView().showError(errMsg, isNetError);
            }
        });

    }
}
