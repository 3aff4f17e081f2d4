/*
 * Defines the home screen's request and display contract. Model methods each return an RxJava
 * Observable of BaseHttpResult wrapping one bean type. View methods take the unwrapped bean, so a
 * presenter can pass each response's content straight through. Most Model requests have a matching
 * View show method, but collectBannerClickCount has none, and showErroPush is a separate failure
 * callback rather than a data method.
 */
package com.peldetec.baozi.ui.home;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.app.UMessageBean;
import com.peldetec.libdata.bean.home.CustomerWhiteInfo;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.bean.home.HomeNewBean;
import com.peldetec.libdata.bean.home.HomeRankingInfo;
import com.peldetec.libdata.databean.CarNumInfo;
import com.peldetec.libdata.databean.HomePushInfo;
import com.peldetec.libdata.databean.HotSearchInfo;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.libdata.databean.SecKillInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeContract {
    /**
     * Request side: implementations build and return the Observable for each call without
     * subscribing, so subscribing and handling the outcome are left to the caller.
     */
    interface Model extends IModel {
        Observable<BaseHttpResult<HomeInfo>> getAppHomeInfo(Map<String, String> params);

        Observable<BaseHttpResult<HomePushInfo>> getHomePush(String userId);

        Observable<BaseHttpResult<HotSearchInfo>> getHotSearch(String userId);

        Observable<BaseHttpResult<SecKillInfo>> getHomeSeckill(String userId);

        Observable<BaseHttpResult<HomeNewBean>> getAppHomeNewInfo(Map<String, String> params);

        Observable<BaseHttpResult<PersonInfo>> getPersonInfo(String userId);

        Observable<BaseHttpResult<UMessageBean>> getMessageCount(String userId);

        /**
         * The only request whose map holds Object values instead of Strings, and its response
         * content is untyped.
         */
        Observable<BaseHttpResult<Object>> collectBannerClickCount(Map<String, Object> params);

        Observable<BaseHttpResult<HomeLike>> getAppHomeLiekInfo(Map<String, String> params);

        Observable<BaseHttpResult<MerchantNewInfo>> getMerchantsSettled(Map<String, String> params);

        Observable<BaseHttpResult<CarNumInfo>> getCusCartsNum(String customerId);

        Observable<BaseHttpResult<HomeRankingInfo>> getRedPacketDetails(String customerId);

        Observable<BaseHttpResult<CustomerWhiteInfo>> getCustomerWhiteInfo(Map<String, String> params);

        Observable<BaseHttpResult<Object>> getCollectionGoods(Map<String, String> params);

        /**
         * The only request that takes no arguments. Its content is a boxed Integer, while the
         * matching View method receives a primitive int.
         */
        Observable<BaseHttpResult<Integer>> getLimitTime();
    }

    /**
     * Receives the content of successful responses. General failures go through the showError
     * callback inherited from IView, which is not redeclared here.
     */
    interface View extends IView {

        public void showAppHomeInfo(HomeInfo homeInfo);

        public void showHomePush(HomePushInfo homePushInfo);

        /**
         * Failure callback used only by the unread message count request. It takes just the
         * message text, with no prompt flag.
         */
        void showErroPush(String message);

        public void showHotSearch(HotSearchInfo sec);

        public void showHomeSeckill(SecKillInfo info);

        public void showAppHomeNewInfo(HomeNewBean homeNewBean);

        public void showPersonInfo(PersonInfo sec);

        void showMessageCount(UMessageBean bean);

        void showAppHomeLikeInfo(HomeLike homeLike);

        public void showMerchantsSettled(MerchantNewInfo merchantNewInfo);

        void showCusCartsNum(CarNumInfo carNumInfo);

        void showRedPacketDetails(HomeRankingInfo info);

        void showCustomerWhiteInfo(CustomerWhiteInfo customerWhiteInfo);

        /**
         * position is not part of the response: the presenter echoes back the value it was given
         * so the view can tell which item the result belongs to.
         */
        void showCollectionGoods(Object object, int position);

        /**
         * Receives the limit-time response content after it has been unboxed to int.
         */
        void showLimitTime(int time);
    }
}
