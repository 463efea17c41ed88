package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * 排班的坐标点列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ScheduleCoordinateEntity(
    val addressDetail: String?,
    val addressName: String?,
    val coOrgId: String?,
    val createdTime: String?,
    val deleted: Boolean?,
    val distance: Int?,
    val id: String?,
    val latitude: String?,
    val longitude: String?,
    val shortName: String?,
    val updatedTime: String?,
    var check: Boolean = false
) : Serializable
