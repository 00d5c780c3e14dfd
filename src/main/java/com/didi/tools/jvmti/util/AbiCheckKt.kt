/*
 * Gates a feature: SDK range and CPU ABI checks come first, then the AbilityCoverage config must
 * be enabled without blocking DeviceInfo.systemroot.
 */
package com.didi.tools.jvmti.util

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.didi.tools.jvmti.coverage.AbilityCoverage
import com.didichuxing.security.safecollector.DeviceInfo

fun getSupportedAbis(): Array<String> {
    // API 21+ uses the full ABI list; older builds fall back to one or two legacy fields.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.isNotEmpty()) {
        return Build.SUPPORTED_ABIS
    } else if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
        return arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
    }
    return arrayOf(Build.CPU_ABI)
}

fun versionCheck(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    val sdk = Build.VERSION.SDK_INT
    // Both SDK bounds are inclusive, so 21..29 accepts 21 and 29.
    return minSdk <= sdk && maxSdk >= sdk && getSupportedAbis().contains(requireAbi)
}

fun permissionCheck(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
    return versionCheck(minSdk, maxSdk, requireAbi) && AbilityCoverage.config.isEnabled && !AbilityCoverage.config.blockedAbis.contains(DeviceInfo.systemroot(context))
}
