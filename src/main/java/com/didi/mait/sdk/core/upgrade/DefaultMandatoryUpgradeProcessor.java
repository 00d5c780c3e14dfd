/*
 * Handles a mandatory upgrade by optionally tracking a relaunch event and then restarting the app
 * through AppRelauncher with the SDK's context; it always returns true.
 */
package com.didi.mait.sdk.core.upgrade;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.track.SdkEvents;
import com.didi.mait.sdk.util.Logger;

public class DefaultMandatoryUpgradeProcessor implements MandatoryUpgradeProcessor {

    private static final String TAG = "DefaultMandatoryUpgradeProcessor";

    @Override
    public boolean process(String appId, int env) {
        // The relaunch event is tracked only when env equals 1; other env values skip tracking but
        // still relaunch.
        if (env == 1) {
            SdkEvents.trackRelaunch(appId);
        }
        Logger.log(TAG, "** install finish, need force upgrade, relaunch App!!!");
        com.didi.mait.sdk.util.AppRelauncher.relaunch(Mait.getContext());
        return true;
    }
}
