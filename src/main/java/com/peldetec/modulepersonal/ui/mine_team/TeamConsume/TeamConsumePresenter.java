/*
 * Connects the team consumption screen to its model. requestGroupInfo subscribes to the model's
 * page request through the shared scheduler transformer tied to the lifecycle provider. It passes
 * a successful result's content to the view's showTeamConsumeInfo and forwards failures to
 * showError with the network-error flag.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamConsume;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.databean.MemberConsumeInfo;

public class TeamConsumePresenter extends BasePresenter<TeamConsumeContract.Model, TeamConsumeContract.View>{
    @Override
    protected TeamConsumeContract.Model createModel() {
        return new TeamConsumeModel();
    }
    /**
     * 请求团队消费
     */
    public void requestGroupInfo(String token, int groupId, int pageIndex, int pageSize) {
        getModel().getTeamConsumeInfo(token, groupId, pageIndex, pageSize).compose(RxSchedulers.<BaseHttpResult<MemberConsumeInfo>>applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<MemberConsumeInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<MemberConsumeInfo> memberConsumeInfo) {
                // When the result is null, neither view callback is called.
                if (memberConsumeInfo != null){
                    getView().showTeamConsumeInfo(memberConsumeInfo.getContent());
                }
            }
            @Override
            public void onFailure(String message, boolean isNetError) {
                getView().showError(message,isNetError);
            }
        });
    }

}
