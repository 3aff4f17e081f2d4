/*
 * Drives the forum search screen. Each public request method hands its parameter map to the model,
 * composes the returned Observable with RxSchedulers.applySchedulers using the presenter's
 * lifecycle provider, and subscribes a BaseObserver built on the current view. On success the
 * observer unwraps the BaseHttpResult and passes its content to the one matching show method; on
 * failure it forwards the message and toast flag to showError. The seven requests share no state
 * beyond the model and view, so they can be fired independently and their replies may arrive in
 * any order.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.forum.ForumSearchBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.databean.MoreCustomerInfo;
import com.peldetec.libdata.databean.MoreForumInfo;

import java.util.Map;

public class ForumSearchPresenter extends BasePresenter<ForumSearchContract.Model,ForumSearchContract.View> {
    /**
     * Creates the model instance for BasePresenter; the request methods below reach it through
     * getModel.
     */
    @Override
    protected ForumSearchContract.Model createModel() {
        return new ForumSearchModel();
    }

    /**请求搜索数据*/
    public void requestdForumSearch(Map<String,String> t) {
        getModel().getForummessearch(t)
                .compose(RxSchedulers.<BaseHttpResult<ForumSearchBean>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumSearchBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumSearchBean> result) {
                        // Only the wrapper is null-checked; getContent is passed on unchecked, so
                        // showForummessearch receives whatever content the reply carries.
                        if(result != null) {
                            getView().showForummessearch(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean showToast) {
                        // Failures never reach showForummessearch; the view learns of them only
                        // through showError, with the showToast flag passed through as the
                        // observer gave it.
                        getView().showError(msg,showToast);
                    }
                });

    }

    /**请求增加关注*/
    public void requestAttentionData(Map<String, String> t) {
        // Following here and unfollowing in requesDelForumCustomerFans use separate endpoints and
        // report to separate callbacks, showfollowCustomer and showDelForumCustomerFans.
        getModel().getfollowCustomer(t)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if(result != null) {
                            // The reply body is typed as Object, so the view gets no typed data,
                            // only a signal that the call succeeded.
                            getView().showfollowCustomer(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean showToast) {
                        getView().showError(msg,showToast);
                    }
                });
    }

    /**请求增点赞*/
    public void requestdFabulousInfo(Map<String, String> t) {
        getModel().getfabulousInfo(t)
                .compose(RxSchedulers.<BaseHttpResult<ForumfabulousInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumfabulousInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumfabulousInfo> result) {
                        if(result != null) {
                            getView().showfabulousInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean showToast) {
                        getView().showError(msg,showToast);
                    }
                });
    }
    /**请求推荐用户列表*/
    public void requestMoreCustomerInfo(Map<String, String> t) {
        // Like every method here, this forwards the map t untouched, so callers must fill in all
        // request fields themselves.
        getModel().getMoreCustomer(t)
                .compose(RxSchedulers.<BaseHttpResult<MoreCustomerInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MoreCustomerInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<MoreCustomerInfo> result) {
                        if(result != null) {
                            getView().showMoreCustomer(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean showToast) {
                        getView().showError(msg,showToast);
                    }
                });
    }

    /**请求举报帖子*/
    public void requestReportPostInfo(Map<String, String> t) {
        getModel().getReportPost(t)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if(result != null) {
                            getView().showReportPost(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean showToast) {
                        getView().showError(msg,showToast);
                    }
                });
    }

    /**请求更多的帖子*/
    public void requestForumMoreData(Map<String, String> t) {
        // Fetches further posts via the model's getForumMore, which the model sends to the
        // getSearchMorePost endpoint, and hands the MoreForumInfo to showForumMore.
        getModel().getForumMore(t)
                .compose(RxSchedulers.<BaseHttpResult<MoreForumInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MoreForumInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<MoreForumInfo> result) {
                        if(result != null) {
                            getView().showForumMore(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean showToast) {
                        getView().showError(msg,showToast);
                    }
                });
    }
    /**论坛取消关注*/
    public void requesDelForumCustomerFans(Map<String, String> t) {
        // Unfollows through getDelForumCustomerFans; as with following, the Object body only
        // signals success to showDelForumCustomerFans.
        getModel().getDelForumCustomerFans(t)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if(result != null) {
                            getView().showDelForumCustomerFans(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean showToast) {
                        getView().showError(msg,showToast);
                    }
                });
    }


}
