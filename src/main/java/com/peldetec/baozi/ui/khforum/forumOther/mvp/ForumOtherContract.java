/*
 * Declares the two halves of the screen for another user's forum page: View receives results and
 * Model issues the network requests. Most Model methods take a map of request parameters and
 * return an Observable of BaseHttpResult wrapping a data bean. Many View methods take those same
 * bean types, such as OrderCategoryInfo or ForumHeadInfo. The delete, follow, fan-removal, shield
 * and blacklist calls carry a plain Object instead.
 */
package com.peldetec.baozi.ui.khforum.forumOther.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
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

public interface ForumOtherContract {
    /**
     * 其他用户论坛详情页面
     */
    interface View extends IView {
        /**
         * Has an empty default body, so a View implementer may leave it out. Every other View
         * method has no body and must be implemented.
         */
        default void showRemoveBlackList(Object obj){

        }
        /**
         * Takes the FollowPostInfo bean that getfabulousForumPost wraps in its result.
         */
        void showfabulousForumPost(FollowPostInfo info);

        void showfollowCustomer(Object o);

        void showForumdDel(Object o);

        void showDelForumCustomerFans(Object obj);

        void showShieldPost(Object obj);

        void showCustomerPostInfo(CustomerPostInfo info);

        void showOtherPostInfo(CustomerOtherPostInfo info);

        void showshareOrderList(ForumShareOrderInfo info);

        void showShareOtherOrderList(ShareOtherOrderInfo info);

        void showCustomerIssueInfo(CustomerIssueInfo info);

        void showCustomerLikeInfo(CustomerLikeInfo info);

        void showCustomerCommentInfo(CustomerCommentInfo info);

        void showOrderCategoryInfo(OrderCategoryInfo info);

        void showPersonalCenterHeadData(ForumHeadInfo forumHeadInfo);
    }

    /**
     * Each method only returns an Observable. When the request is subscribed, and on which thread,
     * is left to whoever calls it.
     */
    interface Model extends IModel {

        Observable<BaseHttpResult<OrderCategoryInfo>> getOrderCategoryInfo(Map<String, String> map);

        Observable<BaseHttpResult<CustomerIssueInfo>> getCustomerIssueInfo(Map<String, String> map);

        Observable<BaseHttpResult<CustomerLikeInfo>> getCustomerLikeInfo(Map<String, String> map);

        Observable<BaseHttpResult<CustomerCommentInfo>> getCustomerCommentInfo(Map<String, String> map);

        Observable<BaseHttpResult<ForumHeadInfo>> getPersonalCenterHeadData(Map<String, String> map);
        
        Observable<BaseHttpResult<ForumShareOrderInfo>> getshareOrderList(Map<String, String> map);

        Observable<BaseHttpResult<FollowPostInfo>> getfabulousForumPost(Map<String, String> map);

        Observable<BaseHttpResult<Object>> getForumdDel(Map<String, String> map);

        Observable<BaseHttpResult<Object>> getfollowCustomer(Map<String, String> map);

        Observable<BaseHttpResult<ShareOtherOrderInfo>>getshareOtherOrderList(Map<String, String> map);

        Observable<BaseHttpResult<CustomerPostInfo>>getCustomerPostInfo(Map<String, String> map);

        Observable<BaseHttpResult<CustomerOtherPostInfo>>getOtherPostInfo(Map<String, String> map);

        Observable<BaseHttpResult<Object>> getDelForumCustomerFans(Map<String, String> map);

        Observable<BaseHttpResult<Object>> getShieldPost(Map<String, String> map);
        /**
         * Unlike the other Model methods, this one takes just the customer id as a String rather
         * than a parameter map.
         */
        Observable<BaseHttpResult<Object>> getRemoveBlackList(String customerId);

    }



}
