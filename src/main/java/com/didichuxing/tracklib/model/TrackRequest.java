package com.didichuxing.tracklib.model;

/**
 * A request for tracking, with the flags of what it asks for.
 */
public class TrackRequest {
    private final int flags;

    public TrackRequest(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }
}
