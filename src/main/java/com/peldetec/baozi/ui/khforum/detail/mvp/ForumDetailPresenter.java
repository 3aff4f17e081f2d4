/*
 * Drives the forum detail screen's network requests. Each public request method hands the caller's
 * parameters to the matching model call and applies the RxSchedulers transformer built from the
 * presenter's lifecycle provider. It then subscribes a BaseObserver tied to the view. On success,
 * the BaseHttpResult is null-checked and its content is handed to one View callback. On failure,
 * the message and the JSON-format flag go to the view's showError. The methods share only the
 * model and view obtained from BasePresenter, none depends on another having run first, and none
 * returns anything.
 */
package com.peldetec.baozi.ui.khforum.detail.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.FormLangNumberInfo;
import com.peldetec.libdata.databean.FormTranslationLangInfo;
import com.peldetec.libdata.databean.ForumComResultInfo;
import com.peldetec.libdata.databean.ForumCommentChildInfo;
import com.peldetec.libdata.databean.ForumCommentListInfo;
import com.peldetec.libdata.databean.ForumDetialNewInfo;
import com.peldetec.libdata.databean.ForumShareInfo;
import com.peldetec.libdata.databean.ForumShareOrderInfo;

import java.util.List;
import java.util.Map;

/**
 * The generic arguments bind getModel() and getView() to the contract's Model and View, so the
 * callbacks below call View methods without casts.
 */
public class ForumDetailPresenter extends BasePresenter<ForumDetailContract.Model, ForumDetailContract.View> {
    @Override
    protected ForumDetailContract.Model createModel() {
        // Returns a new ForumDetailModel. Every request method reaches the network only through
        // getModel(), so substituting another Model implementation here redirects all of them at
        // once.
        return new ForumDetailModel();
    }

