/*
 * Sets out the MVP contract for the forum topic screens. The Model makes three requests, each
 * taking a map of string parameters and returning an Rx Observable of BaseHttpResult, and the View
 * gets the matching bean for each one.
 */
package com.peldetec.modulepersonal.ui.mine_forum.formTopic.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.forum.ForumAttionBean;
import com.peldetec.libdata.bean.forum.ForumTopicDetailBean;
import com.peldetec.libdata.bean.forum.ForumTopicMoreBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ForumTopicContract {

    /**
     * Error display is not declared here; the presenter calls showError, which this interface
     * takes from IView.
     */
    interface View extends IView {
        /**
         * 展示话题帖子列表数据
         */
        void showTopicDetail(ForumTopicDetailBean bean);

        /**
         * 展示话题列表数据
         */
        void showForumHotTopicList(ForumTopicMoreBean bean);

        /**
         * 展示关注话题列表数据
         */
        void showFollowTopic(ForumAttionBean bean);

    }

    /**
     * Each method returns a stream for the caller to subscribe to.
     */
    interface Model extends IModel {

        /**
         * 话题帖子列表数据
         */
        Observable<BaseHttpResult<ForumTopicDetailBean>> getTopicDetail(Map<String,String> map);

        /**
         * 话题列表数据
         */
        Observable<BaseHttpResult<ForumTopicMoreBean>> getForumHotTopicList(Map<String,String> map);

        /**
         * 关注话题列表数据
         */
        Observable<BaseHttpResult<ForumAttionBean>> getFollowTopic(Map<String,String> map);
    }
}
