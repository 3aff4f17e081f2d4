/*
 * Drives profile edits and account calls for the view. Each request method gets an observable from
 * PersonModel, composes it with RxSchedulers and the presenter's lifecycle provider, and
 * subscribes a BaseObserver built with the view. A non-null result hands its content, not the
 * wrapper, to the matching show method, while a null result is dropped without any callback.
 * Failures go to showError with the message and the network-error flag.
 */
package com.peldetec.modulepersonal.ui.account_manager.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;
import com.peldetec.libdata.databean.PersonInfo;

import java.util.Map;

public class PersonPresenter extends BasePresenter<PersonContract.Model, PersonContract.View> {

    /**
     * Each presenter gets its own PersonModel, which it reads back through getModel.
     */
    @Override
    protected PersonContract.Model createModel() {
        return new PersonModel();
    }

    /**
     * Saves the nickname and shows the returned content through showNickName.
     */
    public void requestNickName(String userId, String name) {
        getModel().getNickname(userId, name)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> mGroupInfo) {
                        // Only the content is forwarded; a null wrapper leads to no show call and
                        // no error, so the view hears nothing on that path.
                        if (mGroupInfo != null) {
                            getView().showNickName(mGroupInfo.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        // The message and network flag are passed through unchanged to the view.
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Same flow as requestNickName, ending in showBirthday.
     */
    public void requestBirthday(String userId, String birthday) {
        getModel().getBirthday(userId, birthday)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> mGroupInfo) {
                        if (mGroupInfo != null) {
                            getView().showBirthday(mGroupInfo.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Sends the sex value and reports through showSex.
     */
    public void requestSex(String userId, String sex) {
        getModel().getSex(userId, sex)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> mGroupInfo) {
                        if (mGroupInfo != null) {
                            getView().showSex(mGroupInfo.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Country update; the result reaches the view through showCounty.
     */
    public void requestCountry(String userId, String country) {
        getModel().getCountry(userId, country)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> mGroupInfo) {
                        if (mGroupInfo != null) {
                            getView().showCounty(mGroupInfo.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Unbinds an account with the map as parameters and reports through showUnBindOauth.
     */
    public void requestUnBindOauthData(Map<String, String> map) {
        getModel().getUnBindOauth(map)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> mGroupInfo) {
                        if (mGroupInfo != null) {
                            getView().showUnBindOauth(mGroupInfo.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Loads the whole profile and passes its content to showPersonInfo.
     */
    public void requestPersonalData(String userId){
        getModel().getPersonInfo(userId)
                .compose(RxSchedulers.<BaseHttpResult<PersonInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PersonInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<PersonInfo> result) {
                        // Unlike the field updates, the payload here is typed, so the view gets a
                        // PersonInfo directly.
                        if (result != null) {
                            getView().showPersonInfo(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Email binding returns ThirdLoginInfo content for showEmailBindOauth.
     */
    public void requestEmailBindOauthData(Map<String, String> map) {
        getModel().getEmailBindOauth(map)
                .compose(RxSchedulers.<BaseHttpResult<ThirdLoginInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ThirdLoginInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ThirdLoginInfo> mGroupInfo) {
                        if (mGroupInfo != null) {
                            getView().showEmailBindOauth(mGroupInfo.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Submits suggestion feedback from the caller's string map; the content goes to
     * showSuggestionFeedBack.
     */
    public void requestFeedBackData(Map<String, String> map) {
        getModel().getSuggestionFeedBack(map)
                .compose(RxSchedulers.<BaseHttpResult<Object>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> mGroupInfo) {
                        if (mGroupInfo != null) {
                            getView().showSuggestionFeedBack(mGroupInfo.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        // As in every request here, the error goes straight to the view.
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }
}
