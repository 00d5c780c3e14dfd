package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * This interface should be implemented by each app to provide app related and
 * device/network info.
 */
@ServiceInterface
public interface AppInfoProvider {

    /**
     * Get context
     *
     * @return Context object
     */
    Context getContext();

    /**
     * Get user id
     *
     * @return user id
     */
    String getUserId();

    /**
     * get app name
     *
     * @return app name
     */
    String getAppName();

    /**
     * Get app version
     *
     * @return app version
     */
    String getAppVersion();

    /**
     * Get app key
     *
     * @return app key
     */
    String getAppKey();

    /**
     * Get channel
     *
     * @return channel
     */
    String getChannel();

    /**
     * Get platform type
     *
     * @return platform type
     */
    int getPlatform();

    /**
     * Get phone number
     *
     * @return phone number
     */
    String getPhoneNumber();

    /**
     * Get foreground activity which is visible to user
     *
     * @return activity
     */
    Activity getForegroundActivity();

    /**
     * Get the most top activity of this app.
     *
     * @return activity
     */
    Activity getTopActivity();

    /**
     * Get country code of it
     *
     * @return country code
     */
    String getCountryCode();

    /**
     * Test identifier
     *
     * @return true if it's for test, false otherwise
     */
    boolean isDebug();

    /**
     * Get latitude of device
     *
     * @return latitude
     */
    double getLatitude();

    /**
     * Get longitude of device
     *
     * @return longitude
     */
    double getLongitude();

    /**
     * Get network type
     *
     * @return network type
     */
    int getNetworkType();

    /**
     * Get imei of device
     *
     * @return imei
     */
    String getImei();

    /**
     * Get current city id
     */
    String getCityId();

    /**
     * Get app identifier used to identify the app with which it's associated
     *
     * @return app identifier
     */
    String getAppIdentifier();

    /**
     * Get request info.
     */
    RequestInfo getRequestInfo();

    /**
     * Get environment
     */
    Environment getEnvironment();
}
