/*
 * Declares the Retrofit endpoints for search, goods detail, shop pages, cart, coupons, settlement,
 * payment, refunds, collage and free-shopping calls. Each one is a form-encoded POST to a path
 * relative to the Retrofit base URL. Retrofit generates the implementation, and every method
 * returns an RxJava Observable that sends nothing until it is subscribed; each new subscription
 * repeats the request. Replies are parsed into either BaseResponse or BaseHttpResult around a
 * payload type. Several paths are declared more than once with different wrappers or payloads, so
 * the method a caller picks decides how the same path's reply is parsed. The methods share no
 * state, and callers build the field maps themselves.
 */
package com.peldetec.libdata.net;

import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.CheckAddressBean;
import com.peldetec.libdata.bean.app.ShopCarNewBean;
import com.peldetec.libdata.bean.app.TopicBean;
import com.peldetec.libdata.bean.goods.BrandListBean;
import com.peldetec.libdata.bean.goods.EvaluateListBean;
import com.peldetec.libdata.bean.goods.FreeCloseCouponsInfo;
import com.peldetec.libdata.bean.goods.FreeUsableCouponsInfo;
import com.peldetec.libdata.bean.goods.GoodsDetailBean;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.goods.GoodsRecommendInfo;
import com.peldetec.libdata.bean.goods.GoodsTemporaryInfo;
import com.peldetec.libdata.bean.goods.HotSearchAutoInfo;
import com.peldetec.libdata.bean.goods.HotSearchBean;
import com.peldetec.libdata.bean.goods.MakeUpGoodsInfo;
import com.peldetec.libdata.bean.goods.PlatformCouponData;
import com.peldetec.libdata.bean.goods.PlatformCouponInfo;
import com.peldetec.libdata.bean.goods.PurchaseCodeData;
import com.peldetec.libdata.bean.goods.PurchaseCodeInfo;
import com.peldetec.libdata.bean.goods.PurchaseCodeShareData;
import com.peldetec.libdata.bean.goods.PurchaseGoodDetailInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodHistoryInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodTypeInfo;
import com.peldetec.libdata.bean.goods.QuestionBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;
import com.peldetec.libdata.bean.goods.SearchShopInfo;
import com.peldetec.libdata.bean.goods.ShopCodeInfo;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.goods.ShopNewGoodsInfo;
import com.peldetec.libdata.bean.goods.ShopTopInfo;
import com.peldetec.libdata.bean.goods.UsableCouponsInfo;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.libdata.bean.order.CartShopCouponCodeInfo;
import com.peldetec.libdata.bean.order.CartShopCouponInfo;
import com.peldetec.libdata.bean.order.CollageDetailBean;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo2;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.libdata.bean.order.OrderPayBean;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.RefundCompanyInfo;
import com.peldetec.libdata.bean.order.RefundDataInfo;
import com.peldetec.libdata.bean.order.RefundDetailInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;
import com.peldetec.libdata.bean.order.RefundStateInfo;
import com.peldetec.libdata.bean.order.TransportTemplateInfo;
import com.peldetec.libdata.bean.order.VerifyCouponInfo;
import com.peldetec.libdata.databean.SellerCategoryInfo;
import com.peldetec.libdata.databean.ShopDecorationInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Holds only declarations. Instances come from a Retrofit instance that needs an RxJava 2 call
 * adapter and a converter that can build BaseResponse and BaseHttpResult; without them, a method
 * fails when it is first used.
 */
public interface GoodsService {
    @FormUrlEncoded
    @POST("search/automaticSearch")
    Observable<BaseResponse<HotSearchAutoInfo>> getAutomaticSearch(@Field("t") String t, @Field("keyword") String keyword);

    /**
     * Posts only t, yet the payload is a HotSearchBean.
     */
    @FormUrlEncoded
    @POST("search/getHotSearch")
    Observable<BaseResponse<HotSearchBean>> getKeyword(@Field("t") String t);

    /**
     * currency is a primitive int, so it is sent in every request as decimal text (1 becomes "1").
     * getGoodsMainData and getCarGoodsDetail post to the same path but read the reply as
     * GoodsMainInfo inside BaseHttpResult.
     */
    @FormUrlEncoded
    @POST("goods/getGoodsDetail")
    Observable<BaseResponse<GoodsDetailBean>> getGoodsDetail(@Field("t") String t, @Field("goods_id") String goods_id, @Field("currency") int currency);

