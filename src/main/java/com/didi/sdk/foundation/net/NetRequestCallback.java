package com.didi.sdk.foundation.net;

/**
 * Receives a request's reply, read into T (the raw text when T is String).
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T result);

    void onReceiveError(String id, BaseNetResponse response);
}
