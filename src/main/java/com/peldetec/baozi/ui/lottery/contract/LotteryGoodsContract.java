/*
 * Declares the MVP pair for the lottery goods screen. Each Model method returns an RxJava
 * Observable of a BaseHttpResult that wraps one response, and the View has a method whose
 * parameter matches each payload type. History also has a separate failure callback. Every request
 * takes string ids, except history, which takes an int page number.
 */
package com.peldetec.baozi.ui.lottery.contract;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.LotteryHistoryBean;
import com.peldetec.libdata.bean.lottery.LotteryDetailBean;
import com.peldetec.libdata.bean.lottery.LotteryGoodsCostBean;
import com.peldetec.libdata.bean.lottery.UserVerifyBean;

import io.reactivex.Observable;

import java.util.List;

public class LotteryGoodsContract {

    public interface View extends IView {

        void showLotteryDetail(LotteryDetailBean detailBean);

        void showLotteryHistory(LotteryHistoryBean list);

        void showUserVerify(UserVerifyBean bean);

        void showLotteryHistoryFailure();

        /**
         * Receives the same DataBean list type that LotteryGoodsAdapter displays.
         */
        void showLotteryStart(List<LotteryHistoryBean.DataBean> start);

        void showGoodsCost(LotteryGoodsCostBean data);

        void showActivitySign();
    }

    public interface Model extends IModel {
        Observable<BaseHttpResult<LotteryDetailBean>> requestLotteryDetail(String id);
        Observable<BaseHttpResult<LotteryHistoryBean>> requestLotteryHistory(int page);
        Observable<BaseHttpResult<UserVerifyBean>> requestUserVerify(String userId);
        /**
         * The payload is an untyped Object, matching showActivitySign, which takes no argument.
         */
        Observable<BaseHttpResult<Object>> requestActivitySign(String signId, String activityId, String userId);
        Observable<BaseHttpResult<LotteryGoodsCostBean>> requestGoodsCost(String signId, String userId);
        Observable<BaseHttpResult<List<LotteryHistoryBean.DataBean>>> requestLotteryStart(String userId);
    }
}
