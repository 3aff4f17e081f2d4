/*
 * Pairs each server call made by the forum message screen with the view callback that receives its
 * result. Model methods take the request parameters as a string map and return an Observable of
 * BaseHttpResult. ForumMessagePresenter subscribes to each one and hands the content to the
 * matching View method, or on failure to the showError inherited from IView.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.ForumLikeBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.databean.ForumComResultInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface ForumMessageContract {

    interface View extends IView {

        //我的消息列表
        void showForummessageList(FormationBean Information);

        //点赞列表
        void showfabulousList(ForumLikeBean Information);

        //点赞评论消息内容数量
        void showCommentNum(ForumMessageBean commentNum);

        //点赞消息内容数量
        void showLikeNum(ForumMessageBean likeNum);

        /**
         * Receives the untyped content of the clear-remind call as it arrives.
         */
        void showclearRemind(Object result);

        void showforumReplyComment(ForumComResultInfo resultInfo);

        void showMessageForFeiFei(FormationBean information);
    }

    interface Model extends IModel {

        //我的消息列表
        Observable<BaseHttpResult<FormationBean>> getForummessageList(Map<String, String> map);

        //点赞列表
        Observable<BaseHttpResult<ForumLikeBean>> getfabulousList(Map<String, String> map);

        Observable<BaseHttpResult<Object>> getclearRemind(Map<String, String> map);

        Observable<BaseHttpResult<ForumComResultInfo>> getforumReplyComment(Map<String, String> map);

        /**
         * Returns the same FormationBean type as the message list; its content is delivered to
         * showMessageForFeiFei.
         */
        Observable<BaseHttpResult<FormationBean>> getMessageForFeiFei(Map<String, String> map);

        //点赞评论消息内容数量
        Observable<BaseHttpResult<ForumMessageBean>> getCommentNum(Map<String, String> map);

        //点赞消息内容数量
        Observable<BaseHttpResult<ForumMessageBean>> getLikeNum(Map<String, String> map);
    }
}
