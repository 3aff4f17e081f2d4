/*
 * Drives the forum view by starting one server request per public method and routing the answer
 * back to the view. Each method gets an Observable from the forum model, composes it with the
 * shared scheduler transformer tied to the presenter's lifecycle provider, and subscribes a
 * BaseObserver built around the current view. On success, the result's content is unwrapped and
 * passed to the one matching show method. Each onFailure forwards the message and error flag to
 * the view's showError. The presenter keeps no request state, so calls are independent and can be
 * issued in any order or together.
 */
package com.peldetec.baozi.ui.khforum.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.databean.CusRebateMoneyInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.ForumHomeBannerInfo;
import com.peldetec.libdata.databean.ForumHomeInfo;
import com.peldetec.libdata.databean.ForumHomeNewInfo;
import com.peldetec.libdata.databean.ForumHotInfo;
import com.peldetec.libdata.databean.IntelligentPersonInfo;
import com.peldetec.libdata.databean.RebateOrderInfo;

import java.util.List;
import java.util.Map;

/**
 * Model and View types come from ForumContract. Adding a request means adding a Model method,
 * implementing it in ForumModel, adding a View callback, and writing a method here in the same
 * pattern.
 */
public class ForumPresenter extends BasePresenter<ForumContract.Model, ForumContract.View> {
    @Override
    protected ForumContract.Model createModel() {
        return new ForumModel();
    }

    public void requestForumHomeData(Map<String,String> map){
        // The explicit type argument ties the transformer to this request's result type, so
        // compose keeps BaseHttpResult<ForumHomeInfo> as the element type.
        getModel().getHomeForumInfo(map).compose(RxSchedulers.<BaseHttpResult<ForumHomeInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumHomeInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumHomeInfo> baseHttpResult) {
                        // Only a null wrapper is dropped. A wrapper whose content is null still
                        // reaches showHomeForumInfo as null, so the view must handle that case.
                        if (null!=baseHttpResult){
                            ForumPresenter.this.getView().showHomeForumInfo(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // The same failure path is shared by every request in this class, so
                        // showError alone cannot tell which call failed. msg and isNetError are
                        // passed through as BaseObserver reports them.
                        ForumPresenter.this.getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * Loads data from getHomeForumHotInfo and answers through showHomeForumHotInfo.
     * requestForumHomeData uses a separate model call and callback.
     */
    public void requestForumAttentiontData(Map<String,String> map){
        getModel().getHomeForumHotInfo(map).compose(RxSchedulers.<BaseHttpResult<ForumHotInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumHotInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumHotInfo> baseHttpResult) {
                        if (null!=baseHttpResult){
                            ForumPresenter.this.getView().showHomeForumHotInfo(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ForumPresenter.this.getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * The content is a list. With a non-null wrapper but null content, showIntelligentPerson
     * receives null rather than an empty list.
     */
    public void requestIntelligentPersonData(Map<String,String> map){
        getModel().getIntelligentPerson(map).compose(RxSchedulers.<BaseHttpResult<List<IntelligentPersonInfo>>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<IntelligentPersonInfo>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<IntelligentPersonInfo>> baseHttpResult) {
                        if (null!=baseHttpResult){
                            ForumPresenter.this.getView().showIntelligentPerson(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ForumPresenter.this.getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * The follow result has untyped Object content, which goes to showfollowCustomer unchanged, so
     * the view must cast it or ignore it.
     */
    public void requestfollowCustomerData(Map<String,String> map){
        getModel().getfollowCustomer(map).compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> baseHttpResult) {
                        if (null!=baseHttpResult){
                            ForumPresenter.this.getView().showfollowCustomer(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ForumPresenter.this.getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * Goes through getfabulousForumPost, and its FollowPostInfo content goes to
     * showfabulousForumPost.
     */
    public void requestfabulousPostData(Map<String,String> map){
        getModel().getfabulousForumPost(map).compose(RxSchedulers.<BaseHttpResult<FollowPostInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<FollowPostInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<FollowPostInfo> baseHttpResult) {
                        if (null!=baseHttpResult){
                            ForumPresenter.this.getView().showfabulousForumPost(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ForumPresenter.this.getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * Message data is fetched through the model's getForumMessageInfo, which ForumModel serves
     * through the service's getCustomerRemind.
     */
    public void requestMessageInfo(Map<String,String> map){
        getModel().getForumMessageInfo(map).compose(RxSchedulers.<BaseHttpResult<ForumMessageBean>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumMessageBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumMessageBean> baseHttpResult) {
                        if (null!=baseHttpResult){
                            ForumPresenter.this.getView().showForumMessageInfo(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ForumPresenter.this.getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * The rebate list content goes to showRebateListInfo. As with the other requests, a failure is
     * reported only through the shared showError.
     */
    public void requestRebateOrderInfo(Map<String,String> map){
        getModel().getRebateListInfo(map).compose(RxSchedulers.<BaseHttpResult<RebateOrderInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RebateOrderInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RebateOrderInfo> baseHttpResult) {
                        if (null!=baseHttpResult){
                            ForumPresenter.this.getView().showRebateListInfo(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ForumPresenter.this.getView().showError(msg, isNetError);
                    }
                });
    }
    /**
     * Unwraps the CusRebateMoneyInfo content for showCustomerRebateInfo. It shares no state with
     * requestRebateOrderInfo, so the two answers can arrive in either order.
     */
    public void requestRebateMoneyData(Map<String,String> map){
        getModel().getCustomerRebateInfo(map).compose(RxSchedulers.<BaseHttpResult<CusRebateMoneyInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CusRebateMoneyInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CusRebateMoneyInfo> baseHttpResult) {
                        if (null!=baseHttpResult){
                            ForumPresenter.this.getView().showCustomerRebateInfo(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ForumPresenter.this.getView().showError(msg, isNetError);
                    }
                });
    }
    /**
     * This differs from requestForumHomeData: it calls getForumHome and answers with
     * showForumHome, while the other calls getHomeForumInfo and answers with showHomeForumInfo.
     * The two can be issued together.
     */
    public void requestFormHomeData(Map<String,String> map){
        getModel().getForumHome(map).compose(RxSchedulers.<BaseHttpResult<ForumHomeNewInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumHomeNewInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumHomeNewInfo> baseHttpResult) {
                        if (null!=baseHttpResult){
                            ForumPresenter.this.getView().showForumHome(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ForumPresenter.this.getView().showError(msg, isNetError);
                    }
                });
    }
    /**
     * Banner data is loaded separately from the home list, and nothing here orders the calls, so
     * showForumBanner may arrive before or after showForumHome.
     */
    public void requestFormHomeBannerData(Map<String,String> map){
        getModel().getForumBanner(map).compose(RxSchedulers.<BaseHttpResult<ForumHomeBannerInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ForumHomeBannerInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ForumHomeBannerInfo> baseHttpResult) {
                        if (null!=baseHttpResult){
                            ForumPresenter.this.getView().showForumBanner(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ForumPresenter.this.getView().showError(msg, isNetError);
                    }
                });
    }
    /**
     * The content is untyped Object passed straight to showDelForumCustomerFans. If the wrapper is
     * null, onSuccess makes no view call at all, so the view sees neither a result nor an error
     * for that request.
     */
    public void requesDelForumCustomerFans(Map<String,String> map){
        getModel().getDelForumCustomerFans(map).compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> baseHttpResult) {
                        if (null!=baseHttpResult){
                            ForumPresenter.this.getView().showDelForumCustomerFans(baseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ForumPresenter.this.getView().showError(msg, isNetError);
                    }
                });
    }
}
