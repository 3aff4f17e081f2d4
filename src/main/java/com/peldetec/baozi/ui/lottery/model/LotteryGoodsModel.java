/*
 * Builds the network requests behind the lottery goods screen. Each method gets a HomeService
 * instance from the shared RxManager for the same base URL and returns its Observable without
 * subscribing. Threading, lifecycle and result handling are left to the presenter that subscribes.
 */
package com.peldetec.baozi.ui.lottery.model;

import com.peldetec.baozi.ui.lottery.contract.LotteryGoodsContract;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.LotteryHistoryBean;
import com.peldetec.libdata.bean.lottery.LotteryDetailBean;
import com.peldetec.libdata.bean.lottery.LotteryGoodsCostBean;
import com.peldetec.libdata.bean.lottery.UserVerifyBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryGoodsModel extends BaseModel implements LotteryGoodsContract.Model {
    @Override
    public Observable<BaseHttpResult<List<LotteryHistoryBean.DataBean>>> requestLotteryStart(String activityId) {
        // The same base URL is written out in every method, so changing the host means editing all
        // six calls in this file.
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getLotteryStart(activityId);
    }

    @Override
    public Observable<BaseHttpResult<LotteryHistoryBean>> requestLotteryHistory(int page) {
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getLotteryHistory(page);
    }

    @Override
    public Observable<BaseHttpResult<LotteryDetailBean>> requestLotteryDetail(String activityId) {
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getLotteryDetail(activityId);
    }

    /**
     * The value passed in is forwarded unchanged as the id for the verification call.
     */
    @Override
    public Observable<BaseHttpResult<UserVerifyBean>> requestUserVerify(String userId) {
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getUserVerify(userId);
    }

    @Override
    public Observable<BaseHttpResult<LotteryGoodsCostBean>> requestGoodsCost(String activityId, String activityGoodsId) {
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getGoodsCost(activityId, activityGoodsId);
    }

    /**
     * This is the only request here that sends its fields as a map rather than as separate
     * parameters. The keys are the server's field names, and orderNo is sent under
     * "stripe_create_id". HashMap accepts null values, so missing ids are still put into the map
     * with a null value.
     */
    @Override
    public Observable<BaseHttpResult<Object>> requestActivitySign(String activityId, String addressId, String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", activityId);
        map.put("address_id", addressId);
        map.put("stripe_create_id", orderNo);
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/")
                .getActivitySign(map);
    }
}
