/*
 * Opens the hot map page by handing its fixed url to the app router. One shared instance is
 * reached through getInstance.
 */
package com.didi.sdk.business.core.hotmap.api

import android.content.Context
import com.didi.sdk.business.api.AppRouter

/**
 * The hot map: where orders are now.
 */
class HotMapApi private constructor() {
    fun open(context: Context) = AppRouter.getInstance().openUrl(context, HOT_MAP_URL)

    companion object {
        const val HOT_MAP_URL = "https://hotmap.driver.example/"
        private val instance = HotMapApi()

        @JvmStatic
        fun getInstance() = instance
    }
}
