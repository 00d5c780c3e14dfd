/*
 * One shared logger for the voice assistant; it writes each message to the Android log at info
 * level under the caller's tag.
 */
package com.didi.map.sdk.assistant.log;

import android.util.Log;

/**
 * The voice assistant's log.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}
