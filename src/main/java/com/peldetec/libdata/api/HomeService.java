/*
 * Declares the HTTP endpoints behind the home, sign-in, platform-currency, red-envelope, gift-box,
 * lottery, calendar and message screens as a Retrofit interface, which Retrofit turns into a
 * working client at runtime. Every method is a form-encoded POST whose relative path is resolved
 * against the client's base URL. Each @Field parameter becomes one form field, and @FieldMap sends
 * every map entry as a field, with Retrofit rejecting null keys or values in the map. All methods
 * but getStartPageInfo return an RxJava Observable wrapping BaseHttpResult, which sends its
 * request only when subscribed and again on each new subscription. getStartPageInfo returns a Call
 * that must be executed or enqueued, and its body is parsed straight into StartPageInfo with no
 * wrapper.
 */
package com.peldetec.libdata.api;

import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.LotteryHistoryBean;
import com.peldetec.libdata.bean.app.UMessageBean;
import com.peldetec.libdata.bean.calendar.CalendarBean;
import com.peldetec.libdata.bean.calendar.CalendarDetailBan;
import com.peldetec.libdata.bean.home.AdventGoodsBean;
import com.peldetec.libdata.bean.home.CategorylistInfo;
import com.peldetec.libdata.bean.home.CustomerWhiteInfo;
import com.peldetec.libdata.bean.home.GiftBoxCategoryInfo;
import com.peldetec.libdata.bean.home.GiftBoxGoodsInfo;
import com.peldetec.libdata.bean.home.GiftBoxListInfo;
import com.peldetec.libdata.bean.home.GiftBoxShopsInfo;
import com.peldetec.libdata.bean.home.GoodsOpitonInfo;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.bean.home.HomeNewBean;
import com.peldetec.libdata.bean.home.HomeRankingInfo;
import com.peldetec.libdata.bean.home.JoinGroupGoodsBean;
import com.peldetec.libdata.bean.home.KhExchangeGoodsInfo;
import com.peldetec.libdata.bean.home.KhGoodsRecordInfo;
import com.peldetec.libdata.bean.home.KhSignDetailInfo;
import com.peldetec.libdata.bean.home.NewCategoryInfo;
import com.peldetec.libdata.bean.home.NewListingInfo;
import com.peldetec.libdata.bean.home.NewsComerInfo;
import com.peldetec.libdata.bean.home.NewsInfo;
import com.peldetec.libdata.bean.home.RankingListInfo;
import com.peldetec.libdata.bean.home.RedBagBoardInfo;
import com.peldetec.libdata.bean.home.RedBagCreatlInfo;
import com.peldetec.libdata.bean.home.RedBagDetailInfo;
import com.peldetec.libdata.bean.home.RedBagHelpInfo;
import com.peldetec.libdata.bean.home.SignCouponList;
import com.peldetec.libdata.bean.home.SignCusInfo;
import com.peldetec.libdata.bean.home.SignDayInfo;
import com.peldetec.libdata.bean.home.SignInfo;
import com.peldetec.libdata.bean.home.SignKhCoinInfo;
import com.peldetec.libdata.bean.home.SpikeGoods;
import com.peldetec.libdata.bean.home.SpikeTime;
import com.peldetec.libdata.bean.home.TopicBean;
import com.peldetec.libdata.bean.lottery.LotteryDetailBean;
import com.peldetec.libdata.bean.lottery.LotteryGoodsCostBean;
import com.peldetec.libdata.bean.lottery.LotteryRecordBean;
import com.peldetec.libdata.bean.lottery.LotteryRecordDetailBean;
import com.peldetec.libdata.bean.lottery.UserVerifyBean;
import com.peldetec.libdata.databean.CarNumInfo;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;
import com.peldetec.libdata.databean.CurrencyInfo;
import com.peldetec.libdata.databean.HomeCategoryInfos;
import com.peldetec.libdata.databean.HomeImgInflo;
import com.peldetec.libdata.databean.HomePushInfo;
import com.peldetec.libdata.databean.Homebanner;
import com.peldetec.libdata.databean.HotSearchInfo;
import com.peldetec.libdata.databean.SecKillInfo;
import com.peldetec.libdata.databean.StartPageInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * des   首页 相关
 **/
public interface HomeService
{

    //推送
    @FormUrlEncoded
    @POST("mall/getAppPush")
    Observable<BaseHttpResult<HomePushInfo>> getAppPush(@Field("t") String type);

