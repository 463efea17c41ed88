package com.mellevel.bipolite.kotlin.bean

import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * @Description:    职位列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PositionListEntity(
    var positionVoList: List<EmployeeOrganizationInfoEntity.PositionDetailEntity>,
    var total: Int
)
