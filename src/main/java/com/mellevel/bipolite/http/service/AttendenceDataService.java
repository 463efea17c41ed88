/*
 * Declares the HTTP endpoints through which the client reads and changes attendance data:
 * attendance groups, clock-in points by coordinate and Wi-Fi, shifts and shift plans, shift
 * scheduling and its release, overtime forms and settings, holidays, rosters and deduction
 * settings. Each method describes one request. Retrofit fills path placeholders, appends query
 * parameters and sends any caller-built RequestBody unchanged. Every result arrives wrapped in
 * BaseResponse inside an RxJava 1 Observable, and the request is made only when that Observable is
 * subscribed. The interface keeps no state, so any order between calls is up to the callers.
 */
package com.mellevel.bipolite.http.service;

import com.mellevel.bipolite.entity.AttendancePrivilegeEntity;
import com.mellevel.bipolite.entity.BasicInfoEntity;
import com.mellevel.bipolite.entity.DeductionSettingEntity;
import com.mellevel.bipolite.entity.RosterEntity;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.entity.leave.AttendanceShiftEntity;
import com.mellevel.bipolite.kotlin.bean.AttendanceCheckEntity;
import com.mellevel.bipolite.kotlin.bean.AttendanceEntity;
import com.mellevel.bipolite.kotlin.bean.AttendanceGroupInfoEntity;
import com.mellevel.bipolite.kotlin.bean.AttendanceShiftTypeEntity;
import com.mellevel.bipolite.kotlin.bean.ImportantNoticeEmployeeEntity;
import com.mellevel.bipolite.kotlin.bean.ScheduleEmployeeEntity;
import com.mellevel.bipolite.kotlin.bean.ScheduleListBean;
import com.mellevel.bipolite.kotlin.bean.ScheduleShiftPinsEntity;
import com.mellevel.bipolite.kotlin.bean.myschedule.ScheduleShiftVoFindListEntity;
import com.mellevel.bipolite.kotlin.bean.schedule.ScheduleAdminEntity;
import com.mellevel.bipolite.kotlin.bean.schedule.TeamScheduleEntity;
import com.mellevel.data.common.BaseResponse;
import com.mellevel.data.entity.attendence.AddAttendanceEntity;
import com.mellevel.data.entity.attendence.AttendanceClockCoordinateEntity;
import com.mellevel.data.entity.attendence.AttendanceClockWifiEntity;
import com.mellevel.data.entity.attendence.AttendanceGroupPinEntity;
import com.mellevel.data.entity.attendence.AttendanceHolidayDetailEntity;
import com.mellevel.data.entity.attendence.AttendanceHolidayEntity;
import com.mellevel.data.entity.attendence.AttendancePinCoordinateEntity;
import com.mellevel.data.entity.attendence.AttendancePinWifiEntity;
import com.mellevel.data.entity.attendence.AttendenceGroupEntity;
import com.mellevel.data.entity.attendence.AttendenceGroupSetEntity;
import com.mellevel.data.entity.attendence.AttendenceOvertimeSettingEntity;
import com.mellevel.data.entity.attendence.CompensationPreviewEntity;
import com.mellevel.data.entity.attendence.DepartmentEmployeeEntity;
import com.mellevel.data.entity.attendence.EmployeeCrumbEntity;
import com.mellevel.data.entity.attendence.OvertimeEntity;
import com.mellevel.data.entity.attendence.OvertimeFormEntity;
import com.mellevel.data.entity.attendence.OvertimeRuleEntity;
import com.mellevel.data.entity.attendence.OvertimeWorkflowEntity;
import com.mellevel.data.entity.attendence.ShiftPlanEntity;
import com.mellevel.data.entity.attendence.ShiftPlanMondayEntity;
import com.mellevel.data.entity.attendence.WorkTimeInfoEntity;
import com.mellevel.data.entity.organization.OrganizationWorkflowApprovalEntity;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit implements this interface with a dynamic proxy. Each method maps to exactly one
 * request. All paths lack a leading slash, so they resolve against the path of the Retrofit base
 * URL, including the few outside the dukang-attendance prefix.
 */