    //获取开机广告信息
    @FormUrlEncoded
    @POST("mall/getStartPage")
    Call<StartPageInfo> getStartPageInfo(@Field("t") String type);

    //获取货币列表
    @FormUrlEncoded
    @POST("customer/getCurrency")
    Observable<BaseHttpResult<List<CurrencyInfo>>> getCurrencyInfo(@Field("t") String type);

    //首页图片数据
    @FormUrlEncoded
    @POST("mall/getHomeImg")
    Observable<BaseHttpResult<HomeImgInflo>> getHomeImg(@Field("t") String type);

    //首页上方banner
    @FormUrlEncoded
    @POST("mall/getdatahome")
    Observable<BaseHttpResult<Homebanner>> getHomeGoods(@Field("t") String type, @Field("currency") int currency);

    //热搜、历史搜索
    @FormUrlEncoded
    @POST("search/getHotSearch")
    Observable<BaseHttpResult<HotSearchInfo>> getHotSearch(@Field("t") String type);

    //获取当前用户购物车产品数量
    @FormUrlEncoded
    @POST("cart/getCartsNum")
    Observable<BaseHttpResult<CarNumInfo>> getCusCartsNum(@Field("t") String type);

    //获取秒杀倒计时时间
    @FormUrlEncoded
    @POST("mall/getLimitTIme")
    Observable<BaseHttpResult<Integer>> getLimitTime(@Field("t") String type);

    //首页秒杀列表
    @FormUrlEncoded
    @POST("mall/getNowTimes")
    Observable<BaseHttpResult<SecKillInfo>> getHomeSeckill(@Field("t") String type);

    //获取首页商品数据
    @FormUrlEncoded
    @POST("mall/getGoods")
    Observable<BaseHttpResult<HomeCategoryInfos>> getHomeCategory(@Field("t") String type,
                                                                   @Field("currency") int currency, @Field("page") int page,
                                                                   @Field("limit") int limit);

    //获取分类数据、置顶主题（吸顶模块）
    @FormUrlEncoded
    @POST("category/getCategory")
    Observable<BaseHttpResult<ClassifyCateoryInfo>> getClassify(@Field("t") String type, @Field("is_carry") int isCarry);

    /**
     * 活动分类中间专题图
     */
    @FormUrlEncoded
    @POST("mall/getHomeModule")
    Observable<BaseHttpResult<TopicBean>> getHomeModule(@Field("t") String type, @Field("module_id") int moduleId);

    //获取类目页信息
    @FormUrlEncoded
    @POST("mall/getTopicList")
    Observable<BaseHttpResult<CategorylistInfo>> getCategoryList(@FieldMap Map<String, String> type);

    // 获取新品上架数据
    @FormUrlEncoded
    @POST("goods/XinGoods")
    Observable<BaseHttpResult<NewListingInfo>> getNewListing(@FieldMap Map<String, String> type);

    //   猜你喜欢
    @FormUrlEncoded
    @POST("goods/getYouLike")
    Observable<BaseHttpResult<HomeLike>> getAppHomeLike(@FieldMap Map<String, String> type);

    //    app 首页信息
    @FormUrlEncoded
    @POST("mall/appDataHome")
    Observable<BaseHttpResult<HomeInfo>> getAppHomeInfo(@FieldMap Map<String, String> type);

    //获取新人专享列表
    @FormUrlEncoded
    @POST("activity/getNewRecruitsExclusiveGoods")
    Observable<BaseHttpResult<NewCategoryInfo>> getNewRecruitsExclusiveGoods(@FieldMap Map<String, String> type);

    //获取用户签到信息
    @FormUrlEncoded
    @POST("customer/signData")
    Observable<BaseHttpResult<SignInfo>> getsignData(@FieldMap Map<String, String> type);

    //发放用户签到优惠券
    @FormUrlEncoded
    @POST("customer/customerSign")
    Observable<BaseHttpResult<SignDayInfo>> getcustomerSign(@FieldMap Map<String, String> type);

    //获取用户签到数据
    @FormUrlEncoded
    @POST("customer/signData")
    Observable<BaseHttpResult<SignCusInfo>> getCusSignInfo(@FieldMap Map<String, String> type);

    //签到时间改变货币
    @FormUrlEncoded
    @POST("customer/setCurrency")
    Observable<BaseHttpResult<Object>> getCusCurrency(@Field("t") String type, @Field("currency") int currency);

