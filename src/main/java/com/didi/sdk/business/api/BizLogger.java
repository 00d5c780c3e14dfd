/*
 * Writes warnings to the Android log under the fixed tag BizLogger, through one shared instance.
 */
package com.didi.sdk.business.api;

import android.util.Log;

public final class BizLogger {
    private static final BizLogger INSTANCE = new BizLogger();

    public static BizLogger getInstance() {
        return INSTANCE;
    }

    public void warn(String message) {
        Log.w("BizLogger", message);
    }
}
