package com.didi.hawiinav.core.model.car;

/**
 * Stand-in for the navigation engine's TollDetail model.
 */
public class TollDetail {
}
