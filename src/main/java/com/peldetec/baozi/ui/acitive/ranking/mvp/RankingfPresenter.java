/*
 * Drives the ranking screen's two network requests. Each one asks the RankingModel for an
 * observable, composes it with RxSchedulers.applySchedulers bound to the presenter's lifecycle
 * provider, and subscribes a BaseObserver built with the view. On success the response content
 * goes to the matching View method; on failure the message and network flag go to showError. No
 * state is kept between calls, so the two requests are independent and may run at the same time.
 */
package com.peldetec.baozi.ui.acitive.ranking.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.home.RankingListInfo;
import com.peldetec.libdata.bean.home.SpikeGoods;

import java.util.Map;

/**
 * 排行榜
 */

public class RankingfPresenter extends BasePresenter<RankingContract.Model, RankingContract.View> {
    /**
     * BasePresenter calls this to obtain its model, which getModel later returns.
     */
    @Override
    protected RankingContract.Model createModel() {
        return new RankingModel();
    }


    /**
     * The map becomes the request parameters; the result arrives asynchronously through
     * showRankingList or showError.
     */
    public void requestRankingListData(Map<String, String> map) {
        getModel().getRankingList(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())
        )
                .subscribe(new BaseObserver<RankingListInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RankingListInfo> rankingListInfoBaseHttpResult) {
                        // Only the wrapper is checked for null; its content is passed on as is, so
                        // showRankingList must accept null.
                        if (null != rankingListInfoBaseHttpResult) {
                            RankingfPresenter.this.getView().showRankingList(rankingListInfoBaseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError) {
                        RankingfPresenter.this.getView().showError(errMsg, isNetError);
                    }
                });
    }

    /**
     * Same flow as requestRankingListData, but for activity goods delivered to showActivityGoods.
     */
    public void requestSpikeGoodsData(Map<String, String> map) {
        getModel().getActivityGoods(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())
        )
                .subscribe(new BaseObserver<SpikeGoods>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<SpikeGoods> spikeGoodsBaseHttpResult) {
                        // As above, a null content inside a non-null wrapper reaches the view
                        // unchanged.
                        if (null != spikeGoodsBaseHttpResult) {
                            RankingfPresenter.this.getView().showActivityGoods(spikeGoodsBaseHttpResult.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError) {
                        RankingfPresenter.this.getView().showError(errMsg, isNetError);
                    }
                });
    }
}
