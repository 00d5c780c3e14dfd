/*
 * Sends the two drunk-driving requests through NetService. One fetches an order's question by oid.
 * The other posts the driver's answer with the question id and answer type. Each passes the
 * caller's callback through, so the response comes back typed as DrunkReportInfo or
 * DrunkReportResult.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

object DrunkReportApi {
    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        NetService.getInstance().request(NetParam.Builder().setPath("dDrunkReportInfo").addParam("oid", orderId).build(), callback)
    }

    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        val param = NetParam.Builder().setPath("dDrunkReport")
            .addParam("oid", orderId)
            .addParam("question_id", questionId)
            .addParam("answer_type", answerType)
            .build()
        NetService.getInstance().request(param, callback)
    }
}
