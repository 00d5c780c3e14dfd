package com.didi.hawiinav.core.model.car;

/**
 * Stand-in for the navigation engine's LabelInfo model.
 */
public class LabelInfo {
}
