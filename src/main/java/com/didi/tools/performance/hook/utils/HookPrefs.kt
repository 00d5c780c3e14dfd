package com.didi.tools.performance.hook.utils

import com.didi.sdk.business.api.ServiceFactory

/**
 * What the IO hook keeps between runs.
 */
object HookPrefs {
    val prefs = Prefs("performance_hook")

    class Prefs(private val name: String) {
        fun store() = ServiceFactory.getInstance().getStorage(name)
    }
}
