/*
 * Holds one mutable Boolean, accountOpened, in a data class that compares by value.
 */
package com.mellevel.bipolite.entity

data class MobileCheckEntity(
    var accountOpened: Boolean
)
