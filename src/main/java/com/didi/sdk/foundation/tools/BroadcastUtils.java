/*
 * Sends broadcasts addressed to the application's own package and registers receivers for a list
 * of actions. All calls go through the application context from ContextProviderService. On API 33
 * and later, receivers are registered as not exported.
 */
package com.didi.sdk.foundation.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * Broadcasts inside the app: sent to the app's own package and received by receivers that the
 * app alone can reach.
 */
public final class BroadcastUtils {
    private BroadcastUtils() {
    }

    public static void sendBroadcast(String action) {
        // Builds a bare Intent with only the action set, then sends it through the Intent
        // overload.
        sendBroadcast(new Intent(action));
    }

    public static void sendBroadcast(Intent intent) {
        Context context = ContextProviderService.getInstance().getAppContext();
        // setPackage changes the given Intent in place before sending it, so the caller's Intent
        // keeps the package afterwards.
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }

    /**
     * With no actions the filter matches nothing, and the receiver never fires.
     */
    public static void register(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        Context context = ContextProviderService.getInstance().getAppContext();
        // From API 33, the RECEIVER_NOT_EXPORTED flag stops broadcasts from other apps from
        // reaching the receiver. Older versions fall back to plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unregister(BroadcastReceiver receiver) {
        // Android throws IllegalArgumentException for a receiver that is not registered, so each
        // register must be paired with exactly one unregister.
        ContextProviderService.getInstance().getAppContext().unregisterReceiver(receiver);
    }
}
