/*
 * Defines the profile editing contract. The model returns one observable HTTP result per field
 * update, profile fetch, and account bind, unbind or feedback call, keyed by user id or a
 * parameter map. The view has one show method per call.
 */
package com.peldetec.modulepersonal.ui.account_manager.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;
import com.peldetec.libdata.databean.PersonInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 个人资料修改
 */
public interface PersonContract {

    interface Model extends IModel {

        /**
         * Despite the get prefix, the field methods submit a new value; PersonModel maps them to
         * save endpoints.
         */
        Observable<BaseHttpResult<Object>> getPortrait(String userId,String img);

        Observable<BaseHttpResult<Object>> getNickname(String userId,String name);

        Observable<BaseHttpResult<Object>> getBirthday(String userId,String birthday);

        Observable<BaseHttpResult<Object>> getSex(String userId,String sex);

        Observable<BaseHttpResult<Object>> getCountry(String userId,String country);

        Observable<BaseHttpResult<PersonInfo>> getPersonInfo(String userId);

        Observable<BaseHttpResult<ThirdLoginInfo>> getEmailBindOauth(Map<String,String> map);

        Observable<BaseHttpResult<Object>> getUnBindOauth(Map<String,String> map);

        Observable<BaseHttpResult<Object>> getSuggestionFeedBack(Map<String,String> map);
    }

    interface View extends IView {

        void showPortrait(Object info);

        void showNickName(Object info);

        void showBirthday(Object info);

        void showSex(Object info);

        /**
         * Receives the result of the country update.
         */
        void showCounty(Object info);

        void showPersonInfo(PersonInfo info);

        void showEmailBindOauth(ThirdLoginInfo info);

        void showUnBindOauth(Object info);

        void showSuggestionFeedBack(Object info);

    }
}
