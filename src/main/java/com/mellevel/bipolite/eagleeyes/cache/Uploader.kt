/*
 * Runs one upload pass on a background thread. After a delay it reads every stored log and posts
 * them together as a single LogTopic JSON body. It deletes them from Storage only if the post
 * succeeded, so a failed batch stays for a later pass.
 */
package com.mellevel.bipolite.eagleeyes.cache

import com.mellevel.bipolite.eagleeyes.model.Log
import com.mellevel.bipolite.eagleeyes.model.LogTopic
import com.mellevel.bipolite.eagleeyes.util.logUploadError
import com.mellevel.bipolite.eagleeyes.util.logUploadSuccess

import okhttp3.Request
import okhttp3.RequestBody

class Uploader(
    private val timeout: Long = 2000L
) : Runnable {
    override fun run() {
        Thread.sleep(timeout)
        val logs = Storage.instance.readAllLogsSafe()
        if (logs.isEmpty()) return
        if (!uploadLogs(logs)) return
        // Deletion uses the ids of the logs read above, so logs saved while the upload was running
        // are kept.
        Storage.instance.deleteLogsSafe(logs)
    }

    private fun uploadLogs(logs: List<Log>): Boolean {
        val topic = LogTopic(logs)
        return uploadTopic(topic)
    }

    private fun uploadTopic(topic: LogTopic): Boolean {
        return try {
            val logJson = topic.toJson()
            val body = RequestBody.create(JSON, logJson)
            val request = Request.Builder()
                    // The setting bipolite.logstoreUrl points runs and tests at a logstore here.
                    .url(System.getProperty("bipolite.logstoreUrl", URL))
                    .post(body)
                    .build()

            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw Exception("Bad HTTP Response Code")
                }
            }
            logUploadSuccess(topic)
            true
        } catch (t: Throwable) {
            logUploadError(topic)
            false
        }
    }
}
