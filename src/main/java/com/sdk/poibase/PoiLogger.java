/*
 * Formats a message with String.format and writes it to the info log.
 */
package com.sdk.poibase;

import android.util.Log;

public final class PoiLogger {
    private PoiLogger() {
    }

    public static void log(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
