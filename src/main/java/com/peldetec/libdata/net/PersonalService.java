/*
 * Declares the Retrofit endpoints for customer data: complaints, cart additions, coupons,
 * footprints, collections, finance and points history, withdrawals, addresses, country and region
 * lookups, bank cards and portrait. Each one is a form-encoded POST that returns an RxJava
 * Observable in either the BaseResponse or the BaseHttpResult envelope. Several paths are declared
 * twice with different envelopes or payload beans, so the method a caller picks decides how the
 * same reply is parsed.
 */
package com.peldetec.libdata.net;

import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.address.AddressCountryCountryInfo;
import com.peldetec.libdata.bean.address.AddressCountryPlaceInfo;
import com.peldetec.libdata.bean.address.AddressCountryPostalcodeInfo;
import com.peldetec.libdata.bean.address.AddressCountryRegionInfo;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.libdata.bean.personal.BankBean;
import com.peldetec.libdata.bean.personal.CountryAllInfo;
import com.peldetec.libdata.bean.personal.CountryInfo;
import com.peldetec.libdata.bean.personal.CouponListBean;
import com.peldetec.libdata.bean.personal.FinanceListBean;
import com.peldetec.libdata.bean.personal.FootprintBean;
import com.peldetec.libdata.bean.personal.IntegralListBean;
import com.peldetec.libdata.bean.personal.MoneyManagerBean;
import com.peldetec.libdata.bean.personal.MyCollectionBean;
import com.peldetec.libdata.bean.personal.RegionInfo;
import com.peldetec.libdata.bean.personal.WithdrawInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The only instance comes from Retrofit.create in ServiceInject.
 */
public interface PersonalService {

    /**
     * The request goes to customer/complain. The map entries form the whole body, and a null key
     * or value makes Retrofit throw while building the call.
     */
    @FormUrlEncoded
    @POST("customer/complain")
    Observable<BaseResponse<String>> wantBuy(@FieldMap Map<String, String> stringStringMap);

    /**
     * Only one data string is sent, so every item detail must already be encoded into that field
     * by the caller.
     */
    @FormUrlEncoded
    @POST("cart/addCarts")
    Observable<BaseResponse<String>> joinCar(@Field("t") String token, @Field("data") String data);

    @FormUrlEncoded
    @POST("customer/getCoupons")
    Observable<BaseResponse<CouponListBean>> getCoupon(@Field("t") String token, @Field("price") String price);

    /**
     * This method and the next three share the shape token, page, limit, with the ints sent as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("customer/getFootmarks")
    Observable<BaseResponse<FootprintBean>> getFootMark(@Field("t") String token, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("customer/getCollections")
    Observable<BaseResponse<MyCollectionBean>> getMyCollection(@Field("t") String token, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("customer/getFinances")
    Observable<BaseResponse<FinanceListBean>> getMoneyDetail(@Field("t") String token, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("customer/getIntegrals")
    Observable<BaseResponse<IntegralListBean>> getIntegralDetail(@Field("t") String token, @Field("page") int page, @Field("limit") int limit);

    /**
     * Only the token is sent.
     */
    @FormUrlEncoded
    @POST("customer/getFinanceManager")
    Observable<BaseResponse<MoneyManagerBean>> getMoneyManger(@Field("t") String token);

    /**
     * amount is a String, so a value like 12.50 reaches the server as the characters the caller
     * formatted, with no rounding here.
     */
    @FormUrlEncoded
    @POST("customer/withdraw")
    Observable<BaseResponse<String>> withdraw(@Field("t") String token, @Field("amount") String amount, @Field("card_id") String card_id);

    /**
     * collection_ids is a single field, so several ids have to be joined into one string by the
     * caller.
     */
    @FormUrlEncoded
    @POST("customer/delCollections")
    Observable<BaseResponse<String>> delCollection(@Field("t") String token, @Field("collection_ids") String collection_ids);

    /**
     * Takes the same single-string id list as delCollection, under footmark_ids.
     */
    @FormUrlEncoded
    @POST("customer/delFootmarks")
    Observable<BaseResponse<String>> delFootprint(@Field("t") String token, @Field("footmark_ids") String footmark_ids);

    /**
     * getAddress posts to this same path. This method parses AddressListBean from BaseHttpResult,
     * getAddress from BaseResponse.
     */
    @FormUrlEncoded
    @POST("customer/getAddressNew")
    Observable<BaseHttpResult<AddressListBean>> getPersonAddress(@Field("t") String token);
    

    @FormUrlEncoded
    @POST("customer/getAddressNew")
    Observable<BaseResponse<AddressListBean>> getAddress(@Field("t") String token);

    @FormUrlEncoded
    @POST("Country/getCountryList")
    Observable<BaseResponse<CountryInfo>> getSupportTransportCountryList(@FieldMap Map<String, String> stringStringMap);

    /**
     * getCountryAreaList posts to this same path but maps the reply to RegionInfo instead of
     * CountryAllInfo.
     */
    @FormUrlEncoded
    @POST("Country/getCountryAreaList")
    Observable<BaseResponse<CountryAllInfo>> getCountryAllList(@FieldMap Map<String, String> stringStringMap);



