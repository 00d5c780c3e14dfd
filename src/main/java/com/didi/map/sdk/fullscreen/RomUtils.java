package com.didi.map.sdk.fullscreen;

import android.os.Build;

import java.util.Locale;

public final class RomUtils {
    private RomUtils() {
    }

    /**
     * The device's brand in lower case, such as "oppo".
     */
    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.US);
    }
}
