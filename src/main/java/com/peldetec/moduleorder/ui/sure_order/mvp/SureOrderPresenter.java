/*
 * Runs the order-confirmation screen's network requests. Each public request method passes the
 * caller's parameter map, as given, to one Model method and composes the resulting stream with
 * RxSchedulers.applySchedulers built from getLifecycleProvider(). It then subscribes a
 * BaseObserver built with the current view. On success the response content goes to one View
 * method matched to that request; on failure the message and show flag go to the shared showError.
 * The presenter keeps no fields of its own, so requests are independent, need no call order, and
 * may finish in any order when several run at once.
 */
package com.peldetec.moduleorder.ui.sure_order.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.CheckAddressBean;
import com.peldetec.libdata.bean.goods.PlatformCouponData;
import com.peldetec.libdata.bean.goods.PlatformCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCodeInfo;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.order.CartShopCouponCodeInfo;
import com.peldetec.libdata.bean.order.CartShopCouponInfo;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo2;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.libdata.bean.order.OrderPayBean;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.TransportTemplateInfo;
import com.peldetec.libdata.bean.order.VerifyCouponInfo;

import java.util.Map;

/**
 * 文件描述 确认订单控制器
 */
public class SureOrderPresenter extends BasePresenter<SureOrderContract.Model, SureOrderContract.View> {

    /**
     * Returns a new SureOrderModel on each call. The request methods below reach the network only
     * through getModel(), typed as the Contract's Model interface, so none of them depend on
     * SureOrderModel directly.
     */
    @Override
    protected SureOrderContract.Model createModel() {
        return new SureOrderModel();
    }

    /**
     * 获取店铺优惠码
     * @param params 参数
     */
    public void requestVerifyCode(Map<String, String> params) {
        // The map is passed on as received, with no checks and no copy in this method, so the
        // caller must put in every key getVerifyCouponCode expects before calling.
        getModel().getVerifyCouponCode(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCodeInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCodeInfo> result) {
                        // A null result is dropped quietly: neither showVerifyCouponCode nor
                        // showError runs, so the view gets no callback at all for this request.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showVerifyCouponCode(result.getContent());
                        }
                    }

