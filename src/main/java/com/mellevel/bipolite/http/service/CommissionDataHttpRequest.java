/*
 * Sends position-management requests (list, add, edit, delete, detail) through
 * CommissionDataService and delivers each result to the caller's subscriber. Each method maps the
 * service Observable through HttpResultFunc and passes it to the inherited toSubscribe. One
 * instance, created lazily by getInstance, is shared, and its service proxy is built from the
 * inherited retrofit in the constructor.
 */
package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.kotlin.bean.PositionListEntity;
import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class CommissionDataHttpRequest extends HttpRequest {

    private static CommissionDataHttpRequest instants;
    private CommissionDataService service;

    /**
     * Private, so getInstance is the only way to obtain an instance, and the Context from its
     * first call is the one kept.
     */
    private CommissionDataHttpRequest(Context context) {
        super(context);
        service =  retrofit.create(CommissionDataService.class);
    }

    public static CommissionDataHttpRequest getInstance(Context context) {
        if (instants == null) {
            instants = new CommissionDataHttpRequest(context);
        }
        return instants;
    }

    /**
     * Calls service.getPositionList and forwards params, page and size unchanged, so the paging
     * values are whatever the caller supplies.
     */
    public void postPositionList(Subscriber<PositionListEntity> subscriber, RequestBody params, int page, int size) {
        Observable observable = service.getPositionList(params, page, size)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void addPosition(Subscriber subscriber, RequestBody params) {
        Observable observable = service.postAddPosition(params)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    /**
     * groupId selects the position to edit, and in deletePosition the one to delete; params is
     * sent unchanged as the request body.
     */
    public void putEditPosition(Subscriber subscriber, String groupId, RequestBody params) {
        Observable observable = service.putEditPosition(groupId, params)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void deletePosition(Subscriber subscriber, String groupId) {
        Observable observable = service.deletePosition(groupId)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void getPositionDetail(Subscriber<EmployeeOrganizationInfoEntity.PositionDetailEntity> subscriber, String positionId) {
        Observable observable = service.getPositionDetail(positionId)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

}
