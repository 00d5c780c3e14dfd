/*
 * Handles pay push messages. A message with a non-empty order id that differs from the last
 * recorded id is handed to the pay dispatcher, and then every registered pay listener is told that
 * the order is paid. The last id is kept in companion state, which all instances share.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils
import com.didi.sdk.business.api.PayMsgDispatcher
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.tools.ResUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

@ServiceProvider(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {
    override fun onReceived(wire: Wire, msg: DriverMsgPayReq) {
        // A missing oid falls back to the empty string, which validOrderId rejects.
        val oid = Wire.get(msg.oid, "")
        if (validOrderId(oid)) {
            refreshLatestOid(oid)
            PayMsgDispatcher.getInstance().dispatch(msg)
            dispatchGotPaied(oid)
        }
    }

    companion object {
        private var sLastPushPayMsgOid: String = ""

        private fun validOrderId(oid: String?): Boolean {
            return !TextUtils.isEmpty(oid) && sLastPushPayMsgOid != oid
        }

        private fun refreshLatestOid(oid: String) {
            val orderReq = OrderServingService.getInstance().getServingOrders().findOrder(oid)
            // The last id changes only when the order is among the serving orders, so repeated
            // pushes for any other order are dispatched again.
            if (orderReq != null) {
                sLastPushPayMsgOid = oid
            }
        }

        /**
         * 通知监听者已支付
         */
        private fun dispatchGotPaied(oid: String) {
            val msg = ResUtils.getString(R.string.has_paied)
            val listeners = PayServiceProviderImpl.listeners
            for (listener in listeners) {
                listener.onPayStatusChanged(oid, true, msg)
            }
        }
    }
}