    /**
     * Each map entry becomes one form field. Retrofit throws IllegalArgumentException if the map
     * is null or holds a null key or value, and an empty map sends an empty body.
     */
    @FormUrlEncoded
    @POST("goods/goodsFollowShop")
    Observable<BaseHttpResult<ShopFlollowInfo>> getShopFollow(@FieldMap Map<String, String> params);

    /**
     * Payload is ShopNewGoodsInfo inside BaseHttpResult; the map rules are the same as for
     * getShopFollow.
     */
    @FormUrlEncoded
    @POST("goods/getNewShopGoods")
    Observable<BaseHttpResult<ShopNewGoodsInfo>> getShopNewGood(@FieldMap Map<String, String> params);

    /**
     * Recommendations shown on the detail page; all request fields come from the caller's map.
     */
    @FormUrlEncoded
    @POST("goods/goodsDetailRecommendList")
    Observable<BaseHttpResult<GoodsRecommendInfo>> goodsDetailRecommendList(@FieldMap Map<String, String> params);

    /**
     * The map values are Objects, which Retrofit turns into text through the converter's string
     * conversion (toString by default), so Integer 3 is sent as "3".
     */
    @FormUrlEncoded
    @POST("goods/pushGoodsQuestion")
    Observable<BaseHttpResult<Object>> pushGoodsQuestion(@FieldMap Map<String, Object> params);

    /**
     * page is a primitive int and is sent in every request, next to goods_id.
     */
    @FormUrlEncoded
    @POST("goods/getGoodsQuestionInfo")
    Observable<BaseHttpResult<QuestionBean>> getGoodsQuestionInfo(@Field("goods_id") String goods_id, @Field("page") int page);

    /**
     * The method name and path don't match here: this method posts to searchForWord, while
     * getSearchForWord posts to getGoodsSearch. All four of these search calls share
     * SearchGoodsBean inside BaseResponse.
     */
    @FormUrlEncoded
    @POST("search/searchForWord")
    Observable<BaseResponse<SearchGoodsBean>> getSearchGoods(@FieldMap Map<String, String> params);

    /**
     * Posts to getGoodsSearch even though the name says searchForWord.
     */
    @FormUrlEncoded
    @POST("search/getGoodsSearch")
    Observable<BaseResponse<SearchGoodsBean>> getSearchForWord(@FieldMap Map<String, String> params);

    /**
     * getNewSearchForWord posts to the same path but reads BaseHttpResult.
     */
    @FormUrlEncoded
    @POST("search/getCateGoryGoodsList")
    Observable<BaseResponse<SearchGoodsBean>> getSearchMGoods(@FieldMap Map<String, String> params);

    /**
     * The same path is declared again in getSearchShopInfo and getShopYGoods, both with
     * BaseHttpResult.
     */
    @FormUrlEncoded
    @POST("search/getShopSearch")
    Observable<BaseResponse<SearchGoodsBean>> getSearchYGoods(@FieldMap Map<String, String> params);

    /**
     * Uses typed fields and reads a String payload. getCollectionGoods posts to this same path
     * with a field map and reads BaseHttpResult<Object>.
     */
    @FormUrlEncoded
    @POST("goods/collection")
    Observable<BaseResponse<String>> collectionGoods(@Field("t") String t, @Field("goods_id") String goods_id);

    /**
     * Same path as collectionGoods; the payload is left untyped as Object.
     */
    @FormUrlEncoded
    @POST("goods/collection")
    Observable<BaseHttpResult<Object>> getCollectionGoods(@FieldMap Map<String, String> params);

    /**
     * The pagesize parameter is sent under the field name limit. All four ints are primitives and
     * are sent in every request.
     */
    @FormUrlEncoded
    @POST("mall/getTopic")
    Observable<BaseHttpResult<TopicBean>> getTopicInfo(@Field("t") String t, @Field("topic_id") String topic_id,
                                                       @Field("currency") int currency, @Field("type") int type, @Field("page") int page, @Field("limit") int pagesize);

    /**
     * getBrandNewList posts to this path too but reads BaseHttpResult.
     */
    @FormUrlEncoded
    @POST("search/getBrands")
    Observable<BaseResponse<BrandListBean>> getBrandList(@FieldMap Map<String, String> params);

