/*
 * Implements the contract's model by handing each parameter map to a HomeService endpoint. Every
 * method asks the RxManager singleton for a HomeService built against the same base address and
 * returns the resulting Observable unchanged. Scheduling, lifecycle binding and result handling
 * are left to the presenter.
 */
package com.peldetec.baozi.ui.acitive.sharered.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.home.RedBagBoardInfo;
import com.peldetec.libdata.bean.home.RedBagCreatlInfo;
import com.peldetec.libdata.bean.home.RedBagDetailInfo;
import com.peldetec.libdata.bean.home.RedBagHelpInfo;

import io.reactivex.Observable;

import java.util.Map;

public class RedActivityModel extends BaseModel implements RedActivityContract.Model {


    /**
     * 获取红包封面状态信息
     *
     * @param map
     * @return
     */
    @Override
    public Observable<BaseHttpResult<RedBagDetailInfo>> getRedBagDetail(Map<String, String> map) {
        // The map is forwarded as given. createApi is called again on every request with the same
        // service class and base address, so changing that address means editing all six methods.
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/").showRedBagDetailInfo(map);
    }

    /**
     * 获取助力以及进度榜单数据
     *
     * @param map
     * @return
     */
    @Override
    public Observable<BaseHttpResult<RedBagHelpInfo>> getRedBagJoin(Map<String, String> map) {
        // Supplies the help-progress data that the presenter sends to showRedBagJoin on success or
        // showJoinErro on failure.
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/").showRedBagJoinInfo(map);
    }


    /**
     * 创建红包封面状态数据
     *
     * @param map
     * @return
     */
    @Override
    public Observable<BaseHttpResult<RedBagCreatlInfo>> getRedBagCreate(Map<String, String> map) {
        // The RedBagCreatlInfo content of this response is delivered to showRedBagCreate.
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/").showRedBagCreateInfo(map);
    }

    /**
     * 获取排行榜数据
     *
     * @param map
     * @return
     */
    @Override
    public Observable<BaseHttpResult<RedBagBoardInfo>> getRedBagBoardInfo(Map<String, String> map) {
        // The board result fills the ranking shown through showRedBagBoardInfo.
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/").showRedBagBoardInfo(map);
    }

    /**
     * 开红包领奖
     *
     * @param map
     * @return
     */
    @Override
    public Observable<BaseHttpResult<Object>> getRedBagStartInfo(Map<String, String> map) {
        // The start and chance endpoints return Object bodies, so the response passes through
        // without a typed bean.
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/").showRedBagStartInfo(map);
    }

    /**
     * 立即参与
     *
     * @param map
     * @return
     */
    @Override
    public Observable<BaseHttpResult<Object>> getRedBagChanceInfo(Map<String, String> map) {
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/").showRedBagChanceInfo(map);
    }
}
