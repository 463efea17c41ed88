/*
 * Wraps the organization-setting endpoints: a settings summary plus three parallel groups (ranks,
 * labor contract parties and cost centers), each with list, create, update, delete and detail
 * calls. Every method gets an Observable from OrganizationSettingDataService, maps it through
 * HttpResultFunc and hands it, with the Subscriber, to the inherited toSubscribe. List and detail
 * calls in all three groups are typed with RankListEntity, so one entity class carries the data of
 * each group. A single instance is created lazily by getInstance and then reused.
 */
package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.entity.organization_setting.OrganizationSettingEntity;
import com.mellevel.bipolite.entity.organization_setting.RankListEntity;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscriber;

public class OrganizationSettingDataHttpRequest extends HttpRequest {
    private static OrganizationSettingDataHttpRequest instants;
    /**
     * Created after the HttpRequest constructor returns, from the retrofit field it inherits.
     */
    private OrganizationSettingDataService service = retrofit.create(OrganizationSettingDataService.class);

    private OrganizationSettingDataHttpRequest(Context context) {
        super(context);
    }

    /**
     * Later calls return the first instance and do not use their context.
     */
    public static OrganizationSettingDataHttpRequest getInstance(Context context) {
        if (instants == null) {
            instants = new OrganizationSettingDataHttpRequest(context);
        }
        return instants;
    }

    /**
     * The service sends cooId as the coOrgId query parameter.
     */
    public void getOrganizationSetting(Subscriber<OrganizationSettingEntity> subscriber, String cooId) {
        toSubscribe(service.getOrganizationSetting(cooId)
                        .map(new HttpResultFunc<OrganizationSettingEntity>())
                , subscriber);
    }

    public void getRankList(Subscriber<List<RankListEntity>> subscriber, String cooId) {
        toSubscribe(service.getRankList(cooId)
                        .map(new HttpResultFunc<List<RankListEntity>>())
                , subscriber);
    }

    public void postAddRank(Subscriber subscriber, RequestBody bodyRequest) {
        toSubscribe(service.postAddRank(bodyRequest)
                        .map(new HttpResultFunc())
                , subscriber);
    }

    /**
     * Despite the name, this is the update step: it sends a PUT to the same path that postAddRank
     * POSTs to.
     */
    public void putAddRank(Subscriber subscriber, RequestBody bodyRequest) {
        toSubscribe(service.putAddRank(bodyRequest)
                        .map(new HttpResultFunc())
                , subscriber);
    }

    /**
     * The rank id goes into the path and cooId into the query, because the DELETE carries no body.
     */
    public void deleteRank(Subscriber subscriber, String rankId, String cooId) {
        toSubscribe(service.deleteRank(rankId, cooId)
                        .map(new HttpResultFunc())
                , subscriber);
    }

    public void getRankDetail(Subscriber<RankListEntity> subscriber, String rankId) {
        toSubscribe(service.getRankDetail(rankId)
                        .map(new HttpResultFunc<RankListEntity>())
                , subscriber);
    }

    public void getLaborList(Subscriber<List<RankListEntity>> subscriber, String cooId) {
        toSubscribe(service.getLaborList(cooId)
                        .map(new HttpResultFunc<List<RankListEntity>>())
                , subscriber);
    }

    public void postAddLabor(Subscriber subscriber, RequestBody bodyRequest) {
        toSubscribe(service.postAddLabor(bodyRequest)
                        .map(new HttpResultFunc())
                , subscriber);
    }

    /**
     * This is the PUT counterpart of postAddLabor on the same path, the update step for a labor
     * contract party.
     */
    public void putAddLabor(Subscriber subscriber, RequestBody bodyRequest) {
        toSubscribe(service.putAddLabor(bodyRequest)
                        .map(new HttpResultFunc())
                , subscriber);
    }

    public void deleteLabor(Subscriber subscriber, String laborContractPartiesId, String cooId) {
        toSubscribe(service.deleteLabor(laborContractPartiesId, cooId)
                        .map(new HttpResultFunc())
                , subscriber);
    }

    /**
     * Detail for a labor contract party is also typed as RankListEntity.
     */
    public void getLaborDetail(Subscriber<RankListEntity> subscriber, String laborContractPartiesId) {
        toSubscribe(service.getLaborDetail(laborContractPartiesId)
                        .map(new HttpResultFunc<RankListEntity>())
                , subscriber);
    }

    public void getCostList(Subscriber<List<RankListEntity>> subscriber, String cooId) {
        toSubscribe(service.getCostList(cooId)
                        .map(new HttpResultFunc<List<RankListEntity>>())
                , subscriber);
    }

    public void postAddCost(Subscriber subscriber, RequestBody bodyRequest) {
        toSubscribe(service.postAddCost(bodyRequest)
                        .map(new HttpResultFunc())
                , subscriber);
    }

    /**
     * This is the PUT counterpart of postAddCost on the same path.
     */
    public void putAddCost(Subscriber subscriber, RequestBody bodyRequest) {
        toSubscribe(service.putAddCost(bodyRequest)
                        .map(new HttpResultFunc())
                , subscriber);
    }

    /**
     * Cost center deletion has the same shape as deleteRank and deleteLabor: an id in the path
     * plus a coOrgId query.
     */
    public void deleteCost(Subscriber subscriber, String costCenterId, String cooId) {
        toSubscribe(service.deleteCost(costCenterId, cooId)
                        .map(new HttpResultFunc())
                , subscriber);
    }

    public void getCostDetail(Subscriber<RankListEntity> subscriber, String costCenterId) {
        toSubscribe(service.getCostDetail(costCenterId)
                        .map(new HttpResultFunc<RankListEntity>())
                , subscriber);
    }
}
