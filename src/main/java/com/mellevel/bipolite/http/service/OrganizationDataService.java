/*
 * Declares the Retrofit endpoints for the organization chart and tree, departments, company
 * profile and dissolution, invitations and employee records. Each placeholder in braces is filled
 * from the @Path argument of the same name, and @Query arguments become URL parameters. Each call
 * returns a cold RxJava 1 Observable of BaseResponse. OrganizationDataHttpRequest wraps each of
 * these with a payload mapper.
 */
package com.mellevel.bipolite.http.service;

import com.mellevel.bipolite.entity.LastWorkingDateEntity;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.entity.employee.EmployeeIdentyEntity;
import com.mellevel.data.common.BaseResponse;
import com.mellevel.data.entity.organization.CompanyInfoEntity;
import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity;
import com.mellevel.data.entity.organization.InviteMessageEntity;
import com.mellevel.data.entity.organization.OrganizationChartEntity;
import com.mellevel.data.entity.organization.OrganizationTreeEntity;
import com.mellevel.data.entity.organization.SingleDepartmentInfoEntity;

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

public interface OrganizationDataService {
    @GET("muscat/organizations/{organization_id}/chart")
    Observable<BaseResponse<OrganizationChartEntity>> getOrganizationChart(@Path("organization_id") String organizationId);

    @GET("muscat/organizations/{organization_id}/tree")
    Observable<BaseResponse<List<OrganizationTreeEntity>>> getOrganizationTree(@Path("organization_id") String organizationId);

    /**
     * Among the write calls in this interface, only this one has a typed Boolean payload; the
     * others return a raw BaseResponse.
     */
    @POST("dukang-organization/departments")
    Observable<BaseResponse<Boolean>> postDepartment(@Body RequestBody bodyRequest);

    @PUT("dukang-organization/departments/{department_id}")
    Observable<BaseResponse> editDepartmentInfo(@Path("department_id") String departmentId
            , @Body RequestBody bodyRequest);

    @GET("dukang-organization/departments/{department_id}")
    Observable<BaseResponse<SingleDepartmentInfoEntity>> getSingleDepartmentInfo(@Path("department_id") String departmentId);

    @DELETE("dukang-organization/departments/{department_id}")
    Observable<BaseResponse> deleteDepartment(@Path("department_id") String departmentId);

    @GET("muscat/companies/{company_id}")
    Observable<BaseResponse<CompanyInfoEntity>> getCompanyInfo(@Path("company_id") String companyId);

    @PUT("muscat/companies/{company_id}")
    Observable<BaseResponse> editCompanyInfo(@Path("company_id") String companyId
            , @Body RequestBody bodyRequest);

    @POST("muscat/companies/{companyId}/dissolvation")
    Observable<BaseResponse> postCompanyDissolvation(@Path("companyId") String companyId);

    @GET("muscat/organizations/{organization_id}/employees")
    Observable<BaseResponse<List<EmployeeOrganizationEntity>>> getOrganizationEmployee(@Path("organization_id") String organizationId);

    /**
     * Both arguments go into the query string as company_id and channel, and a null value drops
     * its key.
     */
    @GET("muscat/invitation/invitation_message")
    Observable<BaseResponse<InviteMessageEntity>> getInvitationMessage(@Query("company_id") String companyId
                                                                        , @Query("channel") String channel);

    /**
     * employee_id fills the path, and company_id is appended as a query parameter.
     */
    @GET("dukang-employee/employees/{employee_id}/organization")
    Observable<BaseResponse<EmployeeOrganizationInfoEntity>> getEmployeeOrganizationInfo(@Path("employee_id") String employeeId
                                                                            , @Query("company_id") String companyId);

    /**
     * No id appears in the URL, so any target ids travel in the body.
     */
    @PUT("dukang-employee/employees/batch")
    Observable<BaseResponse> batchMoveTo(@Body RequestBody bodyRequest);

    @PUT("dukang-employee/employees/{employee_id}/organization")
    Observable<BaseResponse> postEmployeeOrganization(@Path("employee_id") String employeeId
                                                        , @Body RequestBody bodyRequest);

    @DELETE("dukang-employee/employees/{employee_id}")
    Observable<BaseResponse> deleteEmployee(@Path("employee_id") String employeeId, @Query("company_id") String companyId);

    @PUT("dukang-employee/employees/work")
    Observable<BaseResponse> putEmployeeWorkExperience(@Body RequestBody bodyRequest);

    @PUT("dukang-employee/employees/education")
    Observable<BaseResponse> putEmployeeEducation(@Body RequestBody bodyRequest);

    /**
     * The read goes to a path under mapi, while the matching write in postSocialSecurityInfo uses
     * the same path without it.
     */
    @GET("dukang-employee/mapi/employees/profile/bankcard/certificate/socialsecurityprovidentfund/photo")
    Observable<BaseResponse<EmployeeIdentyEntity>> getSocialSecurityInfo(@Query("employeeId") String employeeId);

    @POST("dukang-employee/employees/profile/bankcard/certificate/socialsecurityprovidentfund/photo")
    Observable<BaseResponse> postSocialSecurityInfo(@Body RequestBody bodyRequest);

    /**
     * The lastWorkingDate string is sent as given, so its format is set by the caller and the
     * server.
     */
    @GET("dukang-employee/employee/lastWorkingDate/{employeeId}")
    Observable<BaseResponse<LastWorkingDateEntity>> getLastWorkingDate(@Path("employeeId") String employeeId, @Query("lastWorkingDate") String lastWorkingDate);

}
