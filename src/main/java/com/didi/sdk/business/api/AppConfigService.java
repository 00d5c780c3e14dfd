package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * How the app is set up for this driver.
 */
public final class AppConfigService {
    public static final String QU_JIE_DAN_TOGGLE = "kfdriver_qujiedan_mode";
    private static final AppConfigService INSTANCE = new AppConfigService();

    public static AppConfigService getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the driver takes orders on the way to a pickup.
     */
    public boolean isQuJieDanMode() {
        return Apollo.getToggle(QU_JIE_DAN_TOGGLE).allow();
    }
}
