/*
 * Implements the Model for another user's forum page by turning each call into a request on a
 * service interface created through the RxManager singleton. Each method calls createApi afresh
 * with the same base address, forwards its argument unchanged to one service method, and returns
 * the resulting Observable without subscribing to it. Fourteen methods build ForumService. Only
 * getRemoveBlackList builds PersonalService.
 */
package com.peldetec.baozi.ui.khforum.forumOther.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.databean.CustomerCommentInfo;
import com.peldetec.libdata.databean.CustomerIssueInfo;
import com.peldetec.libdata.databean.CustomerLikeInfo;
import com.peldetec.libdata.databean.CustomerOtherPostInfo;
import com.peldetec.libdata.databean.CustomerPostInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.ForumHeadInfo;
import com.peldetec.libdata.databean.ForumShareOrderInfo;
import com.peldetec.libdata.databean.OrderCategoryInfo;
import com.peldetec.libdata.databean.ShareOtherOrderInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Keeps no fields, so each call depends only on its argument and on the RxManager singleton.
 */
public class ForumOtherModel  extends BaseModel implements ForumOtherContract.Model {


    /**
     * Forwards to the service's getShareOrderCategory, whose name differs from this method's. The
     * options map is passed through as given.
     */
    @Override
    public Observable<BaseHttpResult<OrderCategoryInfo>> getOrderCategoryInfo(Map<String, String> options) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/")
                .getShareOrderCategory(options);
    }

    /**
     * Calls getCustometrIssueInfo, spelled as ForumService declares it, so renaming either side
     * breaks this call at compile time.
     */
    @Override
    public Observable<BaseHttpResult<CustomerIssueInfo>> getCustomerIssueInfo(Map<String, String> options) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/")
                .getCustometrIssueInfo(options);
    }

    /**
     * Calls getCustometrLikeInfo with the same spelling as the service, under the same
     * compile-time rule as the issue request above.
     */
    @Override
    public Observable<BaseHttpResult<CustomerLikeInfo>> getCustomerLikeInfo(Map<String, String> options) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/")
                .getCustometrLikeInfo(options);
    }

    @Override
    public Observable<BaseHttpResult<CustomerCommentInfo>> getCustomerCommentInfo(Map<String, String> options) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/")
                .getCustomerCommentInfo(options);
    }

    /**
     * Forwards to the service method of the same name, and its ForumHeadInfo result matches
     * showPersonalCenterHeadData on the View.
     */
    @Override
    public Observable<BaseHttpResult<ForumHeadInfo>> getPersonalCenterHeadData(Map<String, String> options) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/")
                .getPersonalCenterHeadData(options);
    }

    @Override
    public Observable<BaseHttpResult<ForumShareOrderInfo>> getshareOrderList(Map<String, String> options) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/")
                .getshareOrderList(options);
    }

    @Override
    public Observable<BaseHttpResult<FollowPostInfo>> getfabulousForumPost(Map<String, String> options) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/")
                .getfabulousForumPost(options);
    }

    /**
     * This call, like follow, fan-removal and shield, yields BaseHttpResult<Object>, so its
     * payload has no specific type here.
     */
    @Override
    public Observable<BaseHttpResult<Object>> getForumdDel(Map<String, String> options) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/")
                .getForumdDel(options);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getfollowCustomer(Map<String, String> options) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/")
                .getfollowCustomer(options);
    }

    @Override
    public Observable<BaseHttpResult<ShareOtherOrderInfo>> getshareOtherOrderList(Map<String, String> options) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/")
                .getshareOtherOrderList(options);
    }

    @Override
    public Observable<BaseHttpResult<CustomerPostInfo>> getCustomerPostInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/")
                .getCustomerPostInfo(map);
    }

    /**
     * Forwards to getOtherCustomerPostInfo, which the Model exposes under the shorter name
     * getOtherPostInfo.
     */
    @Override
    public Observable<BaseHttpResult<CustomerOtherPostInfo>> getOtherPostInfo(Map<String, String> options) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/")
                .getOtherCustomerPostInfo(options);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getDelForumCustomerFans(Map<String, String> options) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getDelForumCustomerFans(options);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getShieldPost(Map<String, String> options) {
        return RxManager.getInstance().createApi(ForumService.class, "https://android.shop.example/app4_0/").getShieldPost(options);
    }

    /**
     * Builds PersonalService instead of ForumService on the same base address and sends only the
     * customer id. Every method repeats that address, so changing the host means editing each of
     * them, this one included.
     */
    @Override
    public Observable<BaseHttpResult<Object>> getRemoveBlackList(String customerId) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://android.shop.example/app4_0/")
                .removeBlackList( customerId);
    }
}
