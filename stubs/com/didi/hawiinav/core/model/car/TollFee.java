package com.didi.hawiinav.core.model.car;

/**
 * Stand-in for the navigation engine's TollFee model.
 */
public class TollFee {
}