public interface AttendenceDataService {

    //排班接口
    @GET("dukang-attendance/api/scheduling/attendancegroup")
    public Observable<BaseResponse<List<ScheduleListBean>>> getScheduleList(@Query("employeeId") String employeeId,
                                                                            @Query("searchName") String searchName,
                                                                            @Query("limit") int limit,
                                                                            @Query("offset") int offset);

    /**
     * The group id is put into the path, so "g1" requests
     * "dukang-attendance/api/attendancegroup/g1/check". Retrofit throws on a null path value
     * before anything is sent.
     */
    @GET("dukang-attendance/api/attendancegroup/{attendanceGroupId}/check")
    public Observable<BaseResponse<AttendanceGroupInfoEntity>> getAttendanceGroupCheck(@Path("attendanceGroupId") String attendanceGroupId);

    /**
     * Unlike getAttendanceGroupCheck, this sends the group id as a query parameter on a scheduling
     * path and returns a list of check entries rather than one group-info object.
     */
    @GET("dukang-attendance/api/scheduling/attendancegroup/check")
    public Observable<BaseResponse<List<AttendanceCheckEntity>>> getAttendanceGroupScheduleCheck(@Query("attendanceGroupId") String attendanceGroupId);

    /**
     * Retrofit leaves a null query value out of the URL. A null attendanceGroupId therefore sends
     * this request with no query string at all.
     */
    @GET("dukang-attendance/api/schedulingofficer")
    Observable<BaseResponse<List<EmployeeOrganizationEntity>>> getAttendanceGroupScheduleEmployeeList(@Query("attendanceGroupId") String attendanceGroupId);

    /**
     * The body goes out exactly as the caller built it. The raw BaseResponse leaves the response
     * data untyped, so callers can only inspect the wrapper.
     */
    @POST("dukang-attendance/api/attendancegroup/schedulingofficer")
    Observable<BaseResponse> postAttendanceGroupScheduleEmployee(@Body RequestBody requestBody);

    @GET("dukang-attendance/api/attendancegroup/scheduling/shift/pins")
    Observable<BaseResponse<ScheduleShiftPinsEntity>> getScheduleShiftPins(@Query("attendanceGroupId") String attendanceGroupId);

    /**
     * This is the same path as postAttendanceGroupScheduleShift below. Only the HTTP method
     * separates reading a group's scheduling shifts from saving them.
     */
    @GET("dukang-attendance/api/attendancegroup/scheduling/shift")
    Observable<BaseResponse<List<ShiftPlanMondayEntity>>>getScheduleShiftList(@Query("attendanceGroupId") String attendanceGroupId);

    @POST("dukang-attendance/api/attendancegroup/scheduling/shift")
    Observable<BaseResponse> postAttendanceGroupScheduleShift(@Body RequestBody requestBody);

    /**
     * This endpoint uses the dukang-iam prefix, yet it resolves against the same base URL as the
     * attendance endpoints. Null employeeId or orgId values are left out of the query.
     */
    @GET("dukang-iam/api/privilege/attendance/data")
    Observable<BaseResponse<List<AttendancePrivilegeEntity>>> getAttendancePrivilegeList(@Query("employeeId") String employeeId,
                                                                                         @Query("orgId") String orgId);

    /**
     * A long path value is written in its decimal string form. So dateLong 42 requests
     * "dukang-attendance/api/shiftscheduling/employee/42", followed by type, attendanceGroupId and
     * employeeId in that order, each dropped if null.
     */
    @GET("dukang-attendance/api/shiftscheduling/employee/{dateLong}")
    Observable<BaseResponse<ScheduleShiftVoFindListEntity>>getScheduleDetail(@Path("dateLong") long dateLong,
                                                                             @Query("type") String type,
                                                                             @Query("attendanceGroupId") String attendanceGroupId,
                                                                             @Query("employeeId") String employeeId);

