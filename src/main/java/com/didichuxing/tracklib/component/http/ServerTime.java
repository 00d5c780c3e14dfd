package com.didichuxing.tracklib.component.http;

/**
 * The time that the track lib dates its data with.
 */
public final class ServerTime {
    private ServerTime() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
