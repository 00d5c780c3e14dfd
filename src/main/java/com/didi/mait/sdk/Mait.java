package com.didi.mait.sdk;

import android.content.Context;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * The bundle SDK's entry: it works in the app's context.
 */
public final class Mait {
    private Mait() {
    }

    public static Context getContext() {
        return ContextProviderService.getInstance().getAppContext();
    }
}