    @GET("dukang-attendance/api/employee/attendanceType")
    Observable<BaseResponse<List<AttendanceShiftTypeEntity>>> getAttendanceShiftType(@Query("employeeId") String employeeId);

    /**
     * The primitive long showExpireTime is always appended, even when it is 0. The three String
     * parameters are omitted whenever they are null.
     */
    @GET("dukang-reminder/api/app/remind/due_to_employee")
    Observable<BaseResponse<List<ImportantNoticeEmployeeEntity>>> getImportantNoticeList(@Query("companyId") String companyId,
                                                                                         @Query("remindNapeEnType") String remindNapeEnType,
                                                                                         @Query("showExpireTime") long showExpireTime,
                                                                                         @Query("noticeId") String noticeId);


    /**
     * This POST carries both a body and a query value. The timestamp is appended as
     * "?timestamp=..." and is not part of the JSON or other body the caller supplies.
     */
    @POST("dukang-attendance/api/shiftscheduling/plateformadmin")
    Observable<BaseResponse<ScheduleAdminEntity>> getScheduleEmployeeList(@Body RequestBody requestBody,
                                                                          @Query("timestamp") String timestamp);

    /**
     * This follows the day-in-path form of getScheduleDetail but uses a different path and has no
     * type parameter. employeeId and attendanceGroupId go in the query.
     */
    @GET("dukang-attendance/api/shiftscheduling/platformadmin/{dateLong}")
    Observable<BaseResponse<ScheduleShiftVoFindListEntity>>getScheduleEmployeeDetail(@Path("dateLong") long dateLong,
                                                                                     @Query("employeeId") String employeeId,
                                                                                     @Query("attendanceGroupId") String attendanceGroupId);

    /**
     * The begin and end bounds are Strings, so the caller formats them. Nothing here checks that
     * the begin bound comes before the end bound.
     */
    @GET("dukang-attendance/api/shiftscheduling/team")
    Observable<BaseResponse<TeamScheduleEntity>>getTeamScheduleList(@Query("employeeId") String employeeId,
                                                                     @Query("beginDateLong") String beginDateLong,
                                                                     @Query("endDateLong") String endDateLong);

    /**
     * Because random is a primitive int, it is always appended; a value of 7 adds "?random=7".
     * Different values give different URLs for an otherwise identical body.
     */
    @POST("dukang-attendance/api/shiftscheduling/employee")
    Observable<BaseResponse<TeamScheduleEntity>>getScheduleEmployee(@Body RequestBody requestBody,
                                                                     @Query("random") int random);

    /**
     * The employee id goes into the path. The returned AttendanceEntity is the only input this
     * endpoint needs from the caller besides that id.
     */
    @GET("dukang-attendance/api/attendancegroup/employee/{employeeId}")
    Observable<BaseResponse<AttendanceEntity>> getAttendanceGroupId(@Path("employeeId") String employeeId);


    @GET("dukang-attendance/api/attendancegroup/{attendanceGroupId}/basic")
    Observable<BaseResponse<BasicInfoEntity>> getGroupBasicInfo(@Path("attendanceGroupId") String attendanceGroupId);

    @GET("dukang-attendance/api/attendancegroup/{attendancegroup_id}/setups")
    Observable<BaseResponse<AttendenceGroupSetEntity>> getGroupSetUp(@Path("attendancegroup_id") String attendancegroup_id);

    /**
     * No group id appears in the path or query here. Whatever identifies the group and holiday
     * must travel inside the body.
     */
    @PUT("dukang-attendance/api/attendancegroup/holiday")
    Observable<BaseResponse> putAttendanceHoliday(@Body RequestBody requestBody);

    /**
     * The group id goes in the path and the new basic settings in the body. The response carries
     * no typed data.
     */
    @PUT("dukang-attendance/api/attendancegroup/{attendancegroup_id}")
    Observable<BaseResponse> putAttendanceBasicInfo(@Path("attendancegroup_id") String attendancegroup_id,
                                                    @Body RequestBody requestBody);

