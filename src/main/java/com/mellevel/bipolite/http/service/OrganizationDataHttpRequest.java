/*
 * Wraps the organization Retrofit endpoints for callers that pass in a Subscriber. Each public
 * method asks OrganizationDataService for an Observable, maps it through a HttpResultFunc typed
 * with the expected payload, and passes the result with the caller's Subscriber to the inherited
 * toSubscribe. One shared instance is created lazily by getInstance and then reused, and its
 * service proxy is built once from the retrofit field inherited from HttpRequest. Departments,
 * company details and dissolution, employee placement, work history, education, social-security
 * data and the last working date all go through this same three-step chain.
 */
package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.entity.employee.EmployeeIdentyEntity;
import com.mellevel.data.entity.organization.CompanyInfoEntity;
import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity;
import com.mellevel.data.entity.organization.InviteMessageEntity;
import com.mellevel.data.entity.organization.OrganizationChartEntity;
import com.mellevel.data.entity.organization.OrganizationTreeEntity;
import com.mellevel.data.entity.organization.SingleDepartmentInfoEntity;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * Keeps no per-call state; its only fields are the shared instance and the service proxy.
 */
public class OrganizationDataHttpRequest extends HttpRequest {
    /**
     * Set on the first getInstance call and never reset afterwards.
     */
    private static OrganizationDataHttpRequest instants;
    /**
     * Field initializers run after the HttpRequest constructor has finished, so this line sees
     * whatever retrofit that constructor left in place, and the proxy is created once per
     * instance.
     */
    private OrganizationDataService service = retrofit.create(OrganizationDataService.class);

    private OrganizationDataHttpRequest(Context context) {
        super(context);
    }

    /**
     * Returns the same object on every call after the first, and the context passed on later calls
     * is not used.
     */
    public static OrganizationDataHttpRequest getInstance(Context context) {
        if (instants == null) {
            instants = new OrganizationDataHttpRequest(context);
        }
        return instants;
    }

    /**
     * Retrofit's Observable is cold, so no request is sent until something subscribes to the
     * mapped Observable, and that step is left to toSubscribe.
     */
    public void getOrganizationChart(Subscriber<OrganizationChartEntity> subscriber, String organizationId) {
        toSubscribe(service.getOrganizationChart(organizationId)
                        .map(new HttpResultFunc<OrganizationChartEntity>())
                , subscriber);
    }

    public void getOrganizationTree(Subscriber<List<OrganizationTreeEntity>> subscriber, String organizationId) {
        toSubscribe(service.getOrganizationTree(organizationId)
                        .map(new HttpResultFunc<List<OrganizationTreeEntity>>())
                , subscriber);
    }

    /**
     * The service types this payload as Boolean, which matches the HttpResultFunc type argument,
     * but the Subscriber itself is raw.
     */
    public void postDepartment(Subscriber subscriber, RequestBody bodyRequest) {
        toSubscribe(service.postDepartment(bodyRequest)
                        .map(new HttpResultFunc<Boolean>())
                , subscriber);
    }

    /**
     * The service returns a raw BaseResponse for this call, so the Boolean type argument exists
     * only in the mapper's declaration.
     */
    public void editDepartmentInfo(Subscriber subscriber, String departmentId, RequestBody bodyRequest) {
        toSubscribe(service.editDepartmentInfo(departmentId, bodyRequest)
                        .map(new HttpResultFunc<Boolean>())
                , subscriber);
    }

    public void getSingleDepartmentInfo(Subscriber<SingleDepartmentInfoEntity> subscriber, String departmentId) {
        toSubscribe(service.getSingleDepartmentInfo(departmentId)
                        .map(new HttpResultFunc<SingleDepartmentInfoEntity>())
                , subscriber);
    }

    public void deleteDepartment(Subscriber subscriber, String departmentId) {
        toSubscribe(service.deleteDepartment(departmentId)
                        .map(new HttpResultFunc<Boolean>())
                , subscriber);
    }

