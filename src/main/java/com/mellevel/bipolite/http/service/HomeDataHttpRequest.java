/*
 * Wraps the Retrofit HomeDataService in a lazily built singleton so callers can start home, to-do,
 * approval, clock-in, notification, announcement, profile, onboarding-guide, admin and lookup
 * requests just by passing a Subscriber plus the request arguments. Every method except
 * getCombinedTodoList follows one path: call the matching service method, map the raw response
 * with HttpResultFunc into the typed payload, then hand the observable and the subscriber to the
 * inherited toSubscribe. getCombinedTodoList instead builds two observables, composes each with
 * CommonTransformor, zips them into one list and subscribes itself. The only shared state is the
 * static instance and the service proxy it holds.
 */
package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.entity.AreaCodeEntity;
import com.mellevel.bipolite.entity.ElectronicSignatureEntity;
import com.mellevel.bipolite.entity.GuideEmployeeBody;
import com.mellevel.bipolite.entity.ServerManagementEntity;
import com.mellevel.bipolite.entity.claim.ClaimEmployee;
import com.mellevel.bipolite.entity.todo.FoldEntity;
import com.mellevel.bipolite.entity.todo.TodoVo;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Extends HttpRequest, whose inherited retrofit field the constructor reads and whose toSubscribe
 * and helper types the request methods rely on; apart from the merge in getCombinedTodoList, this
 * class adds no logic of its own to the responses.
 */
public class HomeDataHttpRequest extends HttpRequest {

    /**
     * The single shared instance; null until the first getInstance call, then reused by every
     * later call.
     */
    private static HomeDataHttpRequest instants;

    /**
     * Retrofit-generated proxy for HomeDataService, created once per instance, so every request
     * method goes through the same proxy and the configuration carried by the inherited retrofit.
     */
    private HomeDataService service;

    /**
     * Private, so the only way to get an instance is getInstance. The inherited retrofit field is
     * read after super(context) has returned.
     */
    private HomeDataHttpRequest(Context context) {
        super(context);
        service = retrofit.create(HomeDataService.class);
    }

    /**
     * Creates the instance with the first Context it is given; later calls ignore their context
     * argument and return that same object. Because the field is static, the instance and whatever
     * it keeps from that first Context live as long as the class does.
     */
    public static HomeDataHttpRequest getInstance(Context context) {
        if (instants == null) {
            instants = new HomeDataHttpRequest(context);
        }
        return instants;
    }

    //个人简介
    public void getBriefProfile(Subscriber<BriefProfileEntity> subscriber, String userId) {
        // The pattern used by most methods below: the service call yields an Observable of the raw
        // response, map turns it into BriefProfileEntity through HttpResultFunc, and toSubscribe
        // attaches the subscriber. Any failure inside the map reaches the subscriber's onError
        // under RxJava's rules.
        Observable<BriefProfileEntity> observable = service.getBriefProfile(userId)
                .map(new HttpResultFunc<BriefProfileEntity>());
        toSubscribe(observable, subscriber);
    }

    //待办
    public void getTodoList(Subscriber<TodoEntity> subscriber, String userId, int pageIndex, int pageLength) {
        // pageIndex and pageLength are passed through unchanged; this class checks neither, so
        // what counts as a valid page or an empty last page is decided by the server.
        Observable<TodoEntity> observable = service.getTodoList(userId, pageIndex, pageLength)
                .map(new HttpResultFunc<TodoEntity>());
        toSubscribe(observable, subscriber);
    }

    public void getTypeTodoList(Subscriber<TodoEntity> subscriber, String applyType, String userId, int pageIndex, int pageLength) {
        // Same paging as getTodoList, with applyType forwarded as an extra filter in front of the
        // user id.
        Observable<TodoEntity> observable = service.getTypeTodoList(applyType, userId, pageIndex, pageLength)
                .map(new HttpResultFunc<TodoEntity>());
        toSubscribe(observable, subscriber);
    }

