package com.didi.hawiinav.core.model.car;

/**
 * Stand-in for the navigation engine's CarModel model.
 */
public class CarModel {
}