    //用户可兑换平台币
    @FormUrlEncoded
    @POST("customer/platformCurrencyExchange")
    Observable<BaseHttpResult<SignKhCoinInfo>> getPlatformCusExchange(@FieldMap Map<String, String> type);

    //获取直接领取优惠券
    @FormUrlEncoded
    @POST("customer/getCouponList")
    Observable<BaseHttpResult<SignCouponList>> getSignCouponList(@FieldMap Map<String, String> type);

    //兑换优惠券
    @FormUrlEncoded
    @POST("customer/exchangeCoupon")
    Observable<BaseHttpResult<Object>> getSignexchangeCoupon(@FieldMap Map<String, String> type);

    //   获取交易排行榜单
    @FormUrlEncoded
    @POST("activity/getHotList")
    Observable<BaseHttpResult<RankingListInfo>> getRankingList(@FieldMap Map<String, String> type);

    //   获取邀请新人
    @FormUrlEncoded
    @POST("activity/xinFriends")
    Observable<BaseHttpResult<NewsComerInfo>> getNewComer(@FieldMap Map<String, String> type);

    //  获取佣金榜
    @FormUrlEncoded
    @POST("red_packet/getRedPacketDetails")
    Observable<BaseHttpResult<HomeRankingInfo>> getRedPacketDetails(@Field("t") String type);

    //   低价好货
    @FormUrlEncoded
    @POST("activity/great_deal")
    Observable<BaseHttpResult<List<AdventGoodsBean>>> getAdventGoods(@FieldMap Map<String, Object> map);

    //   活动签到
    @FormUrlEncoded
    @POST("activity/draw_activity_sign")
    Observable<BaseHttpResult<Object>> getActivitySign(@FieldMap Map<String, Object> map);

    //   新闻播报
    @FormUrlEncoded
    @POST("Information/newsList")
    Observable<BaseHttpResult<NewsInfo>> getNewsList(@FieldMap Map<String, String> type);

    //    投诉商品
    @FormUrlEncoded
    @POST("activity/complainGoods")
    Observable<BaseHttpResult<Object>> getcomplainGoodsg(@FieldMap Map<String, String> params);

    // 获取秒杀商品
    @FormUrlEncoded
    @POST("goods/getActivityGoods")
    Observable<BaseHttpResult<SpikeGoods>> getActivityGoods(@FieldMap Map<String, String> type);

    //    获取拼团商品信息
    @FormUrlEncoded
    @POST("activity/great_deal")
    Observable<BaseHttpResult<List<JoinGroupGoodsBean>>> getJoinGroupGoods(@FieldMap Map<String, Object> type);

    //    获取所有拼团场次
    @FormUrlEncoded
    @POST("activity/getTopicTime")
    Observable<BaseHttpResult<SpikeTime>> getSpikeTime(@FieldMap Map<String, String> type);

    //    获取平台币兑换商品信息
    @FormUrlEncoded
    @POST("customer/platformCurrencyExchangePrefecture")
    Observable<BaseHttpResult<KhExchangeGoodsInfo>> getPlatformExchangeInfo(@FieldMap Map<String, String> params);

    //    获取平台币明细
    @FormUrlEncoded
    @POST("customer/getCustomerPlatformCurrencyDetail")
    Observable<BaseHttpResult<KhSignDetailInfo>> getPlatformCurrencyInfo(@FieldMap Map<String, String> params);

    //    获取平台币商品兑换记录
    @FormUrlEncoded
    @POST("customer/getCustomerPlatformCurrencyExchangeDetail")
    Observable<BaseHttpResult<KhGoodsRecordInfo>> getCustomerExchangeDetail(@FieldMap Map<String, String> params);

    // 获取商品规格选项
    @FormUrlEncoded
    @POST("goods/getGoodsOption")
    Observable<BaseHttpResult<GoodsOpitonInfo>> getGoodsOption(@FieldMap Map<String, String> params);

    //领取多张优惠券
    @FormUrlEncoded
    @POST("coupon/receveManyCoupon")
    Observable<BaseHttpResult<Object>> getReceveManyCoupon(@FieldMap Map<String, String> params);

    /**
     * Sends every entry of params as a form field to distribution/getCustomerWhiteInfo and parses
     * the wrapped payload into CustomerWhiteInfo. The map must carry at least one entry, because
     * Retrofit refuses to build a form-encoded request with no fields.
     */
    @FormUrlEncoded
    @POST("distribution/getCustomerWhiteInfo")
    Observable<BaseHttpResult<CustomerWhiteInfo>> getCustomerWhiteInfo(@FieldMap Map<String, String> params);

