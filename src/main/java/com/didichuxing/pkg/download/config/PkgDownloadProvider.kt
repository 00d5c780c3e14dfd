/*
 * Declares what a host app must supply to the download code: its Application, request values, a
 * logger and an optional HTTP adapter; the ProviderInterface annotation marks it for the
 * foundation SPI.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@ProviderInterface
interface PkgDownloadProvider {

    fun getUpdateHost(): String?

    fun getApplication(): Application

    fun getCityId(): String?

    fun getXenv(): String

    fun getToken(): String?

    fun pollInterval(): Int?

    fun getLogger(): Logger

    fun getHttpAdapter(): IHttpAdapter?
}
