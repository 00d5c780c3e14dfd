/*
 * Wraps a shared main-looper Handler. Tasks run now, after a delay or are removed again, depending
 * on the call.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnMainThread(Runnable task) {
        // On the main thread the task runs at once and synchronously; from any other thread it is
        // posted to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runOnMainThreadDelayed(Runnable task, long delayMillis) {
        // Always posted, even from the main thread, so it never runs before this method returns.
        MAIN.postDelayed(task, delayMillis);
    }

    public static void removeMainThreadTask(Runnable task) {
        // Removes only pending posts of this exact Runnable instance; a task that is already
        // running is not stopped.
        MAIN.removeCallbacks(task);
    }
}
