/*
 * Builds each team request by creating a TeamService through RxManager against one fixed base
 * address and calling the matching endpoint, passing t and the group id or code straight through.
 * No scheduling or caching happens here; the presenter applies the threading.
 */
package com.peldetec.modulepersonal.ui.mine_team.MineTeam;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.TeamService;
import com.peldetec.libdata.databean.GroupLevelInfo;
import com.peldetec.libdata.databean.MineTeamInfo;

import io.reactivex.Observable;

public class MineTeamModel extends BaseModel implements MineTeamContract.Model {
    @Override
    public Observable<BaseHttpResult<MineTeamInfo>> getGroupInfo(String t) {
        // All four methods repeat the same base address, so a server change has to be made in each
        // of them.
        return RxManager.getInstance().createApi(TeamService.class, "https://android.teamshop.example/app4_0/").getMineGroupInfo(t);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getUpgradInfo(String t, int groupId) {
        return RxManager.getInstance().createApi(TeamService.class, "https://android.teamshop.example/app4_0/").getLevelGroupChange(t, groupId);
    }

    @Override
    public Observable<BaseHttpResult<Object>> getJoinInfo(String t, String groupCode) {
        return RxManager.getInstance().createApi(TeamService.class, "https://android.teamshop.example/app4_0/").getGroupJoin(t, groupCode);
    }

    @Override
    public Observable<BaseHttpResult<GroupLevelInfo>> getGroupLevel(String t, String groupCode) {
        return RxManager.getInstance().createApi(TeamService.class, "https://android.teamshop.example/app4_0/").getGroupLevel(t, groupCode);
    }
}
