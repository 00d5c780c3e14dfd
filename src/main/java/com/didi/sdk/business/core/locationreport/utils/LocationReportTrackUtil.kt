/*
 * Counts location-stream upload failures and, each time a remotely configured threshold is
 * reached, writes a log line and sends one tracking event, then starts counting again. The
 * companion reads the threshold from the "kfdriver_mixing_err_report" toggle when it is first
 * used, and registers itself so the threshold is re-read whenever that toggle changes. A threshold
 * of zero or less turns monitoring off. Callers report each failure through trackLocReportErr and
 * clear the running count with resetLocReportErrCount.
 */
package com.didi.sdk.business.core.locationreport.utils

import androidx.annotation.IntDef
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.ToggleServiceManager
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.apollo.sdk.IExperiment

/**
 * 坐标流上传异常
 */
class LocationReportTrackUtil {

    /**
     * The init block runs on first access to the companion and passes the companion itself as the
     * toggle-change listener.
     */
    companion object : ToggleServiceProvider.OnToggleChangedListener {
        const val ERR_TYPE_LOC_EMPTY = 1
        const val ERR_TYPE_REPORT_EXCEPTION = 2
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4

        private const val TAG = "HhLocationReportTrackUtil -> "
        private var locUploadErrCount = 0
        /**
         * Stays 0, meaning disabled, until the toggle grants a positive experiment parameter.
         */
        private var locUploadErrCountLimit = 0

        init {
            val toggle = ToggleServiceManager.getService()
                .getToggle("kfdriver_mixing_err_report", false, this)
            refreshLocReportErrCountLimit(toggle)
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            if (toggle.allow()) {
                val holder: IExperiment? = toggle.getExperiment()
                // A missing experiment or parameter gives 0, which disables monitoring.
                locUploadErrCountLimit = holder?.getParam("loc_report_err_count_down", 0) ?: 0
            } else {
                locUploadErrCountLimit = 0
            }

            if (locUploadErrCountLimit > 0) {
                LogService.getInstance()
                    .log("${TAG}坐标流上传异常监控已开启，每出错${locUploadErrCountLimit}次上报一次埋点")
            } else {
                LogService.getInstance()
                    .log("${TAG}坐标流上传异常监控已禁用")
            }
        }

        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // While disabled the count is left as it was, so it resumes from that value if a
            // positive limit arrives later.
            if (locUploadErrCountLimit <= 0) {
                // 坐标流上传异常监控已禁用
                return
            }

            locUploadErrCount++

            if (locUploadErrCount >= locUploadErrCountLimit) {
                LogService.getInstance().log("${TAG}坐标流上报异常（已连续失败${locUploadErrCount}次）")
                OmegaTracker.getInstance()
                    .trackEvent("tech_loc_report_fail", mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }

        /**
         * Restricts errType to the four constants above at lint time only.
         */
        @IntDef(
            ERR_TYPE_LOC_EMPTY,
            ERR_TYPE_REPORT_EXCEPTION,
            ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED,
            ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED
        )
        annotation class LocReportErrType
    }
}
