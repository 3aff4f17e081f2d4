package com.peldetec.modulepersonal.ui.photoView.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.forum.ForumAddBean;
import com.peldetec.libdata.databean.ForumOrderGoodsInfo;
import com.peldetec.libdata.databean.SearchForWordInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Pairs a view and a model for releasing a forum post. For each of three requests, the Model
 * returns an Observable of a wrapped HTTP result, and the View has a matching show method for that
 * result's content.
 */
public interface ForumReleaseContract {
    /**
     * Failures reach the view through showError, which comes from IView and is not declared here.
     */
    interface View extends IView {
        void showSearchForWord(SearchForWordInfo info);
        void showReleasePost(ForumAddBean info);
        void showForumOrderGoods(ForumOrderGoodsInfo info);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<SearchForWordInfo>> getSearchForWord(Map<String, String> membersLoyaltyCardRecord);
        Observable<BaseHttpResult<ForumAddBean>> getReleasePost(Map<String, String> membersLoyaltyCardRecord);
        Observable<BaseHttpResult<ForumOrderGoodsInfo>> getForumOrderGoods(Map<String, String> membersLoyaltyCardRecord);
    }

}
