/*
 * Defines the MVP contract for the forum screens. Each Model method takes a flat map of string
 * request parameters and returns an RxJava Observable that emits a BaseHttpResult wrapping a typed
 * payload. Each View method receives one such payload. ForumPresenter connects a Model call to its
 * View method, and failures reach the view through showError, which is not among the methods
 * declared here.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.forum.ForumAddBean;
import com.peldetec.libdata.bean.forum.ForumBannerBean;
import com.peldetec.libdata.bean.forum.ForumCountBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.ForumMineBean;
import com.peldetec.libdata.bean.forum.ForumShareBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.bean.forum.ForumlistBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ForumContract {


    /**
     * Endpoints whose reply carries no typed payload are declared with Object, which leaves
     * decoding to the caller.
     */
    interface Model extends IModel {
        Observable<BaseHttpResult<Object>> getIssueInfo(Map<String, String> map);

        Observable<BaseHttpResult<ForumlistBean>> getForumlistInfo(Map<String, String> map);

        Observable<BaseHttpResult<ForumfabulousInfo>> getfabulousInfo(Map<String, String> map);

        Observable<BaseHttpResult<Object>> getshareSucInfo(Map<String, String> map);

        Observable<BaseHttpResult<ForumMessageBean>> getForumMessageInfo(Map<String, String> map);

        Observable<BaseHttpResult<ForumBannerBean>> getForumBannerInfo(Map<String, String> map);

        Observable<BaseHttpResult<ForumMineBean>> getForumMineList(Map<String, String> map);

        Observable<BaseHttpResult<Object>> getForumdDel(Map<String, String> map);

        Observable<BaseHttpResult<ForumCountBean>> getForumdCount(Map<String, String> map);

        Observable<BaseHttpResult<ForumAddBean>> getReleasePost(Map<String, String> map);

        Observable<BaseHttpResult<SearchGoodsBean>> getSearchFormGoodsInfo(Map<String, String> map);

        Observable<BaseHttpResult<ForumShareBean>> getshareInfo(Map<String, String> map);


    }

    /**
     * Each method gets the content taken out of BaseHttpResult, which can be null even when the
     * request succeeded.
     */
    interface View extends IView {
        void showIssueInfo(Object banners);

        void showforumList(ForumlistBean banners);

        void showfabulousInfo(ForumfabulousInfo banners);

        void showshareInfo(ForumShareBean banners);
        void showshareSucInfo(Object banners);

        void showForumMessageInfo(ForumMessageBean banners);

        void showForumBannerInfo(ForumBannerBean banners);

        void showForumMineList(ForumMineBean banners);

        void showForumdDel(Object banners);

        void showForumdCount(ForumCountBean banners);

        void showReleasePost(ForumAddBean banners);

        void showSearchFormGoodsInfo(SearchGoodsBean banners);

    }

}
