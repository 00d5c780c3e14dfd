/*
 * Callback that delivers a single value of type T, without an error code.
 */
package com.didi.mait.sdk.fortyoneavgyx;

public interface ValueCallback<T> {
    void onResult(T value);
}