    /**
     * Unlike most write calls in this interface, creating a group returns typed data, an
     * AddAttendanceEntity, inside the BaseResponse.
     */
    @POST("dukang-attendance/api/attendancegroup")
    Observable<BaseResponse<AddAttendanceEntity>> postAddAttendence(@Body RequestBody requestBody);


    /**
     * This overload and the next hit the same path. Java selects between them by argument count,
     * and this one sends no offset or limit.
     */
    @GET("dukang-attendance/api/attendancegroup")
    Observable<BaseResponse<List<AttendenceGroupEntity>>> getAttendenceGroup(
            @Query("company_id") String companyId,
            @Query("employeeId") String employeeId);

    /**
     * offset and limit are primitives, so they are always sent. For example, offset 20 and limit
     * 10 append "&offset=20&limit=10" after company_id and employeeId.
     */
    @GET("dukang-attendance/api/attendancegroup")
    Observable<BaseResponse<List<AttendenceGroupEntity>>> getAttendenceGroup(
            @Query("company_id") String companyId,
            @Query("employeeId") String employeeId,
            @Query("offset") int offset,
            @Query("limit") int limit);

    /**
     * This POST returns the same list type as getAttendenceGroup, but it sends its filters in a
     * body instead of query parameters.
     */
    @POST("dukang-attendance/api/privilege/emp/attendance")
    Observable<BaseResponse<List<AttendenceGroupEntity>>> postAttendenceGroup(@Body RequestBody requestBody);

    /**
     * This DELETE has no body. The group id is in the path, while employeeId and orgId travel as
     * query parameters that are dropped if null.
     */
    @DELETE("dukang-attendance/api/attendancegroup/{attendancegroup_id}")
    public Observable<BaseResponse> deleteAttendenceGroup(@Path("attendancegroup_id") String attendancegroup_id,
                                                          @Query("employeeId") String employeeId,
                                                          @Query("orgId") String orgId);

    @POST("dukang-attendance/api/attendancegroup/employee")
    public Observable<BaseResponse> postAttendanceGroupEmployee(@Body RequestBody requestBody);


    /**
     * The query key is attendance_group_id, unlike the attendanceGroupId key used by
     * getAttendanceGroupScheduleEmployeeList. Keys are sent exactly as annotated, so each must
     * match what its endpoint expects.
     */
    @GET("dukang-attendance/api/attendancegroup/employee")
    public Observable<BaseResponse<List<EmployeeOrganizationEntity>>> getAttendanceGroupEmployeeList(@Query("attendance_group_id") String attendance_group_id);

    @GET("dukang-attendance/api/attendancegroup/pins")
    public Observable<BaseResponse<AttendanceGroupPinEntity>> getAttendanceGroupPin(@Query("attendance_group_id") String attendance_group_id);

    /**
     * This posts to the attendancegroup path. The single clock-point create, read, update and
     * delete calls below use the separate clock/pincoordinate path.
     */
    @POST("dukang-attendance/api/attendancegroup/pincoordinate")
    Observable<BaseResponse> postAttendancePinCoordinate(@Body RequestBody requestBody);

    @POST("dukang-attendance/api/attendancegroup/pinwifi")
    Observable<BaseResponse> postAttendancePinWifi(@Body RequestBody requestBody);

    @GET("dukang-attendance/api/clock/pincoordinate/{pin_coordinate_id}")
    Observable<BaseResponse<AttendancePinCoordinateEntity>> getClockPinCoordinate(@Path("pin_coordinate_id") String pin_coordinate_id);

    /**
     * The list is filtered by company and group, and either key is left out when null. It returns
     * a list of AttendanceClockCoordinateEntity, not the per-point type returned by
     * getClockPinCoordinate.
     */
    @GET("dukang-attendance/api/clock/pincoordinate")
    Observable<BaseResponse<List<AttendanceClockCoordinateEntity>>> getClockPinCoordinateList(@Query("company_id") String company_id,
                                                                                              @Query("attendance_group_id") String attendance_group_id);

