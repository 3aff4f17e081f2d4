/*
 * Pairs the View and Model interfaces of the calendar feature. The Model turns each server call
 * into an RxJava Observable of BaseHttpResult, and the View gets a callback per outcome. The
 * notice calls carry an Object payload and their View callbacks take no data, since only success
 * or failure matters.
 */
package com.peldetec.baozi.ui.calendar.contract;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.calendar.CalendarBean;
import com.peldetec.libdata.bean.calendar.CalendarDetailBan;

import io.reactivex.Observable;

/**
 * MVP contract for the sale calendar list and detail screens, which share one presenter.
 */
public class CalendarContract {

    public interface View extends IView {

        void showCalendarList(CalendarBean data);

        void showCalendarDetail(CalendarDetailBan data);

        void showCalendarSendNotice();

        void showCalendarCancelNotice();
    }

    public interface Model extends IModel {
        Observable<BaseHttpResult<CalendarBean>> requestCalendarList();

        Observable<BaseHttpResult<CalendarDetailBan>> requestCalendarDetail(int activityId);

        Observable<BaseHttpResult<Object>> requestCalendarSendNotice(int activityId);

        Observable<BaseHttpResult<Object>> requestCalendarCancelNotice(int activityId);
    }
}
