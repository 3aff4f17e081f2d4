/*
 * Connects MineTeamModel to the team screen. Each request method takes the model's Observable,
 * applies RxSchedulers with the lifecycle provider, and subscribes a BaseObserver that passes
 * successful content to one View callback and any failure to showError. All four methods follow
 * this pattern and differ only in endpoint and callback. A null BaseHttpResult is dropped without
 * calling the view, while null content inside a result is passed on, which showGroupInfo and
 * showGroupLevel tolerate.
 */
package com.peldetec.modulepersonal.ui.mine_team.MineTeam;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.databean.GroupLevelInfo;
import com.peldetec.libdata.databean.MineTeamInfo;

public class MineTeamPresenter extends BasePresenter<MineTeamContract.Model, MineTeamContract.View> {

    @Override
    protected MineTeamContract.Model createModel() {
        return new MineTeamModel();
    }


    /**
     * Drives the main screen load. In the activity, a failure switches to the retry view only
     * while the first load is still pending.
     */
    public void requestGroupInfo(String t) {
        getModel().getGroupInfo(t).compose(RxSchedulers.<MineTeamInfo>applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<MineTeamInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<MineTeamInfo> baseResult) {
                if (baseResult != null) {
                    getView().showGroupInfo(baseResult.getContent());
                }
            }

            @Override
            public void onFailure(String message, boolean isNetWorkError) {
                getView().showError(message, isNetWorkError);
            }
        });
    }

    /**
     * On success, showUpgradInfo reloads the group info.
     */
    public void requestUpgradInfo(String t, int groupId) {
        getModel().getUpgradInfo(t,groupId).compose(RxSchedulers.<Object>applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<Object> baseResult) {
                if (baseResult != null) {
                    getView().showUpgradInfo(baseResult.getContent());
                }
            }

            @Override
            public void onFailure(String message, boolean isNetWorkError) {
                getView().showError(message, isNetWorkError);
            }
        });
    }

    /**
     * Sent only after the user confirms the JoinDialog.
     */
    public void requestJoinInfo(String t, String groupCode) {
        getModel().getJoinInfo(t,groupCode).compose(RxSchedulers.<Object>applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<Object> baseResult) {
                if (baseResult != null) {
                    getView().showJoinInfo(baseResult.getContent());
                }
            }

            @Override
            public void onFailure(String message, boolean isNetWorkError) {
                getView().showError(message, isNetWorkError);
            }
        });
    }


    /**
     * First step of joining: it looks up the level of the group behind the typed code so the
     * dialog can name it before anything is joined.
     */
    public void requestTeamLevelInfo(String t, String groupCode) {
        getModel().getGroupLevel(t,groupCode).compose(RxSchedulers.<GroupLevelInfo>applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<GroupLevelInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<GroupLevelInfo> baseResult) {
                if (baseResult != null) {
                    getView().showGroupLevel(baseResult.getContent());
                }
            }

            @Override
            public void onFailure(String message, boolean isNetWorkError) {
                getView().showError(message, isNetWorkError);
            }
        });
    }


}
