/*
 * Connects the forum profile screens' view to its model through fourteen independent server
 * requests, covering likes, post deletion and shielding, un-shielding, follows, fan removal and
 * several list and detail loads. Each public request method passes its argument unchanged to the
 * matching ForumOtherContract.Model method, composes the result with the RxSchedulers transformer
 * bound to this presenter's lifecycle provider, and subscribes a BaseObserver built with the view.
 * A non-null response has its content handed to the matching show method on the view, and every
 * failure goes to the single showError callback. No state is kept between calls, and nothing here
 * stops two requests from running at once.
 */
package com.peldetec.baozi.ui.khforum.forumOther.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.databean.CustomerIssueInfo;
import com.peldetec.libdata.databean.CustomerLikeInfo;
import com.peldetec.libdata.databean.CustomerOtherPostInfo;
import com.peldetec.libdata.databean.CustomerPostInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.ForumHeadInfo;
import com.peldetec.libdata.databean.ForumShareOrderInfo;
import com.peldetec.libdata.databean.OrderCategoryInfo;
import com.peldetec.libdata.databean.ShareOtherOrderInfo;

import java.util.Map;

/**
 * The two type arguments fix getModel() and getView() to the ForumOtherContract types, so each
 * request below calls the contract's methods without casts.
 */
public class ForumOtherPresenter extends BasePresenter<ForumOtherContract.Model, ForumOtherContract.View> {

    /**
     * Supplies a new ForumOtherModel as the contract model for this presenter.
     */
    @Override
    protected ForumOtherContract.Model createModel() {
        return new ForumOtherModel();
    }


    ////////////////////  点赞  ///////////////////
    public void requestfabulousPostData(Map<String, String> params) {
        // The params map goes to the model untouched, so the caller must already hold every key
        // the like request needs; the FollowPostInfo content is shown through
        // showfabulousForumPost.
        getModel().getfabulousForumPost(params)
                .compose(RxSchedulers.<BaseHttpResult<FollowPostInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<FollowPostInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<FollowPostInfo> response) {
                        // Only a null response is skipped; a response whose content is null still
                        // reaches the view, so the show methods must accept null. The same check
                        // guards every success handler in this class.
                        if (response != null) {
                            getView().showfabulousForumPost(response.getContent());
                        }
                    }

                    // Errors arrive as a message plus a flag that separates network failures from
                    // other errors, and are passed on as they are; every request here shares this
                    // one view callback, so the view cannot tell which request failed.
                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }




    ///////////////////////// 订单分类 //////////////////////////////
    public void requestOrderCategoryData(Map<String, String> params) {
        // Loads order categories and delivers the OrderCategoryInfo content exactly as returned,
        // with no merging or paging done in the presenter.
        getModel().getOrderCategoryInfo(params)
                .compose(RxSchedulers.<BaseHttpResult<OrderCategoryInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderCategoryInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderCategoryInfo> response) {
                        if (response != null) {
                            getView().showOrderCategoryInfo(response.getContent());
                        }

                    }
                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }

    ///////////////////////// 获取个人中心的头部信息 //////////////////////////////
    public void requestPersonHeadData(Map<String, String> params) {
        // Fetches the personal center header as a ForumHeadInfo; the presenter keeps no copy, so
        // each call goes back to the server.
        getModel().getPersonalCenterHeadData(params)
                .compose(RxSchedulers.<BaseHttpResult<ForumHeadInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumHeadInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumHeadInfo> response) {

                        if (response != null) {
                            getView().showPersonalCenterHeadData(response.getContent());
                        }

                    }

                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }


    // 获取客户的分享晒单列表
    public void requestForumShareOrderData(Map<String, String> params) {
        // Loads the customer's share-order list; any paging keys must travel inside params, since
        // nothing is added to the map here.
        getModel().getshareOrderList(params)
                .compose(RxSchedulers.<BaseHttpResult<ForumShareOrderInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumShareOrderInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumShareOrderInfo> response) {
                        if (response != null) {
                            getView().showshareOrderList(response.getContent());
                        }

                    }
                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }






