package com.mellevel.bipolite.kotlin.helper

/**
 * Companies allowed to schedule past dates. None is named here, so past dates stay locked.
 */
object SchedulingConfig {
    private val historySchedulingCompanies: Set<String> = emptySet()

    @JvmStatic
    fun isCompanyAcceptHistoryScheduling(companyId: String?): Boolean {
        return companyId != null && historySchedulingCompanies.contains(companyId)
    }
}
