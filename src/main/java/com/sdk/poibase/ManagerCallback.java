/*
 * Receives a context, latitude, longitude and a string result. shouldIntercept returns false
 * unless an implementation overrides it.
 */
package com.sdk.poibase;

import android.content.Context;

public interface ManagerCallback {
    void onResult(Context fragment, double mLat, double mLon, String addressParam);

    /**
     * 查看用户是否拦截
     * @return true：拦截，false：不拦截
     */
    default boolean shouldIntercept() {
        return false;
    }
}
