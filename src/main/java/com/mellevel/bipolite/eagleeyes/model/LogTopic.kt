/*
 * Puts a list of Log records into a map with fixed topic and source entries and serializes it with
 * Gson.
 */
package com.mellevel.bipolite.eagleeyes.model

import com.google.gson.Gson

class LogTopic(var logs: List<Log>) : ILogAble {
    fun toJson(): String {
        val temp = mutableMapOf<String, Any>()
        temp["__topic__"] = "exception upload"
        temp["__source__"] = "app_android"
        temp["__logs__"] = logs
        return Gson().toJson(temp)
    }

}
