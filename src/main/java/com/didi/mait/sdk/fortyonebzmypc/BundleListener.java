/*
 * Listener that gets an error code and the bundle configuration on success or on failure.
 */
package com.didi.mait.sdk.fortyonebzmypc;

import com.didi.mait.sdk.bean.BundleConfig;

public interface BundleListener {

    void onSuccess(int errCode, BundleConfig config);

    void onFailure(int errCode, BundleConfig config);
}
