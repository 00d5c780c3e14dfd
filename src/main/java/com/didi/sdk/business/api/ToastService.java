/*
 * Shows each text as a short toast on the application context, so no activity is needed; Android
 * requires the calling thread to have a Looper.
 */
package com.didi.sdk.business.api;

import android.widget.Toast;

/**
 * Short messages to the driver.
 */
public final class ToastService {
    private static final ToastService INSTANCE = new ToastService();

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void showToast(String text) {
        Toast.makeText(ContextProviderService.getInstance().getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
