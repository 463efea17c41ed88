/*
 * Holds one Wi-Fi entry for an organization, with SSID, MAC, names, a deleted flag and timestamps
 * kept as strings.
 */
package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON keys are ignored during deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ScheduleWifiEntity(
    val coOrgId: String?,
    val createdTime: String?,
    val deleted: Boolean?,
    val id: String?,
    val mac: String?,
    val name: String?,
    val shortName: String?,
    val ssid: String?,
    val updatedTime: String?
)
