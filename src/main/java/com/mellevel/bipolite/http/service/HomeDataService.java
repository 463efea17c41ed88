/*
 * Declares the client-side HTTP endpoints for the app's home, attendance, leave, notification,
 * announcement, admin and profile features as a Retrofit interface, so callers get RxJava 1
 * Observables instead of building requests themselves. Every method except download returns a
 * BaseResponse: typed when the server sends data back, raw when only success or failure matters.
 * Identifiers travel as path segments or query parameters, and list endpoints page with limit and
 * offset. Write calls take a ready-made okhttp RequestBody, so encoding the payload is the
 * caller's job. Relative paths resolve against the base URL of the Retrofit instance that creates
 * the implementation.
 */
package com.mellevel.bipolite.http.service;

import com.mellevel.bipolite.entity.AreaCodeEntity;
import com.mellevel.bipolite.entity.DownEntity;
import com.mellevel.bipolite.entity.ElectronicSignatureEntity;
import com.mellevel.bipolite.entity.GuideEmployeeBody;
import com.mellevel.bipolite.entity.RosterEntity;
import com.mellevel.bipolite.entity.ServerManagementEntity;
import com.mellevel.bipolite.entity.claim.ClaimEmployee;
import com.mellevel.bipolite.entity.todo.FoldEntity;
import com.mellevel.bipolite.entity.todo.TodoVo;
import com.mellevel.data.common.BaseResponse;
import com.mellevel.data.entity.attendence.JoinApplyEntity;
import com.mellevel.data.entity.attendence.LeaveAnnualEntity;
import com.mellevel.data.entity.attendence.LeaveGroupSickEntity;
import com.mellevel.data.entity.attendence.WorkTimeInfoEntity;
import com.mellevel.data.entity.guide.GuideAttendanceEntity;
import com.mellevel.data.entity.guide.GuideCompleteEntity;
import com.mellevel.data.entity.guide.GuideLeaveGroupEntity;
import com.mellevel.data.entity.home.AnnouncementDetailEntity;
import com.mellevel.data.entity.home.AnnouncementEntity;
import com.mellevel.data.entity.home.BriefProfileEntity;
import com.mellevel.data.entity.home.ClockInOutEntity;
import com.mellevel.data.entity.home.ClockOutsideEntity;
import com.mellevel.data.entity.home.CopyEntity;
import com.mellevel.data.entity.home.GuideEmployeeInitEntity;
import com.mellevel.data.entity.home.MyApplicationEntity;
import com.mellevel.data.entity.home.MyApprovalEntity;
import com.mellevel.data.entity.home.NotificationCountEntity;
import com.mellevel.data.entity.home.NotificationEntity;
import com.mellevel.data.entity.home.OssCredentialEntity;
import com.mellevel.data.entity.home.PlatformLoginEntity;
import com.mellevel.data.entity.home.PrivilegesInfoEntity;
import com.mellevel.data.entity.home.TodoEntity;
import com.mellevel.data.entity.home.UserDeviceEntity;
import com.mellevel.data.entity.home.UserEducationEntity;
import com.mellevel.data.entity.home.UserWorkEntity;
import com.mellevel.data.entity.login.ShortCutKeysEntity;
import com.mellevel.data.entity.permission.AdminListEntity;
import com.mellevel.data.entity.personal.UserBaseInfoEntity;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface HomeDataService {

    /**
     * 获取是超级管理员还是简单管理员
     *
     * @return
     */
    @GET("muscat/platformadmins/admin/check")
    Observable<BaseResponse<Boolean>> getAdminCheck(@Query("employeeId") String employeeId);

    /**
     * 获取该公司所有管理员
     *
     * @return
     */
    @GET("muscat/platformadmins/admins")
    Observable<BaseResponse<List<AdminListEntity>>> getAdminList(@Query("companyId") String companyId);

    /**
     * 删除该公司的简单管理员
     *
     * @param employeeId
     * @return
     */
    @DELETE("muscat/platformadmins/admins/{employeeId}")
    Observable<BaseResponse> deleteAdmin(@Path("employeeId") String employeeId);

    /**
     * 转让超级管理员
     *
     * @param requestBody
     * @return
     */
    @PUT("muscat/platformadmins/superadmin")
    Observable<BaseResponse> transferSuperAdmin(@Body RequestBody requestBody);


    /**
     * 获取STS 凭证
     *
     * @return
     */
    @GET("muscat/get_sts_credential")
    Observable<BaseResponse<OssCredentialEntity>> getOssCredential();

    /**
     * 获取登陆后全局的系统时间
     *
     * @return
     */
    @GET("muscat/get_system_date")
    Observable<BaseResponse<String>> getSystemDate();


    /**
     * 获取员工权限列表
     *
     * @return
     */
    @GET("muscat/appfeatures/privileges")
    Observable<BaseResponse<List<String>>> getPrivileges(@Query("employeeId") String employeeId);


    /**
     * 提交权限
     *
     * @param requestBody
     * @return
     */
    @POST("muscat/appfeatures/privileges")
    Observable<BaseResponse> postPrivileges(@Body RequestBody requestBody);


    /**
     * 获取员工从指定时间开始的排班计划
     *
     * @param employeeId
     * @return
     */
    @GET("dukang-attendance/rosters/pushPlan/{employeeId}")
    Observable<BaseResponse<List<RosterEntity>>> pushPlanTime(@Path("employeeId") String employeeId, @Query("startTime") String startTime);


    /**
     * 批量提交任务
     *
     * @return
     */
    @PUT("dukang-attendance/api/task/batchcomplete")
    Observable<BaseResponse> putBatchComplete(@Body RequestBody requestBody);


    /**
     * 获取所有权限
     *
     * @return
     */
    @GET("muscat/appfeatures/allprivileges")
    Observable<BaseResponse<List<PrivilegesInfoEntity>>> getAllPrivileges(@Query(value = "employeeId") String employeeId, @Query(value = "system") String system);


    /**
     * 获取工程开始垂直班表信息
     *
     * @return
     */
    @GET("dukang-attendance/api/employees/{employee_id}/worktimeinfo")
    Observable<BaseResponse<WorkTimeInfoEntity>> getWorkTimeInfo(@Path("employee_id") String employeeId, @Query("timeZone") String timeZone);

    /**
     * 垂直班打卡
     *
     * @return
     */
    @POST("dukang-attendance/api/clock")
    Observable<BaseResponse> postClock(@Body RequestBody requestBody);


    /**
     * 获取打卡记录
     *
     * @return
     */
    @GET("dukang-attendance/api/clockinout/{employee_id}")
    Observable<BaseResponse<List<ClockInOutEntity>>> getClockRecord(@Path("employee_id") String employeeId, @Query("timeZone") String timeZone);

    /**
     * 获取出差记录
     *
     * @return
     */
    @GET("dukang-attendance/api/outclock/{employee_id}")
    Observable<BaseResponse<List<ClockOutsideEntity>>> getOutClockList(@Path("employee_id") String employeeId, @Query("clock_type") String clock_type, @Query("timeZone") String timeZone);


    /**
     * 获取消息数量
     *
     * @return
     */
    @GET("muscat/notifications/count_new")
    Observable<BaseResponse<List<NotificationCountEntity>>> getNotificationCount();

    /**
     * 获取消息列表
     *
     * @param companyId
     * @param limit
     * @param offset
     * @return
     */
    @GET("muscat/notifications/list")
    Observable<BaseResponse<NotificationEntity>> getNotificationList(@Query("company_id") String companyId, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * 更新消息已读
     *
     * @return
     */
    @PUT("muscat/notifications/{id}/read")
    Observable<BaseResponse> getNotificationRead(@Path("id") String id);

    /**
     * 更新所有消息已读
     *
     * @return
     */
    @PUT("muscat/notifications/readAll/{companyId}")
    Observable<BaseResponse> putReadAll(@Path("companyId") String companyId);

    /**
     * 获取申请列表
     *
     * @param companyId
     * @param limit
     * @param offset
     * @return
     */
    @GET("dukang-employee/employee/application_list")
    Observable<BaseResponse<MyApplicationEntity>> getApplicationList(@Query("employee_id") String companyId, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * 获取审批列表
     *
     * @param companyId
     * @param limit
     * @param offset
     * @return
     */
    @GET("dukang-employee/employee/approval_list")
    Observable<BaseResponse<MyApprovalEntity>> getApprovalList(@Query("company_id") String companyId, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * 获取抄送列表
     *
     * @param companyId
     * @param limit
     * @param offset
     * @return
     */
    @GET("dukang-employee/employee/cc_list")
    Observable<BaseResponse<CopyEntity>> getEmployeeCcList(@Query("employee_id") String companyId, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * 获取待办列表
     *
     * @param companyId
     * @param limit
     * @param offset
     * @return
     */
    @GET("dukang-employee/employee/todo_list")
    Observable<BaseResponse<TodoEntity>> getTodoList(@Query("company_id") String companyId, @Query("limit") int limit, @Query("offset") int offset);


    /**
     * 获取公告数量
     *
     * @param employeeId
     * @return
     */
    @GET("dukang-announcement/employee/announcement/count")
    Observable<BaseResponse<String>> getAnnouncementCount(@Query("employeeId") String employeeId);

    /**
     * 获取公告列表
     *
     * @param employeeId
     * @return
     */
    @GET("dukang-announcement/employee/announcement/list")
    Observable<BaseResponse<AnnouncementEntity>> getAnnouncementAllList(@Query("employeeId") String employeeId, @Query("limit") int limit, @Query("offset") int offset);


    /**
     * 按标签获取公告列表
     *
     * @return
     */
    @GET("dukang-announcement/employee/announcement/list")
    Observable<BaseResponse<AnnouncementEntity>> getAnnouncementList(@Query("employeeId") String employeeId, @Query("tag") String tag, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * 获取公告详情数据
     *
     * @param id
     * @return
     */
    @GET("dukang-announcement/employee/announcement")
    Observable<BaseResponse<AnnouncementDetailEntity>> getAnnouncement(@Query("announcementReleasedId") String id);

    /**
     * 更新公告状态已读
     *
     * @param id
     * @return
     */
    @PUT("dukang-announcement/employee/announcement/setIsReaded/{employeeAnnouncementId}")
    Observable<BaseResponse> getAnnouncementRead(@Path("employeeAnnouncementId") String id);


    /**
     * 获取分类待办列表
     *
     * @param companyId
     * @param type
     * @param limit
     * @param offset
     * @return
     */
    @GET("dukang-employee/employee/typetodolist")
    Observable<BaseResponse<TodoEntity>> getTypeTodoList(@Query("company_id") String companyId, @Query("type") String type, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * 获取语言包最新版本
     *
     * @return
     */
    @GET("grappa/dicts/newVersion")
    Observable<BaseResponse<String>> getSAKIVersion();


    /**
     * 下载文件
     *
     * @param url
     * @return
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);


    /**
     * 根据系统获取应用下载地址
     *
     * @param type
     * @return
     */
    @GET("muscat/system/getAppDownloadUrl")
    Observable<BaseResponse<String>> getAppDownloadUrl(@Query("type") String type);


    /**
     * 根据系统获取新版应用下载信息
     *
     * @param type
     * @return
     */
    @GET("muscat/system/getAppNewDownloadUrl")
    Observable<BaseResponse<DownEntity>> getAppNewDownloadUrl(@Query("type") String type);

    /**
     * 获取语言包数据
     *
     * @param size
     * @return
     */
    @GET("grappa/dicts/file/{languageCode}")
    Observable<BaseResponse<String>> getLanguageData(@Path("languageCode") String size);

    /**
     * 获取感叹号内容
     *
     * @param companyId
     * @return
     */
    @GET("muscat/employees/brief_profile")
    Observable<BaseResponse<BriefProfileEntity>> getBriefProfile(@Query("company_id") String companyId);


    /**
     * 获取国家区号
     *
     * @return
     */
    @GET("muscat/sys/mobileAreaCode")
    Observable<BaseResponse<List<AreaCodeEntity>>> getAreaCode(@Query("lang") String lang);

    /**
     * 获取公司权限标识
     *
     * @param companyId
     * @return
     */
    @GET("muscat/companies/{company_id}/services")
    Observable<BaseResponse<List<String>>> getCompanyPermissionCode(@Path("company_id") String companyId, @Query("platform") String platform);

    /**
     * 提交入职
     *
     * @return
     */
    @POST("dukang-employee/onboarding")
    Observable<BaseResponse> postOnboarding(@Body RequestBody requestBody);

    /***
     * 获取折叠待办列表
     * @param companyId
     * @return
     */
    @GET("dukang-employee/employee/foldtodolist")
    Observable<BaseResponse<List<FoldEntity>>> getFoldTodoList(@Query("company_id") String companyId);

    /**
     * 获取激活入职信息
     *
     * @param ejaId
     * @return
     */
    @GET("dukang-employee/invitation/join_apply")
    Observable<BaseResponse<JoinApplyEntity>> getJoinApply(@Query("notice_id") String noticeId, @Query("eja_id") String ejaId);

    /**
     * 提交入职申请审批
     *
     * @param requestBody
     * @return
     */
    @PUT("dukang-employee/invitation/join_apply_approval")
    Observable<BaseResponse> putApplyApproval(@Body RequestBody requestBody);


    /***
     * 上传用户头像
     * @param requestBody
     * @return
     */
    @PUT("dukang-employee/employees/my_avatar")
    Observable<BaseResponse> putUserAvatar(@Body RequestBody requestBody);

    /**
     * 修改员工个人资料
     *
     * @param requestBody
     * @return
     */
    @PUT("dukang-employee/employees/profile")
    Observable<BaseResponse> putUserProfile(@Body RequestBody requestBody);

    /**
     * 登录关爱通平台
     *
     * @param userAccountId
     * @return
     */
    @POST("dukang-bipo-care/login/{userAccountId}/guanaitong")
    Observable<BaseResponse<PlatformLoginEntity>> loginGuanaitong(@Path("userAccountId") String userAccountId);

    /**
     * 映射手机号用物理设备
     *
     * @param requestBody
     * @return
     */
    @POST("muscat/userdevicemaps")
    Observable<BaseResponse<UserDeviceEntity>> postUserDeviceMaps(@Body RequestBody requestBody);

    /**
     * 删除映射信息
     *
     * @param userId
     * @return
     */
    @DELETE("muscat/userdevicemaps/{employeeId}")
    Observable<BaseResponse> deleteUserDeviceMaps(@Path("employeeId") String userId);


    /**
     * 获取员工教育经历
     *
     * @param employeeId
     * @return
     */
    @GET("dukang-employee/employees/{employee_id}/education")
    Observable<BaseResponse<List<UserEducationEntity>>> getUserEducation(@Path("employee_id") String employeeId);

    /**
     * 获取员工个人资料
     *
     * @param employeeId
     * @return
     */
    @GET("dukang-employee/mapi/employees/profile")
    Observable<BaseResponse<UserBaseInfoEntity>> getUserProfile(@Query(value = "employeeId") String employeeId);

    /**
     * 获取员工工作信息
     *
     * @param employeeId
     * @return
     */
    @GET("dukang-employee/employees/{employee_id}/work")
    Observable<BaseResponse<UserWorkEntity>> getUserWork(@Path("employee_id") String employeeId);

    /**
     * 激活员工账户
     *
     * @param companyId
     * @param mobile
     * @param areaCode
     * @return
     */
    @POST("dukang-employee/invitation/activeEmployee")
    Observable<BaseResponse> postActiveEmployee(@Query("areaCode") String areaCode, @Query("mobile") String mobile, @Query("companyId") String companyId);

    /**
     * 提交引导数据
     *
     * @return
     */
    @POST("muscat/company/guide/initialization/complate")
    Observable<BaseResponse> postGuideInitializationComplete(@Body RequestBody requestBody);

    /**
     * 引导初始化完成
     *
     * @return
     */
    @POST("muscat/company/guide/complete/{companyId}")
    Observable<BaseResponse> postGuideComplete(@Path("companyId") String companyId);

    /**
     * 获取引导完成状态
     *
     * @return
     */
    @GET("muscat/company/guide/complete/{companyId}")
    Observable<BaseResponse<GuideCompleteEntity>> getGuideComplete(@Path("companyId") String companyId);

    /**
     * 引导初始化员工数量
     *
     * @return
     */
    @GET("muscat/company/guide/initialization/{eja_id}")
    Observable<BaseResponse<GuideEmployeeInitEntity>> getGuideEmployeeInit(@Path("eja_id") String eja_id);

    /**
     * 获取在职离职员工的id集合
     *
     * @return
     */
    @GET("dukang-employee/invitation/initialization/noinitialization/ejaids")
    Observable<BaseResponse<GuideEmployeeBody>> getGuideEmployeeListInit(@Query("employeeId") String employeeId);

    /**
     * 垂直班开关设置
     *
     * @return
     */
    @PUT("dukang-attendance/api/attendancegroups/{attendancegroupId}/clock_switch")
    Observable<BaseResponse> putGuideAttendanceClockSwitch(@Path("attendancegroupId") String attendancegroupId, @Body RequestBody requestBody);

    /**
     * 垂直班考勤WIFI设置
     *
     * @return
     */
    @PUT("muscat/company/guide/attendance/wifi/{companyId}")
    Observable<BaseResponse> putGuideAttendanceWifi(@Path("companyId") String companyId, @Body RequestBody requestBody);

    /**
     * 垂直班PIN码定位
     *
     * @param companyId
     * @return
     */
    @PUT("muscat/company/guide/attendance/pincoordinate/{companyId}")
    Observable<BaseResponse> putGuideAttendancePincoordinate(@Path("companyId") String companyId, @Body RequestBody requestBody);

    /**
     * 垂直班加班
     *
     * @return
     */
    @PUT("muscat/company/guide/attendance/overtime/{companyId}")
    Observable<BaseResponse> putGuideAttendanceOvertime(@Path("companyId") String companyId, @Body RequestBody requestBody);

    /**
     * 获取垂直班设置数据
     *
     * @return
     */
    @GET("muscat/company/guide/attendance/{companyId}")
    Observable<BaseResponse<GuideAttendanceEntity>> getGuideAttendance(@Path("companyId") String companyId);

    /**
     * 垂直班班表设置
     *
     * @return
     */
    @PUT("muscat/company/guide/attendancetime/{companyId}")
    Observable<BaseResponse> putGuideAttendanceTime(@Path("companyId") String companyId, @Body RequestBody requestBody);

    /**
     * 工时班信息
     *
     * @return
     */
    @GET("leave/company/guide/leavegroup/{companyId}")
    Observable<BaseResponse<GuideLeaveGroupEntity>> getGuideLeaveGroup(@Path("companyId") String companyId);

    /**
     * 获取年假设置
     *
     * @return
     */
    @GET("leave/leave_groups/{leaveGroupId}/annual_leaves")
    Observable<BaseResponse<LeaveAnnualEntity>> getGuideLeaveGroupAnnual(@Path("leaveGroupId") String leaveGroupId);

    /**
     * 提交年假设置
     *
     * @return
     */
    @PUT("leave/leave_groups/{leaveGroupId}/annual_leaves")
    Observable<BaseResponse> putGuideLeaveGroupAnnual(@Path("leaveGroupId") String leaveGroupId, @Body RequestBody requestBody);

    /**
     * 使用免费年假设置
     *
     * @return
     */
    @PUT("leave/leave_groups/{leaveGroupId}/defalut_annual_leaves")
    Observable<BaseResponse> putGuideLeaveGroupDefaltAnnual(@Path("leaveGroupId") String leaveGroupId);

    /**
     * 获取全薪病假设置
     *
     * @return
     */
    @GET("leave/leave_groups/{leaveGroupId}/sick_leaves")
    Observable<BaseResponse<LeaveGroupSickEntity>> getGuideLeaveGroupSick(@Path("leaveGroupId") String leaveGroupId);

    /**
     * 提交全薪病假
     *
     * @param requestBody
     * @return
     */
    @PUT("leave/leave_groups/{leaveGroupId}/fullpaysick")
    Observable<BaseResponse> putGuideLeaveGroupFullpaySick(@Path("leaveGroupId") String leaveGroupId, @Body RequestBody requestBody);

    /**
     * 使用免费提交全薪病假
     *
     * @param leaveGroupId
     * @return
     */
    @PUT("leave/leave_groups/{leaveGroupId}/defalut_fullpaysick")
    Observable<BaseResponse> putGuideLeaveGroupDefaltFullpaySick(@Path("leaveGroupId") String leaveGroupId);


    /**
     * 提交超假设置
     *
     * @param requestBody
     * @return
     */

    @PUT("leave/leave_groups/{leaveGroupId}/overstepsick")
    Observable<BaseResponse> putGuideLeaveGroupOverstepSick(@Path("leaveGroupId") String leaveGroupId, @Body RequestBody requestBody);

    /**
     * 得到代办列表
     *
     * @param companyId
     * @return
     */
    @GET("dukang-announcement/todolist/employees/status/pending")
    Observable<BaseResponse<List<TodoVo>>> getPendingTodoList(@Query("coOrgId") String companyId);

    /**
     * 提交健康调查状态
     *
     * @return
     */
    @POST("dukang-checkup/employeeHealthCondition")
    Observable<BaseResponse> postHealthReport(@Body RequestBody requestBody);

    /**
     * 获取员工报销信息
     *
     * @return
     */
    @GET("dukang-claim/claimEmployee/{employeeId}")
    Observable<BaseResponse<ClaimEmployee>> getClaimEmployee(@Path("employeeId") String employeeId);

    /**
     * 获取电子签名信息
     *
     * @return
     */
    @GET("muscat/electronicsignature")
    Observable<BaseResponse<ElectronicSignatureEntity>> getElectronicSignature(@Query("coOrgId") String companyId);

    /**
     * 修改电子签名状态
     *
     * @return
     */
    @GET("muscat/electronicsignature/{electronicSignatureId}")
    Observable<BaseResponse<ElectronicSignatureEntity>> getElectronicSignatureSwitchStatus(@Path("electronicSignatureId") String electronicSignatureId, @Query("serverSwitch") boolean serverSwitch);

    /**
     * 获取服务管理列表
     *
     * @return
     */
    @GET("muscat/servermanagement")
    Observable<BaseResponse<List<ServerManagementEntity>>> getServerManagementList(@Query("coOrgId") String serverManagementId);

    /**
     * 提交工时班设置
     *
     * @param requestBody
     * @return
     */
    @POST("leave/leave_groups")
    Observable<BaseResponse<String>> postLeaveGroup(@Body RequestBody requestBody);

    /**
     * 获取快捷键
     *
     * @return
     */
    @GET("muscat/appfeatures/shortcutkeys")
    Observable<BaseResponse<List<ShortCutKeysEntity>>> getShortCutKeys(@Query("employeeId") String employeeId, @Query("type") String type);


    /**
     * 更新快捷键
     *
     * @param requestBody
     * @return
     */
    @PUT("muscat/appfeatures/shortcutkeys")
    Observable<BaseResponse> updateShortCutKeys(@Body RequestBody requestBody);
}
