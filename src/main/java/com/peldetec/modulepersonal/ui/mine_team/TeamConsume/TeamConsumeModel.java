/*
 * Builds a TeamService client through RxManager against a fixed base address and returns its
 * getGroupIncome request for the given token, team, page and size, leaving the Observable for the
 * presenter to subscribe to.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamConsume;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.TeamService;
import com.peldetec.libdata.databean.MemberConsumeInfo;

import io.reactivex.Observable;

public class TeamConsumeModel extends BaseModel implements TeamConsumeContract.Model{
    @Override
    public Observable<BaseHttpResult<MemberConsumeInfo>>  getTeamConsumeInfo(String token, int groupId, int pageIndex, int pageSize) {
        return RxManager.getInstance().createApi(TeamService.class, "https://android.example/app4_0/").getGroupIncome(token, groupId, pageIndex,pageSize);
    }
}
