/*
 * Fetches a trip's detail from dTripDetail, sending each flag as 1 or 0; for example, withEvaluate
 * true and isHistory false send with_evaluate=1 and is_history=0, and the reply arrives through
 * the callback as NTripDetailResponse.
 */
package com.peltelin.driver.order_serving.tripend.request

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse

class TripDetailRequest {
    fun fetchTripDetail(oid: String, withEvaluate: Boolean, isHistory: Boolean, callback: NetRequestCallback<NTripDetailResponse>) {
        val param = NetParam.Builder().setPath("dTripDetail")
            .addParam("oid", oid)
            .addParam("with_evaluate", if (withEvaluate) 1 else 0)
            .addParam("is_history", if (isHistory) 1 else 0)
            .build()
        NetService.getInstance().request(param, callback)
    }
}
