package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the toggle center's toggle: on or off, with its experiment's params.
 */
public interface IToggle {
    boolean allow();

    IExperiment getExperiment();
}
