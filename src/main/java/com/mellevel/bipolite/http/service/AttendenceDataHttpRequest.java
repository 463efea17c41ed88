/*
 * Wraps the attendance, overtime, holiday, clock-pin and shift-schedule endpoints of
 * AttendenceDataService, one method per endpoint, each taking a Subscriber plus the request
 * arguments. Every request method follows the same path: it calls the matching service method,
 * maps the emitted value through an HttpResultFunc typed for what the subscriber expects, then
 * passes the observable and subscriber to the inherited toSubscribe. All methods share the one
 * service proxy held by the single instance that getInstance hands out. The methods return void,
 * so results reach callers only through the subscriber.
 */
package com.mellevel.bipolite.http.service;

import android.content.Context;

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
import com.mellevel.data.entity.organization.OrganizationWorkflowApprovalEntity;

import java.util.List;
import java.util.Random;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

/*
 * @Description: get data from network
 */
public class AttendenceDataHttpRequest extends HttpRequest {
    /**
     * Filled lazily by getInstance and never reset, so the first object built is reused for as
     * long as the class stays loaded.
     */
    private static AttendenceDataHttpRequest instants;
    /**
     * Set once in the constructor and used by every request method, so it is non-null on any
     * instance getInstance returns.
     */
    private AttendenceDataService service;

    /**
     * Private, so getInstance is the only way to get an object. super(context) runs first, and the
     * inherited retrofit field must be set by then because create is called on it right after.
     */
    private AttendenceDataHttpRequest(Context context) {

        super(context);
        // create builds the service implementation from the AttendenceDataService interface. Doing
        // it once here means a single proxy serves all request methods.
        service = retrofit.create(AttendenceDataService.class);
    }

    /**
     * Builds the instance only when none exists yet. The context matters only on that first call:
     * a later call with a different context still gets the object built with the first one.
     */
    public static AttendenceDataHttpRequest getInstance(Context context) {
        if (instants == null)

            instants = new AttendenceDataHttpRequest(context);
        return instants;
    }

    /**
     * Sends the caller-built body unchanged to postAddAttendence. The subscriber receives the
     * AddAttendanceEntity that HttpResultFunc yields from the response.
     */
    public void postAddAttendence(Subscriber<AddAttendanceEntity> subscriber, RequestBody body) {

        // Observable is declared raw here and in every method below, which drops the element type.
        // The compiler therefore does not check that the HttpResultFunc type argument matches the
        // subscriber's type, so changing one means changing the other by hand.
        Observable observable = service.postAddAttendence(body)
                .map(new HttpResultFunc<AddAttendanceEntity>());

        // Final step of every request method. The method itself returns void, so the caller sees
        // the outcome only through the subscriber's callbacks.
        toSubscribe(observable, subscriber);
    }

    /**
     * Paged overload. companyId and name are sent together with page and size, so the caller picks
     * both the filter and the slice; page and size are not range-checked here.
     */
    public void getAttendenceGroup(Subscriber<List<AttendenceGroupEntity>> subscriber, String companyId, String name,
                                   int page, int size) {
        Observable observable = service.getAttendenceGroup(companyId, name, page, size)
                .map(new HttpResultFunc<List<AttendenceGroupEntity>>());

        toSubscribe(observable, subscriber);
    }

    /**
     * Unpaged overload. The service variant takes only companyId and name, so no paging values are
     * sent at all.
     */
    public void getAttendenceGroup(Subscriber<List<AttendenceGroupEntity>> subscriber, String companyId, String name) {
        Observable observable = service.getAttendenceGroup(companyId, name)
                .map(new HttpResultFunc<List<AttendenceGroupEntity>>());

        toSubscribe(observable, subscriber);
    }

    /**
     * Unlike the two getAttendenceGroup overloads, the query travels in the request body through
     * postAttendenceGroup, yet the subscriber gets the same List<AttendenceGroupEntity> type.
     */
    public void postAttendanceGroup(Subscriber<List<AttendenceGroupEntity>> subscriber, RequestBody body, int page, int size) {
        Observable observable = service.postAttendenceGroup(body)
                .map(new HttpResultFunc<List<AttendenceGroupEntity>>());

        toSubscribe(observable, subscriber);
    }

