/*
 * Reads string and dimension resources through the application context from
 * ContextProviderService.
 */
package com.didi.sdk.foundation.tools;

import com.didi.sdk.business.api.ContextProviderService;

public final class ResourceTools {
    private ResourceTools() {
    }

    public static String getString(int resId) {
        return ContextProviderService.getInstance().getAppContext().getString(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        // Returns the dimension converted to whole pixels for the current display, rounded and
        // kept at least 1 when the source value is non-zero.
        return ContextProviderService.getInstance().getAppContext().getResources().getDimensionPixelSize(resId);
    }
}
