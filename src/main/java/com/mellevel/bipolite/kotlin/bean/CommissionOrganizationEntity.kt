/*
 * Wraps a mutable list of CommissionOrganizationItemEntity with a total that is stored as given,
 * not derived from the list's size.
 */
package com.mellevel.bipolite.kotlin.bean

import com.mellevel.data.entity.organization.CommissionOrganizationItemEntity

data class CommissionOrganizationEntity(
        val commissionOrgnizationList: MutableList<CommissionOrganizationItemEntity>,
        val total: Int
)
