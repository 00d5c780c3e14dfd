package com.didichuxing.tracklib.model;

/**
 * Data taken at a moment; it expires once that moment is at or before a cut-off.
 */
public class TimestampedData {
    private final long timeStamp;

    public TimestampedData(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isExpire(long expireTime) {
        return timeStamp <= expireTime;
    }
}