    /**
     * organizationId and employeeId keep their order into the service call. Both are String, so a
     * caller that swaps them still compiles.
     */
    public void getAttendancePrivilegeList(Subscriber<List<AttendancePrivilegeEntity>> subscriber, String organizationId, String employeeId) {
        Observable observable = service.getAttendancePrivilegeList(organizationId, employeeId)
                .map(new HttpResultFunc<List<AttendancePrivilegeEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The service method is named getGroupSetUp, not after this wrapper, which matters when
     * tracing callers from the service side.
     */
    public void getAttendenceGroupSetUp(Subscriber<AttendenceGroupSetEntity> subscriber, String id) {
        Observable observable = service.getGroupSetUp(id)
                .map(new HttpResultFunc<AttendenceGroupSetEntity>());
        toSubscribe(observable, subscriber);
    }

    public void getGroupBasicInfo(Subscriber<BasicInfoEntity> subscriber, String id) {
        Observable observable = service.getGroupBasicInfo(id)
                .map(new HttpResultFunc<BasicInfoEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * All three ids are sent in the given order. With a raw Subscriber and HttpResultFunc<Object>,
     * any payload arrives as an untyped Object; the same holds for every raw-Subscriber method
     * here.
     */
    public void deleteAttendenceGroup(Subscriber subscriber, String id, String groupId, String employeeId) {
        Observable observable = service.deleteAttendenceGroup(id, groupId, employeeId)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Read side of the overtime-group calls that follow. Delete takes only an id, add only a body,
     * and update both an id and a body.
     */
    public void getAttendanceOvertimeGroup(Subscriber<List<OvertimeEntity>> subscriber, String id) {
        Observable observable = service.getAttendanceOvertimeGroup(id)
                .map(new HttpResultFunc<List<OvertimeEntity>>());

        toSubscribe(observable, subscriber);
    }

    public void deleteAttendanceOvertimeGroup(Subscriber subscriber, String id) {
        Observable observable = service.deleteAttendanceOvertimeGroup(id)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    public void addAttendanceOvertimeGroup(Subscriber subscriber, RequestBody body) {
        Observable observable = service.addAttendanceOvertimeGroup(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    public void updateAttendanceOvertimeGroup(Subscriber subscriber, String id, RequestBody body) {
        Observable observable = service.updateAttendanceOvertimeGroup(id, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Returns a single OvertimeRuleEntity through its own endpoint, unlike the list from
     * getAttendanceOvertimeGroup.
     */
    public void getAttendanceOvertimeInfo(Subscriber<OvertimeRuleEntity> subscriber, String id) {
        Observable observable = service.getAttendanceOvertimeInfo(id)
                .map(new HttpResultFunc<OvertimeRuleEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * organizationId precedes groupId in both this signature and the service call.
     */
    public void getEmployeeCrumb(Subscriber<List<EmployeeCrumbEntity>> subscriber, String organizationId, String groupId) {
        Observable observable = service.getEmployeeCrumb(organizationId, groupId)
                .map(new HttpResultFunc<List<EmployeeCrumbEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The subscriber is typed String here, so the response goes through HttpResultFunc<String>
     * rather than the Object mapping most write calls use.
     */
    public void postOvertime(Subscriber<String> subscriber, RequestBody body) {
        Observable observable = service.postOvertime(body)
                .map(new HttpResultFunc<String>());
        toSubscribe(observable, subscriber);
    }

    /**
     * getOvertimeForm and getOvertimeWorkflow below take the same single id argument but map to
     * different entity types.
     */
    public void getOvertimeForm(Subscriber<OvertimeFormEntity> subscriber, String id) {
        Observable observable = service.getOvertimeForm(id)
                .map(new HttpResultFunc<OvertimeFormEntity>());
        toSubscribe(observable, subscriber);
    }

    public void getOvertimeWorkflow(Subscriber<OvertimeWorkflowEntity> subscriber, String id) {
        Observable observable = service.getOvertimeWorkflow(id)
                .map(new HttpResultFunc<OvertimeWorkflowEntity>());

        toSubscribe(observable, subscriber);
    }

    /**
     * No id is passed separately, so whatever identifies the task has to be inside the body.
     */
    public void putTaskComplete(Subscriber subscriber, RequestBody body) {
        Observable observable = service.putTaskComplete(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Rollback and the cancel call below share the shape id plus body, and both map to Object.
     */
    public void putOvertimeRollback(Subscriber subscriber, String id, RequestBody body) {
        Observable observable = service.putOvertimeRollback(id, body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    public void putOvertimeCancel(Subscriber subscriber, String id, RequestBody body) {
        Observable observable = service.putOvertimeCancel(id, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Read half of a pair. The getter is keyed by id, while updateAttendanceOvertimeRuleSetting
     * below carries everything in its body.
     */
    public void getAttendanceOvertimeRuleSettingInfo(Subscriber<AttendenceOvertimeSettingEntity> subscriber, String id) {
        Observable observable = service.getAttendanceOvertimeRuleSettingInfo(id)
                .map(new HttpResultFunc<AttendenceOvertimeSettingEntity>());

        toSubscribe(observable, subscriber);
    }

    public void updateAttendanceOvertimeRuleSetting(Subscriber subscriber, RequestBody body) {
        Observable observable = service.updateAttendanceOvertimeRuleSetting(body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    /**
     * All three strings pass straight through. startDate is not parsed or checked here, so its
     * format is whatever the caller supplies.
     */
    public void getWorkflowApproval(Subscriber<OrganizationWorkflowApprovalEntity> subscriber, String workflowId, String companyId, String startDate) {
        Observable observable = service.getWorkflowApproval(workflowId, companyId, startDate)
                .map(new HttpResultFunc<OrganizationWorkflowApprovalEntity>());

        toSubscribe(observable, subscriber);
    }

    /**
     * Seven String arguments are forwarded in order with no checks. Because they share one type, a
     * caller that swaps, say, endDate with startTime still compiles, and the values are sent as
     * given.
     */
    public void getCheckOvertime(Subscriber<Object> subscriber, String employeeId, String semester, String startDate, String
            endDate, String startTime, String endTime, String type) {
        Observable observable = service.getCheckOvertime(employeeId, semester, startDate, endDate, startTime, endTime, type)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Takes the first four values of getCheckOvertime without the times and type, plus a status.
     * The subscriber gets a Boolean through HttpResultFunc<Boolean>.
     */
    public void checkOvertimeCompensation(Subscriber<Boolean> subscriber, String employeeId, String semester, String
            startDate, String endDate, String status) {
        Observable observable = service.checkOvertimeCompensation(employeeId, semester, startDate, endDate, status)
                .map(new HttpResultFunc<Boolean>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The target id is passed apart from the body, the same split used by the other put calls in
     * this class.
     */
    public void putAttendanceBasicInfo(Subscriber subscriber, String id, RequestBody body) {
        Observable observable = service.putAttendanceBasicInfo(id, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Keyed by id. getEmployeeShiftPlan further down returns the same ShiftPlanEntity type but is
     * keyed by employeeId.
     */
    public void getShiftPlan(Subscriber<ShiftPlanEntity> subscriber, String id) {
        Observable observable = service.getShiftPlan(id)
                .map(new HttpResultFunc<ShiftPlanEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Sends id then plantId. getScheduleShiftList further down takes only plantId and yields the
     * same list type.
     */
    public void getShift(Subscriber<List<ShiftPlanMondayEntity>> subscriber, String id, String plantId) {
        Observable observable = service.getShift(id, plantId)
                .map(new HttpResultFunc<List<ShiftPlanMondayEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Creation sends a body alone, while putShift and putShiftPlan below take the target id
     * separately from the body.
     */
    public void postShift(Subscriber subscriber, RequestBody body) {
        Observable observable = service.postShift(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    public void putShift(Subscriber subscriber, String id, RequestBody body) {
        Observable observable = service.putShift(id, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    public void putShiftPlan(Subscriber subscriber, String id, RequestBody body) {
        Observable observable = service.putShiftPlan(id, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Takes no arguments, so the request carries no filter and the whole list the endpoint returns
     * goes to the subscriber.
     */
    public void getHoliday(Subscriber<List<AttendanceHolidayEntity>> subscriber) {
        Observable observable = service.getHoliday()
                .map(new HttpResultFunc<List<AttendanceHolidayEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * getHolidayDetailYear below adds a year string to this same id, and both map to the same
     * detail list type.
     */
    public void getHolidayDetail(Subscriber<List<AttendanceHolidayDetailEntity>> subscriber, String id) {
        Observable observable = service.getHolidayDetail(id)
                .map(new HttpResultFunc<List<AttendanceHolidayDetailEntity>>());
        toSubscribe(observable, subscriber);
    }

    public void getHolidayDetailYear(Subscriber<List<AttendanceHolidayDetailEntity>> subscriber, String id, String year) {
        Observable observable = service.getHolidayDetailYear(id, year)
                .map(new HttpResultFunc<List<AttendanceHolidayDetailEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * No id argument, so the holiday being updated is identified only by the body.
     */
    public void putAttendanceHoliday(Subscriber subscriber, RequestBody body) {
        Observable observable = service.putAttendanceHoliday(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The parameter spelled gloupId is passed as the second service argument. The coordinate and
     * Wi-Fi methods after this come in matching pairs (list, create, update, single read, delete)
     * with the same argument shapes.
     */
    public void getClockPinWifiList(Subscriber<List<AttendanceClockWifiEntity>> subscriber, String id, String gloupId) {
        Observable observable = service.getClockPinWifiList(id, gloupId)
                .map(new HttpResultFunc<List<AttendanceClockWifiEntity>>());
        toSubscribe(observable, subscriber);
    }

    public void getClockPinCoordinateList(Subscriber<List<AttendanceClockCoordinateEntity>> subscriber, String id, String gloupId) {
        Observable observable = service.getClockPinCoordinateList(id, gloupId)
                .map(new HttpResultFunc<List<AttendanceClockCoordinateEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Creation maps to the stored pin entity type, whereas the later update and delete calls map
     * to Object.
     */
    public void postClockPinCoordinate(Subscriber<AttendancePinCoordinateEntity> subscriber, RequestBody body) {
        Observable observable = service.postClockPinCoordinate(body)
                .map(new HttpResultFunc<AttendancePinCoordinateEntity>());
        toSubscribe(observable, subscriber);

    }

    public void postClockPinWifi(Subscriber<AttendancePinWifiEntity> subscriber, RequestBody body) {
        Observable observable = service.postClockPinWifi(body)
                .map(new HttpResultFunc<AttendancePinWifiEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Updates take the id separately from the body, the same as putClockPinWifi below.
     */
    public void putClockPinCoordinate(Subscriber subscriber, String id, RequestBody body) {
        Observable observable = service.putClockPinCoordinate(id, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    public void putClockPinWifi(Subscriber subscriber, String id, RequestBody body) {
        Observable observable = service.putClockPinWifi(id, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Single-item reads keyed by the same id that the put calls above take.
     */
    public void getClockPinCoordinate(Subscriber<AttendancePinCoordinateEntity> subscriber, String id) {
        Observable observable = service.getClockPinCoordinate(id)
                .map(new HttpResultFunc<AttendancePinCoordinateEntity>());
        toSubscribe(observable, subscriber);
    }

    public void getClockPinWifi(Subscriber<AttendancePinWifiEntity> subscriber, String id) {
        Observable observable = service.getClockPinWifi(id)
                .map(new HttpResultFunc<AttendancePinWifiEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * id and clockId are both sent, in that order. clockId appears only in the two delete calls.
     */
    public void deleteClockPinCoordinate(Subscriber subscriber, String id, String clockId) {
        Observable observable = service.deleteClockPinCoordinate(id, clockId)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    public void deleteClockPinWifi(Subscriber subscriber, String id, String clockId) {
        Observable observable = service.deleteClockPinWifi(id, clockId)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Uses service methods separate from the postClockPin ones above and maps to Object rather
     * than to a pin entity, so callers get no created record back.
     */
    public void postAttendancePinCoordinate(Subscriber subscriber, RequestBody body) {
        Observable observable = service.postAttendancePinCoordinate(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    public void postAttendancePinWifi(Subscriber subscriber, RequestBody body) {
        Observable observable = service.postAttendancePinWifi(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * getShiftScheduleGroupPin below adds a plantId to this call shape and returns the same
     * AttendanceGroupPinEntity type.
     */
    public void getAttendanceGroupPin(Subscriber<AttendanceGroupPinEntity> subscriber, String id) {
        Observable observable = service.getAttendanceGroupPin(id)
                .map(new HttpResultFunc<AttendanceGroupPinEntity>());
        toSubscribe(observable, subscriber);
    }

    public void getShiftScheduleGroupPin(Subscriber<AttendanceGroupPinEntity> subscriber, String id, String plantId) {
        Observable observable = service.getShiftScheduleGroupPin(id, plantId)
                .map(new HttpResultFunc<AttendanceGroupPinEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The plain list here and the schedule variant below use separate endpoints but the same
     * EmployeeOrganizationEntity list type. Their post counterparts follow them.
     */
    public void getAttendanceGroupEmployeeList(Subscriber<List<EmployeeOrganizationEntity>> subscriber, String id) {
        Observable observable = service.getAttendanceGroupEmployeeList(id)
                .map(new HttpResultFunc<List<EmployeeOrganizationEntity>>());
        toSubscribe(observable, subscriber);
    }

    public void getAttendanceGroupScheduleEmployeeList(Subscriber<List<EmployeeOrganizationEntity>> subscriber, String id) {
        Observable observable = service.getAttendanceGroupScheduleEmployeeList(id)
                .map(new HttpResultFunc<List<EmployeeOrganizationEntity>>());
        toSubscribe(observable, subscriber);
    }

    public void postAttendanceGroupEmployee(Subscriber subscriber, RequestBody body) {
        Observable observable = service.postAttendanceGroupEmployee(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    public void postAttendanceGroupScheduleEmployee(Subscriber subscriber, RequestBody body) {
        Observable observable = service.postAttendanceGroupScheduleEmployee(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Shift assignments for a schedule group are sent entirely in the body, and any result arrives
     * as Object.
     */
    public void postAttendanceGroupScheduleShift(Subscriber subscriber, RequestBody body) {
        Observable observable = service.postAttendanceGroupScheduleShift(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Keyed by plantId alone, unlike getShift, which also needs an id.
     */
    public void getScheduleShiftList(Subscriber<List<ShiftPlanMondayEntity>> subscriber, String plantId) {
        Observable observable = service.getScheduleShiftList(plantId)
                .map(new HttpResultFunc<List<ShiftPlanMondayEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Keyed by employeeId. The preview arrives as one CompensationPreviewEntity.
     */
    public void getCompensationPreview(Subscriber<CompensationPreviewEntity> subscriber, String employeeId) {
        Observable observable = service.getCompensationPreview(employeeId)
                .map(new HttpResultFunc<CompensationPreviewEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Read half of a switch. The getter yields a Boolean, and updateClockSwitch below sends the
     * new state in the body with the id apart.
     */
    public void getClockSwitch(Subscriber<Boolean> subscriber, String id) {
        Observable observable = service.getClockSwitch(id)
                .map(new HttpResultFunc<Boolean>());
        toSubscribe(observable, subscriber);
    }

    public void updateClockSwitch(Subscriber subscriber, String id, RequestBody body) {
        Observable observable = service.updateClockSwitch(id, body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Keyed by an email string rather than an id, and the string is forwarded unchanged.
     */
    public void getDepartmentEmployee(Subscriber<List<DepartmentEmployeeEntity>> subscriber, String email) {
        Observable observable = service.getDepartmentEmployee(email)
                .map(new HttpResultFunc<List<DepartmentEmployeeEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The order companyId, startDate, endDate, organizationId is kept in the service call. Both
     * dates are plain strings passed as given.
     */
    public void getRosters(Subscriber<List<RosterEntity>> subscriber, String companyId, String startDate, String endDate, String organizationId) {
        Observable observable = service.getRosters(companyId, startDate, endDate, organizationId)
                .map(new HttpResultFunc<List<RosterEntity>>());
        toSubscribe(observable, subscriber);
    }

    public void getEmployeeShiftPlan(Subscriber<ShiftPlanEntity> subscriber, String employeeId) {
        Observable observable = service.getEmployeeShiftPlan(employeeId)
                .map(new HttpResultFunc<ShiftPlanEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The getter is keyed by id, while updateDeductionSetting below sends only a body.
     */
    public void getDeductionSetting(Subscriber<DeductionSettingEntity> subscriber, String id) {
        Observable observable = service.getDeductionSetting(id)
                .map(new HttpResultFunc<DeductionSettingEntity>());
        toSubscribe(observable, subscriber);
    }

    public void updateDeductionSetting(Subscriber subscriber, RequestBody body) {
        Observable observable = service.updateDeductionSetting(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Same paging shape as the paged getAttendenceGroup. page and size go to the service without
     * bounds checks, so zero or negative values are sent as they are.
     */
    public void getScheduleList(Subscriber<List<ScheduleListBean>> subscriber, String organizationId, String name, int page,
                                int size) {
        Observable observable = service.getScheduleList(organizationId, name, page, size)
                .map(new HttpResultFunc<List<ScheduleListBean>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * One ScheduleShiftPinsEntity per id, not a list.
     */
    public void getScheduleShiftPins(Subscriber<ScheduleShiftPinsEntity> subscriber, String id) {
        Observable observable = service.getScheduleShiftPins(id)
                .map(new HttpResultFunc<ScheduleShiftPinsEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * body comes first and companyId second, matching the service signature, which reverses the
     * id-first order most methods here use.
     */
    public void getScheduleEmployeeList(Subscriber<ScheduleAdminEntity> subscriber, RequestBody body, String companyId) {
        Observable observable = service.getScheduleEmployeeList(body, companyId)
                .map(new HttpResultFunc<ScheduleAdminEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * startDate and endDate are strings forwarded without parsing.
     */
    public void getTeamScheduleList(Subscriber<TeamScheduleEntity> subscriber, String companyId, String startDate, String endDate) {
        Observable observable = service.getTeamScheduleList(companyId, startDate, endDate)
                .map(new HttpResultFunc<TeamScheduleEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * id is a long here, although most ids in this class are String. date is passed as a string.
     */
    public void getScheduleEmployeeDetail(Subscriber<ScheduleShiftVoFindListEntity> subscriber, long id, String employeeId,
                                          String date) {
        Observable observable = service.getScheduleEmployeeDetail(id, employeeId, date)
                .map(new HttpResultFunc<ScheduleShiftVoFindListEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * A draft is posted with a body. postShiftSchedule below takes only companyId and maps to
     * String, and postShiftScheduleNotice again carries a body.
     */
    public void postShiftScheduleDraft(Subscriber subscriber, RequestBody body) {
        Observable observable = service.postShiftScheduleDraft(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    public void postShiftSchedule(Subscriber<String> subscriber, String companyId) {
        Observable observable = service.postShiftSchedule(companyId)
                .map(new HttpResultFunc<String>());
        toSubscribe(observable, subscriber);
    }

    public void postShiftScheduleNotice(Subscriber subscriber, RequestBody body) {
        Observable observable = service.postShiftScheduleNotice(body)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Returns a single AttendanceGroupInfoEntity, whereas the schedule check below returns a list
     * of AttendanceCheckEntity for the same kind of id argument.
     */
    public void getAttendanceGroupCheck(Subscriber<AttendanceGroupInfoEntity> subscriber, String id) {
        Observable observable = service.getAttendanceGroupCheck(id)
                .map(new HttpResultFunc<AttendanceGroupInfoEntity>());
        toSubscribe(observable, subscriber);
    }

    public void getAttendanceGroupScheduleCheck(Subscriber<List<AttendanceCheckEntity>> subscriber, String id) {
        Observable observable = service.getAttendanceGroupScheduleCheck(id)
                .map(new HttpResultFunc<List<AttendanceCheckEntity>>());
        toSubscribe(observable, subscriber);
    }

    public void getScheduleEmployee(Subscriber<TeamScheduleEntity> subscriber, RequestBody body) {
        // A new Random is created on each call, seeded by the runtime rather than fixed.
        Random random = new Random();
        // nextInt(100000000) yields a value from 0 to 99999999 inclusive and never 100000000. The
        // value is sent next to the body, so two calls with equal bodies normally send different
        // numbers.
        int xx = random.nextInt(100000000);

        Observable observable = service.getScheduleEmployee(body, xx)
                .map(new HttpResultFunc<TeamScheduleEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * shiftDateNumber and isTimeOffShift are strings passed unchanged, so their encoding is
     * whatever the caller chooses. id is a long, as in getScheduleEmployeeDetail.
     */
    public void getScheduleDetail(Subscriber<ScheduleShiftVoFindListEntity> subscriber, long id, String employeeId, String
            shiftDateNumber, String isTimeOffShift) {
        Observable observable = service.getScheduleDetail(id, employeeId, shiftDateNumber, isTimeOffShift)
                .map(new HttpResultFunc<ScheduleShiftVoFindListEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Keyed by a String id and mapped to one AttendanceEntity.
     */
    public void getAttendanceGroupId(Subscriber<AttendanceEntity> subscriber, String id) {
        Observable observable = service.getAttendanceGroupId(id)
                .map(new HttpResultFunc<AttendanceEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Keyed by companyId. The result is a String, so no date parsing happens here.
     */
    public void getReleaseLastTime(Subscriber<String> subscriber, String companyId) {
        Observable observable = service.getReleaseLastTime(companyId)
                .map(new HttpResultFunc<String>());
        toSubscribe(observable, subscriber);
    }

    /**
     * size is a long and the only numeric argument. The service receives companyId, date, size,
     * employeeId in that order.
     */
    public void getImportantNoticeList(Subscriber<List<ImportantNoticeEmployeeEntity>> subscriber, String companyId, String
            date, long size, String employeeId) {
        Observable observable = service.getImportantNoticeList(companyId, date, size, employeeId)
                .map(new HttpResultFunc<List<ImportantNoticeEmployeeEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Returns the type of one shift as a String, while getAttendanceShiftType below returns a
     * typed list for a whole company.
     */
    public void getShiftType(Subscriber<String> subscriber, String id) {
        Observable observable = service.getShiftType(id)
                .map(new HttpResultFunc<String>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Same AttendanceCheckEntity list type as getAttendanceGroupScheduleCheck, but selected by
     * employee and date string.
     */
    public void getShiftByEmployeeId(Subscriber<List<AttendanceCheckEntity>> subscriber, String employeeId, String date) {
        Observable observable = service.getShiftByEmployeeId(employeeId, date)
                .map(new HttpResultFunc<List<AttendanceCheckEntity>>());
        toSubscribe(observable, subscriber);
    }

    public void getAttendanceShiftType(Subscriber<List<AttendanceShiftTypeEntity>> subscriber, String companyId) {
        Observable observable = service.getAttendanceShiftType(companyId)
                .map(new HttpResultFunc<List<AttendanceShiftTypeEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Keyed by companyId only. The subscriber gets a list of ScheduleEmployeeEntity.
     */
    public void getNoticeEmployeeList(Subscriber<List<ScheduleEmployeeEntity>> subscriber, String companyId) {
        Observable observable = service.getNoticeEmployeeList(companyId)
                .map(new HttpResultFunc<List<ScheduleEmployeeEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The leave variant takes a start and end date. The outgoing variant below takes a single
     * date, and both return the same AttendanceShiftEntity list.
     */
    public void getLeaveAttendanceAndShiftInfo(Subscriber<List<AttendanceShiftEntity>> subscriber, String companyId, String
            employeeId, String startDate, String endDate) {
        Observable observable = service.getLeaveAttendanceAndShiftInfo(companyId, employeeId, startDate, endDate)
                .map(new HttpResultFunc<List<AttendanceShiftEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * companyId, employeeId and date are forwarded in that order, each unchecked.
     */
    public void getOutGoingAttendanceAndShiftInfo(Subscriber<List<AttendanceShiftEntity>> subscriber, String companyId, String
            employeeId, String date) {
        Observable observable = service.getOutGoingAttendanceAndShiftInfo(companyId, employeeId, date)
                .map(new HttpResultFunc<List<AttendanceShiftEntity>>());
        toSubscribe(observable, subscriber);
    }
}
