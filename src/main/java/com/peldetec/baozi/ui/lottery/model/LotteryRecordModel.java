/*
 * Builds the two network requests for the lottery record screen, a paged list and a single
 * record's detail. Each gets a HomeService instance from the shared RxManager for one fixed base
 * URL and returns the Observable unsubscribed, for LotteryRecordPresenter to schedule and handle.
 */
package com.peldetec.baozi.ui.lottery.model;

import com.peldetec.baozi.ui.lottery.contract.LotteryRecordContract;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.lottery.LotteryRecordBean;
import com.peldetec.libdata.bean.lottery.LotteryRecordDetailBean;

import io.reactivex.Observable;

public class LotteryRecordModel extends BaseModel implements LotteryRecordContract.Model {
    /**
     * The page and page size are passed straight through, so any paging rules are the caller's and
     * the server's.
     */
    @Override
    public Observable<BaseHttpResult<LotteryRecordBean>> requestLotteryRecordList(int page, int pageSize) {
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getLotteryRecordList(page, pageSize);
    }

    /**
     * This uses the record-detail endpoint, not the goods detail endpoint used in
     * LotteryGoodsModel, even though both methods take an activity id.
     */
    @Override
    public Observable<BaseHttpResult<LotteryRecordDetailBean>> requestLotteryDetail(String activityId) {
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getLotteryRecordDetail(activityId);
    }
}
