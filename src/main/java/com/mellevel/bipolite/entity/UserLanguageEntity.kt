/*
 * Wraps one mutable language string in a data class whose equality compares that string.
 */
package com.mellevel.bipolite.entity

data class UserLanguageEntity(
    var language: String
)
