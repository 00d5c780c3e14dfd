package com.sdk.poibase;

/**
 * Receives the result of a POI service call; its type argument is the result type.
 */
public interface ResultCallback<T> {
}