    @GET("dukang-attendance/api/clock/pinwifi/{pin_wifi_id}")
    Observable<BaseResponse<AttendancePinWifiEntity>> getClockPinWifi(@Path("pin_wifi_id") String pin_wifi_id);

    @GET("dukang-attendance/api/clock/pinwifi")
    Observable<BaseResponse<List<AttendanceClockWifiEntity>>> getClockPinWifiList(@Query("company_id") String company_id, @Query("attendance_group_id") String attendance_group_id);

    /**
     * The Wi-Fi point id goes in the path. The group id is still required as a query value; if it
     * is null, it is simply absent from the URL.
     */
    @DELETE("dukang-attendance/api/clock/pinwifi/{pin_wifi_id}")
    Observable<BaseResponse> deleteClockPinWifi(@Path("pin_wifi_id") String pin_wifi_id,
                                                @Query("attendance_group_id") String attendance_group_id);

    /**
     * This updates one Wi-Fi point: the id comes from the path and the new fields from the body.
     */
    @PUT("dukang-attendance/api/clock/pinwifi/{pin_wifi_id}")
    Observable<BaseResponse> putClockPinWifi(@Path("pin_wifi_id") String pin_wifi_id,
                                             @Body RequestBody requestBody);


    /**
     * Creating a Wi-Fi point returns the typed AttendancePinWifiEntity, the same type that
     * getClockPinWifi reads.
     */
    @POST("dukang-attendance/api/clock/pinwifi")
    Observable<BaseResponse<AttendancePinWifiEntity>> postClockPinWifi(@Body RequestBody requestBody);

    /**
     * This follows the same pattern as deleteClockPinWifi: the point id goes in the path and
     * attendance_group_id in the query.
     */
    @DELETE("dukang-attendance/api/clock/pincoordinate/{pin_coordinate_id}")
    Observable<BaseResponse> deleteClockPinCoordinate(@Path("pin_coordinate_id") String pin_coordinate_id,
                                                      @Query("attendance_group_id") String attendance_group_id);

    /**
     * Creates a shift of the company (the shift form, ShiftSettingFragment).
     */
    @POST("dukang-attendance/api/shift")
    Observable<BaseResponse> postShift(@Body RequestBody requestBody);

    @PUT("dukang-attendance/api/shift/{shift_id}")
    Observable<BaseResponse> putShift(@Path("shift_id") String shiftId, @Body RequestBody requestBody);

    @PUT("dukang-attendance/api/clock/pincoordinate/{pin_coordinate_id}")
    Observable<BaseResponse> putClockPinCoordinate(@Path("pin_coordinate_id") String pin_coordinate_id,
                                                   @Body RequestBody requestBody);

    /**
     * Creating a coordinate point returns the typed AttendancePinCoordinateEntity, the same type
     * that getClockPinCoordinate reads.
     */
    @POST("dukang-attendance/api/clock/pincoordinate")
    Observable<BaseResponse<AttendancePinCoordinateEntity>> postClockPinCoordinate(@Body RequestBody requestBody);

    /**
     * This reads the switch as a boxed Boolean. updateClockSwitch writes to the same path with PUT
     * and a body.
     */
    @GET("dukang-attendance/api/attendancegroups/{attendancegroupId}/clock_switch")
    public Observable<BaseResponse<Boolean>> getClockSwitch(@Path("attendancegroupId") String attendancegroupId);

    @PUT("dukang-attendance/api/attendancegroups/{attendancegroupId}/clock_switch")
    Observable<BaseResponse> updateClockSwitch(@Path("attendancegroupId") String attendancegroupId,
                                               @Body RequestBody requestBody);

    /**
     * This returns the shifts for a company, with attendanceId as a second query filter. It uses
     * the same entity type as getScheduleShiftList.
     */
    @GET("dukang-attendance/api/shift")
    Observable<BaseResponse<List<ShiftPlanMondayEntity>>> getShift(@Query("company_id") String companyId,
                                                                   @Query("attendanceId") String attendanceId);

