/*
 * Connects FollowingModel's observables to the activity's View callbacks. Each request applies the
 * shared schedulers, tied to the lifecycle provider from BasePresenter, then subscribes with a
 * BaseObserver built around the view. A success passes the unwrapped content to the matching show
 * method. A failure goes to showError, where the activity decides on retry screens and rolls back
 * the page. The activity calls these methods and keeps all paging state itself.
 */
package com.peldetec.modulepersonal.ui.Following;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.personal.FollowAllInfo;

import java.util.Map;

/**
 * 描述:  关注的商铺
 */
public class FollowingPresenter extends BasePresenter<FollowingContract.Model ,FollowingContract.View> {
    @Override
    protected FollowingContract.Model createModel() {
        return new FollowingModel();
    }

    /**
     * 关注的商铺
     */
    public void requestFollowingInfo(Map<String, String> getfollowList) {
        getModel().getfollowList(getfollowList)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<FollowAllInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<FollowAllInfo> t) {
                        // A null result wrapper produces no view call at all, so the activity's
                        // indicators stay as they were.
                        if (t != null) {
                            getView().showfollowList(t.getContent());
                        }
                    }
                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        // The second argument is the observer's network-error flag, which reaches
                        // the activity as isShowDialog.
                        getView().showError(message,isNetWorkError);
                    }
                });
    }
    /**
     * 添加取关商铺
     * @param getfollowList
     */
    public void requesShopFollow(Map<String, String> getfollowList) {
        getModel().getShopFollow(getfollowList)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopFlollowInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopFlollowInfo> t) {
                        if (t != null) {
                            // A non-null content makes the activity reload the list from page 1.
                            getView().showShopFollow(t.getContent());
                        }
                    }
                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        // The same error path as the list request, so a failed delete can also
                        // trigger the activity's retry view while no list has loaded yet.
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

}
