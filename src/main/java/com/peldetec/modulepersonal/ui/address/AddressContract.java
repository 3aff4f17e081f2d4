/*
 * Declares the address feature's MVP contract: the Model returns one RxJava Observable of
 * BaseHttpResult per address request, and the View receives the unwrapped content of each.
 */
package com.peldetec.modulepersonal.ui.address;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.personal.AddressListBean;

import io.reactivex.Observable;

import java.util.Map;

public interface AddressContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<AddressListBean>> getPersonAddress(
                String t);

        /**
         * Unlike the other requests, add takes the whole parameter map, and its content is typed
         * Object.
         */
        Observable<BaseHttpResult<Object>> getAddAddress(Map<String, String> map);

        Observable<BaseHttpResult<String>> getDelAddress(String t, String address_id);

        Observable<BaseHttpResult<String>> getDefaultAddress(String t, String address_id);
    }

    interface View extends IView {

        void showPersonAddress(AddressListBean info);

        void showAddAddress(String info);

        void showDelAddress(String info);

        void showDefaultAddress(String info);
    }
}
