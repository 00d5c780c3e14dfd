package com.didi.mait.sdk.util;

import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app: its launch intent in a new task that replaces the current one.
 */
public final class AppRelauncher {
    private AppRelauncher() {
    }

    public static void relaunch(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            Logger.log("AppRelauncher", "no launch intent for " + context.getPackageName());
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launch);
    }
}
