/*
 * Declares the contract between a presenter and the screen it drives. Model methods each take a
 * map of string request parameters and return an RxJava Observable wrapping a BaseHttpResult. View
 * methods each take the payload unwrapped from one such result. The types are matched in pairs, so
 * a Model method returning a BaseHttpResult of a list feeds a View method that takes that list.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.MindCustomerInfo;
import com.peldetec.libdata.databean.MineFansInfo;
import com.peldetec.libdata.databean.MineFollowedInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface FollowfansContract {
    /**
     * Each show method receives the content of one successful response. The error path goes
     * through showError, which is not declared here and so comes from IView.
     */
    interface View extends IView {
         void showMineFansInfo(MineFansInfo mineFansInfo);

         void showMineFollowedInfo(MineFollowedInfo mineFansInfo);

         void showAddCustomerFans(Object obj);

         void showMindCustomer(List<MindCustomerInfo> userInfoList);

         void showOtherFans(MineFansInfo mineFansInfo);
         void showOtherMindCustomer(List<MindCustomerInfo> userInfoList);
         void showDelForumCustomerFans(Object obj);
         void showfollowCustomer(Object jsonElement);
         void showForummessageList(FormationBean formationBean);
         void showclearRemind(Object obj);
    }

    /**
     * Every request takes its parameters as a flat map of strings, so the caller must convert any
     * numeric or boolean value to text before passing it in.
     */
    interface Model extends IModel {

        Observable<BaseHttpResult<MineFansInfo>> getMineFansInfo(Map<String,String> param);

        Observable<BaseHttpResult<MineFollowedInfo>> getMineFollowedInfo(Map<String,String> param);

        Observable<BaseHttpResult<Object>>getfollowCustomer(Map<String,String> param);

        Observable<BaseHttpResult<Object>>getAddCustomerFans(Map<String,String> param);

        Observable<BaseHttpResult<FormationBean>>getForummessageList(Map<String,String> param);

        Observable<BaseHttpResult<List<MindCustomerInfo>>> getMindCustomer(Map<String,String> param);

        Observable<BaseHttpResult<MineFansInfo>> getOtherFans(Map<String,String> param);

        Observable<BaseHttpResult<List<MindCustomerInfo>>> getOtherMindCustomer(Map<String,String> param);

        Observable<BaseHttpResult<Object>>getDelForumCustomerFans(Map<String,String> param);

        Observable<BaseHttpResult<Object>>getclearRemind(Map<String,String> param);



    }
}
