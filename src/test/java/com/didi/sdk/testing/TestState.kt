package com.didi.sdk.testing

import android.content.Context
import com.didi.sdk.foundation.passport.prefs.DriverInfoPreferences
import org.robolectric.RuntimeEnvironment

/**
 * The driver-info file of this test's app. The preferences singleton keeps the file of the first
 * app it met, and each Robolectric test has a new app, so it is let go of first.
 */
fun driverInfoFile(): android.content.SharedPreferences {
    DriverInfoPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    return RuntimeEnvironment.getApplication().getSharedPreferences("driverInfo", Context.MODE_PRIVATE)
}

/**
 * Forgets the last click that FastClickHelper saw; each Robolectric test starts its clock anew.
 */
fun forgetLastClick() {
    com.didi.sdk.tools.utils.FastClickHelper::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.set(null, Long.MIN_VALUE / 2)
}
