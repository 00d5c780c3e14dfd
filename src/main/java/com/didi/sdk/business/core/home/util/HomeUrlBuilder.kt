package com.didi.sdk.business.core.home.util

import android.net.Uri

/**
 * Adds query params to a page url.
 */
class HomeUrlBuilder(url: String) {
    private val builder = Uri.parse(url).buildUpon()

    fun appendParam(key: String, value: String) = apply { builder.appendQueryParameter(key, value) }

    fun build(): String = builder.build().toString()
}
