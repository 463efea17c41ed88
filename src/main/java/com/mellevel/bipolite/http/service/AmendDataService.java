/*
 * Declares the HTTP endpoints the app uses for attendance amendment forms, resignation forms,
 * leave and outgoing forms, leave group configuration and claim groups. Retrofit turns the
 * interface into a client, and each method yields an RxJava 1 Observable that sends its request
 * only when subscribed. Every result is wrapped in BaseResponse, typed with an entity where the
 * server returns data. Each form type follows the same lifecycle: a POST creates it, a GET by form
 * id reads it, and PUTs on its canceled and rollback sub-paths withdraw it or interrupt its
 * approval.
 */
package com.mellevel.bipolite.http.service;

import com.mellevel.bipolite.SpecialLeaveListEntity;
import com.mellevel.bipolite.entity.DimissionInfoEntity;
import com.mellevel.bipolite.entity.LeaveApproveRuleEntity;
import com.mellevel.bipolite.entity.RecordEntity;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.entity.leave.LeaveUnitEntity;
import com.mellevel.bipolite.kotlin.bean.DurationDetailEntity;
import com.mellevel.data.common.BaseResponse;
import com.mellevel.data.entity.attendence.AmendAttendanceInfoEntity;
import com.mellevel.data.entity.attendence.ClaimGroupListEntity;
import com.mellevel.data.entity.attendence.EmployeeLeaveInfoEntity;
import com.mellevel.data.entity.attendence.LeaveAnnualEntity;
import com.mellevel.data.entity.attendence.LeaveAnnualItemEntity;
import com.mellevel.data.entity.attendence.LeaveDurationEntity;
import com.mellevel.data.entity.attendence.LeaveEmployeeHasGroupEntity;
import com.mellevel.data.entity.attendence.LeaveFormCheckEntity;
import com.mellevel.data.entity.attendence.LeaveGroupBasicEntity;
import com.mellevel.data.entity.attendence.LeaveGroupListEntity;
import com.mellevel.data.entity.attendence.LeaveGroupSettingEntity;
import com.mellevel.data.entity.attendence.LeaveGroupSickEntity;
import com.mellevel.data.entity.attendence.LeaveInfoEntity;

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
 * Every path here is relative, with no leading slash, so Retrofit resolves it against the base URL
 * it is built with; that base URL must end in "/" for a prefix such as "leave/" or
 * "dukang-employee/" to be appended rather than replace its last segment. Methods taking a raw
 * okhttp3 RequestBody leave both the serialization and the content type to the caller. Primitive
 * parameters are written as decimal strings: getLeaveRecordList with limit 20 and offset 40 sends
 * "?employee_id=…&scope=…&limit=20&offset=40". A String query argument of null is left out of the
 * URL entirely.
 */
public interface AmendDataService {

    //获取考勤生成补单信息
    @GET("dukang-attendance/api/amendattendance/{amendattendance_form_id}")
    Observable<BaseResponse<AmendAttendanceInfoEntity>> getAmendAttendanceInfo(@Path("amendattendance_form_id") String formId);

    //创建补单
    @POST("dukang-attendance/api/amendattendance")
    Observable<BaseResponse> postAmendAttendance(@Body RequestBody body);

    //补单撤消申请取消
    @PUT("dukang-attendance/api/amendattendance/{amendattendance_form_id}/canceled")
    Observable<BaseResponse> putAmendAttendanceCanceled(@Path("amendattendance_form_id") String formId, @Body RequestBody body);

    //补单流程中，中断流程。处理中待审核
    @PUT("dukang-attendance/api/amendattendance/{amendattendance_form_id}/rollback")
    Observable<BaseResponse> putAmendAttendanceRollBack(@Path("amendattendance_form_id") String formId, @Body RequestBody body);

    //创建离职单
    @POST("dukang-employee/dimission")
    Observable<BaseResponse> postDimission(@Body RequestBody body);

    //获取离职单信息
    @GET("dukang-employee/dimission/{dimission_form_id}")
    Observable<BaseResponse<DimissionInfoEntity>> getDimissionInfo(@Path("dimission_form_id") String dimissionFormId);