    public void requestforumNewDetailData(Map<String, String> map) {
        // The map goes to the model unchanged; its keys and values are whatever the calling view
        // builds.
        getModel().getforumNewDetail(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumDetialNewInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumDetialNewInfo> result) {
                        // A null result produces no callback at all, so the view gets neither
                        // content nor an error for that response. The content inside a non-null
                        // result is passed on even when it is null.
                        if (result != null) {
                            getView().showforumNewDetail(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        // The message and the jsonFormatError flag are both passed to showError
                        // unchanged.
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    /**
     * Loads the share list for the post and delivers it to showshareOrderList.
     */
    public void requestForumShareOrderData(Map<String, String> map) {
        getModel().getshareOrderList(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumShareOrderInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumShareOrderInfo> result) {
                        if (result != null) {
                            getView().showshareOrderList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    /**帖子下的评论列表**/
    public void requestPostDetailsCommentData(Map<String, String> map) {
        // Comment list content goes to showPostDetailsCommentList. Replies under a single comment
        // are requested separately through requestCommentChildListData.
        getModel().getPostDetailsCommentList(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumCommentListInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumCommentListInfo> result) {
                        if (result != null) {
                            getView().showPostDetailsCommentList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    /**
     * Loads the child comments of one comment; which comment, and which page, is decided only by
     * the caller's map.
     */
    public void requestCommentChildListData(Map<String, String> map) {
        getModel().getCommentChildList(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumCommentChildInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumCommentChildInfo> result) {
                        if (result != null) {
                            getView().showCommentChildList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    /**
     * Requests share data for a post. Registering a completed share is a separate request,
     * requestForumIncSharePostData.
     */
    public void requestForumShareData(Map<String, String> map) {
        getModel().getforumShare(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumShareInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumShareInfo> result) {
                        if (result != null) {
                            getView().showforumShare(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    /**
     * The content is typed Object, so showforumIncSharePost receives whatever the response body
     * was parsed into, which may be null.
     */
    public void requestForumIncSharePostData(Map<String, String> map) {
        getModel().getforumIncSharePost(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showforumIncSharePost(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    /**
     * Posts a new comment and sends the ForumComResultInfo content to showforumCommentPost.
     * Replies go through requestForumReplyCommentData, which uses the same content type but a
     * different callback, showforumReplyComment.
     */
    public void requestForumCommentPostData(Map<String, String> map) {
        getModel().getforumCommentPost(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumComResultInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumComResultInfo> result) {
                        if (result != null) {
                            getView().showforumCommentPost(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    public void requestForumReplyCommentData(Map<String, String> map) {
        getModel().getforumReplyComment(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumComResultInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumComResultInfo> result) {
                        if (result != null) {
                            getView().showforumReplyComment(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    /**
     * Sends the same service request as requestAddForumCustomerFans, because both model methods
     * forward to ForumService.getfollowCustomer. The result goes to showfollowCustomer instead of
     * showAddForumCustomerFans.
     */
    public void requestfollowCustomerData(Map<String, String> map) {
        getModel().getfollowCustomer(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showfollowCustomer(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    /**
     * Calls the model's getfabulousComment and reports through showfabulousComment with
     * ForumfabulousInfo content.
     */
    public void requestFocusCommentData(Map<String, String> map) {
        getModel().getfabulousComment(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumfabulousInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumfabulousInfo> result) {
                        if (result != null) {
                            getView().showfabulousComment(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    /**
     * Calls the model's getfabulousForumPost and reports through showfabulousForumPost with
     * FollowPostInfo content.
     */
    public void requestfabulousPostData(Map<String, String> map) {
        getModel().getfabulousForumPost(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<FollowPostInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<FollowPostInfo> result) {
                        if (result != null) {
                            getView().showfabulousForumPost(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }

    /**
     * The list content is passed on as is. No empty-list default is substituted, so a null content
     * reaches showLangNumberInfo as null.
     */
    public void requestLangNumberData(Map<String, String> map) {
        getModel().getLangNumberInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<FormLangNumberInfo>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<FormLangNumberInfo>> result) {
                        if (result != null) {
                            getView().showLangNumberInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }

    /**
     * Goes through the model's getTranslationLang, which uses ForumService.getTranslationLangInfo,
     * and delivers the result to showTranslationLang.
     */
    public void requestTranslationLangData(Map<String, String> map) {
        getModel().getTranslationLang(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<FormTranslationLangInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<FormTranslationLangInfo> result) {
                        if (result != null) {
                            getView().showTranslationLang(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    /**
     * Goes through the model's getTransTopLang, which uses ForumService.getTranslationContent, and
     * delivers the result to showTransTopLang. It shares its content type with
     * requestTranslationLangData, but not its endpoint or its callback.
     */
    public void requestTranslationTopData(Map<String, String> map) {
        getModel().getTransTopLang(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<FormTranslationLangInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<FormTranslationLangInfo> result) {
                        if (result != null) {
                            getView().showTransTopLang(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }

    //取消关注
    public void requesDelForumCustomerFans(Map<String, String> map) {
        // The result goes to showDelForumCustomerFans; the opposite request is
        // requestAddForumCustomerFans.
        getModel().getDelForumCustomerFans(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showDelForumCustomerFans(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    public void requestAddForumCustomerFans(Map<String, String> map) {
        // The result goes to showAddForumCustomerFans. requestfollowCustomerData shares its
        // service endpoint.
        getModel().getAddForumCustomerFans(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showAddForumCustomerFans(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    public void requestShieldPost(Map<String, String> map) {
        // The Object content goes to showShieldPost. The reverse request, requestRemoveBlackPost,
        // takes a String rather than a map.
        getModel().getShieldPost(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showShieldPost(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
    /**
     * This is the one request that takes a single String. It is forwarded to the model unchanged,
     * and the result goes to the view's removeBlackPost, the only View callback without a show
     * prefix.
     */
    public void requestRemoveBlackPost(String map) {
        getModel().removeBlackPost(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().removeBlackPost(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean jsonFormatError) {
                        // Like every onFailure here, this passes errors only to showError and
                        // never to the operation's own callback.
                        getView().showError(msg, jsonFormatError);
                    }
                });
    }
}
