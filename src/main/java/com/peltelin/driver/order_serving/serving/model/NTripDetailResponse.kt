package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo

/**
 * A trip's detail as the server sends it.
 */
class NTripDetailResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var evaluateInfo: EvaluateInfo? = null
    }
}
