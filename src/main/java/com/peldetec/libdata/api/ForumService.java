/*
 * Declares the forum, reward and rebate endpoints as one Retrofit interface. Each method sends a
 * form-url-encoded POST and returns an RxJava Observable emitting a BaseHttpResult around a bean
 * or databean type. Most methods forward a caller-built map as form fields; removeBlackPost
 * instead takes a single string bound to the field black_list_id. The interface keeps no state and
 * enforces no call order. Any ordering, such as loading a post before liking or commenting on it,
 * belongs to the callers. The paths span several server controllers: forum/, Forum/,
 * post_controller/, reward/, Reward/, goods/ and search/.
 */
package com.peldetec.libdata.api;

import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.forum.CustomerCommentPageInfo;
import com.peldetec.libdata.bean.forum.CustomerContantPageInfo;
import com.peldetec.libdata.bean.forum.CustomerLikePageInfo;
import com.peldetec.libdata.bean.forum.FormTopicSearchInfo;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.ForumAddBean;
import com.peldetec.libdata.bean.forum.ForumAttionBean;
import com.peldetec.libdata.bean.forum.ForumBannerBean;
import com.peldetec.libdata.bean.forum.ForumCommentBean;
import com.peldetec.libdata.bean.forum.ForumCountBean;
import com.peldetec.libdata.bean.forum.ForumDetailBean;
import com.peldetec.libdata.bean.forum.ForumLikeBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.ForumMineBean;
import com.peldetec.libdata.bean.forum.ForumSearchBean;
import com.peldetec.libdata.bean.forum.ForumShareBean;
import com.peldetec.libdata.bean.forum.ForumTopicDetailBean;
import com.peldetec.libdata.bean.forum.ForumTopicMoreBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.bean.forum.ForumlistBean;
import com.peldetec.libdata.bean.forum.MessageCenterInfo;
import com.peldetec.libdata.bean.forum.MindCustomerInfo;
import com.peldetec.libdata.bean.forum.MyRewardPageInfo;
import com.peldetec.libdata.databean.CusRebateMoneyInfo;
import com.peldetec.libdata.databean.CustomerCommentInfo;
import com.peldetec.libdata.databean.CustomerIssueInfo;
import com.peldetec.libdata.databean.CustomerLikeInfo;
import com.peldetec.libdata.databean.CustomerOtherPostInfo;
import com.peldetec.libdata.databean.CustomerPostInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.FormLangNumberInfo;
import com.peldetec.libdata.databean.FormTranslationLangInfo;
import com.peldetec.libdata.databean.ForumComResultInfo;
import com.peldetec.libdata.databean.ForumCommentChildInfo;
import com.peldetec.libdata.databean.ForumCommentListInfo;
import com.peldetec.libdata.databean.ForumDetialNewInfo;
import com.peldetec.libdata.databean.ForumHeadInfo;
import com.peldetec.libdata.databean.ForumHomeBannerInfo;
import com.peldetec.libdata.databean.ForumHomeInfo;
import com.peldetec.libdata.databean.ForumHomeNewInfo;
import com.peldetec.libdata.databean.ForumHotInfo;
import com.peldetec.libdata.databean.ForumOrderGoodsInfo;
import com.peldetec.libdata.databean.ForumShareInfo;
import com.peldetec.libdata.databean.ForumShareOrderInfo;
import com.peldetec.libdata.databean.IntelligentPersonInfo;
import com.peldetec.libdata.databean.MineFansInfo;
import com.peldetec.libdata.databean.MineFollowedInfo;
import com.peldetec.libdata.databean.MineRebateOrderInfo;
import com.peldetec.libdata.databean.MoreCustomerInfo;
import com.peldetec.libdata.databean.MoreForumInfo;
import com.peldetec.libdata.databean.OrderCategoryInfo;
import com.peldetec.libdata.databean.PubRebOrdersInfo;
import com.peldetec.libdata.databean.RebateAllInfo;
import com.peldetec.libdata.databean.RebateOrderDetailInfo;
import com.peldetec.libdata.databean.RebateOrderInfo;
import com.peldetec.libdata.databean.RebatePayInfo;
import com.peldetec.libdata.databean.SearchForWordInfo;
import com.peldetec.libdata.databean.ShareOtherOrderInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ForumService {

    /**
     * 论坛—获取banner
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/getBanner")
    Observable<BaseHttpResult<ForumBannerBean>> getForumBanner(@FieldMap Map<String, String> map);

    /**
     * 论坛—获取帖子列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/postList")
    Observable<BaseHttpResult<ForumlistBean>> getforumList(@FieldMap Map<String, String> map);

    /**
     * 论坛—获取帖子详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/postDetails")
    Observable<BaseHttpResult<ForumDetailBean>> getforumDetail(@FieldMap Map<String, String> map);

    /**
     * 论坛—帖子详情-点赞
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/fabulousPost")
    Observable<BaseHttpResult<ForumfabulousInfo>> getfabulousPost(@FieldMap Map<String, String> map);

    /**
     * 论坛—个人中心提醒
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getCustomerBaseInfo")
    Observable<BaseHttpResult<ForumMessageBean>> getCustomerRemind(@FieldMap Map<String, String> map);

    /**
     * 论坛—获取点赞列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/fabulousList")
    Observable<BaseHttpResult<ForumLikeBean>> getfabulousList(@FieldMap Map<String, String> map);

    /**
     * 论坛—分享内容
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/getShare")
    Observable<BaseHttpResult<ForumShareBean>> getSharecontent(@FieldMap Map<String, String> map);

    /**
     * 论坛—个人中心 评论
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/forumPersonalCenter")
    Observable<BaseHttpResult<CustomerCommentInfo>> getCustomerCommentInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛—个人中心 发布内容
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getCustomerPostInfo")
    Observable<BaseHttpResult<CustomerIssueInfo>> getCustometrIssueInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛—个人中心 点赞列表数据
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/forumPersonalCenter")
    Observable<BaseHttpResult<CustomerLikeInfo>> getCustometrLikeInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛—添加返利订单到论坛
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("reward/addRebateOrderToForum")
    Observable<BaseHttpResult<Object>> getRebateOrderToForum(@FieldMap Map<String, String> map);

    /**
     * 论坛—获取本地洋码数量
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/getLangNumber")
    Observable<BaseHttpResult<List<FormLangNumberInfo>>> getLangNumberInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛—清除提醒
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/clearRemind")
    Observable<BaseHttpResult<Object>> getclearRemind(@FieldMap Map<String, String> map);

    /**
     * 论坛—翻译内容
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/getTranslationContent")
    Observable<BaseHttpResult<FormTranslationLangInfo>> getTranslationContent(@FieldMap Map<String, String> map);

    /**
     * 论坛—翻译语言
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/getTranslationLang")
    Observable<BaseHttpResult<FormTranslationLangInfo>> getTranslationLangInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛—评论点赞
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/fabulousComment")
    Observable<BaseHttpResult<ForumfabulousInfo>> getfabulousComment(@FieldMap Map<String, String> map);

    /**
     * 论坛—帖子详情评论
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/commentPost")
    Observable<BaseHttpResult<Object>> getcommentPost(@FieldMap Map<String, String> map);

    /**
     * 论坛—删除帖子
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/deletePost")
    Observable<BaseHttpResult<Object>> getForumdDel(@FieldMap Map<String, String> map);

    /**
     * 论坛—个人中心 核心数据
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/getMyPostCount")
    Observable<BaseHttpResult<ForumCountBean>> getForumdCount(@FieldMap Map<String, String> map);

    /**
     * 论坛—关注用户(添加粉丝)
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/addForumCustomerFans")
    Observable<BaseHttpResult<Object>> getAddForumCustomerFans(@FieldMap Map<String, String> map);

    // ===========================关注和未关注=================================================================

    /**
     * 论坛-取消关注推荐
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/delForumCustomerFans")
    Observable<BaseHttpResult<Object>> getDelForumCustomerFans(@FieldMap Map<String, String> map);



    // ==========================新关注==========================================================
    /**
     * 论坛-新关注列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/index_follow_list")
    Observable<BaseHttpResult<ForumHotInfo>> getHomeForumHotInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛-智能推荐人
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/index_follow_customer")
    Observable<BaseHttpResult<List<IntelligentPersonInfo>>> getIntelligentPerson(@FieldMap Map<String, String> map);

    /**
     * 论坛-关注话题
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/followTopic")
    Observable<BaseHttpResult<ForumAttionBean>> getFollowTopic(@FieldMap Map<String, String> map);

    /**
     * 论坛-用户个人信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getCustomerPostInfo")
    Observable<BaseHttpResult<ForumHeadInfo>> getPersonalCenterHeadData(@FieldMap Map<String, String> map);

    /**
     * 论坛-用户动态列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getCustomerPostInfo")
    Observable<BaseHttpResult<CustomerPostInfo>> getCustomerPostInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛-他人动态列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getOtherCustomerPostInfo")
    Observable<BaseHttpResult<CustomerOtherPostInfo>> getOtherCustomerPostInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛-帖子点赞
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/likePostAction")
    Observable<BaseHttpResult<FollowPostInfo>> getfabulousForumPost(@FieldMap Map<String, String> map);

    /**
     * 论坛—话题
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getHotTopicList")
    Observable<BaseHttpResult<FormTopicSearchInfo>> getSearchTopicList(@FieldMap Map<String, String> map);

    /**
     * 论坛-搜索
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/search")
    Observable<BaseHttpResult<ForumSearchBean>> getForumSearch(@FieldMap Map<String, String> map);

    /**
     * 论坛-搜索更多帖子
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/searchPost")
    Observable<BaseHttpResult<MoreForumInfo>> getSearchMorePost(@FieldMap Map<String, String> map);

    /**
     * 搜索用户
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/searchMoreCustomer")
    Observable<BaseHttpResult<MoreCustomerInfo>> getMoreCustomer(@FieldMap Map<String, String> map);

    /**
     * 论坛-我的关注
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getMindCustomer")
    Observable<BaseHttpResult<List<MindCustomerInfo>>> getMindCustomer(@FieldMap Map<String, String> map);

    /**
     * 论坛-他人的关注
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getOtherMindCustomer")
    Observable<BaseHttpResult<List<MindCustomerInfo>>> getOtherMindCustomer(@FieldMap Map<String, String> map);

    /**
     * 论坛-我的粉丝
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getMyFans")
    Observable<BaseHttpResult<MineFansInfo>> getMineFansInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛-我的粉丝列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getMyFans")
    Observable<BaseHttpResult<List<MindCustomerInfo>>> getMyFans(@FieldMap Map<String, String> map);

    /**
     * 论坛-他人的粉丝
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getOtherFans")
    Observable<BaseHttpResult<MineFansInfo>> getOtherFans(@FieldMap Map<String, String> map);

    /**
     * 论坛-话题详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getTopicDetail")
    Observable<BaseHttpResult<ForumTopicDetailBean>> getTopicDetail(@FieldMap Map<String, String> map);

    /**
     * 论坛—主页 banner
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getForumPost")
    Observable<BaseHttpResult<ForumHomeBannerInfo>> getForumHomeBanner(@FieldMap Map<String, String> map);

    /**
     * 论坛—主页 新版
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/index")
    Observable<BaseHttpResult<ForumHomeNewInfo>> getForumHomeList(@FieldMap Map<String, String> map);

    /**
     * 论坛-话题更多
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getForumHotTopicList")
    Observable<BaseHttpResult<ForumTopicMoreBean>> getForumHotTopicList(@FieldMap Map<String, String> map);

    /**
     * 论坛-举报
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/postReport")
    Observable<BaseHttpResult<Object>> getReportPost(@FieldMap Map<String, String> map);

    /**
     * 论坛-屏蔽
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/do_shield_post")
    Observable<BaseHttpResult<Object>> getShieldPost(@FieldMap Map<String, String> map);

    /**
     * 论坛-取消关注了当前用户，拉黑并从粉丝取消
     *
     * @param noFollowId
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/remove_black_post")
    Observable<BaseHttpResult<Object>> removeBlackPost(@Field("black_list_id") String noFollowId);

    /**
     * 论坛-提現记录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/myRewardPage")
    Observable<BaseHttpResult<MyRewardPageInfo>> getMyRewardPage(@FieldMap Map<String, String> map);

    /**
     * 论坛-已发布查看更多的话题
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getTopicList")
    Observable<BaseHttpResult<FormTopicSearchInfo>> getTopicList(@FieldMap Map<String, String> map);

    /**
     * 论坛-发布
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/addFourmPost")
    Observable<BaseHttpResult<ForumAddBean>> getReleasePost(@FieldMap Map<String, String> map);

    /**
     * 论坛-发布的订单列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/getOrderGoods")
    Observable<BaseHttpResult<ForumOrderGoodsInfo>> getForumOrderGoods(@FieldMap Map<String, String> map);

    /**
     * 论坛-关注用户
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/addForumCustomerFans")
    Observable<BaseHttpResult<Object>> getfollowCustomer(@FieldMap Map<String, String> map);

    /**
     * 论坛—新的分享情况
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getShare")
    Observable<BaseHttpResult<ForumShareInfo>> getforumShare(@FieldMap Map<String, String> map);

    /**
     * 论坛—增加帖子分享次数
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/incSharePost")
    Observable<BaseHttpResult<Object>> getforumIncSharePost(@FieldMap Map<String, String> map);

    /**
     * 论坛—修改背景
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/updateCustomerPost")
    Observable<BaseHttpResult<Object>> getUpdateCustomerPost(@FieldMap Map<String, String> map);

    /**
     * 论坛—消息中心
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/messageCenter")
    Observable<BaseHttpResult<MessageCenterInfo>> getMessageCenter(@FieldMap Map<String, String> map);

    /**
     * 论坛—帖子详情 新的
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/postDetail")
    Observable<BaseHttpResult<ForumDetialNewInfo>> getforumNewDetail(@FieldMap Map<String, String> map);


    /**
     * 论坛—帖子详情评论列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getPostDetailsCommentList")
    Observable<BaseHttpResult<ForumCommentListInfo>> getPostDetailsCommentList(@FieldMap Map<String, String> map);

    /**
     * 论坛—评论帖子
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/commentPost")
    Observable<BaseHttpResult<ForumComResultInfo>> getforumCommentPost(@FieldMap Map<String, String> map);

    /**
     * 论坛—回复评论
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/replyComment")
    Observable<BaseHttpResult<ForumComResultInfo>> getforumReplyComment(@FieldMap Map<String, String> map);

    /**
     * 论坛—帖子二级评论
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/getSingleCommentList")
    Observable<BaseHttpResult<ForumCommentChildInfo>> getCommentChildList(@FieldMap Map<String, String> map);

    /**
     * 论坛—个人中心客户评论其他
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/customerCommentPage")
    Observable<BaseHttpResult<CustomerCommentPageInfo>> getCustomerCommentPage(@FieldMap Map<String, String> map);

    /**
     * 论坛—个人中心客户点赞其他
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/customerLikePage")
    Observable<BaseHttpResult<CustomerLikePageInfo>> getCustomerLikePage(@FieldMap Map<String, String> map);

    /**
     * 论坛—个人中心客户发布其他
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/customerContantPage")
    Observable<BaseHttpResult<CustomerContantPageInfo>> getCustomerContantPage(@FieldMap Map<String, String> map);

    /**
     * 论坛—添加返利订单
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("Forum/synchronizationRebate")
    Observable<BaseHttpResult<Object>> getAddRebateInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛—分享他人订单列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("goods/getGoodsShareOrder")
    Observable<BaseHttpResult<ShareOtherOrderInfo>> getshareOtherOrderList(@FieldMap Map<String, String> map);

    /**
     * 论坛—可发布的返利列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("Forum/getPublishableRebateOrders")
    Observable<BaseHttpResult<PubRebOrdersInfo>> getPublishableRebInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛—获取返利订单
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("Reward/getRebateList")
    Observable<BaseHttpResult<MineRebateOrderInfo>> getMineRebateListInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛—获取返利订单信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("Reward/getRebateInfo")
    Observable<BaseHttpResult<RebatePayInfo>> getPayDetailInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛—删除返利订单
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("Reward/deleteRebate")
    Observable<BaseHttpResult<Object>> getDeleteRebateInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛—客户的返现金额列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("Reward/customerRebateOrder")
    Observable<BaseHttpResult<CusRebateMoneyInfo>> getCustomerRebateInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛—返利首页列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("Forum/rebateList")
    Observable<BaseHttpResult<RebateAllInfo>> getRebateAllInfo(@FieldMap Map<String, String> map);

    /**
     * 论坛—返利列表详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("Reward/getRebateInfo")
    Observable<BaseHttpResult<RebateOrderDetailInfo>> getRebateDetailInfo(@FieldMap Map<String, String> map);


    /**
     * 论坛—获取分享订单类型
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/getShareOrderCategory")
    Observable<BaseHttpResult<OrderCategoryInfo>> getShareOrderCategory(@FieldMap Map<String, String> map);

    /**
     * 论坛—分享订单列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/shareOrderList")
    Observable<BaseHttpResult<ForumShareOrderInfo>> getshareOrderList(@FieldMap Map<String, String> map);

    /**
     * 论坛—返利列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/getRebateList")
    Observable<BaseHttpResult<RebateOrderInfo>> getRebateListInfo(@FieldMap Map<String, String> map);


    /**
     * 论坛—告诉后台分享结果(分享成功)
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/sharePost")
    Observable<BaseHttpResult<Object>> getShareSuc(@FieldMap Map<String, String> map);


    /**
     * 论坛-我的消息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/getMyMessage")
    Observable<BaseHttpResult<FormationBean>> getForummessageList(@FieldMap Map<String, String> map);

    /**
     * 论坛-我的关注
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/myFollowed")
    Observable<BaseHttpResult<MineFollowedInfo>> getMineFollowedInfo(@FieldMap Map<String, String> map);


    /**
     * 论坛—个人中心
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/myPostList")
    Observable<BaseHttpResult<ForumMineBean>> getForumMineList(@FieldMap Map<String, String> map);


    /**
     * 论坛—输入客服信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/getMessageForFeiFei")
    Observable<BaseHttpResult<FormationBean>> getMessageForFeiFei(@FieldMap Map<String, String> map);


    /**
     * 论坛-搜索商品
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("search/getGoodsSearch")
    Observable<BaseHttpResult<SearchForWordInfo>> getSearchForWord(@FieldMap Map<String, String> map);


    /**
     * 论坛—帖子发布
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/issuePost")
    Observable<BaseHttpResult<Object>> getIssueInfo(@FieldMap Map<String, String> map);


    /**
     * 论坛—主页
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("post_controller/index")
    Observable<BaseHttpResult<ForumHomeInfo>> getForumHomeInfo(@FieldMap Map<String, String> map);


    /**
     * 论坛—帖子评论
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("forum/getCommentList")
    Observable<BaseHttpResult<ForumCommentBean>> getCommentList(@FieldMap Map<String, String> map);


}
