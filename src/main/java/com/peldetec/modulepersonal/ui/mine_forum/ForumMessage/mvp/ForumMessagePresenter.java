/*
 * Drives the forum message screens. Each request method asks the model from createModel for an
 * Observable, composes it with RxSchedulers.applySchedulers bound to the presenter's lifecycle
 * provider, and subscribes a BaseObserver built with the view. On success, a non-null response's
 * content goes to one View display method; on failure, the message and the network-error flag go
 * to showError. The request methods keep no state of their own beyond the model and view taken
 * from the base class, and nothing here orders or coordinates requests, so several can be in
 * flight at once.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.forum.CustomerCommentPageInfo;
import com.peldetec.libdata.bean.forum.CustomerContantPageInfo;
import com.peldetec.libdata.bean.forum.CustomerLikePageInfo;
import com.peldetec.libdata.bean.forum.FormTopicSearchInfo;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.ForumLikeBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.MessageCenterInfo;
import com.peldetec.libdata.bean.forum.MyRewardPageInfo;
import com.peldetec.libdata.databean.ForumComResultInfo;

import java.util.Map;

/**
 * Typed on the contract's Model and View, so getModel() and getView() return those interfaces
 * without casts.
 */
public class ForumMessagePresenter extends BasePresenter<ForumMessageContract.Model, ForumMessageContract.View> {
    @Override
    protected ForumMessageContract.Model createModel() {
        // Returns a new ForumMessageModel; that class holds no fields, so each presenter simply
        // gets its own instance.
        return new ForumMessageModel();
    }
    /**-- 请求消息通知列表 --*/
    public void requestForummessageList(Map<String, String> map) {
        // compose comes before subscribe so that the scheduler and lifecycle transformer applies
        // to this subscription; calling it after subscribe would have no effect on it.
        getModel().getForummessageList(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<FormationBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<FormationBean> response) {
                        // A null response skips the view entirely. A non-null one passes
                        // getContent() through even if that content is null, so
                        // showForummessageList must cope with null.
                        if (response != null)
                            getView().showForummessageList(response.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // Failures from every request go to the shared showError with only the
                        // message and the network flag, so the view cannot tell which request
                        // failed.
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**-- 获取点赞通知列表 --*/
    public void requestFabulousList(Map<String, String> map) {
        // Same pipeline as above; the ForumLikeBean content goes to showfabulousList.
        getModel().getfabulousList(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumLikeBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumLikeBean> response) {
                        if (response != null)
                            getView().showfabulousList(response.getContent());
                    }
                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**-- 获取评论通知数量 --*/
    public void requestCommentNumInfo(Map<String, String> map) {
        // getCommentNum reaches the same model endpoint as getLikeNum, so this request differs
        // from requestLikeNumInfo only in the caller's map and in sending results to
        // showCommentNum.
        getModel().getCommentNum(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumMessageBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumMessageBean> response) {
                        if (response != null)
                            getView().showCommentNum(response.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**-- 获取点赞通知数量 --*/
    public void requestLikeNumInfo(Map<String, String> map) {
        // Mirror of requestCommentNumInfo, with results delivered to showLikeNum instead.
        getModel().getLikeNum(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumMessageBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumMessageBean> response) {
                        if (response != null)
                            getView().showLikeNum(response.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**-- 获取清除新消息通知 --*/
    public void requestClearRemind(Map<String, String> map) {
        // The untyped Object content is forwarded as it is to showclearRemind.
        getModel().getclearRemind(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response != null)
                            getView().showclearRemind(response.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**-- 获取评论 --*/
    public void requestForumReplyCommentData(Map<String, String> map) {
        // The ForumComResultInfo content goes to showforumReplyComment.
        getModel().getforumReplyComment(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumComResultInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumComResultInfo> response) {
                        if (response != null)
                            getView().showforumReplyComment(response.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**-- 获取菲菲情报站消息 --*/
    public void requestForummesCountList(Map<String, String> map) {
        // The names do not line up: this method calls getMessageForFeiFei and reports through
        // showMessageForFeiFei, not showForummessageList, although both carry a FormationBean.
        getModel().getMessageForFeiFei(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<FormationBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<FormationBean> response) {
                        if (response != null)
                            getView().showMessageForFeiFei(response.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**-- 修改菲菲情报站消息浏览状态 --*/
    public void requestUpdateInfoList(Map<String, String> map) {
        // Calls getUpdateCustomerPost despite the method's name; the view receives untyped content
        // through showUpdateCustomerPost.
        getModel().getUpdateCustomerPost(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response != null)
                            getView().showUpdateCustomerPost(response.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**-- 获取标签信息 --*/
    public void requestTopicList(Map<String, String> map) {
        // Plain topic listing, reported through showTopicList.
        getModel().getTopicList(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<FormTopicSearchInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<FormTopicSearchInfo> response) {
                        if (response != null)
                            getView().showTopicList(response.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**-- 标签搜索信息 --*/
    public void requestSearchTopicList(Map<String, String> map) {
        // Search results go to showHotTopicList rather than showTopicList, so the view tells
        // search from listing by which callback fires.
        getModel().getSearchTopicList(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<FormTopicSearchInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<FormTopicSearchInfo> response) {
                        if (response != null)
                            getView().showHotTopicList(response.getContent());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }


    /**-- 个人中心--帖子管理--已发布接口*/
    public void requestCustomerContantPageData(Map<String, String> map) {
        // Like each page request below, this adds no parameters of its own; whatever page or user
        // values the endpoint needs must already be in the map.
        getModel().getCustomerContantPage(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CustomerContantPageInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CustomerContantPageInfo> response) {
                        if (response != null)
                            getView().showCustomerContantPage(response.getContent());
                    }
                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**-- 我的悬赏分页数据--*/
    public void requestMyRewardPageData(Map<String, String> map) {
        // The MyRewardPageInfo content goes to showMyRewardPage.
        getModel().getMyRewardPage(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MyRewardPageInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<MyRewardPageInfo> response) {
                        if (response != null)
                            getView().showMyRewardPage(response.getContent());
                    }
                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**-- 获取消息分页数据--*/
    public void requestMessageCenterData(Map<String, String> map) {
        // The MessageCenterInfo content goes to showMessageCenter.
        getModel().getMessageCenter(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MessageCenterInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<MessageCenterInfo> response) {
                        if (response != null)
                            getView().showMessageCenter(response.getContent());
                    }
                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**--个人中心点赞列表分页数据--*/
    public void requestCustomerLikePageData(Map<String, String> map) {
        // The CustomerLikePageInfo content goes to showCustomerLikePage.
        getModel().getCustomerLikePage(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CustomerLikePageInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CustomerLikePageInfo> response) {
                        if (response != null)
                            getView().showCustomerLikePage(response.getContent());
                    }
                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**--个人中心评论列表分页数据--*/
    public void requestCustomerCommentPageData(Map<String, String> map) {
        // The CustomerCommentPageInfo content goes to showCustomerCommentPage, with the same null
        // handling as the other requests.
        getModel().getCustomerCommentPage(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CustomerCommentPageInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CustomerCommentPageInfo> response) {
                        if (response != null)
                            getView().showCustomerCommentPage(response.getContent());
                    }
                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }


}
