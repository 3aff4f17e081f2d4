/*
 * Defines the two halves of the address screen's MVP pairing, where each Model method returns an
 * RxJava Observable of a BaseHttpResult wrapping one response type. Each View callback receives
 * the unwrapped content of the matching response. The pairs line up one to one: user address list,
 * add, delete and set-default, plus place name, region, postal code and county lookups. Lookup
 * requests take their query parameters as a string map rather than typed arguments.
 */
package com.peldetec.modulepersonal.ui.address.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.address.AddressCountryCountryInfo;
import com.peldetec.libdata.bean.address.AddressCountryPlaceInfo;
import com.peldetec.libdata.bean.address.AddressCountryPostalcodeInfo;
import com.peldetec.libdata.bean.address.AddressCountryRegionInfo;
import com.peldetec.libdata.bean.personal.AddressListBean;

import io.reactivex.Observable;

import java.util.Map;

public interface AddressContract {
    /**
     * Callbacks receive only the payload, not the result wrapper; error reporting is not declared
     * here, so showError must come from IView.
     */
    interface View extends IView {

        /**
         * 显示地址返回数据
         */
        void showPersonAddress(AddressListBean addressListBean);

        /**
         * 新增地址返回数据
         */
        void showAddAddress(Object obj);

        /**
         * 删除地址数据
         */
        void showDelAddress(String content);

        /**
         * 设置默认地址
         */
        void showDefaultAddress(String content);


        /**
         * 显示地名列表
         */
        void showAddressCountryPlacenameList(AddressCountryPlaceInfo addressCountryPlaceInfo);

        /**
         * 显示制定州县区数据
         */
        void showAddressCountryRegionList(AddressCountryRegionInfo addressCountryRegionInfo);

        /**
         * 显示指定州县区查询的邮编代码
         */
        void showAddressCountryPostalcodeDetail(AddressCountryPostalcodeInfo addressCountryPostalcodeInfo);

        /**
         * 显示县列表
         */
        void showAddressCountryCountyList(AddressCountryCountryInfo addressCountryCountryInfo);
    }

    /**
     * AddressModel forwards every argument unchanged to PersonalService, so map keys and id
     * formats are whatever that service expects.
     */
    interface Model extends IModel {

        /**
         * 获取用户地址
         */
        Observable<BaseHttpResult<AddressListBean>> getPersonAddress(String userId);

        /**
         * 添加地址
         */
        Observable<BaseHttpResult<Object>> getAddAddress(Map<String,String> maps);


        /**
         * 删除地址
         */
        Observable<BaseHttpResult<String>> getDelAddress(String userId, String addressId);

        /**
         * 设置地址为默认地址
         */
        Observable<BaseHttpResult<String>> getDefaultAddress(String userId, String addressId);

        /**
         * 获取地名列表
         */
        Observable<BaseHttpResult<AddressCountryPlaceInfo>> getAddressCountryPlacenameList(Map<String, String> stringStringMap);

        /**
         * 获取州县区
         */
        Observable<BaseHttpResult<AddressCountryRegionInfo>> getAddressCountryRegionList(Map<String, String> stringStringMap);

        /**
         * 指定州县区查询邮编代码
         */
        Observable<BaseHttpResult<AddressCountryPostalcodeInfo>> getAddressCountryPostalcodeDetail(Map<String, String> stringStringMap);

        /**
         * 获取县列表
         */
        Observable<BaseHttpResult<AddressCountryCountryInfo>> getAddressCountryCountyList(Map<String, String> stringStringMap);

    }
}
