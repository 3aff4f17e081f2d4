/*
 * Declares what the record screens and their data source exchange. The view receives a
 * RecordingInfo, and the model returns it as an Observable built from a query map.
 */
package com.peldetec.modulepersonal.ui.mine_team.DrawRecording;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.databean.RecordingInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface DrawRecordingContract {
    interface View extends IView{
        void showTeamConsumeInfo(RecordingInfo teamConsumeInfo);
    }
    interface Model extends IModel{
        Observable<BaseHttpResult<RecordingInfo>> getTeamConsumeInfo(Map<String,String> params);
    }
}
