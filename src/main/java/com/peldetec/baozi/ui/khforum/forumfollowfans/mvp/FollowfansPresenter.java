/*
 * Drives the screen by turning each request call into one network round trip. A method takes the
 * caller's parameter map and gets the Observable from the model built in createModel. It then
 * composes the shared scheduler transformer bound to the lifecycle provider and subscribes a
 * BaseObserver. That observer's onSuccess forwards the response content to the matching View
 * method, and its onFailure hands the message and retry flag to showError. All nine request
 * methods follow this shape and keep no state between calls, so results arrive in whatever order
 * the responses come back.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.MindCustomerInfo;
import com.peldetec.libdata.databean.MineFansInfo;

import java.util.List;
import java.util.Map;

public class FollowfansPresenter extends BasePresenter<FollowfansContract.Model, FollowfansContract.View> {
    @Override
    protected FollowfansContract.Model createModel() {
        return new FollowfansModel();
    }


    public void requestFansData(Map<String, String> param) {
        // The transformer is composed before subscribe so that the scheduling and lifecycle
        // binding wrap this subscription. Subscribing first would leave the request outside it.
        getModel().getMineFansInfo(param)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MineFansInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<MineFansInfo> result) {
                        // A null result skips the view entirely, so neither showMineFansInfo nor
                        // showError is called. A non-null result passes whatever getContent
                        // returns without checking it, so the view must cope with a null
                        // MineFansInfo.
                        if (result != null) {
                            getView().showMineFansInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean canRetry) {
                        // Failures reach the view as a message plus a canRetry flag. The flag is
                        // passed through untouched and nothing here retries, so a retry has to be
                        // started by calling this method again with a parameter map.
                        getView().showError(message, canRetry);
                    }
                });
    }
    /**
     * Sends the request through the model's getfollowCustomer and reports the raw Object content
     * to showfollowCustomer.
     */
    public void requestAttentionData(Map<String, String> param) {
        getModel().getfollowCustomer(param)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object>result) {
                        if (result != null) {
                            getView().showfollowCustomer(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean canRetry) {
                        getView().showError(message, canRetry);
                    }
                });
    }

    /**
     * Forwards the FormationBean content to showForummessageList. Errors go to the same showError
     * as every other request, so the view cannot tell from that callback which request failed.
     */
    public void requestForummessageList(Map<String, String> param) {
        getModel().getForummessageList(param)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<FormationBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<FormationBean>result) {
                        if (result != null) {
                            getView().showForummessageList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean canRetry) {
                        getView().showError(message, canRetry);
                    }
                });
    }
    /**
     * The reply is typed as Object, so the view gets the content untyped and must cast or inspect
     * it itself. The same holds for the follow, add and delete calls.
     */
    public void requestClearRemind(Map<String, String> param) {
        getModel().getclearRemind(param)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object>result) {
                        if (result != null) {
                            getView().showclearRemind(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean canRetry) {
                        getView().showError(message, canRetry);
                    }
                });
    }

    public void requestMindCustomer(Map<String, String> param) {
        getModel().getMindCustomer(param)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<MindCustomerInfo>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<MindCustomerInfo>> result) {
                        if (result != null) {
                            getView().showMindCustomer(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean canRetry) {
                        getView().showError(message, canRetry);
                    }
                });
    }
    /**
     * This method and requestMindCustomer share the list payload type but call different endpoints
     * and report to different View methods, which lets the view keep the two lists apart.
     */
    public void requestOtherMindCustomer(Map<String, String> param) {
        getModel().getOtherMindCustomer(param)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<MindCustomerInfo>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<MindCustomerInfo>> result) {
                        if (result != null) {
                            getView().showOtherMindCustomer(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean canRetry) {
                        getView().showError(message, canRetry);
                    }
                });
    }



    /**
     * Has the same payload type as requestFansData but delivers it to showOtherFans, so the view
     * can tell the two sources of MineFansInfo apart.
     */
    public void requestOtherFans(Map<String, String> param) {
        getModel().getOtherFans(param)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MineFansInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<MineFansInfo> result) {
                        if (result != null) {
                            getView().showOtherFans(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean canRetry) {
                        getView().showError(message, canRetry);
                    }
                });

    }
    /**
     * Reports only the untyped content and does not reload any list afterwards. The view has to
     * request fresh fans data itself if it wants the deletion shown.
     */
    public void requesDelForumCustomerFans(Map<String, String> param) {
        getModel().getDelForumCustomerFans(param)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showDelForumCustomerFans(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean canRetry) {
                        getView().showError(message, canRetry);
                    }
                });

    }


    /**
     * Goes through the model's getAddCustomerFans, which calls the service's
     * getAddForumCustomerFans, and reports to showAddCustomerFans. As with deletion, no list is
     * reloaded here.
     */
    public void requestAddForumCustomerFans(Map<String, String> param) {
        getModel().getAddCustomerFans(param)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showAddCustomerFans(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean canRetry) {
                        getView().showError(message, canRetry);
                    }
                });
    }

}
