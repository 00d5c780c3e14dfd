/*
 * Forwards event maps to Omega.trackEvent; the string constants are shared with callers, and the
 * one-argument report supplies a fixed event key.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.Omega

object CoreReporter : Reporter {
    const val INFO = "info"
    const val ABILITY_COVERAGE_STATE = "ability_coverage_state"
    const val ENABLE = "enable"
    const val DISABLE = "disable"
    const val ABILITY_COVERAGE_CLASS_INFO = "ability_coverage_class_info"
    const val ABILITY_COVERAGE_VERSION = "ability_coverage_version"
    const val ABILITY_COVERAGE_COMPRESS_SIZE = "ability_coverage_compress_size"
    const val JVMTI_STATE = "jvmti_state"

    const val ERROR = "error"

    private const val REPORT_KEY = "tech_jvmti_apm"
    override fun report(key: String, info: Map<String, Any>) {
        Omega.trackEvent(key, info)
    }

    /**
     * Files every such map under the single REPORT_KEY event, so callers only choose the map's
     * contents.
     */
    fun report(value: Map<String, Any>) {
        report(REPORT_KEY, value)
    }

}
