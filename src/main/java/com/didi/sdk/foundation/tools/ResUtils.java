/*
 * Looks up a string resource through the application context from ContextProviderService.
 */
package com.didi.sdk.foundation.tools;

import com.didi.sdk.business.api.ContextProviderService;

public final class ResUtils {
    private ResUtils() {
    }

    public static String getString(int resId) {
        return ContextProviderService.getInstance().getAppContext().getString(resId);
    }
}
