package com.didichuxing.security.safecollector;

import android.content.Context;

/**
 * Stand-in for the security collector's app info: read from the app itself.
 */
public final class WsgSecInfo {
    private WsgSecInfo() {
    }

    public static String packageName(Context context) {
        return context.getPackageName();
    }
}
