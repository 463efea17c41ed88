/*
 * Forwards calls for attendance amendments, leave and outing forms, leave group settings and
 * dimission records to the AmendDataService Retrofit interface through one shared object.
 * getInstance creates that object on its first call, and the constructor builds the service proxy
 * from the retrofit object inherited from HttpRequest. Every public method passes its arguments
 * unchanged to the service method of the same name, maps the returned Observable through a new
 * HttpResultFunc, and hands it with the caller's Subscriber to the inherited toSubscribe. No
 * method returns a value, so results and errors reach the caller only through that Subscriber. The
 * only state the methods share is the service proxy, which is set once and never replaced.
 */
package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.SpecialLeaveListEntity;
import com.mellevel.bipolite.entity.DimissionInfoEntity;
import com.mellevel.bipolite.entity.LeaveApproveRuleEntity;
import com.mellevel.bipolite.entity.RecordEntity;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.entity.leave.LeaveUnitEntity;
import com.mellevel.bipolite.kotlin.bean.DurationDetailEntity;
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

import rx.Observable;
import rx.Subscriber;

/**
 * Extends HttpRequest to get its retrofit field and toSubscribe helper. Every method below follows
 * the same three steps, so a new endpoint is added by declaring it in AmendDataService and copying
 * that pattern.
 */
public class AmendDataHttpRequest extends HttpRequest {
    /**
     * Retrofit-generated implementation of AmendDataService, assigned once in the constructor and
     * reused by every call; it keeps no per-request state.
     */
    private AmendDataService service;

    /**
     * The shared instance, null until the first getInstance call and never reset afterwards.
     */
    private static AmendDataHttpRequest instants;

    /**
     * Creates the instance lazily on the first call. The Context passed on any later call is
     * ignored, because the stored instance is returned unchanged.
     */
    public static AmendDataHttpRequest getInstance(Context context) {
        if (instants == null) {
            instants = new AmendDataHttpRequest(context);
        }
        return instants;
    }

    /**
     * Private, so instances come only from getInstance. super(context) must run first because it
     * prepares the retrofit object used on the next line.
     */
    private AmendDataHttpRequest(Context context) {
        super(context);
        // retrofit.create returns a proxy whose methods each describe the HTTP call declared by
        // the annotations in AmendDataService.
        service = retrofit.create(AmendDataService.class);
    }