    /**
     * Unlike most creates here, submitting overtime returns its data as a String.
     */
    @POST("dukang-attendance/api/overtime")
    Observable<BaseResponse<String>> postOvertime(@Body RequestBody requestBody);

    /**
     * This release POST sends no body at all; the group id in the path is its only input.
     */
    @POST("dukang-attendance/api/shiftscheduling/release/{attendanceGroupId}")
    Observable<BaseResponse<String>>postShiftSchedule(@Path("attendanceGroupId") String attendanceGroupId);

    @POST("dukang-attendance/api/shiftscheduling/release/notice")
    Observable<BaseResponse>postShiftScheduleNotice(@Body RequestBody requestBody);

    /**
     * The last release time comes back as a String, so the caller must parse it into any date or
     * time form it needs.
     */
    @GET("dukang-attendance/api/shiftscheduling/releaselasttime")
    Observable<BaseResponse<String>>getReleaseLastTime(@Query("attendanceGroupId") String attendanceGroupId);

    @GET("dukang-attendance/api/shiftscheduling/release/notice/employee")
    Observable<BaseResponse<List<ScheduleEmployeeEntity>>>getNoticeEmployeeList(@Query("attendanceGroupId") String attendanceGroupId);

    /**
     * This posts a scheduling draft. The separate release endpoint above is the one that publishes
     * a schedule.
     */
    @POST("dukang-attendance/api/shiftschedulingdraft")
    Observable<BaseResponse>postShiftScheduleDraft(@Body RequestBody requestBody);

    /**
     * All seven values are Strings, appended in the order declared and each dropped if null. The
     * keys mix forms such as employee_id, overtime_start and timeZone, and each must be kept
     * exactly as written.
     */
    @GET("dukang-attendance/api/checkovertime")
    Observable<BaseResponse<Object>> getCheckOvertime(@Query("employee_id") String employeeId,
                                                      @Query("overtime_start") String overtimeStart,
                                                      @Query("overtime_end") String overtimeEnd,
                                                      @Query("timeZone") String timeZone,
                                                      @Query("shiftId") String shiftId,
                                                      @Query("attendanceGroupId") String attendanceGroupId,
                                                      @Query("overtimeDate") String overtimeDate);

    /**
     * The organization id goes in the path, while the approval type and employee_id go in the
     * query.
     */
    @GET("dukang-attendance/api/organizations/{organization_id}/workflow/approval")
    Observable<BaseResponse<OrganizationWorkflowApprovalEntity>> getWorkflowApproval(@Path("organization_id") String organization_id,
                                                                                     @Query("type") String type,
                                                                                     @Query("employee_id") String employee_id);

    /**
     * This endpoint uses the dukang-employee prefix. The company id is passed as a query value and
     * the employee id in the path.
     */
    @GET("dukang-employee/employees/{employee_id}/crumb")
    Observable<BaseResponse<List<EmployeeCrumbEntity>>> getEmployeeCrumb(@Path("employee_id") String employee_id,
                                                                         @Query("company_id") String company_id);

    /**
     * offset_time is a String, so the caller formats the offset. This endpoint does not convert or
     * validate it.
     */
    @GET("dukang-attendance/api/employees/{employee_id}/worktimeinfo")
    Observable<BaseResponse<WorkTimeInfoEntity>> getWorkTimeInfo(@Path("employee_id") String employee_id,
                                                                 @Query("offset_time") String offset_time);

    @GET("dukang-attendance/api/overtime/{overtime_form_id}")
    Observable<BaseResponse<OvertimeFormEntity>> getOvertimeForm(@Path("overtime_form_id") String overtime_form_id);

    @GET("dukang-attendance/api/overtime/{overtime_form_id}/workflow")
    Observable<BaseResponse<OvertimeWorkflowEntity>> getOvertimeWorkflow(@Path("overtime_form_id") String overtime_form_id);

    /**
     * Rollback and cancel both PUT to subpaths of the same overtime form. They differ only in
     * their final segment and in what the caller puts in the body.
     */
    @PUT("dukang-attendance/api/overtime/{overtime_form_id}/rollback")
    Observable<BaseResponse> putOvertimeRollback(@Path("overtime_form_id") String overtime_form_id,
                                                 @Body RequestBody requestBody);

