/*
 * Passes info messages straight to the Android log with the caller's tag.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

/**
 * The track lib's log.
 */
public final class Lg {
    private Lg() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