    /**
     * The body is sent as given; the Subscriber here is raw, so whatever HttpResultFunc yields
     * reaches it without a compile-time type check.
     */
    public void postAmendAttendance(Subscriber subscriber, RequestBody body) {
        // The observable is a raw type, so the compiler does not check that the mapped item type
        // matches the Subscriber's type parameter. That match depends on the return types declared
        // in AmendDataService, here and in every method below.
        Observable observable = service.postAmendAttendance(body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    /**
     * taskId and body go straight to the service with no checks, so a null or empty id reaches the
     * request exactly as passed.
     */
    public void putAmendAttendanceRollBack(Subscriber subscriber, String taskId,RequestBody body) {
        Observable observable = service.putAmendAttendanceRollBack(taskId,body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }  public void putAmendAttendanceCanceled(Subscriber subscriber, String taskId,RequestBody body) {
        // Same flow as the rollback call above, but against the cancel endpoint, with the same
        // taskId and body.
        Observable observable = service.putAmendAttendanceCanceled(taskId,body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    /**
     * The subscriber receives the AmendAttendanceInfoEntity that the mapped response yields for
     * this id.
     */
    public void getAmendAttendanceInfo(Subscriber<AmendAttendanceInfoEntity> subscriber, String id) {
        Observable observable = service.getAmendAttendanceInfo(id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The dates are longs and the periods are strings, passed in the order the service declares.
     * Nothing here checks that startDate comes before endDate, so swapped values go to the server
     * unchanged.
     */
    public void getLeaveFormDuration(Subscriber<LeaveDurationEntity> subscriber, long startDate
            , String startPeriod, long endDate, String endPeriod, String leaveType, String employeeId, String groupId) {
        Observable observable = service.getLeaveFormDuration(startDate, startPeriod, endDate, endPeriod, leaveType, employeeId, groupId)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }   public void postDurationNew(Subscriber<LeaveDurationEntity> subscriber,RequestBody body) {
        // Counterpart of getLeaveFormDuration that sends one RequestBody instead of separate
        // arguments, with the same LeaveDurationEntity subscriber type.
        Observable observable = service.postDurationNew(body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void postOutGoingDurationNew(Subscriber<LeaveDurationEntity> subscriber,RequestBody body) {
        // Same as postDurationNew, but against the outgoing-duration endpoint.
        Observable observable = service.postOutGoingDurationNew(body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Fetches one leave form by id, which the service uses as given.
     */
    public void getLeaveFormInfo(Subscriber<LeaveInfoEntity> subscriber, String id) {
        Observable observable = service.getLeaveFormInfo(id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void putLeaveCanceled(Subscriber subscriber, String id,RequestBody body) {
        // Cancel and rollback of a leave form both take the form id plus a body, mirroring the
        // attendance amendment pair above.
        Observable observable = service.putLeaveCanceled(id,body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void putLeaveRollBack(Subscriber subscriber, String id ,RequestBody body) {
        Observable observable = service.putLeaveRollBack(id,body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The Subscriber is typed to String, but because of the raw chain that type holds only if the
     * service's declared return type agrees.
     */
    public void postLeaveForm(Subscriber<String> subscriber, RequestBody body) {
        Observable observable = service.postLeaveForm(body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Delivers a list, which may be empty if the server returns none; no null or empty handling
     * happens here.
     */
    public void getEmployeeLeaveInfo(Subscriber<List<EmployeeLeaveInfoEntity>> subscriber,String id){
        Observable observable = service.getEmployeeLeaveInfo(id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void putTaskComplete(Subscriber subscriber, RequestBody subdata) {
        // Map and subscribe are chained on one line here, but the flow is identical to the other
        // methods.
        Observable observable = service.putTaskComplete(subdata).map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    /**
     * page and pageSize are forwarded unchecked, so zero or negative values reach the service as
     * is.
     */
    public void getLeaveRecordList(Subscriber<List<RecordEntity>>subscriber,String employeeId,String scope,int page,int pageSize){
        Observable observable = service.getLeaveRecordList(employeeId,scope,page,pageSize)
                .map(new HttpResultFunc<>());
        toSubscribe(observable,subscriber);
    }

    public void getHaveDetailList(Subscriber<DurationDetailEntity> subscriber,String type,String startTime,String endTime){
        // The time bounds are strings, unlike the long dates used by the duration calls, and are
        // passed through without parsing.
        Observable observable = service.getHaveDetailList (type,startTime,endTime)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Takes the same arguments as getHaveDetailList plus leaveType, forwarded in the order the
     * service declares.
     */
    public void getNoHaveDetailList(Subscriber<DurationDetailEntity> subscriber,String type,String leaveType,String startTime,String endTime){
        Observable observable = service.getNoHaveDetailList (type,leaveType,startTime,endTime)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    //获取补充假单
    public void getLeaveFormCheck(Subscriber<LeaveFormCheckEntity>subscriber,String employeeId){
        // Only the employee id is sent; its result type differs from the duration calls.
        Observable observable = service.getLeaveFormCheck (employeeId)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    //请假组主体单位
    public void getLeaveUnitList(Subscriber<List<LeaveUnitEntity>>subscriber,String leaveUnitId){
        // The parameter is forwarded as the service's only argument; an empty string is not
        // filtered out.
        Observable observable = service.getLeaveUnitList (leaveUnitId)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void getLeaveGroupList(Subscriber<List<LeaveGroupListEntity>>subscriber,String leaveUnitId){
        // Takes the same single id argument as getLeaveUnitList but calls a different endpoint and
        // returns a different entity list.
        Observable observable = service.getLeaveGroupList (leaveUnitId)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
     public void getClaimGroupList(Subscriber<List<ClaimGroupListEntity>>subscriber,String leaveUnitId){
        // Same shape as getLeaveGroupList, against the claim group endpoint.
        Observable observable = service.getClaimGroupList (leaveUnitId)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void getLeaveGroupSetting(Subscriber<LeaveGroupSettingEntity>subscriber,String id){
        // Settings, basic info and sick-leave data for a leave group are each fetched by a
        // separate call with the same id.
        Observable observable = service.getLeaveGroupSetting (id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void getLeaveGroupBasic(Subscriber<LeaveGroupBasicEntity>subscriber,String id){
        Observable observable = service.getLeaveGroupBasic (id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }    public void putLeaveGroupBasic(Subscriber subscriber,String id, RequestBody body) {
        // Updates the basic info fetched by getLeaveGroupBasic, using the same id.
        Observable observable = service.putLeaveGroupBasic (id,body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void postLeaveGroup(Subscriber subscriber,RequestBody body) {
        // Creating a group needs no id; everything goes in the body.
        Observable observable = service.postLeaveGroup (body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void getLeaveGroupSick(Subscriber<LeaveGroupSickEntity> subscriber,String id) {
        // Read half of the sick-leave pair; putLeaveGroupSick below writes the same id.
        Observable observable = service.getLeaveGroupSick (id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void putLeaveGroupSick(Subscriber subscriber,String id, RequestBody body) {
        Observable observable = service.putLeaveGroupSick (id,body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void putSyncLeaveInfo(Subscriber subscriber, RequestBody body) {
        // Takes only a body, with no id argument, unlike most of the other put calls.
        Observable observable = service.putSyncLeaveInfo (body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void deleteLeaveGroup(Subscriber subscriber, String id) {
        // A delete with no body; only the id is sent.
        Observable observable = service.deleteLeaveGroup (id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void getLeaveStatutorySick(Subscriber<List<LeaveAnnualItemEntity>> subscriber, String id) {
        // Yields a list of LeaveAnnualItemEntity, the same item type that getStatutoryAnnual
        // returns.
        Observable observable = service.getLeaveStatutorySick(id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void getLeaveAnnual(Subscriber<LeaveAnnualEntity> subscriber, String id) {
        // Returns one LeaveAnnualEntity rather than a list of items.
        Observable observable = service.getLeaveAnnual(id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void getLeaveApproveRule(Subscriber<LeaveApproveRuleEntity> subscriber, String absenceGroupId,String absenceGroupStatus) {
        // Both the group id and the status string are forwarded; neither is checked for null.
        Observable observable = service.getLeaveApproveRule(absenceGroupId,absenceGroupStatus)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }  public void putLeaveApproveRule(Subscriber subscriber, String id, RequestBody subdata) {
        // Writes an approval rule for an id; the flow matches the other put calls.
        Observable observable = service.putLeaveApproveRule (id,subdata).map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    } public void putLeaveGroupAnnual(Subscriber subscriber, String id, RequestBody subdata) {
        // Same one-line chain as the call above, against the annual leave group endpoint.
        Observable observable = service.putLeaveGroupAnnual (id,subdata).map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    } public void getEmployeeHasGroup(Subscriber<List<LeaveEmployeeHasGroupEntity>> subscriber,String id) {
        // Result list may be empty; callers have to handle that themselves.
        Observable observable = service.getEmployeeHasGroup (id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void getEmployeeList(Subscriber<List<EmployeeOrganizationEntity>>subscriber,String id){
        // Returns EmployeeOrganizationEntity items, the only address book entity type this class
        // uses.
        Observable observable = service.getEmployeeList (id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void putSyncLeaveGroupEmployee(Subscriber subscriber, String id, RequestBody subdata) {
        // Sends the id and body in one call and does not wait on any earlier request here.
        Observable observable = service.putSyncLeaveGroupEmployee (id,subdata).map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void getStatutoryAnnual(Subscriber<List<LeaveAnnualItemEntity>> subscriber,String id) {
        // Same item type as getLeaveStatutorySick, from a different endpoint.
        Observable observable = service.getStatutoryAnnual (id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void putLeaveSupplementAccessory(Subscriber subscriber,String id , RequestBody subdata){
        // Attaches supplementary data to a leave form by id; putOutSupplementAccessory below does
        // the same for outing forms.
        Observable observable = service.putLeaveSupplementAccessory (id,subdata)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void getOutDuration(Subscriber<LeaveDurationEntity> subscriber,long startDate, String startPeriod, long endDate, String endPeriod, String photoNo,String groupId) {
        // Mirrors getLeaveFormDuration but takes photoNo in place of leaveType and employeeId.
        Observable observable = service.getOutDuration(startDate, startPeriod, endDate, endPeriod, photoNo,groupId)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void postOutForm(Subscriber<String> subscriber, RequestBody body) {
        // Same String-typed subscriber as postLeaveForm.
        Observable observable = service.postOutForm(body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }

    public void putOutRollBack(Subscriber subscriber,String id, RequestBody body) {
        // Outing rollback and cancel repeat the leave pair with the same id and body arguments.
        Observable observable = service.putOutRollBack(id,body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }  public void putOutCanceled(Subscriber subscriber,String id, RequestBody body) {
        Observable observable = service.putOutCanceled(id,body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    } public void putOutSupplementAccessory(Subscriber subscriber,String id, RequestBody body) {
        Observable observable = service.putOutSupplementAccessory(id,body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }   public void getOutFormInfo(Subscriber<LeaveInfoEntity> subscriber,String id) {
        // Returns LeaveInfoEntity, the same type as getLeaveFormInfo.
        Observable observable = service.getOutFormInfo(id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void getRulesHint(Subscriber<Boolean> subscriber,String id) {
        // The Subscriber is typed to Boolean, which holds only if the service's declared type
        // agrees, given the raw chain.
        Observable observable = service.getRulesHint(id)
                .map (new HttpResultFunc<>());
        toSubscribe (observable,subscriber);
    }
    public void getSpecialLeave(Subscriber<List<SpecialLeaveListEntity>> subscriber,String id,String date,String employeeId){
        // date is a string passed without parsing, along with the group id and the employee id.
        Observable observable = service.getSpecialLeave (id,date,employeeId)
                .map (new HttpResultFunc<>());
        toSubscribe (observable,subscriber);
    }
    public void putResign(Subscriber subscriber, String id, RequestBody subdata) {
        // putResign and the dimission calls below follow the same id-plus-body pattern as the form
        // calls.
        Observable observable = service.putResign (id,subdata).map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void postDimission(Subscriber subscriber, RequestBody body){
        // Creates a dimission record from the body alone.
        Observable observable = service.postDimission (body).map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void putDimissionCanceled(Subscriber subscriber,String id, RequestBody body) {
        // Cancel and rollback both need the record id and a body.
        Observable observable = service.putDimissionCanceled(id,body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void putDimissionRollBack(Subscriber subscriber,String id, RequestBody body) {
        Observable observable = service.putDimissionRollBack(id,body)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
    public void getDimissionInfo(Subscriber<DimissionInfoEntity> subscriber,String id) {
        // Reads the dimission record for the id into a DimissionInfoEntity.
        Observable observable = service.getDimissionInfo (id)
                .map(new HttpResultFunc<>());
        toSubscribe(observable, subscriber);
    }
}
