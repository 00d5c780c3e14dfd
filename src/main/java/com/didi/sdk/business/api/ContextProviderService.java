package com.didi.sdk.business.api;

import android.content.Context;

/**
 * The application context, handed on by the app at start for code that has no context of its own.
 */
public final class ContextProviderService {
    private static final ContextProviderService INSTANCE = new ContextProviderService();

    private volatile Context appContext;

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }
}