    ////////////////////  删除帖子  ///////////////////
    public void requestForumDelInfo(Map<String, String> param) {
        // Deletes a post. The result type is Object, so showForumdDel receives untyped content and
        // any use of it needs a cast.
        getModel().getForumdDel(param)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response != null) {
                            getView().showForumdDel(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }

    ////////////////////  获取客户的发帖列表  ///////////////////
    public void requestCustomerIssueData(Map<String, String> params) {
        // Loads the customer's post list as CustomerIssueInfo; this is a different model call and
        // view callback from requestCustomerPostInfo below.
        getModel().getCustomerIssueInfo(params)
                .compose(RxSchedulers.<BaseHttpResult<CustomerIssueInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CustomerIssueInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CustomerIssueInfo> response) {
                        if (response != null) {
                            getView().showCustomerIssueInfo(response.getContent());
                        }
                    }
                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }


    ////////////////////  获取客户的点赞列表 ///////////////////
    public void requestCustomerLikeData(Map<String, String> params) {
        // Loads the customer's like list and hands the CustomerLikeInfo content to
        // showCustomerLikeInfo.
        getModel().getCustomerLikeInfo(params)
                .compose(RxSchedulers.<BaseHttpResult<CustomerLikeInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CustomerLikeInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CustomerLikeInfo> response) {
                        if (response != null) {
                            getView().showCustomerLikeInfo(response.getContent());
                        }
                    }
                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }


    //////////////////// 我的 个人中心 删除粉丝 ///////////////////
    public void requestDelFansData(Map<String, String> params) {
        // Removes a fan; as with the other Object-typed calls, showDelForumCustomerFans gets only
        // untyped content.
        getModel().getDelForumCustomerFans(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response != null) {
                            getView().showDelForumCustomerFans(response.getContent());
                        }

                    }

                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }


    //////////////////////////  用戶取消和関注   ///////////////////////////////////
    public void requestAttentionData(Map<String, String> params) {
        // One call serves both follow and unfollow: the presenter does not choose the action, so
        // whatever tells them apart must already be in params.
        getModel().getfollowCustomer(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response != null) {
                            getView().showfollowCustomer(response.getContent());
                        }
                    }
                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }


    ///////////////////////// 别人的分享晒单列表 //////////////////////////////
    public void requestShareOtherOrderData(Map<String, String> params) {
        // Loads another user's share-order list, the counterpart of requestForumShareOrderData
        // with its own model call and view callback.
        getModel().getshareOtherOrderList(params)
                .compose(RxSchedulers.<BaseHttpResult<ShareOtherOrderInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShareOtherOrderInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShareOtherOrderInfo> response) {
                        if (response != null) {
                            getView().showShareOtherOrderList(response.getContent());
                        }
                    }
                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }




    // 获取客户的发帖信息
    public void requestCustomerPostInfo(Map<String, String> params) {
        // Fetches the customer's post information as CustomerPostInfo for showCustomerPostInfo.
        getModel().getCustomerPostInfo(params)
                .compose(RxSchedulers.<BaseHttpResult<CustomerPostInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CustomerPostInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CustomerPostInfo> response) {
                        if (response != null) {
                            getView().showCustomerPostInfo(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }

    //   获取他人的发帖信息
    public void requestOtherPostInfo(Map<String, String> params) {
        // Same flow for another user's post information, typed CustomerOtherPostInfo and shown
        // through showOtherPostInfo.
        getModel().getOtherPostInfo(params)
                .compose(RxSchedulers.<BaseHttpResult<CustomerOtherPostInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CustomerOtherPostInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CustomerOtherPostInfo> response) {
                        if (response != null) {
                            getView().showOtherPostInfo(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }

    ////////////////////  屏蔽 帖子  ///////////////////
    public void requestShieldPost(Map<String, String> params) {
        // Shields a post; the untyped result goes to showShieldPost.
        getModel().getShieldPost(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response != null) {
                            getView().showShieldPost(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }


    ////////////////////  移除 屏蔽帖子  ///////////////////
    public void requestRemoveBlackList(String forumBlacklistId) {
        // Unlike the other requests this takes a single blacklist id instead of a params map and
        // hands it straight to getRemoveBlackList; a null or empty id is not checked here.
        getModel().getRemoveBlackList(forumBlacklistId)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> response) {
                        if (response != null) {
                            getView().showRemoveBlackList(response.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String result, boolean isNetError) {
                        getView().showError(result, isNetError);
                    }
                });
    }


}
