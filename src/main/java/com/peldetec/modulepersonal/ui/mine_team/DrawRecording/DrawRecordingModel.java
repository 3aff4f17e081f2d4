/*
 * Supplies record data by creating a TeamService client through RxManager.createApi for a fixed
 * base address. It then calls getIntegralInfo with the query map unchanged.
 */
package com.peldetec.modulepersonal.ui.mine_team.DrawRecording;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.TeamService;
import com.peldetec.libdata.databean.RecordingInfo;

import io.reactivex.Observable;

import java.util.Map;

public class DrawRecordingModel extends BaseModel implements DrawRecordingContract.Model {
    @Override
    public Observable<BaseHttpResult<RecordingInfo>> getTeamConsumeInfo(Map<String, String> params) {
        // The base address is fixed here, so every request from this model goes to the same server
        // path whatever the map contains.
        return RxManager.getInstance().createApi(TeamService.class, "https://app.example/app4_0/").getIntegralInfo(params);
    }
}
