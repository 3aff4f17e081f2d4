/*
 * Drives the calendar list, detail and notice requests. Each public method takes the matching
 * Observable from CalendarModel, applies the shared scheduler transformer built from
 * getLifecycleProvider(), and subscribes a BaseObserver made with the current view. List and
 * detail pass result.getContent() to the view only when the result is not null, while send and
 * cancel notify the view without looking at the result. A view must be attached before any
 * request, since getView() is read both when subscribing and in each callback.
 */
package com.peldetec.baozi.ui.calendar.presenter;

import com.peldetec.baozi.ui.calendar.contract.CalendarContract;
import com.peldetec.baozi.ui.calendar.model.CalendarModel;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.calendar.CalendarBean;
import com.peldetec.libdata.bean.calendar.CalendarDetailBan;

/**
 * Each request forwards its content to the view on success and the message to showError on failure.
 */
public class CalendarPresenter extends BasePresenter<CalendarContract.Model, CalendarContract.View> {
    @Override
    protected CalendarContract.Model createModel() {
        return new CalendarModel();
    }

    public void requestCalendarList() {
        getModel().requestCalendarList()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CalendarBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CalendarBean> result) {
                        // A null result reaches neither showCalendarList nor showError, so the
                        // view stays in whatever state it was in.
                        if (result != null) {
                            // getContent() is passed as is and may itself be null, so the view has
                            // to handle that.
                            getView().showCalendarList(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean needRetry) {
                        // needRetry is handed on as the boolean that showError takes.
                        getView().showError(msg, needRetry);
                    }
                });
    }

    public void requestCalendarDetail(int activityId) {
        getModel().requestCalendarDetail(activityId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CalendarDetailBan>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CalendarDetailBan> result) {
                        if (result != null) {
                            // Same null handling as the list: nothing is shown for a null result.
                            getView().showCalendarDetail(result.getContent());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean needRetry) {
                        getView().showError(msg, needRetry);
                    }
                });
    }

    public void requestCalendarSendNotice(int activityId) {
        getModel().requestCalendarSendNotice(activityId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        // The payload is Object and unused, so the callback fires even when the
                        // result is null.
                        getView().showCalendarSendNotice();
                    }

                    @Override
                    public void onFailure(String msg, boolean needRetry) {
                        getView().showError(msg, needRetry);
                    }
                });
    }

    public void requestCalendarCancelNotice(int activityId) {
        getModel().requestCalendarCancelNotice(activityId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        // Same as the send notice: success alone triggers the view call.
                        getView().showCalendarCancelNotice();
                    }

                    @Override
                    public void onFailure(String msg, boolean needRetry) {
                        getView().showError(msg, needRetry);
                    }
                });
    }
}
