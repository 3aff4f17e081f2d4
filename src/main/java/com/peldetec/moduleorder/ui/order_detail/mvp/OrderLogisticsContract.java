/*
 * Declares the logistics lookup contract: the model turns a string parameter map into an
 * observable wrapped server result, and the view receives its unwrapped info.
 */
package com.peldetec.moduleorder.ui.order_detail.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.order.OrderLogisticsInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderLogisticsContract {
    interface Model extends IModel {

        Observable<BaseHttpResult<OrderLogisticsInfo>> getOrderLogisticsInfo(Map<String,String> map);
    }
    interface View extends IView {

        /**
         * Called with the result's content, which can be null.
         */
        void showOrderLogisticsInfo(OrderLogisticsInfo mineOrderList);

    }

}
