/*
 * Builds tracking objects and extra maps for the offline package engine's reports. The track
 * method wraps TrackParams, tagged with a fixed engine name and version, in a PTracker. The start
 * and end helpers pass that tracker on with a map that holds the current xenv from
 * PkgDownloadManager. The getExtraMap method builds the same map, plus an optional package type.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackParams
import com.didichuxing.pkg.download.core.PkgDownloadManager

internal object TrackReporter {

    internal fun track(
            moduleName: String? = null, moduleVersion: String? = null, resource: String? = null): PTracker {
        val model = TrackParams().apply {
            engineName = "Offline"
            engineVersion = "1.7.0"
            // Each optional field is set only when it is neither null nor empty, so an empty
            // argument keeps TrackParams' own value.
            moduleName?.let { if (!TextUtils.isEmpty(moduleName)) this.moduleName = it }
            moduleVersion?.let { if (!TextUtils.isEmpty(moduleVersion)) this.moduleVersion = it }
            resource?.let { if (!TextUtils.isEmpty(resource)) this.resource = it }
        }
        return PTracker(model) // 返回PTracker实例
    }

    internal fun trackNoPkgCommonEngineStart(track: PTracker, indicator: EngineItem.CommonIndicator) {
        val map = hashMapOf<String, Any>().apply {
            put("o_xenv", PkgDownloadManager.getInstance().getXenv())
        }
        track.commonEngineStart(indicator, map)
    }

    internal fun trackNoPkgCommonEngineEnd(
            track: PTracker, indicator: EngineItem.CommonIndicator, success: Boolean,
            errorMsg: String = "",
            errorCode: Int = 0) {
        val map = hashMapOf<String, Any>().apply {
            put("o_xenv", PkgDownloadManager.getInstance().getXenv())
        }
        // On success, errorMsg and errorCode keep their defaults of an empty string and 0.
        track.commonEngineEnd(indicator, success, errorMsg, errorCode, map)
    }

    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val map = HashMap<String, Any>().apply {
            // The o_pkgtype key is added only for a non-empty type, while o_xenv is always
            // present.
            if (!TextUtils.isEmpty(pkgType)) pkgType?.let { put("o_pkgtype", it) }
            put("o_xenv", PkgDownloadManager.getInstance().getXenv())
        }
        return map
    }

}
