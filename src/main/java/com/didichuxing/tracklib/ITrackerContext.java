package com.didichuxing.tracklib;

/**
 * Who the track lib reports for.
 */
public interface ITrackerContext {
    String getAppKey();

    String getAppSecret();
}
