/*
 * Reports debug from BuildConfig.DEBUG, which is false in this build.
 */
package com.peltelin.driver.app

import com.peltelin.driver.BuildConfig

object AppFlavor {
    @JvmStatic
    fun isDebug(): Boolean = BuildConfig.DEBUG
}
