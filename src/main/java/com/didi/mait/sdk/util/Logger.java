/*
 * Writes messages to the Android log at info level.
 */
package com.didi.mait.sdk.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