    @PUT("dukang-attendance/api/overtime/{overtime_form_id}/canceled")
    Observable<BaseResponse> putOvertimeCancel(@Path("overtime_form_id") String overtime_form_id,
                                               @Body RequestBody requestBody);

    /**
     * No form id appears in the path, so the task being completed must be identified inside the
     * body.
     */
    @PUT("dukang-attendance/api/task/complete")
    Observable<BaseResponse> putTaskComplete(@Body RequestBody requestBody);

    @GET("dukang-attendance/api/overtime_settings/{overtime_setting_id}")
    Observable<BaseResponse<OvertimeRuleEntity>> getAttendanceOvertimeInfo(@Path("overtime_setting_id") String overtime_setting_id);

    @GET("dukang-attendance/api/overtime_settings/setup")
    Observable<BaseResponse<List<OvertimeEntity>>> getAttendanceOvertimeGroup(@Query("company_id") String company_id);

    /**
     * This deletes an overtime setting with no body and no query; the setting id in the path is
     * the whole request.
     */
    @DELETE("dukang-attendance/api/overtime_settings/{overtime_setting_id}")
    Observable<BaseResponse> deleteAttendanceOvertimeGroup(@Path("overtime_setting_id") String overtime_setting_id);

    @PUT("dukang-attendance/api/overtime_settings/{overtime_setting_id}")
    Observable<BaseResponse> updateAttendanceOvertimeGroup(@Path("overtime_setting_id") String overtime_setting_id,
                                                           @Body RequestBody requestBody);

    @POST("dukang-attendance/api/overtime_settings")
    Observable<BaseResponse> addAttendanceOvertimeGroup(@Body RequestBody requestBody);

    /**
     * Reading a group's overtime rule puts the group id in the path. The matching update below has
     * no path id, so its body has to carry it.
     */
    @GET("dukang-attendance/api/attendancegroups/{attendancegroup_id}/overtime_setting")
    Observable<BaseResponse<AttendenceOvertimeSettingEntity>> getAttendanceOvertimeRuleSettingInfo(@Path("attendancegroup_id") String attendancegroup_id);

    @PUT("dukang-attendance/api/attendancegroups/overtime_setting")
    Observable<BaseResponse> updateAttendanceOvertimeRuleSetting(@Body RequestBody body);

    @GET("dukang-attendance/api/overtime_compensation/preview/{employee_id}")
    Observable<BaseResponse<CompensationPreviewEntity>> getCompensationPreview(@Path("employee_id") String employee_id);

    /**
     * This takes the same values as getCheckOvertime except overtime_start and overtime_end, and
     * it returns a Boolean instead of untyped Object data.
     */
    @GET("dukang-attendance/api/check_overtime_compensation")
    Observable<BaseResponse<Boolean>> checkOvertimeCompensation(@Query("employee_id") String employee_id,
                                                                @Query("timeZone") String timeZone,
                                                                @Query("shiftId") String shiftId,
                                                                @Query("attendanceGroupId") String attendanceGroupId,
                                                                @Query("overtimeDate") String overtimeDate);

    /**
     * This endpoint uses the muscat prefix rather than any dukang prefix. The department id goes
     * in the path.
     */
    @GET("muscat/departments/{department_id}/employees/attendancegroup")
    Observable<BaseResponse<List<DepartmentEmployeeEntity>>> getDepartmentEmployee(@Path("department_id") String department_id);

    /**
     * Looking up a shift plan by employee returns the same ShiftPlanEntity type that getShiftPlan
     * returns by plan id.
     */
    @GET("dukang-attendance/api/shiftplan/employee/{employeeId}")
    Observable<BaseResponse<ShiftPlanEntity>> getEmployeeShiftPlan(@Path("employeeId") String employeeId);

