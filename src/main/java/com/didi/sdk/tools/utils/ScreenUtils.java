/*
 * Returns the screen height in pixels from the system display metrics.
 */
package com.didi.sdk.tools.utils;

import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