    /**
     * Uses the same bean as getCurrencyInfo, but the payload here is a single CurrencyInfo rather
     * than a List. Callers must not swap the two methods without also changing how the result is
     * read. Only the "t" field is sent.
     */
    @FormUrlEncoded
    @POST("customer/grabCurrency")
    Observable<BaseHttpResult<CurrencyInfo>> getGrabCurrency(@Field("t") String type);

    //用户分享平台币
    @FormUrlEncoded
    @POST("customer/getSharePlatformCurrency")
    Observable<BaseHttpResult<Object>> getSharePlatformCurrency(@FieldMap Map<String, String> params);

    /**
     * The payload is typed as Object, so the JSON converter decides its runtime shape. Callers
     * that need fields from it must cast or re-parse it; otherwise they can rely only on the
     * BaseHttpResult wrapper.
     */
    @FormUrlEncoded
    @POST("customer/getAddedReward")
    Observable<BaseHttpResult<Object>> getAddedReward(@FieldMap Map<String, String> params);

    /**
     * 点击广告流量统计
     */
    @FormUrlEncoded
    @POST("mall/count_num")
    Observable<BaseHttpResult<Object>> collectBannerClickCount(@FieldMap Map<String, Object> params);

    /***抢（置顶主题）红包*/
    @FormUrlEncoded
    @POST("red_envelope/join")
    Observable<BaseHttpResult<RedBagHelpInfo>> showRedBagJoinInfo(@FieldMap Map<String, String> p);

    /**
     * Posts the map to red_envelope/changeChance and leaves the payload untyped as Object. Like
     * the other red-envelope calls, every parameter comes from the caller's map, with no fixed
     * fields added here.
     */
    @FormUrlEncoded
    @POST("red_envelope/changeChance")
    Observable<BaseHttpResult<Object>> showRedBagChanceInfo(@FieldMap Map<String, String> p);

    /**
     * Despite the method name, this call posts to red_envelope/end, so trace server behaviour by
     * the path rather than by the name. The reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("red_envelope/end")
    Observable<BaseHttpResult<Object>> showRedBagStartInfo(@FieldMap Map<String, String> p);

    /**
     * Posts the map to red_envelope/billboard and parses the payload into RedBagBoardInfo.
     */
    @FormUrlEncoded
    @POST("red_envelope/billboard")
    Observable<BaseHttpResult<RedBagBoardInfo>> showRedBagBoardInfo(@FieldMap Map<String, String> p);

    /**
     * Posts the map to red_envelope/create and parses the payload into RedBagCreatlInfo. The class
     * name is used exactly as it is declared in the bean package.
     */
    @FormUrlEncoded
    @POST("red_envelope/create")
    Observable<BaseHttpResult<RedBagCreatlInfo>> showRedBagCreateInfo(@FieldMap Map<String, String> p);

    /**
     * Posts the map to red_envelope/update, yet the reply is parsed as RedBagDetailInfo. A change
     * to the update response therefore has to be mirrored in that bean.
     */
    @FormUrlEncoded
    @POST("red_envelope/update")
    Observable<BaseHttpResult<RedBagDetailInfo>> showRedBagDetailInfo(@FieldMap Map<String, String> p);


    /**
     * 1、新版首页
     */
    @FormUrlEncoded
    @POST("mall/appDataHomeNew")
    Observable<BaseHttpResult<HomeNewBean>> getAppHomeNewInfo(@FieldMap Map<String, String> params);

    /**
     * 2、新版组合分类首页
     */
    @FormUrlEncoded
    @POST("goods/getGiftBoxShops")
    Observable<BaseHttpResult<GiftBoxCategoryInfo>> getGiftBoxCategory(@FieldMap Map<String, String> params);

    /**
     * Method names and paths in this gift-box group do not line up one to one. This method posts
     * to getGiftBoxGoods, while getGiftBoxGoods below posts to getGiftBoxSelectGoods, and
     * getGiftBoxCategory above posts to getGiftBoxShops. Match requests by path when editing.
     */
    @FormUrlEncoded
    @POST("goods/getGiftBoxGoods")
    Observable<BaseHttpResult<GiftBoxListInfo>> getGiftBoxInfo(@FieldMap Map<String, String> params);

