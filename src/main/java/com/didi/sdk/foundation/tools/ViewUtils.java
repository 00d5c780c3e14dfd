/*
 * Reads a colour through the application context, and sets a TextView's text with null turned into
 * an empty string.
 */
package com.didi.sdk.foundation.tools;

import android.widget.TextView;

import com.didi.sdk.business.api.ContextProviderService;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static int getColor(int colorRes) {
        return ContextProviderService.getInstance().getAppContext().getColor(colorRes);
    }

    public static void setText(TextView view, CharSequence text) {
        // Mapping null to "" keeps the view's text from being set to null.
        view.setText(text == null ? "" : text);
    }
}
