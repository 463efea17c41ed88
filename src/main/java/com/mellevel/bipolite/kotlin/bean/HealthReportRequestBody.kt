package com.mellevel.bipolite.kotlin.bean

/**
 * Every field is sent as text; only the fellow-resident condition and the remark may be null.
 */
data class HealthReportRequestBody(
    var employeeId: String,
    var fellowResidentsHealthCondition: String?,//同居人身体状况
    var haveFellowResidents: String,//是否有同居人
    var healthCondition: String,
    var latitude: String,//经纬度
    var longitude: String,//经纬度
    var position: String,//地址和位置
    var remark: String?,//备注
    var submitTime: String,//提交时间
    var temperature: String//体温
)
