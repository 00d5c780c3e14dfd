/*
 * One entry point to app-wide state for business modules: the activity stack comes from
 * AppStateServiceProvider and the context from ContextProviderService, each read at call time.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * The app as the business modules see it.
 */
public final class AppApi {
    private static final AppApi INSTANCE = new AppApi();

    public static AppApi getInstance() {
        return INSTANCE;
    }

    public static AppStateServiceProvider.ActivityStack getActivityStack() {
        return AppStateServiceProvider.getInstance().getActivityStack();
    }

    public Context getAppContext() {
        return ContextProviderService.getInstance().getAppContext();
    }
}
