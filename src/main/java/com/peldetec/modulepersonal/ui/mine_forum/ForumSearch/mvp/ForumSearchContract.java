/*
 * Declares both halves of the forum search screen's MVP pairing. Model lists seven network calls;
 * each takes a string map of request parameters and returns an Observable of a BaseHttpResult.
 * View adds the seven matching show callbacks, which receive the unwrapped content. The presenter
 * links each Model call to its same-topic View callback, so adding a request means adding one
 * method to each interface.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.forum.ForumSearchBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.databean.MoreCustomerInfo;
import com.peldetec.libdata.databean.MoreForumInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface ForumSearchContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<ForumSearchBean>> getForummessearch(Map<String,String> t);
        Observable<BaseHttpResult<Object>> getfollowCustomer(Map<String,String> t);
        Observable<BaseHttpResult<ForumfabulousInfo>> getfabulousInfo(Map<String,String> t);
        Observable<BaseHttpResult<MoreCustomerInfo>> getMoreCustomer(Map<String,String> t);
        Observable<BaseHttpResult<Object>> getReportPost(Map<String,String> t);
        Observable<BaseHttpResult<MoreForumInfo>> getForumMore(Map<String,String> t);
        Observable<BaseHttpResult<Object>> getDelForumCustomerFans(Map<String,String> t);

    }
    interface View extends IView {
        void showForummessearch(ForumSearchBean t);
        void showfollowCustomer(Object t);
        void showfabulousInfo(ForumfabulousInfo t);
        void showMoreCustomer(MoreCustomerInfo t);
        void showReportPost(Object t);
        void showForumMore(MoreForumInfo t);
        void showDelForumCustomerFans(Object t);


    }
}
