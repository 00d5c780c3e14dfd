/*
 * Reads the shared highlight color from the app's resources at each call, using the context that
 * ContextProviderService holds.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.view.R;

/**
 * What the business modules share in looks.
 */
public final class BusinessApi {
    private static final BusinessApi INSTANCE = new BusinessApi();

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public int getHighlightColor() {
        return ContextProviderService.getInstance().getAppContext().getColor(R.color.color_FA6528);
    }
}
