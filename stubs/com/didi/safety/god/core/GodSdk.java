package com.didi.safety.god.core;

import android.content.Context;

import com.didi.safety.god.GodCallback;
import com.didi.safety.god.GodInfoProvider;

/**
 * Stand-in for the risk SDK: it keeps what it is started with and the app's callback. The SDK's
 * own checks are not rebuilt.
 */
public final class GodSdk {
    private static GodInfoProvider provider;
    private static String url;
    private static int style;
    private static GodCallback listener;

    public static void init(Context context, GodInfoProvider provider, String url, int style) {
        GodSdk.provider = provider;
        GodSdk.url = url;
        GodSdk.style = style;
    }

    public static void setListener(GodCallback listener) {
        GodSdk.listener = listener;
    }

    public static GodInfoProvider getProvider() {
        return provider;
    }

    public static String getUrl() {
        return url;
    }

    public static int getStyle() {
        return style;
    }

    public static GodCallback getListener() {
        return listener;
    }
}
