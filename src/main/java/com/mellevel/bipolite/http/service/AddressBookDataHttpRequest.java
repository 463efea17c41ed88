/*
 * Fetches address-book data for screens that pass an RxJava Subscriber. Each public method builds
 * the matching AddressBookDataService call and maps its BaseResponse envelope through
 * HttpResultFunc, so the subscriber gets only the data, or an ApiException when errcode is not
 * "0". It then passes the Observable to the inherited toSubscribe, which requests on the io
 * scheduler and delivers on the main thread. One instance is kept in a static field and reused, so
 * every call shares the client built by HttpRequest, with its token interceptor and cache.
 */
package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.entity.addressbook.AddressBookDetailEntity;
import com.mellevel.bipolite.entity.addressbook.AddressBookEntity;
import com.mellevel.bipolite.entity.addressbook.AddressBookSearchEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;

import java.util.List;

import rx.Subscriber;

/**
 * Address book calls (AddressBookDataService), each mapped through HttpResultFunc and handed with
 * the caller's subscriber to toSubscribe.
 */
public class AddressBookDataHttpRequest extends HttpRequest {

    /**
     * Filled by the first getInstance call; later calls return it whatever Context they pass, so
     * the client keeps the Context from that first call.
     */
    private static AddressBookDataHttpRequest instants;

    private AddressBookDataService service;

    private AddressBookDataHttpRequest(Context context) {
        super(context);
        // Uses the Retrofit that HttpRequest's constructor has just built; the proxy turns each
        // annotated AddressBookDataService method into an HTTP call.
        service = retrofit.create(AddressBookDataService.class);
    }

    public static AddressBookDataHttpRequest getInstance(Context context) {
        if (instants == null) {
            instants = new AddressBookDataHttpRequest(context);
        }
        return instants;
    }

    public void getAddressBookList(Subscriber<AddressBookEntity> subscriber, String companyId) {
        toSubscribe(service.getAddressBookList(companyId).map(new HttpResultFunc<AddressBookEntity>()), subscriber);
    }

    public void getOrgnizationList(Subscriber<OrgnizationEntity> subscriber, String organizationId) {
        toSubscribe(service.getOrgnizationList(organizationId).map(new HttpResultFunc<OrgnizationEntity>()), subscriber);
    }

    public void getTabData(Subscriber<List<OrgnizationHeadEntity>> subscriber, String organizationId) {
        toSubscribe(service.getTabData(organizationId).map(new HttpResultFunc<List<OrgnizationHeadEntity>>()), subscriber);
    }

    /**
     * Finds the department path from the employee's side, which needs both the employee and the
     * company; getTabData finds the same kind of list from a department id.
     */
    public void getCurrentTabData(Subscriber<List<OrgnizationHeadEntity>> subscriber, String employeeId, String companyId) {
        toSubscribe(service.getCurrentTabData(employeeId, companyId).map(new HttpResultFunc<List<OrgnizationHeadEntity>>()), subscriber);
    }

    public void getAddressBookDetail(Subscriber<AddressBookDetailEntity> subscriber, String employeeId, String companyId) {
        toSubscribe(service.getAddressBookDetail(employeeId, companyId).map(new HttpResultFunc<AddressBookDetailEntity>()), subscriber);
    }

    /**
     * Retrofit sends keyword as the keyword query parameter and encodes it, so callers need not
     * escape spaces or non-ASCII text.
     */
    public void getAddressBookSearch(Subscriber<AddressBookSearchEntity> subscriber, String companyId, String keyword) {
        toSubscribe(service.getAddressBookSearch(companyId, keyword).map(new HttpResultFunc<AddressBookSearchEntity>()), subscriber);
    }
}