    //撤销离职流程
    @PUT("dukang-employee/dimission/{dimission_form_id}/canceled")
    Observable<BaseResponse> putDimissionCanceled(@Path("dimission_form_id") String dimissionFormId, @Body RequestBody body);

    //离职流程中，中断流程。处理中待审核
    @PUT("dukang-employee/dimission/{dimission_form_id}/rollback")
    Observable<BaseResponse> putDimissionRollBack(@Path("dimission_form_id") String dimissionFormId, @Body RequestBody body);

    //注销账户
    @PUT("dukang-employee/employee/resign/{employeeId}")
    Observable<BaseResponse> putResign(@Path("employeeId") String employeeId, @Body RequestBody body);

    //请假：创建请假单
    @POST("leave/leaveform")
    Observable<BaseResponse<String>> postLeaveForm(@Body RequestBody body);

    //请假:请假详情
    @GET("leave/leaveform/{leaveFormId}")
    Observable<BaseResponse<LeaveInfoEntity>> getLeaveFormInfo(@Path("leaveFormId") String leaveFormId);

    //选择拥有假期额度的休息日或公众假日时长id
    @GET("leave/leaveform/have/byhour/detail")
    Observable<BaseResponse<DurationDetailEntity>> getHaveDetailList(@Query("leaveFormId") String leaveFormId,
                                                                     @Query("beginDateTime") String beginDateLong,
                                                                     @Query("endDateTime") String endDateLong);
    //选择没有假期额度的休息日或公众假日时长id
    @GET("leave/leaveform/nohave/byhour/detail")
    Observable<BaseResponse<DurationDetailEntity>> getNoHaveDetailList(@Query("employeeId") String employeeId,
                                                                      @Query("beginDateTime") String beginDateLong,
                                                                      @Query("endDateTime") String endDateLong,
                                                                      @Query("attendanceGroupId") String attendanceGroupId);


    //获取休假时长
    @GET("leave/leaveform/duration")
    Observable<BaseResponse<LeaveDurationEntity>> getLeaveFormDuration(@Query("beginDate") long beginDate,
                                                                       @Query("beginDateHalfDay") String beginDateHalfDay,
                                                                       @Query("endDate") long endDate,
                                                                       @Query("endDateHalfDay") String endDateHalfDay,
                                                                       @Query("leaveType") String leaveTypeId,
                                                                       @Query("employeeId") String employeeId,
                                                                       @Query("timeZone") String timeZone);
    //支持精确到小时的获取休假时长
    @POST("leave/leaveform/duration/new")
    Observable<BaseResponse<LeaveDurationEntity>> postDurationNew(@Body RequestBody body);



    //请假：获取有效的审批规则
    @GET("leave/leave_approve_rule")
    Observable<BaseResponse<LeaveApproveRuleEntity>> getLeaveApproveRule(@Query("leaveGroupId") String leaveGroupId,
                                                                         @Query("leaveType") String leaveType);

    //请假：审批流程中，中断流程。处理中待审核
    @PUT("leave/leaveform/{leaveFormId}/rollback")
    Observable<BaseResponse> putLeaveRollBack(@Path("leaveFormId") String leaveFormId, @Body RequestBody body);

    //请假：撤销申请
    @PUT("leave/leaveform/{leaveFormId}/canceled")
    Observable<BaseResponse> putLeaveCanceled(@Path("leaveFormId") String leaveFormId, @Body RequestBody body);

    //请假：提交补单凭证
    @PUT("leave/leaveform/{formId}/attachment")
    Observable<BaseResponse> putLeaveSupplementAccessory(@Path("formId") String leaveFormId, @Body RequestBody body);

    //获取假期列表
    @GET("leave/leaveType/leaveUnit")
    Observable<BaseResponse<List<LeaveUnitEntity>>> getLeaveUnitList(@Query("employeeId") String employeeId);

