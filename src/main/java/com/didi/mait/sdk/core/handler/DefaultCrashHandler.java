/*
 * Uncaught-exception handler that reports the crash and then chains to whatever default handler
 * existed when it was constructed, so normal crash handling still runs afterward.
 */
package com.didi.mait.sdk.core.handler;

public class DefaultCrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public DefaultCrashHandler() {
        // The old handler is captured before this one replaces it; otherwise the handler would
        // hold itself and recurse without end.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        reportCrash(thread, ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void reportCrash(Thread thread, Throwable throwable) {
    }
}