    /**
     * goods/getGoodsShopMall is declared four times: here as ShopDecorationInfo, and in
     * getShopCouponList, getShopCoupon and getHomeShopMall as ShopCouponInfo.
     */
    @FormUrlEncoded
    @POST("goods/getGoodsShopMall")
    Observable<BaseHttpResult<ShopDecorationInfo>> getShopDecorationDetail(@FieldMap Map<String, String> params);

    /**
     * Shop header data at goods/getGoodsShopInfo, a different path from the getGoodsShopMall calls
     * around it.
     */
    @FormUrlEncoded
    @POST("goods/getGoodsShopInfo")
    Observable<BaseHttpResult<ShopTopInfo>> getShophTopInfo(@FieldMap Map<String, String> params);

    /**
     * Same path as getShopDecorationDetail, but the reply is parsed as ShopCouponInfo.
     */
    @FormUrlEncoded
    @POST("goods/getGoodsShopMall")
    Observable<BaseHttpResult<ShopCouponInfo>> getShopCouponList(@FieldMap Map<String, String> params);

    /**
     * 领取商家优惠券
     */
    @FormUrlEncoded
    @POST("coupon/collarCoupon")
    Observable<BaseHttpResult<ShopCollarCouponInfo>> getShopcollarCouponInfo(@FieldMap Map<String, String> params);

    /**
     * 店铺搜索接口
     */
    @FormUrlEncoded
    @POST("search/getShopSearch")
    Observable<BaseHttpResult<SearchGoodsBean>> getSearchShopInfo(@FieldMap Map<String, String> params);

    /**
     * Declared the same way as getSearchShopInfo; only the name differs.
     */
    @FormUrlEncoded
    @POST("search/getShopSearch")
    Observable<BaseHttpResult<SearchGoodsBean>> getShopYGoods(@FieldMap Map<String, String> params);

    /**
     * 搜索接口
     */
    @FormUrlEncoded
    @POST("search/getCateGoryGoodsList")
    Observable<BaseHttpResult<SearchGoodsBean>> getNewSearchForWord(@FieldMap Map<String, String> params);

    /**
     * Payload is MakeUpGoodsInfo inside BaseResponse.
     */
    @FormUrlEncoded
    @POST("search/getMakeUpGoodsList")
    Observable<BaseResponse<MakeUpGoodsInfo>> getMakeUpGoodsList(@FieldMap Map<String, String> params);

    /**
     * Posts to getGoodsSearchNew, not to the category path used by getNewSearchForWord.
     */
    @FormUrlEncoded
    @POST("search/getGoodsSearchNew")
    Observable<BaseHttpResult<SearchGoodsBean>> getNewSearchFormWord(@FieldMap Map<String, String> params);

    /**
     * Same path as getBrandList, with the BaseHttpResult wrapper.
     */
    @FormUrlEncoded
    @POST("search/getBrands")
    Observable<BaseHttpResult<BrandListBean>> getBrandNewList(@FieldMap Map<String, String> params);


    /**
     * Reviews come back as EvaluateListBean.
     */
    @FormUrlEncoded
    @POST("goods/getComments")
    Observable<BaseHttpResult<EvaluateListBean>> getEvaluateInfo(@FieldMap Map<String, String> params);

    /**
     * getSearchSearchSellerGoods posts to search/search too, with BaseHttpResult.
     */
    @FormUrlEncoded
    @POST("search/search")
    Observable<BaseResponse<SearchGoodsBean>> getSearchSearchGoods(@FieldMap Map<String, String> params);

    /**
     * The only shop search whose payload is SearchShopInfo rather than SearchGoodsBean.
     */
    @FormUrlEncoded
    @POST("search/searchShops")
    Observable<BaseResponse<SearchShopInfo>> getSearchShop(@FieldMap Map<String, String> params);

    /**
     * coupon/collarCoupon is also declared by getShopcollarCouponInfo and getcollarCoupon, both
     * with BaseHttpResult.
     */
    @FormUrlEncoded
    @POST("coupon/collarCoupon")
    Observable<BaseResponse<ShopCollarCouponInfo>> getShopcollarCoupon(@FieldMap Map<String, String> params);

    /**
     * The BaseResponse version of the getGoodsShopMall coupon call.
     */
    @FormUrlEncoded
    @POST("goods/getGoodsShopMall")
    Observable<BaseResponse<ShopCouponInfo>> getShopCoupon(@FieldMap Map<String, String> params);


