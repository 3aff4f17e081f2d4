/*
 * Runs the rebate-order requests for the view. Each public method takes its call from the model,
 * applies RxSchedulers.applySchedulers with the presenter's lifecycle provider, and subscribes a
 * BaseObserver built around the current view. On success the result's content goes to one matching
 * View callback; on failure the message and network-error flag go to the view's showError. All
 * eight methods follow this same shape and differ only in the model call and the callback, so a
 * new request can copy any of them.
 */
package com.peldetec.modulepersonal.ui.rebate_order.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.databean.GroupLevelInfo;
import com.peldetec.libdata.databean.MineRebateOrderInfo;
import com.peldetec.libdata.databean.RebateOrderDetailInfo;
import com.peldetec.libdata.databean.RebatePayInfo;

import java.util.Map;

public class RebateOrderPresenter extends BasePresenter<RebateOrderContract.Model, RebateOrderContract.View> {

    /**
     * Returns a new RebateOrderModel; the request methods reach it through getModel().
     */
    @Override
    protected RebateOrderContract.Model createModel() {
        return new RebateOrderModel();
    }

    /**
     * 获取我的抵吃单列表数据
     *
     * @param map 请求参数
     */
    public void requestMineRebateOrderData(Map<String, String> map) {
        // The transformer from applySchedulers is applied before subscribe so it wraps the whole
        // request, using the presenter's lifecycle provider.
        getModel().getMineRebateListInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MineRebateOrderInfo>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<MineRebateOrderInfo> result) {
                        // A null result is dropped and the view hears nothing; a non-null result
                        // whose content is null still reaches showMineRebateListInfo as null, so
                        // the view must handle that.
                        if (null != result) {
                            getView().showMineRebateListInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String error, boolean isNetWorkError) {
                        // Every failure reported by BaseObserver lands here; the flag tells the
                        // view whether it was a network error.
                        getView().showError(error, isNetWorkError);
                    }
                });
    }

    /**
     * 删除抵吃券
     *
     * @param map 请求参数
     */
    public void requestDeleteRebateOrderData(Map<String, String> map) {
        // Deletion's response content is an untyped Object handed to the view as is.
        getModel().getDeleteRebateInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (null != result) {
                            getView().showDeleteRebateInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String error, boolean isNetWorkError) {
                        getView().showError(error, isNetWorkError);
                    }
                });
    }

    /**
     * 获取抵吃券详情数据
     *
     * @param map 请求参数
     */
    public void requestRebateOrderDetailInfo(Map<String, String> map) {
        // The map is passed untouched to the model, so the caller builds every request parameter.
        getModel().getRebateDetailInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RebateOrderDetailInfo>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<RebateOrderDetailInfo> result) {
                        if (null != result) {
                            getView().showRebateDetailInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String error, boolean isNetWorkError) {
                        getView().showError(error, isNetWorkError);
                    }
                });
    }

    /**
     * 申请入住
     */
    public void requestJoinInfo(String id, String parentid) {
        // Argument order carries meaning: id fills the model's content parameter and parentid its
        // id parameter, e.g. requestJoinInfo("7", "3") calls getJoinInfo("7", "3").
        getModel().getJoinInfo(id, parentid)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (null != result) {
                            getView().showJoinInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String error, boolean isNetWorkError) {
                        getView().showError(error, isNetWorkError);
                    }
                });
    }

    /**
     * 抵吃单转论坛赠送积分
     *
     * @param map 请求参数
     */
    public void requestOrderToForumInfo(Map<String, String> map) {
        // Forwards the map unchanged; the Object content from the server goes to
        // showRebateOrderToForum without inspection.
        getModel().getRebateOrderToForum(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (null != result) {
                            getView().showRebateOrderToForum(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String error, boolean isNetWorkError) {
                        getView().showError(error, isNetWorkError);
                    }
                });
    }

    /**
     * 获取团队等级数据
     */
    public void requestTeamLevelInfo(String id, String parentid) {
        // id becomes the model's token argument and parentid its content argument, in that order.
        getModel().getGroupLevel(id, parentid)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GroupLevelInfo>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<GroupLevelInfo> result) {
                        // A null result is ignored here as in every request method, leaving the
                        // view without a callback.
                        if (null != result) {
                            getView().showGroupLevel(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String error, boolean isNetWorkError) {
                        getView().showError(error, isNetWorkError);
                    }
                });
    }

    /**
     * 获取同等级推荐数据
     *
     * @param map 请求参数
     */
    public void requestHomeLikeInfo(Map<String, String> map) {
        // Content of the HomeLike result goes to showAppHomeLikeInfo; failures reach showError
        // like every other request here.
        getModel().getAppHomeLiekInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<HomeLike>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<HomeLike> result) {
                        if (null != result) {
                            getView().showAppHomeLikeInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String error, boolean isNetWorkError) {
                        getView().showError(error, isNetWorkError);
                    }
                });
    }

    /**
     * 去支付接口
     *
     * @param map 请求参数
     */
    public void requestPayDetaiInfo(Map<String, String> map) {
        // Results are delivered through showPayDetailInfo; this presenter does not start any
        // payment itself.
        getModel().getPayDetailInfo(map)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RebatePayInfo>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<RebatePayInfo> result) {
                        if (null != result) {
                            getView().showPayDetailInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String error, boolean isNetWorkError) {
                        // Each request subscribes its own new observer, so overlapping calls each
                        // report to the view on their own.
                        getView().showError(error, isNetWorkError);
                    }
                });
    }

}
