package com.didi.sdk.business.api.serving.callback;

/**
 * Told about the serving order's progress.
 */
public interface ServingCallback {
}
