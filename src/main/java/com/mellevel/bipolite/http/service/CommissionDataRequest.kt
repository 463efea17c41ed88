/*
 * Sends commission, position, ranking and performance requests through the Retrofit interface
 * CommissionDataService, from one lazily created instance. Each public method gets an observable
 * from the service and maps it through HttpResultFunc, typed to the payload the caller's
 * Subscriber expects. It then passes that observable and the subscriber to toSubscribe, inherited
 * from HttpRequest. Results reach the caller only through the subscriber. No method returns a
 * value, and the only state kept is the shared service proxy.
 */
package com.mellevel.bipolite.http.service

import android.content.Context
import com.mellevel.bipolite.kotlin.bean.CommissionCycleEntity
import com.mellevel.bipolite.kotlin.bean.CommissionCycleNewEntity
import com.mellevel.bipolite.kotlin.bean.CommissionDetailEntity
import com.mellevel.bipolite.kotlin.bean.CommissionListEntity
import com.mellevel.bipolite.kotlin.bean.CommissionOrgEntity
import com.mellevel.bipolite.kotlin.bean.CommissionOrganizationEntity
import com.mellevel.bipolite.kotlin.bean.PerformanceDetailItemEntity
import com.mellevel.bipolite.kotlin.bean.PositionListEntity
import com.mellevel.bipolite.kotlin.bean.RankEntity
import com.mellevel.bipolite.kotlin.bean.RankKpiEntity
import com.mellevel.data.entity.organization.CommissionOrganizationItemEntity
import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity
import okhttp3.RequestBody
import rx.Subscriber

/**
 * @description 提成相关接口
 */
class CommissionDataRequest private constructor(context: Context) : HttpRequest(context) {

    /**
     * The proxy is built once per instance from the inherited retrofit, and every request method
     * below calls through it.
     */
    private var service: CommissionDataService = retrofit.create(CommissionDataService::class.java)

    companion object {
        // This holds the single shared instance; it is a public var, so code elsewhere can replace
        // or clear it.
        var instants: CommissionDataRequest? = null
        fun getInstance(context: Context): CommissionDataRequest {
            // The first call builds the instance with its context. Later calls return that same
            // instance and ignore their own context argument.
            if (instants == null) {
                instants = CommissionDataRequest(context)
            }
            return instants as CommissionDataRequest
        }
    }
    
    /***************************************************role space***************************************************/
    fun postPositionList(
        subscriber: Subscriber<PositionListEntity>,
        requestBody: RequestBody,
        offset: Int,
        limit: Int
    ) {
        // The filter travels in the body, while offset and limit go to the service as separate
        // paging arguments.
        val observable = service.getPositionList(requestBody, offset, limit).map(HttpResultFunc<PositionListEntity>())
        toSubscribe(observable, subscriber)
    }

    fun addPosition(subscriber: Subscriber<Any>,body: RequestBody) {
        // Any is the payload type, so the subscriber learns whether the add succeeded but gets no
        // typed result; edit and delete follow the same pattern.
        val observable = service.postAddPosition(body).map(HttpResultFunc<Any>())
        toSubscribe(observable, subscriber)
    }

    fun putEditPosition(subscriber: Subscriber<Any>,positionId:String,body: RequestBody) {
        // positionId picks the position to update, and the body carries its new values.
        val observable = service.putEditPosition(positionId,body).map(HttpResultFunc<Any>())
        toSubscribe(observable, subscriber)
    }

    fun deletePosition(subscriber: Subscriber<Any>,positionId: String) {
        val observable = service.deletePosition(positionId).map(HttpResultFunc<Any>())
        toSubscribe(observable, subscriber)
    }

    fun getPositionDetail(subscriber: Subscriber<EmployeeOrganizationInfoEntity.PositionDetailEntity>, positionId: String) {
        // A single position is fetched by id and delivered as
        // EmployeeOrganizationInfoEntity.PositionDetailEntity.
        val observable = service.getPositionDetail(positionId).map(HttpResultFunc<EmployeeOrganizationInfoEntity.PositionDetailEntity>())
        toSubscribe(observable, subscriber)
    }


    /**
     * 不依赖角色提成组织列表
     */
    fun postCommissionOrganizationList(subscriber: Subscriber<CommissionOrganizationEntity>, requestBody: RequestBody, offset: Int, limit: Int) {
        // This call pages in the same way as postPositionList: the body is the filter, and offset
        // and limit pass through unchanged.
        val observable = service.postCommissionOrganizationList(requestBody, offset, limit).map(HttpResultFunc<CommissionOrganizationEntity>())
        toSubscribe(observable, subscriber)
    }

    fun getCommissionOrganizationRoute(subscriber: Subscriber<MutableList<CommissionOrganizationItemEntity>> , coOrgId:String,commissionOrgnizationId:String) {
        // Both ids go to the service in parameter order, coOrgId first, and the result is a list
        // of organization items.
        val observable = service.getCommissionOrganizationRoute(coOrgId,commissionOrgnizationId).map(HttpResultFunc<List<CommissionOrganizationItemEntity>>())
        toSubscribe(observable, subscriber)
    }

    /**
     * 获取提成组织列表
     */
    fun getCommissionOrganizationList(
        subscriber: Subscriber<MutableList<CommissionOrgEntity>>,
        employeeId: String
    ) {
        // Only employeeId is sent; getCommissionOrganizationListNew further narrows the list by
        // cycleDetailId.
        val observable =
            service.getCommissionOrganizationList(employeeId).map(HttpResultFunc<List<CommissionOrgEntity>>())
        toSubscribe(observable, subscriber)
    }

