/*
 * Builds, shows and returns an alert with an action that opens the system wireless settings, a
 * cancel button and the caller's dismiss listener.
 */
package com.didi.sdk.tools.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.WindowManager;

import com.didi.sdk.business.view.R;

public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Tells the driver the network is down and offers the system's network settings. Shown over
     * other apps when the context is not an activity.
     */
    public static AlertDialog detectNetworkDialog(Context context, DialogInterface.OnDismissListener onDismiss) {
        // Both buttons dismiss the dialog, so onDismiss fires after either one, as well as when
        // the dialog is cancelled.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.hh_network_unavailable)
                .setPositiveButton(R.string.hh_network_settings, (d, which) -> context.startActivity(
                        new Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                .setNegativeButton(R.string.hh_cancel, null)
                .setOnDismissListener(onDismiss)
                .create();
        // A context that is not an Activity has no window token for the dialog, so its window is
        // typed as an application overlay. That needs the draw-over-other-apps permission.
        if (!(context instanceof Activity) && dialog.getWindow() != null) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        // The dialog is shown before it is returned, so the caller only keeps it in order to
        // dismiss it later.
        dialog.show();
        return dialog;
    }
}
