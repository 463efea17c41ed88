/*
 * Shared constants: an empty default string and the logcat tag these helpers use.
 */
package com.mellevel.bipolite.eagleeyes.util

const val DEF = ""
const val TAG = "EagleEyes"
