/*
 * Shows at most one progress dialog at a time through one shared instance; hideLoading dismisses
 * it and forgets it.
 */
package com.didi.sdk.business.api;

import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

/**
 * A loading spinner over the page while a request runs.
 */
public final class LoadingServiceProvider {
    private static final LoadingServiceProvider INSTANCE = new LoadingServiceProvider();

    private Dialog loading;

    public static LoadingServiceProvider getInstance() {
        return INSTANCE;
    }

    public void showLoading(FragmentActivity activity) {
        // An earlier dialog is closed first, so spinners replace each other rather than stack; a
        // null or finishing activity ends with none shown.
        hideLoading();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        loading = new Dialog(activity);
        loading.setContentView(new ProgressBar(activity));
        // The back key cannot close it, so only hideLoading removes it.
        loading.setCancelable(false);
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
