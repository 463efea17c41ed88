/*
 * Pairs a mutable url string with a read-only name string; equality and copy cover both.
 */
package com.mellevel.bipolite.entity

data class PdfUrlEntity(
    var url: String,
    val name: String,
)
