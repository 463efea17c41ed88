/*
 * Handles uncaught exceptions by reporting the thread and throwable to EagleEyes, asking
 * ProcessPhoenix to restart the app at WelcomeActivity, and then passing the crash to the earlier
 * default handler.
 */
package com.mellevel.bipolite.eagleeyes.inject

import android.content.Intent
import com.mellevel.bipolite.activity.setting.WelcomeActivity
import com.mellevel.bipolite.eagleeyes.EagleEyes
import com.jakewharton.processphoenix.ProcessPhoenix

class UncaughtExceptionHandler : Thread.UncaughtExceptionHandler {

    /**
     * Read once when this object is built, so it holds whatever default handler existed at that
     * moment.
     */
    private var handler: Thread.UncaughtExceptionHandler =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread?, e: Throwable?) {
        EagleEyes.emitUncaughtException(t, e)
        val intent = Intent(EagleEyes.context, WelcomeActivity::class.java)
        ProcessPhoenix.triggerRebirth(EagleEyes.context, intent)
        runCatching {
            handler.uncaughtException(t, e)
        }
    }
}