    /**
     * Declared the same way as getShopCouponList.
     */
    @FormUrlEncoded
    @POST("goods/getGoodsShopMall")
    Observable<BaseHttpResult<ShopCouponInfo>> getHomeShopMall(@FieldMap Map<String, String> params);


    /**
     * Same path as getSearchSearchGoods, with BaseHttpResult.
     */
    @FormUrlEncoded
    @POST("search/search")
    Observable<BaseHttpResult<SearchGoodsBean>> getSearchSearchSellerGoods(@FieldMap Map<String, String> params);

    /**
     * Declared the same way as getShopcollarCouponInfo.
     */
    @FormUrlEncoded
    @POST("coupon/collarCoupon")
    Observable<BaseHttpResult<ShopCollarCouponInfo>> getcollarCoupon(@FieldMap Map<String, String> params);

    /**
     * 获取快递公司列表
     */
    @FormUrlEncoded
    @POST("order_refund/getExpressLists")
    Observable<BaseHttpResult<List<RefundCompanyInfo>>> getExpressListInfo(@FieldMap Map<String, String> params);

    /**
     * order_refund/addRefundGoods is declared three times. This method and getRefundafter ignore
     * the payload, while getApplyRecivedRefundInfo parses it as RefundStateInfo.
     */
    @FormUrlEncoded
    @POST("order_refund/addRefundGoods")
    Observable<BaseHttpResult<Object>> getRefundGoods(@FieldMap Map<String, String> params);

    //撤销申请--退款
    @FormUrlEncoded
    @POST("order_refund/cancelRefund")
    Observable<BaseHttpResult<Object>> getCancelNewRefund(@FieldMap Map<String, String> params);

    /**
     * Submits an order comment; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("order/intoOrderComment")
    Observable<BaseHttpResult<Object>> getIntoOrderComment(@FieldMap Map<String, String> params);

    /**
     * Declared the same way as getRefundGoods.
     */
    @FormUrlEncoded
    @POST("order_refund/addRefundGoods")
    Observable<BaseHttpResult<Object>> getRefundafter(@FieldMap Map<String, String> params);

    /**
     * Same path as getRefundGoods, but the payload is read as RefundStateInfo.
     */
    @FormUrlEncoded
    @POST("order_refund/addRefundGoods")
    Observable<BaseHttpResult<RefundStateInfo>> getApplyRecivedRefundInfo(@FieldMap Map<String, String> params);

    /**
     * Posts to refundAddRefundOrder even though the name says express edit.
     */
    @FormUrlEncoded
    @POST("order_refund/refundAddRefundOrder")
    Observable<BaseHttpResult<Object>> getOrderExpressEdit(@FieldMap Map<String, String> params);

    /**
     * Loads the cart into ShopCarNewBean.
     */
    @FormUrlEncoded
    @POST("cart/getCarts")
    Observable<BaseHttpResult<ShopCarNewBean>> getCarNewContent(@FieldMap Map<String, String> params);

    /**
     * The cart's shop coupon list, read as CartShopCouponInfo.
     */
    @FormUrlEncoded
    @POST("cart/getCartShopCouponList")
    Observable<BaseHttpResult<CartShopCouponInfo>> getCartShopCouponList(@FieldMap Map<String, String> params);

    /**
     * getAddLaterCarts posts to the same path with the same types.
     */
    @FormUrlEncoded
    @POST("cart/addLaterCarts")
    Observable<BaseHttpResult<Object>> getCarLaterNewGoods(@FieldMap Map<String, String> params);

    /**
     * Removes cart goods; every field comes from the map.
     */
    @FormUrlEncoded
    @POST("cart/delCarts")
    Observable<BaseHttpResult<Object>> getDelCartsGoods(@FieldMap Map<String, String> params);

