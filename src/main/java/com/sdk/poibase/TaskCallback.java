/*
 * Declares a single callback method with no arguments and no return value.
 */
package com.sdk.poibase;

public interface TaskCallback {
    void onComplete();
}
