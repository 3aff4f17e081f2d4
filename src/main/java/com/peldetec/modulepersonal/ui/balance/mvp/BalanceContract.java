/*
 * Declares the balance screen's model and view. The model returns Observables of wrapped HTTP
 * replies for asset detail and customer assets, each built from a string parameter map. The view
 * receives the unwrapped content of each reply.
 */
package com.peldetec.modulepersonal.ui.balance.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.home.AssetsDetailInfo;
import com.peldetec.libdata.bean.home.AssetsUserInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface BalanceContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<AssetsDetailInfo>> getAssetsDetail(Map<String, String> map);

        Observable<BaseHttpResult<AssetsUserInfo>> getAssetsUserInfo(Map<String, String> map);
    }

    interface View extends IView{

        void showAssetsDetail(AssetsDetailInfo data);

        void showCustomerAssets(AssetsUserInfo data);
    }
}