    /**
     * Edits cart goods, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("cart/editCarts")
    Observable<BaseHttpResult<Object>> getEditCartsGoods(@FieldMap Map<String, String> params);

    /**
     * Together with getClearLaterGoodsToCartsAll below, acts on the saved-for-later goods as a
     * whole.
     */
    @FormUrlEncoded
    @POST("cart/addLaterGoodsToCartsAll")
    Observable<BaseHttpResult<Object>> getAddLaterGoodsToCartsAll(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cart/clearLaterGoodsToCartsAll")
    Observable<BaseHttpResult<Object>> getClearLaterGoodsToCartsAll(@FieldMap Map<String, String> params);

    /**
     * Posts to cancelOrderNew.
     */
    @FormUrlEncoded
    @POST("order/cancelOrderNew")
    Observable<BaseHttpResult<Object>> getCancelOrder(@FieldMap Map<String, String> params);

    /**
     * Changes a cart option; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("cart/editCartOption")
    Observable<BaseHttpResult<Object>> getEditCartOption(@FieldMap Map<String, String> params);

    /**
     * Map values are Objects and are converted to text the same way as in pushGoodsQuestion.
     */
    @FormUrlEncoded
    @POST("order/matching_address")
    Observable<BaseHttpResult<CheckAddressBean>> getMatchAddress(@FieldMap Map<String, Object> params);

    /**
     * Sits under order_controller; getVerifyCoupon posts to order/verifyCoupon and reads
     * PlatformCouponInfo.
     */
    @FormUrlEncoded
    @POST("order_controller/verifyCoupon")
    Observable<BaseHttpResult<VerifyCouponInfo>> getVerifyCouponInfo(@FieldMap Map<String, String> params);

    /**
     * Reads the reply as GoodsBalanceInfo2, the same type as getTransportrecalculation,
     * getOrderSure and getSingleBalance.
     */
    @FormUrlEncoded
    @POST("order_controller/transportOrder")
    Observable<BaseHttpResult<GoodsBalanceInfo2>> getTransportOrder(@FieldMap Map<String, String> params);

    /**
     * Deletes an order; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("order/delOrder")
    Observable<BaseHttpResult<Object>> getDelOrder(@FieldMap Map<String, String> params);

    /**
     * The pay call, parsed into PayBean2.
     */
    @FormUrlEncoded
    @POST("pay/pay")
    Observable<BaseHttpResult<PayBean2>> getOrderPay(@FieldMap Map<String, String> params);

    /**
     * Confirms receipt of an order.
     */
    @FormUrlEncoded
    @POST("order/receive")
    Observable<BaseHttpResult<Object>> getOrderRecive(@FieldMap Map<String, String> params);

    /**
     * Recalculation shares the GoodsBalanceInfo2 payload with the transport and balance calls.
     */
    @FormUrlEncoded
    @POST("order_controller/recalculation")
    Observable<BaseHttpResult<GoodsBalanceInfo2>> getTransportrecalculation(@FieldMap Map<String, String> params);

    /**
     * Reads CartShopCouponCodeInfo from order_controller/customerCodeList.
     */
    @FormUrlEncoded
    @POST("order_controller/customerCodeList")
    Observable<BaseHttpResult<CartShopCouponCodeInfo>> getCustomerCodeList(@FieldMap Map<String, String> params);

    /**
     * Exchanges a code on the cart; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("cart/exchangeCode")
    Observable<BaseHttpResult<Object>> getExchangeCode(@FieldMap Map<String, String> params);

    /**
     * Posts to refund/cancelRefund, a different path from getCancelNewRefund under order_refund.
     */
    @FormUrlEncoded
    @POST("refund/cancelRefund")
    Observable<BaseHttpResult<Object>> getCancelRefund(@FieldMap Map<String, String> params);

    /**
     * Declared the same way as getCloseCoupons apart from the name, so any difference in the
     * result comes only from the map passed in.
     */
    @FormUrlEncoded
    @POST("coupon/getCustomerCoupons")
    Observable<BaseHttpResult<UsableCouponsInfo>> getUsableCoupons(@FieldMap Map<String, String> params);

    /**
     * Same path and types as getUsableCoupons.
     */
    @FormUrlEncoded
    @POST("coupon/getCustomerCoupons")
    Observable<BaseHttpResult<UsableCouponsInfo>> getCloseCoupons(@FieldMap Map<String, String> params);

    /**
     * The closed mail coupons use their own path and payload, FreeCloseCouponsInfo.
     */
    @FormUrlEncoded
    @POST("coupon/getCloseMailCoupons")
    Observable<BaseHttpResult<FreeCloseCouponsInfo>> getCloseMailCoupons(@FieldMap Map<String, String> params);

    /**
     * The usable mail coupons are read as FreeUsableCouponsInfo.
     */
    @FormUrlEncoded
    @POST("coupon/getMailCoupons")
    Observable<BaseHttpResult<FreeUsableCouponsInfo>> getMailCoupons(@FieldMap Map<String, String> params);

    /**
     * Deletes mail coupons; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("coupon/delMailCoupons")
    Observable<BaseHttpResult<Object>> getdelMailCoupons(@FieldMap Map<String, String> params);

    /**
     * Sets the return express under the refund/ path prefix.
     */
    @FormUrlEncoded
    @POST("refund/setReturnExpress")
    Observable<BaseHttpResult<Object>> getReturnExpress(@FieldMap Map<String, String> params);

    /**
     * 新购物车加减购物车中的辣，虚拟
     */
    @FormUrlEncoded
    @POST("cart/addLaterCarts")
    Observable<BaseHttpResult<Object>> getAddLaterCarts(@FieldMap Map<String, String> params);

    /**
     * The path starts with a capital R, unlike the lowercase refund/ paths; Retrofit sends it
     * exactly as written.
     */
    @FormUrlEncoded
    @POST("Refund/applyRefundOrderBefore")
    Observable<BaseHttpResult<RefundStateInfo>> getRefundbefor(@FieldMap Map<String, String> params);

    /**
     * getRefundResult posts to this same path but reads ApplyResultInfo.
     */
    @FormUrlEncoded
    @POST("order_refund/getRefund")
    Observable<BaseHttpResult<RefundDetailInfo>> getRefundDetail(@FieldMap Map<String, String> params);

    /**
     * Refund amount, read as RefundPriceInfo.
     */
    @FormUrlEncoded
    @POST("order_refund/getRefundPrice")
    Observable<BaseHttpResult<RefundPriceInfo>> getRefundPrice(@FieldMap Map<String, String> params);

    /**
     * Posts to completeRefundProcess even though the name says refresh.
     */
    @FormUrlEncoded
    @POST("order_refund/completeRefundProcess")
    Observable<BaseHttpResult<Object>> getorderRefresh(@FieldMap Map<String, String> params);

    /**
     * Reapplying returns RefundDataInfo.
     */
    @FormUrlEncoded
    @POST("refund/refundAgain")
    Observable<BaseHttpResult<RefundDataInfo>> getRefundAgain(@FieldMap Map<String, String> params);

    /**
     * Submits a refund; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("refund/submitRefund")
    Observable<BaseHttpResult<Object>> getsubmitRefund(@FieldMap Map<String, String> params);

    /**
     * Adds to the cart through the distribution path, not cart/addCart.
     */
    @FormUrlEncoded
    @POST("distribution/add_cart")
    Observable<BaseHttpResult<Object>> getDisAddCar(@FieldMap Map<String, String> params);

    /**
     * Distribution goods detail, read into the same GoodsMainInfo type as getGoodsMainData.
     */
    @FormUrlEncoded
    @POST("distribution/goods_detail")
    Observable<BaseHttpResult<GoodsMainInfo>> getDistributionGoods(@FieldMap Map<String, String> params);

    /**
     * Posts to changeGoodsTemporary and reads GoodsTemporaryInfo.
     */
    @FormUrlEncoded
    @POST("cart/changeGoodsTemporary")
    Observable<BaseHttpResult<GoodsTemporaryInfo>> getCarLaterGoods(@FieldMap Map<String, String> params);

    /**
     * The plain add-to-cart call; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("cart/addCart")
    Observable<BaseHttpResult<Object>> getjoinToCar(@FieldMap Map<String, String> params);

    /*
    获取商品详情
     */
    @FormUrlEncoded
    @POST("goods/getGoodsDetail")
    Observable<BaseHttpResult<GoodsMainInfo>> getGoodsMainData(@FieldMap Map<String, String> params);

    /*
    获取立即购买详情
     */
    @FormUrlEncoded
    @POST("goods/getGoodsDetail")
    Observable<BaseHttpResult<GoodsMainInfo>> getCarGoodsDetail(@FieldMap Map<String, String> params);

    /*
    订单直接生成
     */
    @FormUrlEncoded
    @POST("order_controller/generate")
    Observable<BaseHttpResult<OrderPayBean>> getOrderGenerate(@FieldMap Map<String, String> params);

    /**
     * Reorders through cart/againOrder.
     */
    @FormUrlEncoded
    @POST("cart/againOrder")
    Observable<BaseHttpResult<Object>> getAddOrder(@FieldMap Map<String, String> params);

    /**
     * One of the few cart calls that uses the BaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST("cart/addBoxCart")
    Observable<BaseResponse<Object>> getaddBoxCart(@FieldMap Map<String, String> params);

    /**
     * This call and getUnAgreeRefundPrice answer a refund price change, with two separate paths.
     */
    @FormUrlEncoded
    @POST("order_refund/refundAgreeChangePrice")
    Observable<BaseHttpResult<Object>> getAgreeRefundPrice(@FieldMap Map<String, String> params);

    /**
     * Refuses the price change; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("order_refund/refuseChangePrice")
    Observable<BaseHttpResult<Object>> getUnAgreeRefundPrice(@FieldMap Map<String, String> params);

    /**
     * Posts to refund/closeOrderStateTwo with an untyped reply.
     */
    @FormUrlEncoded
    @POST("refund/closeOrderStateTwo")
    Observable<BaseHttpResult<Object>> getCloseOrderStateTwo(@FieldMap Map<String, String> params);

    /**
     * Same path as getRefundDetail, parsed as ApplyResultInfo.
     */
    @FormUrlEncoded
    @POST("order_refund/getRefund")
    Observable<BaseHttpResult<ApplyResultInfo>> getRefundResult(@FieldMap Map<String, String> params);

    /**
     * Posts to order/verifyCoupon, unlike getVerifyCouponInfo under order_controller.
     */
    @FormUrlEncoded
    @POST("order/verifyCoupon")
    Observable<BaseHttpResult<PlatformCouponInfo>> getVerifyCoupon(@FieldMap Map<String, String> params);

    /**
     * Coupon codes are checked separately and read as ShopCodeInfo.
     */
    @FormUrlEncoded
    @POST("order/verifyCouponCode")
    Observable<BaseHttpResult<ShopCodeInfo>> getVerifyCouponCode(@FieldMap Map<String, String> params);

    /**
     * Deletes coupons; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("coupon/delCoupons")
    Observable<BaseHttpResult<Object>> getDelCoupons(@FieldMap Map<String, String> params);

    /**
     * Platform coupons are read as PlatformCouponData.
     */
    @FormUrlEncoded
    @POST("coupon/getPlatformCoupon")
    Observable<BaseHttpResult<PlatformCouponData>> getPlatformCoupon(@FieldMap Map<String, String> params);

    /**
     * Posts under the shop/ path prefix, unlike the coupon/ calls.
     */
    @FormUrlEncoded
    @POST("shop/receiveCouponAction")
    Observable<BaseHttpResult<Object>> getReceiveCouponAction(@FieldMap Map<String, String> params);

    /**
     * balance reads GoodsBalanceInfo2, while balanceNew below reads GoodsBalanceInfo3.
     */
    @FormUrlEncoded
    @POST("order_controller/balance")
    Observable<BaseHttpResult<GoodsBalanceInfo2>> getOrderSure(@FieldMap Map<String, String> params);

    /**
     * Uses the same GoodsBalanceInfo3 payload as getSingleNewBalance, getReserveGoods and
     * getStartCollage.
     */
    @FormUrlEncoded
    @POST("order_controller/balanceNew")
    Observable<BaseHttpResult<GoodsBalanceInfo3>> getNewOrderSure(@FieldMap Map<String, String> params);

    /**
     * order_controller/singleBalance is declared twice; this one reads GoodsBalanceInfo2.
     */
    @FormUrlEncoded
    @POST("order_controller/singleBalance")
    Observable<BaseHttpResult<GoodsBalanceInfo2>> getSingleBalance(@FieldMap Map<String, String> params);

    /**
     * Same path as getSingleBalance, parsed as GoodsBalanceInfo3.
     */
    @FormUrlEncoded
    @POST("order_controller/singleBalance")
    Observable<BaseHttpResult<GoodsBalanceInfo3>> getSingleNewBalance(@FieldMap Map<String, String> params);

    /**
     * Declared the same way as getOrderGenerate.
     */
    @FormUrlEncoded
    @POST("order_controller/generate")
    Observable<BaseHttpResult<OrderPayBean>> getOrderNewGenerate(@FieldMap Map<String, String> params);

    /**
     * Freight template, read as TransportTemplateInfo.
     */
    @FormUrlEncoded
    @POST("transport/getTransportTemplate")
    Observable<BaseHttpResult<TransportTemplateInfo>> getTransportTemplate(@FieldMap Map<String, String> params);

    /**
     * Cancels a scheduled order; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("order_controller/cancel_scheduled")
    Observable<BaseHttpResult<Object>> getCancelScheduledOrder(@FieldMap Map<String, String> params);

    /**
     * The reserve flow's settlement step, read as GoodsBalanceInfo3.
     */
    @FormUrlEncoded
    @POST("order_controller/reserve_goods")
    Observable<BaseHttpResult<GoodsBalanceInfo3>> getReserveGoods(@FieldMap Map<String, String> params);

    /**
     * Generates the reserve order and returns OrderPayBean, like the other generate calls.
     */
    @FormUrlEncoded
    @POST("order_controller/generate_reserve")
    Observable<BaseHttpResult<OrderPayBean>> getReserveOrderGenerate(@FieldMap Map<String, String> params);

    /**
     * The collage settlement step returns GoodsBalanceInfo3.
     */
    @FormUrlEncoded
    @POST("collage_controller/start_collage")
    Observable<BaseHttpResult<GoodsBalanceInfo3>> getStartCollage(@FieldMap Map<String, String> params);

    /**
     * Generates the collage order as OrderPayBean.
     */
    @FormUrlEncoded
    @POST("collage_controller/generate_collage")
    Observable<BaseHttpResult<OrderPayBean>> getCollageOrderGenerate(@FieldMap Map<String, String> params);

    /**
     * Map values are Objects. The payload is a list of the nested type GoodsMainInfo.CollageBean.
     */
    @FormUrlEncoded
    @POST("collage_controller/list")
    Observable<BaseHttpResult<List<GoodsMainInfo.CollageBean>>> getCollageList(@FieldMap Map<String, Object> params);

    /**
     * Despite the name, this posts to collage_controller/detail and reads CollageDetailBean.
     */
    @FormUrlEncoded
    @POST("collage_controller/detail")
    Observable<BaseHttpResult<CollageDetailBean>> getCollageCountDownTimer(@FieldMap Map<String, Object> params);

    /**
     * The free-shopping code list comes back as a JSON list inside BaseHttpResult.
     */
    @FormUrlEncoded
    @POST("free_shopping/getFreeShoppingCodeList")
    Observable<BaseHttpResult<List<PurchaseCodeInfo>>> getFreeShoppingCodeList(@FieldMap Map<String, String> params);

    /**
     * Also a list payload, with PurchaseGoodTypeInfo elements.
     */
    @FormUrlEncoded
    @POST("free_shopping/getFreeShoppinglist")
    Observable<BaseHttpResult<List<PurchaseGoodTypeInfo>>> getFreeShoppinglist(@FieldMap Map<String, String> params);

    /**
     * Joining returns PurchaseCodeData.
     */
    @FormUrlEncoded
    @POST("free_shopping/joinFreeShoppingAction")
    Observable<BaseHttpResult<PurchaseCodeData>> getJoinFreeShoppingAction(@FieldMap Map<String, String> params);

    /**
     * History comes back as a single PurchaseGoodHistoryInfo, not a list.
     */
    @FormUrlEncoded
    @POST("free_shopping/getFreeShoppingHistorylist")
    Observable<BaseHttpResult<PurchaseGoodHistoryInfo>> getFreeShoppingHistorylist(@FieldMap Map<String, String> params);

    /**
     * Detail is read as PurchaseGoodDetailInfo.
     */
    @FormUrlEncoded
    @POST("free_shopping/getFreeShoppingDetail")
    Observable<BaseHttpResult<PurchaseGoodDetailInfo>> getFreeShoppingDetail(@FieldMap Map<String, String> params);

    /**
     * Share data is read as PurchaseCodeShareData.
     */
    @FormUrlEncoded
    @POST("free_shopping/shareFreeShopping")
    Observable<BaseHttpResult<PurchaseCodeShareData>> getShareFreeShopping(@FieldMap Map<String, String> params);

    /**
     * Seller categories come back as a list of SellerCategoryInfo.
     */
    @FormUrlEncoded
    @POST("category/getSellerCategorys")
    Observable<BaseHttpResult<List<SellerCategoryInfo>>> getSellerCategorys(@FieldMap Map<String, String> params);
}
