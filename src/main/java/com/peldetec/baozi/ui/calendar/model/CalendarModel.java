/*
 * Implements the calendar model by turning each call into a HomeService request. api() builds the
 * service through RxManager against a fixed base URL, and each method passes its argument through
 * unchanged. No state is kept between calls, and the returned Observables are not subscribed here;
 * the presenter does that.
 */
package com.peldetec.baozi.ui.calendar.model;

import com.peldetec.baozi.ui.calendar.contract.CalendarContract;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.calendar.CalendarBean;
import com.peldetec.libdata.bean.calendar.CalendarDetailBan;

import io.reactivex.Observable;

public class CalendarModel extends BaseModel implements CalendarContract.Model {

    private HomeService api() {
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/");
    }

    @Override
    public Observable<BaseHttpResult<CalendarBean>> requestCalendarList() {
        // The list request takes no paging argument; AppConstants.T is its only parameter.
        return api().getCalendarList(AppConstants.T);
    }

    @Override
    public Observable<BaseHttpResult<CalendarDetailBan>> requestCalendarDetail(int activityId) {
        return api().getCalendarDetail(activityId);
    }

    @Override
    public Observable<BaseHttpResult<Object>> requestCalendarSendNotice(int activityId) {
        return api().getCalendarSendNotice(activityId);
    }

    @Override
    public Observable<BaseHttpResult<Object>> requestCalendarCancelNotice(int activityId) {
        return api().getCalendarCancelNotice(activityId);
    }
}
