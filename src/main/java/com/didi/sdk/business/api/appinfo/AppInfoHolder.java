package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * This class serves as a proxy or wrapper of external AppInfo provider.
 */
public final class AppInfoHolder implements AppInfoProvider {

    /**
     * Delegate app info provider.
     */
    private final AppInfoProvider delegate;

    /**
     * Singleton
     */
    private AppInfoHolder() {
        // The provider is looked up once, when the singleton is built. A provider registered later
        // is never seen. If none is found, delegate is null and every getter below returns null, 0
        // or false.
        delegate = ServiceLoader.load(AppInfoProvider.class)
                .get();
    }

    /**
     * Single instance
     */
    public final static AppInfoHolder getInstance() {
        // The holder idiom gives lazy, thread-safe creation: the JVM runs InstanceHolder's
        // initializer only on the first call.
        return InstanceHolder.INSTANCE;
    }

    /**
     * Get context
     *
     * @return Context object
     */
    @Override
    public final Context getContext() {
        return delegate != null ? delegate.getContext() : null;
    }

    /**
     * Get user id
     *
     * @return user id
     */
    @Override
    public final String getUserId() {
        return delegate != null ? delegate.getUserId() : null;
    }

    /**
     * get app name
     *
     * @return app name
     */
    @Override
    public final String getAppName() {
        return delegate != null ? delegate.getAppName() : null;
    }

    /**
     * Get app version
     *
     * @return app version
     */
    @Override
    public final String getAppVersion() {
        return delegate != null ? delegate.getAppVersion() : null;
    }

    /**
     * Get app key
     *
     * @return app key
     */
    @Override
    public final String getAppKey() {
        return delegate != null ? delegate.getAppKey() : null;
    }

    /**
     * Get channel
     *
     * @return channel
     */
    @Override
    public final String getChannel() {
        return delegate != null ? delegate.getChannel() : null;
    }

    /**
     * Get platform type
     *
     * @return platform type
     */
    @Override
    public final int getPlatform() {
        // A missing provider yields 0. Callers can't tell this apart from a provider that really
        // returns 0.
        return delegate != null ? delegate.getPlatform() : 0;
    }

    /**
     * Get phone number
     *
     * @return phone number
     */
    @Override
    public final String getPhoneNumber() {
        return delegate != null ? delegate.getPhoneNumber() : null;
    }

    /**
     * Get foreground activity which is visible to user
     *
     * @return activity
     */
    @Override
    public final Activity getForegroundActivity() {
        return delegate != null ? delegate.getForegroundActivity() : null;
    }

    /**
     * Get the most top activity of this app.
     *
     * @return activity
     */
    @Override
    public final Activity getTopActivity() {
        return delegate != null ? delegate.getTopActivity() : null;
    }

    /**
     * Get country code of it
     *
     * @return country code
     */
    @Override
    public final String getCountryCode() {
        return delegate != null ? delegate.getCountryCode() : null;
    }

    /**
     * Test identifier
     *
     * @return true if it's for test, false otherwise
     */
    @Override
    public final boolean isDebug() {
        // This short-circuits, so with no provider the app always reads as non-debug.
        return delegate != null && delegate.isDebug();
    }

    /**
     * Get latitude of device
     *
     * @return latitude
     */
    @Override
    public final double getLatitude() {
        // With no provider, latitude and longitude are both 0. That is a real point on the map,
        // not a "no location" marker, so check getContext() or the provider before trusting
        // coordinates.
        return delegate != null ? delegate.getLatitude() : 0;
    }

    /**
     * Get longitude of device
     *
     * @return longitude
     */
    @Override
    public final double getLongitude() {
        return delegate != null ? delegate.getLongitude() : 0;
    }

    /**
     * Get network type
     *
     * @return network type
     */
    @Override
    public final int getNetworkType() {
        // The 0 fallback may overlap a real network type value from the provider.
        return delegate != null ? delegate.getNetworkType() : 0;
    }

    /**
     * Get imei of device
     *
     * @return imei
     */
    @Override
    public final String getImei() {
        return delegate != null ? delegate.getImei() : null;
    }

    /**
     * Get current city id
     */
    @Override
    public final String getCityId() {
        return delegate != null ? delegate.getCityId() : null;
    }

    /**
     * Get app identifier used to identify the app with which it's associated
     *
     * @return app identifier
     */
    @Override
    public final String getAppIdentifier() {
        return delegate != null ? delegate.getAppIdentifier() : null;
    }

    /**
     * Get request info.
     */
    @Override
    public final RequestInfo getRequestInfo() {
        return delegate != null ? delegate.getRequestInfo() : null;
    }

    /**
     * Get environment
     */
    @Override
    public final Environment getEnvironment() {
        return delegate != null ? delegate.getEnvironment() : null;
    }

    /**
     * Lazily creates the single instance.
     */
    private final static class InstanceHolder {
        /**
         * Built on first access to INSTANCE, which is the first getInstance() call.
         */
        static final AppInfoHolder INSTANCE = new AppInfoHolder();
    }
}
