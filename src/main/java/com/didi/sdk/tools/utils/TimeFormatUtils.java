package com.didi.sdk.tools.utils;

import java.util.Locale;

public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    /**
     * "mm:ss", or "h:mm:ss" from an hour up, with part of a second counted as a whole one: 30000
     * gives "00:30" and 29001 gives "00:30".
     */
    public static String formatCountDownTime(long millis) {
        long seconds = (Math.max(millis, 0) + 999) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
