/*
 * Pairs the two ranking-screen requests with their display callbacks: the Model returns Rx
 * observables for the ranking list and for activity goods, each built from a string parameter map.
 * The View receives the unwrapped content of each response. Failures reach it through showError,
 * which RankingfPresenter calls on the View.
 */
package com.peldetec.baozi.ui.acitive.ranking.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.home.RankingListInfo;
import com.peldetec.libdata.bean.home.SpikeGoods;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 排行榜
 */

public interface RankingContract {
    interface Model extends IModel {
        //获取排行榜列表数据
        Observable<BaseHttpResult<RankingListInfo>> getRankingList(Map<String, String> map);
        //获取活动商品数据
        Observable<BaseHttpResult<SpikeGoods>> getActivityGoods(Map<String, String> map);
    }

    interface View extends IView {
       //加载排行榜数据
        void showRankingList(RankingListInfo rankingListInfo);
        //加载限时活动商品
        void showActivityGoods(SpikeGoods spikeGoods);
    }
}
