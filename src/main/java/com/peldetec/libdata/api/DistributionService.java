/*
 * Declares the distribution endpoints as a Retrofit interface. Each method sends a
 * form-url-encoded POST to a path under distribution/, with the caller's map entries as form
 * fields. It returns an RxJava Observable that emits the reply as a BaseHttpResult around a
 * databean type. The methods share no state and the code requires no call order. Retrofit builds
 * the implementation at runtime and can only do so with an RxJava 2 call adapter factory
 * registered, because every method returns io.reactivex.Observable.
 */
package com.peldetec.libdata.api;

import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.databean.DisBrandsInfo;
import com.peldetec.libdata.databean.DisCustomerInfo;
import com.peldetec.libdata.databean.DisHomeInfo;
import com.peldetec.libdata.databean.DisListGoodsInfo;
import com.peldetec.libdata.databean.DisRecommendGoodsInfo;
import com.peldetec.libdata.databean.DisRecommendInfo;
import com.peldetec.libdata.databean.DisRecordInfo;
import com.peldetec.libdata.databean.DisShareInfo;
import com.peldetec.libdata.databean.DisrankingListInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DistributionService {

    /**
     * K+主页-数据
     *
     * @param map 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/index")
    Observable<BaseHttpResult<DisHomeInfo>> getHomeDistribution(@FieldMap Map<String, String> map);

    /**
     * 推荐产品/分享-数据
     *
     * @param map 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/get_random_goods")
    Observable<BaseHttpResult<DisRecommendInfo>> getRecommendDistribution(@FieldMap Map<String, String> map);

    /**
     * 品牌馆-数据
     *
     * @param map 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/get_brands")
    Observable<BaseHttpResult<List<DisBrandsInfo>>> getDisBrandsInfo(@FieldMap Map<String, String> map);

    /**
     * 品牌馆-Top精选
     *
     * @param map 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/get_top_brands")
    Observable<BaseHttpResult<List<DisBrandsInfo>>> getDisBrandsnInfo(@FieldMap Map<String, String> map);

    /**
     * 品牌馆-查看商品列表
     *
     * @param map 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/goods_list")
    Observable<BaseHttpResult<DisListGoodsInfo>> getDisListGoodsInfo(@FieldMap Map<String, String> map);

    /**
     * Top精选-查看商品列表
     *
     * @param map 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/top_goods_list")
    Observable<BaseHttpResult<DisListGoodsInfo>> getDisListGoodsnInfo(@FieldMap Map<String, String> map);

    /**
     * 分享商品-分享
     *
     * @param map 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/goods_share")
    Observable<BaseHttpResult<DisShareInfo>> getDisShareInfo(@FieldMap Map<String, String> map);

    /**
     * 我的推荐数据列表
     *
     * @param map 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/my_list")
    Observable<BaseHttpResult<DisRecommendGoodsInfo>> getDisRecommendInfo(@FieldMap Map<String, String> map);

    /**
     * 我的推荐数据-列表删除
     *
     * @param map 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/my_list_delete")
    Observable<BaseHttpResult<Object>> getDisRecommendDeleteInfo(@FieldMap Map<String, String> map);

    /**
     * 查看详情-全部推荐记录
     *
     * @param map 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/customer_info")
    Observable<BaseHttpResult<DisCustomerInfo>> getCustomerInfo(@FieldMap Map<String, String> map);

    /**
     * 推荐的个人详情
     *
     * @param map 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/customer_detail")
    Observable<BaseHttpResult<DisRecordInfo>> getDisRecordinfo(@FieldMap Map<String, String> map);

    /**
     * 排名列表数据
     *
     * @param map 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/ranking_list")
    Observable<BaseHttpResult<List<DisrankingListInfo>>> getRankinglist(@FieldMap Map<String, String> map);
}
