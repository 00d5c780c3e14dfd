/*
 * Callback contract that takes an app id and an environment value and returns a boolean.
 */
package com.didi.mait.sdk.core.upgrade;

public interface MandatoryUpgradeProcessor {

    boolean process(String appId, int env);

}
