/*
 * Opens a url with an ACTION_VIEW intent; open only passes its arguments to openUrl.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens pages by url through the system: an ACTION_VIEW intent.
 */
public final class AppRouter {
    public static final AppRouter instance = new AppRouter();

    public static AppRouter getInstance() {
        return instance;
    }

    public void open(Context context, String url) {
        openUrl(context, url);
    }

    public void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK; an activity's own task is used otherwise.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