    /**
     * getAddAddress posts the same path and map and reads the reply as BaseHttpResult<Object>.
     */
    @FormUrlEncoded
    @POST("customer/saveAddressNewVersion")
    Observable<BaseResponse<Object>> addAddress(@FieldMap Map<String, String> stringStringMap);

    /**
     * getDelAddress is the BaseHttpResult counterpart on the same path.
     */
    @FormUrlEncoded
    @POST("customer/delAddress")
    Observable<BaseResponse<String>> delAddress(@Field("t") String token, @Field("address_id") String address_id);

    /**
     * getDefaultAddress is the BaseHttpResult counterpart on the same path.
     */
    @FormUrlEncoded
    @POST("customer/defaultAddress")
    Observable<BaseResponse<String>> defaultAddress(@Field("t") String token, @Field("address_id") String address_id);

    /**
     * getBankInfo2 posts to this same path and reads BankBean from BaseHttpResult instead.
     */
    @FormUrlEncoded
    @POST("card/getCards")
    Observable<BaseResponse<BankBean>> getBankInfo(@Field("t") String token);
    /**
     * 注册---获取银行卡---已经用登录的
     *
     */
    @FormUrlEncoded
    @POST("card/getCards")
    Observable<BaseHttpResult<BankBean>> getBankInfo2(@Field("t") String token);

    /**
     * 注册---添加银行卡---已经用登录的
     *
     */
    @FormUrlEncoded
    @POST("card/addCard")
    Observable<BaseHttpResult<Object>> getAddBankInfo(@FieldMap Map<String, String> stringStringMap);


    /**
     * 注册---修改银行卡
     *
     */
    @FormUrlEncoded
    @POST("admin_seller_band_edit")
    Observable<BaseHttpResult<Object>> getEditeCard(@FieldMap Map<String, String> stringStringMap);

    /**
     * 注册---删除银行卡
     *
     */
    @FormUrlEncoded
    @POST("card/delCard")
    Observable<BaseHttpResult<Object>> deleBank2(@Field("t") String token, @Field("card_id") String card_id);


    /**
     * deleBank2 sends the same two fields and reads BaseHttpResult<Object>.
     */
    @FormUrlEncoded
    @POST("card/delCard")
    Observable<BaseResponse<String>> deleBank(@Field("t") String token, @Field("card_id") String card_id);

    /**
     * getAddBankInfo posts the same map to card/addCard with the BaseHttpResult envelope.
     */
    @FormUrlEncoded
    @POST("card/addCard")
    Observable<BaseResponse<String>> addBank(@FieldMap Map<String, String> stringStringMap);

    @FormUrlEncoded
    @POST("customer/getWithdrawInfo")
    Observable<BaseResponse<WithdrawInfoBean>> getWithdrawInfo(@Field("t") String token);

    /**
     * This is the same path as getCountryAllList, parsed here as RegionInfo.
     */
    @FormUrlEncoded
    @POST("Country/getCountryAreaList")
    Observable<BaseResponse<RegionInfo>> getCountryAreaList(@FieldMap Map<String, String> stringStringMap);

    /**
     *修改头像
     */
    @FormUrlEncoded
    @POST("customer/changePortrait")
    Observable<BaseResponse<String>> savePortrait(@Field("t") String token, @Field("portrait") String portrait);

    /**
     * 添加地址-获取路区划地址---安提瓜芭布达
     */
    @FormUrlEncoded
    @POST("Country/getAddressCountryRegionList")
    Observable<BaseHttpResult<AddressCountryRegionInfo>> getAddressCountryRegionList(@FieldMap Map<String, String> stringStringMap);
    /**
     * 添加地址-获取路区划地址---巴哈马
     */
    @FormUrlEncoded
    @POST("Country/getAddressCountryCountyList")
    Observable<BaseHttpResult<AddressCountryCountryInfo>> getAddressCountryCountyList(@FieldMap Map<String, String> stringStringMap);
    /**
     * 添加地址-获取路区划地址---安哥拉
     */
    @FormUrlEncoded
    @POST("Country/getAddressCountryPlacenameListNew")
    Observable<BaseHttpResult<AddressCountryPlaceInfo>> getAddressCountryPlacenameList(@FieldMap Map<String, String> stringStringMap);
    /**
     * 添加地址-获取邮政编码
     */
    @FormUrlEncoded
    @POST("Country/getAddressCountryPostalcodeDetail")
    Observable<BaseHttpResult<AddressCountryPostalcodeInfo>> getAddressCountryPostalcodeDetail(@FieldMap Map<String, String> stringStringMap);

    /**
     * Matches addAddress in path and body but wraps the reply in BaseHttpResult.
     */
    @FormUrlEncoded
    @POST("customer/saveAddressNewVersion")
    Observable<BaseHttpResult<Object>> getAddAddress(@FieldMap Map<String, String> stringStringMap);
    /**
     * The parameter named t fills the same wire field as the token arguments elsewhere.
     */
    @FormUrlEncoded
    @POST("customer/delAddress")
    Observable<BaseHttpResult<String>> getDelAddress(@Field("t") String t, @Field("address_id") String address_id);

    /**
     * Sends the same fields as defaultAddress but parses BaseHttpResult<String>.
     */
    @FormUrlEncoded
    @POST("customer/defaultAddress")
    Observable<BaseHttpResult<String>> getDefaultAddress(@Field("t") String t, @Field("address_id") String address_id);
}
