/*
 * Defines both sides of the red packet screen's MVP split. Each Model method takes a request
 * parameter map and returns an RxJava Observable of BaseHttpResult. The presenter in this package
 * subscribes to these and hands the unwrapped content to the matching View method. The View also
 * has a separate failure callback, showJoinErro, used only for the help-progress request, while
 * the other requests report failures through the base view's error method.
 */
package com.peldetec.baozi.ui.acitive.sharered.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.home.RedBagBoardInfo;
import com.peldetec.libdata.bean.home.RedBagCreatlInfo;
import com.peldetec.libdata.bean.home.RedBagDetailInfo;
import com.peldetec.libdata.bean.home.RedBagHelpInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface RedActivityContract {

    /**
     * Every method takes request parameters as a string-to-string map and returns an Observable
     * that wraps the response body in BaseHttpResult. The start and chance calls carry an untyped
     * Object body instead of a bean.
     */
    interface Model extends IModel {

        /**
         * 获取红包封面状态
         *
         * @param map
         * @return
         */
        Observable<BaseHttpResult<RedBagDetailInfo>> getRedBagDetail(Map<String, String> map);

        /**
         * 获取红包助力记录
         *
         * @param map
         * @return
         */
        Observable<BaseHttpResult<RedBagHelpInfo>> getRedBagJoin(Map<String, String> map);

        /**
         * 获取红包封面创建
         *
         * @param map
         * @return
         */
        Observable<BaseHttpResult<RedBagCreatlInfo>> getRedBagCreate(Map<String, String> map);

        /**
         * 获取排行榜
         *
         * @param map
         * @return
         */
        Observable<BaseHttpResult<RedBagBoardInfo>> getRedBagBoardInfo(Map<String, String> map);

        /**
         * 开红包
         *
         * @param map
         * @return
         */
        Observable<BaseHttpResult<Object>> getRedBagStartInfo(Map<String, String> map);

        /**
         * 立即参与
         *
         * @param map
         * @return
         */
        Observable<BaseHttpResult<Object>> getRedBagChanceInfo(Map<String, String> map);

    }


    /**
     * Each show callback receives BaseHttpResult.getContent(). The presenter null-checks only the
     * wrapper, not the content, so these methods can be called with null content.
     */
    interface View extends IView {

        /**
         * 红包封面状态
         *
         * @param carouseTeamInfo
         */
        void showRedBagDetail(RedBagDetailInfo carouseTeamInfo);

        /**
         * 助力进度以及榜单数据
         *
         * @param carouseTeamInfo
         */
        void showRedBagJoin(RedBagHelpInfo carouseTeamInfo);

        /**
         * 助力失败提示
         *
         * @param carouseTeamInfo
         */
        void showJoinErro(String carouseTeamInfo);

        /**
         * 创建红包封面状态
         *
         * @param carouseTeamInfo
         */
        void showRedBagCreate(RedBagCreatlInfo carouseTeamInfo);

        /**
         * 获取排行榜数据
         *
         * @param carouseTeamInfo
         */
        void showRedBagBoardInfo(RedBagBoardInfo carouseTeamInfo);

        /**
         * 开红包领奖励
         *
         * @param carouseTeamInfo
         */
        void showRedBagStartInfo(Object carouseTeamInfo);

        /**
         * 立即参与
         *
         * @param carouseTeamInfo
         */
        void showRedBagChanceInfo(Object carouseTeamInfo);

    }
}
