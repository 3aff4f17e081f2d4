/*
 * Pairs a view interface of display callbacks with a model interface of network calls for the
 * forum message and personal-centre screens. Each Model method takes the request parameters as a
 * string map and returns an RxJava Observable of BaseHttpResult wrapping a typed payload. The
 * presenter subscribes to that Observable and hands the payload to one View method. Most pairs
 * match by name, but search results from getSearchTopicList go to showHotTopicList, and
 * getCommentNum and getLikeNum both yield a ForumMessageBean.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.forum.CustomerCommentPageInfo;
import com.peldetec.libdata.bean.forum.CustomerContantPageInfo;
import com.peldetec.libdata.bean.forum.CustomerLikePageInfo;
import com.peldetec.libdata.bean.forum.FormTopicSearchInfo;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.ForumLikeBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.MessageCenterInfo;
import com.peldetec.libdata.bean.forum.MyRewardPageInfo;
import com.peldetec.libdata.databean.ForumComResultInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface ForumMessageContract {



    /**
     * Each method receives the content of a successful response. That content can be null, because
     * the presenter only checks the response wrapper, not its content.
     */
    interface View extends IView {
        void showForummessageList(FormationBean formationBean);

        void showfabulousList(ForumLikeBean likeBean);

        void showCommentNum(ForumMessageBean messageBean);

        void showLikeNum(ForumMessageBean messageBean);

        /**
         * Clear and update results are typed Object, so the view gets untyped content and can rely
         * only on the call having succeeded.
         */
        void showclearRemind(Object obj);

        void showforumReplyComment(ForumComResultInfo forumBaseResponse);

        void showMessageForFeiFei(FormationBean formationBean);

        void showUpdateCustomerPost(Object obj);

        void showTopicList(FormTopicSearchInfo searchInfo);

        /**
         * Fed by the topic search request (getSearchTopicList), not by a separate hot-topic call.
         */
        void showHotTopicList(FormTopicSearchInfo obj);

        void showCustomerContantPage(CustomerContantPageInfo obj);

        void showCustomerCommentPage(CustomerCommentPageInfo obj);

        void showCustomerLikePage(CustomerLikePageInfo obj);

        void showMessageCenter(MessageCenterInfo obj);

        void showMyRewardPage(MyRewardPageInfo obj);
    }


    /**
     * Every method takes a string-to-string parameter map and returns an Observable that does
     * nothing here until the caller subscribes.
     */
    interface Model extends IModel {
        Observable<BaseHttpResult<FormationBean>> getForummessageList(Map<String, String> map);
        Observable<BaseHttpResult<ForumLikeBean>> getfabulousList(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getclearRemind(Map<String, String> map);
        /**
         * getCommentNum and getLikeNum share the result type; the model sends both to the same
         * getCustomerRemind endpoint, so only the caller's map tells them apart.
         */
        Observable<BaseHttpResult<ForumMessageBean>> getCommentNum(Map<String, String> map);
        Observable<BaseHttpResult<ForumMessageBean>> getLikeNum(Map<String, String> map);
        Observable<BaseHttpResult<ForumComResultInfo>> getforumReplyComment(Map<String, String> map);
        Observable<BaseHttpResult<FormationBean>> getMessageForFeiFei(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getUpdateCustomerPost(Map<String, String> map);
        /**
         * Listing and searching both produce FormTopicSearchInfo, so one bean type serves both
         * view callbacks.
         */
        Observable<BaseHttpResult<FormTopicSearchInfo>> getTopicList(Map<String, String> map);
        Observable<BaseHttpResult<FormTopicSearchInfo>> getSearchTopicList(Map<String, String> map);
        Observable<BaseHttpResult<CustomerContantPageInfo>> getCustomerContantPage(Map<String, String> map);
        Observable<BaseHttpResult<CustomerCommentPageInfo>> getCustomerCommentPage(Map<String, String> map);
        Observable<BaseHttpResult<CustomerLikePageInfo>> getCustomerLikePage(Map<String, String> map);
        Observable<BaseHttpResult<MessageCenterInfo>> getMessageCenter(Map<String, String> map);
        Observable<BaseHttpResult<MyRewardPageInfo>> getMyRewardPage(Map<String, String> map);
    }
}
