package com.didi.sdk.foundation.tools;

import androidx.core.app.NotificationManagerCompat;

import com.didi.sdk.business.api.ContextProviderService;

public final class PushSwitches {
    private PushSwitches() {
    }

    /**
     * Whether pushes may show outside the app: the app's notifications are on.
     */
    public static boolean isAllowOutPush() {
        return NotificationManagerCompat.from(ContextProviderService.getInstance().getAppContext())
                .areNotificationsEnabled();
    }
}
