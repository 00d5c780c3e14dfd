/*
 * Builds each request with NetParam, naming the server path and the order id, and sends it through
 * the shared NetService, whose callback gets the reply. The class keeps no state, so one instance
 * can serve any number of orders.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService

/**
 * Sends the driver's grab or refusal of an offered order to the server.
 */
class BroadOrderRepository {
    /**
     * by_accessibility is 1 only when a cheat model is given and reports an accessibility tap; a
     * null model sends 0.
     */
    fun strive(order: BroadOrder, cheatModel: BroadOrderCheatModel?, callback: NetRequestCallback<BroadOrderStriveResult>) {
        val param = NetParam.Builder().setPath("dStriveOrder")
            .addParam("oid", order.getOid())
            .addParam("by_accessibility", if (cheatModel?.byAccessibility == true) 1 else 0)
            .build()
        NetService.getInstance().request(param, callback)
    }

    fun refuse(order: BroadOrder, callback: NetRequestCallback<BroadOrderRefuseResponse>) {
        NetService.getInstance().request(NetParam.Builder().setPath("dRefuseOrder").addParam("oid", order.getOid()).build(), callback)
    }
}
