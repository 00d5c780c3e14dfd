package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The drunk-driving question of an order, when the server has one.
 */
class DrunkReportInfo : BaseNetResponse() {
    var data: Data? = null

    class Data(val questionId: String?, val question: String?)
}

/**
 * The server's answer to a drunk-driving report.
 */
class DrunkReportResult : BaseNetResponse() {
    var data: Data? = null

    class Data(val message: String?)
}
