/*
 * Declares the Retrofit HTTP endpoints for bank cards, cash withdrawals, group-purchase team data
 * and coupons. Each endpoint is a form-encoded POST to a path relative to the Retrofit base URL.
 * Retrofit builds the implementation at runtime from the annotations, and with its RxJava adapter
 * the request is sent only when the returned Observable is subscribed. Every method wraps the
 * response body in BaseHttpResult, typed with a payload bean where one is parsed and with Object
 * where only the outcome matters. Methods with named parameters send the token as field "t" plus
 * fixed fields, while methods taking a Map send whatever keys the caller puts in it, so the caller
 * owns the exact field names.
 */
package com.peldetec.libdata.api;

import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.databean.BankCardInfo;
import com.peldetec.libdata.databean.CouponCenterInfo;
import com.peldetec.libdata.databean.CouponNumInfo;
import com.peldetec.libdata.mybean.CouponTypeInfo;
import com.peldetec.libdata.databean.GroupLevelInfo;
import com.peldetec.libdata.databean.MemberConsumeInfo;
import com.peldetec.libdata.databean.MineTeamInfo;
import com.peldetec.libdata.databean.RecordingInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TeamService {
    /**新增银行卡**/
    @FormUrlEncoded
    @POST("card/addCard")
    Observable<BaseHttpResult<Object>> getAddBankInfo(@FieldMap Map<String, String> params);
    /**修改默认银行卡**/
    @FormUrlEncoded
    @POST("group/setGroupCard")
    Observable<BaseHttpResult<Object>> getBankDefInfo(@Field("t") String  token,
                                                      @Field("card_id") int  card_id
    );
    /**删除银行卡**/
    @FormUrlEncoded
    @POST("card/delCard")
    Observable<BaseHttpResult<Object>> getBankDelInfo(@Field("t") String  token,
                                                      @Field("card_id") int  card_id
    );
    /**提现**/
    @FormUrlEncoded
    @POST("customer/customerWithdraw")
    Observable<BaseHttpResult<Object>> getIntegarlInfo(@FieldMap Map<String, String> params);

    /**提现详细列表**/
    @FormUrlEncoded
    @POST("customer/getCustomerWithdrawDetailed")
    Observable<BaseHttpResult<RecordingInfo>> getIntegralInfo(@FieldMap Map<String, String> params);

    /**下级团购订单**/
    @FormUrlEncoded
    @POST("group/getGroupIncome")
    Observable<BaseHttpResult<MemberConsumeInfo>> getGroupIncome(@Field("t") String token,
                                                                 @Field("group_id") int group_id,
                                                                 @Field("page") int page,
                                                                 @Field("limit") int limit
    );

    /**拼团**/
    @FormUrlEncoded
    @POST("group/groupJoin")
    Observable<BaseHttpResult<Object>> getGroupJoin(@Field("t") String token,
                                                    @Field("group_share_code") String group_share_code
    );


    /**下级团购购买信息**/
    @FormUrlEncoded
    @POST("group/getGroupLevel")
    Observable<BaseHttpResult<GroupLevelInfo>> getGroupLevel(@Field("t") String token,
                                                             @Field("group_share_code") String group_share_code
    );


    /**团队变更数据**/
    @FormUrlEncoded
    @POST("group/levelGroupChange")
    Observable<BaseHttpResult<Object>> getLevelGroupChange(@Field("t") String token,
                                                           @Field("group_id") int group_id
    );

    /**我的团队概要信息**/
    @FormUrlEncoded
    @POST("group/getGroupInfo")
    Observable<BaseHttpResult<MineTeamInfo>> getMineGroupInfo(
            @Field("t") String token
    );


    /**店铺领取优惠券**/
    @FormUrlEncoded
    @POST("coupon/collarCoupon")
    Observable<BaseHttpResult<ShopCollarCouponInfo>> getcollarCoupon(@FieldMap Map<String, String> params);


    /**优惠券数量**/
    @FormUrlEncoded
    @POST("coupon/getCouponNumInfo")
    Observable<BaseHttpResult<CouponNumInfo>> getCouponNumInfo(
            @Field("t") String token
    );
    /**领劵中心**/
    @FormUrlEncoded
    @POST("coupon/getAllShopCoupons")
    Observable<BaseHttpResult<CouponCenterInfo>> getCouponCenter(@FieldMap Map<String, String> params);
    /**筛选获取筛选内容**/
    @FormUrlEncoded
    @POST("coupon/getCountryArea")
    Observable<BaseHttpResult<CouponTypeInfo>> getCountryArea(
            @Field("t") String token
    );
    /**暖心提现**/
    @FormUrlEncoded
    @POST("customer/customerDoWithdraw")
    Observable<BaseHttpResult<Object>> getDrawMoneyInfo(@FieldMap Map<String, String> params);


    /**查询会员银行卡信息**/
    @FormUrlEncoded
    @POST("customer/customerCard")
    Observable<BaseHttpResult<BankCardInfo>> getBankcardInfo(@FieldMap Map<String, String> params);
}