    // 外出
    @POST("leave/outgoingform")
    Observable<BaseResponse<String>> postOutForm(@Body RequestBody body);
    //获取外出时长
    @GET("leave/outgoingform/duration")
    Observable<BaseResponse<LeaveDurationEntity>> getOutDuration(@Query("beginDate") long beginDate,
                                                                    @Query("beginDateHalfDay") String beginDateHalfDay,
                                                                    @Query("endDate") long endDate,
                                                                    @Query("endDateHalfDay") String endDateHalfDay,
                                                                    @Query("employeeId") String employeeId,
                                                                    @Query("timeZone") String timeZone);

    //支持精确到小时的外出时长
    @POST("leave/outgoingform/duration/new")
    Observable<BaseResponse<LeaveDurationEntity>> postOutGoingDurationNew(@Body RequestBody body);


    //请假：外出详情
    @GET("leave/outgoingform/{outgoingFormId}")
    Observable<BaseResponse<LeaveInfoEntity>> getOutFormInfo(@Path("outgoingFormId") String leaveFormId);

    //外出：提交补单凭证
    @PUT("leave/outgoingform/{outgoingFormId}/attachment")
    Observable<BaseResponse> putOutSupplementAccessory(@Path("outgoingFormId") String leaveFormId, @Body RequestBody body);

    //外出：撤销申请
    @PUT("leave/outgoingform/{outgoingFormId}/canceled")
    Observable<BaseResponse> putOutCanceled(@Path("outgoingFormId") String leaveFormId, @Body RequestBody body);

    //外出流程中，中断流程。处理中待审核
    @PUT("leave/outgoing/{outgoingFormId}/rollback")
    Observable<BaseResponse> putOutRollBack(@Path("outgoingFormId") String outgoingFormId, @Body RequestBody body);

    //获取假期额度
    @GET("leave/employee_leave_info")
    Observable<BaseResponse<List<EmployeeLeaveInfoEntity>>> getEmployeeLeaveInfo(@Query("employee_id") String employeeId);

    //获取请假记录
    @GET("leave/employee_leave_records")
    Observable<BaseResponse<List<RecordEntity>>> getLeaveRecordList(@Query("employee_id") String employeeId,
                                                                    @Query("scope") String scope,
                                                                    @Query("limit") int limit,
                                                                    @Query("offset") int offset);

    //删除假期组
    @DELETE("leave/leave_groups/{leaveGroupId}")
    Observable<BaseResponse> deleteLeaveGroup(@Path("leaveGroupId") String leaveGroupId);
    //获取假期组列表
    @GET("leave/leave_groups")
    Observable<BaseResponse<List<LeaveGroupListEntity>>> getLeaveGroupList(@Query("coOrgId") String coOrgId);

    //添加一个假期组
    @POST("leave/leave_groups")
    Observable<BaseResponse<String>> postLeaveGroup(@Body RequestBody body);

    //获取假期组的员工
    @GET("leave/leave_groups/{leaveGroupId}/employees")
    Observable<BaseResponse<List<EmployeeOrganizationEntity>>> getEmployeeList(@Path("leaveGroupId") String leaveGroupId);

    //更新一个假期组的员工
    @POST("leave/leave_groups/{leaveGroupId}/employees")
    Observable<BaseResponse> putSyncLeaveGroupEmployee(@Path("leaveGroupId") String leaveGroupId, @Body RequestBody body);

    //获取一个假期组的基本情况
    @GET("leave/leave_groups/{leaveGroupId}")
    Observable<BaseResponse<LeaveGroupBasicEntity>> getLeaveGroupBasic(@Path("leaveGroupId") String leaveGroupId);

    //更新一个假期组的基本情况
    @PUT("leave/leave_groups/{leaveGroupId}")
    Observable<BaseResponse> putLeaveGroupBasic(@Path("leaveGroupId") String leaveGroupId, @Body RequestBody body);

    //获取一个假期组的设置
    @GET("leave/leave_groups/{leaveGroupId}/settings")
    Observable<BaseResponse<LeaveGroupSettingEntity>> getLeaveGroupSetting(@Path("leaveGroupId") String leaveGroupId);

    //获取一个假期组的年假
    @GET("leave/leave_groups/{leaveGroupId}/annual_leaves")
    Observable<BaseResponse<LeaveAnnualEntity>> getLeaveAnnual(@Path("leaveGroupId") String leaveGroupId);

