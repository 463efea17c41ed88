/*
 * Persists Log records as Gson JSON in the CrashLog table and reads or deletes them again. The
 * public Safe wrappers catch and print any Throwable, so a database failure never reaches the
 * caller, and a failed read looks like an empty list.
 */
package com.mellevel.bipolite.eagleeyes.cache

import com.mellevel.bipolite.database.CrashLog
import com.mellevel.bipolite.db.CrashLogDao
import com.mellevel.bipolite.eagleeyes.model.Log
import com.mellevel.bipolite.myapp.MyApp
import com.google.gson.Gson

class Storage private constructor() {
    var gson = Gson()

    fun saveLogSafe(log: Log) {
        try {
            saveLog(log)
        } catch (t: Throwable) {
            print(t)
        }
    }

    fun readAllLogsSafe(): List<Log> {
        return try {
            readAllLogs()
        } catch (t: Throwable) {
            print(t)
            emptyList<Log>()
        }
    }

    fun deleteLogsSafe(logs: List<Log>) {
        try {
            deleteLogs(logs)
        } catch (t: Throwable) {
            print(t)
        }
    }

    private fun saveLog(log: Log) {
        val crashLog = toCrashLog(log)
        dao().saveInTx(crashLog)
    }

    private fun readAllLogs(): List<Log> {
        return dao().queryBuilder().list().map { it.fromCrashLog() }
    }

    // Logs without a numeric crash id map to key -1
    private fun deleteLogs(logs: List<Log>) {
        dao().deleteByKeyInTx(logs.map { it.crashId?.toLongOrNull() ?: -1L })
    }

    private fun toCrashLog(log: Log): CrashLog {
        return CrashLog().apply {
            value = gson.toJson(log)
        }
    }

    private fun CrashLog.fromCrashLog(): Log {
        // The row id becomes crashId, so deleteLogs can later remove exactly the rows that were
        // read.
        return gson.fromJson(value, Log::class.java).apply {
            crashId = "${id}"
        }
    }

    private fun dao(): CrashLogDao {
        // MyApp's daoSession must exist before any storage call.
        return MyApp.getApp().daoSession.crashLogDao
    }

    companion object {
        /**
         * lazy gives one shared instance, created on first access.
         */
        val instance by lazy { Storage() }
    }
}