    public void getFoldTodoList(Subscriber<List<FoldEntity>> subscriber, String userId) {
        // Returns the grouped to-do list on its own; getCombinedTodoList also requests this same
        // endpoint as one of its two sources.
        Observable<List<FoldEntity>> observable = service.getFoldTodoList(userId)
                .map(new HttpResultFunc<List<FoldEntity>>());
        toSubscribe(observable, subscriber);
    }

    //待处理
    public void getPendingTodoList(Subscriber<List<TodoVo>> subscriber, String userId) {
        Observable<List<TodoVo>> observable = service.getPendingTodoList(userId)
                .map(new HttpResultFunc<List<TodoVo>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Requests the grouped and the pending to-do lists together and delivers one merged
     * List<FoldEntity>. Unlike the other methods it does not use toSubscribe; scheduling comes
     * only from the CommonTransformor applied to each source.
     */
    public void getCombinedTodoList(Subscriber<List<FoldEntity>> subscriber, String userId) {
        // The grouped source is mapped and composed with CommonTransformor before the zip, because
        // nothing after the zip adds a transformer of its own.
        Observable<List<FoldEntity>> foldTodoList = service.getFoldTodoList(userId)
                .map(new HttpResultFunc<List<FoldEntity>>())
                .compose(new CommonTransformor<List<FoldEntity>>());

        Observable<List<FoldEntity>> pendingTodoList = service.getPendingTodoList(userId)
                .map(new HttpResultFunc<List<TodoVo>>())
                .map(new Func1<List<TodoVo>, List<FoldEntity>>() {
                    @Override
                    public List<FoldEntity> call(List<TodoVo> todoVos) {
                        ArrayList<FoldEntity> foldEntities = new ArrayList<FoldEntity>();
                        for (TodoVo todoVo : todoVos) {
                            foldEntities.add(todoVo.toFoldEntity());
                        }
                        return foldEntities;
                    }
                })
                .compose(new CommonTransformor<List<FoldEntity>>());

        // zip pairs the first emission of each source and emits once when both have answered. If
        // either request fails, the subscriber receives that error and no merged list.
        Observable.zip(foldTodoList, pendingTodoList, new Func2<List<FoldEntity>, List<FoldEntity>, List<FoldEntity>>() {
            @Override
            public List<FoldEntity> call(List<FoldEntity> foldEntities, List<FoldEntity> foldPendents) {
                // Order matters for display: pending items go first, grouped items after. For
                // example, grouped [A, B] and pending [P] give [P, A, B].
                ArrayList<FoldEntity> foldEntitieArrayList = new ArrayList<FoldEntity>();
                foldEntitieArrayList.addAll(foldPendents);
                foldEntitieArrayList.addAll(foldEntities);
                return foldEntitieArrayList;
            }
        }).subscribe(subscriber);
    }

    //社保公积金缴纳情况
    public void getJoinApply(Subscriber<JoinApplyEntity> subscriber, String companyId, String hrShenbaoCompanyId) {
        // Both ids are forwarded as given; the second one identifies the specific filing company
        // together with companyId.
        Observable<JoinApplyEntity> observable = service.getJoinApply(companyId, hrShenbaoCompanyId)
                .map(new HttpResultFunc<JoinApplyEntity>());
        toSubscribe(observable, subscriber);
    }

    //激活员工
    public void postActiveEmployee(Subscriber subscriber, String userId, String loginCompanyId, String loginEmployeeId) {
        // Raw Subscriber and Object payload: callers can only rely on the success or failure
        // signal, not on a typed result.
        Observable<Object> observable = service.postActiveEmployee(userId, loginCompanyId, loginEmployeeId)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    //审批
    public void putApplyApproval(Subscriber subscriber, RequestBody body) {
        // The request body is built by the caller; this method forwards it without inspecting or
        // altering it.
        Observable<Object> observable = service.putApplyApproval(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    //我的审批
    public void getApprovalList(Subscriber<MyApprovalEntity> subscriber, String userId, int pageIndex, int pageLength) {
        // Paged like the to-do lists, with pageIndex and pageLength forwarded unchanged.
        Observable<MyApprovalEntity> observable = service.getApprovalList(userId, pageIndex, pageLength)
                .map(new HttpResultFunc<MyApprovalEntity>());
        toSubscribe(observable, subscriber);
    }

    //我的申请
    public void getApplicationList(Subscriber<MyApplicationEntity> subscriber, String userId, int pageIndex, int pageLength) {
        // Same paging contract as getApprovalList, but for requests the user submitted.
        Observable<MyApplicationEntity> observable = service.getApplicationList(userId, pageIndex, pageLength)
                .map(new HttpResultFunc<MyApplicationEntity>());
        toSubscribe(observable, subscriber);
    }

    //抄送我的
    public void getEmployeeCcList(Subscriber<CopyEntity> subscriber, String userId, int pageIndex, int pageLength) {
        // Same paging contract as the other per-user lists, returning the items copied to this
        // user.
        Observable<CopyEntity> observable = service.getEmployeeCcList(userId, pageIndex, pageLength)
                .map(new HttpResultFunc<CopyEntity>());
        toSubscribe(observable, subscriber);
    }

    //外勤打卡列表
    public void getOutClockList(Subscriber<List<ClockOutsideEntity>> subscriber, String userId,
                                String startDate, String endDate) {
        // startDate and endDate are forwarded as strings, so their format is whatever the server
        // expects; no parsing or ordering check happens here.
        Observable<List<ClockOutsideEntity>> observable = service.getOutClockList(userId, startDate, endDate)
                .map(new HttpResultFunc<List<ClockOutsideEntity>>());
        toSubscribe(observable, subscriber);
    }

    //获取服务器时间
    public void getSystemDate(Subscriber<String> subscriber) {
        // Takes no arguments and returns the server's date as a String, letting callers compare
        // against server time instead of the device clock.
        Observable<String> observable = service.getSystemDate()
                .map(new HttpResultFunc<String>());
        toSubscribe(observable, subscriber);
    }

    //打卡
    public void postClock(Subscriber subscriber, RequestBody body) {
        // The clock-in payload is prepared by the caller in the RequestBody; only success or
        // failure comes back.
        Observable<Object> observable = service.postClock(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    //推送计划时间
    public void pushPlanTime(Subscriber subscriber, String userId, String date) {
        // date is a plain string forwarded with userId; the response carries no typed data.
        Observable<Object> observable = service.pushPlanTime(userId, date)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    //计划时间
    public void getWorkTimeInfo(Subscriber<WorkTimeInfoEntity> subscriber, String userId, String date) {
        // Uses the same userId and date strings as pushPlanTime, returning the planned work time
        // for that day.
        Observable<WorkTimeInfoEntity> observable = service.getWorkTimeInfo(userId, date)
                .map(new HttpResultFunc<WorkTimeInfoEntity>());
        toSubscribe(observable, subscriber);
    }

    //打卡记录
    public void getClockRecord(Subscriber<List<ClockInOutEntity>> subscriber, String userId, String date) {
        // Returns the day's clock records as a list; an empty day depends on the server returning
        // an empty list rather than null.
        Observable<List<ClockInOutEntity>> observable = service.getClockRecord(userId, date)
                .map(new HttpResultFunc<List<ClockInOutEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 用户绑定设备
     *
     * @param subscriber
     * @param body
     */
    public void postUserDeviceMaps(Subscriber<UserDeviceEntity> subscriber, RequestBody body) {
        // The body, built by the caller, describes the device binding; the server's resulting
        // binding comes back as UserDeviceEntity.
        Observable<UserDeviceEntity> observable = service.postUserDeviceMaps(body)
                .map(new HttpResultFunc<UserDeviceEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 用于删除用户绑定的Device码
     *
     * @param subscriber
     * @param userId
     */
    public void deleteUserDeviceMaps(Subscriber subscriber, String userId) {
        // Only userId is sent, so the binding to remove is chosen by the server from that id
        // alone.
        Observable<Object> observable = service.deleteUserDeviceMaps(userId)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 消息列表
     *
     * @param subscriber
     * @param userId
     */
    public void getNotificationList(Subscriber<NotificationEntity> subscriber, String userId, int pageIndex, int pageSize) {
        // Uses pageSize where the to-do and approval lists use pageLength; both are forwarded
        // unchanged as the page size.
        Observable<NotificationEntity> observable = service.getNotificationList(userId, pageIndex, pageSize)
                .map(new HttpResultFunc<NotificationEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 全部已读
     *
     * @param subscriber
     * @param userId
     */
    public void putReadAll(Subscriber subscriber, String userId) {
        // Marks all of the user's notifications read in a single call with no per-item ids.
        Observable<Object> observable = service.putReadAll(userId)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 公告列表
     *
     * @param subscriber
     * @param userId
     */
    public void getAnnouncementList(Subscriber<AnnouncementEntity> subscriber, String userId, String type, int pageIndex, int pageSize) {
        // type narrows the announcement list; getAnnouncementAllList is the same call without it.
        Observable<AnnouncementEntity> observable = service.getAnnouncementList(userId, type, pageIndex, pageSize)
                .map(new HttpResultFunc<AnnouncementEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 公告列表
     *
     * @param subscriber
     * @param userId
     */
    public void getAnnouncementAllList(Subscriber<AnnouncementEntity> subscriber, String userId, int pageIndex, int pageSize) {
        // Same paging as getAnnouncementList but with no type filter.
        Observable<AnnouncementEntity> observable = service.getAnnouncementAllList(userId, pageIndex, pageSize)
                .map(new HttpResultFunc<AnnouncementEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 公告详情
     *
     * @param subscriber
     * @param announcementId
     */
    public void getAnnouncementDetail(Subscriber<AnnouncementDetailEntity> subscriber, String announcementId) {
        // Forwards to the service method getAnnouncement, whose name differs from this wrapper's.
        Observable<AnnouncementDetailEntity> observable = service.getAnnouncement(announcementId)
                .map(new HttpResultFunc<AnnouncementDetailEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 未读消息数量
     *
     * @param subscriber
     */
    public void getNotificationCount(Subscriber<List<NotificationCountEntity>> subscriber) {
        // Takes no user id, so which user is counted depends on what the request itself carries.
        Observable<List<NotificationCountEntity>> observable = service.getNotificationCount()
                .map(new HttpResultFunc<List<NotificationCountEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 未读公告数量
     *
     * @param subscriber
     */
    public void getAnnouncementCount(Subscriber<String> subscriber, String userId) {
        // The unread count arrives as a String, not a number; callers must parse it themselves.
        Observable<String> observable = service.getAnnouncementCount(userId)
                .map(new HttpResultFunc<String>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 已读消息
     *
     * @param subscriber
     * @param notificationId
     */
    public void getNotificationRead(Subscriber subscriber, String notificationId) {
        // Named as a get, but its documented purpose is marking one notification read; only
        // success or failure comes back.
        Observable<Object> observable = service.getNotificationRead(notificationId)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 已读公告
     *
     * @param subscriber
     * @param announcementId
     */
    public void getAnnouncementRead(Subscriber subscriber, String announcementId) {
        // Marks one announcement read by id, mirroring getNotificationRead.
        Observable<Object> observable = service.getAnnouncementRead(announcementId)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    //获取快捷方式
    public void getShortCutKeys(Subscriber<List<ShortCutKeysEntity>> subscriber, String userId) {
        // The platform argument is fixed to "MOBILE", so this always requests the mobile shortcut
        // set whatever the caller.
        Observable<List<ShortCutKeysEntity>> observable = service.getShortCutKeys(userId, "MOBILE")
                .map(new HttpResultFunc<List<ShortCutKeysEntity>>());
        toSubscribe(observable, subscriber);
    }

    //更新快捷方式
    public void updateShortCutKeys(Subscriber subscriber, RequestBody body) {
        // Sends the caller-built shortcut list; pair with getShortCutKeys to read it back.
        Observable<Object> observable = service.updateShortCutKeys(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    //获取常用页面的权限
    public void getPrivileges(Subscriber<List<String>> subscriber, String userId) {
        // Returns the permissions as bare strings for the common pages.
        Observable<List<String>> observable = service.getPrivileges(userId)
                .map(new HttpResultFunc<List<String>>());
        toSubscribe(observable, subscriber);
    }

    //获取Me页面的权限
    public void getAllPrivileges(Subscriber<List<PrivilegesInfoEntity>> subscriber, String userId) {
        // Here the platform argument is fixed to "ANDROID", unlike the "MOBILE" used by
        // getShortCutKeys.
        Observable<List<PrivilegesInfoEntity>> observable = service.getAllPrivileges(userId, "ANDROID")
                .map(new HttpResultFunc<List<PrivilegesInfoEntity>>());
        toSubscribe(observable, subscriber);
    }

    //登录官爱通
    public void loginGuanaitong(Subscriber<PlatformLoginEntity> subscriber, String authCode) {
        // Concatenating with an empty string always yields a String; a null authCode becomes the
        // text "null" rather than a null argument.
        Observable<PlatformLoginEntity> observable = service.loginGuanaitong("" + authCode)
                .map(new HttpResultFunc<PlatformLoginEntity>());
        toSubscribe(observable, subscriber);
    }

    //获取当前企业权限码
    public void getCompanyPermissionCode(Subscriber<List<String>> subscriber, String companyId) {
        // The scope argument is fixed to "app"; the result is a list of permission code strings
        // for companyId.
        Observable<List<String>> observable = service.getCompanyPermissionCode(companyId, "app")
                .map(new HttpResultFunc<List<String>>());
        toSubscribe(observable, subscriber);
    }

    //我的——基础信息
    public void getUserProfile(Subscriber<UserBaseInfoEntity> subscriber, String userId) {
        // Reads the base profile shown on the Me page; putUserProfile writes the edited version
        // back.
        Observable<UserBaseInfoEntity> observable = service.getUserProfile(userId)
                .map(new HttpResultFunc<UserBaseInfoEntity>());
        toSubscribe(observable, subscriber);
    }

    //我的——学习经历
    public void getUserEducation(Subscriber<List<UserEducationEntity>> subscriber, String userId) {
        // Education entries come back as a list, while getUserWork returns a single
        // UserWorkEntity.
        Observable<List<UserEducationEntity>> observable = service.getUserEducation(userId)
                .map(new HttpResultFunc<List<UserEducationEntity>>());
        toSubscribe(observable, subscriber);
    }

    //我的——工作经历
    public void getUserWork(Subscriber<UserWorkEntity> subscriber, String userId) {
        // Returns one UserWorkEntity, not a list, even though it covers the user's work history.
        Observable<UserWorkEntity> observable = service.getUserWork(userId)
                .map(new HttpResultFunc<UserWorkEntity>());
        toSubscribe(observable, subscriber);
    }

    //提交修改后的信息
    public void putUserProfile(Subscriber subscriber, RequestBody body) {
        // The caller-built body holds the edited profile; only success or failure is reported.
        Observable<Object> observable = service.putUserProfile(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    //获取oss上传权限
    public void getOssCredential(Subscriber<OssCredentialEntity> subscriber) {
        // Returns credentials for uploading to the OSS object store; no arguments are sent.
        Observable<OssCredentialEntity> observable = service.getOssCredential()
                .map(new HttpResultFunc<OssCredentialEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 提交用户头像
     */
    public void putUserAvatar(Subscriber subscriber, RequestBody body) {
        // The avatar is sent as a caller-built body; only success or failure is reported.
        Observable<Object> observable = service.putUserAvatar(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取引导完成信息
     *
     * @param subscriber
     * @param userId
     */
    public void getGuideComplete(Subscriber<GuideCompleteEntity> subscriber, String userId) {
        // Returns the guide completion state for the user.
        Observable<GuideCompleteEntity> observable = service.getGuideComplete(userId)
                .map(new HttpResultFunc<GuideCompleteEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取出勤组列表
     *
     * @param subscriber
     * @param userId
     */
    public void getGuideAttendance(Subscriber<GuideAttendanceEntity> subscriber, String userId) {
        // Returns the attendance group data that the put methods below edit.
        Observable<GuideAttendanceEntity> observable = service.getGuideAttendance(userId)
                .map(new HttpResultFunc<GuideAttendanceEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 设置出勤组上下班时间
     *
     * @param subscriber
     * @param userId
     * @param body
     */
    public void putGuideAttendanceTime(Subscriber subscriber, String userId, RequestBody body) {
        // Each attendance setting below sends userId plus a caller-built body and returns only
        // success or failure.
        Observable<Object> observable = service.putGuideAttendanceTime(userId, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 设置是坐标打卡
     *
     * @param subscriber
     * @param userId
     * @param body
     */
    public void putGuideAttendancePincoordinate(Subscriber subscriber, String userId, RequestBody body) {
        // Same userId-plus-body pattern, for the coordinate clock-in setting.
        Observable<Object> observable = service.putGuideAttendancePincoordinate(userId, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 打开Wifi打卡
     *
     * @param subscriber
     * @param userId
     * @param body
     */
    public void putGuideAttendanceClockSwitch(Subscriber subscriber, String userId, RequestBody body) {
        // Turns the Wi-Fi clock-in switch on or off as described by the body.
        Observable<Object> observable = service.putGuideAttendanceClockSwitch(userId, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 设置wifi
     *
     * @param subscriber
     * @param userId
     * @param body
     */
    public void putGuideAttendanceWifi(Subscriber subscriber, String userId, RequestBody body) {
        // Sends the Wi-Fi details to use for clock-in.
        Observable<Object> observable = service.putGuideAttendanceWifi(userId, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 设置加班
     *
     * @param subscriber
     * @param userId
     * @param body
     */
    public void putGuideAttendanceOvertime(Subscriber subscriber, String userId, RequestBody body) {
        // Sends the overtime settings for the attendance group.
        Observable<Object> observable = service.putGuideAttendanceOvertime(userId, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);

    }

    /**
     * 获取假期组列表
     *
     * @param subscriber
     * @param userId
     */
    public void getGuideLeaveGroup(Subscriber<GuideLeaveGroupEntity> subscriber, String userId) {
        // Returns the leave group data that the leave put methods below edit.
        Observable<GuideLeaveGroupEntity> observable = service.getGuideLeaveGroup(userId)
                .map(new HttpResultFunc<GuideLeaveGroupEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取病假设置信息
     *
     * @param subscriber
     * @param userId
     */
    public void getGuideLeaveGroupSick(Subscriber<LeaveGroupSickEntity> subscriber, String userId) {
        // Returns the current sick leave settings.
        Observable<LeaveGroupSickEntity> observable = service.getGuideLeaveGroupSick(userId)
                .map(new HttpResultFunc<LeaveGroupSickEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 设置超找传病假
     *
     * @param subscriber
     * @param userId
     * @param body
     */
    public void putGuideLeaveGroupOverstepSick(Subscriber subscriber, String userId, RequestBody body) {
        // Sends the sick leave rule used beyond the normal allowance.
        Observable<Object> observable = service.putGuideLeaveGroupOverstepSick(userId, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 设置医院全薪病假
     *
     * @param subscriber
     * @param userId
     * @param body
     */
    public void putGuideLeaveGroupFullpaySick(Subscriber subscriber, String userId, RequestBody body) {
        // Sends the full-pay sick leave rule as a caller-built body.
        Observable<Object> observable = service.putGuideLeaveGroupFullpaySick(userId, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 设置年假
     *
     * @param subscriber
     * @param userId
     * @param body
     */
    public void putGuideLeaveGroupAnnual(Subscriber subscriber, String userId, RequestBody body) {
        // Sends a custom annual leave setting; putGuideLeaveGroupDefaltAnnual resets to the
        // default instead.
        Observable<Object> observable = service.putGuideLeaveGroupAnnual(userId, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 设置默认年假
     *
     * @param subscriber
     * @param userId
     */
    public void putGuideLeaveGroupDefaltAnnual(Subscriber subscriber, String userId) {
        // Sends only userId, with no body, so the default values are chosen by the server.
        Observable<Object> observable = service.putGuideLeaveGroupDefaltAnnual(userId)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    public void putGuideLeaveGroupDefaltFullpaySick(Subscriber subscriber, String userId) {
        // Counterpart of putGuideLeaveGroupDefaltAnnual for full-pay sick leave: only userId is
        // sent, no body.
        Observable<Object> observable = service.putGuideLeaveGroupDefaltFullpaySick(userId)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取可编辑的多有年假列表
     *
     * @param subscriber
     * @param userId
     */
    public void getGuideLeaveGroupAnnual(Subscriber<LeaveAnnualEntity> subscriber, String userId) {
        // Returns the editable annual leave list as one LeaveAnnualEntity.
        Observable<LeaveAnnualEntity> observable = service.getGuideLeaveGroupAnnual(userId)
                .map(new HttpResultFunc<LeaveAnnualEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 初始化，批量添加假期组列表
     *
     * @param subscriber
     * @param body
     */
    public void postLeaveGroup(Subscriber<String> subscriber, RequestBody body) {
        // The server's reply to the batch creation is passed on to the subscriber as a String.
        Observable<String> observable = service.postLeaveGroup(body)
                .map(new HttpResultFunc<String>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 出勤组、假期组引导完成
     *
     * @param subscriber
     * @param userId
     */
    public void postGuideComplete(Subscriber subscriber, String userId) {
        // Sends only userId to mark the attendance and leave guides finished.
        Observable<Object> observable = service.postGuideComplete(userId)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 结束初始化引导
     *
     * @param subscriber
     * @param body
     */
    public void postGuideInitializationComplete(Subscriber subscriber, RequestBody body) {
        // Ends the initialization guide with a caller-built body, unlike postGuideComplete, which
        // sends only an id.
        Observable<Object> observable = service.postGuideInitializationComplete(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 离职入职
     *
     * @param subscriber
     * @param body
     */
    public void postOnboarding(Subscriber subscriber, RequestBody body) {
        // Sends the onboarding or offboarding details in a caller-built body.
        Observable<Object> observable = service.postOnboarding(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取员工引导信息
     *
     * @param subscriber
     * @param userId
     */
    public void getGuideEmployeeInit(Subscriber<GuideEmployeeInitEntity> subscriber, String userId) {
        // Returns the employee guide data for the user.
        Observable<GuideEmployeeInitEntity> observable = service.getGuideEmployeeInit(userId)
                .map(new HttpResultFunc<GuideEmployeeInitEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取管理员列表
     *
     * @param subscriber
     * @param userId
     */
    public void getAdminList(Subscriber<List<AdminListEntity>> subscriber, String userId) {
        // Returns the admin list for the user's company as a list.
        Observable<List<AdminListEntity>> observable = service.getAdminList(userId)
                .map(new HttpResultFunc<List<AdminListEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 创建管理员
     *
     * @param subscriber
     * @param body
     */
    public void postPrivileges(Subscriber subscriber, RequestBody body) {
        // The reply is mapped to String but handed to a raw Subscriber, so the type is not checked
        // at compile time.
        Observable<String> observable = service.postPrivileges(body)
                .map(new HttpResultFunc<String>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 删除普通管理员
     *
     * @param subscriber
     * @param userId
     */
    public void deleteAdmin(Subscriber subscriber, String userId) {
        // Only userId is sent; the server decides which admin entry to remove from it.
        Observable<Object> observable = service.deleteAdmin(userId)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 转让超级管理员
     *
     * @param subscriber
     * @param body
     */
    public void transferSuperAdmin(Subscriber subscriber, RequestBody body) {
        // The body carries the transfer details; only success or failure comes back.
        Observable<Object> observable = service.transferSuperAdmin(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);

    }

    /**
     * 出勤，假期引导，一键完成按钮
     *
     * @param subscriber
     * @param body
     */
    public void putBatchComplete(Subscriber subscriber, RequestBody body) {
        // Sends all guide steps as done in one call, with the details in the body.
        Observable<Object> observable = service.putBatchComplete(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取服务器管理列表
     *
     * @param subscriber
     * @param userId
     */
    public void getServerManagementList(Subscriber<List<ServerManagementEntity>> subscriber, String userId) {
        // Returns the server management entries for the user.
        Observable<List<ServerManagementEntity>> observable = service.getServerManagementList(userId)
                .map(new HttpResultFunc<List<ServerManagementEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取电子签名开关打开状态
     *
     * @param subscriber
     * @param userId
     */
    public void getElectronicSignature(Subscriber<ElectronicSignatureEntity> subscriber, String userId) {
        // Returns the electronic signature switch state.
        Observable<ElectronicSignatureEntity> observable = service.getElectronicSignature(userId)
                .map(new HttpResultFunc<ElectronicSignatureEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 调用开关打开状态之前的一键使能开关
     *
     * @param subscriber
     * @param userId
     * @param temp
     */
    public void getElectronicSignatureSwitchStatus(Subscriber<ElectronicSignatureEntity> subscriber, String userId, boolean temp) {
        // temp is forwarded unchanged to the service together with userId; the result has the same
        // type as getElectronicSignature.
        Observable<ElectronicSignatureEntity> observable = service.getElectronicSignatureSwitchStatus(userId, temp)
                .map(new HttpResultFunc<ElectronicSignatureEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * claim
     *
     * @param subscriber
     * @param userId
     */
    public void getClaimEmployee(Subscriber<ClaimEmployee> subscriber, String userId) {
        // Returns the claim data for the employee as one ClaimEmployee.
        Observable<ClaimEmployee> observable = service.getClaimEmployee(userId)
                .map(new HttpResultFunc<ClaimEmployee>());
        toSubscribe(observable, subscriber);
    }

    public void getAreaCode(Subscriber<List<AreaCodeEntity>> subscriber, String version) {
        // version is forwarded so the server can decide which area code list to return.
        Observable<List<AreaCodeEntity>> observable = service.getAreaCode(version)
                .map(new HttpResultFunc<List<AreaCodeEntity>>());
        toSubscribe(observable, subscriber);
    }

    public void getLanguageData(Subscriber<String> subscriber, String version) {
        // The language data comes back as one String; parsing it is left to the caller.
        Observable<String> observable = service.getLanguageData(version)
                .map(new HttpResultFunc<String>());
        toSubscribe(observable, subscriber);
    }

    public void getSAKIVersion(Subscriber<String> subscriber) {
        // Takes no arguments; the version comes back as a String that callers can pass to
        // getAreaCode or getLanguageData.
        Observable<String> observable = service.getSAKIVersion()
                .map(new HttpResultFunc<String>());
        toSubscribe(observable, subscriber);
    }

    public void getAdminCheck(Subscriber<Boolean> subscriber, String userId) {
        // Returns a Boolean admin check for the user.
        Observable<Boolean> observable = service.getAdminCheck(userId)
                .map(new HttpResultFunc<Boolean>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取员工引导列表
     *
     * @param subscriber
     * @param userId
     */
    public void getGuideEmployeeListInit(Subscriber<GuideEmployeeBody> subscriber, String userId) {
        // Returns the employee guide list in one GuideEmployeeBody rather than a list type.
        Observable<GuideEmployeeBody> observable = service.getGuideEmployeeListInit(userId)
                .map(new HttpResultFunc<GuideEmployeeBody>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 上传健康申报列表
     *
     * @param subscriber
     * @param body
     */
    public void postHealthReport(Subscriber subscriber, RequestBody body) {
        // Sends the caller-built health report body; only success or failure comes back.
        Observable<Object> observable = service.postHealthReport(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);

    }

}
