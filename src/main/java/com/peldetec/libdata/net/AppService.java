/*
 * Declares Retrofit endpoints that send form-encoded POST bodies and return RxJava Observables,
 * each wrapping the reply in BaseResponse or BaseHttpResult. Each method takes either single named
 * fields, where an int is sent as its decimal text, or a whole map of fields that the caller
 * builds. With the RxJava call adapter, no request goes out until the returned Observable is
 * subscribed.
 */
package com.peldetec.libdata.net;

import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.app.GuessLikeBean;
import com.peldetec.libdata.bean.app.MessageBean;
import com.peldetec.libdata.bean.app.OrderMessageBean;
import com.peldetec.libdata.bean.app.RefundMessageBean;
import com.peldetec.libdata.bean.app.ShopCarBean2;
import com.peldetec.libdata.bean.app.SystemMessageListBean;
import com.peldetec.libdata.bean.app.TopicBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form-encoded POST calls for the cart shortcut, guess-you-like, topics and the message centre.
 * Paths shared by two methods differ only in the reply envelope.
 */
public interface AppService {

    /**
     * The caller's map becomes the whole form body. Retrofit rejects a null map, key or value, so
     * unwanted entries must be left out rather than set to null.
     */
    @FormUrlEncoded
    @POST("cart/addCart")
    Observable<BaseResponse<Object>> joinToCar(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cart/getShoppingCar")
    Observable<BaseHttpResult<ShopCarBean2>> getShoppingCarInfo(@FieldMap Map<String, String> params);

    /**
     * This method sends "currency" where getGuessLikeInfo sends "page" on the same path, so the
     * two also differ in which field the server receives.
     */
    @FormUrlEncoded
    @POST("goods/guessLike")
    Observable<BaseResponse<GuessLikeBean>> guessLike(@Field("t") String t, @Field("currency") int currency);

    @FormUrlEncoded
    @POST("goods/guessLike")
    Observable<BaseHttpResult<GuessLikeBean>> getGuessLikeInfo(@Field("t") String t, @Field("page") int page);

    /**
     * Topic goods are paged: page and limit pick the slice, and topic_id is sent as text.
     */
    @FormUrlEncoded
    @POST("mall/getTopicGoods")
    Observable<BaseResponse<TopicBean>> getTopicBean(@Field("t") String t, @Field("topic_id") String topicId,
                                                     @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("message/getMessage")
    Observable<BaseResponse<MessageBean>> getMessageBean(@Field("t") String t);

    /**
     * Paging here comes from explicit page and limit fields, while getOrderNewMessage relies on
     * whatever fields its map holds.
     */
    @FormUrlEncoded
    @POST("message/getOrderMessage")
    Observable<BaseResponse<OrderMessageBean>> getOrderMessage(@Field("t") String t, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("message/getOrderMessage")
    Observable<BaseHttpResult<OrderMessageBean>> getOrderNewMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("message/getRefundMessage")
    Observable<BaseResponse<RefundMessageBean>> getRefundMessage(@Field("t") String t, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("message/getRefundMessage")
    Observable<BaseHttpResult<RefundMessageBean>> getRefundNewMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("message/getSystemMessage")
    Observable<BaseResponse<SystemMessageListBean>> getSystemMessage(@Field("t") String t, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("message/getSystemMessage")
    Observable<BaseHttpResult<SystemMessageListBean>> getSystemNewMessage(@FieldMap Map<String, String> params);
}