                    // Every request in this class reports failure through this same showError
                    // callback, so this call alone does not tell the view which request failed.
                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }
    /**
     * 获取平台优惠券
     * @param params 参数
     */
    public void requestVerifyCoupon(Map<String, String> params) {
        // Fetches PlatformCouponInfo through getVerifyCoupon for showVerifyCoupon. It differs from
        // requestVerifyCouponInfo, which fetches PlatformCouponData through getPlatformCoupon.
        getModel().getVerifyCoupon(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PlatformCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PlatformCouponInfo> result) {
                        // getContent() is forwarded without a null check, so showVerifyCoupon must
                        // accept null content when the result exists but carries none.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showVerifyCoupon(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     * 店铺优惠券列表
     * @param params 参数
     */
    public void requescollarCoupon(Map<String, String> params) {
        // Fetches the shop coupon list as ShopCollarCouponInfo; the content goes unchanged to
        // showcollarCoupon.
        getModel().getcollarCoupon(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCollarCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCollarCouponInfo> result) {
                        // As in every request here, only the outer result is null-checked; its
                        // content may still be null.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showcollarCoupon(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     * 生成订单
     * @param params 参数
     */
    public void requestOrderGenerat(Map<String, String> params) {
        // Creates an order through getOrderGenerate. Four methods here return OrderPayBean: this
        // one, requestOrderNewGeneratData, requestCollageOrderGenerate and
        // requestReserveOrderGenerate. Each routes to its own view callback, which is how the view
        // tells which kind of order was created.
        getModel().getOrderGenerate(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderPayBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderPayBean> result) {
                        // Each call subscribes a new observer, and nothing in this method stops a
                        // second call while the first is pending, so two calls can produce two
                        // showOrderGenerate callbacks.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showOrderGenerate(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        // On failure no order data reaches the view; only showError runs, with the
                        // flag that says whether to show the message.
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     * 生成订单
     * @param params 参数
     */
    public void requestOrderNewGeneratData(Map<String, String> params) {
        // Same pipeline as requestOrderGenerat, but it calls getOrderNewGenerate and reports to
        // showOrderNewGenerate rather than showOrderGenerate.
        getModel().getOrderNewGenerate(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderPayBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderPayBean> result) {
                        // A null result skips showOrderNewGenerate and does not fall back to
                        // showError.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showOrderNewGenerate(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }


    /**
     * 订单支付
     * @param params 参数
     */
    public void requestOrderPay(Map<String, String> params) {
        // Sends the caller's map to getOrderPay; the PayBean2 content goes to showOrderPay.
        getModel().getOrderPay(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PayBean2>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PayBean2> result) {
                        // If the payment response arrives as a result whose content is null,
                        // showOrderPay still runs and receives null.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showOrderPay(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     * 查询运费订单信息
     * @param params 参数
     */
    public void requestTransportOrder(Map<String, String> params) {
        // This method makes no payment. It calls getTransportOrder and reports
        // through showTransportOrder. requestOrderPay is the method that calls getOrderPay.
        getModel().getTransportOrder(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsBalanceInfo2>(getView()) {
                    // GoodsBalanceInfo2 is also the result type of requestRecalculation and
                    // requestOrderSure. Each of the three uses a different show method, so the
                    // view can tell the responses apart only by which callback fires.
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsBalanceInfo2> result) {
                        // A null result produces no callback here either.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showTransportOrder(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     * 查询运费模板
     * @param params 参数
     */
    public void requestTransportTemplate(Map<String, String> params) {
        // Fetches freight template data as TransportTemplateInfo for showTransportTemplate.
        getModel().getTransportTemplate(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<TransportTemplateInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<TransportTemplateInfo> result) {
                        // The content is forwarded unchecked, so showTransportTemplate must handle
                        // null.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showTransportTemplate(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     * 重新计算运费
     * @param params 参数
     */
    public void requestRecalculation(Map<String, String> params) {
        // Recalculates freight through getTransportrecalculation. The response type matches
        // requestTransportOrder, but it lands in showTransportrecalculation instead of
        // showTransportOrder.
        getModel().getTransportrecalculation(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsBalanceInfo2>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsBalanceInfo2> result) {
                        // If the result is null, showTransportrecalculation is skipped and the
                        // view's previous freight data stays as it was.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showTransportrecalculation(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     *验证优惠券
     * @param params 参数
     */
    public void requestVerrifyInfo(Map<String, String> params) {
        // Validates a coupon through getVerifyCouponInfo and reports VerifyCouponInfo to
        // showVerifyCouponInfo. Despite the similar name, requestVerifyCouponInfo calls a
        // different model method.
        getModel().getVerifyCouponInfo(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<VerifyCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<VerifyCouponInfo> result) {
                        // Null content still reaches showVerifyCouponInfo; only a null result is
                        // filtered out.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showVerifyCouponInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     *平台优惠券集合
     * @param params 参数
     */
    public void requestVerifyCouponInfo(Map<String, String> params) {
        // Despite its name, this method calls getPlatformCoupon and reports PlatformCouponData
        // through showPlatformCoupon; it never reaches getVerifyCouponInfo.
        getModel().getPlatformCoupon(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PlatformCouponData>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PlatformCouponData> result) {
                        // The content is passed as is, with no filtering or sorting of the coupon
                        // data in the presenter.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showPlatformCoupon(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }


    /**
     * 确认订单
     * @param params 参数
     */
    public void requestOrderSure(Map<String, String> params) {
        // Loads confirm-order data through getOrderSure as GoodsBalanceInfo2. requestNewOrderSure
        // is the variant that calls getNewOrderSure and yields GoodsBalanceInfo3.
        getModel().getOrderSure(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsBalanceInfo2>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsBalanceInfo2> result) {
                        // Same null rule as the other methods: a null result reaches neither
                        // showOrderSure nor showError.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showOrderSure(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }


    /**
     * 获取单个商品信息
     * @param params 参数
     */
    public void requestSingleOrderData(Map<String, String> params) {
        // Loads one goods item's data as GoodsBalanceInfo3 for showSingleGoodsInfo.
        // requestNewOrderSure, requestStartCollage and requestReserveGoods return the same type,
        // each through its own callback.
        getModel().getSingleGoodsInfo(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsBalanceInfo3>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsBalanceInfo3> result) {
                        // Content goes to showSingleGoodsInfo without a null check.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showSingleGoodsInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     * 获取显示购物车支持的优惠劵
     * @param params 参数
     */
    public void requestShopCarCouponInfo(Map<String, String> params){
        // Fetches the coupons the cart supports as CartShopCouponInfo for showCartShopCouponList.
        getModel().getCartShopCouponList(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CartShopCouponInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CartShopCouponInfo> result) {
                        // The list content is passed untouched, so any empty or null list must be
                        // handled by the view.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showCartShopCouponList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     * 获取显示购物车兑换码
     * @param params 参数
     */
    public void requestExchangeCodeInfo(Map<String, String> params){
        // The observer is typed as Object, so the content reaches showExchangeCode with no
        // conversion, and the view must cast or inspect it itself.
        getModel().getExchangeCode(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        // A non-null result with null content still calls showExchangeCode,
                        // passing null.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showExchangeCode(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     * 领取优惠券
     * @param params 参数
     */
    public void requestReceiveCouponActionInfo(Map<String, String> params){
        // Claims a coupon through getReceiveCouponAction. As with requestExchangeCodeInfo, the
        // result is an untyped Object passed as is to showReceiveCouponAction.
        getModel().getReceiveCouponAction(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        // Only this null check guards the callback; the Object content is not
                        // examined.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showReceiveCouponAction(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     * 兑换码列表
     * @param params 参数
     */
    public void requestCustomerCodeListInfo(Map<String, String> params){
        // Fetches the customer's code list as CartShopCouponCodeInfo for showCustomerCodeList.
        getModel().getCustomerCodeList(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CartShopCouponCodeInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CartShopCouponCodeInfo> result) {
                        // Content goes to the view unchecked, as in the other requests.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showCustomerCodeList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }


    /**
     * 确认订单
     * @param params 参数
     */
    public void requestNewOrderSure(Map<String, String> params) {
        // A second confirm-order path: it calls getNewOrderSure and reports GoodsBalanceInfo3
        // through showNewOrderSure, separate from requestOrderSure's GoodsBalanceInfo2 path.
        getModel().getNewOrderSure(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsBalanceInfo3>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsBalanceInfo3> result) {
                        // A null result leaves showNewOrderSure uncalled.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showNewOrderSure(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     * 发起拼团
     * @param params 参数
     */
    public void requestStartCollage(Map<String, String> params) {
        // Only calls getStartCollage; the GoodsBalanceInfo3 content goes to showStartCollage.
        // Nothing here generates an order, because requestCollageOrderGenerate calls
        // getCollageOrderGenerate separately.
        getModel().getStartCollage(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsBalanceInfo3>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsBalanceInfo3> result) {
                        // The content is forwarded without a null check.
                        if (result != null) {
                            SureOrderPresenter.this.getView().showStartCollage(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }
    /**
     * 获取产品的预约信息
     *
     */

    public void requestReserveGoods(Map<String, String> params){
        // Fetches reservation info for a product through getReserveGoods. compose sits on the same
        // line, but the pipeline is the same as in the other methods.
        getModel().getReserveGoods(params).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsBalanceInfo3>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsBalanceInfo3> result) {
                        if (result != null) {
                            // showReserveGoods receives GoodsBalanceInfo3 content, the same type
                            // used by requestSingleOrderData.
                            SureOrderPresenter.this.getView().showReserveGoods(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }


    /**
     * 生成拼团订单
     *
     */

    public void requestCollageOrderGenerate(Map<String, String> params){
        // Generates a group-buy order through getCollageOrderGenerate; the OrderPayBean content
        // goes to showCollageOrderGenerate.
        getModel().getCollageOrderGenerate(params).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderPayBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderPayBean> result) {
                        if (result != null) {
                            // A null result skips this callback and does not call showError.
                            SureOrderPresenter.this.getView().showCollageOrderGenerate(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }


    /**
     * 预约产品生成订单
     */

    public void requestReserveOrderGenerate(Map<String, String> params){
        // Generates an order for a reserved product through getReserveOrderGenerate and reports it
        // through showReserveOrderGenerate.
        getModel().getReserveOrderGenerate(params).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderPayBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderPayBean> result) {
                        if (result != null) {
                            // The OrderPayBean content is forwarded unchecked, as in the other
                            // order-generation methods.
                            SureOrderPresenter.this.getView().showReserveOrderGenerate(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }

    /**
     * 匹配地址
     * @param params 参数
     */
    public void requestMatchAddress(Map<String, Object> params) {
        // The only method here that takes Map<String, Object>, so its values need not be strings;
        // the map goes straight to getMatchAddress.
        getModel().getMatchAddress(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CheckAddressBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CheckAddressBean> result) {
                        if (result != null) {
                            // The CheckAddressBean content reaches showMatchAddress even when it
                            // is null.
                            SureOrderPresenter.this.getView().showMatchAddress(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowErrorMsg) {
                        // Address-matching failures share showError with every other request, with
                        // nothing to mark them as address errors.
                        SureOrderPresenter.this.getView().showError(msg, isShowErrorMsg);
                    }
                });
    }


}
