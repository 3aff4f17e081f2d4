/*
 * Declares both halves of the forum post detail screen's model-view-presenter pairing. Model lists
 * the network calls: each takes request parameters and returns an RxJava Observable of a
 * BaseHttpResult wrapper. View lists the callbacks that receive the content unwrapped from that
 * wrapper. ForumDetailPresenter subscribes to one Model call and passes the content to one View
 * callback, so each of the eighteen Model methods is paired with one View method whose parameter
 * is that call's content type. Failures do not reach these callbacks; they go to showError, which
 * View inherits from IView.
 */
package com.peldetec.baozi.ui.khforum.detail.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.FormLangNumberInfo;
import com.peldetec.libdata.databean.FormTranslationLangInfo;
import com.peldetec.libdata.databean.ForumComResultInfo;
import com.peldetec.libdata.databean.ForumCommentChildInfo;
import com.peldetec.libdata.databean.ForumCommentListInfo;
import com.peldetec.libdata.databean.ForumDetialNewInfo;
import com.peldetec.libdata.databean.ForumShareInfo;
import com.peldetec.libdata.databean.ForumShareOrderInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ForumDetailContract {
    /**
     * Every call takes its request parameters as a string-to-string map, except removeBlackPost,
     * which takes a single String. Calls whose response carries no typed payload use Object as the
     * content type.
     */
    interface Model extends IModel {
        Observable<BaseHttpResult<ForumDetialNewInfo>> getforumNewDetail(Map<String, String> map);
        Observable<BaseHttpResult<ForumShareOrderInfo>> getshareOrderList(Map<String, String> map);
        Observable<BaseHttpResult<ForumCommentListInfo>> getPostDetailsCommentList(Map<String, String> map);
        Observable<BaseHttpResult<ForumCommentChildInfo>> getCommentChildList(Map<String, String> map);
        Observable<BaseHttpResult<ForumShareInfo>> getforumShare(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getforumIncSharePost(Map<String, String> map);
        Observable<BaseHttpResult<ForumComResultInfo>> getforumCommentPost(Map<String, String> map);
        Observable<BaseHttpResult<ForumComResultInfo>> getforumReplyComment(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getfollowCustomer(Map<String, String> map);
        Observable<BaseHttpResult<ForumfabulousInfo>>getfabulousComment(Map<String, String> map);
        Observable<BaseHttpResult<FollowPostInfo>>getfabulousForumPost(Map<String, String> map);
        /**
         * This is the only call whose content is a List; the matching showLangNumberInfo callback
         * receives that list directly.
         */
        Observable<BaseHttpResult<List<FormLangNumberInfo>>> getLangNumberInfo(Map<String, String> map);
        /**
         * getTranslationLang and getTransTopLang share the FormTranslationLangInfo content type.
         * ForumDetailModel wires them to different service endpoints, and the presenter sends
         * their results to different View callbacks.
         */
        Observable<BaseHttpResult<FormTranslationLangInfo>> getTranslationLang(Map<String, String> map);
        Observable<BaseHttpResult<FormTranslationLangInfo>> getTransTopLang(Map<String, String> map);

        //取消关注
        Observable<BaseHttpResult<Object>> getDelForumCustomerFans(Map<String, String> map);
        /**
         * 关注
         */
        Observable<BaseHttpResult<Object>> getAddForumCustomerFans(Map<String, String> map);
        /**
         * 屏蔽帖子
         */
        Observable<BaseHttpResult<Object>> getShieldPost(Map<String, String> map);
        /**
         * 取消屏蔽
         */
        Observable<BaseHttpResult<Object>> removeBlackPost(String map);

    }

    /**
     * ForumDetailPresenter calls these on success. Each receives the content of the
     * BaseHttpResult, which can be null, because the presenter null-checks only the wrapper.
     */
    interface View extends IView {

        /**
         * Receives the post detail content produced by the model's getforumNewDetail.
         */
        void showforumNewDetail(ForumDetialNewInfo info);

        /**分享列表**/
        void showshareOrderList(ForumShareOrderInfo info);
        /**帖子下的评论列表**/
            void showPostDetailsCommentList(ForumCommentListInfo info);
            /**2级评论列表**/
        void showCommentChildList(ForumCommentChildInfo info);
        /**分享**/
        void showforumShare(ForumShareInfo info);
        /**调取分享成功接口**/
        void showforumIncSharePost(Object info);
        /**发布评论接口**/
        void showforumCommentPost(ForumComResultInfo info);
        /**回复评论信息**/
        void showforumReplyComment(ForumComResultInfo info);
        /**关注用户接口**/
        void showfollowCustomer(Object info);
        /**点赞该评论的接口**/
        void showfabulousComment(ForumfabulousInfo info);
        /**点赞/取消点赞该贴的接口**/
        void showfabulousForumPost(FollowPostInfo info);
        /**
         * These three receive, in order, the results of getLangNumberInfo, getTranslationLang and
         * getTransTopLang.
         */
        void showLangNumberInfo(List<FormLangNumberInfo> info);
        void showTranslationLang(FormTranslationLangInfo info);
        void showTransTopLang(FormTranslationLangInfo info);
        //取消关注
        void showDelForumCustomerFans(Object data);
        /**
         * 关注
         */
        void showAddForumCustomerFans(Object data);
        /**
         * 屏蔽帖子
         */
        void showShieldPost(Object data);
        /**
         * 取消屏蔽
         */
        void removeBlackPost(Object data);

    }
}
