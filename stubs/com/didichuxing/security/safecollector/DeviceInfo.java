package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Stand-in for the security collector's device info: read from the device itself.
 */
public final class DeviceInfo {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

    private DeviceInfo() {
    }

    /**
     * "1" when the system is rooted (a su binary is present), else "0".
     */
    public static String systemroot(Context context) {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return "1";
            }
        }
        return "0";
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
