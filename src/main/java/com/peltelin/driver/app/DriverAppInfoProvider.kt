/*
 * Each AppInfoProvider answer is read on every call from an app-wide singleton. The context comes
 * from ContextProviderService and the driver's id, name and phone from UserInfo. The key and
 * channel come from AppInfo, the position from LocationStore and the city from CityHolder. The
 * activities come from the app-state activity stack. The answers built on the context (name,
 * version, network type, identifier) give null or -1 until DriverApplication has set that context.
 */
package com.peltelin.driver.app

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.CityHolder
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.ForegroundChecker
import com.didi.sdk.business.api.LocationStore
import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.business.api.appinfo.AppInfoProvider
import com.didi.sdk.business.api.appinfo.Environment
import com.didi.sdk.business.api.appinfo.RequestInfo
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.Locale

/**
 * The app's answers to AppInfoHolder, found through META-INF/services. Values the app does not
 * keep (device id, request info, environment) are null.
 */
@ServiceProvider(AppInfoProvider::class)
class DriverAppInfoProvider : AppInfoProvider {
    override fun getContext(): Context? = ContextProviderService.getInstance().appContext

    override fun getUserId(): String? = UserInfo.getInstance().driverId

    override fun getAppName(): String? = context?.let { it.applicationInfo.loadLabel(it.packageManager).toString() }

    override fun getAppVersion(): String? = context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }

    override fun getAppKey(): String? = AppInfo.getInstance().appKey

    override fun getChannel(): String? = AppInfo.getInstance().appMarketChannel

    override fun getPlatform(): Int = PLATFORM_ANDROID

    override fun getPhoneNumber(): String? = UserInfo.getInstance().driverPhone

    /**
     * The top activity is returned only while ForegroundChecker reports it as foreground.
     * Otherwise the result is null, for example while the app is in the background.
     */
    override fun getForegroundActivity(): Activity? = topActivity?.takeIf { ForegroundChecker.getInstance().isForeground(it) }

    override fun getTopActivity(): Activity? = AppStateServiceProvider.getInstance().activityStack.topActivity

    /**
     * The country comes from the default locale, which gives an empty string when the locale has
     * no region.
     */
    override fun getCountryCode(): String = Locale.getDefault().country

    override fun isDebug(): Boolean = AppFlavor.isDebug()

    override fun getLatitude(): Double = LocationStore.getInstance().latitude

    override fun getLongitude(): Double = LocationStore.getInstance().longitude

    override fun getNetworkType(): Int {
        // The cast is nullable, so a missing context gives -1 rather than an exception. No active
        // network also gives -1. Otherwise the result is a ConnectivityManager TYPE_ constant such
        // as TYPE_WIFI.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.type ?: -1
    }

    override fun getImei(): String? = null

    /**
     * An empty city id becomes null, so callers see a single value for an unknown city.
     */
    override fun getCityId(): String? = CityHolder.getInstance().cityId.ifEmpty { null }

    override fun getAppIdentifier(): String? = context?.packageName

    override fun getRequestInfo(): RequestInfo? = null

    override fun getEnvironment(): Environment? = null

    private companion object {
        const val PLATFORM_ANDROID = 1
    }
}
