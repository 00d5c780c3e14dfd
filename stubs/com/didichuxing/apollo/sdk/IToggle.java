package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the toggle center's toggle.
 */
public interface IToggle {
    boolean allow();
}
