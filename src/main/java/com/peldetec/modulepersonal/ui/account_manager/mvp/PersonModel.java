/*
 * Implements every PersonContract.Model call by creating a service API through RxManager for the
 * same base URL on each call and returning the endpoint's observable unsubscribed. Profile field
 * saves and the profile fetch use PersonalService. Email binding, unbinding and suggestion
 * feedback use LoginService.
 */
package com.peldetec.modulepersonal.ui.account_manager.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.libdata.net.LoginService;

import io.reactivex.Observable;

import java.util.Map;

public class PersonModel extends BaseModel implements PersonContract.Model {

    @Override
    public Observable<BaseHttpResult<Object>> getPortrait(String userId, String img) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.example/app4_0/")
                .savePortrait(userId, img);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getNickname(String userId, String name) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.example/app4_0/")
                .saveNickname(userId, name);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getBirthday(String userId, String birthday) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.example/app4_0/").saveBirthday(userId, birthday);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getSex(String userId, String sex) {
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.example/app4_0/").saveSex(userId, sex);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getCountry(String userId, String country) {
        // The country value goes to the saveCounty endpoint.
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.example/app4_0/").saveCounty(userId, country);
    }

    @Override
    public Observable<BaseHttpResult<PersonInfo>> getPersonInfo(String userId) {
        // Fetches the full profile for the user id from getUserInfos.
        return RxManager.getInstance().createApi(PersonalService.class, "https://api.example/app4_0/").getUserInfos(userId);
    }

    /**
     * Switches to LoginService and passes the map as the request parameters.
     */
    @Override
    public Observable<BaseHttpResult<ThirdLoginInfo>> getEmailBindOauth(Map<String, String> map) {
        return RxManager.getInstance().createApi(LoginService.class, "https://api.example/app4_0/").getEmailBindOauth(map);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getUnBindOauth(Map<String, String> map) {
        return RxManager.getInstance().createApi(LoginService.class, "https://api.example/app4_0/").getUnBindOauth(map);
    }

    /**
     * Suggestion feedback is sent through LoginService, not PersonalService, with the map as its
     * parameters.
     */
    @Override
    public Observable<BaseHttpResult<Object>> getSuggestionFeedBack(Map<String, String> map) {
        return RxManager.getInstance().createApi(LoginService.class, "https://api.example/app4_0/").getSuggestionFeedBack(map);
    }
}
