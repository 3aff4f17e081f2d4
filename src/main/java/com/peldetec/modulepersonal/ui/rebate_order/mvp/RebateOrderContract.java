package com.peldetec.modulepersonal.ui.rebate_order.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.databean.GroupLevelInfo;
import com.peldetec.libdata.databean.MineRebateOrderInfo;
import com.peldetec.libdata.databean.RebateOrderDetailInfo;
import com.peldetec.libdata.databean.RebatePayInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Description :抵吃单契约申明
 */
public interface RebateOrderContract {

    //view 接口
    interface View extends IView {

        //获取抵吃券列表数据
        void showMineRebateListInfo(MineRebateOrderInfo mineRebateOrderInfo);

        //删除抵吃单
        void showDeleteRebateInfo(Object data);

        //获取同等级推荐数据
        void showAppHomeLikeInfo(HomeLike homeLikeInfo);

        //获取抵吃券详情
        void showRebateDetailInfo(RebateOrderDetailInfo rebateOrderDetailInfo);

        //获取团队等级
        void showGroupLevel(GroupLevelInfo levelInfo);

        //申请入驻
        void showJoinInfo(Object data);

        //抵吃单转论坛赠送积分
        void showRebateOrderToForum(Object data);

        //获取支付详情
        void showPayDetailInfo(RebatePayInfo rebatePayInfo);

    }

    //model 接口
    interface Model extends IModel {

        //获取抵吃券列表数据
        Observable<BaseHttpResult<MineRebateOrderInfo>> getMineRebateListInfo(Map<String, String> map);

        //删除抵吃单
        Observable<BaseHttpResult<Object>> getDeleteRebateInfo(Map<String, String> map);

        //获取同等级推荐数据
        Observable<BaseHttpResult<HomeLike>> getAppHomeLiekInfo(Map<String, String> map);

        //获取抵吃券详情
        Observable<BaseHttpResult<RebateOrderDetailInfo>> getRebateDetailInfo(Map<String, String> map);

        //获取团队等级
        Observable<BaseHttpResult<GroupLevelInfo>> getGroupLevel(String token, String content);

        //申请入驻
        Observable<BaseHttpResult<Object>> getJoinInfo(String content, String id);

        //抵吃单转论坛赠送积分
        Observable<BaseHttpResult<Object>> getRebateOrderToForum(Map<String, String> map);

        //获取支付详情
        Observable<BaseHttpResult<RebatePayInfo>> getPayDetailInfo(Map<String, String> map);

    }

}
