/*
 * Lets each log part copy its own fields onto a shared Log.
 */
package com.mellevel.bipolite.eagleeyes.model

interface ILogAble {
    fun fill(target: Log) {}
}
