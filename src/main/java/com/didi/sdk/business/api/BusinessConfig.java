package com.didi.sdk.business.api;

import android.content.pm.ApplicationInfo;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * How the business modules run: a debug (debuggable) build or not, and the features turned on.
 */
public final class BusinessConfig {
    public static final BusinessConfig instance = new BusinessConfig();

    static final String FUN_ORDER_TOGGLE = "kfdriver_fun_order";

    public boolean isDebug() {
        return (ContextProviderService.getInstance().getAppContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isFunOrderEnabled() {
        return Apollo.getToggle(FUN_ORDER_TOGGLE).allow();
    }
}
