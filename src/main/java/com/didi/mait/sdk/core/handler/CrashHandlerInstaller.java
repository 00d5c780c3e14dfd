/*
 * Installs a new DefaultCrashHandler as the process-wide default uncaught-exception handler.
 */
package com.didi.mait.sdk.core.handler;

public class CrashHandlerInstaller {

    public static void install() {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultCrashHandler());
    }
}
