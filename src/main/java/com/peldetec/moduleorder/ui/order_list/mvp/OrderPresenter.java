/*
 * Forwards order and refund requests from a view to the order model and routes each answer back to
 * the view. Every public request method takes a parameter map and passes it unchanged to one model
 * method. It composes the result with RxSchedulers.applySchedulers using the base class's
 * lifecycle provider, then subscribes a BaseObserver built on the current view. A non-null success
 * result has its content handed to one view callback named for that request, while a failure goes
 * to the shared showError callback. The model comes from createModel, and both model and view are
 * reached through BasePresenter's getters, so the class keeps no fields of its own.
 */
package com.peldetec.moduleorder.ui.order_list.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.RefundDataInfo;
import com.peldetec.libdata.bean.order.RefundDetailInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;

import java.util.Map;

/**
 * Typed on OrderContract's Model and View so that getModel() and getView() return those
 * interfaces; every request pairs one model call with one view callback of the matching content
 * type.
 */
public class OrderPresenter extends BasePresenter<OrderContract.Model, OrderContract.View> {
    @Override
    protected OrderContract.Model createModel() {
        return new OrderModel();
    }

    /**
     * Loads the user's order list; params is passed through as given, so whatever keys the
     * endpoint expects must already be in the map, and an empty map is forwarded unchanged.
     */
    public void requestMineOrderInfo(Map<String, String> params) {
        // The explicit type argument fixes the transformer to BaseHttpResult<OrderListInfo>, so
        // the stream keeps the element type that getMineOrderList returns; if the model method's
        // result type changes, this witness and the observer's type parameter must change with it.
        getModel().getMineOrderList(params)
                .compose(RxSchedulers.<BaseHttpResult<OrderListInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderListInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderListInfo> result) {
                        // A null result triggers neither callback: the view gets no list and no
                        // error, so a caller waiting on either hears nothing. The content itself
                        // is not null-checked; a result whose content is null still reaches
                        // showMineOrderList as null.
                        if (result != null) {
                            getView().showMineOrderList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // Every request in this class reports failure through this same callback,
                        // so the view cannot tell from it which request failed; the message and
                        // network flag are passed on exactly as the observer received them.
                        getView().showError(msg, isNetError);
                    }
                });
    }


    /**
     * 获取订单详情数据.
     */
    public void requestOrderDetailInfo(Map<String, String> params) {
        // Same flow as the list request, but for one order: getMineOrderDetail's OrderDetailInfo
        // content goes to showMineOrderDetail.
        getModel().getMineOrderDetail(params)
                .compose(RxSchedulers.<BaseHttpResult<OrderDetailInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderDetailInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderDetailInfo> result) {
                        if (result != null) {
                            getView().showMineOrderDetail(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 获取新订单详情数据.
     */
    public void requestUnpayOrderDeatilInfo(Map<String, String> params) {
        // Uses a separate endpoint and bean, OrderNewDetailInfo, delivered to
        // showUnpayOrderDeatil; nothing here stops this and the other detail request from running
        // at the same time.
        getModel().getUnpayOrderDeatil(params)
                .compose(RxSchedulers.<BaseHttpResult<OrderNewDetailInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderNewDetailInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderNewDetailInfo> result) {
                        if (result != null) {
                            getView().showUnpayOrderDeatil(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 取消订单
     */
    public void requestCancleOrder(Map<String, String> params) {
        // Action endpoints like this one are typed BaseHttpResult<Object>: the presenter never
        // looks inside the content and passes the raw Object to showtCancelOrder, so the view must
        // cast it or ignore it.
        getModel().getCancelOrder(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showtCancelOrder(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 删除订单
     */
    public void requestDelOrder(Map<String, String> params) {
        // Each call starts its own subscription, so calling this twice in a row issues two
        // requests and later two showDelOrder callbacks; nothing here merges, cancels or drops
        // repeats.
        getModel().getDelOrder(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showDelOrder(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 支付
     */
    public void requestOrderPay(Map<String, String> params) {
        // Unlike the other order actions here, the content is typed as PayBean2 and reaches
        // showOrderPay as is; the presenter does not act on the payment data itself.
        getModel().getOrderPay(params)
                .compose(RxSchedulers.<BaseHttpResult<PayBean2>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PayBean2>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PayBean2> result) {
                        if (result != null) {
                            getView().showOrderPay(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 确认收货
     */
    public void requestReceviceOrder(Map<String, String> params) {
        // Calls getOrderRecive and answers with showOrderRecive; the params map is forwarded
        // untouched, as in every request in this class.
        getModel().getOrderRecive(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showOrderRecive(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }


    /**
     * 延长确认收货
     */
    public void requestAddOrder(Map<String, String> params) {
        // requestAddOrder is wired to getAddOrder and showAddOrder; as with the other Object-typed
        // actions, reaching the view only means a non-null result arrived, whatever its content
        // holds.
        getModel().getAddOrder(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showAddOrder(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }


    /**
     * 关闭订单
     */
    public void requestColseOrder(Map<String, String> params) {
        // requestColseOrder goes to getCloseOrderStateTwo and answers with showCloseOrderStateTwo,
        // so the presenter, model and view names do not line up one to one when tracing this flow.
        getModel().getCloseOrderStateTwo(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showCloseOrderStateTwo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }


    /**
     * 提交退货退款.
     */
    public void requestSubmitRefundData(Map<String, String> params) {
        // The refund submission forwards the map as is; any check on its contents must happen
        // before this call, since the presenter validates nothing.
        getModel().getsubmitRefund(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showsubmitRefund(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }


    /**
     * 获取退款详情数据.
     */
    public void requestRefundDetailData(Map<String, String> params) {
        // Refund detail comes back as RefundDetailInfo and goes to showRefundDetail, the same
        // shape as the order detail flow above.
        getModel().getRefundDetail(params)
                .compose(RxSchedulers.<BaseHttpResult<RefundDetailInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RefundDetailInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RefundDetailInfo> result) {
                        if (result != null) {
                            getView().showRefundDetail(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 退货填写单号提交.
     */
    public void requestReturnExpressData(Map<String, String> params) {
        // Object-typed like the other actions; success arrives at showReturnExpress with its
        // content unexamined.
        getModel().getReturnExpress(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showReturnExpress(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 取消退货退款.
     */
    public void requestCancelRefundData(Map<String, String> params) {
        // Cancelling a refund reaches showCancelRefund on success; a failure here looks the same
        // in showError as a failure of any other request, so a view issuing several at once needs
        // its own bookkeeping to tell them apart.
        getModel().getCancelRefund(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showCancelRefund(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 重新申请数据显示.
     */
    public void requestRefundAgainData(Map<String, String> params) {
        // getRefundAgain returns typed RefundDataInfo content, passed to showRefundAgain;
        // requestRefundBeforData below is a separate Object-typed call, and nothing here orders
        // the two.
        getModel().getRefundAgain(params)
                .compose(RxSchedulers.<BaseHttpResult<RefundDataInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RefundDataInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RefundDataInfo> result) {
                        if (result != null) {
                            getView().showRefundAgain(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 重新申请退款或退货授权请求数据.
     */
    public void requestRefundBeforData(Map<String, String> params) {
        // Object-typed pairing of getRefundBefor with showRefundBefor; the view, not this class,
        // decides what to do with the result.
        getModel().getRefundBefor(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showRefundBefor(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 刷新订单.
     */
    public void requesRefreshOrder(Map<String, String> params) {
        // requesRefreshOrder hands showRefreshOrder only the raw content; it does not reload the
        // order list itself, so the view must call requestMineOrderInfo separately if it wants
        // fresh list data.
        getModel().getRefreshOrder(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showRefreshOrder(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }

    /**
     * 获取退款金额.
     */
    public void requesRefundPrice(Map<String, String> params) {
        // Refund price arrives as RefundPriceInfo for showRefundPrice; any amount the view shows
        // or sends later comes from that bean, since nothing is computed here.
        getModel().getRefundPrice(params)
                .compose(RxSchedulers.<BaseHttpResult<RefundPriceInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RefundPriceInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RefundPriceInfo> result) {
                        if (result != null) {
                            getView().showRefundPrice(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }


    /**
     * 取消预约订单
     */
    public void requestCancelScheduledOrder(Map<String, String> params) {
        // Same Object-typed action pattern as requestCancleOrder, but on getCancelScheduledOrder,
        // answered through showCancelScheduledOrder.
        getModel().getCancelScheduledOrder(params)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        if (result != null) {
                            getView().showCancelScheduledOrder(result.getContent());
                        }
                    }
                    // Ends the file on the same shared error path as every other request, so
                    // changing showError's signature touches every method in this presenter.
                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                    }
                });
    }
}
