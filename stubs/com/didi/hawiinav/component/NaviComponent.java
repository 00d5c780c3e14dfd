package com.didi.hawiinav.component;

/**
 * Stand-in for the navigation engine's component marker.
 */
public interface NaviComponent {
}
