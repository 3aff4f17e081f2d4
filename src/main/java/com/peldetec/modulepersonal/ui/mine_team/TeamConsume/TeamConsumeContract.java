/*
 * Pairs the model call that fetches one page of a team's consumption data, given a token, team id,
 * page number and page size, with the view callback that receives that page's content.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamConsume;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.databean.MemberConsumeInfo;

import io.reactivex.Observable;

public interface TeamConsumeContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<MemberConsumeInfo>> getTeamConsumeInfo(String token, int groupId, int pageIndex, int pageSize);
    }

    interface View extends IView{

        void showTeamConsumeInfo(MemberConsumeInfo memberConsumeInfo);
    }
}
