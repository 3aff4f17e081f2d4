package com.peldetec.libdata.api;

import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.BlackListBean;
import com.peldetec.libdata.bean.InitBean;
import com.peldetec.libdata.bean.SettledInfoBean;
import com.peldetec.libdata.bean.home.AssetsDetailInfo;
import com.peldetec.libdata.bean.home.AssetsUserInfo;
import com.peldetec.libdata.bean.personal.CountryInfo;
import com.peldetec.libdata.bean.personal.CouponListBean;
import com.peldetec.libdata.bean.personal.DocumentTypeInfo;
import com.peldetec.libdata.bean.personal.FollowAllInfo;
import com.peldetec.libdata.bean.personal.HistoryWantInfo;
import com.peldetec.libdata.bean.personal.RegionInfo;
import com.peldetec.libdata.databean.MerchantData;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.MerchantStateInfo;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.libdata.databean.ShopDeliveryTimeTemplatesInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * des   个人相关
 **/
public interface PersonalService
{
    //把文件下载到本地
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    //获取用户基本信息
    @FormUrlEncoded
    @POST("customer/getCustomerInfo")
    Observable<BaseHttpResult<PersonInfo>> getUserInfos(@Field("t") String type);

    //获取用户签到信息
    @FormUrlEncoded
    @POST("customer/customerSign")
    Observable<BaseHttpResult<Object>> getUserSignInfo(@Field("t") String type);

    //获取用户签卡信息
    @FormUrlEncoded
    @POST("customer/sign_share")
    Observable<BaseHttpResult<Object>> getUserSignCardInfo(@Field("t") String type);

    //修改用户头像
    @FormUrlEncoded
    @POST("customer/changePortrait")
    Observable<BaseHttpResult<Object>> savePortrait(@Field("t") String type, @Field("portrait") String portrait);

    //修改国家
    @FormUrlEncoded
    @POST("customer/changeCountry")
    Observable<BaseHttpResult<Object>> saveCounty(@Field("t") String type, @Field("country") String country);

    //修改性别
    @FormUrlEncoded
    @POST("customer/changeSex")
    Observable<BaseHttpResult<Object>> saveSex(@Field("t") String type, @Field("sex") String sex);

    //修改生日
    @FormUrlEncoded
    @POST("customer/changeBirthday")
    Observable<BaseHttpResult<Object>> saveBirthday(@Field("t") String type, @Field("birthday") String birthday);

    //修改昵称
    @FormUrlEncoded
    @POST("customer/changeNickname")
    Observable<BaseHttpResult<Object>> saveNickname(@Field("t") String type, @Field("nickname") String nickname);

    //获取用户优惠券信息
    @FormUrlEncoded
    @POST("customer/getCoupons")
    Observable<BaseResponse<CouponListBean>> getCoupon(@Field("price") String type);

    //获取初始化数据
    @FormUrlEncoded
    @POST("initialization/getInitData")
    Observable<BaseHttpResult<InitBean>> getInitData(@Field("t") String type);

    //获取关注列表
    @FormUrlEncoded
    @POST("goods/followList")
    Observable<BaseHttpResult<FollowAllInfo>> getfollowList(@FieldMap Map<String, String> type);

    //个人中心相关页面
    @FormUrlEncoded
    @POST("customer/getCustomerAssets")
    Observable<BaseHttpResult<AssetsUserInfo>> getCustomerAssets(@FieldMap Map<String, String> params);

    //    获取资产明细
    @FormUrlEncoded
    @POST("customer/getCustomerAssetsDetailed")
    Observable<BaseHttpResult<AssetsDetailInfo>> getAssetsDetailed(@FieldMap Map<String, String> params);

    //    获取历史投诉记录
    @FormUrlEncoded
    @POST("customer/historyComplain")
    Observable<BaseHttpResult<HistoryWantInfo>> gethistoryComplain(@FieldMap Map<String, String> type);

    //     地区列表
    @FormUrlEncoded
    @POST("Country/getCountryList")
    Observable<BaseHttpResult<CountryInfo>> getCountryList(@FieldMap Map<String, String> type);

    //     区域列表
    @FormUrlEncoded
    @POST("Country/getCountryRegionList")
    Observable<BaseHttpResult<RegionInfo>> getCountryRegionList(@FieldMap Map<String, String> type);

    //    证件类型列表
    @FormUrlEncoded
    @POST("shop/getPaperworkTypeList")
    Observable<BaseHttpResult<DocumentTypeInfo>> getPaperworkTypeList(@FieldMap Map<String, String> type);

    //    获取商家基础信息
    @FormUrlEncoded
    @POST("customer/getBaseInfo")
    Observable<BaseHttpResult<MerchantData>> getMerchantInfo(@FieldMap Map<String, String> type);

    //    商家入住状态判断
    @FormUrlEncoded
    @POST("Shop/getBusinessSettlement")
    Observable<BaseHttpResult<MerchantNewInfo>> getMerchantsSettled(@FieldMap Map<String, String> type);

    //    申请成为商家信息提交
    @FormUrlEncoded
    @POST("Shop/addBusinessSettlement")
    Observable<BaseHttpResult<MerchantStateInfo>> getaddBusinessSettlement(@FieldMap Map<String, String> params);

    //   商家配送时间模版
    @FormUrlEncoded
    @POST("shop/getShopDeliveryTimeTemplates")
    Observable<BaseHttpResult<List<ShopDeliveryTimeTemplatesInfo>>> getShopDeliveryTimeTemplates(@FieldMap Map<String, String> params);

    //    商家入住信息
    @FormUrlEncoded
    @POST("Shop/getBusinessSettlementInfo")
    Observable<BaseHttpResult<SettledInfoBean>> getSettledInfo(@FieldMap Map<String, Object> params);

    //黑名单
    @FormUrlEncoded
    @POST("customer/balck_list")
    Observable<BaseHttpResult<BlackListBean>> getBlackList(@Field("page") int page);

    //移除黑名单
    @FormUrlEncoded
    @POST("customer/remove_black_list")
    Observable<BaseHttpResult<Object>> removeBlackList(@Field("black_list_id") String id);

    //获取短信验证码
    @FormUrlEncoded
    @POST("customer/send_phone_code")
    Observable<BaseHttpResult<String>> sendPhoneCode(@FieldMap Map<String, Object> map);

    //验证短信验证码
    @FormUrlEncoded
    @POST("customer/verify_phone_code")
    Observable<BaseHttpResult<String>> verifyPhoneCode(@FieldMap Map<String, Object> map);
}
