/*
 * Defines the MVP contract for the team screen. Model returns one Observable of BaseHttpResult for
 * each team endpoint, and View receives each unwrapped result through a matching show method,
 * while failures go through IView's showError.
 */
package com.peldetec.modulepersonal.ui.mine_team.MineTeam;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.databean.GroupLevelInfo;
import com.peldetec.libdata.databean.MineTeamInfo;

import io.reactivex.Observable;

public interface MineTeamContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<MineTeamInfo>> getGroupInfo(String t);

        /**
         * Upgrade is keyed by numeric group id, whereas join and the level lookup take the group
         * code typed by the user.
         */
        Observable<BaseHttpResult<Object>> getUpgradInfo(String t, int groupId);

        Observable<BaseHttpResult<Object>> getJoinInfo(String t, String groupCode);

        Observable<BaseHttpResult<GroupLevelInfo>> getGroupLevel(String t, String groupCode);
    }

    interface View extends IView {
        void showGroupInfo(MineTeamInfo content);

        void showUpgradInfo(Object content);

        void showJoinInfo(Object content);

        void showGroupLevel(GroupLevelInfo content);
    }
}