    /**
     * Posts the map to goods/getGiftBoxSelectGoods and parses the payload into GiftBoxGoodsInfo.
     */
    @FormUrlEncoded
    @POST("goods/getGiftBoxSelectGoods")
    Observable<BaseHttpResult<GiftBoxGoodsInfo>> getGiftBoxGoods(@FieldMap Map<String, String> params);

    /**
     * Posts the map to goods/getGiftBoxSelect, not to goods/getGiftBoxShops, which belongs to
     * getGiftBoxCategory. The payload becomes GiftBoxShopsInfo.
     */
    @FormUrlEncoded
    @POST("goods/getGiftBoxSelect")
    Observable<BaseHttpResult<GiftBoxShopsInfo>> getGiftBoxShops(@FieldMap Map<String, String> params);

    /**
     * 3、新品中心
     */
    @FormUrlEncoded
    @POST("activity/draw_activity_sale")
    Observable<BaseHttpResult<List<LotteryHistoryBean.DataBean>>> getLotteryStart(@Field("t") String params);

    /**
     * Sends only the "t" field to activity/calendar_list, the same way getLotteryStart above does.
     * Any paging or filtering must therefore happen on the server or in the caller.
     */
    @FormUrlEncoded
    @POST("activity/calendar_list")
    Observable<BaseHttpResult<CalendarBean>> getCalendarList(@Field("t") String params);

    /**
     * 4、抽签中心
     *
     */
    @FormUrlEncoded
    @POST("activity/draw_activity_end_sale")
    Observable<BaseHttpResult<LotteryHistoryBean>> getLotteryHistory(@Field("page") int page);

    /**
     * Both ints are form-encoded as decimal text, with the Java parameter state sent under the
     * field name "type". For example, page 2 with state 1 produces the body page=2&type=1.
     */
    @FormUrlEncoded
    @POST("activity/get_user_darw_list")
    Observable<BaseHttpResult<LotteryRecordBean>> getLotteryRecordList(@Field("page") int page, @Field("type") int state);

    /**
     * Sends only the "t" field to activity/user_verify and parses the payload into UserVerifyBean.
     */
    @FormUrlEncoded
    @POST("activity/user_verify")
    Observable<BaseHttpResult<UserVerifyBean>> getUserVerify(@Field("t") String params);

    /**
     * activity_id is passed as a String here, while the calendar methods below send the same field
     * name as an int. Callers therefore hold the id in different types depending on which endpoint
     * they call.
     */
    @FormUrlEncoded
    @POST("activity/draw_activity_detail")
    Observable<BaseHttpResult<LotteryDetailBean>> getLotteryDetail(@Field("activity_id") String activityId);

    @FormUrlEncoded
    @POST("activity/get_goods_cost")
    Observable<BaseHttpResult<LotteryGoodsCostBean>> getGoodsCost(@Field("activity_id") String activityId, @Field("address_id") String addressId);

    /**
     * The Java parameter is named activityId, but its value is sent under the form field
     * activity_sign_id. The caller must therefore pass the sign-up record's id, not the id used by
     * getLotteryDetail.
     */
    @FormUrlEncoded
    @POST("activity/get_user_darw_detail")
    Observable<BaseHttpResult<LotteryRecordDetailBean>> getLotteryRecordDetail(@Field("activity_sign_id") String activityId);

    /**
     * 5、日历
     */
    @FormUrlEncoded
    @POST("activity/calendar_cancle_notice")
    Observable<BaseHttpResult<Object>> getCalendarCancelNotice(@Field("activity_id") int activity_id);

    /**
     * Counterpart of getCalendarCancelNotice just above: it posts the same int activity_id field
     * to calendar_send_notice. Neither call returns a typed payload.
     */
    @FormUrlEncoded
    @POST("activity/calendar_send_notice")
    Observable<BaseHttpResult<Object>> getCalendarSendNotice(@Field("activity_id") int activity_id);

    /**
     * Sends the int activity_id to activity/calendar_detail and parses the payload into
     * CalendarDetailBan, a bean name used as it is declared.
     */
    @FormUrlEncoded
    @POST("activity/calendar_detail")
    Observable<BaseHttpResult<CalendarDetailBan>> getCalendarDetail(@Field("activity_id") int activity_id);

    /**
     * 6、消息
     */
    @FormUrlEncoded
    @POST("message/getUnreadMessageCount")
    Observable<BaseHttpResult<UMessageBean>> getUnreadMessageCount(@Field("t") String accound_id);

}
