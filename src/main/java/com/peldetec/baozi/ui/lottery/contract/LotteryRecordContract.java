/*
 * Declares the MVP pair for the lottery record screen: a paged record list for one user and one
 * record's detail. Each is fetched as an Observable of BaseHttpResult and matched by type to a
 * View method.
 */
package com.peldetec.baozi.ui.lottery.contract;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.lottery.LotteryRecordBean;
import com.peldetec.libdata.bean.lottery.LotteryRecordDetailBean;

import io.reactivex.Observable;

public class LotteryRecordContract {

    public interface View extends IView {

        void showLotteryRecordList(LotteryRecordBean list);

        void showLotteryDetail(LotteryRecordDetailBean bean);
    }

    public interface Model extends IModel {
        /**
         * Here the user id is an int, whereas the goods contract passes user ids as strings.
         */
        Observable<BaseHttpResult<LotteryRecordBean>> requestLotteryRecordList(int page, int userId);

        Observable<BaseHttpResult<LotteryRecordDetailBean>> requestLotteryDetail(String id);
    }
}
