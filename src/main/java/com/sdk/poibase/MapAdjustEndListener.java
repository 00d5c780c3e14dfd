/*
 * Declares a single callback method that receives two int values and an Activity.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface MapAdjustEndListener {
    void onAdjustEnd(int first, int second, Activity activity);
}
