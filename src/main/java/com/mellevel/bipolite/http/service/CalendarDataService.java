/*
 * Declares the Retrofit endpoints for monthly attendance status, the day's clock-in record, and
 * the leave and outgoing calendars with their day details, each returned as an rx Observable of
 * BaseResponse. Paths have no leading slash, so Retrofit resolves them under the base URL's path.
 * Every POST here sends the caller's RequestBody, named header, as the HTTP body, not as a header.
 * Retrofit leaves null @Query values out of the URL, and @QueryMap adds each map entry as its own
 * query parameter.
 */
package com.mellevel.bipolite.http.service;

import com.mellevel.bipolite.entity.calendar.CalendarDayEntity;
import com.mellevel.bipolite.entity.calendar.CalendarMonthEntity;
import com.mellevel.bipolite.entity.calendar.EmployeeHeaderEntity;
import com.mellevel.data.common.BaseResponse;
import com.mellevel.data.entity.CalendarDepartmentDayEntity;
import com.mellevel.data.entity.CalendarDepartmentEntity;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * getCurrentDate puts the date string into the {date} path segment, so a null date is rejected by
 * Retrofit, while the other day-detail calls send date as a query value.
 */
public interface CalendarDataService {

    /*获取指定日期休假-加班状态*/
    @POST("dukang-attendance/calendar")
    Observable<BaseResponse<List<CalendarMonthEntity>>> getCalendarStatus(@QueryMap HashMap<String, String> params, @Body RequestBody header, @Query("timestamp") Long timestamp);

    /*获取当日考勤打卡内容*/
    @POST("dukang-attendance/calendar/day/{date}")
    Observable<BaseResponse<CalendarDayEntity>> getCurrentDate(@Path("date") String date, @Body RequestBody header);

    /*获取当月请假日历*/
    @POST("leave/leaveCalendar")
    Observable<BaseResponse<List<CalendarDepartmentEntity>>> getLeaveCalendar(@Query("startDate") String startDate, @Query("endDate") String endDate, @Body RequestBody header);
    /*获取当日请假日历详情*/
    @POST("leave/leaveCalendar/day")
    Observable<BaseResponse<CalendarDepartmentDayEntity>> getLeaveCalendarDay(@Query("date") String date, @Query("page") int page, @Query("size") int size, @Body RequestBody header);

    /*获取人员日历切换状态*/
    @GET("muscat/organizations/employee/header")
    Observable<BaseResponse<List<EmployeeHeaderEntity>>> getCalendarSwitchStatus(@Query("employeeId") String employeeId);

    /*获取外出日历*/
    @POST("leave/outgoingCalendar")
    Observable<BaseResponse<List<CalendarDepartmentEntity>>> getOutCalendar(@Query("startDate") String startDate, @Query("endDate") String endDate, @Body RequestBody header);

    /*获取当日外出日历详情*/
    @POST("leave/outgoingCalendar/day")
    Observable<BaseResponse<CalendarDepartmentDayEntity>> getOutCalendarDay(@Query("date") String date, @Query("page") int page, @Query("size") int size, @Body RequestBody header);
}