    //更新一个假期组的年假
    @PUT("leave/leave_groups/{leaveGroupId}/annual_leaves")
    Observable<BaseResponse> putLeaveGroupAnnual(@Path("leaveGroupId") String leaveGroupId, @Body RequestBody body);

    //获取一个国家的法定年假
    @GET("leave/statutory_annual_leaves/{country}")
    Observable<BaseResponse<List<LeaveAnnualItemEntity>>> getStatutoryAnnual(@Path("country") String country);

    //获取一个假期组的病假
    @GET("leave/leave_groups/{leaveGroupId}/sick_leaves")
    Observable<BaseResponse<LeaveGroupSickEntity>> getLeaveGroupSick(@Path("leaveGroupId") String leaveGroupId);

    //更新一个假期组的病假
    @PUT("leave/leave_groups/{leaveGroupId}/sick_leaves")
    Observable<BaseResponse> putLeaveGroupSick(@Path("leaveGroupId") String leaveGroupId, @Body RequestBody body);

    //获取一个国家的法定病假
    @GET("leave/statutory_sick_leaves/{country}")
    Observable<BaseResponse<List<LeaveAnnualItemEntity>>> getLeaveStatutorySick(@Path("country") String country);

    /**
     * PUTs a caller-built body to the leave sync endpoint with no path or query keys, so
     * everything identifying the target must be inside the body. The response is an untyped
     * BaseResponse, so subscribers can only read the envelope, not any returned entity. Like the
     * other methods, nothing is sent until the returned Observable is subscribed, and each new
     * subscription sends the PUT again.
     */
    @PUT("leave/sync_leave_info")
    Observable<BaseResponse> putSyncLeaveInfo(@Body RequestBody body);

    /**
     * Writes the approval rule for one leave group, identified by the path segment. Unlike most
     * PUTs in this interface, it returns a typed LeaveApproveRuleEntity, the same type that
     * getLeaveApproveRule reads. That read is keyed by leaveGroupId plus leaveType as query
     * parameters, whereas this write is keyed by the group id alone. Retrofit URL-encodes the path
     * value, so an id containing "/" is sent as "%2F" and stays within one segment instead of
     * adding a path level.
     */
    @PUT("leave/leave_approve_rule/{leaveGroupId}")
    Observable<BaseResponse<LeaveApproveRuleEntity>> putLeaveApproveRule(@Path("leaveGroupId") String leaveGroupId, @Body RequestBody body);

    //特殊假
    @GET("leave/special_leave_setting/employee/orgid")
    Observable<BaseResponse<List<SpecialLeaveListEntity>>> getSpecialLeave(@Query("coOrgId") String coOrgId,
                                                                                   @Query("orgId") String orgId,
                                                                                   @Query("employeeId") String employeeId);

    //获取员工的假期组id
    @GET("leave/employee_has_leave_group/{orgId}")
    Observable<BaseResponse<List<LeaveEmployeeHasGroupEntity>>> getEmployeeHasGroup(@Path("orgId") String orgId);

    //审批流程检测
    @GET("leave/leaveform/employee/check")
    Observable<BaseResponse<LeaveFormCheckEntity>> getLeaveFormCheck(@Query("employeeId") String employeeId);

    //完成任务
    @PUT("leave/task/complete")
    Observable<BaseResponse> putTaskComplete(@Body RequestBody body);

    //交接审批规则设置提醒
    @GET("leave/employee_leave_rules/hint")
    Observable<BaseResponse<Boolean>> getRulesHint(@Query("employee_id") String employeeId);

    /**
     * Lists the enabled claim groups for a company organisation under the "dukang-claim/" prefix,
     * which sits beside the attendance, employee and leave prefixes used above. It takes the same
     * coOrgId query key as getLeaveGroupList, so the same organisation id can drive both lists. If
     * coOrgId is null, the parameter is omitted and the request goes to the bare
     * "claim/enableGroups" path. The list comes back inside BaseResponse, and subscribers read it
     * from that envelope.
     */
    @GET("dukang-claim/claim/enableGroups")
    Observable<BaseResponse<List<ClaimGroupListEntity>>> getClaimGroupList(@Query("coOrgId") String coOrgId);
}
