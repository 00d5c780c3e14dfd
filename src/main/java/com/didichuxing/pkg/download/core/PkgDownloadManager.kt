package com.didichuxing.pkg.download.core

import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.pkg.download.config.PkgDownloadProvider

/**
 * The package downloader, set up by the PkgDownloadProvider that the host app lists through SPI.
 */
class PkgDownloadManager private constructor() {
    private val provider: PkgDownloadProvider? = ServiceLoader.load(PkgDownloadProvider::class.java).get()

    /**
     * The host's environment tag, or "" when no host provider is listed.
     */
    fun getXenv(): String = provider?.getXenv() ?: ""

    companion object {
        private val manager by lazy { PkgDownloadManager() }

        @JvmStatic
        fun getInstance() = manager
    }
}
