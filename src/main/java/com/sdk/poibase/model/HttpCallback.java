/*
 * Receives a result of type T on success, or the IOException on failure.
 */
package com.sdk.poibase.model;

import java.io.IOException;

public interface HttpCallback<T> {
    void onSuccess(T result);

    void onFailure(IOException exception);
}