    @PUT("dukang-attendance/api/shiftplan/{shift_plan_id}")
    Observable<BaseResponse> putShiftPlan(@Path("shift_plan_id") String shift_plan_id,
                                          @Body RequestBody requestBody);

    @GET("dukang-attendance/api/shiftplan/{shift_plan_id}")
    Observable<BaseResponse<ShiftPlanEntity>> getShiftPlan(@Path("shift_plan_id") String shift_plan_id);

    /**
     * 获取考勤组定位打卡点
     */
    @GET("dukang-attendance/api/employees/{employee_id}/scheduling_pins")
    Observable<BaseResponse<AttendanceGroupPinEntity>> getShiftScheduleGroupPin(@Path("employee_id") String employee_id,
                                                                                @Query("timeZone") String timeZone);

    /**
     * This path has no "api" segment after dukang-attendance. The three String values are passed
     * unchanged, so the caller sets their format and time-zone text.
     */
    @GET("dukang-attendance/rosters/{employeeId}")
    public Observable<BaseResponse<List<RosterEntity>>> getRosters(
            @Path("employeeId") String employeeId,
            @Query("timeZone") String timeZone,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime);

    @GET("dukang-attendance/api/attendancegroups/{attendancegroupId}/deductionSetting")
    public Observable<BaseResponse<DeductionSettingEntity>> getDeductionSetting(
            @Path("attendancegroupId") String attendancegroupId);

    /**
     * As with the overtime rule update, no group id appears in the path, so the body must identify
     * the group.
     */
    @PUT("dukang-attendance/api/attendancegroups/deductionSetting")
    public Observable<BaseResponse> updateDeductionSetting(@Body RequestBody body);

    /**
     * The key here is overTimeDate with a capital T, while getCheckOvertime sends overtimeDate.
     * Each key reaches the server exactly as spelled.
     */
    @GET("dukang-attendance/api/shift/byEmployeeId")
    Observable<BaseResponse<List<AttendanceCheckEntity>>> getShiftByEmployeeId(@Query("employeeId") String employeeId,
                                                                               @Query("overTimeDate") String overTimeDate);

    @GET("dukang-attendance/api/shiftType/byEmployeeId")
    Observable<BaseResponse<String>> getShiftType(@Query("employeeId") String employeeId);

    /**
     * This endpoint takes no parameters at all, so every call requests the same URL.
     */
    @GET("dukang-attendance/api/holiday/plan")
    Observable<BaseResponse<List<AttendanceHolidayEntity>>> getHoliday();

    @GET("dukang-attendance/api/holiday/{holiday_id}")
    Observable<BaseResponse<List<AttendanceHolidayDetailEntity>>> getHolidayDetail(@Path("holiday_id") String holiday_id);

    /**
     * Both path values are substituted into their named placeholders; for example, holiday_id "h1"
     * and year "y" request "dukang-attendance/api/holiday/h1/y".
     */
    @GET("dukang-attendance/api/holiday/{holiday_id}/{year}")
    Observable<BaseResponse<List<AttendanceHolidayDetailEntity>>> getHolidayDetailYear(@Path("holiday_id") String holiday_id, @Path("year") String year);


    /**
     * This is like the outgoing variant below but adds leaveUnit. All four values are Strings and
     * are left out when null.
     */
    @GET("dukang-attendance/api/shift/byEmployeeId/leave/date")
    Observable<BaseResponse<List<AttendanceShiftEntity>>> getLeaveAttendanceAndShiftInfo(
            @Query("beginDate") String beginDate,
            @Query("endDate") String endDate,
            @Query("employeeId") String employeeId,
            @Query("leaveUnit") String leaveUnit);

    /**
     * This returns the same AttendanceShiftEntity list as the leave variant for the given range
     * and employee, without a unit parameter.
     */
    @GET("dukang-attendance/api/shift/byEmployeeId/outgoing/date")
    Observable<BaseResponse<List<AttendanceShiftEntity>>> getOutGoingAttendanceAndShiftInfo(
            @Query("beginDate") String beginDate,
            @Query("endDate") String endDate,
            @Query("employeeId") String employeeId);

}
