package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the toggle center's experiment: the params a toggle carries.
 */
public interface IExperiment {
    <T> T getParam(String key, T defaultValue);
}
