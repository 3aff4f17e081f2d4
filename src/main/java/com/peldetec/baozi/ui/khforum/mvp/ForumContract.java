/*
 * Defines the two interfaces the forum screens use to fetch and display data. Each Model method
 * takes a map of request parameters and returns an Observable that emits a wrapped server result.
 * Each View method receives the unwrapped content of one such result. The presenter pairs them one
 * to one: it calls a Model method and hands the content to the matching View method.
 */
package com.peldetec.baozi.ui.khforum.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.databean.CusRebateMoneyInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.ForumHomeBannerInfo;
import com.peldetec.libdata.databean.ForumHomeInfo;
import com.peldetec.libdata.databean.ForumHomeNewInfo;
import com.peldetec.libdata.databean.ForumHotInfo;
import com.peldetec.libdata.databean.IntelligentPersonInfo;
import com.peldetec.libdata.databean.RebateOrderInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ForumContract {
    /**
     * Implementations forward the map as request parameters and return the Observable without
     * subscribing, so threading and subscription are left to the caller.
     */
    public interface Model extends IModel {
        /**
         * This is the only call whose content is a list rather than a single bean.
         */
        Observable<BaseHttpResult<List<IntelligentPersonInfo>>> getIntelligentPerson(Map<String, String> map);
        /**
         * The content is typed as Object, so callers get an untyped body; getDelForumCustomerFans
         * below has the same shape.
         */
        Observable<BaseHttpResult<Object>> getfollowCustomer(Map<String, String> map);
        Observable<BaseHttpResult<FollowPostInfo>> getfabulousForumPost(Map<String, String> map);
        Observable<BaseHttpResult<ForumMessageBean>> getForumMessageInfo(Map<String, String> map);
        Observable<BaseHttpResult<ForumHomeInfo>> getHomeForumInfo(Map<String, String> map);
        Observable<BaseHttpResult<ForumHotInfo>> getHomeForumHotInfo(Map<String, String> map);
        Observable<BaseHttpResult<RebateOrderInfo>> getRebateListInfo(Map<String, String> map);
        Observable<BaseHttpResult<CusRebateMoneyInfo>> getCustomerRebateInfo(Map<String, String> map);
        Observable<BaseHttpResult<ForumHomeBannerInfo>> getForumBanner(Map<String, String> map);
        Observable<BaseHttpResult<ForumHomeNewInfo>> getForumHome(Map<String, String> map);
        Observable<BaseHttpResult<Object>> getDelForumCustomerFans(Map<String, String> map);
    }

    /**
     * Each method receives only the content of a result. That content may be null, because the
     * presenter checks only the wrapper.
     */
    public interface View extends IView {
        void showIntelligentPerson(List<IntelligentPersonInfo> data);
        /**
         * The data arrives as the untyped Object content of the result, with no conversion.
         */
        void showfollowCustomer(Object data);
        void showfabulousForumPost(FollowPostInfo data);
        void showForumMessageInfo(ForumMessageBean data);
        void showHomeForumInfo(ForumHomeInfo data);
        void showHomeForumHotInfo(ForumHotInfo data);
        void showRebateListInfo(RebateOrderInfo data);
        void showCustomerRebateInfo(CusRebateMoneyInfo data);
        void showForumBanner(ForumHomeBannerInfo data);
        void showForumHome(ForumHomeNewInfo forumHomeNewInfo);
        void showDelForumCustomerFans(Object data);
    }
}
