/*
 * Gives the app one shared object for the attendance, leave and outgoing calendar requests, built
 * over the Retrofit interface CalendarDataService. Each public method builds the Retrofit
 * Observable for one endpoint, maps its BaseResponse through HttpResultFunc and hands that stream,
 * with the caller's Subscriber, to toSubscribe from the HttpRequest base class. Every method
 * returns void, so results and errors reach the caller only through that Subscriber.
 */
package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.entity.calendar.CalendarDayEntity;
import com.mellevel.bipolite.entity.calendar.CalendarMonthEntity;
import com.mellevel.bipolite.entity.calendar.EmployeeHeaderEntity;
import com.mellevel.data.common.BaseResponse;
import com.mellevel.data.entity.CalendarDepartmentDayEntity;
import com.mellevel.data.entity.CalendarDepartmentEntity;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class CalendarDataHttpRequest extends HttpRequest {

    /**
     * Retrofit-generated implementation of CalendarDataService, made from the inherited retrofit
     * field; every request method below goes through it.
     */
    private CalendarDataService service;
    /**
     * Created on the first getInstance call and never replaced, so the Context from that first
     * call is the one kept.
     */
    private static CalendarDataHttpRequest instants;

    private CalendarDataHttpRequest(Context context) {
        super(context);
        // Runs after super(context), so the inherited retrofit field must be ready by then,
        // because create builds the proxy from it.
        service = retrofit.create(CalendarDataService.class);
    }

    /**
     * Later calls return the same object and ignore their context argument.
     */
    public static CalendarDataHttpRequest getInstance(Context context) {
        if (instants == null) {
            instants = new CalendarDataHttpRequest(context);
        }
        return instants;
    }

    /*获取指定日期休假-加班状态*/
    public void getCalendarMonthStatus(Subscriber<List<CalendarMonthEntity>> subscriber, HashMap<String, String> params, RequestBody header, Long timestamp) {
        // The map on the next line turns this BaseResponse stream into the Subscriber's type;
        // Retrofit's Observable is cold, so the POST is only sent once it is subscribed.
        Observable<BaseResponse<List<CalendarMonthEntity>>> observable = service.getCalendarStatus(params, header, timestamp);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*获取当日考勤打卡内容*/
    public void getCalendarCurrentDate(Subscriber<CalendarDayEntity> subscriber, String date, RequestBody header) {
        Observable<BaseResponse<CalendarDayEntity>> observable = service.getCurrentDate(date, header);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*获取当月请假日历*/
    public void getLeaveCalendar(Subscriber<List<CalendarDepartmentEntity>> subscriber, String start, String end, RequestBody header) {
        Observable<BaseResponse<List<CalendarDepartmentEntity>>> observable = service.getLeaveCalendar(start, end, header);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*获取当日请假日历详情*/
    public void getLeaveCalendarDay(Subscriber<CalendarDepartmentDayEntity> subscriber, String date, int page, int size, RequestBody header) {
        // page and size are ints, so both query values are always sent, while Retrofit leaves a
        // null date out of the query.
        Observable<BaseResponse<CalendarDepartmentDayEntity>> observable = service.getLeaveCalendarDay(date, page, size, header);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*获取人员日历切换状态*/
    public void getCalendarSwitchStatus(Subscriber<List<EmployeeHeaderEntity>> subscriber, String employeeId) {
        // The only GET here and the only call with no body; employeeId is its sole query value.
        Observable<BaseResponse<List<EmployeeHeaderEntity>>> obs = service.getCalendarSwitchStatus(employeeId);
        toSubscribe(obs.map(new HttpResultFunc<>()), subscriber);
    }

    /*获取外出日历*/
    public void getOutCalendar(Subscriber<List<CalendarDepartmentEntity>> subscriber, String start, String end, RequestBody header) {
        Observable<BaseResponse<List<CalendarDepartmentEntity>>> observable = service.getOutCalendar(start, end, header);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*获取当日外出日历详情*/
    public void getOutCalendarDay(Subscriber<CalendarDepartmentDayEntity> subscriber, String date, int page, int size, RequestBody header) {
        Observable<BaseResponse<CalendarDepartmentDayEntity>> observable = service.getOutCalendarDay(date, page, size, header);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }
}