    /**
     * 获取periodList
     * cycleDetail
     */
    fun getPerformanceCycleList(
        subscriber: Subscriber<MutableList<CommissionCycleEntity>>,
        coOrgId: String,
        employeeId: String,
        commissionOrgId: String
    ) {
        // The cycle detail endpoint is called with coOrgId, employeeId and commissionOrgId in that
        // order, and returns a list of cycles.
        val observable =
            service.getCommissionCycleDetailList(coOrgId, employeeId, commissionOrgId)
                .map(HttpResultFunc<List<CommissionCycleEntity>>())
        toSubscribe(observable, subscriber)
    }

    fun getPerformanceCycleListNew(
        subscriber: Subscriber<MutableList<CommissionCycleNewEntity>>,
        coOrgId: String
    ) {
        // This variant needs only coOrgId, and it yields CommissionCycleNewEntity items instead of
        // CommissionCycleEntity.
        val observable =
            service.getCommissionCycleDetailListNew(coOrgId)
                .map(HttpResultFunc<List<CommissionCycleNewEntity>>())
        toSubscribe(observable, subscriber)
    }
    
    fun getCommissionOrganizationListNew(
        subscriber: Subscriber<MutableList<CommissionOrgEntity>>,
        employeeId: String,
        cycleDetailId: String
    ) {
        // employeeId and cycleDetailId are passed in that order to the service's newer
        // organization list endpoint.
        val observable = service.getCommissionOrganizationListNew(
            employeeId,
            cycleDetailId
        ).map(HttpResultFunc<List<CommissionOrgEntity>>())
        toSubscribe(observable, subscriber)
    }

    /**
     * 查询绩效数据
     */
    fun getCommissionPerformanceList(
        subscriber: Subscriber<MutableList<PerformanceDetailItemEntity>>,
        employeeId: String,
        cycleDetailId: String,
        orgId: String
    ) {
        // The achievement list endpoint takes employeeId, cycleDetailId and orgId and returns a
        // list of performance items.
        val observable =
            service.getCommissionAchievementList(employeeId, cycleDetailId, orgId)
                .map(HttpResultFunc<List<PerformanceDetailItemEntity>>())
        toSubscribe(observable, subscriber)
    }

    /**
     * detail
     */
    fun getCommissionPerformanceDetail(
        subscriber: Subscriber<PerformanceDetailItemEntity>,
        commissionResultId: String
    ) {
        // One item is looked up by commissionResultId, and it uses the same
        // PerformanceDetailItemEntity type as the list entries above.
        val observable = service.getCommissionAchievementDetail(commissionResultId)
            .map(HttpResultFunc<PerformanceDetailItemEntity>())
        toSubscribe(observable, subscriber)
    }

    /**
     * 获取原来提成列表
     */
    fun getCommissionResultList(subscriber: Subscriber<CommissionListEntity>, year: Int, coOrgId: String, employeeId: String) {
        // year is passed as an Int together with both ids, and one CommissionListEntity comes back
        // rather than a list.
        val observable = service.getCommissionResultList(year, coOrgId, employeeId).map(HttpResultFunc<CommissionListEntity>())
        toSubscribe(observable, subscriber)
    }

    /**
     * 获取提成详情
     */
    fun getCommissionResultDetail(subscriber: Subscriber<MutableList<CommissionDetailEntity>>
                                  ,coOrgId: String, employeeId: String,cycleDetailId:String) {
        // The argument order is coOrgId, employeeId, then cycleDetailId, and the result is a list
        // of detail entries.
        val observable = service.getCommissionResultDetail(coOrgId, employeeId,cycleDetailId).map(HttpResultFunc<List<CommissionDetailEntity>>())
        toSubscribe(observable, subscriber)
    }

    fun getCommissionCycleList(subscriber: Subscriber<MutableList<String>>, employeeId: String) {
        // Cycles for an employee come back as plain strings, not entity objects.
        val observable = service.getCommissionCycleList(employeeId).map(HttpResultFunc<List<String>>())
        toSubscribe(observable, subscriber)
    }

    /**
     * 获取关键KPI
     */
    fun getKpiList(subscriber: Subscriber<MutableList<RankKpiEntity>>, employeeId: String,commissionOrgId:String) {
        // KPIs are requested for one employee within one commission organization, given by
        // commissionOrgId.
        val observable = service.getKpiList(employeeId,commissionOrgId).map(HttpResultFunc<List<RankKpiEntity>>())
        toSubscribe(observable, subscriber)
    }

    /**
     * 排名接受默认统计范围配置 排名x/y名 排名率
     */
    fun postRankList(subscriber: Subscriber<RankEntity>,requestBody: RequestBody) {
        // The rank query travels entirely in the request body, and a single RankEntity is
        // delivered.
        val observable = service.postRankList(requestBody).map(HttpResultFunc<RankEntity>())
        toSubscribe(observable, subscriber)
    }

    fun getCommissionShowStatus(subscriber: Subscriber<String>,coOrgId: String,type:String) {
        // The show status is returned as a raw String, and type is passed to the service unchanged
        // alongside coOrgId.
        val observable = service.getCommissionShowStatus(coOrgId,type).map(HttpResultFunc<String>())
        toSubscribe(observable, subscriber)
    }

}
