package com.didi.sdk.business.api;

import android.app.Activity;

/**
 * Whether an activity of the app is on screen.
 */
public final class ForegroundChecker {
    private static final ForegroundChecker INSTANCE = new ForegroundChecker();

    public static ForegroundChecker getInstance() {
        return INSTANCE;
    }

    public boolean isForeground(Activity activity) {
        return activity != null && AppStateServiceProvider.getInstance().getActivityStack().isStarted(activity);
    }
}
