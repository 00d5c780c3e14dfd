package com.didichuxing.security.safecollector;

import android.content.Context;

/**
 * Stand-in for the security collector's package info: read from the app itself.
 */
public final class PackageInfoCollector {
    private PackageInfoCollector() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
