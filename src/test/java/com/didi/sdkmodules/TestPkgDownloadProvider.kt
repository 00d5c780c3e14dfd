/*
 * Supplies download settings to the code under test: the Robolectric application, city id "1",
 * environment "online", a Logger that overrides no members, and null for the update host, token,
 * poll interval and HTTP adapter.
 */
package com.didi.sdkmodules

import android.app.Application
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger
import org.robolectric.RuntimeEnvironment

/**
 * The host's download provider, as a host app would list it through SPI.
 */
class TestPkgDownloadProvider : PkgDownloadProvider {
    override fun getUpdateHost(): String? = null
    override fun getApplication(): Application = RuntimeEnvironment.getApplication()
    override fun getCityId(): String? = "1"
    override fun getXenv() = "online"
    override fun getToken(): String? = null
    override fun pollInterval(): Int? = null
    override fun getLogger() = object : Logger {}
    override fun getHttpAdapter(): IHttpAdapter? = null
}
