package com.didi.crossplatform.track.model;

/**
 * Stand-in for the cross-platform tracker's engine steps.
 */
public class EngineItem {
    public enum CommonIndicator {
        LOAD,
        DOWNLOAD,
        INSTALL
    }
}
