/*
 * Declares what the spike screen's model and view must provide. The model turns a string parameter
 * map into an RxJava Observable of a wrapped HTTP result, and the view receives the unwrapped
 * content of each of the three calls.
 */
package com.peldetec.baozi.ui.acitive.spike.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.home.SpikeGoods;
import com.peldetec.libdata.bean.home.SpikeTime;

import io.reactivex.Observable;

import java.util.Map;

public interface SpikeContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<SpikeTime>> getSpikeTime(Map<String, String> params);

        Observable<BaseHttpResult<SpikeGoods>> getActivityGoods(Map<String, String> params);

        /**
         * The complaint response has no typed body, so its content reaches the view as a plain
         * Object.
         */
        Observable<BaseHttpResult<Object>> getcomplainGoodsg(Map<String, String> params);
    }

    interface View extends IView {

        // 获取秒杀时间段
        void showSpikeTime(SpikeTime data);

        // 获取活动商品列表
        void showActivityGoods(SpikeGoods data);

        // 投诉商品
        void showComplainGoodsg(Object data);
    }
}