    public void getCompanyInfo(Subscriber<CompanyInfoEntity> subscriber, String companyId) {
        toSubscribe(service.getCompanyInfo(companyId)
                        .map(new HttpResultFunc<CompanyInfoEntity>())
                , subscriber);
    }

    /**
     * Uses a raw HttpResultFunc, so the mapped value reaches the raw Subscriber without a
     * compile-time type.
     */
    public void editCompanyInfo(Subscriber subscriber, String companyId, RequestBody bodyRequest) {
        toSubscribe(service.editCompanyInfo(companyId, bodyRequest)
                        .map(new HttpResultFunc())
                , subscriber);
    }

    /**
     * No request body is sent, and the company is identified only by the path.
     */
    public void postCompanyDissolvation(Subscriber subscriber, String companyId) {
        toSubscribe(service.postCompanyDissolvation(companyId)
                        .map(new HttpResultFunc())
                , subscriber);
    }

    public void getOrganizationEmployee(Subscriber<List<EmployeeOrganizationEntity>> subscriber, String organizationId) {
        toSubscribe(service.getOrganizationEmployee(organizationId)
                        .map(new HttpResultFunc<List<EmployeeOrganizationEntity>>())
                , subscriber);
    }

    /**
     * channel is passed through unchecked as a query value.
     */
    public void getInvitationMessage(Subscriber<InviteMessageEntity> subscriber, String companyId, String channel) {
        toSubscribe(service.getInvitationMessage(companyId, channel)
                        .map(new HttpResultFunc<InviteMessageEntity>())
                , subscriber);
    }

    public void getEmployeeOrganizationInfo(Subscriber<EmployeeOrganizationInfoEntity> subscriber, String employeeId, String companyId) {
        toSubscribe(service.getEmployeeOrganizationInfo(employeeId, companyId)
                        .map(new HttpResultFunc<EmployeeOrganizationInfoEntity>())
                , subscriber);
    }

    public void batchMoveTo(Subscriber subscriber, RequestBody bodyRequest) {
        toSubscribe(service.batchMoveTo(bodyRequest)
                        .map(new HttpResultFunc())
                , subscriber);
    }

    public void postEmployeeOrganization(Subscriber subscriber, String employeeId, RequestBody bodyRequest) {
        toSubscribe(service.postEmployeeOrganization(employeeId, bodyRequest)
                        .map(new HttpResultFunc())
                , subscriber);
    }

    /**
     * employeeId fills the path and companyId becomes the company_id query value.
     */
    public void deleteEmployee(Subscriber subscriber, String employeeId, String companyId){
        toSubscribe(service.deleteEmployee(employeeId, companyId)
                .map(new HttpResultFunc())
        ,subscriber);
    }

    public void putEmployeeWorkExperience(Subscriber subscriber, RequestBody bodyRequest){
        toSubscribe(service.putEmployeeWorkExperience(bodyRequest)
                        .map(new HttpResultFunc())
                ,subscriber);
    }

    public void putEmployeeEducation(Subscriber subscriber, RequestBody bodyRequest){
        toSubscribe(service.putEmployeeEducation(bodyRequest)
                        .map(new HttpResultFunc())
                ,subscriber);
    }

    public void getSocialSecurityInfo(Subscriber<EmployeeIdentyEntity> subscriber, String employeeId){
        toSubscribe(service.getSocialSecurityInfo(employeeId)
                .map(new HttpResultFunc<EmployeeIdentyEntity>())
                ,subscriber);
    }

    public void postSocialSecurityInfo(Subscriber subscriber, RequestBody bodyRequest){
        toSubscribe(service.postSocialSecurityInfo(bodyRequest)
                .map(new HttpResultFunc())
                ,subscriber);
    }

    /**
     * The service declares a LastWorkingDateEntity payload, but with the raw Subscriber and
     * HttpResultFunc the caller must cast the value it receives.
     */
    public void getLastWorkingDate(Subscriber subscriber, String employeeId, String lastWorkingDate){
        toSubscribe(service.getLastWorkingDate(employeeId, lastWorkingDate)
                .map(new HttpResultFunc())
                ,subscriber);
    }
}
