package com.peltelin.driver.util;

import android.content.Context;

public final class SystemServiceUtil {
    private SystemServiceUtil() {
    }

    /**
     * The system service of that name, or null when there is no context or no such service.
     */
    public static Object getSystemService(Context context, String name) {
        return context == null ? null : context.getSystemService(name);
    }
}
