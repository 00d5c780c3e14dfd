package com.didi.sdk.tools.utils;

import android.os.SystemClock;

public final class FastClickHelper {
    private static final long INTERVAL_MILLIS = 500;
    private static long lastClick = Long.MIN_VALUE / 2;

    private FastClickHelper() {
    }

    /**
     * True for a click that follows the one before within half a second.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < INTERVAL_MILLIS;
        lastClick = now;
        return fast;
    }
}
