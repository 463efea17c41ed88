/*
 * Declares the Retrofit endpoints for the address book, each returning an Observable of the app's
 * BaseResponse envelope typed with its payload. The paths have no leading slash, so they are
 * appended to the base URL's path. The muscat paths are keyed by company or organization id; the
 * dukang-employee paths are keyed by employee id, with the company given as a query parameter.
 */
package com.mellevel.bipolite.http.service;

import com.mellevel.bipolite.entity.addressbook.AddressBookDetailEntity;
import com.mellevel.bipolite.entity.addressbook.AddressBookEntity;
import com.mellevel.bipolite.entity.addressbook.AddressBookSearchEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.data.common.BaseResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The address book: the company's people, a department's members and sub-departments, the
 * department path (tabs) above a department or an employee, an employee's card and the search.
 */
public interface AddressBookDataService {

    @GET("muscat/companies/{company_id}/address_book")
    Observable<BaseResponse<AddressBookEntity>> getAddressBookList(@Path("company_id") String companyId);

    @GET("muscat/organizations/{organization_id}/members")
    Observable<BaseResponse<OrgnizationEntity>> getOrgnizationList(@Path("organization_id") String organizationId);

    /**
     * Gives the same list type as getCurrentTabData, so a caller can build the department path
     * from either a department id or an employee.
     */
    @GET("muscat/organizations/{organization_id}/path")
    Observable<BaseResponse<List<OrgnizationHeadEntity>>> getTabData(@Path("organization_id") String organizationId);

    @GET("dukang-employee/employees/{employee_id}/organization_path")
    Observable<BaseResponse<List<OrgnizationHeadEntity>>> getCurrentTabData(@Path("employee_id") String employeeId, @Query("company_id") String companyId);

    @GET("dukang-employee/employees/{employee_id}/address_book")
    Observable<BaseResponse<AddressBookDetailEntity>> getAddressBookDetail(@Path("employee_id") String employeeId, @Query("company_id") String companyId);

    /**
     * Retrofit leaves a null keyword out of the URL and does not send it as an empty parameter.
     */
    @GET("muscat/companies/{company_id}/address_book/search")
    Observable<BaseResponse<AddressBookSearchEntity>> getAddressBookSearch(@Path("company_id") String companyId, @Query("keyword") String keyword);
}
