/*
 * Pairs a View callback with a Model request for each distribution screen action: home layout,
 * recommendations, ranking, customer info, share info and records. Each Model method takes a
 * string map of request parameters and returns an Observable of BaseHttpResult wrapping one data
 * type. A presenter subscribes to it and passes the unwrapped content to the matching View method.
 * There are six pairs, and in each the View method takes the same data type the Model method
 * wraps.
 */
package com.peldetec.baozi.ui.distribution.home.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.databean.DisCustomerInfo;
import com.peldetec.libdata.databean.DisHomeInfo;
import com.peldetec.libdata.databean.DisRecommendInfo;
import com.peldetec.libdata.databean.DisRecordInfo;
import com.peldetec.libdata.databean.DisShareInfo;
import com.peldetec.libdata.databean.DisrankingListInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 契约接口类
 */
public interface DistributionContract {
    /**
     * Receives content already unwrapped from BaseHttpResult. Failures reach the view through
     * showError, which is inherited, not declared here.
     */
    interface View extends IView {
        /**
         * 加载数据布局
         *
         * @param homeInfo
         */
        void showHomeDistribution(DisHomeInfo homeInfo);

        /**
         * 推荐数据返回
         *
         * @param recommendInfo
         */
        void showRecommendDistribution(DisRecommendInfo recommendInfo);

        /**
         * 用户排名数据
         *
         * @param rankingListInfoList
         */
        void showRankinglist(List<DisrankingListInfo> rankingListInfoList);

        /**
         * 客户资料返回结果
         * @param customerInfo
         */
        void showCustomerInfo(DisCustomerInfo customerInfo);

        /**
         * 获取分享信息
         * @param disShareInfo
         */
        void getDisShareInfo(DisShareInfo disShareInfo);

        /**
         * 分销记录
         * @param disRecordInfo
         */
        void getDisRecordinfo(DisRecordInfo disRecordInfo);
    }

    /**
     * Each method returns an Observable that the caller composes with schedulers and subscribes
     * to. The map is forwarded as request parameters.
     */
    interface Model extends IModel {
        /**
         * 加载布局
         *
         * @return
         */
        Observable<BaseHttpResult<DisHomeInfo>> getHomeDistribution(Map<String, String> map);

        /**
         * 推荐数据
         *
         * @param map
         * @return
         */
        Observable<BaseHttpResult<DisRecommendInfo>> getRecommendDistribution(Map<String, String> map);

        /**
         * 用户排名数据
         *
         * @param map
         * @return
         */
        Observable<BaseHttpResult<List<DisrankingListInfo>>> getRankinglist(Map<String, String> map);

        /**
         * 客户资料
         * @param map
         * @return
         */
        Observable<BaseHttpResult<DisCustomerInfo>> getCustomerInfo(Map<String, String> map);

        /**
         * 分享信息
         * @param map
         * @return
         */
        Observable<BaseHttpResult<DisShareInfo>> getDisShareInfo(Map<String, String> map);

        /**
         * 分销记录
         * @param map
         * @return
         */
        Observable<BaseHttpResult<DisRecordInfo>> getDisRecordinfo(Map<String, String> map);

    }
}
