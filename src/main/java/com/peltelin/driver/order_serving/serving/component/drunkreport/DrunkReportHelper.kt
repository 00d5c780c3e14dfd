/*
 * Wraps two network calls, one that fetches drunk-report info for an order and one that submits a
 * report answer, and turns each result into a success or failure call on a caller-supplied
 * callback. A response counts as success only when it is non-null, has errno 0 and carries data.
 * Any other response, or a network error, goes to the failure method. The trip-info callback
 * variant also sends a broadcast on success.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.LogServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.SpannableUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import kotlin.jvm.JvmStatic

/**
 * 醉驾举报Helper
 */
class DrunkReportHelper private constructor() {

    interface RequestReportInfoCallback {
        fun onGetReportInfo(info: DrunkReportInfo.Data)
        fun onGetReportInfoFailed()
    }

    interface ReportCallback {
        fun onReportSucceed(info: DrunkReportResult.Data)
        fun onReportFailed()
    }

    /**
     * Subclasses still implement onReportFailed. Overriding onReportSucceed without calling super
     * drops the broadcast.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            BroadcastUtils.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    companion object {

        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3
        /**
         * Six seconds in milliseconds: 1000 * 6 = 6000.
         */
        const val REPORT_LOADING_TIMEOUT = 1000L * 6

        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportApi.requestReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(id: String?, result: DrunkReportInfo?) {
                    if (result != null && result.errno == 0 && result.data != null) {
                        callback.onGetReportInfo(result.data!!)
                    } else {
                        callback.onGetReportInfoFailed()
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }
            })
        }

        /**
         * Static entry point for Java callers. The cast selects the ReportCallback overload below;
         * without it this overload would be picked again and call itself forever.
         */
        @JvmStatic
        fun report(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // The !! assertions below depend on this check rejecting missing values before the
            // request is sent.
            if (SpannableUtils.isEmpty(orderId) || SpannableUtils.isEmpty(questionId) || SpannableUtils.isEmpty(answerType)) {
                LogServiceProvider.getLogService().info("", "report cancel")
                callback.onReportFailed()
                return
            }
            // assert not null
            DrunkReportApi.report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {
                override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                    if (result != null && result.errno == 0 && result.data != null) {
                        callback.onReportSucceed(result.data!!)
                    } else {
                        callback.onReportFailed()
                    }
                }

                // Network errors and unusable responses both end in onReportFailed, so callers
                // cannot tell them apart.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onReportFailed()
                }
            })
        }

        /**
         * Sent by TripInfoPageReportCallback after a successful report; receivers must register
         * for this exact action string.
         */
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"
    }

}
