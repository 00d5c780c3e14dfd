package com.didi.sdk.business.api;

import android.os.SystemClock;

/**
 * The time that business rules are checked against.
 */
public final class ServerTimeManager {
    private static final ServerTimeManager INSTANCE = new ServerTimeManager();

    private final ServerTime serverTime = new ServerTime();

    public static ServerTimeManager get() {
        return INSTANCE;
    }

    public ServerTime getServerTime() {
        return serverTime;
    }

    /**
     * The wall-clock time at start carried on by the monotonic clock, so that changing the
     * device's clock does not move it.
     */
    public static final class ServerTime {
        private final long wallAtStart = System.currentTimeMillis();
        private final long elapsedAtStart = SystemClock.elapsedRealtime();

        public long currentTimeSeconds() {
            return (wallAtStart + SystemClock.elapsedRealtime() - elapsedAtStart) / 1000;
        }
    }
}
