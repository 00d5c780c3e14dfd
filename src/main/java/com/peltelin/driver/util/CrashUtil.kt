package com.peltelin.driver.util

import android.content.Context
import android.util.Log

object CrashUtil {
    /**
     * A readable crash report: the app's package, the thread and the throwable's stack trace.
     */
    @JvmStatic
    fun createCrashMessage(context: Context, throwable: Throwable): String {
        return "package: ${context.packageName}\n" +
            "thread: ${Thread.currentThread().name}\n" +
            Log.getStackTraceString(throwable)
    }
}
