/*
 * Holds one employee record read from JSON by Jackson; each field is nullable with a null default,
 * so properties absent from the input stay null.
 */
package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON properties are ignored instead of failing deserialization, so extra fields in the
 * input are tolerated.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ImportantNoticeEmployeeEntity (
        var admin: Boolean? = null,
        var subAdmin: Boolean? = null,
        var header: Boolean? = null,
        var departmentHeader: Boolean? = null,
        var leaved: Boolean? = null,
        var avatar: String? = null,
        var coOrgId: String? = null,
        var displayName: String? = null,
        var legalName: String? = null,
        var position: String? = null,
        var id: String? = null)
