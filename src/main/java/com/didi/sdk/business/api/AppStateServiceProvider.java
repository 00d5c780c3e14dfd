/*
 * Registers for activity lifecycle callbacks and keeps two lists in its ActivityStack: activities
 * created and not yet destroyed, in creation order, and activities started and not yet stopped.
 * The app counts as in the foreground while the started list is not empty. When that list goes
 * from empty to non-empty, 1 is sent to the listeners that ServiceLoader found at init; when it
 * becomes empty again, 0 is sent. Both lists are guarded by the stack's own lock.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities: the stack of them, and whether the app is in the foreground (1)
 * or not (0), which it tells to the listeners that the program lists through SPI.
 */
public final class AppStateServiceProvider implements Application.ActivityLifecycleCallbacks {
    public interface ForegroundStateChangeListener {
        void onForegroundStateChanged(int state);
    }

    public static final class ActivityStack {
        /**
         * The last entry is the most recently created activity still alive, which is not always
         * the one on screen.
         */
        private final List<Activity> activities = new ArrayList<>();
        private final List<Activity> started = new ArrayList<>();

        public synchronized Activity getTopActivity() {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }

        synchronized boolean isStarted(Activity activity) {
            return started.contains(activity);
        }
    }

    private static final AppStateServiceProvider INSTANCE = new AppStateServiceProvider();

    private final ActivityStack stack = new ActivityStack();
    private final List<ForegroundStateChangeListener> listeners = new ArrayList<>();

    public static AppStateServiceProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Starts following the app's activities afresh.
     */
    public void init(Application app) {
        // Both lists are emptied, so init starts from no activities even when it is called again.
        synchronized (stack) {
            stack.activities.clear();
            stack.started.clear();
        }
        listeners.clear();
        for (ForegroundStateChangeListener listener : ServiceLoader.load(ForegroundStateChangeListener.class)) {
            listeners.add(listener);
        }
        app.registerActivityLifecycleCallbacks(this);
    }

    public ActivityStack getActivityStack() {
        return stack;
    }

    private void notifyState(int state) {
        // Listeners run outside the stack's lock, so a listener may read the ActivityStack while
        // it is called.
        for (ForegroundStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onForegroundStateChanged(state);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (stack) {
            stack.activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean wasBackground;
        synchronized (stack) {
            // Example: with nothing started, starting A finds the list empty and sends 1; starting
            // B next finds A there and sends nothing.
            wasBackground = stack.started.isEmpty();
            stack.started.add(activity);
        }
        if (wasBackground) {
            notifyState(1);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean nowBackground;
        synchronized (stack) {
            // Only a removal that leaves the list empty sends 0; stopping an activity never
            // recorded as started, such as one started before init, removes nothing and sends
            // nothing.
            nowBackground = stack.started.remove(activity) && stack.started.isEmpty();
        }
        if (nowBackground) {
            notifyState(0);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (stack) {
            stack.activities.remove(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
