/*
 * Infers whether the previous process ended abnormally by keeping a run flag in private
 * SharedPreferences. The constructor first reads the flag left by the last run, then registers
 * lifecycle callbacks. These callbacks set the flag to running when the first activity is created
 * and back to stopped when the count of live activities returns to zero. If a run ends while
 * activities are still alive, the flag stays at running, so the next instance reports a crash
 * through isLastCrashed.
 */
package com.didi.mait.sdk.core.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.didi.mait.sdk.util.Logger;

public class CrashDetectStrategy implements CrashDetector {

    private static final String TAG = "CrashDetectStrategy";
    private static final String prefsName = "mait_sdk";
    private static final String launchFlagKey = "app_launch_flag";

    private static final int STATE_STOPPED = 2;
    private static final int STATE_RUNNING = 1;
    private SharedPreferences prefs;
    /**
     * Counts activities created but not yet destroyed; it only sees activities created after this
     * instance registers its callbacks.
     */
    private int activityCount = 0;
    private boolean isLastCrashed;

    public CrashDetectStrategy(Application application) {
        prefs = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The read must come before the callbacks are registered, since the first
        // onActivityCreated overwrites the stored flag with the running value.
        isLastCrashed = getState() == STATE_RUNNING; //获取上一次运行状态

          application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    if (activityCount == 0) {
                        setState(STATE_RUNNING);
                    }
                    activityCount++;
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    activityCount--;
                    if (activityCount == 0) {
                        setState(STATE_STOPPED);
                        // Once every activity in this process has been destroyed, the earlier
                        // crash result is no longer reported.
                        isLastCrashed = false;
                    }
                }
            });

    }

    private void setState(int stateValue) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(launchFlagKey, stateValue);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getState() {
        // A missing key or a failed read falls back to stopped, which means no crash.
        int stateValue = STATE_STOPPED;//默认为 未运行
        try {
            stateValue = prefs.getInt(launchFlagKey, STATE_STOPPED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stateValue;
    }

    @Override
    public boolean isLastCrashed() {
        Logger.log(TAG, "#### isLastCrashed: " + isLastCrashed);
        return isLastCrashed;
    }

}
