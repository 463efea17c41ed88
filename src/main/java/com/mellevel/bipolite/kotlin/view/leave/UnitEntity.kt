/*
 * Holds a type, a title and whether the entry is checked.
 */
package com.mellevel.bipolite.kotlin.view.leave

data class UnitEntity (
        var type: String? = null,
        var title: String? = null,
        var check: Boolean = false
)
