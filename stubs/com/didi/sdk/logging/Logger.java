package com.didi.sdk.logging;

import android.util.Log;

/**
 * Stand-in for the logging SDK's logger: each line goes to Logcat under the logger's name. The
 * SDK's log files and upload are not rebuilt.
 */
public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
